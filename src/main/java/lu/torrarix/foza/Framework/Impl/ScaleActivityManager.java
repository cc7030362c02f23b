/*
 * Runs a bound Android service that hands every client the same activity-manager binder, and can
 * move itself to the foreground when a start intent carries a notification. Most binder calls just
 * forward to the shared FozaActivityManagerStore or BroadcastManager singletons, after
 * resolvePackageName turns a package name and user name into a per-user package name. The main
 * flow is attachProcess: a newly started child process calls in with its dispatcher callback, is
 * registered by pid, is watched for death, and is handed the first pending activity, service or
 * provider start found for it. Methods that have an AsUser counterpart call it with the default
 * user name.
 */
package lu.torrarix.foza.Framework.Impl;

import android.app.IServiceConnection;
import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;

import broadcast.BroadcastManager;

import app.crypto.Logger;
import common.RomUtils;

import core.HostConfig;
import core.remote.constants.ExtraKeys;
import core.remote.constants.OrientationConstants;
import core.remote.constants.PackageConstants;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ipc.IFozaActivityManager;
import ipc.IProcessDispatcher;

import launcher.ActivityLauncher;
import launcher.ProviderLauncher;
import launcher.ServiceLauncher;

import lu.torrarix.foza.Data.FozaTargetProcessInfo;
import lu.torrarix.foza.Framework.FoxWannaBeWealthy.FozaActivityManagerStore;
import lu.torrarix.fozacompatibility.StringFog;

import lu.torrarix.fozacompatibility.FozaPackageManager;

import env.HostEnvironment;

import dispatch.RemoteDispatcher;

import utils.IntentUtils;
import utils.PackageNameUtils;

@Metadata(bv = {}, d1 = "", d2 = {
        "Llu/torrarix/foza/Framework/Impl/ScaleActivityManager;",
        "Landroid/app/Service;",
        "Landroid/content/Intent;",
        "intent",
        "",
        "flags",
        "startId",
        "onStartCommand",
        "",
        "onCreate",
        "Landroid/os/IBinder;",
        "onBind",
        "",
        "I",
        "mNotificationId",
        "<init>",
        "()V",
        "",
        "foza_release"
}, k = 1, mv = {1, 6, 0})
public final class ScaleActivityManager extends Service {
    @NotNull public static final Companion Companion = new Companion(null);
    // The one binder returned by every onBind. It is static, so all bindings share one instance
    // and one lock for the synchronized attachProcess; the state it works on lives in the store
    // singletons.
    @NotNull public static final Companion.ActivityManagerImpl sActivityManagerImpl = new Companion.ActivityManagerImpl();
    // Fixed id passed to startForeground. Because it never changes, later start commands replace
    // the foreground notification instead of adding more.
    public final int mNotificationId = 10_086;

    // Static accessor through which Companion.getSActivityManagerImpl reads the shared binder
    // field.
    public static final Companion.ActivityManagerImpl access$getSActivityManagerImpl$cp() {
        return sActivityManagerImpl;
    }

    // Returns the shared binder whatever the binding intent holds, so each client talks to the
    // same ActivityManagerImpl.
    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        IBinder binder;
        try {
            binder = sActivityManagerImpl;
        } catch (Exception e) {
            Logger.error(e);
            binder = null;
        }

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    // Goes to the foreground only when RomUtils says it is required and not disabled, and only if
    // the start intent carries a Notification under the notification extra key. Otherwise the
    // service stays in the background.
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        try {
            if (RomUtils.isForegroundServiceRequired() && !RomUtils.isForegroundServiceDisabled()) {
                Notification notification;
                // After a sticky restart the system can deliver a null intent. In that case no
                // notification is found and startForeground is skipped.
                if (intent == null) {
                    notification = null;
                } else {
                    notification = (Notification) intent.getParcelableExtra(ExtraKeys.Companion.getNotificationKey());
                }

                if (notification != null) {
                    this.startForeground(this.mNotificationId, notification);
                }
            }
        } catch (Exception e) {
            // A failure in startForeground is logged rather than thrown, so the method still
            // returns its sticky result.
            Logger.error(e);
        }

