package app.fragment2.binding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.playmods.R;

import app.fragment2.MenuFragment;
import app.model.notice.FragmentTab;
import app.paging.BasePresenter;
import app.ui.actionbar.ActionToolbar;
import app.ui.item.FragmentBinding;

/**
 * Fragment whose content view comes from a view binding. The binding class is the second type
 * argument: it is created together with the presenter (see {@link #createPresenter(Class)}),
 * inflated in {@link #createContentView(LayoutInflater)} and read by subclasses through
 * {@link #binding}.
 * <p>
 * Pages name the same hooks and fields in several ways; each name is kept here and joined to the
 * one the base classes use, so that any of them works:
 * <ul>
 * <li>view setup, run in this order once the title bar and status views are in place:
 * onViewCreatedSetup, onViewCreated, setupViews, onInitView, initView;</li>
 * <li>fields: bindingView (= binding), bottomBinding (a second binding of the same class, bound
 * to nothing unless the page binds it), page (= presenter), context
 * (= activity), inflater (= layoutInflater), rootView (= contentView), toolbar / searchBar /
 * statusBar (= titleBar), fragmentManager (the child fragment manager);</li>
 * <li>overridable values, each one asked from the next: page name, toolbar layout, menu, status
 * view, empty icon, back icon, status bar icons and back press (see each group below).</li>
 * </ul>
 */
public abstract class BaseBindingFragment<Presenter extends BasePresenter, VB extends FragmentBinding> extends MenuFragment<Presenter> {

    /**
     * The page's binding; created in onCreate, its views exist from onCreateView on.
     */
    public VB binding;

    /**
     * The same object as {@link #binding}, under the name some pages use.
     */
    public VB bindingView;

    /**
     * A binding of the same class for a part below the page; its views stay null until bound.
     */
    public VB bottomBinding;

    /**
     * The same object as {@link #presenter}, set once the presenter is created.
     */
    public Presenter page;

    /**
     * The host activity, as {@link #activity}.
     */
    public Activity context;

    /**
     * The inflater of onCreateView, as {@link #layoutInflater}.
     */
    public LayoutInflater inflater;

    /**
     * The page's top view once the title bar and status views are around the binding's view.
     */
    public View rootView;

    /**
     * The title bar ({@link #titleBar}) under the names pages use for it; null without one.
     */
    public ActionToolbar toolbar;
    public ActionToolbar searchBar;
    public ActionToolbar statusBar;

