package ui.databinding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds layout_frame for a ranking section (HomeRankSubPagerFragment): the frame (layout_frame)
 * where the pager of the chosen tab goes.
 */
public class FragmentHomeRankSubPagerBinding extends FragmentBinding {
    public FrameLayout rootLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public FragmentHomeRankSubPagerBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = (FrameLayout) view;
        return this;
    }

    @Override
    public FragmentHomeRankSubPagerBinding inflate(LayoutInflater inflater) {
        return (FragmentHomeRankSubPagerBinding) inflate(inflater, R.layout.layout_frame);
    }
}
