/*
 * Binding for a map row. bind roots itself at the passed view, falling back to root when that view
 * is null, and finds the picture and name there; viewType is not used.
 */
package generated.binding.tk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Row of the floating map list (tk_floating_map_item): the map picture and its name.
 */
public class FloatingMapItemBinding extends FragmentBinding {
    public View rootView;
    public ImageView imageView;
    public TextView nameView;

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public FloatingMapItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootView = view;
        // findViewById returns null for an id missing from the view, so these fields can be null
        // when bound to a different layout.
        imageView = view.findViewById(R.id.tk_floating_map_item_image);
        nameView = view.findViewById(R.id.tk_floating_map_item_name);
        return this;
    }

    @Override
    public FloatingMapItemBinding inflate(LayoutInflater inflater) {
        return (FloatingMapItemBinding) inflate(inflater, R.layout.tk_floating_map_item);
    }
}
