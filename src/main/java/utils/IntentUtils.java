package utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import core.remote.constants.ExtraKeys;
import env.HostEnvironment;

/**
 * Stub intents: a guest's intent is carried inside an intent for the host's stub activity of the
 * process slot, {@code StubActivity$P<slot>} (singleTop/singleTask launch modes get their own stub,
 * {@code ...S<n>} and {@code ...T<n>}, at most three per slot); the stub opens the guest's activity.
 */
public final class IntentUtils {

    public static final IntentUtils instance = new IntentUtils();
    static final String STUB_ACTIVITY = "host.StubActivity$P";

    private static Intent stubIntent(Intent intent, String stubClass, boolean outside) {
        Intent stub = new Intent();
        stub.setComponent(new ComponentName(HostEnvironment.INSTANCE.getHostPackageName(), stubClass));
        stub.putExtra(ExtraKeys.INSTANCE.getTargetIntentKey(), intent);
        stub.putExtra("foza.outside", outside);
        return stub;
    }

    public static Intent createDefaultProcessIntent(Intent intent, int pid, boolean outside) {
        return stubIntent(intent, STUB_ACTIVITY + pid, outside);
    }

    public static Intent createMultiProcessIntent(Intent intent, int pid, boolean outside) {
        return stubIntent(intent, STUB_ACTIVITY + pid, outside).putExtra(ExtraKeys.INSTANCE.getMultiProcessKey(), true);
    }

    public static Intent createSingleModeIntent(Intent intent, int pid, int index, boolean outside) {
        return stubIntent(intent, STUB_ACTIVITY + pid + "S" + index, outside);
    }

    public static Intent createIndexedIntent(Intent intent, int pid, int index, boolean outside) {
        return stubIntent(intent, STUB_ACTIVITY + pid + "T" + index, outside);
    }

    /** The guest intent inside a stub intent; any other intent is its own. */
    public static Intent unwrap(Intent intent) {
        Intent target = intent == null ? null : (Intent) intent.getParcelableExtra(ExtraKeys.INSTANCE.getTargetIntentKey());
        return target == null ? intent : target;
    }

    public static Intent getOriginIntent(Intent intent) {
        return unwrap(intent);
    }

    /** An activity that runs in a process of its own name. */
    public static boolean isMultiProcess(ActivityInfo info) {
        return info != null && info.processName != null && !info.processName.equals(info.packageName);
    }

    public static boolean isSingleActivity(ActivityInfo info) {
        return info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
    }

    public static boolean isSingleTaskActivity(ActivityInfo info) {
        return info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
    }

    /** The stub intent answers to the same requester as the guest's: its result flag follows. */
    public void copyResult(Intent from, Intent to) {
        if (from != null && to != null && (from.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
            to.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
    }
}
