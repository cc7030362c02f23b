/*
 * Binds a native ad into the mediaLayout of an ApkDownNativeBinding row. setEntityData clears the
 * layout and the click list, then asks the ad for a media view sized to the layout's current
 * width. It mounts that view, or, when the ad is not express and gives no media view, an
 * ATNativeImageView loaded from the main image URL, which becomes the only click view. The media
 * view is kept in mMediaView so reSetLayout can mount it again later.
 */
package com.dalbera.ad.topon._native.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.dalbera.ad.topon._native.TopOnBaseHolder;

import ui.view.binding.ApkDownNativeBinding;

import java.util.ArrayList;
import java.util.List;

public class ApkDownNativeHolder extends TopOnBaseHolder<ApkDownNativeBinding> {

    /**
     * Rebuilt by each setEntityData: empty when a media view is mounted, holding the fallback
     * image view otherwise. getClickView returns this same list.
     */
    public List<View> clickViewList = new ArrayList<>();
    public View mMediaView;

    /**
     * One shared params object is reused for every addView, so mounted views fill mediaLayout in
     * both directions.
     */
    public ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public ApkDownNativeHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public List<View> getClickView() {
        return clickViewList;
    }

    /**
     * Mounts the view kept from the last setEntityData again, detaching it first because a view
     * can have only one parent. Does nothing before the first bind or when the ad gave no media
     * view, and does not clear mediaLayout's other children.
     */
    public void reSetLayout() {
        if (mMediaView != null) {
            if (mMediaView.getParent() != null) {
                ((ViewGroup) mMediaView.getParent()).removeView(mMediaView);
            }
            mViewBinding.mediaLayout.addView(mMediaView, params);
        }
    }

    @Override
    public void setEntityData(CustomNativeAd entityData) {
        super.setEntityData(entityData);
        // Clearing first keeps views and click targets from the previous ad out of this bind when
        // the row is recycled.
        mViewBinding.mediaLayout.removeAllViews();
        clickViewList.clear();

        // The width is read at bind time; before the layout has been measured, getWidth returns 0.
        View mMediaView = entityData.getAdMediaView(mViewBinding.mediaLayout, mViewBinding.mediaLayout.getWidth());


        this.mMediaView = mMediaView;

        // Turns off full-screen playback for this SDK's media view type only.
        if (mMediaView instanceof MBMediaView) {
            ((MBMediaView) mMediaView).setIsAllowFullScreen(false);
        }

        //get MediaView and add to ViewGroup

        if (entityData.isNativeExpress()) {

            // Express ads draw themselves inside the media view, so only that view is mounted and
            // no click views are registered.
            if (mMediaView.getParent() != null) {
                ((ViewGroup) mMediaView.getParent()).removeView(mMediaView);
            }
            mViewBinding.mediaLayout.addView(mMediaView, params);
        } else {
            if (mMediaView != null) {
                if (mMediaView.getParent() != null) {
                    ((ViewGroup) mMediaView.getParent()).removeView(mMediaView);
                }
                mViewBinding.mediaLayout.addView(mMediaView, params);
                // Asks for a new measure pass so the freshly added view is sized inside the
                // layout.
                mViewBinding.mediaLayout.requestLayout();
            } else {
                //Non - Express Type, manually add adView and clickView to ViewGroup/ClickViewList, and render ad .
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImage(entityData.getMainImageUrl());
                imageView.setLayoutParams(params);
                mViewBinding.mediaLayout.addView(imageView, params);
                // The fallback image is the single click target for this kind of ad.
                clickViewList.add(imageView);
            }
        }
    }
}
