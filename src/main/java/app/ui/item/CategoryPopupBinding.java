/*
 * Exposes the popup's root LinearLayout as both the list field and the view returned by getView;
 * no children are looked up.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import net.playmods.R;

/**
 * Binds popup_article_category, the article categories popup: the column of category names.
 */
public final class CategoryPopupBinding extends FragmentBinding {
    public LinearLayout list;

    @Override
    public View getView() {
        return list;
    }

    @Override
    public CategoryPopupBinding bind(View view, View root, int viewType) {
        // Uses view, or root when view is null, as the list itself. That view must be a
        // LinearLayout, or the cast throws.
        list = (LinearLayout) (view != null ? view : root);
        return this;
    }

    @Override
    public CategoryPopupBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and binds the new view directly.
        return bind(inflater.inflate(R.layout.popup_article_category, null, false), null, 0);
    }
}
