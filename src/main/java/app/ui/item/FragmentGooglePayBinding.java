/*
 * Binds the premium page by looking each view up by id under one top view. The three plan slots
 * are nested bindings made along with this object and rebound in place through their one-argument
 * bind, while the other fields are replaced on each bind. inflate goes through the base inflate
 * chain with no parent, so the layout comes back unattached and bind gets it as view with a null
 * root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_google_pay, the premium page: expiry line, three plan slots, benefits text and
 * the pay button.
 */
public final class FragmentGooglePayBinding extends FragmentBinding {
    public View rootLayout;
    public TextView expireText;
    /**
     * Final and built with the binding, so a second bind reuses these same three objects and only
     * points them at the new slot views.
     */
    public final PlanItemBinding planFirst = new PlanItemBinding();
    public final PlanItemBinding planSecond = new PlanItemBinding();
    public final PlanItemBinding planThird = new PlanItemBinding();
    public TextView descriptionText;
    public TextView payButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public FragmentGooglePayBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        expireText = view.findViewById(R.id.fragment_google_pay_expire);
        planFirst.bind(view.findViewById(R.id.fragment_google_pay_plan_first));
        planSecond.bind(view.findViewById(R.id.fragment_google_pay_plan_second));
        planThird.bind(view.findViewById(R.id.fragment_google_pay_plan_third));
        descriptionText = view.findViewById(R.id.fragment_google_pay_description);
        payButton = view.findViewById(R.id.fragment_google_pay_button);
        return this;
    }

    @Override
    public FragmentGooglePayBinding inflate(LayoutInflater inflater) {
        return (FragmentGooglePayBinding) inflate(inflater, R.layout.fragment_google_pay);
    }
}
