package pathutil;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Layout of the data folders of apps run inside the app: one folder per package under the app's
 * files folder, and in it one folder per user name.
 */
public class PathUtils {

    /**
     * Layout rooted at files/app_data of the application.
     */
    public static final PathUtils DEFAULT = new PathUtils("app_data");

    private final String rootName;

    public PathUtils(String rootName) {
        this.rootName = rootName;
    }

    /**
     * The folder that holds the packages' folders; resolved on each call, after the application
     * has started.
     */
    public File getRoot() {
        return new File(LibApplication.instance.getFilesDir(), rootName);
    }

    /**
     * Path of the data folder of packageName for one user, e.g. ".../files/app_data/com.x/0".
     * The folder is not created.
     */
    public String join(String packageName, String userName) {
        return new File(new File(getRoot(), packageName), userName).getAbsolutePath();
    }

    /**
     * Names of the users that have a data folder for packageName, sorted; empty when there is none.
     */
    public String[] getUserNames(String packageName) {
        File[] children = new File(getRoot(), packageName).listFiles();
        if (children == null) {
            return new String[0];
        }
        List<String> names = new ArrayList<>();
        for (File child : children) {
            if (child.isDirectory()) {
                names.add(child.getName());
            }
        }
        String[] result = names.toArray(new String[0]);
        Arrays.sort(result);
        return result;
    }
}
