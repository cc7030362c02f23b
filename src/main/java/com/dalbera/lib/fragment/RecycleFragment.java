/*
 * Shows a paged list: a paged presenter fetches pages, the request callbacks add each page to
 * mBeans, and the adapter displays that same list. buildParam creates the adapter by reflection,
 * and initView binds it with a layout manager and a scroll listener. Scrolling to the last item,
 * or tapping the footer, asks the presenter for the next page. mGetNextData stays true from that
 * request until onRequestFinish, so only one next-page load runs at a time, and mNeedFoot follows
 * the presenter's hasNextPage after each success.
 */
package com.dalbera.lib.fragment;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;
import com.dalbera.lib.widget.recycler.BottomLoadingView;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.bean.ResultBean;
import common.base.core.listener.OnItemClickListener;
import app.common.base.view.DataListView;
import app.paging.PagedPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class RecycleFragment<Presenter extends PagedPresenter, T, A extends BaseViewAdapter<T>>
        extends MenuFragment<Presenter> implements DataListView<T>, OnItemClickListener<T>
{
    public CustomRecyclerView mCustomRecyclerView = null;

    /**
     * Handed to the adapter through setBeans in initView, so changes made here show up after a
     * notify call.
     */
    public List<T> mBeans = new ArrayList<>();

    public A mAdapter = null;

    public LinearLayoutManager mLayoutManager = null;

    public boolean mSmoothScroll = false;

    /**
     * Set after each successful load to whether the presenter has a next page; loading at the end
     * of the scroll only happens while it is true.
     */
    public boolean mNeedFoot = false;

    public String mOrdering = "";

    /**
     * True while a next-page request runs; set in onScrollLastPosition, cleared in
     * onRequestFinish, and read by the callbacks to tell paging apart from a first load.
     */
    public boolean mGetNextData = false;

    public BottomLoadingView mFooterView = null;

    public OnItemClickListener< T > mItemClickListener = null;

    @Override
    public int getLoadingViewId()
    {
        return R.id.layout_recycleview;
    }

    @Override
    public boolean hasLoadingView()
    {
        return true;
    }

    @Override
    public int getResLayoutId()
    {
        // Asking for the layout also turns on refresh in the presenter when a subclass supplies a
        // swipe-refresh layout id, and the pull layout is chosen in that case.
        if ( getSwipeRefreshLayoutId() > 0 )
        {
            mIPresenterImp.setRefreshEnabled( true );
        }
        return getSwipeRefreshLayoutId() > 0 ? R.layout.layout_recycleview_pull : R.layout
                .layout_recycleview;
    }

    public int getRecycleViewId()
    {
        return R.id.layout_recycleview;
    }

    @Override
    public void buildParam( Class clazz ) throws Exception
    {
        // Adapter classes are created with newInstance, so they need an accessible no-argument
        // constructor; item clicks reach this fragment only when onItemClickable returns true. Any
        // other class is passed to the parent.
        if ( BaseViewAdapter.class.isAssignableFrom( clazz ) )
        {
            mAdapter = ( A ) clazz.newInstance();
            if ( onItemClickable() )
            {
                mAdapter.setOnItemClickListener( this );
            }
        }
        else
        {
            super.buildParam( clazz );
        }
    }

    /**
     * Hook that initView runs before binding the adapter; empty here.
     */
    public void checkAdapter()
    {

    }

    /**
     * Animated scroll to the top, while scrollToTop jumps there without animation.
     */
    public void gotoTop()
    {
        if ( mCustomRecyclerView != null )
        {
            mCustomRecyclerView.smoothScrollToPosition( 0 );
        }
    }

    @Override
    public List<T> getBeanList()
    {
        return mBeans;
    }

    public int getOrientation()
    {
        return LinearLayoutManager.VERTICAL;
    }

    public int getSpanCount()
    {
        return 0;
    }

    /**
     * Returns the stored manager once initView has set it; otherwise builds a grid when
     * getSpanCount is positive, else a linear manager with custom smooth scrolling.
     */
    public LinearLayoutManager getLayoutManager()
    {
        if ( mLayoutManager != null )
        {
            return mLayoutManager;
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
            public void smoothScrollToPosition( RecyclerView recyclerView, RecyclerView.State
                    state,
                    final int position )
            {
                // Smooth scrolls use a scroller with a capped duration: a distance over 3000
                // pixels is timed as 3000, so a 9000-pixel jump takes as long as a 3000-pixel one.
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller( mContext )
                {
                    @Override
                    public int calculateTimeForScrolling( int dx )
                    {
                        final int MAX_FLING_TIME = 3000;
                        return super.calculateTimeForScrolling( dx > MAX_FLING_TIME ? MAX_FLING_TIME : dx );
                    }

                    @Override
                    public PointF computeScrollVectorForPosition( int target )
                    {
                        // The direction comes from mLayoutManager, the field that initView sets to
                        // this same manager.
                        return mLayoutManager.computeScrollVectorForPosition( target );
                    }
                };
                linearSmoothScroller.setTargetPosition( position );
                startSmoothScroll( linearSmoothScroller );
            }
        };
    }

    @Override
    public void initView( View view, LayoutInflater inflater )
    {
        super.initView( view, inflater );
        mCustomRecyclerView = ( CustomRecyclerView ) view.findViewById( getRecycleViewId() );
        // checkAdapter runs before binding, so a subclass can create or replace mAdapter there; if
        // it stays null, the list is given a null adapter.
        checkAdapter();
        if ( mAdapter != null )
        {
            mAdapter.setBeans( mBeans );
        }
        // The manager is created and set before the adapter and scroll listener, so layout and
        // end-of-list checks use it.
        mLayoutManager = getLayoutManager();
        mLayoutManager.setSmoothScrollbarEnabled( mSmoothScroll );
        mCustomRecyclerView.setLayoutManager( mLayoutManager );
        mCustomRecyclerView.setAdapter( mAdapter );
        mCustomRecyclerView.addOnScrollListener( mOnScrollListener );
    }

    public void onScrolled( final RecyclerView recyclerView, int dx, int dy )
    {
        // Fires when the last fully visible position equals the adapter's last index (for example,
        // position 29 of 30 items), and only while more pages exist.
        if ( mNeedFoot && ( ( LinearLayoutManager ) mLayoutManager )
                .findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1 )
        {
            onScrollLastPosition();
        }
    }

    public void onScrollLastPosition()
    {
        // Scroll events keep arriving while the list sits at the end; this flag stops them from
        // starting repeated loads until onRequestFinish clears it.
        if ( !mGetNextData )
        {
            mGetNextData = true;
            getNextData();
        }
    }

    public void getNextData()
    {
        if ( mFooterView != null )
        {
            // Clears any failure state on the footer before a new attempt.
            mFooterView.setShowLoadFail( false );
        }
        mIPresenterImp.loadNextPage();
    }

    public void showFooterView( boolean load )
    {
    }

    public void hideFooterView()
    {
        if ( mFooterView != null )
        {
            mFooterView.setVisibility( View.GONE );
        }
    }

    public void addOrShowFooterView()
    {
        if ( mFooterView == null )
        {
            // The footer is inflated and attached once, and later calls only make it visible
            // again; tapping it retries the next page through the same guard as scrolling.
            mFooterView = ( BottomLoadingView ) mInflater.inflate( R.layout.layout_bottom_view,
                    null );
            mFooterView.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    onScrollLastPosition();
                }
            } );
            mCustomRecyclerView.addFooterView( mFooterView );
        }
        else
        {
            mFooterView.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void onRequestStart()
    {
        // The footer loading state applies only to pages after the first that are loaded by
        // paging, not by refresh.
        if ( !mIPresenterImp.isRefresh() && mIPresenterImp.getCurrentPage() > 1 )
        {
            showFooterView( true );
        }
    }

    @Override
    public void onRequestSuccess( ResultBean< ArrayDataBean< T > > response , boolean cache)
    {
        // A refresh, or page 1 loaded while no paging runs, replaces the list: the header hook
        // sees the new items first, then the old beans are dropped.
        if ( mIPresenterImp.isRefresh() || ( mIPresenterImp.getCurrentPage() == 1 && !mGetNextData ) )
        {
            execHeaderView( response.data.list );
            mBeans.clear();
        }
        int oldSize = mBeans.size();
        mBeans.addAll( response.data.list );
        if ( mIPresenterImp.isRefresh() || ( mIPresenterImp.getCurrentPage() == 1 && !mGetNextData ) )
        {
            if ( mAdapter != null )
            {
                mAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            // An appended page notifies the range of new items, starting at the old size. For
            // example, with 20 old beans and 10 new ones it notifies positions 20 to 29.
            if ( mAdapter != null )
            {
                mAdapter.notifyItemRangeInserted( oldSize, response.data.list.size() );
            }
        }
        mNeedFoot = mIPresenterImp.hasNextPage();
        // Shows the empty layout with getNoDataString when nothing is loaded; otherwise it hides
        // the loading layout.
        showNoDataOrHide();
        // hasNextPage is stored in mNeedFoot and tested in the same expression, which decides
        // whether the footer is shown or hidden.
        if ( mNeedFoot = mIPresenterImp.hasNextPage() )
        {
            addOrShowFooterView();
        }
        else
        {
            hideFooterView();
        }
    }

    public void showNoDataOrHide()
    {
        if ( mBeans.isEmpty() )
        {
            showNoData( getNoDataString() );
        }
        else
        {
            hideLoadingLayout();
        }
    }

    public void execHeaderView( List< T > beans )
    {
    }

    @Override
    public void onRequestFail( ResultBean< ArrayDataBean< T > > response )
    {
        // Only a failed first load shows the failure layout; failed refreshes and failed next
        // pages keep the current list.
        if ( !mIPresenterImp.isRefresh() && mIPresenterImp.getCurrentPage() == 1 && !mGetNextData )
        {
            showLoadFail();
        }
    }

    @Override
    public void onRequestFinish( ResultBean< ArrayDataBean< T > > response )
    {
        // Ends the pull-refresh spinner and releases the paging guard, so the next scroll to the
        // end can load again.
        if ( mRefreshLayout != null )
        {
            mRefreshLayout.setRefreshing( false );
        }
        mGetNextData = false;
    }

    public void notifyItemChanged( int position )
    {
        // Only positions above 0 are passed on; position 0 is not notified here.
        if ( position > 0 )
        {
            mAdapter.notifyItemChanged( position );
        }
    }

    @Override
    public void notifyDataSetChanged()
    {
        mAdapter.notifyDataSetChanged();
    }

    public String getNoDataString()
    {
        return "";
    }

    public void setDividerHeight( float dividerPx )
    {
        if ( mCustomRecyclerView != null )
        {
            mCustomRecyclerView.setDividerHeight( dividerPx );
        }
    }

    public void setSmoothScroll( boolean smoothScroll )
    {
        mSmoothScroll = smoothScroll;
    }

    public void setLargeDivider()
    {
        mCustomRecyclerView.setDividerHeightPx( LibApplication.instance.getResources().getDimensionPixelSize( R.dimen.common_line_large ) );
    }

    @Override
    public void scrollToTop()
    {
        mCustomRecyclerView.scrollToPosition( 0 );
    }

    @Override
    public boolean onBackPressed()
    {
        // The adapter gets the back press first; if it handles it, the fragment does not.
        if ( mAdapter != null && mAdapter.onBackPressed() )
        {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if ( mAdapter != null )
        {
            // The adapter is released after the parent's teardown has run.
            mAdapter.releaseAdapter();
        }
    }

    @Override
    public void onItemClick( View view, int position, T entity )
    {
        // Item clicks from the adapter are passed on to the listener set by
        // setOnItemClickListener, if one is set.
        if ( mItemClickListener != null )
        {
            mItemClickListener.onItemClick( view, position, entity );
        }
    }

    public boolean onItemClickable()
    {
        return false;
    }

    public void setOnItemClickListener( OnItemClickListener< T > listener )
    {
        mItemClickListener = listener;
    }

    public void setOrdering( String ordering )
    {
        mOrdering = ordering;
    }

    /**
     * Created as a field initializer, so it exists before initView registers it; it forwards each
     * scroll to the fragment's onScrolled, which subclasses can override.
     */
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged( RecyclerView recyclerView, int newState )
        {
            super.onScrollStateChanged( recyclerView, newState );
        }

        @Override
        public void onScrolled( RecyclerView recyclerView, int dx, int dy )
        {
            super.onScrolled( recyclerView, dx, dy );
            RecycleFragment.this.onScrolled( recyclerView, dx, dy );
        }
    };

    public void setVerticalDrawable( Drawable drawable )
    {
        if ( mCustomRecyclerView != null )
        {
            mCustomRecyclerView.setVerticalDrawable( drawable );
        }
    }

    public void setHorizontalDrawable( Drawable drawable )
    {
        if ( mCustomRecyclerView != null )
        {
            mCustomRecyclerView.setHorizontalDrawable( drawable );
        }
    }

    public void scrollToPositionWithOffset( int position, int offset )
    {
        // Requires initView to have set mLayoutManager first.
        mLayoutManager.scrollToPositionWithOffset( position, offset );
    }


}
