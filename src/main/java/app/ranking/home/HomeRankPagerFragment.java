/*
 * Drives the home ranking screen: a title bar with search, two tab labels, a filter bar that opens
 * a section picker popup, and a frame holding one HomeRankSubPagerFragment per section. Sections
 * come from the presenter through onDataLoaded, which picks the section at the presenter's
 * pageIndex. loadSection then resolves that section's chosen entry, shows its sub fragment and
 * pushes the current tab into it. Tab, search and filter clicks pass through ViewClickAspect as
 * closures before reaching static dispatch methods. The tab index lives on the presenter, so
 * updateTabs and new sub fragments read the same value.
 */
package app.ranking.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dalbera.lib.app.LibApplication;

import app.ui.home.ranking.RankingTabView;
import app.data.config.platform.CountryBean;
import app.data.config.platform.PlatformInfo;
import app.core.client.popup.FilterPopup;
import app.home.ranking2.RankingTabPresenter;
import app.aspect.ViewClickAspect;
import app.callback.SessionProvider;
import app.fragment2.BaseFragment;
import app.fragment2.binding.BaseBindingFragment;
import app.launcher.ActivityLauncher;
import app.crypto.ContextUtils;
import app.crypto.LayoutConfig;
import app.crypto.PopupManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.playmods.R;

import ui.databinding.item.FragmentHomeRankPagerBinding;

/**
 * 首页—排行榜
 */
public class HomeRankPagerFragment extends BaseBindingFragment<RankingTabPresenter, FragmentHomeRankPagerBinding> implements RankingTabView {
    public static final String TAG = HomeRankPagerFragment.class.getSimpleName();

    /**
     * Replaced wholesale by onDataLoaded; loadSection and selectItem index into it, and the filter
     * popup lists it.
     */
    public List<PlatformInfo> sections = new ArrayList<>();
    /**
     * Starts with two slots and grows, keeping existing entries, when more sections arrive;
     * loadSection's provider writes into the slot for its section index.
     */
    public HomeRankSubPagerFragment[] subFragments = new HomeRankSubPagerFragment[2];
    /**
     * Section last passed to loadSection; null until data arrives, which is why onTabReselect and
     * updateTabs check it.
     */
    public PlatformInfo currentSection;

    /**
     * Static bridge that lets a tab click's dispatch method reach the private updateTabs.
     */
    public static void setTabIndex(HomeRankPagerFragment fragment, int tabIndex) {
        fragment.updateTabs(tabIndex);
    }

    /**
     * Static bridge for the filter click to open or close the popup through the private
     * showFilterPopup.
     */
    public static void setFilterVisible(HomeRankPagerFragment fragment, boolean visible) {
        fragment.showFilterPopup(visible);
    }

    @Override
    public void onTabReselect() {
        // Forwards a reselect to the shown section's sub fragment; nothing happens before a
        // section and its mode have been stored.
        if (this.currentSection != null) {
            final HomeRankSubPagerFragment mode = this.currentSection.mode;
            if (mode != null) {
                mode.onTabReselect();
            }
        }
    }

    @Override
    public void onDataLoaded(String key, List<PlatformInfo> sections) {
        this.sections = sections;
        // Arrays.copyOf pads with nulls, so with 3 sections the array grows from 2 to 3 slots; it
        // never shrinks.
        if (sections.size() > this.subFragments.length) {
            this.subFragments = Arrays.copyOf(this.subFragments, sections.size());
        }
        ((FragmentHomeRankPagerBinding) this.binding).filterText.setText(R.string.app_name);
        ((FragmentHomeRankPagerBinding) this.binding).filterText.setOnClickListener(new FilterToggleClickListener(this));
        // The app name label set above is overwritten by loadSection's version-extra text.
        this.loadSection(((RankingTabPresenter) this.presenter).pageIndex);
    }

    /**
     * Resolves the entry to show for sections[index], shows its sub fragment, then syncs the tab;
     * an index outside sections throws from get.
     */
    private void loadSection(final int index) {
        this.currentSection = this.sections.get(index);
        final int size = this.currentSection.packageList.size();
        // Set once the saved label matches an entry's code.
        boolean b = false;
        // An empty label skips the search and the first entry is bound. Example: label "de" with
        // entries coded "us" and "de" binds index 1; an unmatched label binds index 0.
        if (!TextUtils.isEmpty(this.currentSection.label)) {
            for (int i = 0; i < size; ++i) {
                final CountryBean bean = this.currentSection.packageList.get(i);
                if (bean != null && this.currentSection.label.equals(bean.code)) {
                    this.bindSection(i, bean);
                    b = true;
                    break;
                }
            }
        }
        if (!b) {
            // The fallback needs at least one entry; an empty packageList throws here.
            this.bindSection(0, this.currentSection.packageList.get(0));
        }
        // Summary text for the filter bar: a version of 2 and an extra of "Global" show as
        // "2-Global".
        final String string = this.currentSection.version + "-" + this.currentSection.extra;
        ((FragmentHomeRankPagerBinding) this.binding).filterText.setText((CharSequence) string);
        // The provider builds a fresh sub fragment bound to this section, with the presenter's
        // current tab as index_main and no title, and records it in subFragments at this index;
        // whatever showFragment returns is kept as the section's mode.
        this.currentSection.mode = (HomeRankSubPagerFragment) BaseFragment.showFragment(this.activity, this, R.id.layout_frame, new SessionProvider() {
            @Override
            public BaseFragment getSession() {
                final HomeRankSubPagerFragment setSection = new HomeRankSubPagerFragment();
                setSection.setSection(HomeRankPagerFragment.this.currentSection);
                final Bundle arguments = new Bundle();
                arguments.putInt("index_main", ((RankingTabPresenter) HomeRankPagerFragment.this.presenter).tabIndex);
                arguments.putBoolean("has_title", false);
                setSection.setArguments(arguments);
                HomeRankPagerFragment.this.subFragments[index] = setSection;
                return setSection;
            }
        }, index, this.subFragments);
        // Runs after mode is set, so the new sub fragment receives the current tab through
        // loadTab.
        this.updateTabs(((RankingTabPresenter) this.presenter).tabIndex);
    }

