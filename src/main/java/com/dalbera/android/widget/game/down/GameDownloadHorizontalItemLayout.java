/*
 * Horizontal download list item that finds its download and delete views after inflation. Both
 * stay null before inflation, and layout is left to ItemDownLayout.
 */
package com.dalbera.android.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.playmods.R;

/**
 * 描述： 横式显示 item
 */
public class GameDownloadHorizontalItemLayout extends ItemDownLayout {

    public View mDownView;
    public View mDelView;

    public GameDownloadHorizontalItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mDownView = findViewById(R.id.layout_download_horizontal_item_down_btn);
        mDelView = findViewById(R.id.layout_download_horizontal_item_del);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Delegates unchanged to ItemDownLayout.
        super.onLayout(changed, l, t, r, b);
    }
}
