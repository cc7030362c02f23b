/*
 * Image view showing an arrow that turns half a circle when clicked, with the caller's click
 * listener told of the click only after the turn finishes. Setting a click listener wraps it in
 * ClickListener, whose click path calls startAnimation; AnimationEndListener then flips the
 * selected state and calls the original listener. The selected state records which half-turn was
 * shown last, and startAnimation reads it to pick the start and end angles.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

public class ArrowIconView extends AppCompatImageView {
    /**
     * Listener last passed to setOnClickListener; the no-argument startAnimation reuses it.
     */
    public View.OnClickListener mOnClickListener;

    public ArrowIconView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public ArrowIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts unselected, so the first rotation goes from 0 to 180 degrees.
        setSelected(false);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        mOnClickListener = l;
        super.setOnClickListener(new ClickListener(this, l));
    }

    public void startAnimation() {
        startAnimation(mOnClickListener);
    }

    public void startAnimation(View.OnClickListener clickListener) {
        RotateAnimation rotateAnimation;
        // Unselected turns 0 to 180, selected turns 180 to 360, both about the view's center (0.5
        // of its own width and height); since 360 looks the same as 0, alternating runs keep
        // turning the same way.
        rotateAnimation = new RotateAnimation(isSelected() ? (float) 180 : 0, isSelected() ? (float) 360 : (float) 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);


        // Fill-after keeps the final angle drawn once the 200 ms linear run ends, so the arrow
        // stays turned until the next run.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(200);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new AnimationEndListener(this, clickListener));
        startAnimation(rotateAnimation);
    }
}
