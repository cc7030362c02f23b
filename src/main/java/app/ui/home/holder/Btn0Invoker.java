/*
 * AspectJ closure for the first icon: run reads the JoinPoint from state[0], passes it to
 * HomeItem4BtnHolder.clickBtn0, and returns null.
 */
package app.ui.home.holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Btn0Invoker extends AroundClosure {
    public Btn0Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItem4BtnHolder.clickBtn0((JoinPoint) this.state[0]);
        return null;
    }
}
