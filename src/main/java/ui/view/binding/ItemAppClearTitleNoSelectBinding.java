package ui.view.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binding of a cleaner group header without selection (fragment_app_clear_title_no_select):
 * title, size text and the scan spinner.
 */
public class ItemAppClearTitleNoSelectBinding extends LayoutBinding {

    public TextView titleView;
    public TextView descView;
    public View refreshView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_clear_title_no_select;
    }

    @Override
    public void onBind(View root) {
        titleView = (TextView) root.findViewById(R.id.fragment_app_clear_title_no_select_title);
        descView = (TextView) root.findViewById(R.id.fragment_app_clear_title_no_select_desc);
        refreshView = root.findViewById(R.id.fragment_app_clear_title_no_select_refresh);
    }
}
