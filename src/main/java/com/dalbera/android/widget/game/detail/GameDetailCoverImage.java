/*
 * Cover image for the game detail header that always measures to the minimum height declared in
 * XML. A second, smaller minimum (48dp plus the status bar) is set afterwards and reported through
 * maxScrollHeight.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.widget.icon.VideoIconView;

import app.crypto.ScreenHelper;
import app.crypto.LayoutConfig;
import core.common.lib.view.MaxScrollHeightProvider;

/**
 * 描述：游戏详情封面
 */
public class GameDetailCoverImage extends VideoIconView implements MaxScrollHeightProvider {
    public int height = 0;

    public GameDetailCoverImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the XML minimum height before the next line overwrites it, so the order matters.
        height = getMinimumHeight();
        setMinimumHeight(ScreenHelper.getInstance().dpToPx(48.0F) + LayoutConfig.getInstance().statusBarHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded; with no XML minimum this is 0.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public int maxScrollHeight() {
        return getHeight();
    }
}
