/*
 * Looks up the IBluetooth interface and its nested Stub class by name, holding each in a static
 * type field.
 */
package reflect.bluetooth;

import reflect.ReflectUtils;

public final class IBluetoothRef {

    public static final class Stub {

        public static final Class type = ReflectUtils.findClass("android.bluetooth.IBluetooth$Stub");
    }

    public static final Class type = ReflectUtils.findClass("android.bluetooth.IBluetooth");
}
