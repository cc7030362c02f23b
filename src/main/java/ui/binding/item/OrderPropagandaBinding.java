/*
 * Binds the donation ticker, keeping the tappable container as the top view and the ViewFlipper
 * inside it.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_order_propaganda: the donation ticker, a flipper of one line per
 * order inside a tappable container.
 */
public class OrderPropagandaBinding extends FragmentBinding {
    public View container;
    public ViewFlipper flipper;

    @Override
    public View getView() {
        // The container is the binding's top view, so click listeners set on getView() cover the
        // whole ticker.
        return container;
    }

    @Override
    public OrderPropagandaBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.container = view;
        // The flipper is found under the container, so the layout must hold
        // order_propaganda_flipper.
        flipper = view.findViewById(R.id.order_propaganda_flipper);
        return this;
    }

    @Override
    public OrderPropagandaBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_order_propaganda, null, false), null, 0);
    }
}
