/*
 * View holder for an easter egg row. inflate loads the row's layout resource through the base
 * class. bind takes the given view, or the root when that view is null, keeps it as rootView and
 * looks up the picture and text inside it.
 */
package generated.binding.tk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Row of the floating easter eggs (tk_floating_quadatia_egg_item): the picture and its text.
 */
public class FloatingEggItemBinding extends FragmentBinding {
    public View rootView;
    public ImageView imageView;
    public TextView contentView;

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public FloatingEggItemBinding bind(View view, View root, int viewType) {
        // A null view falls back to root; if both are null, the lookups below throw a
        // NullPointerException.
        if (view == null) {
            view = root;
        }
        rootView = view;
        imageView = view.findViewById(R.id.tk_floating_quadatia_egg_item_image);
        contentView = view.findViewById(R.id.tk_floating_quadatia_egg_item_content);
        return this;
    }

    @Override
    public FloatingEggItemBinding inflate(LayoutInflater inflater) {
        return (FloatingEggItemBinding) inflate(inflater, R.layout.tk_floating_quadatia_egg_item);
    }
}
