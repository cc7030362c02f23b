/*
 * Keeps one record per download url in an insertion-ordered map, read once from a JSON file when
 * the singleton is first made and rewritten in full after each change. Queries split the records
 * by a status bit into unfinished and finished lists, and by status plus the server's activity
 * into downloads to resume. The DownloadStateListener methods only forward DownloadServer's
 * events: dispatch runs them on the main thread for the global listeners and then for the weakly
 * held listeners keyed by the bean's url. Records change only through updateDownload and
 * deleteLog.
 */
package app.download.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.services.DownloadServer;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.crypto.FileUtils;
import app.json.JsonParser;
import app.manager.BaseManager;

/**
 * The download records (one per url, kept in a JSON file across starts) and the listeners told
 * about their state. DownloadServer does the transfers and reports through the DownloadStateListener
 * methods here, which update the record and pass the event on, on the main thread, to every
 * listener and to the listeners keyed by the download's url.
 */
public class DownloadManager extends BaseManager<DownloadStateListener> implements DownloadStateListener {

    /**
     * Stored in the app's files directory; save writes this name plus ".tmp" first and then
     * renames it into place.
     */
    public static final String FILE_NAME = "download_tasks.json";

    /**
     * Volatile so the double-checked locking in getInstance publishes a manager whose records are
     * already loaded.
     */
    private static volatile DownloadManager instance;

    /**
     * Keyed by url and guarded by locking the map itself. Insertion order is what the newest-first
     * lists reverse; a url that is updated keeps its first position, so "newest" means most
     * recently first recorded.
     */
    private final Map<String, DownloadFileBean> tasks = new LinkedHashMap<>();

    /**
     * Listeners that care about one download only, by url. They are held weakly, so a view that
     * goes away needs no unregistering.
     */
    private final Map<String, List<WeakReference<DownloadStateListener>>> keyedListeners = new HashMap<>();

    /**
     * Used to move events raised on other threads onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Serialises whole writes so two saves never interleave on the temp file; the tasks lock is
     * held only while the JSON is built, not during disk writes.
     */
    private final Object saveLock = new Object();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    // load runs before the field is assigned, so no thread can see a manager
                    // without its saved records.
                    DownloadManager manager = new DownloadManager();
                    manager.load();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    private File getFile() {
        return new File(LibApplication.instance.getFilesDir(), FILE_NAME);
    }

