/*
 * Provides a fragment base that pairs with a presenter, builds its content view once and keeps it,
 * and loads data lazily. In onCreate a presenter is taken from the generic type resolved by
 * TypeResolver when that is a BasePresenter class, or from getPresenter when none is set by the
 * null check. The presenter is then given the view, the main-thread handler, the activity and the
 * arguments, and it receives lifecycle, activity-result, argument and handler-message events. Data
 * loads only once the content view exists and lazyLoad has run at least once. Static helpers
 * commit transactions through a chain of fallbacks and show one child fragment while hiding the
 * others.
 */
package com.dalbera.lib.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.bean.AdItem;
import app.model.notice.FragmentTab;
import app.core.lib.listener.FragmentFactory;
import app.callback.TypeCallback;
import common.lib.core.view.LoadingView;
import common.lib.core.view.QiNiuUploadView;
import app.net.util.TypeResolver;
import app.paging.BasePresenter;
import app.crypto.HandlerUtils;
import core.common.lib.util.ImageLoadHelper;
import app.crypto.Logger;
import app.crypto.LayoutConfig;

import java.lang.reflect.Type;

/**
 * Implements the loading-dialog and upload-progress callbacks so that a presenter can drive
 * dialogs through this fragment.
 */
public abstract class BaseFragment<Presenter extends BasePresenter> extends Fragment implements LoadingView, QiNiuUploadView {

    /**
     * Fragment布局

     * @return 布局id
     */
    public int getResLayoutId() {

        // onCreateRootView inflates this id, so subclasses change the page layout by overriding
        // this method.
        return R.layout.layout_frame;
    }

    /**
     * Fragment名称

     * @return Fragment名称
     */
    public abstract String getName();

    /**
     * 初始化布局
     *
     * @param contentView 布局控件
     * @param inflater    吹弹器
     */
    public void initView(View contentView, LayoutInflater inflater) {
    }

    /**
     * 初始化Presenter

     * @return Presenter
     */
    public Presenter getPresenter() {

        // onCreate calls this only when mIPresenterImp is still null after the type-resolution
        // callback.
        return (Presenter) new BasePresenter();
    }

    /**
     * 初始化特殊Param

     */
    public void buildParam() {
    }

    /**
     * 是否使用深色StatusBar

     * @return 是否深色状态栏
     */
    public boolean isFontIconDark() {

        // setImmersiveStatusBar passes this value to LayoutConfig.apply; true asks for dark
        // status-bar icons.
        return true;
    }

    /**
     * 取消通知
     */
    public void cancelNotice() {
    }

    /**
     * 隐藏Fragment
     */
    public void hide() {
        // Only the isShow flag changes here; unlike hideFragment, no fragment transaction is made.
        isShow = false;
    }

    /**
     * 显示Fragment
     */
    public void show() {
        isShow = true;
    }

    /**
     * 是否需要重新加载
     *
     * @return true：加载，false不加载
     */
    public boolean isNeedReload() {

        // With false, lazyLoad loads data only on its first call.
        return false;
    }

    /**
     * 懒加载，首次调用时加载数据，之后按需重新加载
     */
    public void lazyLoad() {
        // mLazyLoad is set before checkLoadData runs, so a first call made before the view exists
        // still marks the page, and the checkLoadData in onActivityCreated then loads it.
        if (!mLazyLoad) {
            mLazyLoad = true;
            checkLoadData();
        } else if (isNeedReload()) {
            checkLoadData();
        }
    }

    /**
     * 检查权限
     *
     * @param permission 权限
     */
    public static boolean checkPermission(String permission) {
        // Below API 23 there are no runtime permissions, so this is true without asking; otherwise
        // the application context is checked.
        return Build.VERSION_CODES.M > Build.VERSION.SDK_INT ||
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(LibApplication.instance, permission);
    }

