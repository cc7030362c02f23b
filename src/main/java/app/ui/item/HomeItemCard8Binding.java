/*
 * Holds the card8 home row's views: bind keeps the given view (or root when view is null) as root,
 * passes the title child to its own TitleTextBinder and finds the cell container by id, and
 * inflate runs a new parentless layout through the same bind.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.playmods.R;

/**
 * Binds fragment_home_item_card8: a title row and itemContainer, whose children are game
 * cells (see GameInfoItemBinding).
 */
public class HomeItemCard8Binding extends FragmentBinding {
    public View root;
    public TitleTextBinder header;
    public ViewGroup itemContainer;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HomeItemCard8Binding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // The header binder gets the title child with no fallback root, so a layout without that
        // id hands it null.
        header = new TitleTextBinder().bind(view.findViewById(R.id.fragment_home_item_title), null, 0);
        itemContainer = view.findViewById(R.id.fragment_home_item_card8_container);
        return this;
    }

    @Override
    public HomeItemCard8Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_card8, null, false), null, 0);
    }
}