    private void load() {
        File file = getFile();
        // On the first start there is no file and the manager begins empty.
        if (!file.exists()) {
            return;
        }
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            String json = new String(FileUtils.readBytes(in), StandardCharsets.UTF_8);
            List<DownloadFileBean> list = JsonParser.getInstance().parseList(json, DownloadFileBean.class);
            if (list != null) {
                for (DownloadFileBean bean : list) {
                    // The url is the key, so entries without one are dropped; if two entries share
                    // a url, the later one replaces the earlier.
                    if (bean != null && bean.url != null) {
                        tasks.put(bean.url, bean);
                    }
                }
            }
        } catch (IOException e) {
            // On a read error the manager keeps whatever records were put before it.
            e.printStackTrace();
        }
    }

    private void save() {
        synchronized (saveLock) {
            String json;
            synchronized (tasks) {
                // Copying the values under the lock gives the JSON converter a snapshot that other
                // threads cannot change mid-way.
                json = JsonParser.getInstance().toJson(new ArrayList<>(tasks.values()));
            }
            File file = getFile();
            File temp = new File(file.getPath() + ".tmp");
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
                out.write(json);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write returns before the rename, so the existing file stays as it was.
                return;
            }
            // If the rename fails the temp file is removed and the old file remains; the change
            // then lives only in memory until a later save succeeds.
            if (!temp.renameTo(file)) {
                temp.delete();
            }
        }
    }

    // ---- records ----

    /**
     * Stores the bean as the record of its url, or copies its state into the stored record.
     */
    public void updateDownload(DownloadFileBean bean) {
        // Null beans or urls are ignored and nothing is written.
        if (bean == null || bean.url == null) {
            return;
        }
        synchronized (tasks) {
            DownloadFileBean stored = tasks.get(bean.url);
            if (stored == null) {
                // The caller's object itself becomes the record, so later changes to it are
                // changes to the record.
                tasks.put(bean.url, bean);
            } else if (stored != bean) {
                stored.updateData(bean);
                stored.startTime = bean.startTime;
                stored.completeTime = bean.completeTime;
            }
        }
        // Runs on the caller's thread, outside the tasks lock; every update rewrites the whole
        // file.
        save();
    }

    /**
     * Copies the stored state of the bean's url into the bean and returns the bean; a download
     * with no record keeps its state.
     */
    public DownloadFileBean queryDownloadFileBean(DownloadFileBean bean) {
        DownloadFileBean stored;
        synchronized (tasks) {
            // The bean must not be null, since its url is read here without a check.
            stored = tasks.get(bean.url);
        }
        if (stored != null && stored != bean) {
            // The copy runs in the opposite direction from updateDownload: here the record's state
            // fills the caller's bean.
            bean.updateData(stored);
            bean.startTime = stored.startTime;
            bean.completeTime = stored.completeTime;
        }
        return bean;
    }

    /**
     * The record of the url, or null.
     */
    public DownloadFileBean getTask(String url) {
        synchronized (tasks) {
            return tasks.get(url);
        }
    }

    /**
     * Stops the transfer of the url, if one runs, without telling the listeners.
     */
    public void removeTask(String url) {
        // The record stays; deleteLog is what forgets it.
        DownloadServer.stopTask(url);
    }

    /**
     * Forgets the record of the url.
     */
    public void deleteLog(String url) {
        boolean removed;
        synchronized (tasks) {
            removed = tasks.remove(url) != null;
        }
        // An unknown url removes nothing and costs no file write.
        if (removed) {
            save();
        }
    }

    public boolean isDownloading(String url) {
        // Asks DownloadServer, not the records: a record whose status says running can still be
        // inactive here, as getWaitingForWifiList relies on.
        return DownloadServer.isActive(url);
    }

    /**
     * Records not finished yet, newest first.
     */
    public List<DownloadFileBean> getDownloadingTasks() {
        List<DownloadFileBean> list = new ArrayList<>();
        synchronized (tasks) {
            for (DownloadFileBean bean : tasks.values()) {
                if (!isFinished(bean)) {
                    // Inserting at the front reverses map order; unfinished records added as A, B,
                    // C come back as C, B, A.
                    list.add(0, bean);
                }
            }
        }
        return list;
    }

    /**
     * Finished records, newest first.
     */
    public List<DownloadFileBean> getDownloadedTasks() {
        List<DownloadFileBean> list = new ArrayList<>();
        synchronized (tasks) {
            for (DownloadFileBean bean : tasks.values()) {
                if (isFinished(bean)) {
                    list.add(0, bean);
                }
            }
        }
        return list;
    }

    /**
     * Downloads that were queued or running when they stopped without being paused (the
     * network went away or the app ended); they go on once Wi-Fi is back.
     */
    public List<DownloadFileBean> getWaitingForWifiList() {
        List<DownloadFileBean> list = new ArrayList<>();
        synchronized (tasks) {
            for (DownloadFileBean bean : tasks.values()) {
                // A record with status WAIT or RUNNING and no active transfer is listed; any other
                // status, for example paused, is left out. Unlike the other lists this keeps map
                // order, oldest first.
                if ((bean.status == DownloadFileBean.TYPE_DOWN_WAIT || bean.status == DownloadFileBean.TYPE_DOWN_RUNNING)
                        && !DownloadServer.isActive(bean.url)) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Number of downloads not finished yet.
     */
    public int getTaskCount() {
        int count = 0;
        synchronized (tasks) {
            for (DownloadFileBean bean : tasks.values()) {
                if (!isFinished(bean)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * This and the next two counts all return getTaskCount, the number of unfinished records.
     */
    public int getCount() {
        return getTaskCount();
    }

    public int getDownloadCount() {
        return getTaskCount();
    }

    public int getDownloadingCount() {
        return getTaskCount();
    }

    private static boolean isFinished(DownloadFileBean bean) {
        // A bit test rather than equality, so any status carrying the success bit, alone or with
        // other bits, counts as finished.
        return (bean.status & DownloadFileBean.TYPE_DOWN_SUCCESS) != 0;
    }

    // ---- listeners ----

    public void addCallback(DownloadStateListener listener) {
        // Global listeners hear every download, through the base class's list.
        register(listener);
    }

    /**
     * Tells the listener about the download of the bean's url only.
     */
    public void addBeanListener(DownloadFileBean bean, DownloadStateListener listener) {
        if (bean != null) {
            addKeyedListener(null, bean.url, listener);
        }
    }

    /**
     * Tells the listener about the download of the url only. A listener follows one url: adding
     * it under another url moves it there.
     */
    public void addKeyedListener(Context context, String url, DownloadStateListener listener) {
        if (url == null || listener == null) {
            return;
        }
        synchronized (keyedListeners) {
            // Removing first keeps each listener under one url only; the same pass also prunes
            // cleared references and empty url lists everywhere.
            removeKeyed(listener);
            List<WeakReference<DownloadStateListener>> list = keyedListeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                keyedListeners.put(url, list);
            }
            // Weak references: a collected listener leaves a cleared entry that removeKeyed and
            // keyedFor skip.
            list.add(new WeakReference<>(listener));
        }
    }

    public void removeKeyedListener(DownloadStateListener listener) {
        synchronized (keyedListeners) {
            removeKeyed(listener);
        }
    }

    private void removeKeyed(DownloadStateListener listener) {
        // Callers must hold the keyedListeners lock; removal goes through the iterators so the
        // lists can be edited during the walk.
        Iterator<List<WeakReference<DownloadStateListener>>> lists = keyedListeners.values().iterator();
        while (lists.hasNext()) {
            List<WeakReference<DownloadStateListener>> list = lists.next();
            Iterator<WeakReference<DownloadStateListener>> refs = list.iterator();
            while (refs.hasNext()) {
                DownloadStateListener item = refs.next().get();
                if (item == null || item == listener) {
                    refs.remove();
                }
            }
            // An empty url list is dropped so the map does not keep urls nobody listens to.
            if (list.isEmpty()) {
                lists.remove();
            }
        }
    }

    private List<DownloadStateListener> keyedFor(String url) {
        List<DownloadStateListener> result = new ArrayList<>();
        synchronized (keyedListeners) {
            List<WeakReference<DownloadStateListener>> list = keyedListeners.get(url);
            if (list != null) {
                for (WeakReference<DownloadStateListener> ref : list) {
                    DownloadStateListener item = ref.get();
                    // Returns strong references, so no listener can be collected during a
                    // dispatch, and the contains test keeps duplicates out.
                    if (item != null && !result.contains(item)) {
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Runs the event for every listener (keyed ones of the url after the others), on the main
     * thread.
     */
    private void dispatch(final DownloadFileBean bean, final ItemAction<DownloadStateListener> action) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                CollectionUtils.forEachRemovingNulls(listeners, action);
                List<DownloadStateListener> keyed = keyedFor(bean.url);
                synchronized (listeners) {
                    // Listeners that are both global and keyed were already told above; removing
                    // them here means each hears an event once.
                    keyed.removeAll(listeners);
                }
                for (DownloadStateListener listener : keyed) {
                    action.accept(listener);
                }
            }
        };
        // On the main thread the event runs at once, before the method returns; elsewhere it is
        // posted and runs later with the same bean object, read as it is at that time.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    @Override
    public void onDownloadStart(DownloadFileBean bean) {
        // Each event method wraps one call in an ItemAction; none of them changes the stored
        // records.
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadStart(bean);
            }
        });
    }

    @Override
    public void onDownloadPaused(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadPaused(bean);
            }
        });
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadCanceled(bean);
            }
        });
    }

    @Override
    public void onDownloadEnd(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadEnd(bean);
            }
        });
    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadFailed(bean);
            }
        });
    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadProgress(bean);
            }
        });
    }

    @Override
    public void onDownloadWait(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadWait(bean);
            }
        });
    }

    @Override
    public void onDownloadOpen(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadOpen(bean);
            }
        });
    }

    @Override
    public void onDownloadIde(DownloadFileBean bean) {
        dispatch(bean, new ItemAction<DownloadStateListener>() {
            @Override
            public void accept(DownloadStateListener listener) {
                listener.onDownloadIde(bean);
            }
        });
    }
}
