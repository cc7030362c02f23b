/*
 * Keeps a handle on the mParcelledData instance field, looked up on BaseBundle itself.
 */
package f.n.d.w.b.os;

import android.annotation.TargetApi;
import android.os.BaseBundle;
import android.os.Build;

import reflect.FieldRef;

/**
 * TargetApi only tells lint to accept the BaseBundle reference at Lollipop; it adds no runtime
 * version check.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class BaseBundleReflect {

    public static final Class baseBundleClass = BaseBundle.class;

    public static final FieldRef parcelledDataField = new FieldRef<>().inClass(baseBundleClass)
            .named("mParcelledData");

}
