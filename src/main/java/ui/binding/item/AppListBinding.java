/*
 * Holds the views of the app-list page: the root LinearLayout, the search field and its clear
 * button, both found by id under the root.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_app_list: the search input with its clear button above the list of apps
 * (layout_recycleview).
 */
public final class AppListBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public EditText input;
    public ImageView clearButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public AppListBinding bind(View view, View root, int viewType) {
        // A null view falls back to root, and the chosen view must be a LinearLayout or the cast
        // fails.
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        input = rootLayout.findViewById(R.id.fragment_app_list_input);
        clearButton = rootLayout.findViewById(R.id.fragment_app_list_clear);
        return this;
    }

    @Override
    public AppListBinding inflate(LayoutInflater inflater) {
        // Inflation goes through the base class's inflate(inflater, layout), whose result is cast
        // back to this type.
        return (AppListBinding) inflate(inflater, R.layout.fragment_app_list);
    }
}
