package he.client.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

import lu.torrarix.fozacompatibility.StringFog;

@Metadata(bv = {}, d1 = "", d2 = {"Lhe/client/account/HEAccountVisbInfo;",
        "Landroid/os/Parcelable;", "", "describeContents", "Landroid/os/Parcel;", "dest", "flags", "", "writeToParcel",
        "", "", "Ljava/lang/String;", "", "()Ljava/lang/String;", "(Ljava/lang/String;)V", "name",
        "", "type", "", "I", "()I", "(I)V", "userId", "Ljava/util/HashMap;",
        "Lkotlin/collections/HashMap;", "", "Ljava/util/HashMap;", "()Ljava/util/HashMap;",
        "(Ljava/util/HashMap;)V", "visibility", "<init>", "()V", "i", "Landroid/accounts/Account;", "account", "",
        "map", "(ILandroid/accounts/Account;Ljava/util/Map;)V", "in", "(Landroid/os/Parcel;)V", "CREATOR",
        "foza_release"}, k = 1, mv = {1, 6, 0})
public final class HEAccountVisbInfo implements Parcelable {
    public int userId;

    @Nullable
    public String name;

    @Nullable
    public String type;

    @Nullable
    public HashMap<String, Integer> visibility;

    @NotNull
    public static final VisbInfoCreator CREATOR = new VisbInfoCreator(null);

    @Metadata(bv = {}, d1 = "", d2 = {"Lhe/client/account/HEAccountVisbInfo$OooO00o;",
            "Landroid/os/Parcelable$Creator;", "Lhe/client/account/HEAccountVisbInfo;", "Landroid/os/Parcel;", "parcel",
            "", "", "size", "", "(I)[Lhe/client/account/HEAccountVisbInfo;", "<init>", "()V", "foza_release"}, k = 1, mv = {1,
            6, 0})
    public static final class VisbInfoCreator implements Parcelable.Creator<HEAccountVisbInfo> {
        public VisbInfoCreator() {
        }

        public VisbInfoCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public HEAccountVisbInfo createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringFog.decrypt(new byte[]{}, new byte[]{}));
            return new HEAccountVisbInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public HEAccountVisbInfo[] newArray(int size) {
            return new HEAccountVisbInfo[size];
        }
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @Nullable
    public final HashMap<String, Integer> getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(@Nullable HashMap<String, Integer> visibility) {
        this.visibility = visibility;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public HEAccountVisbInfo() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, StringFog.decrypt(new byte[]{}, new byte[]{}));
        parcel.writeString(this.name);
        parcel.writeString(this.type);
        parcel.writeInt(this.userId);
        HashMap<String, Integer> hashMap = this.visibility;
        Intrinsics.checkNotNull(hashMap);
        parcel.writeInt(hashMap.size());
        HashMap<String, Integer> hashMap2 = this.visibility;
        Intrinsics.checkNotNull(hashMap2);
        for (Map.Entry<String, Integer> entry : hashMap2.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            int intValue = value.intValue();
            parcel.writeString(key);
            parcel.writeValue(Integer.valueOf(intValue));
        }
    }

    public HEAccountVisbInfo(int userId, @NotNull Account account, @Nullable Map<String, Integer> map) {
        Intrinsics.checkNotNullParameter(account, StringFog.decrypt(new byte[]{}, new byte[]{}));
        this.userId = userId;
        this.name = account.name;
        this.type = account.type;
        this.visibility = new HashMap<>();
        if (map == null) {
            return;
        }
        HashMap<String, Integer> visibility = getVisibility();
        if (visibility == null) {
            return;
        }
        visibility.putAll(map);
    }

    public HEAccountVisbInfo(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, StringFog.decrypt(new byte[]{}, new byte[]{}));
        this.name = parcel.readString();
        this.type = parcel.readString();
        this.userId = parcel.readInt();
        int size = parcel.readInt();
        this.visibility = new HashMap<>(size);
        int i = 0;
        while (i < size) {
            i++;
            String key = parcel.readString();
            if (key == null) {
                throw new NullPointerException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            Object value = parcel.readValue(Integer.TYPE.getClassLoader());
            if (value == null) {
                throw new NullPointerException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            int intValue = ((Integer) value).intValue();
            Map<String, Integer> map = this.visibility;
            if (map != null) {
                map.put(key, Integer.valueOf(intValue));
            }
        }
    }
}
