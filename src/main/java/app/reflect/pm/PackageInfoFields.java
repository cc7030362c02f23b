/*
 * Holds typed reflective handles to PackageInfo fields: the major version part, the stub, core and
 * required-for-all-users flags, the restricted and required account types, the overlay target,
 * category, priority and static flag, and the compile SDK version and codename. All are built
 * once, at class initialization, against the PackageInfo class literal. The type parameter on each
 * ref only states the field type the caller expects.
 */
package app.reflect.pm;

import android.content.pm.PackageInfo;

import reflect.FieldRef;

public final class PackageInfoFields {
    public static final Class packageInfoClass = PackageInfo.class;
    /**
     * The only ref in this class declared with a default, 0. A major part of 0 leaves the combined
     * long version equal to versionCode alone; for example, major 0 with versionCode 42 gives 42.
     */
    public static final FieldRef<Integer> versionCodeMajorRef = new FieldRef<>().inClass(packageInfoClass).named("versionCodeMajor").withDefault(0);
    public static final FieldRef<Boolean> isStubRef = new FieldRef<>().inClass(packageInfoClass).named("isStub");
    public static final FieldRef<Boolean> coreAppRef = new FieldRef<>().inClass(packageInfoClass).named("coreApp");
    public static final FieldRef<Boolean> requiredForAllUsersRef = new FieldRef<>().inClass(packageInfoClass).named("requiredForAllUsers");
    public static final FieldRef<String> restrictedAccountTypeRef = new FieldRef<>().inClass(packageInfoClass).named("restrictedAccountType");
    public static final FieldRef<String> requiredAccountTypeRef = new FieldRef<>().inClass(packageInfoClass).named("requiredAccountType");
    public static final FieldRef<String> overlayTargetRef = new FieldRef<>().inClass(packageInfoClass).named("overlayTarget");
    public static final FieldRef<String> overlayCategoryRef = new FieldRef<>().inClass(packageInfoClass).named("overlayCategory");
    public static final FieldRef<Integer> overlayPriorityRef = new FieldRef<>().inClass(packageInfoClass).named("overlayPriority");
    public static final FieldRef<Boolean> mOverlayIsStaticRef = new FieldRef<>().inClass(packageInfoClass).named("mOverlayIsStatic");
    public static final FieldRef<Integer> compileSdkVersionRef = new FieldRef<>().inClass(packageInfoClass).named("compileSdkVersion");
    public static final FieldRef<String> compileSdkVersionCodenameRef = new FieldRef<>().inClass(packageInfoClass).named("compileSdkVersionCodename");
}
