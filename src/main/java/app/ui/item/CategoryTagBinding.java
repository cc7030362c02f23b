/*
 * Keeps the icon and name views of one tag entry, both looked up by id under the root that getView
 * returns.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_game_category_tag_item, one game or app tag of the overview: icon and name.
 */
public final class CategoryTagBinding extends FragmentBinding {
    public View root;
    public ImageView icon;
    public TextView name;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public CategoryTagBinding bind(View view, View root, int viewType) {
        // If view is null, root is used. Passing both as null makes the lookups throw.
        if (view == null) {
            view = root;
        }
        this.root = view;
        icon = view.findViewById(R.id.fragment_game_category_tag_icon);
        name = view.findViewById(R.id.fragment_game_category_tag_name);
        return this;
    }

    @Override
    public CategoryTagBinding inflate(LayoutInflater inflater) {
        // Uses the inherited inflate helper with this layout. The cast requires that helper to
        // return this binding.
        return (CategoryTagBinding) inflate(inflater, R.layout.fragment_game_category_tag_item);
    }
}
