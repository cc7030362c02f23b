package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_ad, one page of an image ad pager (the image is the top view).
 */
public class AdItemBinding extends FragmentBinding {
    public ImageView image;

    @Override
    public View getView() {
        return image;
    }

    @Override
    public AdItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.image = (ImageView) view;
        return this;
    }

    @Override
    public AdItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_ad, null, false), null, 0);
    }
}
