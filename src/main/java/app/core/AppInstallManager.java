/*
 * Singleton that passes package install and removal events to two sets of listeners: the general
 * listeners it inherits, and per-package listeners held weakly in keyedListeners. dispatch first
 * runs the action over the general listeners. It then runs it once for each live keyed listener of
 * that package that is not also a general listener. Keyed registration clears the listener's old
 * entry first, so a listener is filed under at most one package name. Every read or change of the
 * map happens under the map's lock.
 */
package app.core;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.callback.AppInstallListener;
import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.manager.BaseManager;

/**
 * Tells listeners that a package was installed or removed (PackageInstalledReceiver reports it
 * here): every listener, and the listeners keyed by that package name.
 */
public class AppInstallManager extends BaseManager<AppInstallListener> {

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private static volatile AppInstallManager instance;

    /**
     * Listeners that care about one package only. They are held weakly, so a view that goes away
     * needs no unregistering.
     */
    private final Map<String, List<WeakReference<AppInstallListener>>> keyedListeners = new HashMap<>();

    public static AppInstallManager getInstance() {
        if (instance == null) {
            synchronized (AppInstallManager.class) {
                if (instance == null) {
                    instance = new AppInstallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Tells the listener about the package of the download only.
     */
    public void addBeanListener(DownloadFileBean bean, AppInstallListener listener) {
        if (bean != null) {
            // A null context is fine here because addKeyedListener does not use it.
            addKeyedListener(null, bean.getRealPackageName(), listener);
        }
    }

    /**
     * Tells the listener about the package only. A listener follows one package: adding it under
     * another name moves it there.
     */
    public void addKeyedListener(Context context, String packageName, AppInstallListener listener) {
        if (packageName == null || listener == null) {
            return;
        }
        synchronized (keyedListeners) {
            // This runs before the add, so registering the same listener twice under one name
            // still leaves a single reference.
            removeKeyed(listener);
            List<WeakReference<AppInstallListener>> list = keyedListeners.get(packageName);
            if (list == null) {
                list = new ArrayList<>();
                keyedListeners.put(packageName, list);
            }
            list.add(new WeakReference<>(listener));
        }
    }

    public void removeKeyedListener(AppInstallListener listener) {
        synchronized (keyedListeners) {
            removeKeyed(listener);
        }
    }

    private void removeKeyed(AppInstallListener listener) {
        Iterator<List<WeakReference<AppInstallListener>>> lists = keyedListeners.values().iterator();
        while (lists.hasNext()) {
            List<WeakReference<AppInstallListener>> list = lists.next();
            Iterator<WeakReference<AppInstallListener>> refs = list.iterator();
            while (refs.hasNext()) {
                AppInstallListener item = refs.next().get();
                // References whose listener has been collected are dropped as well, so each
                // removal also clears dead entries from the whole map.
                if (item == null || item == listener) {
                    refs.remove();
                }
            }
            // Empty lists are removed so the map does not keep package names that have no
            // listeners.
            if (list.isEmpty()) {
                lists.remove();
            }
        }
    }

    private void dispatch(String packageName, ItemAction<AppInstallListener> action) {
        CollectionUtils.forEachRemovingNulls(listeners, action);
        // Live keyed listeners are copied out under the lock and called after it is released. A
        // listener that registers or removes itself during its callback therefore cannot disturb
        // the iteration.
        List<AppInstallListener> keyed = new ArrayList<>();
        synchronized (keyedListeners) {
            List<WeakReference<AppInstallListener>> list = keyedListeners.get(packageName);
            if (list != null) {
                for (WeakReference<AppInstallListener> ref : list) {
                    AppInstallListener item = ref.get();
                    // A listener referenced twice under the same package is still called only
                    // once.
                    if (item != null && !keyed.contains(item)) {
                        keyed.add(item);
                    }
                }
            }
        }
        synchronized (listeners) {
            // Listeners the general pass already reached are removed so they are not called a
            // second time for the same event.
            keyed.removeAll(listeners);
        }
        for (AppInstallListener listener : keyed) {
            action.accept(listener);
        }
    }

    public void onPackageAdded(final String packageName) {
        dispatch(packageName, new ItemAction<AppInstallListener>() {
            @Override
            public void accept(AppInstallListener listener) {
                listener.installApp(packageName);
            }
        });
    }

    public void onPackageRemoved(final String packageName) {
        dispatch(packageName, new ItemAction<AppInstallListener>() {
            @Override
            public void accept(AppInstallListener listener) {
                listener.uninstallApp(packageName);
            }
        });
    }
}
