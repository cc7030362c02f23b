/*
 * Holds fixed build constants for the game module: a release, non-debug build with version code 1
 * and version name 1.0.
 */
package app.gamemodule;

public final class GameModuleBuildConfig {
  public static final String libraryPackageName = "com.dalbera.lib.game_module";
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
