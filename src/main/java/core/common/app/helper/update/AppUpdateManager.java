/*
 * Keeps a single process-wide list of installed games for which the server offers a newer version
 * code. checkUpdates sends the names of installed non-system packages, keeps only the answers that
 * are newer than the device's copy, replaces the list and notifies observers. Install and
 * uninstall events from AppInstallManager recheck one package and drop it once it has no update
 * left. The list is guarded by its own monitor, and observers are notified through
 * LibApplication.post outside that lock.
 */
package core.common.app.helper.update;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

import app.bean.ResultBean;
import app.callback.AppInstallListener;
import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.core.AppInstallManager;
import app.manager.BaseManager;
import app.net.callback.RequestCallback;

import shared.base.app.manager.game.GameListObserver;

/**
 * The installed games that have an update on the server. The list is asked for with the
 * installed packages; a game leaves it once the update is installed or the game is uninstalled.
 * Observers hear each change through onUpdateItem: 0 adds or replaces the game, 1 removes it.
 */
public class AppUpdateManager extends BaseManager<GameListObserver> implements AppInstallListener {

    public static final int OPERATOR_UPDATE = 0;
    public static final int OPERATOR_REMOVE = 1;

    /**
     * volatile, so the double-checked locking in getInstance never hands out a half-built manager.
     */
    private static volatile AppUpdateManager instance;

    /**
     * Every read and write of updates synchronizes on the list itself.
     */
    private final List<GameInfoAndTagBean> updates = new ArrayList<>();

    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    // The manager is registered with AppInstallManager before it is published, so
                    // any caller that gets it already receives install events, and registration
                    // happens only once.
                    AppUpdateManager manager = new AppUpdateManager();
                    AppInstallManager.getInstance().addListener(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public int getUpdateCount() {
        synchronized (updates) {
            return updates.size();
        }
    }

    public List<GameInfoAndTagBean> getUpdates() {
        synchronized (updates) {
            // Returns a copy, so callers can iterate it without holding the lock while the list
            // changes.
            return new ArrayList<>(updates);
        }
    }

    /**
     * Asks the server which installed packages have a newer version; the callback gets the new
     * list (also on failure, then with the list as it was).
     */
    public void checkUpdates(final RequestCallback<List<GameInfoAndTagBean>> callback) {
        GameUpdateListRequest request = new GameUpdateListRequest();
        request.setPackageNames(TextUtils.join(",", getInstalledPackages()));
        request.execute(new RequestCallback<List<GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(ResultBean<List<GameInfoAndTagBean>> result) {
                if (result.data != null) {
                    replace(result.data);
                }
                // The callback gets the filtered copy, not the server's raw list; a null data
                // field leaves the list as it was.
                result.data = getUpdates();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(ResultBean<List<GameInfoAndTagBean>> result) {
                if (callback != null) {
                    callback.onFailure(result);
                }
            }
        });
    }

    /**
     * Keeps the games that are installed in an older version than the server's.
     */
    private void replace(List<GameInfoAndTagBean> found) {
        // Example: the list holds A and B, and the server returns B and C, both installed in older
        // versions. A is removed and notified with 1, then B and C are each notified with 0, even
        // though B was already there.
        List<GameInfoAndTagBean> removed = new ArrayList<>();
        List<GameInfoAndTagBean> kept = new ArrayList<>();
        for (GameInfoAndTagBean bean : found) {
            if (bean != null && bean.getGame() != null && hasUpdate(bean)) {
                kept.add(bean);
            }
        }
        synchronized (updates) {
            for (GameInfoAndTagBean old : updates) {
                // Entries are matched by package name, so a game the server still lists but that
                // no longer has an update counts as removed.
                if (indexOf(kept, old.getGame().packageName) < 0) {
                    removed.add(old);
                }
            }
            updates.clear();
            updates.addAll(kept);
        }
        for (GameInfoAndTagBean bean : removed) {
            notifyItem(bean, OPERATOR_REMOVE);
        }
        for (GameInfoAndTagBean bean : kept) {
            notifyItem(bean, OPERATOR_UPDATE);
        }
    }

    private static boolean hasUpdate(GameInfoAndTagBean bean) {
        PackageInfo installed = LibApplication.instance.getPackageInfo2(bean.getGame().packageName);
        // A game that is not installed has no update. Installed version code 12 against the
        // server's 12 or lower also means no update; 10 against 12 means one.
        return installed != null && installed.versionCode < bean.getGame().getVersionInfo().versionCode;
    }

    private static int indexOf(List<GameInfoAndTagBean> list, String packageName) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getGame().packageName, packageName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Packages the user installed (no system apps).
     */
    private static List<String> getInstalledPackages() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : LibApplication.instance.getPackageManager().getInstalledPackages(0)) {
            // Apps with FLAG_SYSTEM are left out; the remaining names are joined with commas for
            // the request.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    @Override
    public void installApp(String packageName) {
        recheck(packageName);
    }

    @Override
    public void uninstallApp(String packageName) {
        recheck(packageName);
    }

    /**
     * A game whose update was installed, or that was uninstalled, leaves the list.
     */
    private void recheck(String packageName) {
        GameInfoAndTagBean gone = null;
        synchronized (updates) {
            int index = indexOf(updates, packageName);
            // After an update installs, the device version reaches the server's and hasUpdate
            // turns false; after an uninstall the package info is gone, so it is false too. A
            // package that is not in the list is ignored.
            if (index >= 0 && !hasUpdate(updates.get(index))) {
                gone = updates.remove(index);
            }
        }
        if (gone != null) {
            notifyItem(gone, OPERATOR_REMOVE);
        }
    }

    private void notifyItem(final GameInfoAndTagBean bean, final int operatorType) {
        // Each change is delivered later from a posted task, so observers hear it only after this
        // method returns.
        LibApplication.instance.post(new Runnable() {
            @Override
            public void run() {
                CollectionUtils.forEachRemovingNulls(listeners, new ItemAction<GameListObserver>() {
                    @Override
                    public void accept(GameListObserver observer) {
                        observer.onUpdateItem(bean, operatorType);
                    }
                });
            }
        });
    }
}
