/*
 * Gives typed access to a ContextWrapper's mBase field and its attachBaseContext(Context) method.
 */
package reflect.content;

import android.content.Context;
import android.content.ContextWrapper;

import reflect.FieldRef;
import reflect.MethodRef;

public final class ContextWrapperRef {

    public static final Class type = ContextWrapper.class;
    /**
     * Typed as Context, so values read here need no cast.
     */
    public static final FieldRef<Context> base = new FieldRef<Context>().inClass(type).named("mBase");
    public static final MethodRef attachBaseContext = new MethodRef<>().inClass(type).named("attachBaseContext").withParams(Context.class);
}
