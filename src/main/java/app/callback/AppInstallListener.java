package app.callback;

/**
 * Told when a package is installed or uninstalled.
 */
public interface AppInstallListener {

    void installApp(String packageName);

    void uninstallApp(String packageName);
}
