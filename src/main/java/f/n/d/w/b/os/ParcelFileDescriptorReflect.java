/*
 * Keeps only the ParcelFileDescriptor Class object.
 */
package f.n.d.w.b.os;

import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorReflect {

    public static final Class parcelFileDescriptorClass = ParcelFileDescriptor.class;
}
