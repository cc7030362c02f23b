/*
 * Binds a category row whose top view is the TextView itself, so bind only casts and does no
 * lookups, and getView returns that same view. Both inflate forms produce an unattached row; the
 * Context form first gets a LayoutInflater from the context.
 */
package app.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds popup_game_module_category_item, one category row (text).
 */
public final class GameModuleCategoryItemBinding extends FragmentBinding {
    public TextView text;

    @Override
    public View getView() {
        return text;
    }

    @Override
    public GameModuleCategoryItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // With view and root both null, text becomes null without error; a top view that is not a
        // TextView throws ClassCastException.
        this.text = (TextView) view;
        return this;
    }

    @Override
    public GameModuleCategoryItemBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public GameModuleCategoryItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.popup_game_module_category_item, null, false), null, 0);
    }

    /**
     * Inflates the row for the context, unattached.
     */
    public GameModuleCategoryItemBinding inflate(Context context) {
        return inflate(LayoutInflater.from(context));
    }
}
