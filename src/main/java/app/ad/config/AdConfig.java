/*
 * Holds fixed build constants: a debug flag set to false, the package name, the build type, and
 * the version code and name.
 */
package app.ad.config;

final public class AdConfig {

    final static public boolean DEBUG = false;

    final static public String APP_PACKAGE = "com.dalbera.ad.applovin";

    final static public String BUILD_TYPE = "release";

    final static public int VERSION_CODE = 1;

    final static public String VERSION_NAME = "1.0";
}
