/*
 * Shifts each grid cell right by a spacing derived from the free width and leaves the other sides
 * at zero. Drawing is left to the base class.
 */
package com.dalbera.lib.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int viewWidth;

    public GridItemDecoration(int spanCount, int viewWidth) {
        this.spanCount = spanCount;
        this.viewWidth = viewWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int width = parent.getMeasuredWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
        int currentPosition = parent.getChildAdapterPosition(view);
        // Example: inner width 1000, viewWidth 200 and spanCount 4 give (1000 - 800) / 12 = 16, so
        // columns 0 to 3 get left offsets 0, 16, 32 and 48.
        int space = (width - viewWidth * spanCount) / (spanCount * 2 + 4);
        outRect.left = space * (currentPosition % spanCount);
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