        // 1 is Service.START_STICKY, so the system recreates the service after killing it. That is
        // why the null intent above has to be handled.
        return 1;
    }

    @Metadata(bv = {}, d1 = "", d2 = {
            "Llu/torrarix/foza/Framework/Impl/ScaleActivityManager$OooO00o;",
            "",
            "Llu/torrarix/foza/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;",
            "sActivityManagerImpl",
            "Llu/torrarix/foza/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;",
            "",
            "()Llu/torrarix/foza/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;",
            "<init>",
            "()V",
            "foza_release"
    }, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        // Kotlin-style static getter; returns the same instance as the sActivityManagerImpl field.
        @NotNull
        public final ActivityManagerImpl getSActivityManagerImpl() {
            return ScaleActivityManager.access$getSActivityManagerImpl$cp();
        }

        public Companion() {
        }

        // Constructor taking the Kotlin default-argument marker; it ignores the marker and
        // delegates to the no-arg constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Binder stub whose methods run on binder threads of the hosting process. Only
        // attachProcess is synchronized; the rest rely on whatever locking the store and launcher
        // singletons do.
        @Metadata(bv = {}, d1 = "", d2 = {
                "Llu/torrarix/foza/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;",
                "LOoooO/OooOO0$OooO0O0;",
                "Landroid/content/Intent;",
                "currentlyIntent",
                "",
                "startActivityIntent",
                "",
                "LOoooO/OooO;",
                "dispatcher",
                "Llu/torrarix/foza/Data/FozaTargetProcessInfo;",
                "pendingInfo",
                "",
                "",
                "",
                "targetPackage",
                "",
                "OooOo0",
                "pkgName",
                "userName",
                "",
                "remoteUserName",
                "Landroid/content/pm/ProviderInfo;",
                "info",
                "",
                "intent",
                "Landroid/content/pm/ServiceInfo;",
                "Landroid/content/ComponentName;",
                "",
                "Landroid/app/IServiceConnection;",
                "conn",
                "fozaTargetProcessInfo",
                "",
                "",
                "targetIntent",
                "appPkg",
                "",
                "",
                "",
                "OooOOO",
                "originIntent",
                "Landroid/content/IntentFilter;",
                "intentFilter",
                "Landroid/content/IIntentReceiver;",
                "ir",
                "",
                "pidToQuery",
                "killExt",
                "pkg",
                "orientation",
                "",
                "Landroid/app/job/JobInfo;",
                "job",
                "<init>",
                "()V",
                "foza_release"
        }, k = 1, mv = {1, 6, 0})
        public static final class ActivityManagerImpl extends IFozaActivityManager.Stub {
            // Hands the intent straight to IntentUtils.getOriginIntent and returns its result
            // unchanged.
            @Override
            @Nullable
            public Intent getOriginIntent(@Nullable Intent intent) {
                return IntentUtils.getOriginIntent(intent);
            }

            @Override
            @Nullable
            public Intent prepareIntent(@Nullable Intent intent) {
                // The mask 6 has bits 1 and 2 set. That makes resolveTargetIntent use its own
                // defaults for its second and third parameters, so only the intent is supplied.
                return FozaActivityManagerStore.resolveTargetIntent$default(FozaActivityManagerStore.Companion.getInstance(), intent, null, null, 6, null);
            }

            @Override
            public void startIntent(@Nullable Intent intent) {
                // Same as startIntentAsUser with the default user name.
                this.startIntentAsUser(intent, PackageConstants.Companion.getDefaultUserName());
            }

            // Builds the per-user package name; apps that run in the ext package get the ext package's prefix
            // unless the host shares its user id.
            @NotNull
            public final String resolvePackageName(@Nullable String pkgName, @Nullable String userName) {
                FozaPackageManager checker = FozaPackageManager.get();
                // A null pkgName throws a NullPointerException here. So every caller that goes
                // through this method rejects null package names before the store is reached.
                Intrinsics.checkNotNull(pkgName);
                boolean useExtPackage;
                if (checker.isRunInExtProcess(pkgName)) {
                    // The host config must already be set; if it is null, checkNotNull throws.
                    HostConfig hostConfig = HostEnvironment.INSTANCE.getHostConfig();
                    Intrinsics.checkNotNull(hostConfig);
                    useExtPackage = !hostConfig.hasSharedUserId();
                } else {
                    useExtPackage = false;
                }

                if (useExtPackage) {
                    String transformedPkgName = PackageNameUtils.Companion.toUserPackageName(pkgName, userName);
                    Intrinsics.checkNotNull(transformedPkgName);
                    HostEnvironment fozaRuntime = HostEnvironment.INSTANCE;
                    HostConfig hostConfig = fozaRuntime.getHostConfig();
                    Intrinsics.checkNotNull(hostConfig);
                    // The prefix is the main package name joined to the suffix from
                    // StringFog.decrypt; the replacement is the ext package name joined to the
                    // same kind of suffix.
                    String mainPrefix = Intrinsics.stringPlus(hostConfig.getMainPackageName(), StringFog.decrypt(new byte[]{}, new byte[]{}));
                    HostConfig extConfig = fozaRuntime.getHostConfig();
                    Intrinsics.checkNotNull(extConfig);
                    // Kotlin replace swaps every case-sensitive occurrence of the main prefix. If
                    // the per-user name does not contain the prefix, it is returned unchanged.
                    return StringsKt.replace(transformedPkgName, mainPrefix,
                            Intrinsics.stringPlus(extConfig.getExtPackageName(), StringFog.decrypt(new byte[]{}, new byte[]{})),
                            false);
                }

                // Packages not in the ext process, or a host with a shared user id, keep the plain
                // per-user name from PackageNameUtils.
                String transformedPkgName = PackageNameUtils.Companion.toUserPackageName(pkgName, userName);
                Intrinsics.checkNotNull(transformedPkgName);
                return transformedPkgName;
            }

            @Override
            public int resolveAndDispatch(@Nullable Intent intent) {
                // Returns the store's int result for the intent as is.
                return FozaActivityManagerStore.Companion.getInstance().dispatchNewIntent(intent);
            }

            @Override
            public void launchPackageAsUser(@Nullable String pkgName, @Nullable String userName) {
                // The store receives both the raw package name and its per-user form. A null
                // pkgName throws inside resolvePackageName before launchPackage runs.
                FozaActivityManagerStore.Companion.getInstance().launchPackage(pkgName, this.resolvePackageName(pkgName, userName));
            }

            @Override
            public void launchPackage(@Nullable String pkgName) {
                this.launchPackageAsUser(pkgName, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            public void launchPackageAsyncAsUser(@Nullable String pkgName, @Nullable String userName) {
                // Unlike launchPackageAsUser, this passes the raw package and user names to
                // bringToFront, so nothing here rejects a null package name.
                FozaActivityManagerStore.Companion.getInstance().bringToFront(pkgName, userName);
            }

            @Override
            public void startPackageAsUser(@Nullable String pkgName, @Nullable String userName) {
                // Mask 4 sets bit 2, so launchActivity uses its default for the third parameter
                // and the null passed in that slot is ignored.
                FozaActivityManagerStore.launchActivity$default(FozaActivityManagerStore.Companion.getInstance(), pkgName, this.resolvePackageName(pkgName, userName), null, 4, null);
            }

            @Override
            public void startPackage(@Nullable String pkgName) {
                this.startPackageAsUser(pkgName, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            public void startIntentAsUser(@Nullable Intent intent, @Nullable String userName) {
                // Takes the package from the intent's package first, then from its component. For
                // an intent with component a.b/.Main and no package set, pkgName becomes a.b.
                String intentPackage;
                if (intent == null) {
                    intentPackage = null;
                } else {
                    intentPackage = intent.getPackage();
                }
                String pkgName;
                if (intentPackage == null) {
                    ComponentName component;
                    if (intent == null) {
                        component = null;
                    } else {
                        component = intent.getComponent();
                    }

                    if (component != null) {
                        pkgName = component.getPackageName();
                    } else {
                        pkgName = null;
                    }
                } else {
                    pkgName = intentPackage;
                }

                // If the intent names neither a package nor a component, or is null, nothing is
                // started and no error is reported.
                if (pkgName != null) {
                    // Mask 4 again lets startTargetActivity use its default for the third
                    // parameter.
                    FozaActivityManagerStore.startTargetActivity$default(FozaActivityManagerStore.Companion.getInstance(), intent, this.resolvePackageName(pkgName, userName), null, 4, null);
                }

            }

            @Override
            public void launchPackageAsync(@Nullable String pkgName) {
                this.launchPackageAsyncAsUser(pkgName, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            public boolean isAppRunning(@Nullable String pkgName) {
                return this.isAppRunningAsUser(pkgName, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            public boolean isAppRunningAsUser(@Nullable String pkgName, @Nullable String userName) {
                // Asks the store whether the package's main process is running for that user. The
                // user name is passed raw, not through resolvePackageName.
                return FozaActivityManagerStore.Companion.getInstance().isMainProcessRunning(pkgName, userName);
            }

            @Override
            public void stopAll() {
                FozaActivityManagerStore.Companion.getInstance().stopAll();
            }

            @Override
            public void registerReceiver(@Nullable IntentFilter intentFilter, @Nullable IIntentReceiver ir) {
                // Receivers are kept by BroadcastManager. unregisterReceiver removes them by the
                // same IIntentReceiver object.
                BroadcastManager.Companion.getInstance().registerReceiver(intentFilter, ir);
            }

            @Override
            public void sendBroadcast(@Nullable Intent intent) {
                BroadcastManager.Companion.getInstance().sendBroadcast(intent);
            }

            @Override
            public void unregisterReceiver(@Nullable IIntentReceiver ir) {
                BroadcastManager.Companion.getInstance().unregisterReceiver(ir);
            }

            // Registers the newly started process and hands it the pending activity, service or provider start.
            @Override
            public synchronized boolean attachProcess(@Nullable IProcessDispatcher callback, @NotNull FozaTargetProcessInfo info) throws RemoteException {
                // A null callback returns false at once: nothing is registered, linked or
                // launched.
                if (callback != null) {
                    // Tells the store to drop its pending record for this process info before the
                    // process is registered as attached.
                    FozaActivityManagerStore.Companion.getInstance().dropPendingProcessInfo(info);
                    Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}) + info
                            + StringFog.decrypt(new byte[]{}, new byte[]{})
                            + info.getTargetName());
                    // The binder is kept in a local so the death recipient can unlink itself from
                    // the same object.
                    IBinder binder = callback.asBinder();
                    // The child gets its own process info before any dispatcher is registered or
                    // any start is sent to it.
                    callback.attachProcessInfo(info);
                    Number processPid = info.getPid();
                    // The dispatcher is registered only when the info has a pid, keyed by that pid
                    // and also given the Linux pid. With no pid, the pending starts below are
                    // still tried.
                    if (processPid != null) {
                        int targetPid = processPid.intValue();
                        FozaActivityManagerStore.Companion.getInstance().registerDispatcher(targetPid, new RemoteDispatcher(callback), info.getLinuxPid());
                    }

                    Logger.debug(Intrinsics.stringPlus(StringFog.decrypt(new byte[]{}, new byte[]{}), info.getTargetName()));
                    // When the child dies, its package orientation goes back to the default and
                    // its pending info is removed by pid. A null package or pid skips that step.
                    IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            binder.unlinkToDeath(this, 0);
                            Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}) + info + StringFog.decrypt(new byte[]{}, new byte[]{}) + info.getProcessName());
                            if (info.getPackageName() != null) {
                                ActivityManagerImpl impl = ActivityManagerImpl.this;
                                String packageName = info.getPackageName();
                                Intrinsics.checkNotNull(packageName);
                                impl.setPackageOrientation(packageName, OrientationConstants.Companion.getDefaultOrientation());
                            }

                            Number diedPid = info.getPid();
                            if (diedPid != null) {
                                int pid = diedPid.intValue();
                                FozaActivityManagerStore.Companion.getInstance().removePendingProcessInfo(pid);
                            }
                        }
                    };
                    // linkToDeath throws RemoteException if the child has already died. In that
                    // case attachProcess throws after the dispatcher is registered, and no pending
                    // start is launched.
                    binder.linkToDeath(deathRecipient, 0);
                    // Pending starts are checked in a fixed order: activity, then service, then
                    // provider. Only the first one found is launched. A process with both a
                    // pending activity and a pending service gets only the activity here.
                    Intent pendingIntent = FozaActivityManagerStore.Companion.getInstance().getPendingActivityIntent(info);
                    if (pendingIntent != null) {
                        Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}) + pendingIntent + ".");
                        boolean show = false;
                        try {
                            // The show flag is read from a copy of the pending intent; the
                            // original intent is what the launcher receives.
                            show = new Intent(pendingIntent).getBooleanExtra(ExtraKeys.Companion.getShowExtraKey(), false);
                        } catch (Throwable ignored) {
                            // keeps the default when the extra can't be read
                        }

                        // ActivityLauncher gets the intent, the child's callback, its info and the
                        // show flag. Returning true tells the child a start was handed over.
                        ActivityLauncher.Companion.getInstance().launch(pendingIntent, callback, info, show);
                        return true;
                    } else {
                        Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}));
                        pendingIntent = FozaActivityManagerStore.Companion.getInstance().getPendingServiceIntent(info);
                        if (pendingIntent != null) {
                            Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            ServiceLauncher.Companion.getInstance().launch(pendingIntent, callback, info);
                            return true;
                        } else {
                            Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            pendingIntent = FozaActivityManagerStore.Companion.getInstance().getPendingProviderIntent(info);
                            if (pendingIntent != null) {
                                Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}));
                                ProviderLauncher.Companion.getInstance().launch(pendingIntent, callback, info);
                                return true;
                            } else {
                                Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}));
                                // Returns false when nothing is pending. The process still stays
                                // registered and watched for death.
                                return false;
                            }
                        }
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void applyOrientation(@NotNull String pkgName) {
                try {
                    // Any exception from the store is logged and not passed back to the binder
                    // caller.
                    FozaActivityManagerStore.Companion.getInstance().applyOrientation(pkgName);
                } catch (Exception e) {
                    Logger.error(e);
                }

            }

            @Override
            public void setPackageOrientation(@NotNull String pkgName, int orientation) {
                try {
                    // Also called from the death recipient to reset orientation; failures are only
                    // logged.
                    FozaActivityManagerStore.Companion.getInstance().setPackageOrientation(pkgName, orientation);
                } catch (Exception e) {
                    Logger.error(e);
                }

            }

            @Override
            public void killAllProcesses(boolean killExt) {
                // The killExt flag goes to killRunningProcesses unchanged.
                FozaActivityManagerStore.Companion.getInstance().killRunningProcesses(killExt);
            }

            @Override
            public void clearState() {
                // Clears all state held by the store singleton.
                FozaActivityManagerStore.Companion.getInstance().clearAll();
            }

            @Override
            public void killStaleProcessesAsUser(@Nullable String pkg, @Nullable String userName) {
                // Passes the raw user name; no per-user package name is built here.
                FozaActivityManagerStore.Companion.getInstance().stopPackageProcess(pkg, userName);
            }

            @Override
            public void killStaleProcesses(@Nullable String pkg) {
                this.killStaleProcessesAsUser(pkg, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            public void killPackageProcesses(@NotNull String pkg) {
                // Takes only a package name; no user name is involved.
                FozaActivityManagerStore.Companion.getInstance().killPackage(pkg);
            }

            @Override
            @Nullable
            public Intent redirectIntent(@Nullable Intent intent, @Nullable FozaTargetProcessInfo info) {
                // Returns the store's redirected intent for the intent and process info.
                return FozaActivityManagerStore.Companion.getInstance().redirectIntent(intent, info);
            }

            @Override
            public int bindServiceAsUser(@Nullable Intent intent, @Nullable ServiceInfo info, @Nullable IServiceConnection conn, @Nullable String userName, @Nullable FozaTargetProcessInfo fozaTargetProcessInfo) {
                // Returns -1 if info or userName is null, or if the store throws. A null
                // info.packageName also ends in -1, because the NullPointerException from
                // resolvePackageName is caught. A null intent or conn is passed on as is.
                if (info != null && userName != null) {
                    try {
                        return FozaActivityManagerStore.Companion.getInstance().bindService(intent, info, this.resolvePackageName(info.packageName, userName), conn, fozaTargetProcessInfo);
                    } catch (Exception e) {
                        Logger.error(e);
                        return -1;
                    }
                } else {
                    return -1;
                }
            }

            @Override
            public int bindService(@Nullable Intent intent, @Nullable ServiceInfo info, @Nullable IServiceConnection conn, @Nullable FozaTargetProcessInfo fozaTargetProcessInfo) {
                return this.bindServiceAsUser(intent, info, conn, PackageConstants.Companion.getDefaultUserName(), fozaTargetProcessInfo);
            }

            @Override
            public int unbindService(@Nullable IServiceConnection conn) {
                // A null connection gives -1 without reaching the store; otherwise the store's
                // result is returned.
                return conn == null ? -1 : FozaActivityManagerStore.Companion.getInstance().unbindService(conn);
            }

            @Override
            public int stopService(@Nullable Intent intent, @Nullable ServiceInfo info) {
                return this.stopServiceAsUser(intent, info, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            public int stopServiceAsUser(@Nullable Intent intent, @Nullable ServiceInfo info, @Nullable String userName) {
                // Returns -1 if the intent, info or user name is null. Exceptions from
                // resolvePackageName or the store are not caught here, so they reach the caller.
                return intent != null && info != null && userName != null ? FozaActivityManagerStore.Companion.getInstance().stopService(intent, info, this.resolvePackageName(info.packageName, userName)) : -1;
            }

            @Override
            @Nullable
            public ComponentName startServiceAsUser(@Nullable Intent intent, @Nullable ServiceInfo info, @Nullable String userName) {
                try {
                    // Mask 8 sets bit 3, so obtainServiceProcess uses its default for the fourth
                    // parameter instead of the false passed. A non-null process counts as success.
                    if (info != null && userName != null && FozaActivityManagerStore.obtainServiceProcess$default(FozaActivityManagerStore.Companion.getInstance(), intent, info, this.resolvePackageName(info.packageName, userName), false, 8, null) != null) {
                        // The returned component is built from the ServiceInfo, not from the
                        // per-user package name.
                        return new ComponentName(info.packageName, info.name);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }

                // Null covers a null info or user, a null process from the store, and any
                // exception.
                return null;
            }

            @Override
            @Nullable
            public ComponentName startService(@Nullable Intent intent, @Nullable ServiceInfo info) {
                return this.startServiceAsUser(intent, info, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            public int obtainProviderProcessAsUser(@Nullable ProviderInfo info, @Nullable String userName) {
                if (info != null && userName != null) {
                    try {
                        // Returns the store's int for the provider process under the per-user
                        // package name. Null input or any exception gives -1.
                        return FozaActivityManagerStore.Companion.getInstance().obtainProviderProcess(info, this.resolvePackageName(info.packageName, userName));
                    } catch (Exception e) {
                        Logger.error(e);
                        return -1;
                    }
                } else {
                    return -1;
                }
            }

            @Override
            public int obtainProviderProcess(@Nullable ProviderInfo info) {
                return this.obtainProviderProcessAsUser(info, PackageConstants.Companion.getDefaultUserName());
            }

            @Override
            @Nullable
            public String getPackageNameByPid(int pidToQuery) {
                // Returns the store's package name for that pid, or null.
                return FozaActivityManagerStore.Companion.getInstance().getPackageNameByPid(pidToQuery);
            }

            @Override
            public void addWhiteListPackage(@Nullable String pkgName) {
                // Passes the package name to the store's white list unchanged.
                FozaActivityManagerStore.Companion.getInstance().addWhiteListPackage(pkgName);
            }

            @Override
            public int scheduleJob(@NotNull JobInfo job) {
                Context context = HostEnvironment.INSTANCE.getContext();
                Object service;
                if (context == null) {
                    service = null;
                } else {
                    // Looks up the system service named by the StringFog.decrypt result through
                    // the host context. The host context must be set before this call.
                    service = context.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
                }

                // The result is cast to JobScheduler, and schedule returns
                // JobScheduler.RESULT_SUCCESS (1) or RESULT_FAILURE (0) straight to the caller.
                return ((JobScheduler) service).schedule(job);
            }
        }
    }
}
