package app.crypto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import net.playmods.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registry of the dialogs of each Activity. showDialog shows a dialog and keeps it under its
 * Activity, so a later call can find it by class to show it again, or close one class or all of
 * them. Closing through the registry forgets a dialog; the dialogs of a destroyed Activity drop
 * out at the next call.
 */
public class CacheManager {

    private static volatile CacheManager instance;

    private final Map<Context, List<Dialog>> dialogs = new HashMap<>();

    /** Per host, told of each dialog the registry closes. */
    private final Map<Context, DialogInterface.OnDismissListener> listeners = new HashMap<>();

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the dialog over the Activity it was built with.
     */
    public void showDialog(Dialog dialog) {
        showDialog(dialog.getContext(), dialog);
    }

    /**
     * Keeps the dialog under the context's Activity and shows it. Nothing is shown over an
     * Activity that is finishing.
     */
    public synchronized void showDialog(Context context, Dialog dialog) {
        Context host = host(context);
        if (host instanceof Activity && ((Activity) host).isFinishing()) {
            return;
        }
        dropDestroyed(dialogs);
        List<Dialog> list = dialogs.get(host);
        if (list == null) {
            list = new ArrayList<>();
            dialogs.put(host, list);
        }
        if (!list.contains(dialog)) {
            list.add(dialog);
        }
        dialog.show();
    }

    /**
     * The dialog of the class (or a subclass) held for the context, shown or not, or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getDialog(Context context, Class<?> cls) {
        dropDestroyed(dialogs);
        List<Dialog> list = dialogs.get(host(context));
        if (list != null) {
            for (Dialog dialog : list) {
                if (cls.isInstance(dialog)) {
                    return (T) dialog;
                }
            }
        }
        return null;
    }

    /**
     * Closes the context's dialogs of the class (or a subclass).
     */
    public synchronized void dismissDialog(Context context, Class<?> cls) {
        close(host(context), cls);
    }

    /**
     * Closes every dialog held for the context.
     */
    public synchronized void dismissDialog(Context context) {
        close(host(context), null);
    }

    /**
     * Ends a failed request: closes the context's dialogs and tells the user the data could not
     * be loaded.
     */
    public void showError(Context context) {
        dismissDialog(context);
        EventTracker.getInstance().showToast(R.string.playmods_data_fail);
    }

    /**
     * Sets the listener told of each dialog the registry closes for the context, until
     * unregister.
     */
    public synchronized void register(Context context, DialogInterface.OnDismissListener listener) {
        listeners.put(host(context), listener);
    }

    /**
     * Closes the context's dialogs and forgets its listener; a host calls it when it is
     * destroyed.
     */
    public synchronized void unregister(Context context) {
        Context host = host(context);
        close(host, null);
        listeners.remove(host);
    }

    private void close(Context host, Class<?> cls) {
        dropDestroyed(dialogs);
        List<Dialog> list = dialogs.get(host);
        if (list == null) {
            return;
        }
        DialogInterface.OnDismissListener listener = listeners.get(host);
        for (Dialog dialog : new ArrayList<>(list)) {
            if (cls == null || cls.isInstance(dialog)) {
                list.remove(dialog);
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        }
        if (list.isEmpty()) {
            dialogs.remove(host);
        }
    }

    /**
     * Drops the entries of Activities that are destroyed.
     */
    static <W> void dropDestroyed(Map<Context, List<W>> registry) {
        Iterator<Context> hosts = registry.keySet().iterator();
        while (hosts.hasNext()) {
            Context host = hosts.next();
            if (host instanceof Activity && ((Activity) host).isDestroyed()) {
                hosts.remove();
            }
        }
    }

    /**
     * The Activity behind the context (dialogs and views often hold a wrapper of it), or the
     * context itself when there is none.
     */
    static Context host(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        return activity != null ? activity : context;
    }
}
