/*
 * Exposes the install screen's progress text through a binding whose view is the layout's top
 * FrameLayout; bind finds the text by id, taking root when view is null, and inflate goes through
 * the base class's layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_xapk_install: the progress text (installInfoText) of an install screen.
 */
public final class InstallInfoBinding extends FragmentBinding {
    public FrameLayout rootLayout;
    public TextView installInfoText;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public InstallInfoBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (FrameLayout) view;
        installInfoText = (TextView) view.findViewById(R.id.fragment_xapk_install_info);
        return this;
    }

    @Override
    public InstallInfoBinding inflate(LayoutInflater inflater) {
        // The cast expects the base inflate to return this binding type.
        return (InstallInfoBinding) inflate(inflater, R.layout.fragment_xapk_install);
    }
}