    /**
     * Child fragment manager, set once the view exists.
     */
    public FragmentManager fragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = activity;
    }

    /**
     * A binding class from the type arguments is instantiated here; any other class goes to the
     * presenter creation of the superclass.
     */
    @Override
    public void createPresenter(Class _class) throws Exception {
        if (FragmentBinding.class.isAssignableFrom(_class)) {
            binding = (VB) _class.newInstance();
            bindingView = binding;
            bottomBinding = (VB) _class.newInstance();
        } else {
            super.createPresenter(_class);
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        page = presenter;
    }

    /**
     * The content is the binding's own layout; without a binding the plain layout of
     * {@link #getLayoutId()} is used.
     */
    @Override
    public void createContentView(LayoutInflater inflater) {
        this.inflater = inflater;
        if (binding == null) {
            super.createContentView(inflater);
            return;
        }
        binding.inflate(inflater);
        contentView = binding.getView();
    }

    /**
     * Sets the field names above, then runs the view setup hooks one after the other.
     */
    @Override
    public void onViewInflated(View view, LayoutInflater inflater) {
        super.onViewInflated(view, inflater);
        this.inflater = inflater;
        rootView = contentView;
        toolbar = titleBar;
        searchBar = titleBar;
        statusBar = titleBar;
        fragmentManager = getChildFragmentManager();
        onViewCreatedSetup(view, inflater);
        onViewCreated(view, inflater);
        setupViews(view, inflater);
        onInitView(view, inflater);
        initView(view, inflater);
    }

    /**
     * First view setup hook; {@code view} is the binding's top view. List and pager bases set up
     * their views here, so the later hooks find them ready.
     */
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
    }

    public void onViewCreated(View view, LayoutInflater inflater) {
    }

    public void setupViews(View view, LayoutInflater inflater) {
    }

    public void onInitView(View view, LayoutInflater inflater) {
    }

    public void initView(View view, LayoutInflater inflater) {
    }

    /**
     * Registers the page's observers once its data is set up; see {@link #initData()}.
     */
    public void registerObservers() {
    }

    @Override
    public void initData() {
        super.initData();
        registerObservers();
    }

    // Page name: getPageName, getFragmentName, getStatName, getFragmentTag, getName.

    @Override
    public String getPageName() {
        return getFragmentName();
    }

    public String getFragmentName() {
        return getStatName();
    }

    public String getStatName() {
        return getFragmentTag();
    }

    public String getFragmentTag() {
        return getName();
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    // Title bar layout: getToolbarLayoutId, getActionBarLayoutId, getLayoutRes (0 for none).

    @Override
    public int getToolbarLayoutId() {
        return getActionBarLayoutId();
    }

    public int getActionBarLayoutId() {
        return getLayoutRes();
    }

    /**
     * @return the title bar layout, by default the presenter's; 0 for no title bar
     */
    public int getLayoutRes() {
        return super.getToolbarLayoutId();
    }

    public CharSequence getToolbarTitle() {
        return getTitle();
    }

    // Back icon: getBackIconRes, getNavIconResId.

    @Override
    public int getBackIconRes() {
        return getNavIconResId();
    }

    public int getNavIconResId() {
        return super.getBackIconRes();
    }

    // Menu: getMenuId, getMenuResId, getMenuRes; the shared download/search menu is shown when
    // useCommonMenu, needMenu, isSearchEnabled or hasMenu says so.

    @Override
    public int getMenuId() {
        return getMenuResId();
    }

    public int getMenuResId() {
        return getMenuRes();
    }

    public int getMenuRes() {
        return useCommonMenu() ? R.menu.menu_tag_detail : 0;
    }

    public boolean useCommonMenu() {
        return needMenu();
    }

    public boolean needMenu() {
        return isSearchEnabled();
    }

    public boolean isSearchEnabled() {
        return hasMenu();
    }

    /**
     * Rebuilds the title bar menu, e.g. after a state its items show has changed.
     */
    public void refreshMenu() {
        activity.invalidateOptionsMenu();
    }

    // Status views (loading image, message): hasStatusView, hasDivider, hasToolbar.

    @Override
    public boolean hasStatusView() {
        return hasDivider();
    }

    public boolean hasDivider() {
        return hasToolbar();
    }

    public boolean hasToolbar() {
        return super.hasStatusView();
    }

    /**
     * Hides the status views so the content shows.
     */
    public void showContent() {
        loadMore();
    }

    public void showContentView() {
        showContent();
    }

    /**
     * Shows the load-failed message, whose tap retries.
     */
    public void showError() {
        refresh();
    }

    // Empty message icon: getEmptyIconRes, getEmptyIcon, getEmptyStateRes.

    @Override
    public int getEmptyIconRes() {
        return getEmptyIcon();
    }

    public int getEmptyIcon() {
        return getEmptyStateRes();
    }

    public int getEmptyStateRes() {
        return super.getEmptyIconRes();
    }

    // Status bar icons: dark (shouldShowLoading, isLoadingEnabled) unless the title bar is
    // transparent (isTitleBarTransparent, isReadyToLeave).

    @Override
    public boolean shouldShowLoading() {
        return isLoadingEnabled();
    }

    public boolean isLoadingEnabled() {
        return !isTitleBarTransparent();
    }

    public boolean isTitleBarTransparent() {
        return isReadyToLeave();
    }

    public boolean isReadyToLeave() {
        return !super.shouldShowLoading();
    }

    // Back press, asked by the host activity through isFullScreen: onBackPressed, canScrollBack.
    // True means the page used the press.

    @Override
    public boolean isFullScreen() {
        return onBackPressed();
    }

    public boolean onBackPressed() {
        return canScrollBack();
    }

    public boolean canScrollBack() {
        return super.isFullScreen();
    }

    // Closing the page: finish, finishPage, reloadData (the back button of some title bars).

    public void finish() {
        closeActivity();
    }

    public void finishPage() {
        finish();
    }

    public void reloadData() {
        finishPage();
    }

    // First showing: onBecomeVisible (from the tab host) and prepare (before adding the page) run
    // onVisible, then onLazyLoad, which does the base work.

    @Override
    public void onBecomeVisible() {
        onVisible();
    }

    public void prepare() {
        onBecomeVisible();
    }

    public void onVisible() {
        onLazyLoad();
    }

    public void onLazyLoad() {
        super.onBecomeVisible();
    }

    /**
     * Reloads the page from the start, e.g. after a filter or a search word changed.
     */
    public void onPauseView() {
        onRefresh();
    }

    /**
     * Data load hook: the presenter loads through here, pages add their own first load (e.g. a
     * web page's URL) after calling super. A page loads once it has been shown: a load asked for
     * before (e.g. by the setup of a page a pager builds ahead) waits for its onLazyLoad.
     */
    @Override
    public void loadPresenterData() {
        if (viewCreated) {
            loadInitialUrl();
        }
    }

    public void loadInitialUrl() {
        super.loadPresenterData();
    }

    // Main-thread posting.

    public void postOnMainThread(Runnable runnable) {
        postToMainThread(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        postToMainThread(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        postToMainThreadDelayed(runnable, delayMillis);
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        postToMainThreadDelayed(runnable, delayMillis);
    }

    // Child fragments.

    public void addTabs(FragmentTab... tabs) {
        addAndToggleChildFragments(tabs);
    }

    public void addTab(FragmentTab tab) {
        addAndToggleChildFragments(tab);
    }

    public void addChildFragment(FragmentManager fragmentManager, FragmentTab... tabs) {
        addAndToggleFragments(fragmentManager, tabs);
    }

    public void showChildFragment(FragmentManager fragmentManager, Fragment fragment) {
        showFragmentIn(fragmentManager, fragment);
    }

    // Lists.

    /**
     * Shows the message of an empty page; list pages call it when their list is empty.
     */
    public void showEmptyMessage(CharSequence message) {
        showMessage(message);
    }

    /**
     * Goes to the start of the content at once; list pages jump without scrolling.
     */
    public void scrollToFirst() {
        scrollToTop();
    }
}
