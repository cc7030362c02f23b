/*
 * Shows one entry of a game's version history: the version name, the formatted creation date and
 * the update notes.
 */
package com.dalbera.android.adapter.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.VersionInfo;
import app.recycler.ItemViewHolder;

import app.crypto.DateUtils;

import ui.view.binding.GameAppUpdateLogBinding;

public class GameAppUpdateLogHolder extends ItemViewHolder<VersionInfo, GameAppUpdateLogBinding> {
    public GameAppUpdateLogHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(VersionInfo entityData, int position) {
        // The base bind runs first, then the three text views are filled from the VersionInfo.
        super.bindData(entityData, position);

        mViewBinding.versionNameTv.setText(entityData.getVersionName());
        // Uses DateUtils.formatDate for createTime, while the comment holders use formatTime.
        mViewBinding.timeTv.setText(DateUtils.formatDate(entityData.createTime));
        mViewBinding.updateLogTv.setText(entityData.updateLog);
    }
}
