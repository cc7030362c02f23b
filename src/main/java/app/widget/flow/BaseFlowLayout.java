package app.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.crypto.ScreenHelper;

/**
 * Lays its children out in rows, left to right, starting a new row where the next child no longer
 * fits. Children are {@link #spacing} apart; with {@link #equalSpacing} the spare width of each
 * full row is shared out between its gaps, so the row reaches both edges.
 *
 * @param <T> the kind of item the subclass shows one child for
 */
public class BaseFlowLayout<T> extends ViewGroup {

    public boolean equalSpacing = true;
    public int leftPadding;
    public int spacing = ScreenHelper.getInstance().dp2px(8);

    public BaseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Space before the first child of each row.
     */
    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        List<List<View>> rows = rows(widthMeasureSpec, heightMeasureSpec, width);
        int height = getPaddingTop() + getPaddingBottom() + spacing * Math.max(0, rows.size() - 1);
        for (List<View> row : rows) {
            height += rowHeight(row);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = getPaddingTop();
        List<List<View>> rows = rows(0, 0, width);
        for (int i = 0; i < rows.size(); i++) {
            List<View> row = rows.get(i);
            int gap = spacing;
            // The last row keeps the plain gap: it is not full.
            if (equalSpacing && row.size() > 1 && i < rows.size() - 1) {
                gap += (width - getPaddingRight() - rowEnd(row)) / (row.size() - 1);
            }
            int left = getPaddingLeft() + leftPadding;
            for (View child : row) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + gap;
            }
            top += rowHeight(row) + spacing;
        }
    }

    /**
     * Splits the visible children into rows of the given width; measures them first unless both
     * specs are 0 (in layout, where they are measured already).
     */
    private List<List<View>> rows(int widthMeasureSpec, int heightMeasureSpec, int width) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (widthMeasureSpec != 0 || heightMeasureSpec != 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            if (row == null || rowEnd(row) + spacing + child.getMeasuredWidth() > width - getPaddingRight()) {
                row = new ArrayList<>();
                rows.add(row);
            }
            row.add(child);
        }
        return rows;
    }

    /**
     * Right edge of the row's children laid out with the plain gap.
     */
    private int rowEnd(List<View> row) {
        int end = getPaddingLeft() + leftPadding - spacing;
        for (View child : row) {
            end += spacing + child.getMeasuredWidth();
        }
        return end;
    }

    private static int rowHeight(List<View> row) {
        int height = 0;
        for (View child : row) {
            height = Math.max(height, child.getMeasuredHeight());
        }
        return height;
    }
}
