/*
 * Keeps the title, price and time text views of one billing record row, each looked up by id under
 * the row root that getView returns.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_billing_record_item, one billing record row (plan, price, time).
 */
public final class BillingRecordItemBinding extends FragmentBinding {
    public View rootLayout;
    public TextView title;
    public TextView price;
    public TextView time;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public BillingRecordItemBinding bind(View view, View root, int viewType) {
        // Uses root only when view is null. One of the two must be non-null, or the lookups throw.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        title = view.findViewById(R.id.fragment_billing_record_item_title);
        price = view.findViewById(R.id.fragment_billing_record_item_price);
        time = view.findViewById(R.id.fragment_billing_record_item_time);
        return this;
    }

    @Override
    public BillingRecordItemBinding inflate(LayoutInflater inflater) {
        // Delegates to the inherited inflate helper with this layout and casts the result, so that
        // helper must return this binding type.
        return (BillingRecordItemBinding) inflate(inflater, R.layout.fragment_billing_record_item);
    }
}
