package ui.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binding of a cleaner group header that can be selected and opened
 * (fragment_app_clear_title_has_select): title, arrow, selectable size text and the scan spinner.
 */
public class ItemAppClearTitleHasSelectBinding extends LayoutBinding {

    public TextView titleView;
    public ImageView arrowView;
    public TextView descView;
    public View refreshView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_clear_title_has_select;
    }

    @Override
    public void onBind(View root) {
        titleView = (TextView) root.findViewById(R.id.fragment_app_clear_title_has_select_title);
        arrowView = (ImageView) root.findViewById(R.id.fragment_app_clear_title_has_select_arrow);
        descView = (TextView) root.findViewById(R.id.fragment_app_clear_title_has_select_desc);
        refreshView = root.findViewById(R.id.fragment_app_clear_title_has_select_refresh);
    }
}
