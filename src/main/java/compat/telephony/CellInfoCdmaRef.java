/*
 * Exposes CellInfoCdma plus instance-field handles for its nested identity and signal-strength
 * objects; the fields of those objects are reached through CellIdentityCdmaRef and
 * CellSignalStrengthCdmaRef.
 */
package compat.telephony;

import android.telephony.CellInfoCdma;

import reflect.ClassRef;
import reflect.FieldRef;

public final class CellInfoCdmaRef {

    public static final Class clazz = CellInfoCdma.class;

    public static final ClassRef classRef = new ClassRef<>()
            .inClass(clazz);

    public static final FieldRef cellIdentityCdmaField = new FieldRef<>()
            .inClass(clazz)
            .named("mCellIdentityCdma");

    public static final FieldRef cellSignalStrengthCdmaField = new FieldRef<>()
            .inClass(clazz)
            .named("mCellSignalStrengthCdma");

}
