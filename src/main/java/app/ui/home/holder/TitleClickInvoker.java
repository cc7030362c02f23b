/*
 * AspectJ closure for the article card's title click. run reads the listener, view and join point
 * from state slots 0 to 2 and calls its onClickBody.
 */
package app.ui.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleClickInvoker extends AroundClosure {
    public TitleClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItemCardArticleHolder.ClickListener.onClickBody((HomeItemCardArticleHolder.ClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
