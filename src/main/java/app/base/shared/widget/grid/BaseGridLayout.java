package app.base.shared.widget.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * A grid of one view per item of type T (SelectModGridLayout: the mod types).
 */
public class BaseGridLayout<T> extends GridLayout {

    public BaseGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
