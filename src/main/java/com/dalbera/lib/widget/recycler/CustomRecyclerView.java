package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.playmods.R;

import com.dalbera.lib.widget.recycler.header.FooterLayout;
import com.dalbera.lib.widget.recycler.header.HeaderAdapter;
import com.dalbera.lib.widget.recycler.header.HeaderLayout;

import app.callback.RecyclerLongClickListener;

/**
 * RecyclerView of the list pages. The adapter given to setAdapter is wrapped in a HeaderAdapter,
 * so views added with addHeaderView / addFooterView scroll with the items (getAdapter returns the
 * wrapper), and a DividerDecoration draws the lines between items. Divider sizes are set in dp
 * (setDividerHeight / setDividerWidth) or in px (the ...Px setters); both start at 0, so no
 * divider shows until a size is set.
 */
public class CustomRecyclerView extends RecyclerView {

    public final DividerDecoration dividerDecoration = new DividerDecoration();
    public HeaderAdapter headerAdapter;
    public RecyclerView.Adapter contentAdapter;
    public HeaderLayout headerLayout;
    public FooterLayout footerLayout;

    public CustomRecyclerView(Context context) {
        super(context);
        initDivider();
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDivider();
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDivider();
    }

    private void initDivider() {
        // Lines use the common line colour until a caller sets another drawable (or null).
        int lineColor = ContextCompat.getColor(getContext(), R.color.color_line);
        dividerDecoration.setHorizontalDrawable(new ColorDrawable(lineColor));
        dividerDecoration.setVerticalDrawable(new ColorDrawable(lineColor));
        addItemDecoration(dividerDecoration);
    }

