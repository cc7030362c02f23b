/*
 * Adapter for uploaded-archive rows that builds ArchiveUserUploadItemHolder views from its user
 * item layout and sets itself as each holder's action listener. It matches ArchiveUserDownAdapter
 * apart from the holder class and layout.
 */
package com.dalbera.archive.tk.adapter.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import com.dalbera.archive.adapter.BaseArchiveAdapter;
import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.lib.widget.recycler.BaseHolder;

public class ArchiveUserUploadAdapter extends BaseArchiveAdapter {
    @Override
    public BaseHolder<ArchiveBean> getBaseHolder(View view, int viewType) {
        ArchiveBaseItemHolder holder = new ArchiveUserUploadItemHolder(view, this);
        holder.setOnFragmentArchiveActionListener(this);
        return holder;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.tk_archive_user_item_layout;
    }
}
