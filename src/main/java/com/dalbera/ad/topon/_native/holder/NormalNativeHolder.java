/*
 * Fills a native ad's icon, title, description and call-to-action text into a NormalNativeBinding
 * and keeps a list of click targets. The view constructor seeds clickViewList, and setEntityData
 * swaps the icon content, taking iconLayout off the list when the ad supplies its own icon view.
 * setIsRanking switches between the normal and ranking layouts. setNetFirmId shows the platform
 * label only in debug builds.
 */
package com.dalbera.ad.topon._native.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.dalbera.ad.topon._native.TopOnBaseHolder;
import com.dalbera.lib.app.LibApplication;

import ui.view.binding.NormalNativeBinding;

import java.util.ArrayList;
import java.util.List;

public class NormalNativeHolder extends TopOnBaseHolder<NormalNativeBinding> {
    /**
     * Seeded only by the view constructor; the binding constructor leaves it empty. actionTv is
     * added twice, so it appears twice in the list.
     */
    public List<View> clickViewList = new ArrayList<>();

    public NormalNativeHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        clickViewList.add(mViewBinding.iconLayout);
        clickViewList.add(mViewBinding.actionTv);
        clickViewList.add(mViewBinding.titleTv);
        clickViewList.add(mViewBinding.descTv);
        clickViewList.add(mViewBinding.actionTv);
    }

    /**
     * Builds from an existing binding and registers no click views, so getClickView returns an
     * empty list for holders made this way.
     */
    public NormalNativeHolder(NormalNativeBinding binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    @Override
    public List<View> getClickView() {
        return clickViewList;
    }

    @Override
    public void setIsRanking(boolean isRanking) {
        mViewBinding.normalView.setVisibility(isRanking ? View.GONE : View.VISIBLE);
        mViewBinding.rankingView.setVisibility(isRanking ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNetFirmId(int netFirmId) {
        // Shown only in debug builds, with the binding and the label view null-checked before use;
        // release builds leave the label as the layout defines it.
        if (LibApplication.instance.isDebug() && mViewBinding != null && mViewBinding.platformTv != null) {
            mViewBinding.platformTv.setVisibility(View.VISIBLE);
            mViewBinding.platformTv.setText(changeIdToPlatform(netFirmId));
        }
    }

    @Override
    public void setEntityData(CustomNativeAd entityData) {
        super.setEntityData(entityData);

        View adIconView = entityData.getAdIconView();

        mViewBinding.iconLayout.removeAllViews();
        // With no icon view from the ad, an image view loaded from the icon URL is used and
        // iconLayout stays a click target. mContext must already be set for the new view.
        if (adIconView == null) {
            ATNativeImageView imageView = new ATNativeImageView(mContext);
            mViewBinding.iconLayout.addView(imageView);

            imageView.setImage(entityData.getIconImageUrl());

        } else {
            mViewBinding.iconLayout.addView(adIconView);
            // Once removed, iconLayout is never added back by a later bind on this holder, even if
            // the next ad has no icon view of its own.
            clickViewList.remove(mViewBinding.iconLayout);

        }

        mViewBinding.titleTv.setText(entityData.getTitle());
        mViewBinding.descTv.setText(entityData.getDescriptionText());
        mViewBinding.actionTv.setText(entityData.getCallToActionText());

    }
}
