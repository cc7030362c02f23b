/*
 * Binds a native ad to a home row that pairs a media area with a nested NormalNativeHolder for the
 * icon and text views. setContext and setHandler pass the base values on to the nested holder, and
 * setNetFirmId passes the firm id, so the nested holder has a context before it creates image
 * views. setEntityData mounts the media view or a fallback image as ApkDownNativeHolder does. For
 * non-express ads it then binds the nested holder and appends its click views. For express ads it
 * hides the nested content and returns early, leaving the click list empty.
 */
package com.dalbera.ad.topon._native.holder;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.dalbera.ad.topon._native.TopOnBaseHolder;

import app.crypto.Logger;

import ui.view.binding.HomeNativeBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeNativeHolder extends TopOnBaseHolder<HomeNativeBinding> {

    /**
     * Rebuilt on each setEntityData: the fallback image view, if one was made, followed by the
     * nested holder's click views.
     */
    public List<View> clickViewList = new ArrayList<>();

    public NormalNativeHolder mNormalNativeHolder;
    /**
     * Last media view returned by the ad, kept so reSetLayout can mount it again; null when the ad
     * gave none.
     */
    public View mMediaView;
    public ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public HomeNativeHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Wraps the nested normalNativeLayout view; the view constructor fills its click list.
        // Context, handler and firm id are forwarded to it by the setters below.
        mNormalNativeHolder = new NormalNativeHolder(mViewBinding.normalNativeLayout.getView(), adapter);
    }

    @Override
    public List<View> getClickView() {
        return clickViewList;
    }

    /**
     * Mounts the kept media view again after detaching it from any parent. Does nothing when no
     * media view was returned, and leaves mediaLayout's other children in place.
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
    public void setContext(Context context) {
        super.setContext(context);
        // Passes mContext as it stands after the base setter runs, so both holders share one
        // context.
        mNormalNativeHolder.setContext(mContext);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        mNormalNativeHolder.setHandler(mHandler);
    }

    @Override
    public void setNetFirmId(int netFirmId) {
        // The base setter is not called; only the nested holder receives the id, where it sets the
        // debug platform label.
        if (mNormalNativeHolder != null) {
            mNormalNativeHolder.setNetFirmId(netFirmId);
        }
    }

    @Override
    public void setEntityData(CustomNativeAd entityData) {
        super.setEntityData(entityData);

        Logger.debug("TopOn", "setEntityData");
        // Unlike ApkDownNativeHolder, the media view is fetched before mediaLayout is cleared, so
        // the width is read with the old children still attached.
        View mMediaView = entityData.getAdMediaView(mViewBinding.mediaLayout, mViewBinding.mediaLayout.getWidth());


        this.mMediaView = mMediaView;
        mViewBinding.mediaLayout.removeAllViews();
        clickViewList.clear();

        if (mMediaView instanceof MBMediaView) {
            ((MBMediaView) mMediaView).setIsAllowFullScreen(false);
        }

        //get MediaView and add to ViewGroup

        if (entityData.isNativeExpress()) {
            // Express ads carry their own text, so the nested icon and text area is hidden.
            mViewBinding.normalNativeLayout.contentLayout.setVisibility(View.GONE);
            if (mMediaView.getParent() != null) {
                ((ViewGroup) mMediaView.getParent()).removeView(mMediaView);
            }
            mViewBinding.mediaLayout.addView(mMediaView, params);
            // Returning here skips the nested bind, so express rows register no click views.
            return;
        } else {
            // Made visible again because a recycled row may have hidden it while showing an
            // express ad.
            mViewBinding.normalNativeLayout.contentLayout.setVisibility(View.VISIBLE);
            if (mMediaView != null) {
                if (mMediaView.getParent() != null) {
                    ((ViewGroup) mMediaView.getParent()).removeView(mMediaView);
                }
                mViewBinding.mediaLayout.addView(mMediaView, params);
                mViewBinding.mediaLayout.requestLayout();
            } else {
                //Non - Express Type, manually add adView and clickView to ViewGroup/ClickViewList, and render ad .
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImage(entityData.getMainImageUrl());
                imageView.setLayoutParams(params);
                mViewBinding.mediaLayout.addView(imageView, params);
                // The fallback image is the first entry; the nested views are appended after it
                // below.
                clickViewList.add(imageView);
            }
        }
        // The nested click views are copied after the nested bind. Changes that bind makes to its
        // own list later do not reach this list.
        if (mNormalNativeHolder != null) {
            mNormalNativeHolder.setEntityData(entityData);
            clickViewList.addAll(mNormalNativeHolder.getClickView());

        }
    }
}
