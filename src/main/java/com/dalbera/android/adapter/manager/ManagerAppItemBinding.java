package com.dalbera.android.adapter.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_app_uninstall_item, an installed app: icon, title, version (desc) and the
 * uninstall button.
 */
public class ManagerAppItemBinding extends LayoutBinding {
    public ImageView icon;
    public TextView title;
    public TextView desc;
    public TextView button;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_uninstall_item;
    }

    @Override
    public void onBind(View root) {
        icon = root.findViewById(R.id.fragment_app_uninstall_item_icon);
        title = root.findViewById(R.id.fragment_app_uninstall_item_title);
        desc = root.findViewById(R.id.fragment_app_uninstall_item_desc);
        button = root.findViewById(R.id.fragment_app_uninstall_item_btn);
    }
}
