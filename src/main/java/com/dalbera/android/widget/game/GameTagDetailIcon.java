/*
 * A RatioImageView that sets its ratio fields to 720 and 404 and loads images with Glide.
 * setGameTagInfo loads the tag's image. setGameUrl loads its URL only when the current tag info
 * has no image.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import net.playmods.R;
import com.dalbera.android.bean.game.tag.GameTagInfo;
import com.dalbera.lib.widget.icon.RatioImageView;

public class GameTagDetailIcon extends RatioImageView {

    /**
     * Starts as an empty GameTagInfo so setGameUrl can read image before setGameTagInfo is ever
     * called.
     */
    public GameTagInfo mGameTagInfo = new GameTagInfo();

    public GameTagDetailIcon(Context context) {
        super(context);
        init();
    }

    public GameTagDetailIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRatio_x = 720;
        mRatio_y = 404;
    }

    public void setGameTagInfo(GameTagInfo gameTagInfo) {
        // Passing null throws NullPointerException when image is read below.
        mGameTagInfo = gameTagInfo;
        Glide
                .with(getContext())
                .asBitmap()
                .placeholder(R.color.color_bg)
                .load(mGameTagInfo.image)
                .into(this);
    }

    public void setGameUrl(String url) {
        // Order matters: once a tag with an image is set, later URLs are ignored, while a tag set
        // afterwards replaces an earlier URL image.
        if(TextUtils.isEmpty(mGameTagInfo.image)) {
            Glide
                    .with(getContext())
                    .asBitmap()
                    .placeholder(R.color.color_bg)
                    .load(url)
                    .into(this);
        }
    }
}
