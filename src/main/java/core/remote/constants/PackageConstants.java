package core.remote.constants;

import env.HostEnvironment;
import host.UserContext;

/** The host's own package, which is the base path of the processes it starts, and the default user. */
public final class PackageConstants {

    public static final Companion INSTANCE = new Companion();
    public static final Companion Companion = INSTANCE;

    public static final class Companion {
        public String getSelfPackage() {
            return HostEnvironment.INSTANCE.getHostPackageName();
        }

        public String getDefaultUserName() {
            return UserContext.get().getCurrentUserName();
        }
    }
}
