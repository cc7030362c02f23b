/*
 * Flows its children into rows: onMeasure and onLayout each walk the visible children in order,
 * placing them left to right and wrapping to a new row when the next child would pass the inner
 * width. The same spacing separates tags in a row and rows from each other. setTags rebuilds the
 * children from a list of texts and wires each tag's tap to the listener with its index and text.
 */
package core.module.app.ui.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.playmods.R;

import java.util.List;

/**
 * Lays its children out in rows, left to right, starting a new row when one no longer fits; holds
 * the search history entries (setTags) and the hot words of the search screen.
 */
public class SearchTagLayout extends ViewGroup {

    /**
     * Hears a tap on one tag of {@link #setTags}: its position and text.
     */
    public interface OnTagClickListener {
        /**
         * The tag's click handler catches and prints this exception, so a listener that throws it
         * does not end the tap with a crash.
         */
        void onTagClick(int position, String item) throws NoSuchMethodException;
    }

    private final int spacing;

    public SearchTagLayout(Context context) {
        this(context, null);
    }

    public SearchTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight density-independent pixels in pixels, e.g. 22 at a density of 2.75.
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the children with one tag (fragment_game_search_history_item) per text.
     */
    public void setTags(LayoutInflater inflater, List<String> tags, final OnTagClickListener listener) {
        // Earlier tags go first, so calling setTags again replaces the list instead of adding to
        // it.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String item = tags.get(i);
            // Inflating against this parent without attaching applies its layout params; addView
            // attaches the tag.
            TextView tag = (TextView) inflater.inflate(R.layout.fragment_game_search_history_item, this, false);
            tag.setText(item);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    try {
                        listener.onTagClick(position, item);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width nothing wraps: every child stays in one row and the measured
        // width is that row's width.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a child wider than the row on a row of its own instead of
            // opening empty rows. With spacing 22 and 200 available, tags of 100 and 60 share a
            // row (x goes 122, then 204), and a third tag of 30 wraps.
            if (bounded && x > 0 && x + w > available) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing gap after each child, so it is taken off for the row's real
            // width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which no wrap has counted yet.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = bounded ? maxWidth : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, with the same test as onMeasure.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            // Children in a row share its top edge; a shorter tag is not centred against taller
            // ones.
            child.layout(left, y, left + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
