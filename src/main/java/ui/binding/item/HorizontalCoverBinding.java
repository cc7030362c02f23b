/*
 * Binds a home row that has a title and a list of covers, each part wrapped in its own binding
 * over a child view.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_horizontal_cover: a title row and a row of game covers.
 */
public class HorizontalCoverBinding extends FragmentBinding {
    public View root;
    public TitleBarBinding titleBar;
    public ListLayoutBinding listLayout;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HorizontalCoverBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // Looks up the same ids as HorizontalGameListBinding (fragment_home_item_title and
        // home_item_list), so both layouts must provide them.
        titleBar = new TitleBarBinding().bind(view.findViewById(R.id.fragment_home_item_title), null, 0);
        listLayout = new ListLayoutBinding().bind(view.findViewById(R.id.home_item_list), null, 0);
        return this;
    }

    @Override
    public HorizontalCoverBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and unattached, then bound.
        return bind(inflater.inflate(R.layout.fragment_home_item_horizontal_cover, null, false), null, 0);
    }
}
