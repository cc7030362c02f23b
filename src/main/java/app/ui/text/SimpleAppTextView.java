/*
 * Plain AppCompat text view with no added behaviour. Its two constructors let it be created in
 * code or inflated from layout XML.
 */
package app.ui.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SimpleAppTextView extends AppCompatTextView {
    public SimpleAppTextView(Context context) {
        super(context);
    }

    public SimpleAppTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
