/*
 * Snaps a horizontally scrolling GridLayoutManager list so that a column of items lines up with
 * the list's start edge after the user scrolls. onScrolled watches drags: it records the scroll
 * direction, with the sign flipped for right-to-left layouts, and arms mSateIdleRun. A drag that
 * simply stops then reaches onScrollStateChanged as idle, which snaps through
 * checkScrollStateIdle. A fling first shows up as a settling frame in onScrolled, which stops it
 * at once and snaps one column in its direction through checkScrollStateSettling. mSelfSnap marks
 * the scroll this class starts, so the settling frames of that scroll are not taken for a new
 * fling.
 */
package com.dalbera.lib.widget.recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;

import app.crypto.Logger;

public class ScrollEventAdapter extends RecyclerView.OnScrollListener {
    public static final String TAG = ScrollEventAdapter.class.getSimpleName();
    /**
     * Set when a drag is seen and cleared on settling, so an idle state triggers a snap only when
     * the drag ended without a fling.
     */
    public boolean mSateIdleRun = false;

    public int mLastPos = -1;
    public ObjectAnimator mObjectAnimator;
    /**
     * Direction of the last drag, with the right-to-left flip already applied, so a positive value
     * means moving toward later items; it is zeroed when a fling is cut.
     */
    public int dx;
    public boolean isAnimationFinish;
    /**
     * Read once at construction from LibApplication.instance, so a later change of layout
     * direction is not picked up.
     */
    public boolean isRtl;
    /**
     * Last state passed to onScrollStateChanged.
     */
    public int curState;
    /**
     * True while a scroll started by this class is running, so its settling is not cut.
     */
    private boolean mSelfSnap;

    public ScrollEventAdapter() {
        isRtl = LibApplication.instance.isRtl();
    }

    /**
     * Runs on idle after a plain drag and does nothing when the first visible item is already
     * fully visible, since the list is then aligned. A forward drag targets the item one column
     * on, currentIndex + spanCount kept within 0..itemCount-1 (6 + 3 with 8 items gives 7). A
     * backward drag targets the partly hidden first item.
     */
    private void checkScrollStateIdle(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        //目标tiem
        int targetIndex;
        View targetView;
        Rect rect = new Rect();
        Rect itemRect = new Rect();

        int currentIndex = layoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (currentIndex == firstCompletelyVisibleItemPosition) {
            return;
        }
        int spanCount = layoutManager.getSpanCount();

        layoutManager.setSmoothScrollbarEnabled(true);
        if (dx > 0) {
            targetIndex = Math.min(currentIndex + spanCount, layoutManager.getItemCount() - 1);
            targetIndex = Math.max(targetIndex, 0);
        } else {
            targetIndex = Math.max(currentIndex, 0);
        }

        targetView = layoutManager.findViewByPosition(targetIndex);
        if (targetView == null) {
            return;
        }
        recyclerView.getGlobalVisibleRect(rect);
        targetView.getGlobalVisibleRect(itemRect);

        // Snap to whichever item edge is nearer, depending on how much of the item is visible
        int up = 0;
        if (dx > 0) {
            // Forward: if more than half of the next column shows, scrolling by its left offset
            // brings it to the start; if half or less shows, subtracting one width aligns the
            // column before it instead.
            if (itemRect.width() <= targetView.getWidth() / 2) {
                up = itemRect.left - rect.left - recyclerView.getPaddingStart() - targetView.getWidth();
            } else {
                up = itemRect.left - rect.left - recyclerView.getPaddingStart();
            }
        } else {
            // With padding 0, list left 0 and items 200 wide: a first item with its right edge at
            // 50 (half or less visible) scrolls by 50 and goes off; at 150 it scrolls by 150 - 200
            // = -50 and comes fully back.
            if (itemRect.width() <= targetView.getWidth() / 2) {
                up = itemRect.right - rect.left - recyclerView.getPaddingStart();
            } else {
                up = itemRect.right - rect.left - recyclerView.getPaddingStart() - targetView.getWidth();
            }
        }
        // Set before scrolling so onScrolled skips the settling frames of this smooth scroll.
        mSelfSnap = true;
        recyclerView.smoothScrollBy(up, 0);
    }

