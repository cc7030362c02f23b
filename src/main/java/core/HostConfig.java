package core;

/**
 * Package names the engine runs under: the main (host) package, and the companion package that
 * runs apps of the other ABI. This host ships no companion, so that name is null.
 */
public class HostConfig {

    private final String mainPackageName;

    public HostConfig(String mainPackageName) {
        this.mainPackageName = mainPackageName;
    }

    public String getMainPackageName() {
        return mainPackageName;
    }

    public String getExtPackageName() {
        return null;
    }

    /** Prefix of the host's content provider authorities. */
    public String getMainAuthorityPrefix() {
        return mainPackageName;
    }
}
