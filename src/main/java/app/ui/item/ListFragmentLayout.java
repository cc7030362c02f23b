/*
 * Keeps the shared list layout as the page's root without finding any child; bind prefers view
 * over root and inflate goes through the base layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

/**
 * Binds layout_recycleview for a page that is just a list.
 */
public class ListFragmentLayout extends FragmentBinding {
    public View rootLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ListFragmentLayout bind(View view, View root, int viewType) {
        // viewType is not read.
        rootLayout = view != null ? view : root;
        return this;
    }

    @Override
    public ListFragmentLayout inflate(LayoutInflater inflater) {
        return (ListFragmentLayout) inflate(inflater, R.layout.layout_recycleview);
    }
}
