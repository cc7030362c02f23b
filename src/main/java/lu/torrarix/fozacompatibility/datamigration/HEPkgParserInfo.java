package lu.torrarix.fozacompatibility.datamigration;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;

/**
 * A package as parsed from its APK and cached by the engine; mExtras holds its {@link PackageConfig}.
 */
public class HEPkgParserInfo {

    public String packageName;
    public ApplicationInfo applicationInfo;
    public Object mExtras;

    public HEPkgParserInfo(Parcel in) {
        packageName = in.readString();
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
    }
}
