package env;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalbera.lib.app.LibApplication;

import core.HostConfig;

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
}
