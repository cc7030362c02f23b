/*
 * Shows the fragment_un_open layout and overrides both loading hooks with empty bodies, so showing
 * or hiding a loading layout does nothing.
 */
package com.dalbera.android.fragment;

import net.playmods.R;
import com.dalbera.lib.fragment.BaseFragment;

public class UnOpenFragment extends BaseFragment {
    @Override
    public String getName() {
        return "UnOpenFragment";
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_un_open;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoadingLayout() {

    }
}
