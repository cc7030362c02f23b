/*
 * Wraps the four-button home row so callers can reach its button container: inflate builds the
 * layout with no parent and hands it to bind, which treats the whole view as the container.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import net.playmods.R;

/**
 * Binds fragment_home_item_4btn: btnContainer holds the icon buttons, one child each (see
 * Btn4ItemViews).
 */
public class HomeItem4BtnBinding extends FragmentBinding {
    public LinearLayout btnContainer;

    @Override
    public View getView() {
        return btnContainer;
    }

    @Override
    public HomeItem4BtnBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
        this.btnContainer = (LinearLayout) view;
        return this;
    }

    @Override
    public HomeItem4BtnBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_4btn, null, false), null, 0);
    }
}
