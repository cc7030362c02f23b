/*
 * Holds one easter egg row. inflate uses the inherited helper with tk_quadatia_egg_item. bind
 * takes the root as a LinearLayout and finds the picture and the text, and getView returns that
 * root.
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
 * Row of the easter eggs (tk_quadatia_egg_item): picture and text.
 */
public class TkEggItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public ImageView imageView;
    public TextView contentView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public TkEggItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The cast throws a ClassCastException unless the root is a LinearLayout.
        rootLayout = (LinearLayout) view;
        imageView = view.findViewById(R.id.tk_quadatia_egg_item_image);
        contentView = view.findViewById(R.id.tk_quadatia_egg_item_content);
        return this;
    }

    @Override
    public TkEggItemBinding inflate(LayoutInflater inflater) {
        return (TkEggItemBinding) inflate(inflater, R.layout.tk_quadatia_egg_item);
    }
}
