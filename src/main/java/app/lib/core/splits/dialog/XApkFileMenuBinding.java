/*
 * Supplies the layout id of the file menu and, once that layout is inflated, finds its two text
 * entries so XApkFileMenuDialog can attach its click handlers.
 */
package app.lib.core.splits.dialog;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_xapk_file_menu: the install and delete entries of the file menu.
 */
public class XApkFileMenuBinding extends LayoutBinding {
    public TextView installView;
    public TextView deleteView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xapk_file_menu;
    }

    @Override
    public void onBind(View root) {
        // Both fields stay null until onBind runs on the inflated root.
        installView = root.findViewById(R.id.fragment_xapk_file_menu_install);
        deleteView = root.findViewById(R.id.fragment_xapk_file_menu_delete);
    }
}
