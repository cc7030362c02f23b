package host;

/**
 * Stand-in for the engine's user switch, kept in the engine's own process on a device: the user
 * whose data folder (PathUtils.DEFAULT.join(pkg, name)) apps use. Here there is one user, "0".
 */
public class UserContext {

    private static final UserContext INSTANCE = new UserContext();

    public static UserContext get() {
        return INSTANCE;
    }

    public String getCurrentUserName() {
        return "0";
    }
}
