package f.n.d.w.b.os;

import android.os.Process;

import app.core.hook.reflect.utils.HomeItem4BtnClickInvoker;
import app.core.hook.reflect.utils.StaticMethodRef;

public final class ProcessReflect {

    public static final Class processClass = Process.class;

    /**
     * setArgV0 takes a single String, matched through params.
     */
    public static final StaticMethodRef setArgV0Method = new StaticMethodRef<>().on(processClass)
            .name("setArgV0").params(String.class);

    // The values passed to defaultValue are used when the hidden field cannot be read.
    public static final HomeItem4BtnClickInvoker<Integer> rootUidField = new HomeItem4BtnClickInvoker<Integer>().on(processClass)
            .name("ROOT_UID").defaultValue(0);

    /**
     * The fallback isolated range runs from 99000 to 99999 inclusive, which is 1000 ids, so keep
     * both defaults consistent.
     */
    public static final HomeItem4BtnClickInvoker<Integer> firstIsolatedUidField = new HomeItem4BtnClickInvoker<Integer>().on(processClass)
            .name("FIRST_ISOLATED_UID").defaultValue(99000);

    public static final HomeItem4BtnClickInvoker<Integer> lastIsolatedUidField = new HomeItem4BtnClickInvoker<Integer>().on(processClass)
            .name("LAST_ISOLATED_UID").defaultValue(99999);

    /**
     * Each default applies on its own, so a value read from the platform can pair with a fallback
     * for another field.
     */
    public static final HomeItem4BtnClickInvoker<Integer> firstSharedApplicationGidField = new HomeItem4BtnClickInvoker<Integer>().on(processClass)
            .name("FIRST_SHARED_APPLICATION_GID").defaultValue(50000);

    public static final HomeItem4BtnClickInvoker<Integer> firstApplicationCacheGidField = new HomeItem4BtnClickInvoker<Integer>().on(processClass)
            .name("FIRST_APPLICATION_CACHE_GID").defaultValue(20000);

    public static final HomeItem4BtnClickInvoker<Integer> sharedUserGidField = new HomeItem4BtnClickInvoker<Integer>().on(processClass)
            .name("SHARED_USER_GID").defaultValue(9997);
}
