package patch.names;

/**
 * Names of the folders and file that hold a package's patch dex under the host's files folder:
 * ROOT/USERS/PKG/USER/DEX.
 */
public class PathNames {

    public static final PathNames DEFAULT = new PathNames();

    public String rootDirName() {
        return "patch";
    }

    public String userDirName() {
        return "users";
    }

    public String dexFileName() {
        return "patch.dex";
    }
}
