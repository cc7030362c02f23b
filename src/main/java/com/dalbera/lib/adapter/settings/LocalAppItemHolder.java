/*
 * List row for one app that can be chosen. Binding copies the bean's icon, name and version name
 * into the row views, while refreshState only mirrors isSelect onto the selection marker, so
 * selection can be redrawn without rebinding.
 */
package com.dalbera.lib.adapter.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import app.recycler.ItemViewHolder;

import ken.android.binding.AppListItemBinding;

public class LocalAppItemHolder extends ItemViewHolder<AppChoiceItemBean, AppListItemBinding> {

    public LocalAppItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void refreshState() {
        mViewBinding.select.setSelected(item.isSelect);
    }

    @Override
    public void bindData(AppChoiceItemBean bean) {
        mViewBinding.icon.setImageDrawable(bean.icon);
        mViewBinding.name.setText(bean.name);
        mViewBinding.version.setText(bean.versionName);
    }
}