    /**
     * Records which packageList entry is active: its position as versionCode, its code as label
     * and its name as extra. countryBean must be non-null.
     */
    private void bindSection(final int versionCode, final CountryBean countryBean) {
        final PlatformInfo currentSection = this.currentSection;
        currentSection.versionCode = versionCode;
        currentSection.label = countryBean.code;
        currentSection.extra = countryBean.name;
    }

    @Override
    public void onViewInflated(final View view, final LayoutInflater layoutInflater) {
        super.onViewInflated(view, layoutInflater);
        // Marks the title bar as main with a non-editable search field whose taps open search
        // through SearchClickListener.
        this.titleBar.setMain(true);
        this.titleBar.setSearchEditable(false);
        this.titleBar.setSearchInputLayoutClickListener(new SearchClickListener(this));
        ((FragmentHomeRankPagerBinding) this.binding).tabFirst.setOnClickListener((View.OnClickListener) new TabOneClickListener(this));
        ((FragmentHomeRankPagerBinding) this.binding).tabSecond.setOnClickListener((View.OnClickListener) new TabTwoClickListener(this));
        // Applies the presenter's stored tab to the two labels; it reaches a sub fragment only if
        // a section is already loaded.
        this.updateTabs(((RankingTabPresenter) this.presenter).tabIndex);
    }

    /**
     * Stores the tab on the presenter and marks the matching label selected and bold; a value
     * other than 0 or 1 leaves both labels plain but is still stored and forwarded to the current
     * section's mode.
     */
    private void updateTabs(final int tabIndex) {
        ((RankingTabPresenter) this.presenter).tabIndex = tabIndex;
        ((FragmentHomeRankPagerBinding) this.binding).tabFirst.setSelected(tabIndex == 0);
        ((FragmentHomeRankPagerBinding) this.binding).tabFirst.getPaint().setFakeBoldText(tabIndex == 0);
        ((FragmentHomeRankPagerBinding) this.binding).tabSecond.setSelected(tabIndex == 1);
        ((FragmentHomeRankPagerBinding) this.binding).tabSecond.getPaint().setFakeBoldText(tabIndex == 1);
        if (this.currentSection != null) {
            final HomeRankSubPagerFragment mode = this.currentSection.mode;
            if (mode != null) {
                mode.loadTab(((RankingTabPresenter) this.presenter).tabIndex);
            }
        }
    }

    /**
     * Packs the section index and tab index as the "index" and "tab_index" extras and launches
     * this fragment through ActivityLauncher, passing s along.
     */
    public static void start(final Context context, final String s, final int n, final int n2) {
        final Intent intent = new Intent();
        intent.putExtra("index", n);
        intent.putExtra("tab_index", n2);
        ActivityLauncher.launch(context, HomeRankPagerFragment.class, s, intent);
    }

    /**
     * Popup callback: stores the picked entry's position and code on section n, then reloads it,
     * and loadSection binds the first entry with that code. Picking (1, 2) makes section 1 show
     * its third entry.
     */
    private void selectItem(final int n, final int versionCode) {
        final PlatformInfo section = this.sections.get(n);
        section.versionCode = versionCode;
        section.label = section.packageList.get(versionCode).code;
        this.loadSection(n);
    }

    @Override
    public String getPageName() {
        return "HomeRankPagerNewFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_down_black;
    }

