/*
 * Layout binding shared by the manager's section titles, which holds only their text view.
 */
package com.dalbera.android.adapter.manager;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_app_uninstall_title, the section header of the game manager's lists.
 */
public class ManagerTitleBinding extends LayoutBinding {
    public TextView titleView;

    @Override
    public int getLayoutId() {
        // Both title holders shown use this one layout.
        return R.layout.fragment_app_uninstall_title;
    }

    @Override
    public void onBind(View root) {
        // Null if the layout lacks this id.
        titleView = root.findViewById(R.id.fragment_app_uninstall_title_text);
    }
}
