package shared.core.lib.bean.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the permission page has to ask for: storage (through the all-files access settings page
 * when manageStorage is set, else the runtime permission) and the camera.
 */
public class PermissionRequest implements Parcelable {

    public boolean manageStorage;
    public boolean needStorage;
    public boolean needCamera;

    public PermissionRequest() {
    }

    protected PermissionRequest(Parcel in) {
        manageStorage = in.readByte() != 0;
        needStorage = in.readByte() != 0;
        needCamera = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (manageStorage ? 1 : 0));
        dest.writeByte((byte) (needStorage ? 1 : 0));
        dest.writeByte((byte) (needCamera ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionRequest> CREATOR = new Creator<PermissionRequest>() {
        @Override
        public PermissionRequest createFromParcel(Parcel in) {
            return new PermissionRequest(in);
        }

        @Override
        public PermissionRequest[] newArray(int size) {
            return new PermissionRequest[size];
        }
    };
}
