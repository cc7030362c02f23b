/*
 * Keeps a handle on the getFileDescriptor method of MemoryFile, declared with no parameters.
 */
package f.n.d.w.b.os;

import android.os.MemoryFile;

import reflect.MethodRef;

public final class MemoryFileReflect {

    public static final Class memoryFileClass = MemoryFile.class;

    public static final MethodRef getFileDescriptorMethod
            = new MethodRef<>().inClass(memoryFileClass)
            .named("getFileDescriptor");

}
