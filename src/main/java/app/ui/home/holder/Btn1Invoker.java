/*
 * AspectJ closure for the second icon: run reads the JoinPoint from state[0], passes it to
 * HomeItem4BtnHolder.clickBtn1, and returns null.
 */
package app.ui.home.holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Btn1Invoker extends AroundClosure {
    public Btn1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItem4BtnHolder.clickBtn1((JoinPoint) this.state[0]);
        return null;
    }
}
