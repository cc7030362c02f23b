/*
 * Wraps fragment_list_container without LayoutBinding: the inflated or given top view itself
 * becomes the container, cast to FrameLayout, and no child view is looked up.
 */
package ui.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_list_container: a list (layout_recycleview) in its container.
 */
public final class ListFragmentBinding extends FragmentBinding {
    public FrameLayout container;

    @Override
    public View getView() {
        return container;
    }

    @Override
    public ListFragmentBinding bind(View view, View root, int viewType) {
        // With no view given, the root stands in; inflate passes the new view and a null root, and
        // bind(view) passes the same view twice, so both end on that view.
        if (view == null) {
            view = root;
        }
        this.container = (FrameLayout) view;
        return this;
    }

    @Override
    public ListFragmentBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public ListFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_list_container, null, false), null, 0);
    }
}
