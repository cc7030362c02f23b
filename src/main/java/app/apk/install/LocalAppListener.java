package app.apk.install;

/**
 * Told about a downloaded archive being unpacked and handed to the installer. Events carry the
 * package name the install is tracked under.
 */
public interface LocalAppListener {

    void onUnpacking(String pkg);

    void onUnpackProgress(String pkg, long total, long progress);

    void onUnpackFailed(String pkg, String facPath, Exception e);

    void onInstallDone(String pkg);
}
