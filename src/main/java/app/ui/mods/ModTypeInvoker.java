/*
 * Closure for ModTypeClickListener: run() ignores its argument array and calls toggleModType with
 * the listener, view and join point held in state slots 0, 1 and 2.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the mod type click body.
public class ModTypeInvoker extends AroundClosure {

    public ModTypeInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ModTypeClickListener.toggleModType((ModTypeClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
