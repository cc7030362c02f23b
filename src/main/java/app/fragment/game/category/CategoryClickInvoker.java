/*
 * AspectJ closure that runs when the click aspect proceeds. It unpacks listener, view and join
 * point from its state array, calls CategoryItemClickListener.handleClick with them and returns
 * null for the void click.
 */
package app.fragment.game.category;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryClickInvoker extends AroundClosure {
    public CategoryClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] arguments = this.state;
        CategoryItemClickListener.handleClick((CategoryItemClickListener) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
