/*
 * Gathers reflection handles on AudioManager: the static getService method and the static sService
 * field, both looked up by name in that class.
 */
package f.n.d.w.b.audio;

import android.media.AudioManager;

import reflect.StaticFieldRef;
import reflect.StaticMethodRef;

public final class AudioManagerReflect {

    public static final Class audioManagerClass = AudioManager.class;

    public static final StaticMethodRef getServiceMethod = new StaticMethodRef<>().inClass(audioManagerClass)
            .named("getService");

    public static final StaticFieldRef sServiceField = new StaticFieldRef<>().inClass(audioManagerClass)
            .named("sService");
}
