package app.widget.flow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flow layout of tag items that reports a tap on one with its position and item.
 */
public class ItemTagLayout<T> extends BaseFlowLayout<T> {

    public ItemTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
