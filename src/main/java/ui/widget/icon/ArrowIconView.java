/*
 * Arrow image that turns half a circle on each tap before passing the tap on. setOnClickListener
 * keeps the caller's listener and installs an ArrowIconClickListener, which routes the tap through
 * the click aspect into animateThenClick; when that rotation ends the selected state flips and the
 * kept listener runs, so selected marks the arrow as turned.
 */
package ui.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

public class ArrowIconView extends AppCompatImageView {

    public View.OnClickListener clickListener;

    public ArrowIconView(Context context) {
        super(context);
    }

    public ArrowIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(false);
    }

    /**
     * Runs the same rotation and click directly, without a tap and without the click aspect.
     */
    public void playClickAnimation() {
        animateThenClick(clickListener);
    }

    public void animateThenClick(final OnClickListener clickListener) {
        RotateAnimation animation;

        // Selected means the arrow rests at 180 degrees, so it turns on to 360; otherwise from 0
        // to 180. Pivot type 1 is relative to self, so 0.5 turns it around its centre.
        if (isSelected()) {
            animation = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        } else {
            animation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        }
        // Keeps the end angle after the 200 ms run; without it the arrow would snap back to its
        // resting image.
        animation.setFillAfter(true);
        animation.setDuration(200L);
        animation.setRepeatCount(0);
        animation.setInterpolator(new LinearInterpolator());

        ArrowIconAnimationListener animationListener = new ArrowIconAnimationListener(this, clickListener);
        animation.setAnimationListener(animationListener);
        startAnimation(animation);
    }

    @Override // android.widget.ImageView, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        super.setOnClickListener(new ArrowIconClickListener(this, clickListener));
    }
}
