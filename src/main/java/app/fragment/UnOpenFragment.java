/*
 * Fragment that only supplies the fragment_un_open layout and a page name; its data and view hooks
 * do nothing.
 */
package app.fragment;

import app.fragment2.BaseFragment;

import net.playmods.R;

public class UnOpenFragment extends BaseFragment {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public String getPageName() {
        return "UnOpenFragment";
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_un_open;
    }
}
