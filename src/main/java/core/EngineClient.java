package core;

import host.HostPackageManager;

/** The host's link to the engine's package service: there once bound, ready once all apps are loaded. */
public class EngineClient {

    private static final EngineClient INSTANCE = new EngineClient();

    public static EngineClient getInstance() {
        return INSTANCE;
    }

    public HostPackageManager getService() {
        return HostPackageManager.get();
    }

    public boolean isReady() {
        return getService().isAllAppsReady();
    }
}
