/*
 * Adapter for downloaded-archive rows that builds ArchiveUserDownItemHolder views from its item
 * layout and sets itself as each holder's action listener.
 */
package com.dalbera.archive.tk.adapter.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import com.dalbera.archive.adapter.BaseArchiveAdapter;
import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.lib.widget.recycler.BaseHolder;

public class ArchiveUserDownAdapter extends BaseArchiveAdapter {
    @Override
    public BaseHolder<ArchiveBean> getBaseHolder(View view, int viewType) {
        ArchiveBaseItemHolder holder = new ArchiveUserDownItemHolder(view, this);
        // The adapter, whose own action listener the fragment sets in initView, becomes the target
        // of this holder's row actions.
        holder.setOnFragmentArchiveActionListener(this);
        return holder;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.tk_archive_user_down_item_layout;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
