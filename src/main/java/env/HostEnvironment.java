package env;

import android.content.Context;
import android.content.pm.PackageManager;

import android.app.Application;
import android.os.Build;

import com.dalbera.lib.app.LibApplication;

import java.util.concurrent.Executor;

import app.crypto.BackgroundExecutor;
import core.HostConfig;
import core.remote.constants.TimeoutConstants;

/**
 * The engine's view of the app that hosts it: its context, its package manager as Android gives
 * it, and its configuration.
 */
public final class HostEnvironment {

    public static final HostEnvironment INSTANCE = new HostEnvironment();

    private HostEnvironment() {
    }

    public Context getContext() {
        return LibApplication.instance;
    }

    public HostConfig getConfig() {
        return new HostConfig(getContext().getPackageName());
    }

    /** The host's own package manager, which knows nothing of the apps installed in the engine. */
    public PackageManager getUnHookPackageManager() {
        return getContext().getPackageManager();
    }

    public static HostEnvironment getInstance() {
        return INSTANCE;
    }

    public String getHostPackageName() {
        return getContext().getPackageName();
    }

    public String getPackageName() {
        return getHostPackageName();
    }

    public HostConfig getSettings() {
        return getConfig();
    }

    public HostConfig getHostConfig() {
        return getConfig();
    }

    /** The stub slot this process runs in (its name ends in the process prefix and the slot); 0 in the host's own process. */
    public int getStubIndex() {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        String prefix = TimeoutConstants.INSTANCE.getProcessPrefix();
        int at = name == null ? -1 : name.lastIndexOf(prefix);
        return at < 0 ? 0 : Integer.parseInt(name.substring(at + prefix.length()));
    }

    public Executor getExecutor() {
        return BackgroundExecutor.getInstance();
    }

    /** The guest package shown in front; this host does not follow it, so none. */
    public String getCurrentPackage() {
        return null;
    }

    public boolean isInBackground() {
        return true;
    }
}
