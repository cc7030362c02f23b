package ui.tk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Cell of the encyclopedia items and recipes (tk_quadatia_goods_item): picture and name.
 */
public class TkGoodsItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public ImageView imageView;
    public TextView nameView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public TkGoodsItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        imageView = view.findViewById(R.id.tk_quadatia_goods_item_image);
        nameView = view.findViewById(R.id.tk_quadatia_goods_item_name);
        return this;
    }

    @Override
    public TkGoodsItemBinding inflate(LayoutInflater inflater) {
        return (TkGoodsItemBinding) inflate(inflater, R.layout.tk_quadatia_goods_item);
    }
}
