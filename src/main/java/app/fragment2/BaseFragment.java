/*
 * Creates a presenter for each page fragment, wires it to the fragment, a main-thread handler, the
 * activity and the arguments, and forwards lifecycle calls, results and handler messages to it. In
 * onCreate, a Class type reported by TypeResolver that is assignable to BasePresenter is
 * instantiated; if presenter is still null after that, newPresenter supplies one. Then
 * initPresenter, the presenter setters and initViews run in that order. onCreateView inflates
 * contentView once and reuses it afterwards, and data loads only once contentView exists and
 * onBecomeVisible has set viewCreated. Static helpers commit fragment transactions with fallbacks
 * and show one fragment of a group while hiding the rest.
 */
package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.bean.AdItem;
import app.model.notice.FragmentTab;
import app.callback.SessionProvider;
import app.callback.TypeCallback;
import app.crypto.ContextUtils;
import app.crypto.HandlerUtils;
import app.crypto.LayoutConfig;
import app.crypto.Logger;
import app.paging.BasePresenter;
import app.presenter.ListPresenter;
import app.presenter.ProgressListener;

import app.net.util.TypeResolver;

import java.lang.reflect.Type;

/**
 * [!] 片段基类，用于管理 {@link #presenter} 的生命周期及初始化，如果您的子类存在 {@link #presenter} 的 Type 定义
 * 则该类会自动为您创建 {@link #presenter}。 <br/> <br/>
 */
public abstract class BaseFragment<Presenter extends BasePresenter> extends Fragment implements ListPresenter, ProgressListener {

    /**
     * 根 <b>View</b>
     */
    public View contentView = null;

    /**
     * <b>UI</b> 管理
     */
    public Presenter presenter = null;

    /**
     * Set by the first onBecomeVisible call; loadDataIfReady needs both this and contentView
     * before it loads.
     */
    public boolean viewCreated = false;

    /**
     * 是否需要刷新页面
     */
    public boolean needsRefresh;

    /**
     * Set in onAttach by casting the context, so the host must be an Activity or a
     * ClassCastException is thrown; it is null before attach.
     */
    public Activity activity = null;

    /**
     * Main-looper handler that onCreate hands to the presenter; messages that arrive while
     * presenter is null are dropped, and onDestroy removes everything still pending.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (presenter == null) return;
            presenter.handleMessage(msg);
        }
    };

    /**
     * True only when a presenter exists and reports itself active.
     */
    public boolean isPresenterActive() {
        return presenter != null && presenter.isActive();
    }

    /**
     * Calls showFragment with index 0, so the first entry is shown and every other non-null entry
     * hidden.
     */
    public static <T extends BaseFragment> T showFragmentAt(Context context, Fragment fragmentIn, int id, SessionProvider sessionProvider, BaseFragment... fragments) {
        return showFragment(context, fragmentIn, id, sessionProvider, 0, fragments);
    }

    /**
     * Below API level M, runtime permissions do not exist, so it returns true without checking;
     * otherwise the check runs against the application instance.
     */
    public static boolean hasPermission(String permission) {
        if (Build.VERSION_CODES.M > Build.VERSION.SDK_INT) return true;
        int hasPermission = ContextCompat.checkSelfPermission(LibApplication.instance, permission);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * If commit throws, for example after state has been saved, it falls back to
     * commitSafelyAllowingStateLoss, whose own failure falls back to commitNowAllowingStateLoss.
     */
    public static void commitSafely(FragmentTransaction transaction) {
        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            commitSafelyAllowingStateLoss(transaction);
        }
    }

