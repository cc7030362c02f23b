package app.core.main.util.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import app.crypto.Logger;

/**
 * Opens pages in a Custom Tab of the user's browser. A screen binds the browser's Custom Tabs
 * service while it is started ({@link #bindCustomTabsService}/{@link #unbindCustomTabsService}),
 * so the browser is warmed up and {@link #getSession()} can hand a session to the tab intent.
 * Without a browser that supports Custom Tabs, {@link #openCustomTab} hands the page to the
 * caller's fallback instead.
 */
public class CustomTabsHelper {

    /**
     * Hears the Custom Tabs service come and go.
     */
    public interface ConnectionCallback {

        default void onCustomTabsConnected() {
        }

        default void onCustomTabsDisconnected() {
        }
    }

    /**
     * Opens the page some other way when no browser can show a Custom Tab.
     */
    public interface CustomTabsOpenCallback {

        void onOpen(Context context, Uri uri);
    }

    public CustomTabsClient client;
    public CustomTabsSession session;
    public CustomTabsServiceConnection connection;
    public ConnectionCallback connectionCallback;

    /**
     * Opens the uri in a Custom Tab, or through the fallback when no installed browser supports
     * Custom Tabs (or the browser refuses the intent).
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabsOpenCallback fallback) {
        String packageName = getPackageNameToUse(activity);
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
            try {
                customTabsIntent.launchUrl(activity, uri);
                return;
            } catch (ActivityNotFoundException e) {
                Logger.log(CustomTabsHelper.class, "no activity for custom tab: " + packageName);
            }
        }
        if (fallback != null) {
            fallback.onOpen(activity, uri);
        }
    }

    /**
     * The package of the browser to use for Custom Tabs (the default browser when it supports
     * them), or null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        try {
            return CustomTabsClient.getPackageName(context, null);
        } catch (Exception e) {
            return null;
        }
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    /**
     * A session with the bound browser, made on first use; null while no service is bound.
     */
    public CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    /**
     * Binds the browser's Custom Tabs service; nothing happens when it is bound already or no
     * browser supports Custom Tabs.
     */
    public void bindCustomTabsService(Activity activity) {
        if (client != null || connection != null) {
            return;
        }
        String packageName = getPackageNameToUse(activity);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(@NonNull ComponentName name, @NonNull CustomTabsClient customTabsClient) {
                client = customTabsClient;
                client.warmup(0L);
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
                session = null;
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsDisconnected();
                }
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    /**
     * Unbinds the service bound by {@link #bindCustomTabsService}.
     */
    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        try {
            activity.unbindService(connection);
        } catch (IllegalArgumentException e) {
            Logger.log(CustomTabsHelper.class, "custom tabs service was not bound");
        }
        client = null;
        session = null;
        connection = null;
    }
}
