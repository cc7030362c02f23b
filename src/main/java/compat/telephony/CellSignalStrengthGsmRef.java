/*
 * Exposes CellSignalStrengthGsm, a ClassRef over it, and instance-field handles for
 * mSignalStrength and mBitErrorRate, which act on a CellSignalStrengthGsm object passed to get or
 * set.
 */
package compat.telephony;

import android.telephony.CellSignalStrengthGsm;

import reflect.ClassRef;
import reflect.FieldRef;

public final class CellSignalStrengthGsmRef {

    public static final Class clazz = CellSignalStrengthGsm.class;

    public static final ClassRef classRef = new ClassRef<>()
            .inClass(clazz);

    public static final FieldRef signalStrengthField = new FieldRef<>()
            .inClass(clazz)
            .named("mSignalStrength");

    public static final FieldRef bitErrorRateField = new FieldRef<>()
            .inClass(clazz)
            .named("mBitErrorRate");
}
