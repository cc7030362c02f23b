/*
 * Adds a width-filling, top-aligned scale mode to an image view. setFitScaleType switches the view
 * to matrix scaling, and updateMatrix recomputes the image matrix whenever the type, the frame or
 * the drawable changes. The matrix only scales, so the image keeps its top-left corner at the
 * content area's top-left.
 */
package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with one more way to scale its image: {@link FitScaleType#FIT_CENTER_HORIZONTAL_TOP}
 * scales the image to the view's width (keeping its proportions) and keeps it at the top, centred
 * across. With {@link FitScaleType#NONE} the view's own scale type applies.
 */
public class FitScaleImageView extends AppCompatImageView {

    public enum FitScaleType {
        NONE,
        FIT_CENTER_HORIZONTAL_TOP
    }

    private FitScaleType fitScaleType = FitScaleType.NONE;

    public FitScaleImageView(Context context) {
        super(context);
    }

    public FitScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFitScaleType(FitScaleType type) {
        fitScaleType = type == null ? FitScaleType.NONE : type;
        if (fitScaleType != FitScaleType.NONE) {
            setScaleType(ScaleType.MATRIX);
        }
        updateMatrix();
    }

    public FitScaleType getFitScaleType() {
        return fitScaleType;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // A new frame changes the width the scale is based on, so the matrix is redone after each
        // layout.
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        if (fitScaleType != FitScaleType.FIT_CENTER_HORIZONTAL_TOP) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, and a drawable such as a plain colour has no
        // intrinsic width; in both cases the matrix is left unchanged until a later call.
        if (drawable == null || viewWidth <= 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // For example, a content width of 300 and an image 100 wide give a scale of 3 on both
        // axes, so a 100 by 80 image draws at 300 by 240.
        float scale = (float) viewWidth / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }
}
