/*
 * Resolves the hidden device policy service interface and its nested Stub class by name, and
 * exposes both as static Class handles for other code.
 */
package app.reflect.devicepolicy;

import reflect.ReflectUtils;

public final class DevicePolicyManagerRefs {
    public static final Class<?> devicePolicyManagerClass = ReflectUtils.findClass("android.app.admin.IDevicePolicyManager");

    public static final class DevicePolicyManagerStubRefs {
        public static final Class<?> devicePolicyManagerStubClass =
                ReflectUtils.findClass("android.app.admin.IDevicePolicyManager$Stub");
    }
}
