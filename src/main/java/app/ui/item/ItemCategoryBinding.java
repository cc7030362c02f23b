/*
 * Treats the inflated category row as a single TextView: inflate builds it without a parent and
 * bind keeps it, falling back to root only when view is null.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds item_article_category, one category of the article categories popup: its name.
 */
public final class ItemCategoryBinding extends FragmentBinding {
    public TextView textView;

    @Override
    public View getView() {
        return textView;
    }

    @Override
    public ItemCategoryBinding bind(View view, View root, int viewType) {
        textView = (TextView) (view != null ? view : root);
        return this;
    }

    /**
     * Inflates the row, unattached.
     */
    public ItemCategoryBinding bind(LayoutInflater inflater) {
        // Just calls inflate, so a new row is built rather than an existing view bound.
        return inflate(inflater);
    }

    @Override
    public ItemCategoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_article_category, null, false), null, 0);
    }
}
