package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import net.playmods.R;

/**
 * Binds fragment_home_item_banner: the pager of image ads (id layout_viewpager2) on top of
 * the home and discover tabs.
 */
public class HomeBannerBinding extends FragmentBinding {
    public View root;
    public ViewPager2 pager;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HomeBannerBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        pager = view.findViewById(R.id.layout_viewpager2);
        return this;
    }

    @Override
    public HomeBannerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_banner, null, false), null, 0);
    }
}
