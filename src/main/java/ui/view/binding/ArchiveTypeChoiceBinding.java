/*
 * Holds the archive type chooser, whose layout root is itself the TabLayout. bind keeps that root
 * under two names, and getView returns it.
 */
package ui.view.binding;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

import app.ui.item.FragmentBinding;
import com.dalbera.archive.widget.TabLayout;

/**
 * Chooser of the user's archive lists (tk_archive_type_choice_layout), shown in a popup under
 * the user's tab: uploads, downloads, shares.
 */
public class ArchiveTypeChoiceBinding extends FragmentBinding {
    public TabLayout rootLayout;
    public TabLayout typeChoiceLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ArchiveTypeChoiceBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (TabLayout) view;
        // Both fields point at the same TabLayout. No lookup follows, so a null view and root
        // leave both fields null without any exception.
        typeChoiceLayout = rootLayout;
        return this;
    }

    @Override
    public ArchiveTypeChoiceBinding inflate(LayoutInflater inflater) {
        return (ArchiveTypeChoiceBinding) inflate(inflater, R.layout.tk_archive_type_choice_layout);
    }
}
