/*
 * Carries the four dialog texts between components as a Parcelable. The parcel constructor reads
 * the fields in the exact order that writeToParcel writes them: title, content, sureText,
 * cancelText. Changing one order without the other swaps the texts. CREATOR is the field Android
 * uses to rebuild instances and arrays from a parcel.
 */
package shared.core.lib.bean.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The texts of the dialog that asks for the floating-window permission: title, content and the
 * two buttons.
 */
public class PermissionData implements Parcelable {

    public String title;
    public String content;
    public String sureText;
    public String cancelText;

    public PermissionData() {
    }

    /**
     * Read order must match writeToParcel; any field may come back null if it was written as null.
     */
    protected PermissionData(Parcel in) {
        title = in.readString();
        content = in.readString();
        sureText = in.readString();
        cancelText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(sureText);
        dest.writeString(cancelText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionData> CREATOR = new Creator<PermissionData>() {
        @Override
        public PermissionData createFromParcel(Parcel in) {
            return new PermissionData(in);
        }

        @Override
        public PermissionData[] newArray(int size) {
            return new PermissionData[size];
        }
    };
}
