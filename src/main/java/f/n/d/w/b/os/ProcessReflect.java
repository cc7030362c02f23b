/*
 * Gathers Process handles: setArgV0(String) and six static Integer fields for uid and gid
 * constants. Each field handle carries a fallback default.
 */
package f.n.d.w.b.os;

import android.os.Process;

import reflect.StaticFieldRef;
import reflect.StaticMethodRef;

public final class ProcessReflect {

    public static final Class processClass = Process.class;

    public static final StaticMethodRef setArgV0Method = new StaticMethodRef<>().inClass(processClass)
            .named("setArgV0").withParams(String.class);

    // The values passed to defaultValue are used when the hidden field cannot be read.
    public static final StaticFieldRef<Integer> rootUidField = new StaticFieldRef<Integer>().inClass(processClass)
            .named("ROOT_UID").withDefault(0);

    /**
     * With both fallbacks in use, the isolated uid range runs 99000 through 99999 inclusive, which
     * is 1000 uids.
     */
    public static final StaticFieldRef<Integer> firstIsolatedUidField = new StaticFieldRef<Integer>().inClass(processClass)
            .named("FIRST_ISOLATED_UID").withDefault(99000);

    public static final StaticFieldRef<Integer> lastIsolatedUidField = new StaticFieldRef<Integer>().inClass(processClass)
            .named("LAST_ISOLATED_UID").withDefault(99999);

    /**
     * Fallback 50000; firstApplicationCacheGidField below falls back to 20000, so the two defaults
     * differ by 30000.
     */
    public static final StaticFieldRef<Integer> firstSharedApplicationGidField = new StaticFieldRef<Integer>().inClass(processClass)
            .named("FIRST_SHARED_APPLICATION_GID").withDefault(50000);

    public static final StaticFieldRef<Integer> firstApplicationCacheGidField = new StaticFieldRef<Integer>().inClass(processClass)
            .named("FIRST_APPLICATION_CACHE_GID").withDefault(20000);

    /**
     * Fallback 9997, the smallest of the six defaults apart from the root uid default of 0.
     */
    public static final StaticFieldRef<Integer> sharedUserGidField = new StaticFieldRef<Integer>().inClass(processClass)
            .named("SHARED_USER_GID").withDefault(9997);
}
