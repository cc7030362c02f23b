/*
 * Listener attached to each ArrowIconView rotation; when the rotation ends it hands an
 * AnimationEndRunnable to HandlerUtils.post with the activity's handler, and that runnable flips
 * the view's selected state and then calls the click listener captured here, which may be null.
 */
package ui.widget.icon;

import android.view.View;
import android.view.animation.Animation;

import com.dalbera.lib.activity.BaseActivity;

import app.crypto.HandlerUtils;

import base.anim.SimpleAnimationListener;

public class ArrowIconAnimationListener extends SimpleAnimationListener {

    public final ArrowIconView arrowIconView;
    public final View.OnClickListener clickListener;

    public ArrowIconAnimationListener(ArrowIconView arrowIconView, View.OnClickListener clickListener) {
        this.arrowIconView = arrowIconView;
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // The flip and the click run through that handler rather than inside this animation
        // callback.
        HandlerUtils.post(BaseActivity.getHandler(this.arrowIconView.getContext()), new AnimationEndRunnable(this));
    }
}
