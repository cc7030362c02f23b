package f.n.d.w.b.audio;

import android.media.AudioManager;

import app.core.hook.reflect.utils.HomeItem4BtnClickInvoker;
import app.core.hook.reflect.utils.StaticMethodRef;

/**
 * Handles into AudioManager. audioManagerClass must stay declared first, because static fields
 * initialize in textual order.
 */
public final class AudioManagerReflect {

    public static final Class audioManagerClass = AudioManager.class;

    public static final StaticMethodRef getServiceMethod = new StaticMethodRef<>().on(audioManagerClass)
            .name("getService");

    public static final HomeItem4BtnClickInvoker sServiceField = new HomeItem4BtnClickInvoker<>().on(audioManagerClass)
            .name("sService");
}
