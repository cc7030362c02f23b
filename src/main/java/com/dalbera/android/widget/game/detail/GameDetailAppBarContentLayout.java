/*
 * A LinearLayout that, at construction, sets its minimum height to the title bar height plus the
 * status bar height read from LayoutConfig, so measurement keeps it at least that tall.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.crypto.Dimens;
import app.crypto.LayoutConfig;

public class GameDetailAppBarContentLayout extends LinearLayout {

    public GameDetailAppBarContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(Dimens.TITLE_BAR_HEIGHT + LayoutConfig.getInstance().statusBarHeight);
    }
}
