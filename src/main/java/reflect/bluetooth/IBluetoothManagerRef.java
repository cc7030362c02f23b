/*
 * Looks up the IBluetoothManager interface and its nested Stub class by name, holding each in a
 * static type field.
 */
package reflect.bluetooth;

import reflect.ReflectUtils;

public final class IBluetoothManagerRef {

    public static final class Stub {

        public static final Class type = ReflectUtils.findClass("android.bluetooth.IBluetoothManager$Stub");
    }

    public static final Class type = ReflectUtils.findClass("android.bluetooth.IBluetoothManager");
}
