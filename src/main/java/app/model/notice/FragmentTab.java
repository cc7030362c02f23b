/*
 * Holds one tab's position and fragment with checked, visible and keep-state flags; the
 * two-argument constructor leaves keepState false, and checked and visible start false.
 */
package app.model.notice;

import androidx.fragment.app.Fragment;

public class FragmentTab {
    public int index;
    public Fragment fragment;
    public boolean checked;
    public boolean visible;
    public boolean keepState;

    public FragmentTab(int index, Fragment fragment) {
        this(index, fragment, false);
    }

    public FragmentTab(int index, Fragment fragment, boolean keepState) {
        this.index = index;
        this.fragment = fragment;
        this.keepState = keepState;
    }
}
