/*
 * Runs the same tab-page scheme on the older ViewPager. onViewCreatedSetup calls initPages and
 * gives the presenter's fragment list to a FragmentAdapter over the child fragment manager. It
 * registers this fragment itself as the page-change listener, moves to the stored index and sets
 * the tab titles, then tells the current page it is shown. Selections go through selectPage, which
 * stores the index and calls onBecomeVisible; scrolls move the tab indicator, and a reselect of
 * the current tab is passed to that page.
 */
package app.fragment2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.tabwidget.TabWidget;

import app.paging.ListPresenter;
import app.presenter.PagerListener;
import app.ui.item.FragmentBinding;

import com.dalbera.lib.adapter.FragmentAdapter;
import app.fragment2.binding.BaseBindingFragment;

public abstract class ViewPagerTabFragment<Presenter extends ListPresenter, VB extends FragmentBinding> extends BaseBindingFragment<Presenter ,VB> implements PagerListener {

    public ViewPager viewPager;
    public FragmentAdapter pagerAdapter;
    public TabWidget tabWidget = null;

    /**
     * A string-array resource id; when it is positive it wins over getTabTitles.
     */
    public int tabTitlesRes = 0;

    public boolean tabBound = false;

    public abstract void initPages();
    public String[] getTabTitles(){ return null; }

    @Override
    public void loadData() {
        // The pager is moved to the stored index and selectPage runs even when the pager does not
        // move, so the current page always gets onBecomeVisible after a load.
        super.loadData();
        onIndexChanged(presenter.getCurrentIndex());
        selectPage(presenter.getCurrentIndex());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // tabWidget is null when the layout has no tab widget, and then the indicator update is
        // skipped.
        if (tabWidget != null) {
            tabWidget.scrollIndicator(viewPager.getCurrentItem(), position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectPage(position);
    }

    /**
     * Returns false only when the current page took the reselect. Any other index, or an exception
     * such as a null current page, returns true.
     */
    public boolean handleTabReselect(int index) {
        try {
            if (index == presenter.getCurrentIndex()) {
                presenter.getCurrentFragment().onTabReselect();
                return false;
            }
        } catch (Exception e) {}
        return true;
    }

    /**
     * Stores the index in the presenter, notifies, then tells the page that is now current that it
     * is shown.
     */
    public void selectPage(int index) {
        int lastIndex = presenter.getCurrentIndex();
        presenter.setCurrentIndex(index);
        presenter.notifyIndexChanged();
        showCurrentPage();
    }

    /**
     * Tells the current page it is shown, so it loads its data on its first showing.
     */
    public void showCurrentPage() {
        BaseFragment page = presenter.getCurrentFragment();
        if (page != null) {
            page.onBecomeVisible();
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // Ignored until onViewCreatedSetup has set viewPager.
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onTabReselect() {
        handleTabReselect(presenter.getCurrentIndex());
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        // The adapter shows the presenter's own page list, so pages added later (after a load)
        // show on notifyDataSetChanged. The child fragment manager makes the pages children of this
        // fragment.
        initPages();
        pagerAdapter = new FragmentAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(presenter.getFragments());
        viewPager = (ViewPager) findView(R.id.layout_viewpager);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(pagerAdapter);
        // Passed on without a check, unlike the ViewPager2 variant; ViewPager itself raises values
        // below 1 to 1.
        viewPager.setOffscreenPageLimit(presenter.getOffscreenPageLimit());
        // This fragment is the listener itself, so its onPage overrides receive the events
        // directly.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(presenter.getCurrentIndex());
        // Looked up after the pager is set up; if the layout has no tab widget, titles and
        // indicator updates are skipped.
        tabWidget = (TabWidget) findView(R.id.tab_widget);
        if (tabWidget != null) {
            tabWidget.setOnTabWidgetAction(this);
            if (tabTitlesRes > 0) {
                tabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(tabTitlesRes));
            } else {
                String[] titles = getTabTitles();
                if (titles != null) {
                    tabWidget.setStringArray(titles);
                }
            }
        }
        // The first page is shown without a page change, so it is told here.
        showCurrentPage();
    }
}