    /**
     * 提交事务
     *
     * @param transaction 事务
     */
    public static void commit(FragmentTransaction transaction) {
        // Fallback chain: commit, then commitAllowingStateLoss, then commitNowAllowingStateLoss,
        // for example when commit throws because state was already saved; only the last failure is
        // left unhandled beyond printing.
        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            commitAllowingStateLoss(transaction);
        }
    }

    /**
     * 提交事务
     *
     * @param transaction 事务
     */
    public static void commitAllowingStateLoss(FragmentTransaction transaction) {
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // No trace is printed here; the synchronous commit is tried next.
            commitNowAllowingStateLoss(transaction);
        }
    }

    /**
     * 提交事务
     *
     * @param transaction 事务
     */
    public static void commitNowAllowingStateLoss(FragmentTransaction transaction) {
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加Fragment
     * @param events 添加对象
     */
    public void addFragment(FragmentTab... events) {
        // All fragments go into one child-manager transaction; event.index is passed as the
        // container view id, and keepState hides the fragment whether it was just added or already
        // present.
        try {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            for(FragmentTab event : events) {
                Fragment fl = event.fragment;
                if (null == fl) continue;
                if (!fl.isAdded()) {
                    transaction.add(event.index, fl);
                }
                if (!event.keepState) continue;
                transaction.hide(fl);
            }
            // Committed synchronously, so the children are attached by the time this method
            // returns.
            commitNowAllowingStateLoss(transaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏Fragment
     *
     * @param fl Fragment
     */
    public void hideFragment(Fragment fl) {
        if (null == fl) return;
        try {
            // The fragment's own parent manager is used, so this works for fragments hosted
            // anywhere, not only this fragment's children; fragments that are not added are left
            // alone.
            if (!fl.isAdded()) return;
            FragmentManager manager = fl.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(fl);
            commit(transaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示Fragment
     *
     * @param fl Fragment
     */
    public void showFragment(Fragment fl) {
        if (null == fl) return;
        try {
            if (!fl.isAdded()) return;
            FragmentManager manager = fl.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(fl);
            commit(transaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示或添加Fragment
     *
     * @param activity Activity
     * @param fragment Fragment
     * @param incl     Fragment的id
     * @param creator  生成器
     * @param fls      Fragment集合，要显示的Fragment在首位
     * @param <T>      Fragment对象
     * @return 返回显示的Fragment
     */
    public static <T extends BaseFragment> T
    addOrShowFragment(
            Context activity, Fragment fragment, int incl, FragmentFactory creator, BaseFragment... fls) {
        // A null or empty array returns null; fls[0] is the fragment to show and every later
        // non-null entry is hidden in the same transaction.
        if (null == fls) return null;
        if (0 == fls.length) return null;
        BaseFragment show = fls[0];
        try {
            FragmentTransaction transaction =
                    fragment.getChildFragmentManager().beginTransaction();
            if (null == show) {
                // The created fragment is not written back into fls, so callers keep the returned
                // instance to reuse it on the next call; if the creator throws, the outer catch
                // leaves show null and null is returned.
                show = creator.create();
            }
            if (!show.isAdded()) {
                // A fragment that is not added yet is added into container incl, and one that is
                // already added is only shown.
                transaction.add(incl, show);
            } else {
                transaction.show(show);
            }
            for (int i = 1; i < fls.length; i++) {
                BaseFragment fl = fls[i];
                if (null == fl) continue;
                transaction.hide(fl);
            }
            // lazyLoad runs before the commit, so a new fragment has no view yet; its load then
            // happens later in its own onActivityCreated.
            show.lazyLoad();
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        // Unchecked cast to the caller's expected type T.
        return (T) show;
    }

    /**
     * 刷新InitData
     */
    public void initData() {
           // Requires the presenter set up in onCreate; onActivityCreated calls this before
           // checkLoadData.
           mIPresenterImp.init();
    }

    /**
     * 加载数据
     */
    public void loadData() {
              mIPresenterImp.loadData();
    }

    /**
     * 在主线程执行
     *
     * @param runnable 任务
     */
    public void post(Runnable runnable) {
        // mHandler runs on the main looper, so runnables execute on the UI thread.
        HandlerUtils.post(mHandler, runnable);
    }

    /**
     * 在主线程延时执行
     *
     * @param runnable 任务
     * @param delay    延时
     */
    public void postDelayed(Runnable runnable, long delay) {
        HandlerUtils.postDelayed(mHandler, runnable, delay);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(getName(), "setUserVisibleHint", isVisibleToUser);
        // The status bar is changed only when the page becomes visible, the fragment is attached
        // (mContext comes from onAttach) and the presenter reports itself active.
        if (!isVisibleToUser || null == mContext || !canChangeToolbar())
            return;
        setImmersiveStatusBar();
    }

    /**
     * 沉浸式状态栏
     */
    public void setImmersiveStatusBar() { LayoutConfig.apply(mContext, isFontIconDark());
    }

    /**
     * 是否可以改变StatusBar

     * @return true能，false不能
     */
    public boolean canChangeToolbar() {
        // Without a presenter, the status bar is left untouched.
        if (null == mIPresenterImp) return false;
        return mIPresenterImp.isActive();
    }

    /**
     * 页面检查，布局已创建且已懒加载时加载数据
     */
    private void checkLoadData() {
        // Both conditions are needed: the view must exist and lazyLoad must have run at least
        // once.
        if (null == mContentView) return;
        if (mLazyLoad)
            loadData();
    }

    /**
     * 查找布局
     *
     * @param id 布局id
     * @return 布局
     */
    public <TView extends View> TView findViewById(int id) {
        // Valid only after onCreateRootView has set mContentView; before that the lookup is made
        // on null.
        return mContentView.findViewById(id);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that the presenter can handle requests it started.
        mIPresenterImp.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity) context;
    }

    /**
     * 构造函数
     */
    public BaseFragment() {
        // Keeps arguments non-null, since onCreate hands them to the presenter and onNewIntent
        // merges extras into them.
        if (null != getArguments())
            return;
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resolved type is used only when it is a Class; reflection errors are printed and
        // ignored, which leaves the getPresenter fallback below.
        TypeResolver.resolve(getClass(), new TypeCallback() {
            @Override
            public void onTypeResolved(Type type) {
                try {
                    if (!(type instanceof Class)) return;
                    buildParam((Class) type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (null == mIPresenterImp)
            mIPresenterImp = getPresenter();
        // The subclass hook runs after a presenter exists but before the presenter is wired, so it
        // may replace mIPresenterImp.
        buildParam();
        // The presenter is given the view, the handler, the activity and the arguments here, and
        // only once per onCreate.
        mIPresenterImp.setView(this);
        mIPresenterImp.setHandler(mHandler);
        mIPresenterImp.setActivity(mContext);
        mIPresenterImp.setArguments(getArguments());
        setHasOptionsMenu(true);
        // Called on every create, so subclasses can clear related notifications when the page
        // opens.
        cancelNotice();
    }

    /**
     * 初始化特殊Param
     *
     */
    public void buildParam(Class cls) throws Exception {

        // Types that are not presenters are skipped silently; newInstance needs an accessible
        // no-arg constructor, and its exceptions reach the catch in onCreate.
        if (!BasePresenter.class.isAssignableFrom(cls))
            return;

        mIPresenterImp = (Presenter) cls.newInstance();
    }

    /**
     * 初始化RootView
     *
     * @param inflater 吹弹器
     */
    public void onCreateRootView(LayoutInflater inflater) {
        // Overrides must leave the root view in mContentView, because onCreateView binds and
        // initializes whatever is there.
        mContentView = ImageLoadHelper.inflate(mContext, getResLayoutId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        // The content view outlives view destruction; on reuse it is detached from its old parent
        // so it can be attached to the new container, and a parentless view is returned as is.
        if (null != mContentView) {
            ViewGroup frameLayout = (ViewGroup) mContentView.getParent();
            if (null == frameLayout)
                return mContentView;
            frameLayout.removeView(mContentView);
        } else {
            // First creation only: inflate, bind through LibApplication, then initView; an
            // exception here is printed and can leave mContentView null.
            try {
                onCreateRootView(inflater);
                LibApplication.instance.bind(this, mContentView);
                initView(mContentView, inflater);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mContentView;
    }

    /**
     * 返回键事件
     *
     */
    public boolean onBackPressed() {

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // initData always runs, while checkLoadData loads only if lazyLoad has already been
            // called.
            initData();
            checkLoadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNewIntent(Intent intent) {
        try {
            if (null == intent)
                return;
            if (null == intent.getExtras())
                return;
            if (null == getArguments())
                return;
            // putAll overwrites any argument that shares a key with an intent extra, and the
            // presenter then receives the merged bundle.
            getArguments().putAll(intent.getExtras());
            mIPresenterImp.updateArguments(getArguments());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears everything super wrote, so a recreated fragment receives an empty saved-state
        // bundle.
        outState.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction when onCreate never assigned a presenter.
        if (null != mIPresenterImp)
            mIPresenterImp.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is paused first; the page-end call is made only for an active presenter,
        // which mirrors the page-start call in onResume.
        mIPresenterImp.onPause();
        if (!mIPresenterImp.isActive())
            return;
        LibApplication.instance.onPageEnd(getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        mIPresenterImp.onResume();
        if (mIPresenterImp.isActive())
            LibApplication.instance.onPageStart(getName());
        // The status bar is re-applied on each resume because another page may have changed it.
        if (canChangeToolbar())
            setImmersiveStatusBar();
    }

    /**
     * Fragment滑动到首位
     */
    public void scrollToTop() {

        return;
    }

    public void finish() {

        // Requires onAttach to have set mContext, and closes the whole host activity.
        mContext.finish();
    }

    @Override
    public void adAndShowAd(AdItem emptyEntity, int id) {

    }

    @Override
    public void adAndRemove(AdItem emptyEntity) {

    }

    @Override
    public void showDlgLoading(String message) {

        // Dialogs are tracked per activity, so this close call and closeDlgLoading must pass the
        // same mContext.
        LibApplication.instance.showDlgLoading(mContext, message);
    }

    @Override
    public void closeDlgLoading() {

        LibApplication.instance.closeDlgLoading(mContext);
    }

    @Override
    public void showDlgLoading(@StringRes int msg) {

        showDlgLoading(LibApplication.instance.getResources().getString(msg));
    }

    @Override
    public void showDlgLoading() {

        // An empty string shows the dialog with no message text.
        showDlgLoading("");
    }

    @Override
    public void uploadQiNiuFail(int type, String error) {
        // Failure only dismisses the dialog; no error text is shown here.
        LibApplication.instance.dismissDialog(mContext);
    }

    @Override
    public void uploadQiNiuSuccess(int type, Object... args) {

        return;
    }

    @Override
    public void uploadQiNiuStart(int type, float fileSize) {

        // A size of zero, a negative size or NaN becomes 100, so the first progress call shows 0 /
        // 100 = 0 rather than dividing by zero.
        if (!(fileSize > 0)) {
            fileSize = 100;
        }
        uploadQiNiuProgress(type, 0, fileSize);
    }

    @Override
    public void uploadQiNiuProgress(int type, float loaded, float size) {

        String msg = null;
        // Type 1 picks the bitmap message and any other type picks the file message; the ratio is
        // formatted, for example 50 of 200 gives 0.25, and float division by a size of 0 yields
        // NaN or Infinity rather than an exception.
        if (1 == type) {
            msg = LibApplication.instance.getResources()
                    .getString(R.string.playmods_dlg_loading_upload_bitmap_point, (loaded / size));
        } else {
            msg = LibApplication.instance.getResources()
                    .getString(R.string.playmods_dlg_loading_upload_file_point, (loaded / size));
        }
        showDlgLoading(msg);
    }

    /**
     * Set in onCreate, either by buildParam(Class) from the resolved type or by getPresenter.
     */
    public Presenter mIPresenterImp = null;
    public View mContentView = null;
    /**
     * Becomes true on the first lazyLoad call and is never reset in this class.
     */
    public boolean mLazyLoad = false;

    /**
     * 页面标识
     */
    public boolean isShow;
    /**
     * 上下文
     */
    public Activity mContext = null;
    public LayoutInflater mInflater;
    /**
     * Created in the field initializer so it exists before onCreate passes it to the presenter;
     * messages are dropped while no presenter is set.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (null == mIPresenterImp)
                return;
            mIPresenterImp.handleMessage(msg);
        }
    };
}
