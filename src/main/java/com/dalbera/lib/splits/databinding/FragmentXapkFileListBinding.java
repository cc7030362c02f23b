/*
 * Holds the storage permission panel of the XAPK file list page: getLayoutId names
 * fragment_xapk_file_list, and onBind looks up the panel, its tip and its two buttons from the
 * inflated root.
 */
package com.dalbera.lib.splits.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_xapk_file_list: the file list (layout_recycleview) and the storage permission
 * panel (permissionLayout with its tip, check and settings buttons).
 */
public class FragmentXapkFileListBinding extends LayoutBinding {
    public LinearLayout permissionLayout;
    public TextView permissionTip;
    public Button permissionCheck;
    public Button permissionSettings;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xapk_file_list;
    }

    @Override
    public void onBind(View root) {
        // Only the permission panel's four views get fields here, and each one stays null until
        // onBind has run.
        permissionLayout = root.findViewById(R.id.fragment_xapk_file_list_permission_layout);
        permissionTip = root.findViewById(R.id.fragment_xapk_file_list_permission_tip);
        permissionCheck = root.findViewById(R.id.fragment_xapk_file_list_permission_check);
        permissionSettings = root.findViewById(R.id.fragment_xapk_file_list_permission_settings);
    }
}
