/*
 * Compares Bundles by content and copies a PeriodicSync, including the flexTime value that its
 * public constructor does not take.
 */
package reflect.content;

import android.content.PeriodicSync;
import android.os.Bundle;

import java.util.Objects;

import reflect.FieldRef;

public final class PeriodicSyncRef {

    public static final Class type = PeriodicSync.class;
    public static final FieldRef flexTime = new FieldRef<>().inClass(type).named("flexTime");

    /**
     * Equal sizes plus every key of the first present in the second implies identical key sets.
     * For example, {a=1} against {b=1} passes the size check but fails on a. Values go through
     * Objects.equals, so arrays match only by reference. A null bundle throws on size().
     */
    public static final boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        if (bundle.isEmpty()) {
            return true;
        }
        for (String key : bundle.keySet()) {
            if (!bundle2.containsKey(key)) {
                return false;
            }
            if (!Objects.equals(bundle.get(key), bundle2.get(key))) {
                return false;
            }
        }
        return true;
    }

    public static final PeriodicSync copy(PeriodicSync periodicSync) {
        PeriodicSync copy =
                new PeriodicSync(periodicSync.account,
                        periodicSync.authority,
                        periodicSync.extras,
                        periodicSync.period);
        // flexTime is not a constructor argument, so it is read from the source and written to the
        // copy reflectively.
        flexTime.set(copy, flexTime.get(periodicSync));
        return copy;
    }
}
