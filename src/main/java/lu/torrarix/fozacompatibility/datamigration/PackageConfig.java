package lu.torrarix.fozacompatibility.datamigration;

import android.os.Parcel;
import android.util.SparseArray;

import com.cc.hyperengine.server.pm.PkgUserState;

/**
 * One installed package as the engine's package list records it: where its APK is, how it was
 * installed, and the users it is installed for.
 */
public class PackageConfig {

    public String packageName;
    public String apkPath;
    public int appId;
    /** Runs from the APK that Android installed, not from a copy. */
    public boolean dynamic;
    public boolean isSplit;
    public boolean is64bitPackage;
    public SparseArray<PkgUserState> userState = new SparseArray<>();

    public PackageConfig(int fileVersion, Parcel in) {
        packageName = in.readString();
        apkPath = in.readString();
        appId = in.readInt();
        dynamic = in.readInt() != 0;
        isSplit = in.readInt() != 0;
        is64bitPackage = in.readInt() != 0;
        int users = in.readInt();
        for (int i = 0; i < users; i++) {
            userState.put(in.readInt(), new PkgUserState(in));
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeString(apkPath);
        out.writeInt(appId);
        out.writeInt(dynamic ? 1 : 0);
        out.writeInt(isSplit ? 1 : 0);
        out.writeInt(is64bitPackage ? 1 : 0);
        out.writeInt(userState.size());
        for (int i = 0; i < userState.size(); i++) {
            out.writeInt(userState.keyAt(i));
            userState.valueAt(i).writeToParcel(out, flags);
        }
    }
}
