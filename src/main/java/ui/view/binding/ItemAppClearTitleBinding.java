/*
 * Gives the cleaner's closing header its one title view, found under the top view that
 * LayoutBinding inflates or binds.
 */
package ui.view.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binding of the cleaner's closing header (fragment_app_clear_finish_title), a fixed title.
 */
public class ItemAppClearTitleBinding extends LayoutBinding {

    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_clear_finish_title;
    }

    @Override
    public void onBind(View root) {
        // Stays null if the bound view has no such id.
        titleView = (TextView) root.findViewById(R.id.fragment_app_clear_finish_title_text);
    }
}
