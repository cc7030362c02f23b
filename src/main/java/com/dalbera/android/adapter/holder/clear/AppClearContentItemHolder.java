/*
 * Binds one entry of the clear list, either an APK (view type 5) or a file, and reports taps to an
 * OnContentItemListener. The bound item is kept in mT. ContentItemClickListener, attached to the
 * whole row in the constructor, passes that item and the adapter position to mListener. Selection
 * comes from the parent's state and the two unselect lists, which the caller owns and supplies
 * through the setters.
 */
package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.bean.AdItem;

import ui.view.binding.ItemAppClearContentBinding;

import java.util.List;

public class AppClearContentItemHolder extends BaseNewHolder<AdItem, ItemAppClearContentBinding> {

    public OnContentItemListener mListener;
    public ClearInfo mT;
    public List<ClearInfo> mApkUnSelectList;
    public List<ClearInfo> mFileUnSelectList;

    public AppClearContentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        itemView.setOnClickListener(new ContentItemClickListener(this));
    }

    public AppClearContentItemHolder setApkUnSelectList(List<ClearInfo> apkUnSelectList) {
        mApkUnSelectList = apkUnSelectList;
        return this;
    }

    public AppClearContentItemHolder setFileUnSelectList(List<ClearInfo> fileUnSelectList) {
        mFileUnSelectList = fileUnSelectList;
        return this;
    }

    public AppClearContentItemHolder setOnContentItemListener(OnContentItemListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void setEntityData(AdItem entity, int position) {
        super.setEntityData(entity, position);
        ClearInfo bean = (ClearInfo) entity;
        mT = bean;

        if (5 == bean.getViewType()) {//APK
            if (bean.broken == 1) {
                mViewBinding.iconView.setImageResource(R.drawable.icon_apk);
            } else {
                mViewBinding.iconView.setImageDrawable(bean.icon);
            }
            // A row shows as selected when its parent is selected or when it is absent from the
            // unselect list. With the parent unselected and the bean in mApkUnSelectList, it shows
            // unselected. The list must be set before binding, because contains is called on it.
            mViewBinding.descriptionView.setSelected(bean.checkParentSelect() || !mApkUnSelectList.contains(bean));
        } else {
            mViewBinding.infoView.setVisibility(View.GONE);
            mViewBinding.iconView.setImageResource(R.drawable.icon_file);
            mViewBinding.descriptionView.setSelected(bean.checkParentSelect() || !mFileUnSelectList.contains(bean));
        }
        mViewBinding.nameView.setText(bean.name);
        mViewBinding.infoView.setText(bean.apkInfo);
        mViewBinding.descriptionView.setText(bean.description);
    }

    public interface OnContentItemListener {

        void onContentItemClick(ClearInfo clearInfo, int position);

    }

}
