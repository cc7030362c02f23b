/*
 * Keeps one language row, whose whole layout is a TextView, as the binding's view; bind takes
 * view, or root when view is null, and inflate uses the base layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_language_item, one language of the language list.
 */
public final class LanguageItemBinding extends FragmentBinding {
    public TextView name;

    @Override
    public View getView() {
        return name;
    }

    @Override
    public LanguageItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // Throws ClassCastException if the row's top view is not a TextView.
        name = (TextView) view;
        return this;
    }

    @Override
    public LanguageItemBinding inflate(LayoutInflater inflater) {
        return (LanguageItemBinding) inflate(inflater, R.layout.fragment_language_item);
    }
}
