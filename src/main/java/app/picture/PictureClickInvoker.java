/*
 * Holds a picture click listener, the clicked view and the join point. When the view-click aspect
 * proceeds, run hands them to PictureClickListener.handleClick.
 */
package app.picture;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PictureClickInvoker extends AroundClosure {

    public PictureClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PictureViewPagerAdapter.PictureClickListener.handleClick(
                (PictureViewPagerAdapter.PictureClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
