/*
 * Exposes CellSignalStrengthCdma, a ClassRef over it, and handles for five private instance
 * fields: mCdmaDbm and mCdmaEcio for CDMA, and mEvdoDbm, mEvdoEcio and mEvdoSnr for EVDO. Each
 * handle acts on a CellSignalStrengthCdma instance passed to get or set.
 */
package compat.telephony;

import android.telephony.CellSignalStrengthCdma;

import reflect.ClassRef;
import reflect.FieldRef;

public final class CellSignalStrengthCdmaRef {

    public static final Class clazz = CellSignalStrengthCdma.class;

    public static final ClassRef classRef = new ClassRef<>()
            .inClass(clazz);

    public static final FieldRef cdmaDbmField = new FieldRef<>()
            .inClass(clazz)
            .named("mCdmaDbm");

    public static final FieldRef cdmaEcioField = new FieldRef<>()
            .inClass(clazz)
            .named("mCdmaEcio");

    public static final FieldRef evdoDbmField = new FieldRef<>()
            .inClass(clazz)
            .named("mEvdoDbm");

    public static final FieldRef evdoEcioField = new FieldRef<>()
            .inClass(clazz)
            .named("mEvdoEcio");

    public static final FieldRef evdoSnrField = new FieldRef<>()
            .inClass(clazz)
            .named("mEvdoSnr");

}
