/*
 * Binds one mod row: bind keeps the top view and finds the picture and title under it by id,
 * casting each to its widget type. inflate inflates the row with no parent and binds it with a
 * null root; bind(View) is redeclared only for its return type.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_game_detail_module_list_item: picture and title of one mod.
 */
public final class GameModuleListItemBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView picture;
    public TextView title;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GameModuleListItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // With view and root both null, the findViewById calls below throw NullPointerException.
        this.rootLayout = view;
        this.picture = (ImageView) rootLayout.findViewById(R.id.fragment_game_detail_module_list_item_picture);
        this.title = (TextView) rootLayout.findViewById(R.id.fragment_game_detail_module_list_item_title);
        return this;
    }

    @Override
    public GameModuleListItemBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public GameModuleListItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_detail_module_list_item, null, false), null, 0);
    }
}
