package app.fcm;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FCM_PACKAGE_NAME = "com.dalbera.lib.fcm";
    public static final String PROVIDER_AUTHORITY = "net.playmods.sqlite.MessageProvider";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
