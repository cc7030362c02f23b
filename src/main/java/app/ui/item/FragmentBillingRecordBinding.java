package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

/**
 * Binds layout_recycleview for the billing record page, which is just a list.
 */
public final class FragmentBillingRecordBinding extends FragmentBinding {
    public View rootLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public FragmentBillingRecordBinding bind(View view, View root, int viewType) {
        rootLayout = view != null ? view : root;
        return this;
    }

    @Override
    public FragmentBillingRecordBinding inflate(LayoutInflater inflater) {
        return (FragmentBillingRecordBinding) inflate(inflater, R.layout.layout_recycleview);
    }
}
