package app.core.client.adapter.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.dalbera.android.adapter.holder.PictureClickListener;

/**
 * Closure for the click aspect: when the aspect proceeds it runs
 * PictureClickListener.previewPicture with the state: listener, view, join point.
 */
public class ReplyPictureClickClosure extends AroundClosure {
    public ReplyPictureClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        PictureClickListener.previewPicture((PictureClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
