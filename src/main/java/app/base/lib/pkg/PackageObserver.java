/*
 * A process-wide singleton that turns the system's package added and removed broadcasts into
 * installApp and uninstallApp calls on its listeners. The receiver is registered on the
 * application context when the first listener arrives and unregistered when the last one leaves.
 * The synchronized add and remove keep these two steps paired.
 */
package app.base.lib.pkg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.dalbera.lib.app.LibApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when an app is installed or removed on the device. It listens to the system
 * only while it has listeners.
 */
public class PackageObserver {

    /**
     * Hears installs and removals, by package name. A reinstall over an older version counts as an
     * install.
     */
    public interface OnPackageListener {
        void installApp(String packageName);

        void uninstallApp(String packageName);
    }

    private static final PackageObserver INSTANCE = new PackageObserver();

    /**
     * Copy-on-write, so dispatch can iterate while listeners change on another thread.
     */
    private final List<OnPackageListener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver receiver;

    public static PackageObserver getInst() {
        return INSTANCE;
    }

    public synchronized void addListener(OnPackageListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // Only the first listener registers the receiver; later ones share it.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dispatch(intent);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry the package as a package: URI, so without this scheme the
            // filter would match none of them.
            filter.addDataScheme("package");
            LibApplication.instance.registerReceiver(receiver, filter);
        }
    }

    public synchronized void removeListener(OnPackageListener listener) {
        listeners.remove(listener);
        // The receiver goes away with the last listener; a later addListener registers a new one.
        if (listeners.isEmpty() && receiver != null) {
            LibApplication.instance.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void dispatch(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // For a URI such as package:com.example.game, the scheme-specific part is
        // com.example.game.
        String packageName = data.getSchemeSpecificPart();
        // During an update the system sends a removal and then an addition, both with
        // EXTRA_REPLACING true. The removal is skipped, so listeners see only an install.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            for (OnPackageListener listener : listeners) {
                listener.installApp(packageName);
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && !replacing) {
            for (OnPackageListener listener : listeners) {
                listener.uninstallApp(packageName);
            }
        }
    }
}
