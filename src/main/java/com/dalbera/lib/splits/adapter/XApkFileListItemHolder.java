/*
 * Binds one found XAPK or APK file to a list row and forwards the row's install and more-menu
 * clicks to an XApkFileView callback. The callback must be set with setXApkFileListModel before
 * the first click, because the click listeners wired in the constructor dereference it.
 */
package com.dalbera.lib.splits.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.splits.bean.XApkFileBean;
import com.dalbera.lib.splits.databinding.FragmentXapkFileItemBinding;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.xapk.contract.XApkFileView;

public class XApkFileListItemHolder extends BaseNewHolder<XApkFileBean, FragmentXapkFileItemBinding> {

    public XApkFileView mXApkFileListModel;

    /**
     * Both listeners read mXApkFileListModel and mT when clicked, not when they are created, so
     * they act on whatever the holder is currently bound to.
     */
    public XApkFileListItemHolder(View itemView, RecyclerView.Adapter mAdapter) {
        super(itemView, mAdapter);
        mViewBinding.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXApkFileListModel.gotoInstall(mT);
            }
        });
        mViewBinding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBindingAdapterPosition gives the row's current position in the adapter, and
                // showMoreMenu passes it on to the menu dialog.
                mXApkFileListModel.showMoreMenu(v,getBindingAdapterPosition(),mT );
            }
        });
    }

    public void setXApkFileListModel(XApkFileView mXApkFileListModel) {
        this.mXApkFileListModel = mXApkFileListModel;
    }

    @Override
    public void setEntityData(XApkFileBean entity) {
        super.setEntityData(entity);
        mViewBinding.icon.setImageDrawable(entity.iconDrawable);
        mViewBinding.name.setText(entity.name);
        // Shows the version name with the version code in brackets; for example, "1.2.0" and 120
        // give "1.2.0(120)".
        mViewBinding.version.setText(String.format("%s(%s)",entity.appVerName,entity.appVer));
        mViewBinding.type.setText(entity.apkType);
        mViewBinding.size.setText(entity.totalSize);
    }
}
