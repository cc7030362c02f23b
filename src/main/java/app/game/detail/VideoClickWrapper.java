/*
 * Closure for the cover video click. run unpacks the listener, view and join point from state by
 * index, as VideoClickListener.onClick packed them, and calls onVideoClickAction.
 */
package app.game.detail;

import android.view.View;

import app.game.detail.GameDetailPagerFragment.VideoClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoClickWrapper extends AroundClosure {

    public VideoClickWrapper(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        VideoClickListener.onVideoClickAction((VideoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
