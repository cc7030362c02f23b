/*
 * Reserves space for divider lines between RecyclerView items and paints drawables into that
 * space, for grid and linear layouts. getItemOffsets sets the gap around each view, and onDraw
 * paints lines that match those gaps, taking the grid path or the linear path from the layout
 * manager type. Both paths read header and footer counts when the adapter is a HeaderAdapter. In
 * linear lists the optional listener can remove both the gap and the line for a position. The
 * setters fill the fields that both passes read.
 */
package com.dalbera.lib.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.widget.recycler.header.FooterLayout;
import com.dalbera.lib.widget.recycler.header.HeaderAdapter;
import com.dalbera.lib.widget.recycler.header.HeaderLayout;

import app.callback.RecyclerLongClickListener;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "DividerDecoration";

    /**
     * Used for the horizontal lines: below items in vertical linear lists and between grid rows.
     * When it is null those lines are skipped.
     */
    public Drawable mHorizontalDrawable;
    /**
     * Used for the vertical lines: to the right of items in horizontal linear lists and between
     * grid columns. When it is null those lines are skipped.
     */
    public Drawable mVerticalDrawable;
    public boolean mShowLastItem = false;
    /**
     * When false in a linear list, position 0 gets no gap if headers exist, and getArr skips the
     * first visible child while position 0 is on screen.
     */
    public boolean mHasTopLine = true;

    public boolean mHasBottomLine = true;
    /**
     * Gap to the right of items in horizontal lists and on the sides of grid cells, and also the
     * thickness of vertical lines. Zero stops drawVerticalDrawable.
     */
    public int mDividerWidth;
    /**
     * Gap below items in vertical lists and above and below grid cells, and also the thickness of
     * horizontal lines. Zero stops drawHorizontalDrawable.
     */
    public int mDividerHeight;

    /**
     * Insets for the horizontal lines of vertical linear lists only, measured inward from the
     * RecyclerView's own start and end padding.
     */
    public int mHorizontalPaddingLeft;
    public int mHorizontalPaddingRight;

    /**
     * Grid only. When true, the outer edges of the grid get no gap and no line, so lines appear
     * only between cells.
     */
    public boolean mDrawCenter;

    /**
     * Asked per adapter position in linear lists. A true result means that position gets no gap
     * and no line.
     */
    public RecyclerLongClickListener mOnDividerDecorationListener;

    public void setOnDividerDecorationListener(RecyclerLongClickListener onDividerDecorationListener) {
        this.mOnDividerDecorationListener = onDividerDecorationListener;
    }

    public void setHasTopLine(boolean hasTopLine) {
        this.mHasTopLine = hasTopLine;
    }

    public void setHasBottomLine(boolean hasBottomLine) {
        this.mHasBottomLine = hasBottomLine;
    }

    public void setHorizontalPadding(int paddingLeft, int paddingRight) {
        this.mHorizontalPaddingLeft = paddingLeft;
        this.mHorizontalPaddingRight = paddingRight;
    }

    public void setDrawCenter(boolean drawCenter) {
        this.mDrawCenter = drawCenter;
    }

    /**
     * Grid views start with a gap on all four sides, trimmed at the outer edges only when
     * mDrawCenter is set. Linear views get one gap after each item except the last.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // GridLayoutManager extends LinearLayoutManager, so this check must come first or grids
        // would take the linear path.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

            outRect.set(mDividerWidth, mDividerHeight, mDividerWidth, mDividerHeight);

            // 仅当需要绘制中间分隔线时才需设置中间分隔布局的视图范围
            if (mDrawCenter) {
                // Headers lose their left, right and top gaps and keep only the bottom one.
                // Footers keep only the right gap.
                if (view instanceof HeaderLayout) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                } else if (view instanceof FooterLayout) {
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    // Works in content positions: headers are subtracted from both the position
                    // and the count, while footers stay in the count.
                    int position = parent.getChildLayoutPosition(view);
                    int childCount = parent.getAdapter().getItemCount();

                    int headerCount = 0;
                    int footerCount = 0;
                    if (parent.getAdapter() instanceof HeaderAdapter) {
                        HeaderAdapter adapter = (HeaderAdapter) parent.getAdapter();
                        headerCount = adapter.getHeaderCount();
                        footerCount = adapter.getFooterCount();
                    }

                    // 无头部且位于第一行时去除顶部线
                    position -= headerCount;
                    childCount -= headerCount;


                    int spanCount = gridLayoutManager.getSpanCount();
                    // When headers are present, the first content row keeps its top gap, which
                    // then sits below the last header.
                    if (headerCount == 0 && position < spanCount) {
                        outRect.top = 0;
                    }

                    // Example with spanCount 3: positions 0, 3 and 6 are column 0 and lose the
                    // left gap, and positions 2 and 5 are column 2 and lose the right gap. With
                    // spanCount 1 both sides are removed.
                    int column = position % spanCount;
                    if (column == 0) {
                        outRect.left = 0;
                    }
                    if (column == spanCount - 1) {
                        outRect.right = 0;
                    }

                    // 尾部数量为0且索引已在最后一行时去除底部线
                    if (footerCount == 0) {
                        // totalRow is the index of the last row. With 7 items and spanCount 3,
                        // totalRow is 2, so only position 6 loses its bottom gap.
                        int totalRow = (childCount - 1) / spanCount;
                        if (position >= totalRow * spanCount) {
                            outRect.bottom = 0;
                        }
                    }
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

            // The count comes from the layout manager, so headers and footers are included. The
            // position is the layout position, including headers.
            int childCount = layoutManager.getItemCount();
            int position = parent.getChildLayoutPosition(view);
            parent.getAdapter().getItemCount();

            int headerCount = 0;
            int footerCount = 0;
            if (parent.getAdapter() instanceof HeaderAdapter) {
                HeaderAdapter adapter = (HeaderAdapter) parent.getAdapter();
                headerCount = adapter.getHeaderCount();
                footerCount = adapter.getFooterCount();
            }

            // 不显示顶部线时，头部第一项无间隔
            if (!mHasTopLine) {
                // Only the first header loses its gap. Without headers, position 0 is handled like
                // any other item.
                if (headerCount > 0) {
                    // head数量大于0且为第一项时清空间隔
                    if (position == 0) {
                        outRect.set(0, 0, 0, 0);
                        return;
                    }
                }
            }

            // 最后一项无分隔间隔
            if (position == childCount - 1) {
                // Because childCount includes footers, the view that loses its gap is the last
                // footer when footers exist, and the last content item otherwise.
                outRect.set(0, 0, 0, 0);
                return;
            }

            if (footerCount > 0 && position == childCount - 1) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            // 监听要求隐藏分隔线时不设置间隔
            if (mOnDividerDecorationListener != null && mOnDividerDecorationListener.onItemLongClick(position, parent)) {
                // Returning here skips the divider gap. drawHorizontalDrawable and
                // drawVerticalDrawable ask the listener about the same positions and skip their
                // lines.
                return;
            }

            // 垂直方向在底部留出分隔高度，水平方向在右侧留出分隔宽度
            int orientation = layoutManager.getOrientation();
            if (LinearLayoutManager.VERTICAL == orientation) {
                outRect.set(0, 0, 0, mDividerHeight);
            } else {
                outRect.set(0, 0, mDividerWidth, 0);
            }
        }
    }

    /**
     * Grids draw lines in both directions. Linear lists draw one kind of line, chosen by
     * orientation, using the drawable and size that match the gap from getItemOffsets.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {


        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            drawGridLayoutDrawable(c, parent, gridLayoutManager.getSpanCount());
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            if (LinearLayoutManager.VERTICAL == orientation) {
                drawHorizontalDrawable(c, parent, mHorizontalDrawable);
            } else {
                drawVerticalDrawable(c, parent, mVerticalDrawable);
            }
        }
    }

    /**
     * 绘制Grid列表的水平线、竖线
     */
    private void drawGridLayoutDrawable(Canvas canvas, RecyclerView parent, int spanCount) {

        // The only caller passes a GridLayoutManager, which is a LinearLayoutManager, so firstItem
        // is always read on this path.
        int firstItem = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstItem = layoutManager.findFirstVisibleItemPosition();
        }

        int headerCount = 0;
        int footerCount = 0;
        if (parent.getAdapter() instanceof HeaderAdapter) {
            HeaderAdapter adapter = (HeaderAdapter) parent.getAdapter();
            headerCount = adapter.getHeaderCount();
            footerCount = adapter.getFooterCount();
        }
        // start is the first row index in the row loop and also the first column index in the
        // column loop. So while position 0 is on screen with mDrawCenter set, both the first row
        // and the first column are skipped.
        int start = 0;
        if (mDrawCenter) {
            // 只绘制中间区域且第一项可见时，跳过第一行
            if (firstItem == 0) {
                start = 1;
            }
        }

        // Rows are counted over the visible child views, with the full header and footer counts
        // subtracted whether or not they are on screen. Example: 8 children, 1 header, 0 footers
        // and spanCount 3 leave 7 children, so layoutRows is 3.
        int childCount = parent.getChildCount() - (footerCount + headerCount);
        int layoutRows = (childCount / spanCount);
        if ((childCount % spanCount) != 0) {
            layoutRows += 1;
        }

        // 绘制水平线
        if (mHorizontalDrawable != null) {
            // Horizontal lines span the full RecyclerView width and ignore padding and the
            // mHorizontalPadding values.
            int width = parent.getWidth();

            // 如果不只绘制中间区域则绘制头尾线条
            if (!mDrawCenter) {
                // Fills the top padding strip and the bottom padding strip with the drawable. With
                // zero padding the bounds have no height, so nothing shows.
                int top = parent.getPaddingTop();
                mHorizontalDrawable.setBounds(0, 0, width, top);
                mHorizontalDrawable.draw(canvas);
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int height = bottom + parent.getPaddingBottom();
                mHorizontalDrawable.setBounds(0, bottom, width, height);
                mHorizontalDrawable.draw(canvas);
            }

            // 绘制中间区域布局
            for (int i = start; i < layoutRows; i++) {
                // The child at i * spanCount is taken as the first cell of row i. getChildAt
                // returns null past the last child, and that ends the loop.
                View row = parent.getChildAt(i * spanCount);
                if (row == null) {
                    break;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) row.getLayoutParams();

                // 如果是第一行且需绘制中间线则去除上半部
                if (!mDrawCenter || i != 0) {
                    // This line fills the top gap and ends at the row's top margin edge.
                    // mDrawCenter skips it for row 0, which has no top gap.
                    int top = row.getTop() - params.topMargin - mDividerHeight;
                    int bottom = top + mDividerHeight;
                    mHorizontalDrawable.setBounds(0, top, width, bottom);
                    mHorizontalDrawable.draw(canvas);
                }

                // 如果是最后一行且需绘制中间线则去除行下部分
                if (!mDrawCenter || i != layoutRows - 1) {
                    // This line starts at the row's bottom margin edge and fills the bottom gap.
                    // mDrawCenter skips it for the last counted row.
                    int top = row.getBottom() + params.bottomMargin;
                    int bottom = top + mDividerHeight;
                    mHorizontalDrawable.setBounds(0, top, width, bottom);
                    mHorizontalDrawable.draw(canvas);
                }
            }
        }

        // 绘制垂直线
        if (mVerticalDrawable != null) {
            int height = parent.getHeight();
            // 绘制头尾区域
            if (!mDrawCenter) {
                // Fills the start and end padding strips with the drawable, across the full
                // height.
                int start2 = parent.getPaddingStart();
                mVerticalDrawable.setBounds(0, 0, start2, height);
                mVerticalDrawable.draw(canvas);
                int end = parent.getWidth() - parent.getPaddingEnd();
                int end2 = end + parent.getPaddingEnd();
                mVerticalDrawable.setBounds(end, 0, end2, height);
                mVerticalDrawable.draw(canvas);
            }

            // 绘制中间区域
            for (int i = start; i < spanCount; i++) {
                // The first spanCount visible children give the x positions of the columns.
                View row = parent.getChildAt(i);
                if (row == null) {
                    break;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) row.getLayoutParams();

                // 如果是第一列且需绘制中间线则去除左侧
                if (!mDrawCenter || i != 0) {
                    // Here top and bottom hold the left and right x edges of the line in column
                    // i's left gap.
                    int top = row.getLeft() - params.leftMargin - mDividerWidth;
                    int bottom = top + mDividerWidth;
                    mVerticalDrawable.setBounds(top, 0, bottom, height);
                    mVerticalDrawable.draw(canvas);
                }

                // 只绘制中间区域时，索引等于最后一列序号则不绘制右侧线
                if (!mDrawCenter || i != spanCount - 1) {
                    // This line fills column i's right gap, starting at its right margin edge.
                    int start2 = row.getRight() + params.rightMargin;
                    int end = start2 + mDividerWidth;
                    mVerticalDrawable.setBounds(start2, 0, end, height);
                    mVerticalDrawable.draw(canvas);
                }
            }
        }
    }

    /**
     * Draws one line below each visible item of a vertical list, inside the bottom gap from
     * getItemOffsets. It skips the last adapter item and any position the listener hides.
     */
    private void drawHorizontalDrawable(Canvas canvas, RecyclerView parent, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (mDividerHeight == 0) {
            return;
        }

        // Example: paddingStart 16 and mHorizontalPaddingLeft 8 make the line start at x 24.
        int left = parent.getPaddingStart() + mHorizontalPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingEnd() - mHorizontalPaddingRight;

        // arr[0] is the first child index to draw, and arr[1] is the exclusive end index among the
        // visible children.
        int[] arr = getArr(parent);
        int i = arr[0];
        int childCount = arr[1];

        for (; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int currentPosition = parent.getLayoutManager().getPosition(child);

            // 判断是否为最后一项
            if (currentPosition == parent.getLayoutManager().getItemCount() - 1) {
                // The last adapter item never gets a line, which matches its zero gap. Children
                // after it are not visited.
                break;
            }

            // 判断当前是否需要隐藏
            boolean hide = false;
            // The listener receives the adapter position, as in getItemOffsets.
            if (mOnDividerDecorationListener != null && mOnDividerDecorationListener.onItemLongClick(currentPosition, parent)) {
                hide = true;
            }

            // 设置分隔区域
            if (!hide) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDividerHeight;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Mirrors drawHorizontalDrawable for horizontal lists: one line to the right of each item,
     * inside its right gap, spanning the padded height with no extra insets.
     */
    private void drawVerticalDrawable(Canvas canvas, RecyclerView parent, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (mDividerWidth == 0) {
            return;
        }

        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int[] arr = getArr(parent);
        int i = arr[0];
        int childCount = arr[1];


        for (; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int currentPosition = parent.getLayoutManager().getPosition(child);

            // 判断是否为最后一项
            if (currentPosition == parent.getLayoutManager().getItemCount() - 1) {
                break;
            }

            // 判断当前是否需要隐藏
            boolean hide = false;
            if (mOnDividerDecorationListener != null && mOnDividerDecorationListener.onItemLongClick(currentPosition, parent)) {
                hide = true;
            }

            // 设置分隔区域
            if (!hide) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                int right = left + mDividerWidth;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Computes the child index range that the linear drawers walk. Without a HeaderAdapter the
     * range is every visible child. Example: 10 children, 2 headers, 1 footer, mHasTopLine false
     * and both end positions visible give start 1 and end 10 - 2 - 1 = 7.
     */
    private int[] getArr(RecyclerView parent) {
        int[] result = new int[2];

        int childCount = parent.getChildCount();
        int itemCount = parent.getLayoutManager().getItemCount();
        int firstItem = -1;
        int lastItem = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstItem = layoutManager.findFirstVisibleItemPosition();
            lastItem = layoutManager.findLastVisibleItemPosition();
        }

        int start = 0;
        int headerCount = 0;
        int footerCount = 0;
        if (parent.getAdapter() instanceof HeaderAdapter) {

            HeaderAdapter adapter = (HeaderAdapter) parent.getAdapter();

            headerCount = adapter.getHeaderCount();
            footerCount = adapter.getFooterCount();

            // 不显示顶部线且第一项可见时，从第二个子视图开始并扣除头部数量
            int endOffset = 0;
            // Position 0 must be on screen; only then is the first child the first header.
            if (!mHasTopLine && firstItem == 0) {
                start = 1;
                endOffset = headerCount;
            }

            // 最后一项可见时扣除尾部数量
            if (lastItem == itemCount - 1) {
                // Footers are trimmed only when the last adapter position is visible, because only
                // then are they among the children.
                endOffset += footerCount;
            }
            childCount -= endOffset;
        }


        result[0] = start;
        result[1] = childCount;
        return result;
    }

    public void setDividerWidth(int width) {
        this.mDividerWidth = width;
    }

    public void setDividerHeight(int height) {
        this.mDividerHeight = height;
    }

    public void setShowLastItem(boolean mShowLastItem) {
        this.mShowLastItem = mShowLastItem;
    }

    public void setHorizontalDrawable(Drawable horizontalDrawable) {
        this.mHorizontalDrawable = horizontalDrawable;
    }

    public void setVerticalDrawable(Drawable verticalDrawable) {
        this.mVerticalDrawable = verticalDrawable;
    }
}
