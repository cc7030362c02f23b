/*
 * Holds one map row. inflate uses the inherited helper with tk_map_item. bind takes the root as a
 * LinearLayout and finds the map image and its name, and getView returns that root.
 */
package ui.tk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Row of the map list (tk_map_item): the map picture and its name.
 */
public class TkMapItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public ImageView imageView;
    public TextView nameView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public TkMapItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The cast throws a ClassCastException unless the root is a LinearLayout.
        rootLayout = (LinearLayout) view;
        imageView = view.findViewById(R.id.tk_map_item_image);
        nameView = view.findViewById(R.id.tk_map_item_name);
        return this;
    }

    @Override
    public TkMapItemBinding inflate(LayoutInflater inflater) {
        return (TkMapItemBinding) inflate(inflater, R.layout.tk_map_item);
    }
}