    /**
     * Last step of the chain: a failure of commitNowAllowingStateLoss is only printed.
     */
    public static void commitSafelyAllowingStateLoss(FragmentTransaction transaction) {
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            commitNowAllowingStateLoss(transaction);
        }
    }

    /**
     * A failed synchronous commitNow falls back to the asynchronous commitAllowingStateLoss chain.
     */
    public static void commitNowSafely(FragmentTransaction transaction) {
        try {
            transaction.commitNow();
        } catch (Exception e) {
            e.printStackTrace();
            commitSafelyAllowingStateLoss(transaction);
        }
    }

    public static void commitNowAllowingStateLoss(FragmentTransaction transaction) {
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarantees a non-null arguments Bundle, so presenter.setArguments and handleIntent get a
     * bundle they can write into.
     */
    public BaseFragment() {
        super();
        if (getArguments() == null) setArguments(new Bundle());
    }

    /**
     * Empties the bundle after the superclass has written to it, so nothing placed there by this
     * call is kept for re-creation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Inflater last passed to onCreateView.
     */
    public LayoutInflater layoutInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Fallback that onCreate uses when no presenter came from the type argument; a subclass can
     * override it to supply its own presenter.
     */
    public Presenter newPresenter() {
        return (Presenter) new BasePresenter();
    }

    /**
     * 根据泛型 Class 创建 {@link #presenter}
     *
     * @param presenterClass
     * @throws Exception
     */
    public void createPresenter(Class presenterClass) throws Exception {
        // Only classes assignable to BasePresenter are created, through their no-argument
        // constructor; any other class leaves presenter unchanged, and constructor failures
        // propagate to the caller.
        if (BasePresenter.class.isAssignableFrom(presenterClass)) {
            presenter = (Presenter) presenterClass.newInstance();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failures from createPresenter are printed and leave presenter as it was, so the null
        // check below still supplies a presenter.
        TypeResolver.resolve(getClass(), new TypeCallback() {
            @Override
            public void onTypeResolved(Type type) {
                try {
                    if (type instanceof Class) {
                        createPresenter((Class) type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (presenter == null) {
            presenter = newPresenter();
        }

        // initPresenter runs before the setters below, so during it the presenter has not yet been
        // given its view, handler, activity or arguments by this method.
        initPresenter();

        presenter.setView(this);
        presenter.setHandler(handler);
        presenter.setActivity(activity);
        presenter.setArguments(getArguments());

        setHasOptionsMenu(true);

        // initViews runs in onCreate, before onCreateView, so on a first creation contentView is
        // still null and findView would throw here.
        initViews();
    }

    public void initPresenter() {

    }

    public void onViewInflated(View contentView, LayoutInflater inflater) {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // A kept contentView is detached from its old parent and returned unchanged, so inflation,
        // binding and onViewInflated run only once per instance.
        if (contentView != null) {

            final ViewParent parent = contentView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(contentView);
            }
        } else {

            try {
                // Any exception from inflation, binding or onViewInflated is printed, and
                // contentView may then be null or only partly set up.
                createContentView(inflater);

                LibApplication.instance.bindView(this, contentView);
                onViewInflated(contentView, inflater);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return contentView;
    }

    /**
     * 载入 {@link #contentView}
     */
    public void createContentView(LayoutInflater inflater) {
        // Inflates getLayoutId with the activity as the context, so it needs onAttach to have run
        // first.
        contentView = ContextUtils.inflate(activity, getLayoutId());
    }

    /**
     * @return 页面布局资源 <b>ID</b>
     */
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

    /**
     * 初始化组件
     */
    public void initViews() {
        initView();
    }

    /**
     * Hook of initViews, under the name some pages use.
     */
    public void initView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onPresenterCreated runs before loadDataIfReady; loading happens here only if
        // onBecomeVisible has already set viewCreated. An exception in the first step is printed
        // and skips the load.
        try {
            onPresenterCreated();
            loadDataIfReady();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * [!] 初始化 {@link #presenter} 需要加载的数据，该方法会在 {@link #onActivityCreated(Bundle)} 时被调用
     */
    public void onPresenterCreated() {
        initData();
    }

    /**
     * Sets up the page's data once the presenter and the view exist; starts the presenter.
     */
    public void initData() {
        presenter.init();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }

    /**
     * 获取 {@link View} by <b>ID</b>
     *
     * @param <TView>
     * @param id      控件 <b>ID</b>
     * @return {@link View}
     */
    public <TView extends View> TView findView(int id) {
        // Searches only inside contentView, so it throws a NullPointerException while contentView
        // is null.
        return contentView.findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // isActive is read after presenter.onResume; when it is true, the page start is tracked
        // under getPageName and the loading dialog step runs.
        presenter.onResume();
        if (presenter.isActive()) {
            LibApplication.instance.trackPageStart(getPageName());
        }
        if (this.isPresenterActive()) {
            showLoadingDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onPause();
        // Page end is tracked only when the presenter is still active after its onPause, the same
        // condition under which onResume tracked the start.
        if (presenter.isActive()) {
            LibApplication.instance.trackPageEnd(getPageName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(getPageName(), "setUserVisibleHint", isVisibleToUser);
        // Nothing is shown before onAttach has set activity, even when the fragment is marked
        // visible.
        if (isVisibleToUser && activity != null) {
            if (this.isPresenterActive()) {
                showLoadingDialog();
            }

        }
    }

    public void dispatchTouch(MotionEvent event) {

    }

    public void finishActivity() {

        activity.finish();
    }

    public void showLoadingDialog() {
        // Passes the activity and shouldShowLoading, which is true unless overridden, to
        // LayoutConfig.apply.
        LayoutConfig.apply(activity, this.shouldShowLoading());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending message and runnable on handler, including those from
        // postToMainThread, before the presenter is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showChildFragment(final Fragment fragment) {
        showFragmentIn(getChildFragmentManager(), fragment);
    }

    public void hideChildFragment(final Fragment fragment) {
        hideFragmentIn(getChildFragmentManager(), fragment);
    }

    /**
     * Does nothing for a null fragment or one that is not yet added; otherwise it shows the
     * fragment through commitSafely and prints any other failure.
     */
    public void showFragmentIn(FragmentManager fragmentManager, final Fragment fragment) {
        if (fragment == null) return;
        try {
            if (!fragment.isAdded()) {
                return;
            }
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.show(fragment);
            commitSafely(ft);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Mirror of showFragmentIn that hides the fragment instead of showing it.
     */
    public void hideFragmentIn(FragmentManager fragmentManager, final Fragment fragment) {
        if (fragment == null) return;
        try {
            if (!fragment.isAdded()) {
                return;
            }
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide(fragment);
            commitSafely(ft);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * Whichever of onActivityCreated or onBecomeVisible runs last finds both conditions true and
     * triggers the load.
     */
    private void loadDataIfReady() {
        if (contentView != null && viewCreated) {
            loadPresenterData();
        }
    }

    public void clearNeedsRefresh() {
        this.needsRefresh = false;
    }

    public void markNeedsRefresh() {
        this.needsRefresh = true;
    }

    public void loadPresenterData() {
        presenter.loadData();
    }

    @Override
    public void showLoading() {
        LibApplication.instance.dismissLoadingDialog(activity);
    }

    /**
     * Copies the intent extras into the existing arguments, overwriting equal keys, and passes the
     * bundle to the presenter; a null intent, extras or arguments changes nothing, and failures
     * are printed.
     */
    public void handleIntent(Intent intent) {
        try {
            if (intent == null) return;
            if (intent.getExtras() == null) return;
            if (getArguments() == null) return;
            getArguments().putAll(intent.getExtras());
            presenter.updateArguments(getArguments());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Name used for page-start and page-end tracking and in the setUserVisibleHint log.
     */
    public abstract String getPageName();

    public boolean isFullScreen() {
        return false;
    }

    public void refreshPage() {

    }

    /**
     * The page's tab (or title) was tapped again while shown; by default goes back to the top.
     */
    public void onTabReselect() {
        scrollToTop();
    }

    /**
     * Scrolls the page's content to its start; pages with a list override it.
     */
    public void scrollToTop() {

    }

    /**
     * Runs r on the main looper through handler; onDestroy cancels it if it is still pending.
     */
    public void postToMainThread(Runnable r) {
        HandlerUtils.post(handler, r);
    }

    public void postToMainThreadDelayed(Runnable r, long delayMillis) {
        HandlerUtils.postDelayed(handler, r, delayMillis);
    }

    @Override
    public void showItem(AdItem item, int position) {
    }

    @Override
    public void removeItem(AdItem item) {

    }

    @Override
    public void onFloat(int action, float total) {

        // total is the job size, so progress starts at 0 of it; a non-positive total is replaced by 100.
        onRange(action, 0, total > 0 ? total : 100);
    }

    @Override
    public void onRange(int action, float point, float range) {
        // Shows point divided by range in the bitmap string for action 1 and in the file string
        // for any other action. For example, onFloat(2, 50) gives 0 / 50 = 0.0 in the file string;
        // a zero range gives NaN or infinity.
        showTitle(1 == action ? LibApplication.instance.getResources().getString(R.string.playmods_dlg_loading_upload_bitmap_point, (point) / (range))
                : LibApplication.instance.getResources().getString(R.string.playmods_dlg_loading_upload_file_point, (point) / (range)));
    }

    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void onArgs(int action, Object[] args) {

    }

    @Override
    public void showTitle(CharSequence title) {
        // Shows the application's loading dialog on the activity with title as its text.
        LibApplication.instance.showLoadingDialog(activity, title);
    }

    @Override
    public void setState(int state) {
        // state is a string resource id, which is resolved and shown as the dialog title.
        showTitle(LibApplication.instance.getResources().getString(state));
    }

    @Override
    public void onText(int action, String text) {
        LibApplication.instance.dismissAllDialogs(activity);
    }

    @Override
    public void showEmpty() {
        showTitle("");
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * The first call sets viewCreated and tries to load; later calls load again only when
     * isLazyLoadEnabled returns true, which it does not by default.
     */
    public void onBecomeVisible() {
        if (!this.viewCreated) {
            this.viewCreated = true;
            this.loadDataIfReady();
        } else if (this.isLazyLoadEnabled()) {
            this.loadDataIfReady();
        }
    }

    /**
     * Shows fragments[index], or the session provider's fragment when that slot is null, adding it
     * to container id if it is not yet added. Hides every other non-null entry, calls
     * onBecomeVisible and commits allowing state loss. A null or empty array returns null. An
     * out-of-range index throws before the try, and later failures are swallowed while the chosen
     * fragment is still returned.
     */
    public static <T extends BaseFragment> T showFragment(Context context, Fragment fragmentIn, int id, SessionProvider sessionProvider, int index, BaseFragment... fragments) {
        if (fragments == null) return null;
        if (fragments.length == 0) return null;
        BaseFragment fragment = fragments[index];
        try {
            final FragmentManager fragmentManager = fragmentIn.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment == null) {
                fragment = sessionProvider.getSession();
            }
            if (!fragment.isAdded())
                transaction.add(id, fragment);
            else transaction.show(fragment);

            BaseFragment target;
            // Example: with three fragments and index 1, entry 1 is shown and entries 0 and 2 are
            // hidden.
            for (int i = 0; i < fragments.length; i++) {
                if (i == index) {
                    continue;
                }
                target = fragments[i];
                if (target != null) transaction.hide(target);

            }

            ((BaseFragment) fragment).onBecomeVisible();

            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
        return (T) fragment;
    }


    /**
     * In one transaction, adds each tab's fragment to container tab.index if it is not added and
     * hides it when keepState is set; tabs with a null fragment are skipped. The commit is
     * synchronous through commitNowSafely.
     */
    public void addAndToggleFragments(FragmentManager fragmentManager, FragmentTab... tabs) {

        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            for (final FragmentTab tab : tabs) {

                if (tab.fragment != null) {
                    if (!tab.fragment.isAdded()) transaction.add(tab.index, tab.fragment);
                    if (tab.keepState) transaction.hide(tab.fragment);
                }
            }

            commitNowSafely(transaction);
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Runs addAndToggleFragments on this fragment's child manager.
     */
    public void addAndToggleChildFragments(FragmentTab... tabs) {

        try {
            final FragmentManager fragmentManager = getChildFragmentManager();
            addAndToggleFragments(fragmentManager, tabs);


        } catch (Exception e) {

            e.printStackTrace();

        }
    }

}
