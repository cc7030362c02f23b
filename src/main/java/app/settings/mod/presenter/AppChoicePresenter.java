/*
 * Drives a screen that lists installed non-system apps, lets the user filter them and pick one,
 * then reports the pick through a listener passed in the launch arguments and finishes the
 * activity. Package scans and install or uninstall updates are posted to BackgroundExecutor. They
 * change appList and appMap under the appMap lock, which keeps the ordered list and the name index
 * in step. loadData and onAppChosen read the target package, the recommend flag and the result
 * listener, so readArguments has to run first for those to take effect. Install events only arrive
 * between onStart and onStop, while the presenter is registered with AppInstallManager.
 */
package app.settings.mod.presenter;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.bean.ResultBean;
import app.callback.AppInstallListener;
import app.core.AppInstallManager;
import app.net.callback.RequestCallback;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;
import app.main.lib.settings.AppChoiceListener;
import app.config.callback.HomeItem4BtnClickInvoker;
import app.config.manager.GameListCache;
import app.settings.mod.view.AppChoiceView;
import app.crypto.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppChoicePresenter extends BasePresenter<AppChoiceView> implements AppInstallListener, AppChoiceListener {
    /**
     * Set once the first full scan has been handed to the view. Until then, install events only
     * update the model, and the full list shown later includes them.
     */
    public boolean loaded;
    /**
     * Null unless the launch arguments carried a binder; finishWithResult then only closes the
     * activity.
     */
    public AppChoiceListener resultCallback;
    /**
     * Package to preselect once the list is loaded; if no scanned app matches, the selection
     * passed to the view is null.
     */
    public String targetPackage;
    public boolean withRecommend;
    /**
     * Display order: scanned apps in scan order, with newly installed ones added at the front.
     */
    public List<AppChoiceItemBean> appList = new ArrayList();
    /**
     * Index by package name over the same item objects as appList; its monitor is also the lock
     * for appList.
     */
    public final HashMap<String, AppChoiceItemBean> appMap = new HashMap<>();

    @Override
    public void installApp(final String packageName) {
        installAppAsync(packageName);
    }

    @Override
    public void uninstallApp(final String packageName) {
        uninstallAppAsync(packageName);
    }

    private void installAppAsync(final String packageName) {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                synchronized (AppChoicePresenter.this.appMap) {
                    // No package info means there is nothing to show, so the event is dropped.
                    PackageInfo packageInfo = LibApplication.instance.getInstalledPackageInfo(packageName);
                    if (packageInfo == null) {
                        return;
                    }
                    // A new package goes first in the list; an already known package keeps its
                    // place and only has its fields refreshed.
                    AppChoiceItemBean appChoiceItemBean = AppChoicePresenter.this.upsertAppChoiceItem(packageName, packageInfo, true);
                    // Before the first load the view has no list yet, and the full list shown by
                    // loadData will include this item.
                    if (AppChoicePresenter.this.loaded) {
                        AppChoicePresenter.this.view.addAppItem(appChoiceItemBean);
                    }
                }
            }
        });
    }

    private void uninstallAppAsync(final String packageName) {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                synchronized (AppChoicePresenter.this.appMap) {
                    // The map lookup yields the exact item object needed for the view and appList
                    // removals; unknown packages are ignored.
                    AppChoiceItemBean appChoiceItemBean = AppChoicePresenter.this.appMap.get(packageName);
                    if (appChoiceItemBean == null) {
                        return;
                    }
                    AppChoicePresenter.this.view.removeAppItem(appChoiceItemBean);
                    AppChoicePresenter.this.appMap.remove(packageName);
                    AppChoicePresenter.this.appList.remove(appChoiceItemBean);
                }
            }
        });
    }

    @Override
    public void onAppChosen(final String packageName) {
        if (this.withRecommend) {
            final HomeItem4BtnClickInvoker action = new HomeItem4BtnClickInvoker(null) {
                @Override
                public void onRecommendResult() {
                    AppChoicePresenter.this.finishWithResult(packageName);
                }
            };
            // With recommendations on, the game list for the chosen package is fetched first. An
            // empty result or a failed request finishes straight away. Otherwise the recommended
            // mods are shown and the invoker's binder is passed along; its onRecommendResult later
            // finishes with the chosen package.
            GameListCache.getInstance().loadGameList(this.activity, 1, packageName, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
                @Override
                public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> resultBean) {
                    if (resultBean.data.list.isEmpty()) {
                        action.onRecommendResult();
                    } else {
                        LibApplication.instance.showRecommendedMods(AppChoicePresenter.this.activity, packageName, action.asBinder());
                    }
                }

                @Override
                public void onFailure(ResultBean<ArrayDataBean<GameInfoAndTagBean>> resultBean) {
                    action.onRecommendResult();
                }
            });
            return;
        }
        finishWithResult(packageName);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits install and uninstall callbacks to
        // the time the screen is started.
        AppInstallManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppInstallManager.getInstance().removeListener(this);
    }

    @Override
    public void loadData() {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                synchronized (AppChoicePresenter.this.appMap) {
                    List<PackageInfo> list = AppChoicePresenter.this.activity.getPackageManager().getInstalledPackages(0);
                    AppChoiceItemBean first = null;
                    if (list != null) {
                        for (PackageInfo pkg : list) {
                            // A finishing activity aborts the scan part way; loaded then stays
                            // false and the view gets no list.
                            if (AppChoicePresenter.this.activity.isFinishing()) {
                                return;
                            }
                            String pkgName = pkg.packageName;
                            // Skip system apps and updated system apps
                            if ((pkg.applicationInfo.flags & 1) != 1 && (pkg.applicationInfo.flags & 128) != 128) {
                                AppChoiceItemBean choiceItemBean = AppChoicePresenter.this.upsertAppChoiceItem(pkgName, pkg, false);
                                if (TextUtils.equals(pkgName, AppChoicePresenter.this.targetPackage)) {
                                    first = choiceItemBean;
                                }
                            }
                        }
                    }
                    // Both the flag and the list are set under the lock, so an install task cannot
                    // slip in between and miss both the full list and its own view update.
                    AppChoicePresenter.this.loaded = true;
                    AppChoicePresenter.this.view.showAppListWithSelection(AppChoicePresenter.this.appList, first);
                }
            }
        });
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Missing keys give false and null, so recommendations stay off and nothing is
        // preselected.
        this.withRecommend = arguments.getBoolean("flag");
        this.targetPackage = arguments.getString("package_name");
        IBinder token = ActivityLauncher.getBinder(arguments);
        if (token != null) {
            // asInterface yields the local object in the same process, or a proxy that forwards
            // calls across processes.
            this.resultCallback = AppChoiceListener.Stub.asInterface(token);
        }
    }

    /**
     * Returns the item for pkgName, creating and indexing it if it is new. Example: with appList
     * [A, B], a new C with addToFirst true gives [C, A, B] and with false gives [A, B, C]. An
     * existing A stays in place but gets fresh version, icon and name from pkg.
     */
    private AppChoiceItemBean upsertAppChoiceItem(String pkgName, PackageInfo pkg, boolean addToFirst) {
        AppChoiceItemBean appChoiceItemBean = this.appMap.get(pkgName);
        if (appChoiceItemBean == null) {
            appChoiceItemBean = new AppChoiceItemBean();
            if (addToFirst) {
                this.appList.add(0, appChoiceItemBean);
            } else {
                this.appList.add(appChoiceItemBean);
            }
            this.appMap.put(pkgName, appChoiceItemBean);
        }
        appChoiceItemBean.packageName = pkgName;
        appChoiceItemBean.packageInfo = pkg;
        appChoiceItemBean.versionCode = pkg.versionCode;
        appChoiceItemBean.versionName = pkg.versionName;
        appChoiceItemBean.icon = LibApplication.instance.getAppIcon(pkg);
        appChoiceItemBean.name = LibApplication.instance.getAppName(pkg);
        return appChoiceItemBean;
    }

    /**
     * Any exception from the listener, such as one from a failed cross-process call, is printed
     * and the activity still finishes.
     */
    public void finishWithResult(String packageName) {
        AppChoiceListener listener = this.resultCallback;
        if (listener != null) {
            try {
                listener.onAppChosen(packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.activity.finish();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * Matching is a case-insensitive substring test that upper-cases both sides, so keyword cam
     * matches Camera, and an empty keyword keeps every item. appList is left unchanged; only the
     * view receives the filtered copy.
     */
    public void filterAppList(String keyword) {
        synchronized (this.appMap) {
            keyword = keyword.toUpperCase();
            List<AppChoiceItemBean> items = new ArrayList<>();
            for (AppChoiceItemBean item : this.appList) {
                if (item.name.toString().toUpperCase().contains(keyword)) {
                    items.add(item);
                }
            }
            this.view.showAppList(items);
        }
    }
}
