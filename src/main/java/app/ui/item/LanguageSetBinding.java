/*
 * Stores the language page's list layout as its root view without looking up any child; bind
 * prefers view over root and inflate uses the base layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

/**
 * Binds layout_recycleview, the list of the language page.
 */
public final class LanguageSetBinding extends FragmentBinding {
    public View rootLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public LanguageSetBinding bind(View view, View root, int viewType) {
        // Stays null when both view and root are null.
        rootLayout = view != null ? view : root;
        return this;
    }

    @Override
    public LanguageSetBinding inflate(LayoutInflater inflater) {
        return (LanguageSetBinding) inflate(inflater, R.layout.layout_recycleview);
    }
}
