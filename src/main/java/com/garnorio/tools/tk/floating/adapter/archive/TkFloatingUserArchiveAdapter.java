/*
 * Builds a RecyclerView list with two kinds of row. View type 1 inflates the shared floating
 * bottom layout and gets a FloatingBottomHolder. Every other type inflates a user-upload archive
 * row and gets a TkFloatingUserArchiveItemHolder. The adapter is itself the ArchiveActionListener
 * given to each archive row, and each listener method it implements passes the call on to
 * mOnArchiveActionListener, which is set through setOnFragmentArchiveActionListener. While that
 * listener is null, the boolean queries return false and the action calls do nothing, so it must
 * be attached before rows are bound or clicked for anything to happen.
 */
package com.garnorio.tools.tk.floating.adapter.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.floating.FloatingBottomHolder;
import com.dalbera.archive.floating.GamePluginFloatingAdapter;
import net.playmods.R;
import com.dalbera.lib.widget.recycler.BaseHolder;

import shared.core.archive.listener.action.ArchiveActionListener;

/**
 * Floating list of user uploaded archives; archive actions are forwarded to the attached listener.
 */
public class TkFloatingUserArchiveAdapter extends GamePluginFloatingAdapter implements ArchiveActionListener {

    /**
     * Outer listener that receives every relayed archive call. It may be null, and each relay
     * method checks for that before calling it.
     */
    public ArchiveActionListener mOnArchiveActionListener;

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Type 1 selects the bottom row layout. Any other value, including 0 or a negative type,
        // falls through to the archive item layout.
        int layoutId;
        switch (viewType) {
            case 1:
                layoutId = R.layout.game_plugin_floating_bottom;
                break;
            default:
                layoutId = R.layout.tk_floating_main_tab_archive_user_upload_layout_item;
                break;
        }
        return layoutId;
    }

    @Override
    public BaseHolder getBaseHolder(View itemView, int viewType) {
        switch (viewType) {
            case 1:
                // The bottom holder receives whatever bottom click listener the base adapter holds
                // at the moment this holder is created.
                FloatingBottomHolder bottomHolder = new FloatingBottomHolder(itemView, this);
                bottomHolder.setOnBottomClickListener(mOnBottomClickListener);
                return bottomHolder;
            default:
                ArchiveBaseItemHolder holder = new TkFloatingUserArchiveItemHolder(itemView, this);
                // Row actions go to this adapter rather than straight to the outer listener.
                // Because the field is read on each call, a listener set or swapped after rows
                // exist still receives later clicks.
                holder.setOnFragmentArchiveActionListener(this);
                return holder;
        }
    }

    @Override
    public boolean isDownloadPage() {
       // The short-circuit keeps a null listener from being dereferenced. With no listener, the
       // list reports that it is not a download page.
       return mOnArchiveActionListener != null && mOnArchiveActionListener.isDownloadPage();
    }

    @Override
    public boolean isShare() {
      return mOnArchiveActionListener != null && mOnArchiveActionListener.isShare();
    }

    @Override
    public boolean isPraise(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isPraise(archiveBean);
        }
        return false;
    }

    /**
     * Can be called at any time, and the next relayed call uses the new value. Passing null turns
     * every relay into a no-op or a false answer.
     */
    public void setOnFragmentArchiveActionListener(ArchiveActionListener listener) {
        mOnArchiveActionListener = listener;
    }

    @Override
    public boolean isDataEmpty() {
        // With no listener this reports false, meaning not empty, even when no rows are loaded.
        return mOnArchiveActionListener != null && mOnArchiveActionListener.isDataEmpty();
    }

    @Override
    public void onReload() {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.onReload();
        }
    }

    @Override
    public void setHolder(ArchiveBean archiveBean, ArchiveBaseItemHolder holder) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.setHolder(archiveBean, holder);
        }
    }

    @Override
    public void delArchive(ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.delArchive(archiveBean);
        }
    }

    @Override
    public void onPraiseClick(ArchiveBean data) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.onPraiseClick(data);
        }
    }

    @Override
    public void gotoDownload(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoDownload(context, archiveBean);
        }
    }

    @Override
    public void praiseArchive(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.praiseArchive(archiveBean);
        }
    }

    @Override
    public boolean isShowRw() {
        return mOnArchiveActionListener != null && mOnArchiveActionListener.isShowRw();
    }

    @Override
    public void clickHotMore() {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.clickHotMore();
        }
    }

    @Override
    public void shareArchive(Context context, ArchiveBean bean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.shareArchive(context, bean);
        }
    }

    /**
     * Like the other relays that declare NoSuchMethodException, this does nothing and throws
     * nothing while the listener is null.
     */
    @Override
    public void gotoUpload(Context context) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoUpload(context);
        }
    }

    @Override
    public void gotoUse(Context context, ArchiveBean bean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoUse(context, bean);
        }
    }
}