    /**
     * Wraps the adapter in a new HeaderAdapter that carries the header and footer views added so
     * far. A new wrapper per call keeps each wrapper bound to one content adapter.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        contentAdapter = adapter;
        if (adapter == null) {
            headerAdapter = null;
            super.setAdapter(null);
            return;
        }
        headerAdapter = new HeaderAdapter();
        headerAdapter.setContext(getContext());
        headerAdapter.setOrientation(getListOrientation());
        headerAdapter.setHeaderLayout(headerLayout);
        headerAdapter.setFooterLayout(footerLayout);
        headerAdapter.setContentAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    /**
     * The adapter given to setAdapter, without the header wrapper.
     */
    public RecyclerView.Adapter getContentAdapter() {
        return contentAdapter;
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            if (!(grid.getSpanSizeLookup() instanceof HeaderSpanSizeLookup)) {
                grid.setSpanSizeLookup(new HeaderSpanSizeLookup(this, grid, grid.getSpanSizeLookup()));
            }
        }
        super.setLayoutManager(layout);
        int orientation = getListOrientation();
        if (headerAdapter != null) {
            headerAdapter.setOrientation(orientation);
        }
        applyOrientation(headerLayout, orientation);
        applyOrientation(footerLayout, orientation);
    }

    /**
     * Adds a view below the ones already in the header, which is the list's first row.
     */
    public void addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = new HeaderLayout(getContext());
            applyOrientation(headerLayout, getListOrientation());
            if (headerAdapter != null) {
                headerAdapter.setHeaderLayout(headerLayout);
            }
        }
        headerLayout.addView(view);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a view after the ones already in the footer, which is the list's last row.
     */
    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = new FooterLayout(getContext());
            applyOrientation(footerLayout, getListOrientation());
            if (headerAdapter != null) {
                headerAdapter.setFooterLayout(footerLayout);
            }
        }
        footerLayout.addView(view);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    public void addFooter(View view) {
        addFooterView(view);
    }

    public int getHeaderCount() {
        return headerAdapter != null ? headerAdapter.getHeaderCount() : 0;
    }

    public int getFooterCount() {
        return headerAdapter != null ? headerAdapter.getFooterCount() : 0;
    }

    /**
     * Space between rows of a vertical list (and of a grid), in dp.
     */
    public void setDividerHeight(float dp) {
        setDividerHeightPx(dpToPx(dp));
    }

    public void setDividerHeightPx(int px) {
        dividerDecoration.setDividerHeight(px);
        invalidateItemDecorations();
    }

    /**
     * Space between items of a horizontal list (and between grid columns), in dp.
     */
    public void setDividerWidth(float dp) {
        setDividerWidthPx(dpToPx(dp));
    }

    public void setDividerWidthPx(int px) {
        dividerDecoration.setDividerWidth(px);
        invalidateItemDecorations();
    }

    /**
     * Drawable of the lines between rows; null draws nothing and leaves only the space.
     */
    public void setHorizontalDrawable(Drawable drawable) {
        dividerDecoration.setHorizontalDrawable(drawable);
        invalidate();
    }

    /**
     * Drawable of the lines between columns; null draws nothing and leaves only the space.
     */
    public void setVerticalDrawable(Drawable drawable) {
        dividerDecoration.setVerticalDrawable(drawable);
        invalidate();
    }

    /**
     * Insets the lines between rows from the left and right edges, in px.
     */
    public void setHorizontalPadding(int paddingLeft, int paddingRight) {
        dividerDecoration.setHorizontalPadding(paddingLeft, paddingRight);
        invalidate();
    }

    public void setSpacing(int paddingLeft, int paddingRight) {
        setHorizontalPadding(paddingLeft, paddingRight);
    }

    /**
     * Removes every item decoration, the divider included, for a list that draws its own spacing.
     * The divider setters have no visible effect afterwards.
     */
    public void removeAllItemDecoration() {
        while (getItemDecorationCount() > 0) {
            removeItemDecorationAt(0);
        }
    }

    /**
     * Plain list style: no dividers and no other decoration.
     */
    public void initStyle() {
        removeAllItemDecoration();
    }

    /**
     * Asked for each position whether its divider is left out.
     */
    public void setOnDividerDecorationListener(RecyclerLongClickListener listener) {
        dividerDecoration.setOnDividerDecorationListener(listener);
        invalidateItemDecorations();
    }

    public int getListOrientation() {
        RecyclerView.LayoutManager layout = getLayoutManager();
        if (layout instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layout).getOrientation();
        }
        if (layout instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layout).getOrientation();
        }
        return RecyclerView.VERTICAL;
    }

    /**
     * Header and footer views stack along the list: one under the other in a vertical list, side
     * by side in a horizontal one.
     */
    private static void applyOrientation(LinearLayout layout, int orientation) {
        if (layout == null) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Rounds to whole pixels; any size above 0 gives at least one pixel, so 0.5 dp is a hairline.
     */
    private int dpToPx(float dp) {
        if (dp <= 0) {
            return 0;
        }
        return Math.max(1, Math.round(dp * getResources().getDisplayMetrics().density));
    }

    /**
     * Gives the header and footer rows the full width of a grid; content positions are passed to
     * the grid's own lookup without the header offset.
     */
    public static class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        public final CustomRecyclerView recyclerView;
        public final GridLayoutManager grid;
        public final GridLayoutManager.SpanSizeLookup contentLookup;

        public HeaderSpanSizeLookup(CustomRecyclerView recyclerView, GridLayoutManager grid, GridLayoutManager.SpanSizeLookup contentLookup) {
            this.recyclerView = recyclerView;
            this.grid = grid;
            this.contentLookup = contentLookup;
        }

        @Override
        public int getSpanSize(int position) {
            HeaderAdapter adapter = recyclerView.headerAdapter;
            if (adapter == null) {
                return contentLookup.getSpanSize(position);
            }
            if (adapter.isHeaderView(position) || adapter.isBottomView(position)) {
                return grid.getSpanCount();
            }
            return contentLookup.getSpanSize(position - adapter.getHeaderCount());
        }
    }
}
