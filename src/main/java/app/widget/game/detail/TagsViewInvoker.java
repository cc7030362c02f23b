/*
 * Holds the arguments of an advised tag click so the AspectJ around advice can resume the click
 * body; run passes the saved state to TagClickListener.handleClick.
 */
package app.widget.game.detail;

import android.view.View;

import com.dalbera.android.widget.game.detail.TagClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the advised click body.
 */
public class TagsViewInvoker extends AroundClosure {
    public TagsViewInvoker(Object[] allArgs) {
        super(allArgs);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] allArgs = this.state;
        // The casts depend on the slot order: slot 0 is the listener, slot 1 the view and slot 2
        // the join point. The run arguments are ignored.
        TagClickListener.handleClick((TagClickListener) allArgs[0], (View) allArgs[1], (JoinPoint) allArgs[2]);
        return null;
    }
}
