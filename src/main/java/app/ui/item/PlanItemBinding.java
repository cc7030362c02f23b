/*
 * Holds the plan row's container and its title, price and discount texts, all set in one bind
 * call; getView returns the same container that bind stored.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_google_pay_plan_item, one premium plan; its top view is the selectable container.
 */
public final class PlanItemBinding extends FragmentBinding {
    public View container;
    public TextView title;
    public TextView price;
    public TextView discount;

    @Override
    public View getView() {
        return container;
    }

    @Override
    public PlanItemBinding bind(View view, View root, int viewType) {
        // A null view falls back to root, so the layout may arrive in either argument; with both
        // null, the first findViewById throws NullPointerException.
        if (view == null) {
            view = root;
        }
        container = view;
        title = view.findViewById(R.id.fragment_google_pay_plan_item_title);
        price = view.findViewById(R.id.fragment_google_pay_plan_item_price);
        discount = view.findViewById(R.id.fragment_google_pay_plan_item_discount);
        return this;
    }

    @Override
    public PlanItemBinding inflate(LayoutInflater inflater) {
        return (PlanItemBinding) inflate(inflater, R.layout.fragment_google_pay_plan_item);
    }
}
