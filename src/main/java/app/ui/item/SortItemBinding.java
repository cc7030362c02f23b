/*
 * Binds a layout whose top view is itself the TextView, so root is both the whole item and its
 * label.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_game_sort_item, one sort choice of a category tab: its name.
 */
public final class SortItemBinding extends FragmentBinding {
    public TextView root;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public SortItemBinding bind(View view, View root, int viewType) {
        // Prefers view and falls back to root; the cast throws ClassCastException if the chosen
        // view is not a TextView.
        this.root = (TextView) (view != null ? view : root);
        return this;
    }

    @Override
    public SortItemBinding inflate(LayoutInflater inflater) {
        return (SortItemBinding) inflate(inflater, R.layout.fragment_game_sort_item);
    }
}
