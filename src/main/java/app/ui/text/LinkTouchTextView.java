/*
 * Text view that sends touches only to a link movement method, and only when the text is
 * spannable. It never calls the base TextView touch handling.
 */
package app.ui.text;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import android.text.method.LinkMovementMethod;

public class LinkTouchTextView extends AppCompatTextView {
    public LinkTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((getMovementMethod() instanceof LinkMovementMethod) && (getText() instanceof Spannable)) {
            boolean ret = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
            if (ret) {
                return ret;
            }
        }
        // Returning false leaves the event unconsumed, so it passes on to the parent views.
        return false;
    }
}
