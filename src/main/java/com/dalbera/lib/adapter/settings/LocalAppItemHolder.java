package com.dalbera.lib.adapter.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ken.android.binding.AppListItemBinding;

public class LocalAppItemHolder extends BaseNewHolder<AppChoiceItemBean, AppListItemBinding> {

    public LocalAppItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void refreshView() {
        mViewBinding.select.setSelected(mT.isSelect);
    }

    @Override
    public void setEntityData(AppChoiceItemBean bean) {
        mViewBinding.icon.setImageDrawable(bean.icon);
        mViewBinding.name.setText(bean.name);
        mViewBinding.version.setText(bean.versionName);
    }
}
