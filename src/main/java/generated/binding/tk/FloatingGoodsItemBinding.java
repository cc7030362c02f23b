/*
 * Holds the icon and name views of one grid cell. bind takes the given view, or root when the view
 * is null, as the cell's root and finds both children in it. getView returns that root.
 */
package generated.binding.tk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Cell of the floating items and foods grids (tk_floating_quadatia_goods_item): the picture and its name.
 */
public class FloatingGoodsItemBinding extends FragmentBinding {
    public View rootView;
    public ImageView iconView;
    public TextView nameView;

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public FloatingGoodsItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootView = view;
        iconView = view.findViewById(R.id.tk_floating_quadatia_goods_item_icon);
        nameView = view.findViewById(R.id.tk_floating_quadatia_goods_item_name);
        return this;
    }

    @Override
    public FloatingGoodsItemBinding inflate(LayoutInflater inflater) {
        // The cast holds only if the base inflate returns a FloatingGoodsItemBinding; anything
        // else throws ClassCastException.
        return (FloatingGoodsItemBinding) inflate(inflater, R.layout.tk_floating_quadatia_goods_item);
    }
}
