package service;

import android.app.IServiceConnection;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for running a guest app's services inside a stub process, which on a device loads the
 * guest's code through the hidden framework. Here no guest code is loaded: a start is recorded and
 * answers the component, a bind connects nothing, and no guest service instance exists.
 */
public class VirtualServiceManager {

    public static final Companion Companion = new Companion();

    private static final VirtualServiceManager INSTANCE = new VirtualServiceManager();

    public final List<Intent> started = new ArrayList<>();

    public static final class Companion {
        public VirtualServiceManager getInstance() {
            return INSTANCE;
        }
    }

    public static ComponentName startService$default(VirtualServiceManager manager, Intent intent, boolean foreground, int mask, Object marker) {
        return manager.startService(intent, (mask & 2) == 0 && foreground);
    }

    public static int bindService$default(VirtualServiceManager manager, Intent intent, IServiceConnection connection, Integer flags, int mask, Object marker) {
        return manager.bindService(intent, connection, (mask & 4) != 0 ? Context.BIND_AUTO_CREATE : flags);
    }

    public ComponentName startService(Intent intent, boolean foreground) {
        started.add(intent);
        return intent.getComponent();
    }

    public int bindService(Intent intent, IServiceConnection connection, int flags) {
        return 0;
    }

    public Service getService(ComponentName component) {
        return null;
    }
}