    private void showFilterPopup(final boolean b) {
        // A popup cached for this activity is reused. A new one is built and configured only when
        // none is cached; the section list is set on every open.
        FilterPopup mFilterPopup = (FilterPopup) PopupManager.getInstance().findPopup(this.activity, FilterPopup.class);
        // True shows the popup; false only dismisses a cached one and does nothing if none exists.
        if (b) {
            FilterPopup filterPopup = mFilterPopup;
            if (mFilterPopup == null) {
                filterPopup = new FilterPopup();
                filterPopup.init(this.activity);
                // Outside taps do not close it; the filter toggle's second click dismisses it
                // through this method.
                filterPopup.setOutsideCancelable(false);
                filterPopup.setAnchor(((FragmentHomeRankPagerBinding) this.binding).filterBar);
                filterPopup.setOnRangeSelectedListener(new FilterPopup.OnRangeSelectedListener() {
                    @Override
                    public void onRangeSelected(final int n, final int n2) {
                        HomeRankPagerFragment.this.selectItem(n, n2);
                    }
                });
                filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The filter label is deselected 100 ms after dismissal, so the next
                        // toggle click reads it as unselected and opens the popup again.
                        HomeRankPagerFragment.this.postToMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((FragmentHomeRankPagerBinding) HomeRankPagerFragment.this.binding).filterText.setSelected(false);
                            }
                        }, 100L);
                    }
                });
                // Placement is measured only when the popup is built: it sits below the filter bar
                // and fills the rest of the screen. With a screen height of 2000, a bar bottom of
                // 300 and a nav bar of 100, the height is 1800.
                final Rect rect = new Rect();
                ((FragmentHomeRankPagerBinding) this.binding).filterBar.getGlobalVisibleRect(rect);
                filterPopup.setOffsetX(0);
                filterPopup.setOffsetY(rect.bottom);
                filterPopup.setHeight(LibApplication.instance.screenHeight - rect.bottom + LayoutConfig.getInstance().navBarHeight);
            }
            filterPopup.setItems(this.sections);
            // The popup is shown and kept in the cache on every open, new or reused.
            PopupManager.getInstance().showPopup(this.activity, filterPopup);
        } else if (mFilterPopup != null) {
            mFilterPopup.dismiss();
        }
    }

    /**
     * Forwards search bar taps through ViewClickAspect; when the closure runs, dispatchSearchClick
     * opens search for the fragment's activity.
     */
    public static class SearchClickListener implements View.OnClickListener {
        /**
         * Static join point description built once in the static block and reused by every click.
         */
        public static JoinPoint.StaticPart joinPoint;
        public final HomeRankPagerFragment fragment;

        static {
            initJoinPoint();
        }

        public SearchClickListener(final HomeRankPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View view) {
            try {
                // Each click wraps listener, view and join point in a SearchClickAction; the
                // aspect receives that closure, and the click body runs only when the closure is
                // run.
                JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
                ViewClickAspect.getInstance().aroundViewClick(new SearchClickAction(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public static final void dispatchSearchClick(SearchClickListener searchClickListener, View view, JoinPoint joinPoint) {
            ContextUtils.openSearch(searchClickListener.fragment.activity);
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("HomeRankPagerNewFragment.java", SearchClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking._new.HomeRankPagerNewFragment$1", "android.view.View", "view", "", "void"), 71);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Tab one's listener: same aspect path as search, ending in setTabIndex(fragment, 0).
     */
    public static class TabOneClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart joinPoint;
        public final HomeRankPagerFragment fragment;

        static {
            initJoinPoint();
        }

        public TabOneClickListener(final HomeRankPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View view) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
                ViewClickAspect.getInstance().aroundViewClick(new TabOneClickAction(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public static final void dispatchTabOneClick(TabOneClickListener tabOneClickListener, View view, JoinPoint joinPoint) {
            HomeRankPagerFragment.setTabIndex(tabOneClickListener.fragment, 0);
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("HomeRankPagerNewFragment.java", TabOneClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking._new.HomeRankPagerNewFragment$2", "android.view.View", "v", "", "void"), 77);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Tab two's listener, ending in setTabIndex(fragment, 1).
     */
    public static class TabTwoClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart joinPoint;
        public final HomeRankPagerFragment fragment;

        static {
            initJoinPoint();
        }

        public TabTwoClickListener(final HomeRankPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View view) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
                ViewClickAspect.getInstance().aroundViewClick(new TabTwoClickAction(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public static final void dispatchTabTwoClick(TabTwoClickListener tabTwoClickListener, View view, JoinPoint joinPoint) {
            HomeRankPagerFragment.setTabIndex(tabTwoClickListener.fragment, 1);
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("HomeRankPagerNewFragment.java", TabTwoClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking._new.HomeRankPagerNewFragment$3", "android.view.View", "v", "", "void"), 83);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Filter bar listener. Its dispatch flips the clicked view's selection, then opens the popup
     * when the view turns selected and closes it when it turns unselected.
     */
    public static class FilterToggleClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart joinPoint;
        public final HomeRankPagerFragment fragment;

        static {
            initJoinPoint();
        }

        public FilterToggleClickListener(final HomeRankPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View view) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
                ViewClickAspect.getInstance().aroundViewClick(new FilterToggleClickAction(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public static final void dispatchFilterToggle(FilterToggleClickListener filterToggleClickListener, View view, JoinPoint joinPoint) {
            // The new selected state is the popup's target visibility; the dismiss listener resets
            // it, keeping the two in step.
            view.setSelected(!view.isSelected());
            HomeRankPagerFragment.setFilterVisible(filterToggleClickListener.fragment, view.isSelected());
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("HomeRankPagerNewFragment.java", FilterToggleClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking._new.HomeRankPagerNewFragment$4", "android.view.View", "v", "", "void"), 107);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
