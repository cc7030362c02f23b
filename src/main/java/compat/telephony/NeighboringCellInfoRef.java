/*
 * Gives field handles for the mLac, mCid and mRssi members of NeighboringCellInfo; unlike the
 * other telephony refs here, it declares no ClassRef.
 */
package compat.telephony;

import android.telephony.NeighboringCellInfo;

import reflect.FieldRef;

public final class NeighboringCellInfoRef {

    public static final Class clazz = NeighboringCellInfo.class;

    public static final FieldRef lacField = new FieldRef<>()
            .inClass(clazz)
            .named("mLac");

    public static final FieldRef cidField = new FieldRef<>()
            .inClass(clazz)
            .named("mCid");

    public static final FieldRef rssiField = new FieldRef<>()
            .inClass(clazz)
            .named("mRssi");

}
