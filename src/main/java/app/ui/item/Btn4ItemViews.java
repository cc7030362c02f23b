/*
 * Holds the icon and name of one home icon button. inflate creates a standalone button view, and
 * bind finds both children by id.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds one icon button of fragment_home_item_4btn (fragment_home_item_4btn_item): icon and name.
 */
public class Btn4ItemViews extends FragmentBinding {
    public View root;
    public ImageView icon;
    public TextView name;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public Btn4ItemViews bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        icon = view.findViewById(R.id.item_btn_icon);
        name = view.findViewById(R.id.item_btn_name);
        return this;
    }

    @Override
    public Btn4ItemViews inflate(LayoutInflater inflater) {
        // The view is inflated without a parent, so the caller must add getView() to its row.
        return bind(inflater.inflate(R.layout.fragment_home_item_4btn_item, null, false), null, 0);
    }
}
