/*
 * Adds startup work to BaseApp. onCreate queues onAppCreateAsync on the background executor and,
 * when initEnabled is set, runs initialize. initialize sets up download notifications, registers a
 * receiver for package broadcasts and queues initializeAsync, which refreshes the
 * installed-package cache. onAppCreateAsync is queued before the initEnabled check, so it runs
 * even when initialization is skipped.
 */
package app.base;

import android.content.Context;
import android.content.IntentFilter;

import app.crypto.BackgroundExecutor;
import app.core.main.helper.PackageInfoHelper;
import app.notification.DownloadNotifyController;

import com.dalbera.android.receiver.PackageInstalledReceiver;

public abstract class PackageReceiverApp extends BaseApp {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void initialize() {
        super.initialize();
        DownloadNotifyController.getInstance().init(this);
        registerPackageReceiver();

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initializeAsync();
            }
        });
    }

    @Override
    public void initializeAsync() {
        super.initializeAsync();
        PackageInfoHelper.getInstance().refresh();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                onAppCreateAsync();
            }
        });


        if (!initEnabled) {
            return;
        }

        initialize();
    }

    public void registerPackageReceiver() {
        IntentFilter filters = new IntentFilter();
        for (String action : PackageInstalledReceiver.ACTIONS) {
            filters.addAction(action);
        }
        // Package broadcasts carry a package: URI, so the filter needs this scheme or they will
        // not match.
        filters.addDataScheme("package");
        PackageInstalledReceiver receiver = new PackageInstalledReceiver();
        registerReceiver(receiver, filters);
    }

    public void onAppCreateAsync() {

    }
}
