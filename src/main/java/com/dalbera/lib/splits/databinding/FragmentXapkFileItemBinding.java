/*
 * Holds the views of one row of the XAPK file list: getLayoutId names fragment_xapk_file_item, and
 * onBind fills the seven fields from the inflated root by their ids.
 */
package com.dalbera.lib.splits.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_xapk_file_item: icon, name, version, type, size, install and more.
 */
public class FragmentXapkFileItemBinding extends LayoutBinding {
    public ImageView icon;
    public TextView name;
    public TextView version;
    public TextView type;
    public TextView size;
    public TextView install;
    public ImageView more;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xapk_file_item;
    }

    @Override
    public void onBind(View root) {
        // Each field stays null until onBind runs, and stays null afterwards if the layout lacks
        // that id, because findViewById then returns null.
        icon = root.findViewById(R.id.fragment_xapk_file_item_icon);
        name = root.findViewById(R.id.fragment_xapk_file_item_name);
        version = root.findViewById(R.id.fragment_xapk_file_item_version);
        type = root.findViewById(R.id.fragment_xapk_file_item_type);
        size = root.findViewById(R.id.fragment_xapk_file_item_size);
        install = root.findViewById(R.id.fragment_xapk_file_item_install);
        more = root.findViewById(R.id.fragment_xapk_file_item_more);
    }
}
