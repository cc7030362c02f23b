/*
 * Keeps the in-memory bookkeeping for guest app processes that run in numbered dispatcher slots,
 * and turns component requests into intents aimed at those slots. Each FozaTargetProcessInfo
 * record gets a slot id from allocateProcessId and is added to fozaProcessInfo. It is then queued
 * in fozaPendingDispatcherProcessInfo together with a pending activity, service or provider
 * intent, and registered with ProcessRegistry, while callers block on the record's latch. Once a
 * process reports in, registerDispatcher stores its RemoteDispatcher under the slot id, and later
 * start, bind, unbind, stop and provider requests travel as action intents through that
 * dispatcher. Teardown runs through removePendingProcessInfo, killPackage, stopPackageProcess and
 * clearAll, and a per-package orientation table drives one overlay view that forces screen
 * rotation.
 */
package lu.torrarix.foza.Framework.FoxWannaBeWealthy;

import android.app.ActivityManager;
import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import utils.ComponentUtils;
import utils.IntentUtils;
import utils.PackageNameUtils;
import utils.ProcessBinderHelper;
import utils.ProcessNameUtils;

import env.HostEnvironment;

import app.crypto.Logger;
import common.RomUtils;

import pm.PackageHelper;
import pm.ProcessManager;

import proxy.PackageProxy;

import core.remote.constants.ActionNames;
import core.remote.constants.ExtraKeys;
import core.remote.constants.OrientationConstants;
import core.remote.constants.PackageConstants;
import core.remote.constants.ProcessStates;
import core.remote.constants.TimeoutConstants;

import registry.ProcessRegistry;



import dispatch.RemoteDispatcher;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;


import kotlin.Metadata;
import kotlin.Triple;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import lu.torrarix.foza.Data.FozaTargetProcessInfo;
import lu.torrarix.fozacompatibility.StringFog;

@Metadata(bv = {}, d1 = "", d2 = {"Llu/torrarix/foza/Framework/FoxWannaBeWealthy/FozaActivityManagerStore;", "", "Llu/torrarix/foza/Data/FozaTargetProcessInfo;", "info", "", "", "", "", "", "remoteBasePath", "Landroid/content/pm/ServiceInfo;", "remoteServiceInfo", "remotePackageName", "Landroid/content/Intent;", "remoteIntent", "szPendingAction", "", "tpi", "intent", "silverInfo", "Landroid/content/ComponentName;", "comp", "Landroid/content/pm/ActivityInfo;", "Landroid/app/IServiceConnection;", "isc", "processId", "pkg", "className", "pid", "", "orientation", "Landroid/content/Context;", "mContext", "processType", "sBasePath", "sPackageName", "sProcessAffinity", "", "", "targetIntent", "LOoooO/OooO;", "dispatcher", "processLinuxPid", "", "targetProcessInfo", "ftpi", "", "needNotify", "context", "strAppPkg", "selectedProcessName", "selectedUserPath", "strUserName", "Landroid/content/pm/ProviderInfo;", "remoteDataPath", "killExt", "nPid", "Ljava/util/LinkedList;", "Ljava/util/LinkedList;", "fozaPendingDispatcherProcessInfo", "fozaProcessInfo", "Ljava/util/HashMap;", "Ljava/util/HashMap;", "fozaCurrentRunningDispatcherMap", "fozaRemotePendingActivityIntent", "fozaRemotePendingServiceIntent", "fozaRemotePendingProviderIntent", "Ljava/util/HashSet;", "Ljava/util/HashSet;", "fozaWhiteListOutsidePackage", "Lkotlin/Triple;", "Landroid/os/IBinder;", "", "fozaServiceBindingRef", "", "fozaSingleModeContainer", "OooOO0", "fozaSingleTaskModeContainer", "", "pkgOrientationConfig", "Landroid/view/View;", "", "Landroid/view/View;", "mView", "<init>", "()V", "OooOOO0", "RotationViewParam", "foza_release"}, k = 1, mv = {1, 6, 0})
public final class FozaActivityManagerStore {
    // Highest slot id allocateProcessId can hand out. Its loop tries ids 1 through 49 using the
    // literal bound 50 rather than this constant, so the two must be changed together.
    public static final int MAX_DISPATCHER_COUNT = 49;
    // Per-slot cap on distinct singleTask or single-mode components that redirectIntent gives
    // their own numbered index. redirectIntent compares against the literal 3 rather than this
    // constant, so edit both together; the fourth distinct component falls back to a
    // default-process intent.
    public static final int MAX_SINGLE_PER_TASK_COUNT = 3;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final FozaActivityManagerStore sInstance = new FozaActivityManagerStore();
    @Nullable
    public View mView;
    @NotNull
    public final LinkedList<FozaTargetProcessInfo> fozaPendingDispatcherProcessInfo = new LinkedList<>();
    @NotNull
    public final LinkedList<FozaTargetProcessInfo> fozaProcessInfo = new LinkedList<>();
    @NotNull
    public final HashMap<Integer, RemoteDispatcher> fozaCurrentRunningDispatcherMap = new HashMap<>();
    @NotNull
    public final LinkedList<Intent> fozaRemotePendingActivityIntent = new LinkedList<>();
    @NotNull
    public final LinkedList<Intent> fozaRemotePendingServiceIntent = new LinkedList<>();
    @NotNull
    public final LinkedList<Intent> fozaRemotePendingProviderIntent = new LinkedList<>();
    @NotNull
    public final HashSet<String> fozaWhiteListOutsidePackage = new HashSet<>();
    @NotNull
    public final LinkedList<Triple<IBinder, Integer, Integer>> fozaServiceBindingRef = new LinkedList<>();
    @NotNull
    public final HashMap<Integer, HashMap<ComponentName, Integer>> fozaSingleModeContainer = new HashMap<>();
    @NotNull
    public final HashMap<Integer, HashMap<ComponentName, Integer>> fozaSingleTaskModeContainer = new HashMap<>();
    @NotNull
    public final HashMap<String, Integer> pkgOrientationConfig = new HashMap<>();

