/*
 * Holds the views of one ticker line. inflate creates the layout with no parent and hands it to
 * bind, which records the root and looks up its text view. getView then returns that root, which
 * stays null until bind has run.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_order_propaganda_item, one line of the ticker (root is the text view).
 */
public class OrderPropagandaItemBinding extends FragmentBinding {
    public View root;
    public TextView text;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public OrderPropagandaItemBinding bind(View view, View root, int viewType) {
        // When view is null, root is used instead. If both are null, the lookup below throws a
        // NullPointerException.
        if (view == null) {
            view = root;
        }
        this.root = view;
        text = view.findViewById(R.id.order_propaganda_text);
        return this;
    }

    @Override
    public OrderPropagandaItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_order_propaganda_item, null, false), null, 0);
    }
}
