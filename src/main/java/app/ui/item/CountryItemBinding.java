/*
 * Treats the whole country item as one TextView, stored in name and returned by getView.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_country_item, one country of the picker; the name shows selected when chosen.
 */
public final class CountryItemBinding extends FragmentBinding {
    public TextView name;

    @Override
    public View getView() {
        return name;
    }

    @Override
    public CountryItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // view, or root when view is null, must be a TextView. A root of any other type makes the
        // cast throw.
        name = (TextView) view;
        return this;
    }

    @Override
    public CountryItemBinding inflate(LayoutInflater inflater) {
        return (CountryItemBinding) inflate(inflater, R.layout.fragment_country_item);
    }
}