    // Runs on the main looper, posted there by showRotationView. The first call creates the view
    // and adds it to the window, and later calls reuse that view and only update its layout
    // params, so at most one overlay exists per store. Window errors are printed and swallowed.
    // mView is assigned before addView, so after a failed add the next call goes to
    // updateViewLayout.
    public static final void addOrUpdateView(FozaActivityManagerStore fozaActivityManagerStore, Context context, WindowManager windowManager, RotationViewParam rotationViewParam) {
        View view = fozaActivityManagerStore.mView;
        if (view == null) {
            View view2 = fozaActivityManagerStore.mView = new View(context);
            try {
                windowManager.addView(view2, rotationViewParam);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            try {
                windowManager.updateViewLayout(view, rotationViewParam);
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    // Kotlin default-argument bridge. Bit 4 of the mask marks the third string as omitted and
    // replaces it with an empty string: mask 4 calls startTargetActivity(intent, str, ""). The
    // trailing Object parameter is ignored.
    public static void startTargetActivity$default(FozaActivityManagerStore fozaActivityManagerStore, Intent intent, String str, String str2, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            str2 = "";
        }
        fozaActivityManagerStore.startTargetActivity(intent, str, str2);
    }

    // Default-argument bridge for launchActivity. Bit 4 replaces the third string, the base path,
    // with an empty string before delegating.
    public static void launchActivity$default(FozaActivityManagerStore fozaActivityManagerStore, String str, String str2, String str3, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            str3 = "";
        }
        fozaActivityManagerStore.launchActivity(str, str2, str3);
    }

    // Default-argument bridge: bit 2 defaults the second argument and bit 4 the third, each to an
    // empty string. Mask 6 therefore calls resolveTargetIntent(intent, "", "").
    public static Intent resolveTargetIntent$default(FozaActivityManagerStore fozaActivityManagerStore, Intent intent, String str, String str2, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            str = "";
        }
        if ((i2 & 4) != 0) {
            str2 = "";
        }
        return fozaActivityManagerStore.resolveTargetIntent(intent, str, str2);
    }

    // Default-argument bridge where bit 8 defaults the fourth argument, the base path, to an empty
    // string. launchPackage calls it this way with mask 8 and a null path.
    public static FozaTargetProcessInfo createProcessInfo$default(FozaActivityManagerStore fozaActivityManagerStore, String str, String str2, Intent intent, String str3, int i2, Object obj) {
        if ((i2 & 8) != 0) {
            str3 = "";
        }
        return fozaActivityManagerStore.createProcessInfo(str, str2, intent, str3);
    }

    // Static accessor returning the live binding list itself rather than a copy, so callers must
    // take its monitor before changing it.
    public static final LinkedList getFozaServiceBindingRef(FozaActivityManagerStore fozaActivityManagerStore) {
        return fozaActivityManagerStore.fozaServiceBindingRef;
    }

    // Default-argument bridge where bit 8 defaults the flag to true. Callers that omit it get the
    // service intent dispatched to the process after it is found or created.
    public static FozaTargetProcessInfo obtainServiceProcess$default(FozaActivityManagerStore fozaActivityManagerStore, Intent intent, ServiceInfo serviceInfo, String str, boolean z2, int i2, Object obj) {
        if ((i2 & 8) != 0) {
            z2 = true;
        }
        return fozaActivityManagerStore.obtainServiceProcess(intent, serviceInfo, str, z2);
    }

    // Default-argument bridge where bit 8 defaults the base path to an empty string.
    // startTargetActivity uses this for outside packages.
    public static FozaTargetProcessInfo createActivityProcessInfo$default(FozaActivityManagerStore fozaActivityManagerStore, String str, String str2, Intent intent, String str3, int i2, Object obj) {
        if ((i2 & 8) != 0) {
            str3 = "";
        }
        return fozaActivityManagerStore.createActivityProcessInfo(str, str2, intent, str3);
    }

    // Returns the eager singleton; the companion and getInstance both route here.
    public static final FozaActivityManagerStore getSharedInstance() {
        return sInstance;
    }

    // Must run on the thread that owns the view, which is why removeRotationView posts it to the
    // main looper. Nulling mView lets the next showRotationView add a fresh view instead of
    // updating a removed one.
    public static final void detachView(WindowManager windowManager, FozaActivityManagerStore fozaActivityManagerStore) {
        windowManager.removeViewImmediate(fozaActivityManagerStore.mView);
        fozaActivityManagerStore.mView = null;
    }

    // Runs on the host executor through bringToFront. For allowed packages it first asks the
    // process manager to switch tasks. Then it tries an app task whose unwrapped base intent has
    // the launch action and this package's launcher activity, then any wrapped task of the
    // package; each hit returns at once. Otherwise, or when the package is the foreground host
    // package, it relaunches the launcher for the first matching record. Null arguments do
    // nothing, and errors are only logged.
    public static final void performBringToFront(String packageName, String userPath, FozaActivityManagerStore fozaActivityManagerStore) {
        if (packageName != null && userPath != null) {
            try {
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + packageName + StringFog.decrypt(new byte[]{}, new byte[]{}) + userPath + StringFog.decrypt(new byte[]{}, new byte[]{}));
                PackageHelper.Companion packageHelper = PackageHelper.INSTANCE;
                ActivityInfo activityInfo;
                // Non-whitelisted outside packages resolve their launcher activity through the
                // component utilities. All other packages query it from the host context's package
                // manager.
                if (packageHelper.getManager().isOutsidePackage(packageName) && !packageHelper.getManager().isWhiteListed(packageName)) {
                    activityInfo = ComponentUtils.resolveLauncherActivity(packageName);
                } else {
                    activityInfo = ComponentUtils.queryLauncherActivity(HostEnvironment.INSTANCE.getContext(), packageName);
                }
                // Task scanning is skipped only when the package is the host's current package and
                // the host is in the foreground. In that case control jumps to the relaunch loop
                // below.
                if (!Intrinsics.areEqual(packageName, HostEnvironment.INSTANCE.getCurrentPackage()) || Intrinsics.areEqual(packageName, HostEnvironment.INSTANCE.getCurrentPackage()) && HostEnvironment.INSTANCE.isInBackground()) {
                    if (packageHelper.getManager().isAllowedPackage(packageName)) {
                        boolean isWhiteListed = packageHelper.getManager().isWhiteListed(packageName);
                        ProcessManager processManager = ProcessManager.Companion.getInstance();
                        String name = activityInfo.name;
                        // A true result means the process manager already switched tasks. False
                        // falls through to scanning the host's own app tasks.
                        if (processManager.bringTaskToFront(packageName, userPath, name, isWhiteListed)) {
                            return;
                        }
                    }
                    Context context = HostEnvironment.INSTANCE.getContext();
                    if (context != null) {
                        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                        if (activityManager != null) {
                            for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                                Intent baseIntent = task.getTaskInfo().baseIntent;
                                Intent intent = IntentUtils.unwrap(baseIntent);
                                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + task + StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + StringFog.decrypt(new byte[]{}, new byte[]{}));
                                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + task + StringFog.decrypt(new byte[]{}, new byte[]{}) + baseIntent + StringFog.decrypt(new byte[]{}, new byte[]{}));
                                // The unwrapped intent differs from the base intent only for tasks
                                // started through a wrapper, so plain host tasks never match. With
                                // task-id support, API 29 and up read taskId and older releases
                                // read id, and without support id is read. A task whose id is -1
                                // is passed over.
                                if (!Intrinsics.areEqual(intent, baseIntent) && intent != null && intent.getAction() != null
                                        && Intrinsics.areEqual(intent.getAction(), StringFog.decrypt(new byte[]{}, new byte[]{}))
                                        && Intrinsics.areEqual(intent.getComponent(), new ComponentName(packageName, activityInfo.name)) && (RomUtils.isTaskIdSupported()
                                        ? Build.VERSION.SDK_INT >= 29 ? task.getTaskInfo().taskId
                                        : task.getTaskInfo().id : task.getTaskInfo().id) != -1) {
                                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + baseIntent + ".");
                                    task.moveToFront();
                                    return;
                                }
                            }
                        }
                    }
                    // Looser second pass: any wrapped task whose inner component belongs to the
                    // package is moved to front, whatever its action or activity.
                    Context context1 = HostEnvironment.INSTANCE.getContext();
                    if (context1 != null) {
                        ActivityManager activityManager = context1.getSystemService(ActivityManager.class);
                        if (activityManager != null) {
                            for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                                Intent baseIntent = task.getTaskInfo().baseIntent;
                                Intent intent = IntentUtils.unwrap(baseIntent);
                                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + task + StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + StringFog.decrypt(new byte[]{}, new byte[]{}));
                                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + task + StringFog.decrypt(new byte[]{}, new byte[]{}) + baseIntent + StringFog.decrypt(new byte[]{}, new byte[]{}));
                                if (!Intrinsics.areEqual(intent, baseIntent) && intent != null && intent.getComponent() != null) {
                                    ComponentName component = intent.getComponent();
                                    if (Intrinsics.areEqual(component.getPackageName(), packageName) && (RomUtils.isTaskIdSupported()
                                            ? Build.VERSION.SDK_INT >= 29 ? task.getTaskInfo().taskId
                                            : task.getTaskInfo().id : task.getTaskInfo().id) != -1) {
                                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + baseIntent + ".");
                                        task.moveToFront();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Relaunch path. The first record of this package whose base path ends with
                // userPath gets a launcher intent. The method returns after that record even if no
                // intent could be built or no context exists.
                for (FozaTargetProcessInfo fozaTargetProcessInfo : fozaActivityManagerStore.fozaProcessInfo) {
                    if (Intrinsics.areEqual(packageName, fozaTargetProcessInfo.getPackageName())) {
                        String basePath = fozaTargetProcessInfo.getBasePath();
                        if (basePath != null && StringsKt.endsWith(basePath, userPath, false)) {
                            Intent intent = new Intent();
                            PackageHelper.Companion packageHelper2 = PackageHelper.INSTANCE;
                            if (packageHelper2.getManager().isOutsidePackage(packageName) && !packageHelper2.getManager().isWhiteListed(packageName)) {
                                intent.setComponent(ComponentUtils.resolveLauncherComponent(packageName));
                            } else {
                                Context context = HostEnvironment.INSTANCE.getContext();
                                intent.setComponent(context == null ? null : ComponentUtils.queryLauncherComponent(context, packageName));
                            }
                            intent.setAction(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            // buildTargetIntent returns null when the record has no pid, and
                            // nothing is started in that case.
                            Intent buildTargetIntent = fozaActivityManagerStore.buildTargetIntent(intent, fozaTargetProcessInfo);
                            if (buildTargetIntent != null) {
                                Logger.info(Intrinsics.stringPlus(StringFog.decrypt(new byte[]{}, new byte[]{}), buildTargetIntent));
                                // FLAG_ACTIVITY_NEW_TASK (0x10000000) is required to start from a
                                // non-activity context. FLAG_ACTIVITY_REORDER_TO_FRONT (0x20000)
                                // brings an existing instance forward instead of stacking a new
                                // one.
                                buildTargetIntent.addFlags(268435456);
                                buildTargetIntent.addFlags(131072);
                                Context context = HostEnvironment.INSTANCE.getContext();
                                if (context != null) {
                                    context.startActivity(buildTargetIntent);
                                }
                            }
                            return;
                        }
                    }
                }
            } catch (Exception e2) {
                Logger.error(e2);
            }
        }
    }

    // Null records are ignored. The monitor is reentrant, so the create methods that already hold
    // this lock while allocating an id can call it safely.
    public final void addProcessInfo(FozaTargetProcessInfo fozaTargetProcessInfo) {
        synchronized (this.fozaProcessInfo) {
            if (fozaTargetProcessInfo != null) {
                this.fozaProcessInfo.add(fozaTargetProcessInfo);
            }
        }
    }

    // Forwards a service start. It wraps the original intent under the intent key inside a
    // start-service action and sends it synchronously through the record's dispatcher. Without a
    // registered dispatcher the request is logged and dropped, and the reply is only logged, never
    // returned.
    public final void dispatchIntent(FozaTargetProcessInfo fozaTargetProcessInfo, Intent intent) {
        if (fozaTargetProcessInfo != null && intent != null) {
            try {
                RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(fozaTargetProcessInfo.getPid());
                if (remoteDispatcher == null) {
                    Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid() + StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + ".");
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setAction(ActionNames.INSTANCE.getStartServiceAction());
                intent2.putExtra(ExtraKeys.INSTANCE.getIntentKey(), intent);
                Intent result = remoteDispatcher.sendRequest(intent2);
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + result + ".");
            } catch (Exception e2) {
                Logger.error(e2);
            }
        }
    }

    // Removes the wrapper tasks first. It then collects the pids of running processes whose names
    // contain the process prefix and kills each one, and with z2 the process manager's killAll
    // runs afterwards. Any exception is logged and ends the rest of the pass.
    public void killRunningProcesses(boolean z2) {
        try {
            removeRotationViewIfNeeded();
            List<Integer> arrayList = new ArrayList<>();
            String processPrefix = TimeoutConstants.INSTANCE.getProcessPrefix();
            Context context = HostEnvironment.INSTANCE.getContext();
            // A null system service raises an NPE that the outer catch logs, which aborts the
            // whole kill pass before anything is killed.
            Object systemService = context.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
            if (systemService == null) {
                throw new NullPointerException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                    String str = next.processName;
                    if (StringsKt.contains(str, processPrefix, false)) {
                        Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}) + next.processName + StringFog.decrypt(new byte[]{}, new byte[]{}) + next.pid);
                        arrayList.add(Integer.valueOf(next.pid));
                        continue;
                    }
                    String str2 = next.processName;
                    // result is not used
                    StringsKt.contains(str2, StringFog.decrypt(new byte[]{}, new byte[]{}), false);
                }
            }
            // Pids are gathered into a list first and killed afterwards. killProcess swallows
            // failures, so one dead pid does not stop the others.
            for (Integer pid : arrayList) {
                killProcess(pid.intValue());
            }
            if (z2) {
                ProcessManager.Companion.getInstance().killAll();
            }
        } catch (Exception e2) {
            Logger.error(e2);
        }
    }

    // Takes the component's package when one is set, otherwise the default-matching activity
    // (65536 is PackageManager.MATCH_DEFAULT_ONLY). It returns true only if the package exists and
    // ApplicationInfo.FLAG_SYSTEM (bit 1) is set. Intents that do not resolve and unknown packages
    // give false.
    public final boolean isSystemApp(@NotNull Context context, @NotNull Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        ComponentName component = intent.getComponent();
        String packageName;
        if (component == null) {
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 65536);
            if ((resolveInfo == null ? null : resolveInfo.activityInfo) != null) {
                packageName = resolveInfo.activityInfo.packageName;
            } else {
                packageName = null;
            }
        } else {
            packageName = component.getPackageName();
        }
        if (packageName != null) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if ((packageInfo != null ? packageInfo.applicationInfo : null) != null
                        && (packageInfo.applicationInfo.flags & 1) != 0) {
                    return true;
                }
            } catch (Exception e2) {
                // an unknown package is not a system app
            }
        }
        return false;
    }

    // True when some record of this package has a base path ending with userPath and a service
    // name equal to the package name, which is the package's default process. Null arguments or
    // any exception give false.
    public final boolean isMainProcessRunning(@Nullable String packageName, @Nullable String userPath) {
        if (packageName != null && userPath != null) {
            try {
                for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getLinuxPid() + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid());
                    if (Intrinsics.areEqual(packageName, fozaTargetProcessInfo.getPackageName())) {
                        String basePath = fozaTargetProcessInfo.getBasePath();
                        if (basePath != null && StringsKt.endsWith(basePath, userPath, false) && Intrinsics.areEqual(fozaTargetProcessInfo.getServiceName(), fozaTargetProcessInfo.getPackageName())) {
                            return true;
                        }
                    }
                }
            } catch (Exception e2) {
                Logger.error(e2);
            }
            return false;
        }
        return false;
    }

    // Resolves the service, derives its name, and returns the pid of the first record whose
    // service name equals that name and whose pid is set. It returns -1 when the service does not
    // resolve or no record matches.
    public final int getProcessIdForService(@NotNull Intent intent) {
        ServiceInfo resolveService = PackageHelper.INSTANCE.getManager().resolveService(intent);
        if (resolveService != null) {
            String serviceName = PackageNameUtils.instance.serviceName(resolveService);
            for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                if (Intrinsics.areEqual(serviceName, fozaTargetProcessInfo.getServiceName()) && fozaTargetProcessInfo.getPid() != null) {
                    Integer pid = fozaTargetProcessInfo.getPid();
                    return pid.intValue();
                }
            }
        }
        return -1;
    }

    // Single records get a multi-process intent and all others a default-process intent, both
    // aimed at the record's pid and carrying its outside flag. The result is null when the record
    // has no pid yet.
    public final Intent buildTargetIntent(Intent intent, FozaTargetProcessInfo fozaTargetProcessInfo) {
        if (fozaTargetProcessInfo.isSingle()) {
            Number pid = fozaTargetProcessInfo.getPid();
            if (pid != null) {
                return IntentUtils.createMultiProcessIntent(intent, pid.intValue(), fozaTargetProcessInfo.isOutside());
            }
        } else {
            Number pid2 = fozaTargetProcessInfo.getPid();
            if (pid2 != null) {
                return IntentUtils.createDefaultProcessIntent(intent, pid2.intValue(), fozaTargetProcessInfo.isOutside());
            }
        }
        return null;
    }

    // Claims the first queued activity intent for this record. The intent's package, taken from
    // its component or else its explicit package, must equal the record's package, and the
    // resolved activity name must equal the record's affinity, compared case-sensitively. A
    // component intent of the right package that fails the affinity test skips the package test.
    // Errors are logged and yield null.
    @Nullable
    public final Intent getPendingActivityIntent(@NotNull FozaTargetProcessInfo fozaTargetProcessInfo) {
        try {
            for (Intent intent : this.fozaRemotePendingActivityIntent) {
                ComponentName component = intent.getComponent();
                if (component != null && Intrinsics.areEqual(component.getPackageName(), fozaTargetProcessInfo.getPackageName())) {
                    PackageHelper manager = PackageHelper.INSTANCE.getManager();
                    ActivityInfo resolveActivity = manager.resolveActivity(intent);
                    if (resolveActivity != null) {
                        String activityName = PackageNameUtils.instance.activityName(resolveActivity);
                        if (StringsKt.equals(fozaTargetProcessInfo.getAffinity(), activityName, false)) {
                            // Removing inside the for-each does not trip the iterator only because
                            // the method returns right after removing.
                            this.fozaRemotePendingActivityIntent.remove(intent);
                            return intent;
                        }
                    }
                    continue;
                }
                if (intent.getPackage() != null && Intrinsics.areEqual(intent.getPackage(), fozaTargetProcessInfo.getPackageName())) {
                    PackageHelper manager2 = PackageHelper.INSTANCE.getManager();
                    ActivityInfo resolveActivity2 = manager2.resolveActivity(intent);
                    if (resolveActivity2 != null) {
                        String activityName2 = PackageNameUtils.instance.activityName(resolveActivity2);
                        if (StringsKt.equals(fozaTargetProcessInfo.getAffinity(), activityName2, false)) {
                            this.fozaRemotePendingActivityIntent.remove(intent);
                            return intent;
                        }
                    }
                }
            }
        } catch (Exception e2) {
            Logger.error(e2);
        }
        return null;
    }

    // Linear search on the Linux pid that registerDispatcher stored. It returns null when no
    // record has that pid or the scan throws.
    @Nullable
    public final String getPackageNameByPid(int i2) {
        try {
            Iterator<FozaTargetProcessInfo> it = this.fozaProcessInfo.iterator();
            while (it.hasNext()) {
                FozaTargetProcessInfo fozaTargetProcessInfo = it.next();
                if (fozaTargetProcessInfo.getLinuxPid() == i2) {
                    return fozaTargetProcessInfo.getPackageName();
                }
            }
            return null;
        } catch (Exception e2) {
            Logger.error(e2);
            return null;
        }
    }

    // Creates a record for an inside launch, where str is the package, str2 the process name and
    // str3 the base path. It returns null with a warning when any of the first three is null, and
    // null after logging when anything throws. The record is added to fozaProcessInfo before the
    // later steps, so it stays listed if one of them fails.
    public final FozaTargetProcessInfo createProcessInfo(String str, String str2, Intent intent, String str3) {
        if (str != null && str2 != null && intent != null) {
            try {
                ComponentName component = intent.getComponent();
                FozaTargetProcessInfo fozaTargetProcessInfo = new FozaTargetProcessInfo();
                // Allocating the id and inserting the record happen under one lock, so two
                // concurrent creators cannot both take the same free slot.
                synchronized (this.fozaProcessInfo) {
                    fozaTargetProcessInfo.setId(allocateProcessId());
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getLinuxPid() + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid());
                    addProcessInfo(fozaTargetProcessInfo);
                }
                fozaTargetProcessInfo.setProcessName(str2);
                fozaTargetProcessInfo.setPackageName(str);
                ActivityInfo activityInfo;
                if (component != null) {
                    // An explicit component is looked up directly, using the proxy fallback in
                    // getActivityInfo. An implicit intent is resolved through the package helper
                    // instead.
                    activityInfo = getActivityInfo(component);
                } else {
                    activityInfo = PackageHelper.INSTANCE.getManager().resolveActivity(intent);
                }
                // Affinity and service name fall back to the package name when the activity gives
                // none. An activity without processName therefore lands in the package's default
                // process name.
                fozaTargetProcessInfo.setAffinity(PackageNameUtils.instance.activityName(activityInfo));
                if (fozaTargetProcessInfo.getAffinity() == null) {
                    fozaTargetProcessInfo.setAffinity(str);
                }
                if (activityInfo != null) {
                    String str4 = activityInfo.processName;
                    if (str4 != null) {
                        fozaTargetProcessInfo.setServiceName(str4);
                    }
                }
                if (fozaTargetProcessInfo.getServiceName() == null) {
                    fozaTargetProcessInfo.setServiceName(str);
                }
                fozaTargetProcessInfo.setBasePath(str3);
                // Multi-process activities mark the record as needing notification and tag the
                // queued intent with the multi-process extra before it is enqueued.
                if (IntentUtils.isMultiProcess(activityInfo)) {
                    fozaTargetProcessInfo.setNeedNotify(true);
                    intent.putExtra(ExtraKeys.INSTANCE.getMultiProcessKey(), true);
                }
                if (fozaTargetProcessInfo.getAffinity() == null) {
                    fozaTargetProcessInfo.setAffinity(str);
                }
                fozaTargetProcessInfo.setType(ProcessStates.INSTANCE.getStateStarted());
                // The record and its intent are queued together under the pending lock, so whoever
                // pops the record also finds its intent with getPendingActivityIntent.
                synchronized (this.fozaPendingDispatcherProcessInfo) {
                    this.fozaPendingDispatcherProcessInfo.add(fozaTargetProcessInfo);
                    this.fozaRemotePendingActivityIntent.add(intent);
                }
                ProcessRegistry.Companion.getInstance().register(fozaTargetProcessInfo);
                return fozaTargetProcessInfo;
            } catch (Exception e2) {
                Logger.error(e2);
                return null;
            }
        }
        Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
        return null;
    }

    // Finishes and removes every host app task that was started through a wrapper whose inner
    // intent carries the given action. killRunningProcesses calls it before killing processes.
    public final void removeRotationViewIfNeeded() {
        Context context = HostEnvironment.INSTANCE.getContext();
        if (context != null) {
            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            if (activityManager != null) {
                for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                    Intent baseIntent = task.getTaskInfo().baseIntent;
                    Intent intent = IntentUtils.unwrap(baseIntent);
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + task + StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + task + StringFog.decrypt(new byte[]{}, new byte[]{}) + baseIntent + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    if (!Intrinsics.areEqual(intent, baseIntent) && intent != null && intent.getAction() != null
                            && Intrinsics.areEqual(intent.getAction(), StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                        task.finishAndRemoveTask();
                    }
                }
            }
        }
    }

    // Sends a start action to each record of package str that has a dispatcher, carrying str2
    // under the name key and the original intent under the result key. Records with one specific
    // action and service-name pair are skipped. A matching record without a pid ends the loop, as
    // does any change in the list's size from its starting value.
    public final void dispatchToProcess(Intent intent, String str, String str2) {
        try {
            int size = this.fozaProcessInfo.size();
            Iterator<FozaTargetProcessInfo> it = this.fozaProcessInfo.iterator();
            while (it.hasNext()) {
                FozaTargetProcessInfo fozaTargetProcessInfo = it.next();
                if (Intrinsics.areEqual(intent.getAction(), StringFog.decrypt(new byte[]{}, new byte[]{})) && Intrinsics.areEqual(fozaTargetProcessInfo.getServiceName(), StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                if (Intrinsics.areEqual(fozaTargetProcessInfo.getPackageName(), str)) {
                    Integer pid = fozaTargetProcessInfo.getPid();
                    if (pid == null) {
                        return;
                    }
                    RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(pid);
                    if (remoteDispatcher != null) {
                        Intent intent2 = new Intent();
                        intent2.setAction(ActionNames.INSTANCE.getStartAction());
                        ExtraKeys.Companion extraKeys = ExtraKeys.INSTANCE;
                        intent2.putExtra(extraKeys.getNameKey(), str2);
                        intent2.putExtra(extraKeys.getResultKey(), intent);
                        remoteDispatcher.send(intent2);
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo + ".");
                    }
                }
                if (size != this.fozaProcessInfo.size()) {
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + size + ".");
                    return;
                }
            }
            return;
        } catch (Exception e2) {
            Logger.error(e2);
        }
    }

    // Does nothing unless the package has an orientation other than unspecified and an overlay
    // exists. A missing window service throws an NPE to the caller, and the detach itself is
    // posted to the main looper.
    public final void removeRotationView(@NotNull String str) {
        if (getOrientation(str) != OrientationConstants.INSTANCE.getUnspecified() && this.mView != null) {
            Context context = HostEnvironment.INSTANCE.getContext();
            Object systemService;
            if (context == null) {
                systemService = null;
            } else {
                systemService = context.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            if (systemService == null) {
                throw new NullPointerException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            WindowManager windowManager = (WindowManager) systemService;
            new Handler(Looper.getMainLooper()).post(() -> detachView(windowManager, this));
        }
    }

    // Stops every record of this package whose normalized base path equals userPath. It iterates a
    // copy so that removals elsewhere do not break the loop. Each record is handled in its own try
    // block, so one failure does not stop the rest, and null arguments do nothing.
    public final void stopPackageProcess(@Nullable String packageName, @Nullable String userPath) {
        if (packageName != null && userPath != null) {
            try {
                for (FozaTargetProcessInfo fozaTargetProcessInfo : new ArrayList<>(this.fozaProcessInfo)) {
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getServiceName()
                            + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPackageName()
                            + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getAffinity()
                            + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getLinuxPid()
                            + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getRunningPid());
                    // Only records whose package matches and whose base path, normalized, equals
                    // userPath exactly are stopped; all others are skipped.
                    if (!Intrinsics.areEqual(packageName, fozaTargetProcessInfo.getPackageName()) || !Intrinsics.areEqual(userPath, ProcessNameUtils.instance.normalize(fozaTargetProcessInfo.getBasePath()))) {
                        continue;
                    }
                    try {
                        // Outside and inside records differ only in the fallback. With a live
                        // dispatcher, both ask it to stop. Without one, a nonzero running pid
                        // sends outside records through the process manager, while inside records
                        // are killed directly by Linux pid.
                        if (fozaTargetProcessInfo.isOutside()) {
                            Integer pid = fozaTargetProcessInfo.getPid();
                            // checkNotNull throws for a record with no pid; the inner catch logs
                            // it and moves on to the next record.
                            Intrinsics.checkNotNull(pid);
                            if (this.fozaCurrentRunningDispatcherMap.get(pid) != null) {
                                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getServiceName()
                                        + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid()
                                        + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getRunningPid());
                                Integer pid2 = fozaTargetProcessInfo.getPid();
                                Intrinsics.checkNotNull(pid2);
                                RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(pid2);
                                if (remoteDispatcher == null) {
                                    continue;
                                }
                                remoteDispatcher.stop();
                                continue;
                            }
                            if (fozaTargetProcessInfo.getRunningPid() != 0) {
                                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getServiceName()
                                        + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid()
                                        + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getRunningPid());
                                ProcessManager.Companion.getInstance().kill(fozaTargetProcessInfo.getRunningPid());
                            }
                            continue;
                        }
                        Integer pid = fozaTargetProcessInfo.getPid();
                        Intrinsics.checkNotNull(pid);
                        if (this.fozaCurrentRunningDispatcherMap.get(pid) != null) {
                            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getServiceName()
                                    + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid()
                                    + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getRunningPid());
                            Integer pid2 = fozaTargetProcessInfo.getPid();
                            Intrinsics.checkNotNull(pid2);
                            RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(pid2);
                            if (remoteDispatcher == null) {
                                continue;
                            }
                            remoteDispatcher.stop();
                            continue;
                        }
                        if (fozaTargetProcessInfo.getRunningPid() != 0) {
                            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getServiceName()
                                    + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid()
                                    + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getRunningPid());
                            android.os.Process.killProcess(fozaTargetProcessInfo.getLinuxPid());
                        }
                    } catch (Exception e2) {
                        Logger.error(e2);
                    }
                }
            } catch (Exception e2) {
                Logger.error(e2);
            }
        }
    }

    // Returns 0 once the intent has been handed on, and -1 for null, no matching activity or an
    // error. An explicit component goes straight to dispatchToProcess. An explicit package is
    // queried from the proxy with MATCH_ALL (131072) for inside packages, or from the package
    // helper for outside ones. With neither, the results from both sources are merged, and each
    // resolved activity gets its own dispatchToProcess call.
    public final int dispatchNewIntent(@Nullable Intent intent) {
        if (intent == null) {
            return -1;
        }
        try {
            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + ".");
            String str = intent.getPackage();
            ComponentName component = intent.getComponent();
            if (component != null) {
                String packageName = component.getPackageName();
                String className = component.getClassName();
                dispatchToProcess(intent, packageName, className);
                return 0;
            }
            if (str != null) {
                PackageHelper.Companion packageHelper = PackageHelper.INSTANCE;
                List list;
                if (!packageHelper.getManager().isOutsidePackage(str)) {
                    list = PackageProxy.INSTANCE.getPackageManager().queryIntentActivities(intent, 131072);
                } else {
                    list = PackageHelper.queryIntentActivities$default(packageHelper.getManager(), intent, null, 0, 6, null);
                }
                if (list == null || list.isEmpty()) {
                    return -1;
                }
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ActivityInfo activityInfo = ((ResolveInfo) iterator.next()).activityInfo;
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + activityInfo + ".");
                    String packageName = activityInfo.packageName;
                    String name = activityInfo.name;
                    dispatchToProcess(intent, packageName, name);
                }
                return 0;
            }
            List list = PackageHelper.queryIntentActivities$default(PackageHelper.INSTANCE.getManager(), intent, null, 0, 6, null);
            ArrayList list1;
            if (list != null && !list.isEmpty()) {
                list1 = new ArrayList<>(list);
            } else {
                list1 = new ArrayList<>();
            }
            List<ResolveInfo> list2 = PackageProxy.INSTANCE.getPackageManager().queryIntentActivities(intent, 131072);
            // list1 is always a fresh ArrayList, so the mutability check passes whenever the proxy
            // returned a list.
            if (list2 != null && TypeIntrinsics.isMutableList(list1)) {
                list1.addAll(list2);
            }
            if (list1.isEmpty()) {
                return -1;
            }
            Iterator iterator = list1.iterator();
            while (iterator.hasNext()) {
                ActivityInfo activityInfo = ((ResolveInfo) iterator.next()).activityInfo;
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + activityInfo + ".");
                String packageName = activityInfo.packageName;
                String name = activityInfo.name;
                dispatchToProcess(intent, packageName, name);
            }
            return 0;
        } catch (Exception e2) {
            Logger.error(e2);
        }
        return -1;
    }

    // Unknown packages read as the unspecified orientation, which callers treat as nothing to
    // apply.
    public final int getOrientation(@NotNull String str) {
        Integer num = this.pkgOrientationConfig.get(str);
        return num == null ? OrientationConstants.INSTANCE.getUnspecified() : num.intValue();
    }

    // Maps a component intent onto a process slot. It returns intents untouched for null, no
    // component, whitelisted packages, system apps or errors. It reuses a matching record, or
    // creates an outside or inside one and waits up to the long timeout for its latch. On legacy
    // ROMs one specific package returns null.
    @Nullable
    public final Intent resolveTargetIntent(@Nullable Intent intent, @Nullable String str, @Nullable String str2) {
        if (intent == null) {
            return intent;
        }
        try {
            ComponentName component = intent.getComponent();
            long longTimeout = TimeoutConstants.INSTANCE.getLongTimeout();
            if (component != null) {
                String packageName = component.getPackageName();
                if (this.fozaWhiteListOutsidePackage.contains(packageName)) {
                    return intent;
                }
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + ".");
                String serviceName;
                // The process to look for is str when it is non-empty, otherwise the activity's
                // processName, otherwise the package name. For example, component a.b/.Main with
                // no processName and an empty str gives serviceName a.b.
                if (TextUtils.isEmpty(str)) {
                    ActivityInfo activityInfo = getActivityInfo(component);
                    if (activityInfo != null) {
                        serviceName = activityInfo.processName;
                        if (TextUtils.isEmpty(serviceName)) {
                            serviceName = packageName;
                        }
                    } else {
                        serviceName = packageName;
                    }
                } else if (str == null) {
                    serviceName = "";
                } else {
                    serviceName = str;
                }
                for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                    // Reuses the first record with a matching package and service name. For
                    // intents with one specific action the rebuilt intent also gets
                    // FLAG_ACTIVITY_REORDER_TO_FRONT. The result is null if that record has no
                    // pid.
                    if (Intrinsics.areEqual(packageName, fozaTargetProcessInfo.getPackageName()) && Intrinsics.areEqual(serviceName, fozaTargetProcessInfo.getServiceName())) {
                        Intent buildTargetIntent = buildTargetIntent(intent, fozaTargetProcessInfo);
                        if (Intrinsics.areEqual(intent.getAction(), StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            if (buildTargetIntent != null) {
                                buildTargetIntent.addFlags(131072);
                            }
                        }
                        IntentUtils.instance.copyResult(intent, buildTargetIntent);
                        return buildTargetIntent;
                    }
                }
                String selfPackage = PackageConstants.INSTANCE.getSelfPackage();
                PackageHelper.Companion packageHelper = PackageHelper.INSTANCE;
                // Outside means the helper marks the package as outside and it is not whitelisted.
                // The allowed flag feeds the process-name builder on both creation paths below.
                boolean isOutside = packageHelper.getManager().isOutsidePackage(packageName) && !packageHelper.getManager().isWhiteListed(packageName);
                boolean isAllowedPackage = packageHelper.getManager().isAllowedPackage(packageName);
                // Outside packages get an outside record, and the caller blocks up to the long
                // timeout on its latch. The built intent carries the record wrapped under the
                // process-binder key. If creation returns null, the code falls through to the
                // system-app check and the inside path.
                if (isOutside) {
                    ProcessNameUtils processNameUtils = ProcessNameUtils.instance;
                    FozaTargetProcessInfo createActivityProcessInfo = createActivityProcessInfo(packageName, processNameUtils.build(packageName, processNameUtils.normalize(str2), isAllowedPackage), intent, selfPackage);
                    if (createActivityProcessInfo != null) {
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + createActivityProcessInfo + ".");
                        long currentTimeMillis = System.currentTimeMillis();
                        createActivityProcessInfo.getLatch().block(longTimeout);
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - currentTimeMillis) + StringFog.decrypt(new byte[]{}, new byte[]{}));
                        Intent buildTargetIntent = buildTargetIntent(intent, createActivityProcessInfo);
                        IntentUtils.instance.copyResult(intent, buildTargetIntent);
                        if (buildTargetIntent != null) {
                            buildTargetIntent.putExtra(ExtraKeys.INSTANCE.getProcessBinderKey(), ProcessBinderHelper.instance.wrap(createActivityProcessInfo));
                        }
                        return buildTargetIntent;
                    }
                }
                try {
                    Context context = HostEnvironment.INSTANCE.getContext();
                    // System apps are launched as given, except that one specific package on
                    // legacy ROMs returns null. Errors here are logged and fall through to
                    // creating an inside record.
                    if (context != null && isSystemApp(context, intent)) {
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}));
                        if (RomUtils.isLegacy() && Intrinsics.areEqual(intent.getPackage(), StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                            return null;
                        }
                        return intent;
                    }
                } catch (Exception e2) {
                    Logger.error(e2);
                }
                ProcessNameUtils processNameUtils2 = ProcessNameUtils.instance;
                // Inside path: the process name is built from the package and the normalized str2
                // base path, and the record's base path is the self package.
                FozaTargetProcessInfo createProcessInfo = createProcessInfo(packageName, processNameUtils2.build(packageName, processNameUtils2.normalize(str2), isAllowedPackage), intent, selfPackage);
                if (createProcessInfo != null) {
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + createProcessInfo + ".");
                    long currentTimeMillis2 = System.currentTimeMillis();
                    createProcessInfo.getLatch().block(longTimeout);
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - currentTimeMillis2) + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    Intent buildTargetIntent2 = buildTargetIntent(intent, createProcessInfo);
                    IntentUtils.instance.copyResult(intent, buildTargetIntent2);
                    if (buildTargetIntent2 != null) {
                        buildTargetIntent2.putExtra(ExtraKeys.INSTANCE.getProcessBinderKey(), ProcessBinderHelper.instance.wrap(createProcessInfo));
                    }
                    return buildTargetIntent2;
                }
            }
        } catch (Exception e3) {
            Logger.error(e3);
        }
        // Reached for intents without a component, failed creation or a caught error; the intent
        // goes out unchanged.
        return intent;
    }

    // Claims the first queued provider intent whose component package equals the record's package
    // and whose ProviderInfo processName equals the record's service name, compared
    // case-sensitively. The loop exits right after removing, so the iterator is never advanced
    // again.
    @Nullable
    public final Intent getPendingProviderIntent(@NotNull FozaTargetProcessInfo fozaTargetProcessInfo) {
        for (Intent intent : this.fozaRemotePendingProviderIntent) {
            ComponentName component = intent.getComponent();
            if (component != null && Intrinsics.areEqual(component.getPackageName(), fozaTargetProcessInfo.getPackageName())) {
                ProviderInfo providerInfo = (ProviderInfo) intent.getParcelableExtra(ExtraKeys.INSTANCE.getProviderKey());
                if (providerInfo != null && StringsKt.equals(fozaTargetProcessInfo.getServiceName(), providerInfo.processName, false)) {
                    this.fozaRemotePendingProviderIntent.remove(intent);
                    return intent;
                }
            }
        }
        return null;
    }

    // Empties every table under the process-list lock except the pending process queue and the
    // orientation map. The overlay view is left in place.
    public final void clearAll() {
        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}));
        synchronized (this.fozaProcessInfo) {
            this.fozaProcessInfo.clear();
            this.fozaCurrentRunningDispatcherMap.clear();
            this.fozaRemotePendingActivityIntent.clear();
            this.fozaRemotePendingServiceIntent.clear();
            this.fozaRemotePendingProviderIntent.clear();
            this.fozaWhiteListOutsidePackage.clear();
            this.fozaServiceBindingRef.clear();
            this.fozaSingleModeContainer.clear();
            this.fozaSingleTaskModeContainer.clear();
        }
    }

    // Kills the given Linux pid. Failures are swallowed, so callers can pass pids that may already
    // be dead.
    public final void killProcess(int i2) {
        try {
            android.os.Process.killProcess(i2);
        } catch (Exception e2) {
            // the process may already be gone
        }
    }

    // Runs performBringToFront on the host executor so the caller does not wait for the package
    // lookups and task scans.
    public final void bringToFront(@Nullable String packageName, @Nullable String userPath) {
        HostEnvironment.INSTANCE.getExecutor().execute(() -> performBringToFront(packageName, userPath, this));
    }

    // Returns the remote result code, or -1 when the binder has no entry, no dispatcher is
    // registered or anything throws. The binder's entry is first decremented and moved to the
    // head. The unbind request is then sent with the binder in a bundle, and a positive reply
    // removes the entry altogether.
    public final int unbindService(@NotNull IServiceConnection iServiceConnection) {
        try {
            IBinder asBinder = iServiceConnection.asBinder();
            int i2;
            synchronized (this.fozaServiceBindingRef) {
                ListIterator<Triple<IBinder, Integer, Integer>> listIterator = this.fozaServiceBindingRef.listIterator();
                i2 = -1;
                while (listIterator.hasNext()) {
                    Triple<IBinder, Integer, Integer> triple = listIterator.next();
                    if (!Intrinsics.areEqual(triple.getFirst(), asBinder)) {
                        continue;
                    }
                    i2 = triple.getSecond().intValue();
                    listIterator.remove();
                    // For example, (b, 5, 2) becomes (b, 5, 1) at the head of the list, and slot 5
                    // receives the request.
                    this.fozaServiceBindingRef.addFirst(new Triple<>(asBinder, i2, triple.getThird().intValue() - 1));
                    break;
                }
            }
            // Slot ids start at 1, so -1, meaning no binding was found, skips the request and
            // returns -1.
            if (i2 > 0) {
                RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(i2);
                if (remoteDispatcher == null) {
                    Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    return -1;
                }
                Intent intent = new Intent();
                intent.setAction(ActionNames.INSTANCE.getUnbindServiceAction());
                Bundle bundle = new Bundle();
                ExtraKeys.Companion extraKeys = ExtraKeys.INSTANCE;
                bundle.putBinder(extraKeys.getBinderKey(), asBinder);
                intent.putExtra(extraKeys.getBinderKey(), bundle);
                int intExtra = remoteDispatcher.sendRequest(intent).getIntExtra(extraKeys.getResultCodeKey(), -1);
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + intExtra + ".");
                // A positive reply drops the binder's entry entirely, whatever count it still had.
                if (intExtra > 0) {
                    synchronized (this.fozaServiceBindingRef) {
                        ListIterator<Triple<IBinder, Integer, Integer>> listIterator2 = this.fozaServiceBindingRef.listIterator();
                        while (listIterator2.hasNext()) {
                            Triple<IBinder, Integer, Integer> next2 = listIterator2.next();
                            if (Intrinsics.areEqual(next2.getFirst(), asBinder)) {
                                listIterator2.remove();
                                return intExtra;
                            }
                        }
                    }
                }
                return intExtra;
            }
        } catch (Exception e2) {
            Logger.error(e2);
        }
        return -1;
    }

    // Claims the first queued service intent whose component package equals the record's package
    // and whose ServiceInfo processName equals the record's service name. It returns the intent
    // right after removing it, so the loop never continues past a removal.
    @Nullable
    public final Intent getPendingServiceIntent(@NotNull FozaTargetProcessInfo fozaTargetProcessInfo) {
        for (Intent intent : this.fozaRemotePendingServiceIntent) {
            ComponentName component = intent.getComponent();
            if (component != null && Intrinsics.areEqual(component.getPackageName(), fozaTargetProcessInfo.getPackageName())) {
                ServiceInfo serviceInfo = (ServiceInfo) intent.getParcelableExtra(ExtraKeys.INSTANCE.getServiceInfoKey());
                if (serviceInfo != null && StringsKt.equals(fozaTargetProcessInfo.getServiceName(), serviceInfo.processName, false)) {
                    this.fozaRemotePendingServiceIntent.remove(intent);
                    return intent;
                }
            }
        }
        return null;
    }

    // Resolves the activity and returns the pid of the first record whose service name equals the
    // resolved activity name and whose pid is set. It returns -1 otherwise.
    public final int getProcessIdForActivity(@NotNull Intent intent) {
        ActivityInfo resolveActivity = PackageHelper.INSTANCE.getManager().resolveActivity(intent);
        if (resolveActivity != null) {
            String activityName = PackageNameUtils.instance.activityName(resolveActivity);
            for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                if (Intrinsics.areEqual(activityName, fozaTargetProcessInfo.getServiceName()) && fozaTargetProcessInfo.getPid() != null) {
                    Integer pid = fozaTargetProcessInfo.getPid();
                    return pid.intValue();
                }
            }
        }
        return -1;
    }

    // Returns -1 when no record or dispatcher exists, or on error. Otherwise it sends a stop
    // action carrying the intent and returns the reply's result code, which defaults to -1 when
    // missing.
    public final int stopService(@Nullable Intent intent, @Nullable ServiceInfo serviceInfo, @Nullable String str) {
        try {
            FozaTargetProcessInfo findProcessInfo = findProcessInfo(serviceInfo, str);
            if (findProcessInfo == null) {
                return -1;
            }
            RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(findProcessInfo.getPid());
            if (remoteDispatcher == null) {
                return -1;
            }
            Intent intent2 = new Intent();
            intent2.setAction(ActionNames.INSTANCE.getStopAction());
            ExtraKeys.Companion extraKeys = ExtraKeys.INSTANCE;
            intent2.putExtra(extraKeys.getIntentKey(), intent);
            int intExtra = remoteDispatcher.sendRequest(intent2).getIntExtra(extraKeys.getResultCodeKey(), -1);
            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + intExtra + ".");
            return intExtra;
        } catch (Exception e2) {
            Logger.error(e2);
            return -1;
        }
    }

    // Forgets a slot entirely under the process-list lock. It removes every record with that pid,
    // both component tables, the dispatcher entry, every binding on the slot and any pending
    // records with that pid. The binding list additionally takes its own monitor. An exception
    // stops the remaining steps after logging.
    public final void removePendingProcessInfo(int i2) {
        synchronized (this.fozaProcessInfo) {
            try {
                Iterator<FozaTargetProcessInfo> it = this.fozaProcessInfo.iterator();
                while (it.hasNext()) {
                    FozaTargetProcessInfo fozaTargetProcessInfo = it.next();
                    if (fozaTargetProcessInfo.getPid() != null) {
                        Integer pid = fozaTargetProcessInfo.getPid();
                        if (pid == null || pid.intValue() != i2) {
                            continue;
                        }
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid() + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getLinuxPid());
                        it.remove();
                    }
                }
                this.fozaSingleModeContainer.remove(Integer.valueOf(i2));
                this.fozaSingleTaskModeContainer.remove(Integer.valueOf(i2));
                Iterator<Map.Entry<Integer, RemoteDispatcher>> it2 = this.fozaCurrentRunningDispatcherMap.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry<Integer, RemoteDispatcher> next2 = it2.next();
                    if (next2.getKey().intValue() == i2) {
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + next2.getValue() + StringFog.decrypt(new byte[]{}, new byte[]{}));
                        it2.remove();
                    }
                }
                synchronized (this.fozaServiceBindingRef) {
                    ListIterator<Triple<IBinder, Integer, Integer>> listIterator2 = this.fozaServiceBindingRef.listIterator();
                    while (listIterator2.hasNext()) {
                        Triple<IBinder, Integer, Integer> next3 = listIterator2.next();
                        if (next3.getSecond().intValue() == i2) {
                            listIterator2.remove();
                        }
                    }
                }
                Iterator<FozaTargetProcessInfo> it3 = this.fozaPendingDispatcherProcessInfo.iterator();
                while (it3.hasNext()) {
                    Integer pid2 = it3.next().getPid();
                    if (pid2 == null || pid2.intValue() != i2) {
                        continue;
                    }
                    it3.remove();
                }
            } catch (Exception e2) {
                Logger.error(e2);
            }
        }
    }

    // Needs a non-null ServiceInfo, str and connection, otherwise it returns -1. It finds or
    // creates the service's process and sends a bind request carrying the connection binder, the
    // caller's record and the intent. It returns the bind-result extra, or -1 when it is missing.
    // A positive result records the binding and links death tracking.
    public final int bindService(@Nullable Intent intent, @Nullable ServiceInfo serviceInfo, @Nullable String str, @Nullable IServiceConnection iServiceConnection, @Nullable FozaTargetProcessInfo fozaTargetProcessInfo) {
        if (serviceInfo != null && str != null && iServiceConnection != null) {
            try {
                FozaTargetProcessInfo findProcessInfo = findProcessInfo(serviceInfo, str);
                if ((findProcessInfo == null ? null : findProcessInfo.getPackageName()) == null) {
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    // With z2 false, the process is found or created without sending a start
                    // request, since the bind request follows.
                    findProcessInfo = obtainServiceProcess(intent, serviceInfo, str, false);
                }
                if (findProcessInfo == null) {
                    return -1;
                }
                Integer pid = findProcessInfo.getPid();
                int intValue;
                if (pid == null) {
                    intValue = -1;
                } else {
                    intValue = pid;
                }
                // A record without a pid maps to -1 and is rejected before the dispatcher lookup.
                if (intValue < 0) {
                    return -1;
                }
                RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(intValue);
                if (remoteDispatcher == null) {
                    Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + StringFog.decrypt(new byte[]{}, new byte[]{}) + iServiceConnection + ".");
                    return -1;
                }
                Intent intent2 = new Intent();
                intent2.setAction(ActionNames.INSTANCE.getBindServiceAction());
                Bundle bundle = new Bundle();
                ExtraKeys.Companion extraKeys = ExtraKeys.INSTANCE;
                bundle.putBinder(extraKeys.getBinderKey(), iServiceConnection.asBinder());
                intent2.putExtra(extraKeys.getBinderKey(), bundle);
                intent2.putExtra(extraKeys.getInfoKey(), fozaTargetProcessInfo);
                intent2.putExtra(extraKeys.getIntentKey(), intent);
                int intExtra = remoteDispatcher.sendRequest(intent2).getIntExtra(extraKeys.getBindResultKey(), -1);
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + intExtra + ".");
                // Only successful binds are tracked, so unbindService later finds the connection
                // and its slot.
                if (intExtra > 0) {
                    linkBindingDeath(iServiceConnection, intValue);
                }
                return intExtra;
            } catch (Exception e2) {
                Logger.error(e2);
                return -1;
            }
        }
        return -1;
    }

    // Removes every slot belonging to the package. The outer lock is held across the calls, which
    // is fine because removePendingProcessInfo takes the same reentrant monitor. Records without a
    // pid are left as they are.
    public final void killPackage(@Nullable String str) {
        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + str + StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (str == null) {
            return;
        }
        synchronized (this.fozaProcessInfo) {
            // iterate over a copy: removePendingProcessInfo removes entries from fozaProcessInfo
            for (FozaTargetProcessInfo fozaTargetProcessInfo : new ArrayList<>(this.fozaProcessInfo)) {
                if (Intrinsics.areEqual(str, fozaTargetProcessInfo.getPackageName())) {
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid() + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    Integer pid = fozaTargetProcessInfo.getPid();
                    if (pid != null) {
                        removePendingProcessInfo(pid);
                    }
                }
            }
        }
    }

    // Returns a slot id, or a result code for a newly created process. A live record matching
    // package, process name and base path returns its pid at once, and a matching pending record
    // returns its pid after waiting the short timeout. Otherwise it creates a record, queues a
    // provider intent, waits the long timeout and sends a provider request, returning its result
    // code. Errors give -1.
    public final int obtainProviderProcess(@NotNull ProviderInfo providerInfo, @Nullable String str) {
        try {
            for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                if (Intrinsics.areEqual(fozaTargetProcessInfo.getPackageName(), providerInfo.packageName) && Intrinsics.areEqual(fozaTargetProcessInfo.getServiceName(), providerInfo.processName)
                        && Intrinsics.areEqual(fozaTargetProcessInfo.getBasePath(), str)) {
                    Integer pid = fozaTargetProcessInfo.getPid();
                    return pid == null ? -1 : pid.intValue();
                }
            }
            List<FozaTargetProcessInfo> pendingList;
            synchronized (this.fozaPendingDispatcherProcessInfo) {
                pendingList = new ArrayList<>(this.fozaPendingDispatcherProcessInfo);
            }
            for (FozaTargetProcessInfo pending : pendingList) {
                if (Intrinsics.areEqual(pending.getPackageName(), providerInfo.packageName) && Intrinsics.areEqual(pending.getServiceName(), providerInfo.processName)
                        && Intrinsics.areEqual(pending.getBasePath(), str)) {
                    // The pid is read and returned after the wait, whatever the wait's outcome.
                    pending.getLatch().block(TimeoutConstants.INSTANCE.getShortTimeout());
                    Integer pid = pending.getPid();
                    return pid == null ? -1 : pid.intValue();
                }
            }
            FozaTargetProcessInfo fozaTargetProcessInfo2 = new FozaTargetProcessInfo();
            synchronized (this.fozaProcessInfo) {
                fozaTargetProcessInfo2.setId(allocateProcessId());
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo2.getLinuxPid() + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo2.getPid());
                addProcessInfo(fozaTargetProcessInfo2);
            }
            fozaTargetProcessInfo2.setProcessName(str);
            fozaTargetProcessInfo2.setPackageName(providerInfo.packageName);
            fozaTargetProcessInfo2.setAffinity(PackageNameUtils.instance.providerName(providerInfo));
            PackageHelper.Companion packageHelper = PackageHelper.INSTANCE;
            fozaTargetProcessInfo2.setOutside(packageHelper.getManager().isOutsidePackage(providerInfo.packageName) && !packageHelper.getManager().isWhiteListed(providerInfo.packageName));
            if (fozaTargetProcessInfo2.getAffinity() == null) {
                fozaTargetProcessInfo2.setAffinity(providerInfo.packageName);
            }
            String str2 = providerInfo.processName;
            if (str2 != null) {
                fozaTargetProcessInfo2.setServiceName(str2);
            }
            fozaTargetProcessInfo2.setType(ProcessStates.INSTANCE.getStateCreated());
            synchronized (this.fozaPendingDispatcherProcessInfo) {
                this.fozaPendingDispatcherProcessInfo.add(fozaTargetProcessInfo2);
            }
            // The queued provider intent is added outside the pending lock, after the record
            // itself has been queued.
            LinkedList<Intent> linkedList2 = this.fozaRemotePendingProviderIntent;
            Intent component = new Intent().setComponent(new ComponentName(providerInfo.packageName, providerInfo.name));
            ExtraKeys.Companion extraKeys = ExtraKeys.INSTANCE;
            linkedList2.add(component.putExtra(extraKeys.getProviderKey(), providerInfo));
            ProcessRegistry.Companion.getInstance().register(fozaTargetProcessInfo2);
            // Blocks up to the long timeout for the new process, then needs its dispatcher.
            // Without one, the method logs and returns -1.
            fozaTargetProcessInfo2.getLatch().block(TimeoutConstants.INSTANCE.getLongTimeout());
            RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(fozaTargetProcessInfo2.getPid());
            if (remoteDispatcher == null) {
                Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
                return -1;
            }
            Intent putExtra = new Intent().setAction(ActionNames.INSTANCE.getProviderAction()).putExtra(extraKeys.getProviderKey(), providerInfo);
            int intExtra = remoteDispatcher.sendRequest(putExtra).getIntExtra(extraKeys.getResultCodeKey(), -1);
            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + intExtra + ".");
            return intExtra;
        } catch (Exception e2) {
            Logger.error(e2);
            return -1;
        }
    }

    // Launches a package inside. The class named by one meta-data key is used when present,
    // otherwise the launcher component. Then createProcessInfo runs with an empty base path. Null
    // arguments only log a warning, and the created record is not returned.
    public final void launchPackage(@Nullable String packageName, @Nullable String processName) {
        if (packageName != null && processName != null) {
            try {
                Intent intent = new Intent();
                // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
                // in.
                ApplicationInfo applicationInfo = PackageHelper.INSTANCE.getManager().getApplicationInfo(packageName, 128);
                Bundle metaData;
                String className;
                if (applicationInfo != null && (metaData = applicationInfo.metaData) != null) {
                    className = metaData.getString(StringFog.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    className = null;
                }
                if (className != null) {
                    intent.setClassName(packageName, className);
                } else {
                    Context context = HostEnvironment.INSTANCE.getContext();
                    intent.setComponent(context == null ? null : ComponentUtils.queryLauncherComponent(context, packageName));
                }
                intent.setAction(StringFog.decrypt(new byte[]{}, new byte[]{}));
                createProcessInfo$default(this, packageName, processName, intent, null, 8, null);
            } catch (Exception e2) {
                Logger.error(e2);
            }
            return;
        }
        Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    // Retargets an intent sent from inside the given record's process. Intents for the host
    // package are returned untouched. When the target belongs to the same package and process as
    // the record, it builds a slot intent for that process. Otherwise it defers to
    // resolveTargetIntent with the found process name and the record's base path. Null arguments
    // or errors give null.
    @Nullable
    public final Intent redirectIntent(@Nullable Intent intent, @Nullable FozaTargetProcessInfo fozaTargetProcessInfo) {
        if (intent != null && fozaTargetProcessInfo != null) {
            try {
                String str = intent.getPackage();
                String packageName = fozaTargetProcessInfo.getPackageName();
                String hostPackage = HostEnvironment.INSTANCE.getPackageName();
                boolean matched;
                // An explicit package equal to the record's package counts as a match. An explicit
                // host package returns the intent unchanged before any lookup.
                if (packageName != null && str != null && Intrinsics.areEqual(str, packageName)) {
                    matched = true;
                } else {
                    if (str != null && Intrinsics.areEqual(str, hostPackage)) {
                        return intent;
                    }
                    matched = false;
                }
                ComponentName component = intent.getComponent();
                String processName = "";
                if (component != null) {
                    String componentPackage = component.getPackageName();
                    if (Intrinsics.areEqual(componentPackage, packageName)) {
                        matched = true;
                    } else if (Intrinsics.areEqual(componentPackage, hostPackage)) {
                        return intent;
                    }
                    // A matched component must still run in the record's process. A non-empty
                    // processName that differs from the record's service name turns the match off,
                    // and an unknown activity returns null.
                    if (matched) {
                        ActivityInfo activityInfo = getActivityInfo(component);
                        if (activityInfo == null) {
                            return null;
                        }
                        String str5 = activityInfo.processName;
                        processName = str5 == null ? "" : str5;
                        if (!TextUtils.isEmpty(processName) && !Intrinsics.areEqual(processName, fozaTargetProcessInfo.getServiceName())) {
                            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            matched = false;
                        }
                    }
                } else {
                    // Implicit intents default their package to the record's package. They are
                    // resolved through the package helper for non-whitelisted outside packages, or
                    // through the proxy otherwise. The first result sets the component, the
                    // process name and whether it matches this record.
                    if (TextUtils.isEmpty(str)) {
                        str = packageName;
                    }
                    PackageHelper.Companion packageHelper = PackageHelper.INSTANCE;
                    List list;
                    boolean resolved;
                    if (packageHelper.getManager().isOutsidePackage(str) && !packageHelper.getManager().isWhiteListed(str)
                            && (list = PackageHelper.queryActivitiesFirst$default(packageHelper.getManager(), intent, null, 0, 6, null)) != null
                            && !list.isEmpty()) {
                        ActivityInfo activityInfo2 = ((ResolveInfo) list.get(0)).activityInfo;
                        matched = Intrinsics.areEqual(activityInfo2.packageName, packageName) && Intrinsics.areEqual(activityInfo2.processName, fozaTargetProcessInfo.getServiceName());
                        intent.setComponent(new ComponentName(activityInfo2.packageName, activityInfo2.name));
                        processName = activityInfo2.processName;
                        resolved = true;
                    } else {
                        resolved = false;
                    }
                    if (!resolved) {
                        List list1 = PackageProxy.queryIntentActivities$default(PackageProxy.INSTANCE.getPackageManager(), intent, null, 2, null);
                        if (list1 != null && !list1.isEmpty()) {
                            ActivityInfo activityInfo3 = ((ResolveInfo) list1.get(0)).activityInfo;
                            matched = Intrinsics.areEqual(activityInfo3.packageName, packageName) && Intrinsics.areEqual(activityInfo3.processName, fozaTargetProcessInfo.getServiceName());
                            intent.setComponent(new ComponentName(activityInfo3.packageName, activityInfo3.name));
                            processName = activityInfo3.processName;
                        }
                    }
                }
                // The matched branch chooses the intent by launch mode: singleTask, then single,
                // then multi-process, then default. A missing pid in any of them falls back to -1.
                if (matched) {
                    ActivityInfo resolveActivity = PackageHelper.INSTANCE.getManager().resolveActivity(intent);
                    boolean isSingleTask = IntentUtils.isSingleTaskActivity(resolveActivity);
                    int fallbackPid = -1;
                    Intent targetIntent;
                    if (isSingleTask) {
                        // The per-slot table is created on first use and stored back. A missing
                        // pid throws inside checkNotNull, and the error is logged without
                        // aborting.
                        HashMap<ComponentName, Integer> existing = this.fozaSingleTaskModeContainer.get(fozaTargetProcessInfo.getPid());
                        HashMap<ComponentName, Integer> hashMap = existing == null ? new HashMap<>() : existing;
                        try {
                            Integer pid = fozaTargetProcessInfo.getPid();
                            Intrinsics.checkNotNull(pid);
                            this.fozaSingleTaskModeContainer.put(pid, hashMap);
                        } catch (Exception e2) {
                            Logger.error(e2);
                        }
                        ComponentName componentName = new ComponentName(resolveActivity.packageName, resolveActivity.name);
                        Integer num = hashMap.get(componentName);
                        if (num != null) {
                            Integer pid2 = fozaTargetProcessInfo.getPid();
                            targetIntent = IntentUtils.createIndexedIntent(intent, pid2 != null ? pid2.intValue() : fallbackPid, num, fozaTargetProcessInfo.isOutside());
                        } else {
                            // A new component takes the next index while fewer than 3 are stored.
                            // For example, a table of size 2 gives index 3, and a table of size 3
                            // sends the fourth component to a default-process intent without
                            // recording it.
                            int size = hashMap.size();
                            if (size < 3) {
                                int index = size + 1;
                                hashMap.put(componentName, index);
                                Integer pid3 = fozaTargetProcessInfo.getPid();
                                targetIntent = IntentUtils.createIndexedIntent(intent, pid3 != null ? pid3.intValue() : fallbackPid, index, fozaTargetProcessInfo.isOutside());
                            } else {
                                Integer pid4 = fozaTargetProcessInfo.getPid();
                                targetIntent = IntentUtils.createDefaultProcessIntent(intent, pid4 != null ? pid4.intValue() : fallbackPid, fozaTargetProcessInfo.isOutside());
                            }
                        }
                    } else if (IntentUtils.isSingleActivity(resolveActivity)) {
                        HashMap<ComponentName, Integer> existing = this.fozaSingleModeContainer.get(fozaTargetProcessInfo.getPid());
                        HashMap<ComponentName, Integer> hashMap3 = existing == null ? new HashMap<>() : existing;
                        try {
                            Integer pid5 = fozaTargetProcessInfo.getPid();
                            Intrinsics.checkNotNull(pid5);
                            this.fozaSingleModeContainer.put(pid5, hashMap3);
                        } catch (Exception e3) {
                            Logger.error(e3);
                        }
                        ComponentName componentName2 = new ComponentName(resolveActivity.packageName, resolveActivity.name);
                        Integer num2 = hashMap3.get(componentName2);
                        if (num2 != null) {
                            Integer pid6 = fozaTargetProcessInfo.getPid();
                            targetIntent = IntentUtils.createSingleModeIntent(intent, pid6 != null ? pid6.intValue() : fallbackPid, num2, fozaTargetProcessInfo.isOutside());
                        } else {
                            // Same numbering as the singleTask table: indexes 1 to 3, then a
                            // default-process intent once the slot's table is full.
                            int size2 = hashMap3.size();
                            if (size2 < 3) {
                                int index = size2 + 1;
                                hashMap3.put(componentName2, index);
                                Integer pid7 = fozaTargetProcessInfo.getPid();
                                targetIntent = IntentUtils.createSingleModeIntent(intent, pid7 != null ? pid7.intValue() : fallbackPid, index, fozaTargetProcessInfo.isOutside());
                            } else {
                                Integer pid8 = fozaTargetProcessInfo.getPid();
                                targetIntent = IntentUtils.createDefaultProcessIntent(intent, pid8 != null ? pid8.intValue() : fallbackPid, fozaTargetProcessInfo.isOutside());
                            }
                        }
                    } else if (IntentUtils.isMultiProcess(resolveActivity)) {
                        Integer pid9 = fozaTargetProcessInfo.getPid();
                        targetIntent = IntentUtils.createMultiProcessIntent(intent, pid9 != null ? pid9.intValue() : fallbackPid, fozaTargetProcessInfo.isOutside());
                    } else {
                        Integer pid10 = fozaTargetProcessInfo.getPid();
                        targetIntent = IntentUtils.createDefaultProcessIntent(intent, pid10 != null ? pid10.intValue() : fallbackPid, fozaTargetProcessInfo.isOutside());
                    }
                    // When the host setting is on, 268959744 adds FLAG_ACTIVITY_NEW_TASK with
                    // FLAG_ACTIVITY_NEW_DOCUMENT (0x10000000 | 0x80000).
                    if (HostEnvironment.INSTANCE.getSettings().isEnabled() && targetIntent != null) {
                        targetIntent.addFlags(268959744);
                    }
                    IntentUtils.instance.copyResult(intent, targetIntent);
                    Logger.info(Intrinsics.stringPlus(StringFog.decrypt(new byte[]{}, new byte[]{}), targetIntent));
                    return targetIntent;
                }
                // Anything not matched to this record's own process is handed on to
                // resolveTargetIntent, with the process name found above as the preferred service
                // name.
                return resolveTargetIntent(intent, processName, fozaTargetProcessInfo.getBasePath());
            } catch (Exception e4) {
                Logger.error(e4);
                return null;
            }
        }
        return null;
    }

    // Returns the lowest id from 1 to 49 that no record's pid uses, or -1 when all are taken. For
    // example, pids {1, 2, 4} give 3. It holds the list lock, so callers that combine it with
    // addProcessInfo under the same lock get unique ids.
    public final int allocateProcessId() {
        synchronized (this.fozaProcessInfo) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                Number pid = fozaTargetProcessInfo.getPid();
                if (pid == null) {
                    continue;
                }
                arrayList.add(Integer.valueOf(pid.intValue()));
            }
            for (int id = 1; id < 50; id++) {
                if (!arrayList.contains(id)) {
                    return id;
                }
            }
            return -1;
        }
    }

    // Asks the package helper first and falls back to the proxy package manager when the helper
    // returns null.
    public final ActivityInfo getActivityInfo(ComponentName componentName) {
        ActivityInfo activityInfo = PackageHelper.INSTANCE.getManager().getActivityInfo(componentName, 0);
        return activityInfo == null ? PackageProxy.INSTANCE.getPackageManager().getActivityInfo(componentName, Integer.valueOf(0)) : activityInfo;
    }

    // Pops the oldest pending record, the head of the FIFO queue, under the pending lock; null
    // when the queue is empty.
    @Nullable
    public final FozaTargetProcessInfo getPendingProcessInfo() {
        FozaTargetProcessInfo pop;
        synchronized (this.fozaPendingDispatcherProcessInfo) {
            if (this.fozaPendingDispatcherProcessInfo.isEmpty()) {
                return null;
            }
            pop = this.fozaPendingDispatcherProcessInfo.pop();
        }
        return pop;
    }

    // Shows the overlay only when the package has a stored orientation other than unspecified;
    // nothing is removed here.
    public final void applyOrientation(@NotNull String str) {
        int orientation = getOrientation(str);
        if (orientation != OrientationConstants.INSTANCE.getUnspecified()) {
            showRotationView(orientation, HostEnvironment.INSTANCE.getContext());
        }
    }

    // Returns an existing live or pending record for the service's package, process and base path.
    // Failing that, it creates one and waits up to the bind timeout. With z2 the intent is
    // dispatched as a service start in either case. Null arguments, failed creation or errors give
    // null.
    @Nullable
    public final FozaTargetProcessInfo obtainServiceProcess(@Nullable Intent intent, @Nullable ServiceInfo serviceInfo, @Nullable String str, boolean z2) {
        if (serviceInfo != null && str != null) {
            try {
                FozaTargetProcessInfo findProcessInfo = findProcessInfo(serviceInfo, str);
                if ((findProcessInfo == null ? null : findProcessInfo.getPackageName()) != null) {
                    if (z2) {
                        dispatchIntent(findProcessInfo, intent);
                    }
                    return findProcessInfo;
                }
                FozaTargetProcessInfo createServiceProcessInfo = createServiceProcessInfo(str, serviceInfo);
                if (createServiceProcessInfo == null) {
                    return null;
                }
                createServiceProcessInfo.getLatch().block(TimeoutConstants.INSTANCE.getBindTimeout());
                if (z2) {
                    dispatchIntent(createServiceProcessInfo, intent);
                }
                return createServiceProcessInfo;
            } catch (Exception e2) {
                Logger.error(e2);
                return null;
            }
        }
        return null;
    }

    // Removes every pending record equal to the given one on pid, affinity, package, user name and
    // base path, not only the first.
    public final void dropPendingProcessInfo(@NotNull FozaTargetProcessInfo fozaTargetProcessInfo) {
        synchronized (this.fozaPendingDispatcherProcessInfo) {
            Iterator<FozaTargetProcessInfo> it = this.fozaPendingDispatcherProcessInfo.iterator();
            while (it.hasNext()) {
                FozaTargetProcessInfo pending = it.next();
                if (Intrinsics.areEqual(pending.getPid(), fozaTargetProcessInfo.getPid()) && Intrinsics.areEqual(pending.getAffinity(), fozaTargetProcessInfo.getAffinity())
                        && Intrinsics.areEqual(pending.getPackageName(), fozaTargetProcessInfo.getPackageName())
                        && Intrinsics.areEqual(pending.getUserName(), fozaTargetProcessInfo.getUserName())
                        && Intrinsics.areEqual(pending.getBasePath(), fozaTargetProcessInfo.getBasePath())) {
                    it.remove();
                }
            }
        }
    }

    // Looks first in live records and then in a snapshot of the pending queue, matching package,
    // process name and base path. A pending hit waits up to the bind timeout before it is
    // returned. Null arguments, no match or an error give null.
    public final FozaTargetProcessInfo findProcessInfo(ServiceInfo serviceInfo, String str) throws Exception {
        if (serviceInfo != null && str != null) {
            Logger.info(Intrinsics.stringPlus(StringFog.decrypt(new byte[]{}, new byte[]{}), serviceInfo.processName));
            try {
                for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                    if (Intrinsics.areEqual(fozaTargetProcessInfo.getPackageName(), serviceInfo.packageName) && Intrinsics.areEqual(fozaTargetProcessInfo.getServiceName(), serviceInfo.processName)
                            && Intrinsics.areEqual(fozaTargetProcessInfo.getBasePath(), str)) {
                        Logger.info(Intrinsics.stringPlus(StringFog.decrypt(new byte[]{}, new byte[]{}), fozaTargetProcessInfo.getBasePath()));
                        return fozaTargetProcessInfo;
                    }
                }
                List<FozaTargetProcessInfo> pendingList;
                synchronized (this.fozaPendingDispatcherProcessInfo) {
                    pendingList = new ArrayList<>(this.fozaPendingDispatcherProcessInfo);
                }
                for (FozaTargetProcessInfo fozaTargetProcessInfo2 : pendingList) {
                    if (Intrinsics.areEqual(fozaTargetProcessInfo2.getPackageName(), serviceInfo.packageName) && Intrinsics.areEqual(fozaTargetProcessInfo2.getServiceName(), serviceInfo.processName)
                            && Intrinsics.areEqual(fozaTargetProcessInfo2.getBasePath(), str)) {
                        Logger.info(Intrinsics.stringPlus(StringFog.decrypt(new byte[]{}, new byte[]{}), fozaTargetProcessInfo2.getBasePath()));
                        fozaTargetProcessInfo2.getLatch().block(TimeoutConstants.INSTANCE.getBindTimeout());
                        return fozaTargetProcessInfo2;
                    }
                }
            } catch (Exception e2) {
                Logger.error(e2);
            }
            return null;
        }
        return null;
    }

    // Asks every registered dispatcher to stop. Each call is caught on its own so one failure does
    // not skip the rest, but the map entries themselves are not removed.
    public final void stopAll() {
        try {
            Set<Integer> keySet = this.fozaCurrentRunningDispatcherMap.keySet();
            for (Integer num : keySet) {
                try {
                    RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(num);
                    if (remoteDispatcher == null) {
                        continue;
                    }
                    remoteDispatcher.stop();
                } catch (Exception e2) {
                    Logger.error(e2);
                }
            }
        } catch (Exception e3) {
            Logger.error(e3);
        }
    }

    // Creates a record for a service: str becomes the process name and base-path context, and the
    // service's package and derived name fill the rest. It is marked outside when the package is
    // outside and not whitelisted. It is queued with an intent carrying the ServiceInfo and then
    // registered. Null arguments log and return null.
    public final FozaTargetProcessInfo createServiceProcessInfo(String str, ServiceInfo serviceInfo) {
        if (str != null && serviceInfo != null) {
            try {
                FozaTargetProcessInfo fozaTargetProcessInfo2 = new FozaTargetProcessInfo();
                synchronized (this.fozaProcessInfo) {
                    fozaTargetProcessInfo2.setId(allocateProcessId());
                    byte[] data = {21, 50, 7, 52, 18, 20, 3, 43, 9, 50, 3, 21, 3, 52, 16, 47, 5, 35, 54, 35, 8, 34, 15, 40, 1, 104, 72, 104, 72, 104, 22, 47, 2, 123};
                    Logger.info(StringFog.decrypt(data, new byte[]{}) + fozaTargetProcessInfo2.getLinuxPid()
                            + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo2.getPid());
                    addProcessInfo(fozaTargetProcessInfo2);
                }
                fozaTargetProcessInfo2.setProcessName(str);
                fozaTargetProcessInfo2.setPackageName(serviceInfo.packageName);
                fozaTargetProcessInfo2.setAffinity(PackageNameUtils.instance.serviceName(serviceInfo));
                PackageHelper.Companion packageHelper = PackageHelper.INSTANCE;
                fozaTargetProcessInfo2.setOutside(packageHelper.getManager().isOutsidePackage(serviceInfo.packageName) && !packageHelper.getManager().isWhiteListed(serviceInfo.packageName));
                if (fozaTargetProcessInfo2.getAffinity() == null) {
                    fozaTargetProcessInfo2.setAffinity(serviceInfo.packageName);
                }
                String str2 = serviceInfo.processName;
                if (str2 != null) {
                    fozaTargetProcessInfo2.setServiceName(str2);
                }
                fozaTargetProcessInfo2.setType(ProcessStates.INSTANCE.getStateCreated());
                // Record and service intent are queued together so getPendingServiceIntent can
                // find the intent for whoever pops this record.
                synchronized (this.fozaPendingDispatcherProcessInfo) {
                    this.fozaPendingDispatcherProcessInfo.add(fozaTargetProcessInfo2);
                    this.fozaRemotePendingServiceIntent.add(new Intent().setComponent(new ComponentName(serviceInfo.packageName, serviceInfo.name))
                            .putExtra(ExtraKeys.INSTANCE.getServiceInfoKey(), serviceInfo));
                }
                ProcessRegistry.Companion.getInstance().register(fozaTargetProcessInfo2);
                return fozaTargetProcessInfo2;
            } catch (Exception e2) {
                Logger.error(e2);
                return null;
            }
        }
        Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
        return null;
    }

    // Same as createProcessInfo but always marks the record outside, and it looks up the component
    // only through the package helper, without the proxy fallback. It returns null on null
    // arguments or errors.
    public final FozaTargetProcessInfo createActivityProcessInfo(String str, String str2, Intent intent, String str3) {
        if (str != null && str2 != null && intent != null) {
            try {
                ComponentName component = intent.getComponent();
                FozaTargetProcessInfo fozaTargetProcessInfo = new FozaTargetProcessInfo();
                synchronized (this.fozaProcessInfo) {
                    fozaTargetProcessInfo.setId(allocateProcessId());
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getLinuxPid()
                            + StringFog.decrypt(new byte[]{}, new byte[]{}) + fozaTargetProcessInfo.getPid());
                    addProcessInfo(fozaTargetProcessInfo);
                }
                fozaTargetProcessInfo.setProcessName(str2);
                fozaTargetProcessInfo.setPackageName(str);
                fozaTargetProcessInfo.setOutside(true);
                ActivityInfo activityInfo;
                if (component != null) {
                    activityInfo = PackageHelper.INSTANCE.getManager().getActivityInfo(component, 0);
                } else {
                    activityInfo = PackageHelper.INSTANCE.getManager().resolveActivity(intent);
                }
                fozaTargetProcessInfo.setAffinity(PackageNameUtils.instance.activityName(activityInfo));
                if (fozaTargetProcessInfo.getAffinity() == null) {
                    fozaTargetProcessInfo.setAffinity(str);
                }
                fozaTargetProcessInfo.setBasePath(str3);
                if (activityInfo != null) {
                    String str4 = activityInfo.processName;
                    if (str4 != null) {
                        fozaTargetProcessInfo.setServiceName(str4);
                    }
                }
                if (fozaTargetProcessInfo.getServiceName() == null) {
                    fozaTargetProcessInfo.setServiceName(str);
                }
                if (IntentUtils.isMultiProcess(activityInfo)) {
                    fozaTargetProcessInfo.setNeedNotify(true);
                    intent.putExtra(ExtraKeys.INSTANCE.getMultiProcessKey(), true);
                }
                if (fozaTargetProcessInfo.getAffinity() == null) {
                    fozaTargetProcessInfo.setAffinity(str);
                }
                fozaTargetProcessInfo.setType(ProcessStates.INSTANCE.getStateStarted());
                synchronized (this.fozaPendingDispatcherProcessInfo) {
                    this.fozaPendingDispatcherProcessInfo.add(fozaTargetProcessInfo);
                    this.fozaRemotePendingActivityIntent.add(intent);
                }
                ProcessRegistry.Companion.getInstance().register(fozaTargetProcessInfo);
                return fozaTargetProcessInfo;
            } catch (Exception e2) {
                Logger.error(e2);
                return null;
            }
        }
        Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
        return null;
    }

    // Stops the slot's dispatcher if one is registered. The map entry is kept;
    // removePendingProcessInfo is what drops it.
    public final void stopDispatcher(int i2) {
        try {
            RemoteDispatcher remoteDispatcher = this.fozaCurrentRunningDispatcherMap.get(i2);
            if (remoteDispatcher != null) {
                remoteDispatcher.stop();
            }
        } catch (Exception e2) {
            Logger.error(e2);
        }
    }

    // Adds a record built straight from the arguments, with no id allocation. It is not queued as
    // pending or registered with ProcessRegistry, so findProcessInfo and the lookups see it only
    // through fozaProcessInfo.
    public final void registerProcess(int processId, int processType, @NotNull String sBasePath, @NotNull String sPackageName, @NotNull String sProcessAffinity) {
        FozaTargetProcessInfo fozaTargetProcessInfo = new FozaTargetProcessInfo();
        fozaTargetProcessInfo.setType(processType);
        fozaTargetProcessInfo.setProcessName(sBasePath);
        fozaTargetProcessInfo.setPackageName(sPackageName);
        fozaTargetProcessInfo.setAffinity(sProcessAffinity);
        fozaTargetProcessInfo.setId(processId);
        addProcessInfo(fozaTargetProcessInfo);
    }

    // The first dispatcher for a slot wins, and later ones are ignored with a warning. It also
    // stores the Linux pid on the first record with that slot id, which getPackageNameByPid and
    // stopPackageProcess later read.
    public final synchronized void registerDispatcher(int processId, @NotNull RemoteDispatcher dispatcher, int processLinuxPid) {
        if (this.fozaCurrentRunningDispatcherMap.containsKey(processId)) {
            Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        this.fozaCurrentRunningDispatcherMap.put(processId, dispatcher);
        synchronized (this.fozaProcessInfo) {
            Iterator<FozaTargetProcessInfo> it = this.fozaProcessInfo.iterator();
            while (it.hasNext()) {
                FozaTargetProcessInfo fozaTargetProcessInfo = it.next();
                Integer pid = fozaTargetProcessInfo.getPid();
                if (pid != null && pid.intValue() == processId) {
                    fozaTargetProcessInfo.setLinuxPid(processLinuxPid);
                    break;
                }
            }
        }
    }

    // A null context does nothing, and a missing window service throws an NPE to the caller.
    // Layout params are built here, and the add or update is posted to the main looper, where the
    // view must be changed.
    public final void showRotationView(int i2, Context context) {
        if (context == null) {
            return;
        }
        RotationViewParam rotationViewParam = new RotationViewParam(i2);
        Object systemService = context.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        WindowManager windowManager = (WindowManager) systemService;
        new Handler(Looper.getMainLooper()).post(() -> addOrUpdateView(this, context, windowManager, rotationViewParam));
    }

    // An existing entry for the same binder and slot has its count raised by one and is moved to
    // the head. For example, (b, 5, 1) becomes (b, 5, 2). A new pair gets a death recipient linked
    // to the binder and the entry (b, slot, 1). A failed link is logged, and nothing is added in
    // that case.
    public final void linkBindingDeath(IServiceConnection iServiceConnection, int i2) {
        try {
            IBinder asBinder = iServiceConnection.asBinder();
            Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            booleanRef.element = true;
            synchronized (this.fozaServiceBindingRef) {
                Iterator<Triple<IBinder, Integer, Integer>> it = this.fozaServiceBindingRef.iterator();
                while (it.hasNext()) {
                    Triple<IBinder, Integer, Integer> triple = it.next();
                    if (!Intrinsics.areEqual(triple.getFirst(), asBinder) || triple.getSecond().intValue() != i2) {
                        continue;
                    }
                    booleanRef.element = false;
                    it.remove();
                    this.fozaServiceBindingRef.addFirst(new Triple<>(asBinder, i2, triple.getThird().intValue() + 1));
                    break;
                }
            }
            if (booleanRef.element) {
                asBinder.linkToDeath(new BindingDeathRecipient(asBinder, this, booleanRef), 0);
                this.fozaServiceBindingRef.addFirst(new Triple<>(asBinder, i2, 1));
            }
        } catch (Exception e2) {
            Logger.error(e2);
        }
    }

    // Starts the intent in the package's default process when a record has a service name equal to
    // the package. The intent gets FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_MULTIPLE_TASK
    // (0x8000000). Otherwise it creates an outside record with an empty base path, or an inside
    // record with base path str2. Here str is the process name, and a null intent or str only
    // logs.
    public final void startTargetActivity(@Nullable Intent intent, @Nullable String str, @Nullable String str2) {
        if (intent != null && str != null) {
            try {
                String str3 = intent.getPackage();
                if (str3 == null) {
                    ComponentName component = intent.getComponent();
                    if (component == null) {
                        str3 = null;
                    } else {
                        str3 = component.getPackageName();
                    }
                }
                for (FozaTargetProcessInfo fozaTargetProcessInfo : this.fozaProcessInfo) {
                    if (Intrinsics.areEqual(fozaTargetProcessInfo.getPackageName(), str3) && Intrinsics.areEqual(fozaTargetProcessInfo.getServiceName(), str3)) {
                        Intent buildTargetIntent = buildTargetIntent(intent, fozaTargetProcessInfo);
                        if (buildTargetIntent != null) {
                            buildTargetIntent.addFlags(268435456);
                            buildTargetIntent.addFlags(134217728);
                            Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            Context context = HostEnvironment.INSTANCE.getContext();
                            if (context != null) {
                                context.startActivity(buildTargetIntent);
                            }
                        }
                        return;
                    }
                }
                PackageHelper.Companion packageHelper = PackageHelper.INSTANCE;
                if (packageHelper.getManager().isOutsidePackage(str3) && !packageHelper.getManager().isWhiteListed(str3)) {
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + intent + ".");
                    createActivityProcessInfo$default(this, str3, str, intent, null, 8, null);
                    return;
                }
                createProcessInfo(str3, str, intent, str2);
            } catch (Exception e2) {
                Logger.error(e2);
            }
            return;
        }
        Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    // Adds the package so resolveTargetIntent stops retargeting its component intents; null is
    // ignored.
    public final void addWhiteListPackage(@Nullable String str) {
        try {
            if (str != null && !this.fozaWhiteListOutsidePackage.contains(str)) {
                this.fozaWhiteListOutsidePackage.add(str);
            }
        } catch (Exception e2) {
            Logger.error(e2);
        }
    }

    // Unspecified requests are ignored. The flag value removes the overlay and stores unspecified,
    // which turns the override off. Any other value is stored and shown immediately, for example 1
    // would be stored and applied at once.
    public final void setPackageOrientation(@NotNull String str, int i2) {
        OrientationConstants.Companion orientationConstants = OrientationConstants.INSTANCE;
        if (i2 != orientationConstants.getUnspecified()) {
            if (i2 == orientationConstants.getFlagValue()) {
                removeRotationView(str);
                this.pkgOrientationConfig.put(str, orientationConstants.getUnspecified());
            } else {
                this.pkgOrientationConfig.put(str, i2);
                showRotationView(i2, HostEnvironment.INSTANCE.getContext());
            }
        }
    }

    // Builds a launch intent for the package's launcher component and creates an outside record
    // for it with str2 as the process name and str3 as base path. The record is not returned, and
    // null arguments only log.
    public final void launchActivity(@Nullable String str, @Nullable String str2, @Nullable String str3) {
        if (str != null && str2 != null) {
            try {
                Intent intent = new Intent();
                intent.setComponent(ComponentUtils.resolveLauncherComponent(str));
                intent.setAction(StringFog.decrypt(new byte[]{}, new byte[]{}));
                createActivityProcessInfo(str, str2, intent, str3);
            } catch (Exception e2) {
                Logger.error(e2);
            }
            return;
        }
        Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    // JVM-static form of Companion.getInstance; both return the shared singleton.
    @JvmStatic
    @NotNull
    public static final FozaActivityManagerStore getInstance() {
        return Companion.getInstance();
    }

    // Companion object holding the singleton accessor; the marker constructor only delegates to
    // the no-argument one.
    @Metadata(bv = {}, d1 = "", d2 = {"Llu/torrarix/foza/Framework/FoxWannaBeWealthy/FozaActivityManagerStore$OooO00o;", "", "Llu/torrarix/foza/Framework/FoxWannaBeWealthy/FozaActivityManagerStore;", "", "", "MAX_DISPATCHER_COUNT", "I", "MAX_SINGLE_PER_TASK_COUNT", "sInstance", "Llu/torrarix/foza/Framework/FoxWannaBeWealthy/FozaActivityManagerStore;", "<init>", "()V", "foza_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final FozaActivityManagerStore getInstance() {
            return FozaActivityManagerStore.getSharedInstance();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Window parameters for the orientation overlay: a zero-sized view that only carries
    // screenOrientation.
    @Metadata(d1 = "", d2 = {"Llu/torrarix/foza/Framework/FoxWannaBeWealthy/FozaActivityManagerStore$RotationViewParam;", "Landroid/view/WindowManager$LayoutParams;", "i", "", "(I)V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class RotationViewParam extends WindowManager.LayoutParams {
        public RotationViewParam(int i2) {
            // Type 2038 (TYPE_APPLICATION_OVERLAY) from API 26, and 2006 (TYPE_SYSTEM_OVERLAY)
            // before that. Flag 8 is FLAG_NOT_FOCUSABLE, so the overlay never takes input focus,
            // and -3 is PixelFormat.TRANSLUCENT. Gravity 48 is Gravity.TOP.
            super(0, 0, Build.VERSION.SDK_INT >= 26 ? 2038 : 2006, 8, -3);
            this.screenOrientation = i2;
            this.gravity = 48;
        }
    }
}
