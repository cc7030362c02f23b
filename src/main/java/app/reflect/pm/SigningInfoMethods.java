/*
 * Holds a handle to the SigningInfo constructor that takes a PackageParser SigningDetails. Reading
 * that parameter type initializes PackageParserMethods.SigningDetailsRef first.
 */
package app.reflect.pm;

import android.annotation.TargetApi;
import android.content.pm.SigningInfo;
import android.os.Build;

import reflect.ConstructorRef;

/**
 * Android P...
 */
@TargetApi(Build.VERSION_CODES.P)
public final class SigningInfoMethods {
    public static final Class signingInfoClass = SigningInfo.class;

    public static final ConstructorRef<SigningInfo> signingInfoRef = new ConstructorRef<SigningInfo>().inClass(signingInfoClass).withParams(PackageParserMethods.SigningDetailsRef.signingDetailsClass);
}
