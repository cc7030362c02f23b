/*
 * Binds a LocalPhotoBean to a LocalCameraItemBinding row only through BaseNewHolder, adding
 * nothing to the view itself.
 */
package com.dalbera.android.adapter.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.settings.LocalPhotoBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.ui.databinding.LocalCameraItemBinding;

public class LocalCameraHolder extends BaseNewHolder<LocalPhotoBean, LocalCameraItemBinding> {
    public LocalCameraHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(LocalPhotoBean localPhotoBean, int position) {
        super.setEntityData(localPhotoBean, position);
    }
}