    /**
     * Runs on the first settling frame of a fling, after the fling was stopped, with dx giving the
     * fling direction. It picks the same target as checkScrollStateIdle and moves focus to it, but
     * it snaps in the fling direction whatever share of the target is visible.
     */
    private void checkScrollStateSettling(RecyclerView recyclerView, int dx) {
        Logger.debug(TAG, "checkScrollStateSettling", "isAnimationFinish", isAnimationFinish, "dx", dx);
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        //目标tiem
        int targetIndex;
        View targetView;


        int currentIndex = layoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (currentIndex == firstCompletelyVisibleItemPosition) {
            return;
        }
        int spanCount = layoutManager.getSpanCount();
        layoutManager.setSmoothScrollbarEnabled(true);

        if (dx > 0) {
            targetIndex = Math.min(currentIndex + spanCount, layoutManager.getItemCount() - 1);
            targetIndex = Math.max(targetIndex, 0);
        } else {
            targetIndex = Math.max(currentIndex, 0);
        }
        targetView = layoutManager.findViewByPosition(targetIndex);
        if (targetView == null) {
            return;
        }
        targetView.requestFocus();

        Rect rect = new Rect();
        Rect itemRect = new Rect();
        recyclerView.getGlobalVisibleRect(rect);
        targetView.getGlobalVisibleRect(itemRect);

        mSelfSnap = true;
        // Forward scrolls by the target's left offset so it starts the list; backward scrolls back
        // by the hidden part, so width 200 with 50 visible gives -150 and shows the first item
        // fully.
        recyclerView.smoothScrollBy(dx > 0 ? itemRect.left - rect.left - recyclerView.getPaddingStart() : -targetView.getWidth() + itemRect.width(), 0);
    }

    private void startAnimation(GridLayoutManager layoutManager, int position, int startOffset) {
        Logger.debug(TAG, "startAnimation", position, startOffset);
        if (mObjectAnimator != null) mObjectAnimator.cancel();
        mObjectAnimator = new ObjectAnimator();
        mObjectAnimator.setIntValues(startOffset, 0);
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimationFinish = true;
                layoutManager.scrollToPositionWithOffset(position, 0);
                Logger.debug(TAG, "onAnimationEnd", position);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimationFinish = true;
                layoutManager.scrollToPositionWithOffset(position, 0);
                Logger.debug(TAG, "onAnimationEnd", position);
            }
        });
        mObjectAnimator.setDuration(250);
        mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                Object value = va.getAnimatedValue();
                if (value == null) return;
                try {
                    int offset = Integer.parseInt(value.toString());
                    layoutManager.scrollToPositionWithOffset(position, offset);
                } catch (Exception e) {
                }
            }
        });
        mObjectAnimator.start();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Logger.debug(TAG, "onScrollStateChanged", newState, mSateIdleRun, dx);
        curState = newState;
        // Any state other than settling ends this class's own snap, so the next fling is
        // intercepted again.
        if (RecyclerView.SCROLL_STATE_SETTLING != newState) mSelfSnap = false;
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
            // Idle after a fling or after a snap is ignored, because settling cleared the flag.
            if (!mSateIdleRun) return;
            mSateIdleRun = false;
            recyclerView.stopScroll();
            checkScrollStateIdle(recyclerView);
        } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
            mSateIdleRun = true;
        } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
            mSateIdleRun = false;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int state = recyclerView.getScrollState();
        Logger.debug(TAG, "onScrolled", state, mSateIdleRun, dx);
        // Frames under any other layout manager are ignored.
        if (layoutManager instanceof GridLayoutManager) {
            // Settling that this class did not start is a user fling: it is stopped and replaced
            // by a one-column snap.
            if (RecyclerView.SCROLL_STATE_SETTLING == state && !mSelfSnap) {
                dx = isRtl ? -dx : dx;
                mSateIdleRun = false;
                recyclerView.stopScroll();
                // The field is cleared here, while the local dx, flipped for right-to-left,
                // carries the fling direction.
                this.dx = 0;
                checkScrollStateSettling(recyclerView, dx);
            } else if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
                mLastPos = -1;
                isAnimationFinish = true;
                this.dx = isRtl ? -dx : dx;
                mSateIdleRun = true;
            }
        }
    }

}
