/*
 * Exposes CellInfoGsm plus instance-field handles for its nested identity and signal-strength
 * objects; the fields of those objects are reached through CellIdentityGsmRef and
 * CellSignalStrengthGsmRef.
 */
package compat.telephony;

import android.telephony.CellInfoGsm;

import reflect.ClassRef;
import reflect.FieldRef;

public final class CellInfoGsmRef {

    public static final Class clazz = CellInfoGsm.class;

    public static final ClassRef classRef = new ClassRef<>()
            .inClass(clazz);

    public static final FieldRef cellIdentityGsmField = new FieldRef<>()
            .inClass(clazz)
            .named("mCellIdentityGsm");

    public static final FieldRef cellSignalStrengthGsmField = new FieldRef<>()
            .inClass(clazz)
            .named("mCellSignalStrengthGsm");

}
