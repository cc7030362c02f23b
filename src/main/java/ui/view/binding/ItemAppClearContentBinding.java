/*
 * Looks up the four views of a cleaner file row once, when LayoutBinding inflates or binds the
 * row, so whoever fills the row reads fields instead of searching the view tree again.
 */
package ui.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binding of a cleaner file row (fragment_app_clear_content_item): icon, name, package info and
 * the selectable size text.
 */
public class ItemAppClearContentBinding extends LayoutBinding {

    public ImageView iconView;
    public TextView nameView;
    public TextView infoView;
    public TextView descriptionView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_clear_content_item;
    }

    @Override
    public void onBind(View root) {
        // Each lookup is cast to the field's declared type; an id the bound view lacks leaves that
        // field null, while a different widget type under the id throws ClassCastException at bind
        // time.
        iconView = (ImageView) root.findViewById(R.id.fragment_app_clear_content_item_icon);
        nameView = (TextView) root.findViewById(R.id.fragment_app_clear_content_item_name);
        infoView = (TextView) root.findViewById(R.id.fragment_app_clear_content_item_info);
        descriptionView = (TextView) root.findViewById(R.id.fragment_app_clear_content_item_desc);
    }
}
