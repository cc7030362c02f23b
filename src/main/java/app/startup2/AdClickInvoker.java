/*
 * Carries an ad click into around-advice: its state holds the click listener, the clicked view and
 * the join point, and run hands these to handleClick, returning null.
 */
package app.startup2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickInvoker extends AroundClosure {

	public AdClickInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		InitScreenManager.AdClickListener.handleClick((InitScreenManager.AdClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
