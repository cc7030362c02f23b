/*
 * An action-bar icon sized as a square of the action-bar height with its drawable centered. While
 * pressed, the drawable is tinted with LibApplication.overlayColor, unless a caller has flagged it
 * as carrying its own filter.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.graphics.PorterDuff;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public class MenuIconView extends RatioColorFilterImageView {

    public boolean mHasColorFilter;

    public MenuIconView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are replaced with EXACTLY this dimension, so the parent's constraints never
        // change the size.
        int size = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.common_actionbar_height), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    public void setCheck(boolean isCheck) {
    }

    public boolean isCheck() {
        return false;
    }

    @Override
    public void refreshDrawable() {
        if (getDrawable() == null)
            return;
        // Returning here keeps a caller-set filter instead of clearing it below.
        if ( mHasColorFilter)
            return;
        if (isPressed())
            getDrawable().setColorFilter(LibApplication.overlayColor, PorterDuff.Mode.DST_IN);
        else
            getDrawable().clearColorFilter();
    }

    /**
     * Takes effect at the next refreshDrawable call and does not refresh by itself.
     */
    public void setHasColorFilter(boolean mode) {
        mHasColorFilter = mode;
    }


}
