/*
 * Wraps PackageParser through reflection. newPackageParser builds a parser, parsePackageFile reads
 * a package file with it, and applyCertificates collects certificates; each picks its constructor
 * or overload by SDK level. parsePackageFile needs the object that newPackageParser returns and
 * returns null when given none. The nested holders supply the SigningDetails and Package classes,
 * which other refs use as parameter types.
 */
package app.reflect.pm;

import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;

import reflect.ReflectUtils;
import reflect.ConstructorRef;
import reflect.FieldRef;
import reflect.MethodRef;
import reflect.StaticMethodRef;

public final class PackageParserMethods {
    public static class SigningDetailsRef {
        public static final Class signingDetailsClass = ReflectUtils.findClass("android.content.pm.PackageParser$SigningDetails");
    }

    public static final Class packageParserClass = ReflectUtils.findClass("android.content.pm.PackageParser");
    public static final ConstructorRef packageParserConstructorRef = new ConstructorRef<>().inClass(packageParserClass);
    public static final ConstructorRef packageParserStringConstructorRef = new ConstructorRef<>().inClass(packageParserClass).withParams(String.class);

    public static final MethodRef parsePackageLegacyMethod = new MethodRef<>().inClass(packageParserClass).named("parsePackage").withParams(File.class, int.class);

    public static final MethodRef parsePackageMethod = new MethodRef<>().inClass(packageParserClass).named("parsePackage").withParams(File.class, String.class, DisplayMetrics.class, int.class);

    public static final StaticMethodRef collectCertificatesBooleanRef = new StaticMethodRef().inClass(packageParserClass).named("collectCertificates").withParams(PackageParserPackageFields.packageClass, boolean.class);
    public static final StaticMethodRef collectCertificatesIntRef = new StaticMethodRef().inClass(packageParserClass).named("collectCertificates").withParams(PackageParserPackageFields.packageClass, int.class);

    public static final MethodRef collectCertificatesRef = new MethodRef().inClass(packageParserClass).named("collectCertificates").withParams(PackageParserPackageFields.packageClass, int.class);

    // Uses the collectCertificates variant the running platform provides.
    public static final void applyCertificates(Object pkg, Object target) {
        // Returns without any call when pkg is null, although pkg is passed on only in the branch
        // before N; the newer branches hand only target to the static overloads.
        if (pkg == null) return;
        // Android P and later use the static overload that takes the package and a boolean, called
        // with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            collectCertificatesBooleanRef.invoke(target, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            collectCertificatesIntRef.invoke(target, 0);
        } else {
            // Before N the instance overload with the same (Package, int) signature is used, so
            // pkg, target and 0 all go to invoke.
            collectCertificatesRef.invoke(pkg, target, 0);
        }
    }

    public static final Object newPackageParser(final String pathname) {
        // From Lollipop on, the parser takes no constructor argument and pathname is ignored.
        // Earlier platforms receive pathname through the String constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return packageParserConstructorRef.newInstance();
        }
        return packageParserStringConstructorRef.newInstance(pathname);
    }

    public static final Object parsePackageFile(final Object parser, final File file) {
        if (parser == null) return null;
        // A missing file yields null before any reflective call. The file itself must not be null,
        // because exists() is called on it.
        if (!file.exists()) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later call the two-argument parsePackage(File, int) through
            // parsePackageLegacyMethod, with flags 0.
            return parsePackageLegacyMethod.invoke(parser, file, 0);
        }
        // Older platforms use the four-argument overload, passing null for the String, a new
        // default DisplayMetrics, and flags 0.
        return parsePackageMethod.invoke(parser, file, null, new DisplayMetrics(), 0);
    }

    public static class PackageParserPackageFields {
        public static final Class packageClass = ReflectUtils.findClass("android.content.pm.PackageParser$Package");
        public static FieldRef<String> baseCodePathRef = new FieldRef<String>().inClass(packageClass).named("baseCodePath");
    }
}
