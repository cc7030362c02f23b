/*
 * Exposes the CellIdentityCdma class, a ClassRef over it, and handles for its private mNetworkId,
 * mSystemId and mBasestationId fields.
 */
package compat.telephony;

import android.telephony.CellIdentityCdma;

import reflect.ClassRef;
import reflect.FieldRef;

public final class CellIdentityCdmaRef {

    public static final Class clazz = CellIdentityCdma.class;

    /**
     * This ClassRef is configured only with inClass, with no name or parameters.
     */
    public static final ClassRef classRef = new ClassRef<>()
            .inClass(clazz);

    public static final FieldRef networkIdField = new FieldRef<>()
            .inClass(clazz)
            .named("mNetworkId");

    public static final FieldRef systemIdField = new FieldRef<>()
            .inClass(clazz)
            .named("mSystemId");

    public static final FieldRef basestationIdField = new FieldRef<>()
            .inClass(clazz)
            .named("mBasestationId");

}
