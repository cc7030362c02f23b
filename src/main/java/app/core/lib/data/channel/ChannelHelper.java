/*
 * Returns the channel name from the manifest meta-data, reading the package info on the first
 * getChannel call only and keeping the result, found or not, for later calls under the same lock.
 */
package app.core.lib.data.channel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalbera.lib.app.LibApplication;

/**
 * The distribution channel of this build, read once from the manifest meta-data
 * {@value #CHANNEL_KEY}; null when the manifest names none.
 */
public class ChannelHelper {

    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private static volatile ChannelHelper instance;

    private String channel;
    private boolean loaded;

    public static ChannelHelper getInstance() {
        if (instance == null) {
            synchronized (ChannelHelper.class) {
                if (instance == null) {
                    instance = new ChannelHelper();
                }
            }
        }
        return instance;
    }

    public synchronized String getChannel() {
        if (!loaded) {
            // Set before the lookup, so a failed lookup or a missing key is not retried; later
            // calls return null.
            loaded = true;
            try {
                ApplicationInfo info = LibApplication.instance.getPackageManager()
                        .getApplicationInfo(LibApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    Object value = metaData.get(CHANNEL_KEY);
                    // String.valueOf turns a non-string meta-data value, such as a number, into
                    // text.
                    channel = value == null ? null : String.valueOf(value);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }
}
