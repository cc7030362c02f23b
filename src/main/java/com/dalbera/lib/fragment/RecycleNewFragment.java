/*
 * Gives a paged list fragment its layout manager: a grid when getSpanCount is positive, otherwise
 * the default vertical linear one, whose layout errors are caught and printed and whose smooth
 * scrolls have a capped duration. It overrides the scroll check so that reaching the last item
 * loads the next page while mNeedFoot is set. It also adds helpers that cast the inherited
 * mLayoutManager to LinearLayoutManager for offset scrolls and animated scrolls.
 */
package com.dalbera.lib.fragment;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.AdItem;
import app.paging.PagedPresenter;

import ui.view.binding.LayoutBinding;

/**
 * 列表 View 和集合 bean 对应
 */
@SuppressWarnings("unchecked")
public abstract class RecycleNewFragment<Presenter extends PagedPresenter, T extends AdItem, VB extends LayoutBinding>
        extends BaseRecycleFragment< Presenter, T, LinearLayoutManager, VB >
{

    public static final String TAG = RecycleNewFragment.class.getSimpleName();

    @Override
    public int getSpanCount()
    {
        return 0;
    }

    @Override
    public int getOrientation()
    {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    public LinearLayoutManager getLayoutManager()
    {
        // The inherited field is typed by the base class's generic parameter, so it is cast before
        // it is returned.
        if ( mLayoutManager != null )
        {
            return (LinearLayoutManager) mLayoutManager;
        }
        if ( getSpanCount() > 0 )
        {
            return new GridLayoutManager( mContext, getSpanCount(), getOrientation(), false )
            {
                @Override
                public void smoothScrollToPosition( RecyclerView recyclerView, RecyclerView
                        .State state,
                        int position )
                {
                    super.smoothScrollToPosition( recyclerView, state, position );
                }
            };
        }
        return new LinearLayoutManager( mContext, getOrientation(), false )
        {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An exception thrown while laying out children is printed instead of passed up,
                // so that layout pass is lost but the list keeps running.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void smoothScrollToPosition( RecyclerView recyclerView, RecyclerView.State
                    state,
                    final int position )
            {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller( mContext )
                {
                    @Override
                    public int calculateTimeForScrolling( int dx )
                    {
                        // Distances above 3000 pixels are timed as 3000, so a 9000-pixel scroll
                        // lasts as long as a 3000-pixel one.
                        final int MAX_FLING_TIME = 3000;
                        return super.calculateTimeForScrolling( dx > MAX_FLING_TIME ? MAX_FLING_TIME : dx );
                    }

                    @Override
                    public PointF computeScrollVectorForPosition( int target )
                    {
                        return ( ( LinearLayoutManager ) mLayoutManager ).computeScrollVectorForPosition( target );
                    }
                };
                linearSmoothScroller.setTargetPosition( position );
                startSmoothScroll( linearSmoothScroller );
            }
        };
    }

    /**
     * 滑动监听
     */
    @Override
    public void onScrolled( final RecyclerView recyclerView, int dx, int dy )
    {
        // With 20 items, position 19 coming fully on screen triggers the next-page request,
        // guarded by onScrollLastPosition.
        if ( mNeedFoot && ( ( LinearLayoutManager ) mLayoutManager )
                .findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1 )
        {
            onScrollLastPosition();
        }
    }

    /**
     * 目标位置和偏移量
     */
    @Override
    public void scrollToPositionWithOffset( int position, int offset )
    {
        ( ( LinearLayoutManager ) mLayoutManager ).scrollToPositionWithOffset( position, offset );
    }

    public void setSelect(int position)
    {
        // Does nothing before a layout manager exists; otherwise it smooth-scrolls to the
        // position, passing a new empty RecyclerView.State.
        if ( mLayoutManager != null )
        {
            ( ( LinearLayoutManager ) mLayoutManager ).smoothScrollToPosition( mCustomRecyclerView,
                    new RecyclerView.State(), position );
        }
    }

}
