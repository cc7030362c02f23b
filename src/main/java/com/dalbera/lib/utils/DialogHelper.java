package com.dalbera.lib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ContextUtils;
import app.item.CacheListener;

/**
 * Per page: the dialog it keeps open over its work (its loading dialog), and the soft keyboard
 * watcher of its window (app.item.CacheListener, which tells the pages registered with
 * app.account.AccountManager). Both last from addDialog until removeDialog.
 */
public class DialogHelper {

    private static volatile DialogHelper instance;

    private final Map<Context, Dialog> dialogs = new HashMap<>();
    private final Map<Context, CacheListener> watchers = new HashMap<>();

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    public synchronized void addDialog(Context context, Dialog dialog) {
        Dialog old = dialogs.put(context, dialog);
        if (old != null && old != dialog && old.isShowing()) {
            old.dismiss();
        }
        Activity activity = ContextUtils.getActivity(context);
        if (activity != null && !watchers.containsKey(context)) {
            watchers.put(context, new CacheListener(activity));
        }
    }

    /**
     * Closes the page's dialog and stops watching its keyboard.
     */
    public synchronized void removeDialog(Context context) {
        Dialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        CacheListener watcher = watchers.remove(context);
        if (watcher != null) {
            watcher.stop();
        }
    }
}
