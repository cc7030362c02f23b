/*
 * Wraps a content adapter and adds at most one header view before its items and one footer view
 * after them. Positions map to content by subtracting the header count, and content view types are
 * shifted up by 2 so they stay clear of the footer (0) and header (1) types. The content adapter's
 * change notifications are relayed to this adapter's observers with the same position shift.
 * setContext must run before any header, footer or fallback holder is created, and the content
 * adapter must be set before the first observer registers.
 */
package com.dalbera.lib.widget.recycler.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;

public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Content view types arrive as the content adapter's type plus 2, so content type 0 becomes
     * TYPE_CONTENT.
     */
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;

    /**
     * A non-null layout makes its slot exist, giving a count of 1; null gives 0.
     */
    public HeaderLayout mHeaderLayout;
    public FooterLayout mFooterLayout;

    public RecyclerView.Adapter mAdapter;
    public Context mContext;
    public LayoutInflater mLayoutInflater;

    /**
     * 1 selects layout_recycle_header/footer inflated against the parent; any other value selects
     * the _horizontal layouts inflated with no parent.
     */
    public int orientation;


    private int getAdapterCount() {
        if (mAdapter != null) {
            return mAdapter.getItemCount();
        }
        return 0;
    }

    public int getFooterCount() {
        if (mFooterLayout != null)
            return 1;
        return 0;
    }

    public int getHeaderCount() {
        if (mHeaderLayout != null)
            return 1;
        return 0;
    }

    @Override
    public int getItemCount() {
        // With a header, 5 content items and a footer this gives 7.
        return getHeaderCount() + getAdapterCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 5 content items, position 0 is the header, 1..5 are content items
        // 0..4, and 6 is the footer.
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= getHeaderCount() + getAdapterCount()) {
            return TYPE_FOOTER;
        } else {
            // Content view types are shifted past the header and footer types
            return mAdapter.getItemViewType(position - getHeaderCount()) + 2;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    public boolean isBottomView(int position) {
        return getFooterCount() != 0 && position >= getHeaderCount() + getAdapterCount();
    }

    public boolean isHeaderView(int position) {
        return getHeaderCount() != 0 && position < getHeaderCount();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Undoes the header shift; only used for content rows.
        int childPosition = position - getHeaderCount();
        switch (type) {
            // Header and footer rows need no binding, since their views are placed in the
            // container when the holder is created.
            case TYPE_FOOTER:
            case TYPE_HEADER:
                break;
            default:
                if (TYPE_CONTENT<=type&&null != mAdapter) {
                    mAdapter.onBindViewHolder(holder, childPosition);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = null;
        switch (viewType) {
            case TYPE_FOOTER:
                if (1 == orientation) {
                    // A new container is inflated for each holder. The shared footer view is
                    // detached from its previous container first, because a view can have only one
                    // parent.
                    linearLayout = (FooterLayout) mLayoutInflater.inflate(R.layout.layout_recycle_footer, parent, false);
                } else {
                    linearLayout = (FooterLayout) mLayoutInflater.inflate(R.layout.layout_recycle_footer_horizontal, null);
                }
                if (mFooterLayout.getParent() != null) {
                    ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
                }
                linearLayout.addView(mFooterLayout);
                return new HeaderHolder(linearLayout,this);
            case TYPE_HEADER:
                if (1 == orientation) {
                    linearLayout = (HeaderLayout) mLayoutInflater.inflate(R.layout.layout_recycle_header, parent, false);
                } else {
                    linearLayout = (HeaderLayout) mLayoutInflater.inflate(R.layout.layout_recycle_header_horizontal, null);
                }
                if (mHeaderLayout.getParent() != null) {
                    ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
                }
                linearLayout.addView(mHeaderLayout);
                return new HeaderHolder(linearLayout,this);
            default:
                if (null != mAdapter) {
                    // Subtracting 2 restores the content adapter's own view type.
                    return mAdapter.onCreateViewHolder(parent, viewType - 2);
                }
                // With no content adapter, a bare View in a HeaderHolder fills the row; this needs
                // mContext from setContext.
                return new HeaderHolder(new View(mContext),this);
        }

    }


    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // The content adapter's notify calls come through mContentObserver, which passes them on
        // to this adapter's observers with the header offset added. It is hooked once, with the
        // first observer, on the adapter set at that time.
        if (null != mAdapter && !hasObservers()) {
            mAdapter.registerAdapterDataObserver(mContentObserver);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Once the last observer is gone, the relay on the content adapter is removed as well.
        super.unregisterAdapterDataObserver(observer);
        if (null != mAdapter && !hasObservers()) {
            mAdapter.unregisterAdapterDataObserver(mContentObserver);
        }
    }

    private final RecyclerView.AdapterDataObserver mContentObserver = new ContentObserver();

    /**
     * Content position 0 is position getHeaderCount() in this adapter.
     */
    private class ContentObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // A full data change is passed on unchanged, since it carries no positions.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only the start positions are shifted, and a single item is moved, since itemCount is
            // not passed on.
            notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
        }
    }

    public void setContentAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    public void setFooterLayout(FooterLayout footerLayout) {
        mFooterLayout = footerLayout;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Also creates the inflater that onCreateViewHolder uses for header and footer containers.
     */
    public void setContext(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setHeaderLayout(HeaderLayout headerLayout) {
        mHeaderLayout = headerLayout;
    }
}
