/*
 * Holds reflective handles into PackageInstaller and its SessionParams and SessionInfo types,
 * grouped into nested holder classes, plus two Intent extra keys. Each nested holder initializes
 * on its own the first time one of its fields is read. SessionParamsExtraFields and
 * SessionParamsIconFields take sessionInfoClass from SessionInfoConstructorFields, so touching
 * them initializes that holder as well. Several field names are resolved more than once as
 * separate FieldRef objects; callers pick whichever ref carries the type or default they need.
 */
package app.reflect.pm;

import android.annotation.TargetApi;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.Build;

import reflect.ConstructorRef;
import reflect.FieldRef;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PackageInstallerFields {
    public static final Class packageInstallerClass = PackageInstaller.class;
    /**
     * Untyped handle to the installer package name field that a PackageInstaller instance holds.
     */
    public static final FieldRef mInstallerPackageNameRef = new FieldRef<>().inClass(packageInstallerClass).named("mInstallerPackageName");

    /**
     * Plain string keys for the callback and legacy-status extras. As compile-time constants they
     * involve no reflective lookup.
     */
    public static final String extraCallbackKey = "android.content.pm.extra.CALLBACK";
    public static final String extraLegacyStatusKey = "android.content.pm.extra.LEGACY_STATUS";

    /**
     * Holds untyped handles to eight SessionParams fields, each resolved against the SessionParams
     * class literal.
     */
    public static final class SessionParamsFields {
        public static final Class sessionParamsClass = PackageInstaller.SessionParams.class;
        public static final FieldRef abiOverrideRef = new FieldRef<>().inClass(sessionParamsClass).named("abiOverride");
        public static final FieldRef appIconLastModifiedRef = new FieldRef<>().inClass(sessionParamsClass).named("appIconLastModified");
        public static final FieldRef grantedRuntimePermissionsRef = new FieldRef<>().inClass(sessionParamsClass).named("grantedRuntimePermissions");
        public static final FieldRef installLocationRef = new FieldRef<>().inClass(sessionParamsClass).named("installLocation");
        public static final FieldRef originatingUriRef = new FieldRef<>().inClass(sessionParamsClass).named("originatingUri");
        public static final FieldRef referrerUriRef = new FieldRef<>().inClass(sessionParamsClass).named("referrerUri");
        public static final FieldRef sizeBytesRef = new FieldRef<>().inClass(sessionParamsClass).named("sizeBytes");
        public static final FieldRef volumeUuidRef = new FieldRef<>().inClass(sessionParamsClass).named("volumeUuid");
    }

    /**
     * Builds new FieldRef objects for four field names that SessionParamsFields also covers, on
     * the same SessionParams class. The fifth ref, sizeBytesSessionRef, is resolved on
     * SessionInfo.
     */
    public static final class SessionParamsExtraFields {
        public static final FieldRef abiOverrideSessionRef = new FieldRef<>().inClass(SessionParamsFields.sessionParamsClass).named("abiOverride");
        public static final FieldRef installLocationSessionRef = new FieldRef<>().inClass(SessionParamsFields.sessionParamsClass).named("installLocation");
        public static final FieldRef originatingUriSessionRef = new FieldRef<>().inClass(SessionParamsFields.sessionParamsClass).named("originatingUri");
        public static final FieldRef referrerUriSessionRef = new FieldRef<>().inClass(SessionParamsFields.sessionParamsClass).named("referrerUri");
        public static final FieldRef sizeBytesSessionRef = new FieldRef<>().inClass(SessionInfoConstructorFields.sessionInfoClass).named("sizeBytes");
    }

    /**
     * Mixes handles across two classes. appIcon, appLabel and appPackageName are looked up on
     * SessionInfo, while appIconLastModified and the mode refs use this class's own
     * sessionParamsClass, the same SessionParams literal.
     */
    public static final class SessionParamsIconFields {
        public static final Class sessionParamsClass = PackageInstaller.SessionParams.class;
        public static final FieldRef<Bitmap> appIconRef = new FieldRef<>().inClass(SessionInfoConstructorFields.sessionInfoClass).named("appIcon");
        public static final FieldRef<String> appLabelRef = new FieldRef<>().inClass(SessionInfoConstructorFields.sessionInfoClass).named("appLabel");
        public static final FieldRef<Long> appIconLastModifiedRef = new FieldRef<>().inClass(sessionParamsClass).named("appIconLastModified");
        /**
         * These four refs all name the same int "mode" field and differ only in default: -1, 0, 0
         * and 0.
         */
        public static final FieldRef<Integer> modeRef = new FieldRef<>().inClass(sessionParamsClass).named("mode").withDefault(-1);
        public static final FieldRef<Integer> modeFlagRef = new FieldRef<>().inClass(sessionParamsClass).named("mode").withDefault(0);
        public static final FieldRef<Integer> modeZeroRef = new FieldRef<>().inClass(sessionParamsClass).named("mode").withDefault(0);
        public static final FieldRef<Integer> modeFalseRef = new FieldRef<>().inClass(sessionParamsClass).named("mode").withDefault(0);
        public static final FieldRef<String> appPackageNameRef = new FieldRef<>().inClass(SessionInfoConstructorFields.sessionInfoClass).named("appPackageName");
    }

    /**
     * Holds SessionInfo's constructor and untyped handles to its fields: the active and sealed
     * flags, progress, mode, session id, package names, label, icon, resolved base code path and
     * size.
     */
    public static final class SessionInfoConstructorFields {
        public static final Class sessionInfoClass = PackageInstaller.SessionInfo.class;
        /**
         * Built without a withParams call, unlike the constructor refs in PackageParserMethods and
         * SigningInfoMethods.
         */
        public static final ConstructorRef sessionInfoConstructorRef = new ConstructorRef<>().inClass(sessionInfoClass);
        public static final FieldRef activeRef = new FieldRef<>().inClass(sessionInfoClass).named("active");
        public static final FieldRef appIconRef = new FieldRef<>().inClass(sessionInfoClass).named("appIcon");
        public static final FieldRef appLabelRef = new FieldRef<>().inClass(sessionInfoClass).named("appLabel");
        public static final FieldRef appPackageNameRef = new FieldRef<>().inClass(sessionInfoClass).named("appPackageName");
        public static final FieldRef installerPackageNameRef = new FieldRef<>().inClass(sessionInfoClass).named("installerPackageName");
        public static final FieldRef modeRef = new FieldRef<>().inClass(sessionInfoClass).named("mode");
        public static final FieldRef progressRef = new FieldRef<>().inClass(sessionInfoClass).named("progress");
        public static final FieldRef resolvedBaseCodePathRef = new FieldRef<>().inClass(sessionInfoClass).named("resolvedBaseCodePath");
        public static final FieldRef sealedRef = new FieldRef<>().inClass(sessionInfoClass).named("sealed");
        public static final FieldRef sessionIdRef = new FieldRef<>().inClass(sessionInfoClass).named("sessionId");
        public static final FieldRef sizeBytesRef = new FieldRef<>().inClass(sessionInfoClass).named("sizeBytes");
    }
}
