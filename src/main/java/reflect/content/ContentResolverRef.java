/*
 * Holds reflective handles for ContentResolver's provider acquire and release methods, its content
 * service accessor and static field, and four SYNC_ static constants.
 */
package reflect.content;

import android.content.ContentResolver;
import android.content.Context;

import reflect.MethodRef;
import reflect.StaticFieldRef;
import reflect.StaticMethodRef;

public final class ContentResolverRef {

    public static final Class type = ContentResolver.class;
    /**
     * acquireProvider and acquireUnstableProvider share the (Context, String) signature, so only
     * the name tells them apart.
     */
    public static final MethodRef acquireProvider = new MethodRef<>().inClass(type).named("acquireProvider").withParams(Context.class,
            String.class);
    public static final MethodRef acquireUnstableProvider = new MethodRef<>().inClass(type).named("acquireUnstableProvider").withParams(Context.class, String.class);
    public static final StaticMethodRef<Object> getContentService = new StaticMethodRef<>().inClass(type).named("getContentService");
    /**
     * Static field counterpart to getContentService, found by name only with no type given.
     */
    public static final StaticFieldRef sContentService = new StaticFieldRef<>().inClass(type).named("sContentService");
    /**
     * These constants are read as static fields by name, so their values come from the running
     * platform rather than being compiled into this code.
     */
    public static final StaticFieldRef syncExemptionNone = new StaticFieldRef<>().inClass(type).named("SYNC_EXEMPTION_NONE");
    public static final StaticFieldRef syncExtrasDisallowMetered = new StaticFieldRef<>().inClass(type).named("SYNC_EXTRAS_DISALLOW_METERED");
    public static final StaticFieldRef syncExtrasExpectedDownload = new StaticFieldRef<>().inClass(type).named("SYNC_EXTRAS_EXPECTED_DOWNLOAD");
    public static final StaticFieldRef syncExtrasExpectedUpload = new StaticFieldRef<>().inClass(type).named("SYNC_EXTRAS_EXPECTED_UPLOAD");
    /**
     * The three release and death methods take IContentProviderRef.type as their parameter, so
     * loading this class also initializes IContentProviderRef and runs its class lookup.
     */
    public static final MethodRef unstableProviderDied = new MethodRef<>().inClass(type).named("unstableProviderDied").withParams(IContentProviderRef.type);
    public static final MethodRef releaseProvider = new MethodRef<>().inClass(type).named("releaseProvider").withParams(IContentProviderRef.type);
    public static final MethodRef releaseUnstableProvider = new MethodRef<>().inClass(type).named("releaseUnstableProvider").withParams(IContentProviderRef.type);
}
