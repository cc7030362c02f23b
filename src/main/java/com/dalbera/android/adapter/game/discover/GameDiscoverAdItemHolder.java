/*
 * Loads the ad's cover URL into image view b with ImageLoader's applied style, building a new
 * request on every bind.
 */
package com.dalbera.android.adapter.game.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.crypto.ImageLoader;

import f.a.a.q1;

public class GameDiscoverAdItemHolder extends BaseNewHolder<AdBean, q1> {

    public GameDiscoverAdItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(AdBean data) {
        super.setEntityData(data);
        new ImageLoader.Builder()
            .setContext(mContext)
            .setUrl(data.cover)
            .setImageView(mViewBinding.b)
            .applyStyle()
            .load();
    }
}
