/*
 * Shows the group letter of the installed-app list through ManagerTitleBinding.
 */
package com.dalbera.android.adapter.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

/**
 * The letter above a group of installed apps.
 */
public class GameAppUninstallTitleHolder extends BaseNewHolder<ApkInfoBean, ManagerTitleBinding> {

    public GameAppUninstallTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(ApkInfoBean bean) {
        // The row's text is the letter stored on the bean.
        mViewBinding.titleView.setText(bean.letter);
    }
}
