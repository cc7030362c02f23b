/*
 * An app bar that tracks how far it has scrolled up by listening to its own offset changes. It
 * reports itself collapsed once that distance reaches the content view's height minus the
 * toolbar's height. setContentView and setToolBar must be called before isCollapsed, because it
 * reads both views.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.dalbera.android.widget.custom.CustomAppBarLayout;

import app.ui.actionbar.ActionToolbar;

public class GameDetailAppbarLayout extends CustomAppBarLayout {

    public View contentView;
    public View toolBar;

    public int scrollOffset;

    public GameDetailAppbarLayout(@NonNull Context context) {
        super(context);
    }

    public GameDetailAppbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public boolean isCollapsed() {
        // For example, with content 600 px and toolbar 150 px, the bar counts as collapsed once it
        // has scrolled 450 px or more.
        return scrollOffset >= contentView.getHeight() - toolBar.getHeight();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        addOnOffsetChangedListener(new BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and negative as the bar scrolls up, so
                // negating it gives a non-negative distance; the clamp turns any positive offset
                // into 0.
                scrollOffset = -verticalOffset;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
            }
        });
    }

    public void setContentView(GameDetailAppBarContentLayout contentView) {
        this.contentView = contentView;
    }

    public void setToolBar(ActionToolbar toolBar) {
        this.toolBar = toolBar;
    }
}
