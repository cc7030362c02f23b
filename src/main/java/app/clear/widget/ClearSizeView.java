/*
 * Text view that animates a byte size from the value last shown to a new one over
 * ANIMATION_DURATION, formatting each step with StreamUtil.formatSize. shownSize carries the count
 * across calls, so a call made mid-animation starts from wherever the previous count had reached.
 */
package app.clear.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.crypto.StreamUtil;

/**
 * The junk size at the top of the cleaner: a new size counts up from the one shown before.
 */
public class ClearSizeView extends AppCompatTextView {

    public static final long ANIMATION_DURATION = 300L;

    private long shownSize;
    private ValueAnimator animator;

    public ClearSizeView(Context context) {
        super(context);
    }

    public ClearSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearSize(final long size) {
        // Cancelling first stops two animators from writing shownSize at once.
        stopAnimation();
        final long from = shownSize;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Linear interpolation: from 1000 to 3000 at fraction 0.5 shows 2000. A smaller
                // new size counts down, since size - from is negative.
                shownSize = from + (long) ((size - from) * fraction);
                setText(StreamUtil.formatSize(shownSize));
            }
        });
        animator.start();
    }

    /**
     * Stops a running count where it is.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates to a view that is no longer shown.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
