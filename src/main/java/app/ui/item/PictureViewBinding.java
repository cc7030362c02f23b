/*
 * Treats the picture page's whole layout as one ViewPager: bind casts the given view, or root when
 * view is null, and getView returns that pager, while inflate goes through the base layout-id
 * inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.playmods.R;

/**
 * Binds fragment_picture_view: the pager of the pictures (viewPager).
 */
public final class PictureViewBinding extends FragmentBinding {
    public ViewPager viewPager;

    @Override
    public View getView() {
        return viewPager;
    }

    @Override
    public PictureViewBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        viewPager = (ViewPager) view;
        return this;
    }

    @Override
    public PictureViewBinding inflate(LayoutInflater inflater) {
        return (PictureViewBinding) inflate(inflater, R.layout.fragment_picture_view);
    }
}
