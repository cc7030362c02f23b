/*
 * Binds one home-feed row made of a banner image and a nested horizontal game-item holder that
 * sits in the same layout. setEntityData stores the banner URL, shows a placeholder, starts an
 * asynchronous image load, and then hands the same data to the nested holder. setEventInfo is
 * passed straight to the nested holder, so event labels set on this holder reach it.
 */
package com.dalbera.android.adapter.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameItemHorizontalHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.drawable.target.CallbackImageTarget;
import app.crypto.ImageLoader;
import app.crypto.StringUtils;

import app.ui.databinding.HomeRecommendItemBinding;

public class HomeRecommendHolder extends BaseNewHolder<GameInfoAndTagBean, HomeRecommendItemBinding> {

    public GameItemHorizontalHolder mHolder;

    private String mBannerUrl;


    public HomeRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The nested holder binds the gameItemLayout part of this row and uses the same adapter.
        mHolder = new GameItemHorizontalHolder(mViewBinding.gameItemLayout.itemRoot, adapter);
        // These are default labels; HomeFragment replaces them through setEventInfo right after
        // construction.
        mHolder.setEventInfo("home", "home_youxixinxi", "");
    }

    @Override
    public BaseNewHolder setEventInfo(String pageId, String binaryId, String positionType) {
        mHolder.setEventInfo(pageId, binaryId, positionType);
        return this;
    }

    @Override
    public void setEntityData(final GameInfoAndTagBean data, int position) {
        super.setEntityData(data, position);
        final GameInfo gameInfo = data.getGame();
        // The URL is stored before the load starts so the callback can compare against it; if this
        // view is rebound to another row first, mBannerUrl changes and the late result is dropped.
        mBannerUrl = gameInfo.banner;
        // Marks the banner as having video only when the video string is non-empty.
        mViewBinding.bannerView.setHasVideo(!TextUtils.isEmpty(gameInfo.video));
        // Resets the banner to the placeholder so a recycled view does not keep showing the
        // previous row's image while the new one loads.
        mViewBinding.bannerView.setImageResource(R.drawable.shape_bg_radius_8);
        new ImageLoader.Builder()
                .setContext(getContext())
                .setUrl(gameInfo.banner)
                .setPlaceholder(R.drawable.shape_bg_radius_8)
                .setListener(new CallbackImageTarget() {
                    @Override
                    public void onContentReady(int tag, String url, Drawable drawable) {
                        // Ignore results for a banner this holder no longer shows
                        if (StringUtils.equals(mBannerUrl, url)) {
                            HomeRecommendHolder.this.mViewBinding.bannerView.setImageDrawable(drawable);
                        }
                    }
                }.setText(gameInfo.banner))
                .setRadius(8.0f)
                .build();
        // The nested holder receives the same bean and position as this row.
        mHolder.setEntityData(data, position);
    }
}
