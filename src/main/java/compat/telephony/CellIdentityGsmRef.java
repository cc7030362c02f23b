/*
 * Exposes the CellIdentityGsm class, a ClassRef over it, and handles for its private mMcc, mMnc,
 * mLac and mCid fields; each handle gets or sets a value on a CellIdentityGsm instance.
 */
package compat.telephony;

import android.telephony.CellIdentityGsm;

import reflect.ClassRef;
import reflect.FieldRef;

public final class CellIdentityGsmRef {

    public static final Class clazz = CellIdentityGsm.class;

    /**
     * This ClassRef is configured only with inClass.
     */
    public static final ClassRef classRef = new ClassRef<>()
            .inClass(clazz);

    public static final FieldRef mccField = new FieldRef<>()
            .inClass(clazz)
            .named("mMcc");

    public static final FieldRef mncField = new FieldRef<>()
            .inClass(clazz)
            .named("mMnc");

    public static final FieldRef lacField = new FieldRef<>()
            .inClass(clazz)
            .named("mLac");

    public static final FieldRef cidField = new FieldRef<>()
            .inClass(clazz)
            .named("mCid");

}
