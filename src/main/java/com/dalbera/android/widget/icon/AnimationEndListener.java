/*
 * Listener that runs once the arrow's rotation ends: it posts work to the handler found from the
 * arrow's context, and that work flips the arrow's selected state and then forwards the click to
 * the wrapped listener, if one was given.
 */
package com.dalbera.android.widget.icon;

import android.view.View;
import android.view.animation.Animation;

import com.dalbera.lib.activity.BaseActivity;

import app.crypto.HandlerUtils;
import base.anim.SimpleAnimationListener;

public class AnimationEndListener extends SimpleAnimationListener {
    public final ArrowIconView arrowIconView;
    public final View.OnClickListener listener;

    public AnimationEndListener(ArrowIconView arrowIconView, View.OnClickListener l) {
        this.arrowIconView = arrowIconView;
        listener = l;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        HandlerUtils.post(BaseActivity.getHandler(arrowIconView.getContext()), new Runnable() {
            @Override
            public void run() {
                // Flipping selection here makes the next startAnimation run from 180 to 360
                // instead of 0 to 180, so each rotation continues from where the previous one
                // stopped.
                arrowIconView.setSelected(!arrowIconView.isSelected());
                if (listener != null) {
                    listener.onClick(arrowIconView);
                }
            }
        });
    }
}
