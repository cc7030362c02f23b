/*
 * A compound text view that shows an icon loaded from a URL as its top drawable, reports a fixed
 * 31 by 25 compound size and calls applyState with 1 after each state refresh. setGameTagIcon
 * records the requested URL and starts a load, and the load's callback installs the drawable only
 * while that URL is still the latest one requested. The detach, draw and layout overrides only
 * defer to the superclass.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.CompoundTextView;

import e.h.d.w.b0;
import e.h.d.w.z;

import app.crypto.DrawableStates;
import app.crypto.ImageLoader;
import app.drawable.target.CallbackImageTarget;

public class GameHomeTagItemView extends CompoundTextView {

    private String mRequestedIconUrl;

    public GameHomeTagItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public int getCompoundWidth() {
        return 31;
    }

    @Override
    public int getCompoundHeight() {
        return 25;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        DrawableStates.applyState(this, 1);
    }

    public void setShowNewGameRedNotice() {
    }

    /**
     * Each call starts a new load, and a result that arrives for an earlier URL is dropped by the
     * check in the callback.
     */
    public void setGameTagIcon(final String iconUrl) {
        // The callback checks the URL against the most recently requested one, so only the latest
        // call's result is accepted.
        mRequestedIconUrl = iconUrl;
        new ImageLoader.Builder().setContext(b0.d(getContext())).setUrl(iconUrl).asDrawable().setListener(new CallbackImageTarget() {

            @Override
            public void onContentReady(int tag, String url, Drawable data) {
                // Ignore results for an icon that is no longer the requested one
                if (z.a(mRequestedIconUrl, url)) {
                    // Fills the top slot only, sized to the drawable's intrinsic bounds, and sets
                    // the left, right and bottom drawables to null.
                    setCompoundDrawablesWithIntrinsicBounds(
                            null, data, null, null);
                }
            }
        }.setText(iconUrl)).load();
    }

}
