/*
 * Holds one guest process record that the activity manager can pass across a binder as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order, so
 * the two must change together. The latch is the one piece of state left out of the parcel. Each
 * object, including one rebuilt from a parcel, starts with its own closed ConditionVariable, and a
 * waiter blocks on it until another thread opens it.
 */
package lu.torrarix.foza.Data;

import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One guest process as the activity manager keeps it: its stub slot (pid), the Linux pid of the
 * stub process once it attached, the package and process it runs, and the slot's kind. The latch
 * opens when the stub process for the slot is up.
 */
public class FozaTargetProcessInfo implements Parcelable {

    /**
     * Boxed so a record can exist before it has a slot; writeValue and readValue carry a null pid
     * through the parcel intact.
     */
    private Integer pid;
    private int linuxPid;
    private int runningPid;
    private String processName;
    private String packageName;
    private String affinity;
    private String serviceName;
    private String basePath;
    private String userName;
    private boolean outside;
    private boolean single;
    private boolean needNotify;
    private int type;
    /**
     * Never parceled, so a copy made by CREATOR gets a fresh latch, and opening one side's latch
     * wakes no waiter on the other.
     */
    private final transient ConditionVariable latch = new ConditionVariable();

    public FozaTargetProcessInfo() {
    }

    protected FozaTargetProcessInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes; the Integer class loader lets readValue
        // rebuild either the boxed pid or null.
        pid = (Integer) in.readValue(Integer.class.getClassLoader());
        linuxPid = in.readInt();
        runningPid = in.readInt();
        processName = in.readString();
        packageName = in.readString();
        affinity = in.readString();
        serviceName = in.readString();
        basePath = in.readString();
        userName = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero value reads back
        // as true.
        outside = in.readInt() != 0;
        single = in.readInt() != 0;
        needNotify = in.readInt() != 0;
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pid);
        dest.writeInt(linuxPid);
        dest.writeInt(runningPid);
        dest.writeString(processName);
        dest.writeString(packageName);
        dest.writeString(affinity);
        dest.writeString(serviceName);
        dest.writeString(basePath);
        dest.writeString(userName);
        dest.writeInt(outside ? 1 : 0);
        dest.writeInt(single ? 1 : 0);
        dest.writeInt(needNotify ? 1 : 0);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android uses this to rebuild records from a parcel; newArray only allocates, and every
     * element starts as null.
     */
    public static final Creator<FozaTargetProcessInfo> CREATOR = new Creator<FozaTargetProcessInfo>() {
        @Override
        public FozaTargetProcessInfo createFromParcel(Parcel in) {
            return new FozaTargetProcessInfo(in);
        }

        @Override
        public FozaTargetProcessInfo[] newArray(int size) {
            return new FozaTargetProcessInfo[size];
        }
    };

    /** The stub slot (1..49) the process runs in. */
    public Integer getPid() {
        return pid;
    }

    public void setId(int id) {
        // Boxes id into pid, so getPid no longer returns null after this call.
        this.pid = id;
    }

    public int getLinuxPid() {
        return linuxPid;
    }

    public void setLinuxPid(int linuxPid) {
        this.linuxPid = linuxPid;
    }

    public int getRunningPid() {
        return runningPid;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAffinity() {
        return affinity;
    }

    public void setAffinity(String affinity) {
        this.affinity = affinity;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isOutside() {
        return outside;
    }

    public void setOutside(boolean outside) {
        this.outside = outside;
    }

    public boolean isSingle() {
        return single;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** What the process was started for: its first activity, service or provider. */
    public String getTargetName() {
        // Returns the same field as getAffinity, so setAffinity is what sets the target name.
        return affinity;
    }

    /**
     * Gives the same ConditionVariable for the object's whole life; callers open it and block on
     * it directly.
     */
    public ConditionVariable getLatch() {
        return latch;
    }

    @Override
    public String toString() {
        return "FozaTargetProcessInfo{pid=" + pid + ", linuxPid=" + linuxPid + ", package=" + packageName
                + ", process=" + serviceName + ", affinity=" + affinity + "}";
    }
}
