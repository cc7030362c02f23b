/*
 * Text view that installs a click listener when constructed, so every tap goes through the click
 * aspect and may then open search from the view's activity.
 */
package app.ui.click;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ClickableTextView extends AppCompatTextView {
    public ClickableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new SearchDelClickListener(ClickableTextView.this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
