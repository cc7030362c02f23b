/*
 * Wraps a single TextView that is the whole category item; no child views are looked up.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_game_category_item, one category entry of the overview: its name only.
 */
public final class CategoryItemBinding extends FragmentBinding {
    public TextView root;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public CategoryItemBinding bind(View view, View root, int viewType) {
        // The given view, or root when view is null, is itself the TextView. The layout's root
        // must therefore be a TextView, or the cast throws.
        this.root = (TextView) (view != null ? view : root);
        return this;
    }

    @Override
    public CategoryItemBinding inflate(LayoutInflater inflater) {
        return (CategoryItemBinding) inflate(inflater, R.layout.fragment_game_category_item);
    }
}
