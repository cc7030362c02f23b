/*
 * List row for an archive the user uploaded, binding title, category, time, a share control and an
 * image action button. The constructor binds the views and wires both controls; refreshDown sets
 * whether sharing is still offered, and setBtnView swaps the action icon. A share click reads the
 * holder's current item mT, so it acts on whatever bean is bound at the moment of the click.
 */
package com.dalbera.archive.tk.adapter.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;

import ui.tk.binding.ArchiveUserUploadItemBinding;

public class ArchiveUserUploadItemHolder extends ArchiveBaseItemHolder
{
    public ArchiveUserUploadItemBinding mViewBinding;

    public ArchiveUserUploadItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        mViewBinding = new ArchiveUserUploadItemBinding();
        // The listeners below read shareView and actionBtnView from the binding, so bind has to
        // run first.
        mViewBinding.bind(view);

        mViewBinding.shareView.setOnClickListener(new ShareClickListener(this));
        setBtnClick(mViewBinding.actionBtnView);
    }

    public static class ShareClickListener implements View.OnClickListener {
        private final ArchiveUserUploadItemHolder holder;

        public ShareClickListener(ArchiveUserUploadItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // A click before any item is bound does nothing; otherwise mT is cast to ArchiveBean,
            // and the checked NoSuchMethodException is rethrown unchecked.
            if (holder.mT == null) return;
            try {
                holder.shareArchive(holder.getContext(), (ArchiveBean) holder.mT);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public TextView getTitleView() {
        return mViewBinding.titleView;
    }

    @Override
    public TextView getCategoryView() {
        return mViewBinding.categoryView;
    }

    @Override
    public TextView getTimeView() {
        return mViewBinding.timeView;
    }

    @Override
    public TextView getBtnView() {
        return null;
    }

    @Override
    public void refreshDown() {
        super.refreshDown();

        if (mT == null) return;

        // Once the archive is shared to the user, the share view shows as selected and stops
        // taking clicks, which blocks a second share from this row.
        boolean isShareUser = ((ArchiveBean) mT).isShareToUser();
        mViewBinding.shareView.setSelected(isShareUser);
        mViewBinding.shareView.setClickable(!isShareUser);
    }

    @Override
    public void setBtnView(boolean isDown) {
        if (isDown) {
            // isDown true shows the archive-use icon and false the download icon; no other state
            // is drawn.
            mViewBinding.actionBtnView.setImageResource(R.drawable.icon_tk_archive_use);
        } else {
            mViewBinding.actionBtnView.setImageResource(R.drawable.icon_tk_btn_down);
        }
    }

    @Override
    public boolean isTk() {
        return true;
    }

    @Override
    public boolean isShowRw() {
        return true;
    }
}
