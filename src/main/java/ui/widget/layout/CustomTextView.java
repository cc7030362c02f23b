/*
 * AppCompatTextView adding nothing; it only offers the two-argument constructor used for XML
 * inflation.
 */
package ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
