/*
 * Keeps one in-memory registry of target processes and routes activity, service, provider and
 * pending-intent requests to them. A process record gets the lowest free integer id from
 * allocateProcessId and is added to processInfos. It is then queued in pendingProcesses along with
 * the intent for its first component and handed to ProcessLauncher. Callers that need it ready
 * block on the record's start signal with a configured timeout. registerClient later stores a
 * ProcessClient and the real pid for that id; until then, methods that need a client return -1,
 * false or null. Bind counts per connection binder, per-process launch-mode slot maps and
 * per-package states that drive an orientation overlay are also kept here, and stopProcessById and
 * clearAll tear the shared state down.
 */
package com.bradaro.Framework.service

import android.app.ActivityManager
import android.app.IServiceConnection
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import com.bradaro.Data.VFTargetProcessInfo

import app.HostContext
import codec.StringDecoder
import config.launch.LaunchSettings
import framework.ipc.keys.Actions
import framework.ipc.keys.Extras
import framework.ipc.keys.LaunchTags
import framework.ipc.keys.PackageStates
import framework.ipc.keys.ProcessConfig
import framework.ipc.keys.ProcessTypes
import host.BroadcastRegistry
import host.HostPackages
import ipc.ProcessClient
import launch.ProcessLauncher
import logging.DebugFlags
import logging.Logger
import packages.ExtPackageBridge
import packages.PackageFilter
import runtime.RuntimeEnv
import stub.DirPathHelper
import stub.IntentUnwrapper
import stub.LaunchResolver
import stub.ProcessInfoCodec
import stub.ProcessNames

import java.util.LinkedList

/**
 * Used as a process-wide singleton through getInstance. Locking is per collection: processInfos,
 * pendingProcesses and connectionRecords are guarded by synchronized blocks on themselves in some
 * methods. The remaining maps and queues are read and written without a lock.
 */
class VFActivityManagerStore {

    /**
     * Created and swapped inside main-looper posts from scheduleOverlay and hideOverlayFor. Null
     * means no overlay has been created, or the last one was removed.
     */
    private var overlayView: View? = null
    /**
     * Default answer of isAllowed for any package not listed in excludedPackages; set only by
     * setAllowAll.
     */
    private var allowAll = false
    /**
     * Plain flag exposed through setEnabled and isEnabled; no other method of this class reads it.
     */
    private var enabled = false
    /**
     * Records created but not yet taken by the launcher side. pollPendingProcess takes them from
     * the head, and removePendingProcess or stopProcessById also remove them. acquireProvider and
     * findServiceProcess search a copy of this list and wait on a match's start signal.
     */
    private val pendingProcesses: LinkedList<VFTargetProcessInfo> = LinkedList()
    /**
     * Every known process record, added through registerProcessInfo. Its monitor also serializes
     * id allocation, registration, stopProcessById and clearAll.
     */
    private val processInfos: LinkedList<VFTargetProcessInfo> = LinkedList()
    /**
     * Client channel per process id, filled by registerClient. A missing entry means the process
     * has not registered yet or was stopped, and most request methods then give up with -1, false
     * or null.
     */
    private val processClients: HashMap<Int?, ProcessClient> = HashMap()
    /**
     * First activity intent queued for each newly created activity process. pollActivityIntent
     * hands it over by matching package and process key; serviceIntents and providerIntents below
     * play the same role for component processes.
     */
    private val activityIntents: LinkedList<Intent> = LinkedList()
    private val serviceIntents: LinkedList<Intent> = LinkedList()
    private val providerIntents: LinkedList<Intent> = LinkedList()
    /**
     * Packages whose explicit intents resolveComponentIntent returns unchanged, without routing
     * them to any process.
     */
    private val ignoredPackages: HashSet<String> = HashSet()

    // binder of the connection, process id, bind count
    private val connectionRecords: LinkedList<Triple<IBinder, Int, Int>> = LinkedList()
    /**
     * Per process id, the slot number (1 to MAX_INSTANCES_PER_COMPONENT) that resolveProxyIntent
     * assigned to each single-instance activity. serviceIndexes below holds the same kind of map
     * for single-task activities.
     */
    private val activityIndexes: HashMap<Int?, HashMap<ComponentName, Int>> = HashMap()
    private val serviceIndexes: HashMap<Int?, HashMap<ComponentName, Int>> = HashMap()
    /**
     * Per-package state that scheduleOverlay uses as the overlay's screen orientation. A missing
     * entry reads as PackageStates.none() through getPackageState.
     */
    private val packageStates: HashMap<String, Int> = HashMap()
    /**
     * Packages for which isAllowed is false whatever allowAll says. setAllowAll replaces the whole
     * list when it is given one.
     */
    private val excludedPackages: ArrayList<String> = ArrayList()

    /**
     * Forwards an intent to a service process through its client, wrapped as an extra of a proxy
     * intent with the send-service action. It does nothing when either argument is null. When the
     * process has not registered a client yet, it logs a warning and returns. The call's reply is
     * only logged, and any exception is logged and swallowed, so callers never learn whether
     * delivery worked.
     */
    fun dispatchServiceIntent(processInfo: VFTargetProcessInfo?, intent: Intent?) {
        if (processInfo != null && intent != null) {
            try {
                val client = processClients[processInfo.getProcessId()]
                if (client == null) {
                    Logger.warn(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.getProcessId()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intent + "."
                    )
                    return
                }
                val proxyIntent = Intent()
                proxyIntent.action = Actions.sendServiceIntent()
                proxyIntent.putExtra(Extras.intent(), intent)
                val result = client.call(proxyIntent)
                Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ".")
            } catch (e: Exception) {
                Logger.exception(e)
            }
            return
        }
    }

    /**
     * A null name is skipped. The contains check makes a duplicate a no-op, which the set would
     * also do on its own.
     */
    fun addIgnoredPackage(packageName: String?) {
        try {
            if (packageName != null && !ignoredPackages.contains(packageName)) {
                ignoredPackages.add(packageName)
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    /**
     * A none state is ignored entirely. Reactivated removes the overlay and resets the stored
     * state to none. Any other value is stored and the overlay is created or re-laid out with that
     * value as its orientation. Example: a state s that is neither none nor reactivated is stored
     * and shown; a later reactivated call removes the overlay and leaves none stored.
     */
    fun updatePackageState(pkg: String, packageState: Int) {
        if (packageState != PackageStates.none()) {
            if (packageState == PackageStates.reactivated()) {
                // This must run before the state is reset on the next line, because hideOverlayFor
                // does nothing when the stored state is already none.
                hideOverlayFor(pkg)
                packageStates[pkg] = PackageStates.none()
            } else {
                packageStates[pkg] = packageState
                scheduleOverlay(packageState, HostContext.get().context())
            }
        }
    }

    /**
     * Walks this app's tasks and unwraps each task's base intent with IntentUnwrapper. It finishes
     * and removes a task only if all of these hold: the unwrapped component belongs to pkg and is
     * not in the launcher package, a string extra of it equals packageProcess, and hasNoProcess
     * finds no remaining record of pkg in that package process. A null context or ActivityManager
     * makes it a no-op.
     */
    fun finishTasksForPackage(pkg: String?, packageProcess: String?) {
        val context = RuntimeEnv.appContext()
        if (context != null) {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            if (activityManager != null) {
                for (task in activityManager.appTasks) {
                    val baseIntent: Intent = task.taskInfo.baseIntent
                    val sourceIntent = IntentUnwrapper.unwrap(baseIntent)
                    // Tasks whose unwrapped intent is null or lacks this string extra are skipped.
                    val realPackage: String? =
                        sourceIntent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (realPackage != null && sourceIntent != null) {
                        val component = sourceIntent.component
                        if (component?.packageName != HostContext.get().launcherPackage()
                            && realPackage == packageProcess
                        ) {
                            val taskPackage = sourceIntent.component?.packageName
                            // stopProcessById removes the record before calling here, so for the
                            // process being stopped this check passes unless another record of the
                            // same package process still exists.
                            if (taskPackage == pkg && hasNoProcess(pkg, realPackage)) {
                                Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseIntent)
                                task.finishAndRemoveTask()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a new activity process for the package's launch component, resolved from the virtual
     * package via LaunchResolver, with a fixed action. It goes through createActivityProcess, so
     * the record is marked internal. Null arguments are logged as an error, and exceptions are
     * logged and swallowed.
     */
    fun launchActivity(packageName: String?, processName: String?, launchTag: String? = "") {
        if (packageName != null && processName != null) {
            try {
                val intent = Intent()
                intent.component = LaunchResolver.launchComponent(packageName)
                intent.action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                createActivityProcess(packageName, processName, intent, launchTag)
            } catch (e: Exception) {
                Logger.exception(e)
            }
            return
        }
        Logger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Finishes proxy tasks first, then collects the pid of every running process of this app whose
     * name contains the configured prefix, and kills each one. When restartBridge is set, it
     * resets the external package bridge afterwards. A null runningAppProcesses list kills
     * nothing. The host context is taken with !!, so a missing context throws; the catch logs it
     * and every later step is skipped.
     */
    fun killHostProcesses(restartBridge: Boolean) {
        try {
            finishProxyTasks()
            val pids: MutableList<Int> = ArrayList()
            val prefix = ProcessConfig.processPrefix()
            val context = HostContext.get().context()!!
            val activityManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    val processName: String = info.processName
                    // Only names containing the prefix are collected; other processes are passed
                    // over.
                    if (processName.contains(prefix)) {
                        Logger.info(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.processName
                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.pid
                        )
                        pids.add(info.pid)
                        continue
                    }
                    val otherName: String = info.processName
                    otherName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            // Pids are collected during the walk over runningAppProcesses and killed only after it
            // ends.
            for (pid in pids) {
                killProcess(pid)
            }
            if (restartBridge) {
                ExtPackageBridge.get().reset()
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    /**
     * A null list keeps the previous exclusions, and an empty list clears them. allowAll is set
     * either way.
     */
    fun setAllowAll(allowAll: Boolean, excluded: List<String>?) {
        if (excluded != null) {
            excludedPackages.clear()
            excludedPackages.addAll(excluded)
        }
        this.allowAll = allowAll
    }

    /**
     * Finds the target package from the explicit component, or else by resolving the intent to its
     * default activity. It reports whether that package carries FLAG_SYSTEM. Any lookup failure,
     * such as NameNotFoundException for a package that is not installed, is swallowed and yields
     * false, as does an intent that resolves to nothing.
     */
    fun isSystemApp(context: Context, intent: Intent): Boolean {
        val packageManager: PackageManager = context.packageManager
        val component = intent.component
        val packageName: String? = if (component == null) {
            val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfo?.activityInfo != null) {
                resolveInfo.activityInfo.packageName
            } else {
                null
            }
        } else {
            component.packageName
        }
        if (packageName != null) {
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                if (packageInfo?.applicationInfo != null
                    && (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                ) {
                    return true
                }
            } catch (e: Exception) {
            }
        }
        return false
    }

    @Throws(RemoteException::class)
    fun notifyProcess(processInfo: VFTargetProcessInfo, message: String, intent: Intent?): Boolean {
        val id = processInfo.getProcessId() ?: return false
        val client = processClients[id]
        if (client != null) {
            val proxyIntent = Intent()
            proxyIntent.action = Actions.notifyProcess()
            proxyIntent.putExtra(Extras.message(), message)
            proxyIntent.putExtra(Extras.payload(), intent)
            client.send(proxyIntent)
            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo + ".")
            return true
        }
        return false
    }

    /**
     * Resolves the service through PackageFilter and derives its process key. Returns the id of
     * the first record in insertion order with that key and a non-null id, or -1 when the service
     * does not resolve or no record matches.
     */
    fun findProcessIdForService(intent: Intent): Int {
        val serviceInfo = PackageFilter.get().resolveService(intent)
        if (serviceInfo != null) {
            val processKey = ProcessNames.ofService(serviceInfo)
            for (info in processInfos) {
                if (processKey == info.getProcessKey() && info.getProcessId() != null) {
                    return info.getProcessId()!!
                }
            }
        }
        return -1
    }

    /**
     * Picks a stub intent by the target activity's launch mode. Single-task and single-instance
     * activities get a per-process slot: a component already mapped reuses its slot, and a new one
     * takes size+1 while fewer than MAX_INSTANCES_PER_COMPONENT are mapped, then falls back to the
     * standard stub. Transparent activities get the transparent stub and all others the standard
     * stub. A null process id is passed on as -1.
     */
    fun resolveProxyIntent(intent: Intent, processInfo: VFTargetProcessInfo): Intent {
        val activityInfo = PackageFilter.get().resolveActivity(intent)
        val proxyIntent: Intent?
        if (IntentUnwrapper.isSingleTask(activityInfo)) {
            // The map is stored back on every call so a freshly created one is kept. A null
            // process id makes the !! throw; that is logged, and the map is then used for this
            // call only.
            var componentMap = serviceIndexes[processInfo.getProcessId()]
            if (componentMap == null) {
                componentMap = HashMap()
            }
            try {
                serviceIndexes[processInfo.getProcessId()!!] = componentMap
            } catch (e: Exception) {
                Logger.exception(e)
            }
            // Slots are keyed by the resolved activity's package and class name, so different
            // intents for the same activity share a slot.
            val component = ComponentName(activityInfo!!.packageName, activityInfo.name)
            val index = componentMap[component]
            proxyIntent = if (index != null) {
                IntentUnwrapper.taskStubIntent(intent, processInfo.getProcessId() ?: -1, index, processInfo.isInternal())
            } else {
                var size = componentMap.size
                // Slot numbers start at 1. Example: an empty map gives slot 1, two mapped
                // components give slot 3 to the third, and with three mapped a fourth new
                // component gets a standard stub and stays unmapped.
                if (size < MAX_INSTANCES_PER_COMPONENT) {
                    size++
                    componentMap[component] = size
                    IntentUnwrapper.taskStubIntent(intent, processInfo.getProcessId() ?: -1, size, processInfo.isInternal())
                } else {
                    IntentUnwrapper.standardStubIntent(intent, processInfo.getProcessId() ?: -1, processInfo.isInternal())
                }
            }
        } else if (IntentUnwrapper.isSingleInstance(activityInfo)) {
            var componentMap = activityIndexes[processInfo.getProcessId()]
            if (componentMap == null) {
                componentMap = HashMap()
            }
            try {
                activityIndexes[processInfo.getProcessId()!!] = componentMap
            } catch (e: Exception) {
                Logger.exception(e)
            }
            val component = ComponentName(activityInfo!!.packageName, activityInfo.name)
            val index = componentMap[component]
            proxyIntent = if (index != null) {
                IntentUnwrapper.instanceStubIntent(intent, processInfo.getProcessId() ?: -1, index, processInfo.isInternal())
            } else {
                var size = componentMap.size
                // Same rule as the single-task branch, applied to activityIndexes.
                if (size < MAX_INSTANCES_PER_COMPONENT) {
                    size++
                    componentMap[component] = size
                    IntentUnwrapper.instanceStubIntent(intent, processInfo.getProcessId() ?: -1, size, processInfo.isInternal())
                } else {
                    IntentUnwrapper.standardStubIntent(intent, processInfo.getProcessId() ?: -1, processInfo.isInternal())
                }
            }
        } else if (IntentUnwrapper.isTransparent(activityInfo)) {
            proxyIntent = IntentUnwrapper.transparentStubIntent(
                intent,
                processInfo.getProcessId() ?: -1,
                processInfo.isInternal()
            )
        } else {
            proxyIntent = IntentUnwrapper.standardStubIntent(
                intent,
                processInfo.getProcessId() ?: -1,
                processInfo.isInternal()
            )
        }
        return proxyIntent!!
    }

    /**
     * Removes and returns the first queued activity intent that matches the process. The intent's
     * explicit component package, or else its package field, must equal the process's package, and
     * its resolved activity must have the same process key. An intent whose component matches but
     * fails the key check is skipped without trying the package field. Returning right after
     * remove keeps the loop from advancing its iterator over the changed list. Returns null when
     * nothing matches or on an exception.
     */
    fun pollActivityIntent(processInfo: VFTargetProcessInfo): Intent? {
        try {
            for (intent in activityIntents) {
                val component = intent.component
                if (component != null && component.packageName == processInfo.getPackageName()) {
                    val activityInfo = PackageFilter.get().resolveActivity(intent)
                    if (activityInfo != null) {
                        val processKey = ProcessNames.ofActivity(activityInfo)
                        if (processInfo.getProcessKey() == processKey) {
                            activityIntents.remove(intent)
                            return intent
                        }
                    }
                    continue
                }
                if (intent.getPackage() != null && intent.getPackage() == processInfo.getPackageName()) {
                    val activityInfo = PackageFilter.get().resolveActivity(intent)
                    if (activityInfo != null) {
                        val processKey = ProcessNames.ofActivity(activityInfo)
                        if (processInfo.getProcessKey() == processKey) {
                            activityIntents.remove(intent)
                            return intent
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
        return null
    }

    /**
     * Creates and starts an activity-type process record for a host-side package, queuing the
     * intent for pollActivityIntent. Activity info comes from HostPackages for explicit intents
     * and from PackageFilter resolution otherwise. The process key and process name fall back to
     * the package name. The internal flag is not set here. Returns null on null arguments or any
     * exception. When all ids are taken, the record is still registered with id -1.
     */
    fun createProcessForIntent(
        packageName: String?,
        realProcess: String?,
        intent: Intent?,
        launchTag: String? = ""
    ): VFTargetProcessInfo? {
        if (packageName != null && realProcess != null && intent != null) {
            try {
                val component = intent.component
                val processInfo = VFTargetProcessInfo()
                // Allocation and registration share one hold of the processInfos lock, so two
                // creators cannot both pick the same free id.
                synchronized(processInfos) {
                    processInfo.setProcessId(allocateProcessId())
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.getPid()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.getProcessId()
                    )
                    registerProcessInfo(processInfo)
                }
                processInfo.setRealProcess(realProcess)
                processInfo.setPackageName(packageName)
                val activityInfo: ActivityInfo? = if (component != null) {
                    HostPackages.get().getActivityInfo(component, 0)
                } else {
                    PackageFilter.get().resolveActivity(intent)
                }
                processInfo.setProcessKey(ProcessNames.ofActivity(activityInfo))
                if (processInfo.getProcessKey() == null) {
                    processInfo.setProcessKey(packageName)
                }
                if (activityInfo != null) {
                    val processName = activityInfo.processName
                    if (processName != null) {
                        processInfo.setProcessName(processName)
                    }
                }
                if (processInfo.getProcessName() == null) {
                    processInfo.setProcessName(packageName)
                }
                processInfo.setLaunchTag(launchTag)
                // A transparent target marks both the record and the queued intent, so
                // buildProxyIntent later chooses the transparent stub for this process.
                if (IntentUnwrapper.isTransparent(activityInfo)) {
                    processInfo.setTransparent(true)
                    intent.putExtra(Extras.transparent(), true)
                }
                if (processInfo.getProcessKey() == null) {
                    processInfo.setProcessKey(packageName)
                }
                processInfo.setProcessType(ProcessTypes.activity())
                // The record and its first intent are queued before ProcessLauncher.start, so both
                // are in place once the launch begins.
                synchronized(pendingProcesses) {
                    pendingProcesses.add(processInfo)
                    activityIntents.add(intent)
                }
                ProcessLauncher.get().start(processInfo)
                return processInfo
            } catch (e: Exception) {
                Logger.exception(e)
                return null
            }
        }
        Logger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return null
    }

    /**
     * Linear search for the record whose pid, set by registerClient, equals pid. Returns its
     * package, or null when no record matches or the iteration throws.
     */
    fun getPackageByPid(pid: Int): String? {
        try {
            val iterator: MutableIterator<VFTargetProcessInfo> = processInfos.iterator()
            while (iterator.hasNext()) {
                val info: VFTargetProcessInfo = iterator.next()
                if (info.getPid() == pid) {
                    return info.getPackageName()
                }
            }
            return null
        } catch (e: Exception) {
            Logger.exception(e)
            return null
        }
    }

    /**
     * Delegates to PackageFilter. resolveComponentIntent uses the result as the process key given
     * to DirPathHelper.buildRealProcess.
     */
    fun resolveProcessName(pkg: String, packageProcess: String): String {
        return PackageFilter.get().resolveProcessName(pkg, packageProcess)
    }

    /**
     * Finishes and removes every task of this app whose base intent unwraps to a different,
     * non-null intent that carries one fixed action. killHostProcesses calls this first, so those
     * tasks are gone before their processes are killed. A null context or ActivityManager makes it
     * a no-op.
     */
    fun finishProxyTasks() {
        val context = RuntimeEnv.appContext()
        if (context != null) {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            if (activityManager != null) {
                for (task in activityManager.appTasks) {
                    val baseIntent: Intent = task.taskInfo.baseIntent
                    val sourceIntent = IntentUnwrapper.unwrap(baseIntent)
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + task
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + sourceIntent + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + task + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseIntent
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    if (sourceIntent != baseIntent && sourceIntent != null && sourceIntent.action != null
                        && sourceIntent.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ) {
                        task.finishAndRemoveTask()
                    }
                }
            }
        }
    }

    /**
     * Reads the nested target intent, then walks the records of packageName. Each record whose
     * package process equals the package-process extra is notified with className as the message.
     * Records running in the default package process are remembered as a fallback, and the last
     * one seen is notified when no targeted send succeeded. For one specific target action,
     * records with one specific process name are skipped.
     */
    fun deliverToProcesses(intent: Intent, packageName: String, className: String) {
        try {
            val targetIntent = intent.getParcelableExtra<Intent>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val size = processInfos.size
            val iterator: MutableIterator<VFTargetProcessInfo> = processInfos.iterator()
            val packageProcess = intent.getStringExtra(Extras.packageProcess())
            var fallback: VFTargetProcessInfo? = null
            var delivered = false
            while (iterator.hasNext()) {
                val info: VFTargetProcessInfo = iterator.next()
                if (targetIntent?.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    && info.getProcessName() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) {
                    continue
                }
                val infoProcess = DirPathHelper.packageProcessOf(info.getRealProcess())
                if (infoProcess != null && info.getPackageName() == packageName
                    && infoProcess == ProcessConfig.defaultPackageProcess()
                ) {
                    fallback = info
                }
                if (packageProcess != null && packageProcess == infoProcess && info.getPackageName() == packageName) {
                    // delivered holds only the latest matching send's result, so a later false
                    // result makes the fallback fire.
                    delivered = notifyProcess(info, className, targetIntent)
                }
                // Stops as soon as processInfos changes size, so the LinkedList iterator is not
                // advanced over a modified list, which would throw
                // ConcurrentModificationException.
                if (size != processInfos.size) {
                    Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + size + ".")
                    break
                }
            }
            if (!delivered && fallback != null) {
                notifyProcess(fallback, className, targetIntent)
            }
            return
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    /**
     * Removes the overlay on the main looper when the package has a non-none state and an overlay
     * exists. overlayView is read again inside the posted block, so the view present when the post
     * runs is the one removed.
     */
    fun hideOverlayFor(packageName: String) {
        if (getPackageState(packageName) != PackageStates.none() && overlayView != null) {
            val context = HostContext.get().context()
            val windowManager =
                context?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager
            Handler(Looper.getMainLooper()).post {
                windowManager.removeViewImmediate(overlayView)
                overlayView = null
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Unpacks the nested target intent and delivers it by one of three routes. An explicit
     * component goes straight to deliverToProcesses. A set package is recorded in
     * BroadcastRegistry and resolved through PackageFilter if the filter knows it, else through
     * HostPackages. Otherwise PackageFilter and HostPackages results are merged. Each resolved
     * activity gets its own deliverToProcesses call with its package and class name. Returns 0
     * once something was resolved, and -1 on null input, a missing extra, empty resolution or an
     * exception.
     */
    fun deliverPendingIntent(intent: Intent?): Int {
        try {
            if (intent == null) {
                return -1
            }
            val targetIntent =
                intent.getParcelableExtra<Intent>(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return -1
            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetIntent + ".")
            val targetPackage = targetIntent.getPackage()
            val component = targetIntent.component
            if (component != null) {
                val packageName: String = component.packageName
                val className: String = component.className
                deliverToProcesses(intent, packageName, className)
                return 0
            }
            if (targetPackage != null) {
                BroadcastRegistry.get().record(targetIntent)
                val resolved: List<ResolveInfo>? = if (!PackageFilter.get().hasPackage(targetPackage)) {
                    HostPackages.get().queryIntentActivities(targetIntent, PackageManager.MATCH_ALL)
                } else {
                    PackageFilter.get().queryActivities(targetIntent)
                }
                if (resolved == null || resolved.isEmpty()) {
                    return -1
                }
                for (resolveInfo in resolved) {
                    val activityInfo = resolveInfo.activityInfo
                    Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityInfo + ".")
                    val packageName: String = activityInfo.packageName
                    val name: String = activityInfo.name
                    deliverToProcesses(intent, packageName, name)
                }
                return 0
            }
            val virtualList = PackageFilter.get().queryActivities(targetIntent)
            // resolved is an ArrayList in both branches, so the is-check on MutableList below only
            // narrows its type for addAll.
            val resolved: List<ResolveInfo> = if (virtualList != null && !virtualList.isEmpty()) {
                ArrayList(virtualList)
            } else {
                ArrayList()
            }
            val hostList = HostPackages.get().queryIntentActivities(targetIntent, PackageManager.MATCH_ALL)
            if (hostList != null && resolved is MutableList<ResolveInfo>) {
                resolved.addAll(hostList)
            }
            if (resolved.isEmpty()) {
                return -1
            }
            // Duplicates from both sources are not removed, so one activity can be delivered
            // twice.
            for (resolveInfo in resolved) {
                val activityInfo = resolveInfo.activityInfo
                Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityInfo + ".")
                val packageName: String = activityInfo.packageName
                val name: String = activityInfo.name
                deliverToProcesses(intent, packageName, name)
            }
            return 0
        } catch (e: Exception) {
            Logger.exception(e)
        }
        return -1
    }

    /**
     * Packages never given a state read as none, which hideOverlayFor and refreshPackageState
     * treat as no overlay.
     */
    fun getPackageState(pkg: String): Int {
        return packageStates[pkg] ?: PackageStates.none()
    }

    /**
     * Finds the first record for the connection's binder and moves it to the head with its bind
     * count lowered by one. It then asks the owning process to unbind. A positive result removes
     * that binder's first record entirely; any other result leaves the decremented record. Returns
     * -1 when the binder has no record, no client is registered, or an exception occurs. Example:
     * a record with count 2 becomes count 1; if the process then answers 1, the record is removed.
     */
    fun unbindService(connection: IServiceConnection): Int {
        try {
            val binder: IBinder = connection.asBinder()
            var processId = -1
            synchronized(connectionRecords) {
                val iterator: MutableListIterator<Triple<IBinder, Int, Int>> = connectionRecords.listIterator()
                while (iterator.hasNext()) {
                    val record: Triple<IBinder, Int, Int> = iterator.next()
                    if (record.first != binder) {
                        continue
                    }
                    processId = record.second
                    iterator.remove()
                    // The replacement goes to the head under the same lock, so the removal loop
                    // below finds this same record first.
                    connectionRecords.addFirst(Triple(binder, processId, record.third - 1))
                    break
                }
            }
            // Ids from allocateProcessId start at 1, so -1 here means no record held this binder.
            if (processId > 0) {
                val client = processClients[processId]
                if (client == null) {
                    Logger.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return -1
                }
                val proxyIntent = Intent()
                proxyIntent.action = Actions.unbindService()
                val connectionBundle = Bundle()
                connectionBundle.putBinder(Extras.connection(), binder)
                proxyIntent.putExtra(Extras.connection(), connectionBundle)
                // call is synchronous. The answer's result extra defaults to -1 when absent.
                val result = client.call(proxyIntent).getIntExtra(Extras.result(), -1)
                Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ".")
                if (result > 0) {
                    synchronized(connectionRecords) {
                        val iterator: MutableListIterator<Triple<IBinder, Int, Int>> =
                            connectionRecords.listIterator()
                        while (iterator.hasNext()) {
                            val record: Triple<IBinder, Int, Int> = iterator.next()
                            if (record.first == binder) {
                                iterator.remove()
                                return result
                            }
                        }
                    }
                }
                return result
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
        return -1
    }

    /**
     * Removes and returns the first queued provider intent whose component package matches the
     * process, and whose stored ProviderInfo has the process's process name. Returning right after
     * remove keeps the loop from advancing its iterator over the changed list. Returns null when
     * nothing matches.
     */
    fun pollProviderIntent(processInfo: VFTargetProcessInfo): Intent? {
        for (intent in providerIntents) {
            val component = intent.component
            if (component != null && component.packageName == processInfo.getPackageName()) {
                val providerInfo = intent.getParcelableExtra<ProviderInfo>(Extras.providerInfo())
                if (providerInfo != null && processInfo.getProcessName() == providerInfo.processName) {
                    providerIntents.remove(intent)
                    return intent
                }
            }
        }
        return null
    }

    /**
     * Activity counterpart of findProcessIdForService. The first record with the resolved
     * activity's process key and a non-null id wins, and -1 means unresolved or no match.
     */
    fun findProcessIdForActivity(intent: Intent): Int {
        val activityInfo = PackageFilter.get().resolveActivity(intent)
        if (activityInfo != null) {
            val processKey = ProcessNames.ofActivity(activityInfo)
            for (info in processInfos) {
                if (processKey == info.getProcessKey() && info.getProcessId() != null) {
                    return info.getProcessId()!!
                }
            }
        }
        return -1
    }

    /**
     * Empties the process bookkeeping under the processInfos lock. pendingProcesses,
     * packageStates, excludedPackages, allowAll and the overlay are not touched, and no process is
     * told to exit.
     */
    fun clearAll() {
        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        synchronized(processInfos) {
            processInfos.clear()
            processClients.clear()
            activityIntents.clear()
            serviceIntents.clear()
            providerIntents.clear()
            ignoredPackages.clear()
            connectionRecords.clear()
            activityIndexes.clear()
            serviceIndexes.clear()
        }
    }

    /**
     * Asks the process running the service to stop it. The process is only looked up by
     * findServiceProcess, which may wait on a pending one, and is never created. Returns the
     * process's integer result extra, or -1 when there is no process, no client, or an exception.
     */
    fun finishIntent(intent: Intent?, serviceInfo: ServiceInfo?, realProcessName: String?): Int {
        try {
            val processInfo = findServiceProcess(serviceInfo, realProcessName) ?: return -1
            val client = processClients[processInfo.getProcessId()] ?: return -1
            val proxyIntent = Intent()
            proxyIntent.action = Actions.stopService()
            proxyIntent.putExtra(Extras.intent(), intent)
            val result = client.call(proxyIntent).getIntExtra(Extras.result(), -1)
            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ".")
            return result
        } catch (e: Exception) {
            Logger.exception(e)
            return -1
        }
    }

    /**
     * Exceptions from killing the pid are swallowed.
     */
    fun killProcess(pid: Int) {
        try {
            android.os.Process.killProcess(pid)
        } catch (ex: Exception) {
        }
    }

    /**
     * Binds a connection to a service inside its process, creating that process when no registered
     * or pending record matches. Creation uses getOrCreateServiceProcess with dispatch false,
     * which still blocks up to the service timeout, because the bind call below carries the intent
     * itself. A positive bind result is counted through linkConnection. Returns -1 on null
     * arguments, a missing id or client, or an exception; otherwise it returns the process's bind
     * result.
     */
    fun bindService(
        intent: Intent?,
        serviceInfo: ServiceInfo?,
        realProcessName: String?,
        connection: IServiceConnection?,
        targetInfo: VFTargetProcessInfo?
    ): Int {
        if (serviceInfo != null && realProcessName != null && connection != null) {
            try {
                var processInfo = findServiceProcess(serviceInfo, realProcessName)
                // A record found without a package name is treated as missing and replaced by a
                // created or newly found one.
                if (processInfo?.getPackageName() == null) {
                    Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    processInfo = getOrCreateServiceProcess(intent, serviceInfo, realProcessName, false)
                }
                if (processInfo == null) {
                    return -1
                }
                val processId: Int = processInfo.getProcessId() ?: -1
                if (processId < 0) {
                    return -1
                }
                val client = processClients[processId]
                if (client == null) {
                    Logger.warn(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intent
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + connection + "."
                    )
                    return -1
                }
                val proxyIntent = Intent()
                proxyIntent.action = Actions.bindService()
                val connectionBundle = Bundle()
                // The binder travels inside a Bundle because Bundle.putBinder can hold an IBinder,
                // while an Intent has no binder extra of its own.
                connectionBundle.putBinder(Extras.connection(), connection.asBinder())
                proxyIntent.putExtra(Extras.connection(), connectionBundle)
                proxyIntent.putExtra(Extras.processInfo(), targetInfo)
                proxyIntent.putExtra(Extras.intent(), intent)
                val result = client.call(proxyIntent).getIntExtra(Extras.bindResult(), -1)
                Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ".")
                if (result > 0) {
                    linkConnection(connection, processId)
                }
                return result
            } catch (e: Exception) {
                Logger.exception(e)
                return -1
            }
        }
        return -1
    }

    /**
     * True only when no record has both the given package and a real process whose package-process
     * part equals packageProcess; a null package gives false. Example: records of pkg in package
     * processes p0 and p1 make hasNoProcess(pkg, p2) true and hasNoProcess(pkg, p1) false.
     */
    fun hasNoProcess(packageName: String?, packageProcess: String): Boolean {
        if (packageName == null) {
            return false
        }
        synchronized(processInfos) {
            for (info in processInfos) {
                val infoProcess = DirPathHelper.packageProcessOf(info.getRealProcess())
                if (infoProcess == packageProcess && info.getPackageName() == packageName) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Finds or starts the process hosting a provider, matching on package, process name and real
     * process. A registered match returns its process id at once, with no acquire call. A pending
     * match is waited on up to pendingTimeout and its id returned. Otherwise a new component-type
     * record is registered, queued with a provider intent for pollProviderIntent, started and
     * waited on up to startTimeout. On that path the process's acquire result is returned instead
     * of an id, or -1 when no client registered in time.
     */
    fun acquireProvider(providerInfo: ProviderInfo, realProcessName: String?): Int {
        try {
            for (info in processInfos) {
                if (info.getPackageName() == providerInfo.packageName
                    && info.getProcessName() == providerInfo.processName
                    && info.getRealProcess() == realProcessName
                ) {
                    return info.getProcessId() ?: -1
                }
            }
            // The pending list is copied under its lock and searched outside it, so blocking on a
            // start signal does not hold the lock that queuing and polling need.
            for (info in synchronized(pendingProcesses) { ArrayList(pendingProcesses) }) {
                if (info.getPackageName() == providerInfo.packageName
                    && info.getProcessName() == providerInfo.processName
                    && info.getRealProcess() == realProcessName
                ) {
                    info.getStartSignal().block(ProcessConfig.pendingTimeout())
                    return info.getProcessId() ?: -1
                }
            }
            val processInfo = VFTargetProcessInfo()
            synchronized(processInfos) {
                processInfo.setProcessId(allocateProcessId())
                Logger.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.getPid()
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.getProcessId()
                )
                registerProcessInfo(processInfo)
            }
            processInfo.setRealProcess(realProcessName)
            processInfo.setPackageName(providerInfo.packageName)
            processInfo.setProcessKey(ProcessNames.ofProvider(providerInfo))
            // Internal means PackageFilter knows the package and it is not host-only.
            // buildProxyIntent passes this flag on when stub intents are made for the record.
            processInfo.setInternal(
                PackageFilter.get().hasPackage(providerInfo.packageName)
                        && !PackageFilter.get().isHostOnly(providerInfo.packageName)
            )
            if (processInfo.getProcessKey() == null) {
                processInfo.setProcessKey(providerInfo.packageName)
            }
            val processName = providerInfo.processName
            if (processName != null) {
                processInfo.setProcessName(processName)
            }
            processInfo.setProcessType(ProcessTypes.component())
            synchronized(pendingProcesses) {
                pendingProcesses.add(processInfo)
                providerIntents.add(
                    Intent().setComponent(ComponentName(providerInfo.packageName, providerInfo.name))
                        .putExtra(Extras.providerInfo(), providerInfo)
                )
            }
            ProcessLauncher.get().start(processInfo)
            // The caller waits here until the process signals or the timeout passes. The client
            // lookup below is what tells a successful start from a timeout.
            processInfo.getStartSignal().block(ProcessConfig.startTimeout())
            val client = processClients[processInfo.getProcessId()]
            if (client == null) {
                Logger.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return -1
            }
            val proxyIntent: Intent = Intent().setAction(Actions.acquireProvider())
                .putExtra(Extras.providerInfo(), providerInfo)
            val result = client.call(proxyIntent).getIntExtra(Extras.result(), -1)
            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ".")
            return result
        } catch (e: Exception) {
            Logger.exception(e)
            return -1
        }
    }

    /**
     * Service counterpart of pollProviderIntent. It matches the component package and the process
     * name stored in the queued ServiceInfo, removes that intent and returns it, or returns null.
     */
    fun pollServiceIntent(processInfo: VFTargetProcessInfo): Intent? {
        for (intent in serviceIntents) {
            val component = intent.component
            if (component != null && component.packageName == processInfo.getPackageName()) {
                val serviceInfo = intent.getParcelableExtra<ServiceInfo>(Extras.serviceInfo())
                if (serviceInfo != null && processInfo.getProcessName() == serviceInfo.processName) {
                    serviceIntents.remove(intent)
                    return intent
                }
            }
        }
        return null
    }

    /**
     * Decides how an activity start made from inside a target process is rewritten. Targets in the
     * host package come back unchanged. A start stays in the caller's process when the target
     * package or component package equals its package and the target activity runs under its
     * process name. Such starts get a launch-mode stub from resolveProxyIntent, with the original
     * copied in and the caller's package-process extra carried over. Every other start goes to
     * resolveComponentIntent with the resolved process name. A null target or process, an unknown
     * explicit activity, or an exception yields null.
     */
    fun proxyStartIntent(
        intent: Intent?,
        targetIntent: Intent?,
        packageProcess: VFTargetProcessInfo?
    ): Intent? {
        if (targetIntent != null && packageProcess != null) {
            try {
                var targetPackage = targetIntent.getPackage()
                val realPackage = packageProcess.getPackageName()
                val processHost = RuntimeEnv.hostPackageName()
                var canStart: Boolean
                // canStart reflects only the package field at this point; the component and
                // resolution checks below can change it either way.
                if (realPackage != null && targetPackage != null && targetPackage == realPackage) {
                    canStart = true
                } else {
                    if (targetPackage != null && targetPackage == processHost) {
                        return targetIntent
                    }
                    canStart = false
                }
                val component = targetIntent.component
                var processName = ""
                if (component != null) {
                    val componentPackage: String = component.packageName
                    if (componentPackage == realPackage) {
                        canStart = true
                    } else if (componentPackage == processHost) {
                        return targetIntent
                    }
                    if (canStart) {
                        val relInfo = getActivityInfo(component) ?: return null
                        processName = relInfo.processName ?: ""
                        // An empty declared process name counts as the caller's own process; only
                        // a different non-empty name sends the start elsewhere.
                        if (!TextUtils.isEmpty(processName) && processName != packageProcess.getProcessName()) {
                            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            canStart = false
                        }
                    }
                } else {
                    // An implicit intent without a package is resolved as if aimed at the caller's
                    // own package.
                    if (TextUtils.isEmpty(targetPackage)) {
                        targetPackage = realPackage
                    }
                    var packageMode = false
                    // For packages PackageFilter holds, the first resolved candidate decides the
                    // target. Its component is written into targetIntent, so the later steps see
                    // an explicit intent.
                    if (PackageFilter.get().hasPackage(targetPackage) && !PackageFilter.get().isHostOnly(targetPackage)) {
                        val candidates = PackageFilter.get().resolveActivities(targetIntent)
                        if (candidates != null && !candidates.isEmpty()) {
                            val relInfo = candidates[0].activityInfo
                            canStart = relInfo.packageName == realPackage
                                    && relInfo.processName == packageProcess.getProcessName()
                            targetIntent.component = ComponentName(relInfo.packageName, relInfo.name)
                            processName = relInfo.processName
                            packageMode = true
                        }
                    }
                    if (!packageMode) {
                        // Otherwise the host's resolution is used after candidates from one
                        // specific package are removed; the list is cast to MutableList so entries
                        // can be removed in place.
                        val candidates2 = HostPackages.get().resolveActivities(targetIntent)
                        if (candidates2 != null && !candidates2.isEmpty()) {
                            val iterator = (candidates2 as MutableList<ResolveInfo>).iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().activityInfo.packageName ==
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ) {
                                    iterator.remove()
                                }
                            }
                            val relInfo = candidates2[0].activityInfo
                            canStart = relInfo.packageName == realPackage
                                    && relInfo.processName == packageProcess.getProcessName()
                            targetIntent.component = ComponentName(relInfo.packageName, relInfo.name)
                            processName = relInfo.processName
                        }
                    }
                }
                if (canStart) {
                    val proxyIntent: Intent? = resolveProxyIntent(targetIntent, packageProcess)
                    // NEW_TASK together with NEW_DOCUMENT is added only when LaunchSettings asks
                    // for new documents, so the stub opens as its own document task.
                    if (LaunchSettings.get().useNewDocument() && proxyIntent != null) {
                        proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    }
                    IntentUnwrapper.copyOriginal(targetIntent, proxyIntent)
                    Logger.debug(
                        StringBuilder()
                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(proxyIntent)
                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .append(intent?.getStringExtra(Extras.packageProcess()))
                            .toString()
                    )
                    // Copies the caller's package-process extra onto the proxy intent under a
                    // separate key, only when the caller supplied one.
                    if (intent?.getStringExtra(Extras.packageProcess()) != null && proxyIntent != null) {
                        proxyIntent.putExtra(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            intent?.getStringExtra(Extras.packageProcess())
                        )
                    }
                    return proxyIntent
                }
                return resolveComponentIntent(intent, targetIntent, processName, packageProcess.getRealProcess())
            } catch (e: Exception) {
                Logger.exception(e)
                return null
            }
        }
        return null
    }

    /**
     * Maps an explicit target intent to a stub intent for a process running its component,
     * creating that process and waiting for it when none fits. The package process comes from the
     * original intent's extra or the default. Ignored packages, system apps, implicit intents,
     * failed creation and exceptions return the target unchanged. For one debug-flagged target
     * package the result is null.
     */
    fun resolveComponentIntent(
        originalIntent: Intent?,
        targetIntent: Intent?,
        processName: String? = "",
        realProcessName: String? = ""
    ): Intent? {
        if (targetIntent == null) {
            return targetIntent
        }
        try {
            val component = targetIntent.component
            val startTimeout = ProcessConfig.startTimeout()
            val pkgProcess: String =
                originalIntent?.getStringExtra(Extras.packageProcess()) ?: ProcessConfig.defaultPackageProcess()
            if (component != null) {
                val realPackage: String = component.packageName
                if (ignoredPackages.contains(realPackage)) {
                    return targetIntent
                }
                Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetIntent + ".")
                // The process name is the argument when non-empty, else the activity's declared
                // process, else the package name.
                val process: String = if (TextUtils.isEmpty(processName)) {
                    val reInfo: ActivityInfo? = getActivityInfo(component)
                    if (reInfo != null) {
                        val reProcess: String = reInfo.processName
                        if (TextUtils.isEmpty(reProcess)) realPackage else reProcess
                    } else {
                        realPackage
                    }
                } else {
                    processName ?: ""
                }
                // Collects the package processes that already run this package and process name,
                // to pick the one that should receive the start.
                val coreApp = ArrayList<String?>()
                for (info in processInfos) {
                    if (realPackage == info.getPackageName() && process == info.getProcessName()) {
                        coreApp.add(DirPathHelper.packageProcessOf(info.getRealProcess()))
                    }
                }
                val bridged = PackageFilter.get().isBridged(realPackage)
                // If nothing runs yet, or the requested package process already runs, that one is
                // used. Otherwise the default package process is preferred when it runs, else the
                // requested one is kept and will need a new process. Example: running only in the
                // default, a request for p1 goes to the default; running only in p2, a request for
                // p1 stays p1.
                val wantedProcess: String = if (coreApp.size > 0 && !coreApp.contains(pkgProcess)) {
                    if (coreApp.contains(ProcessConfig.defaultPackageProcess())) {
                        ProcessConfig.defaultPackageProcess()
                    } else {
                        pkgProcess
                    }
                } else {
                    pkgProcess
                }
                // The first registered record matching package, process name and chosen package
                // process gets the start through its plain or transparent stub.
                for (info in processInfos) {
                    val infoProcess = DirPathHelper.packageProcessOf(info.getRealProcess())
                    if (realPackage == info.getPackageName() && process == info.getProcessName()
                        && infoProcess == wantedProcess
                    ) {
                        val proxyIntent = buildProxyIntent(targetIntent, info)
                        if (targetIntent.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // REORDER_TO_FRONT brings an existing instance of the activity forward
                            // instead of stacking a new one, for one specific action only.
                            proxyIntent?.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
                        IntentUnwrapper.copyOriginal(targetIntent, proxyIntent)
                        return proxyIntent
                    }
                }
                val launchTag = LaunchTags.defaultTag()
                // Internal packages get a new activity process marked internal. Both creation
                // paths use the default launch tag and the same real-process name built from the
                // package, process key and bridged flag.
                val internal = PackageFilter.get().hasPackage(realPackage) && !PackageFilter.get().isHostOnly(realPackage)
                val processKey = resolveProcessName(realPackage, pkgProcess)
                if (internal) {
                    val newProcess = createActivityProcess(
                        realPackage,
                        DirPathHelper.buildRealProcess(realPackage, processKey, bridged),
                        targetIntent,
                        launchTag
                    )
                    if (newProcess != null) {
                        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newProcess + ".")
                        val currentTime = System.currentTimeMillis()
                        // Blocks up to startTimeout. The proxy intent is built whether or not the
                        // process signalled, and the encoded process record goes along as an
                        // extra.
                        newProcess.getStartSignal().block(startTimeout)
                        Logger.debug(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    + (System.currentTimeMillis() - currentTime)
                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        val proxyIntent = buildProxyIntent(targetIntent, newProcess)
                        IntentUnwrapper.copyOriginal(targetIntent, proxyIntent)
                        proxyIntent?.putExtra(Extras.processData(), ProcessInfoCodec.encode(newProcess))
                        return proxyIntent
                    }
                }
                // Reached when the package is not internal or creating its internal process
                // failed. A system app is then started directly instead of inside a new process.
                try {
                    val context = HostContext.get().context()
                    if (context != null && isSystemApp(context, targetIntent)) {
                        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (DebugFlags.blockSystemTarget()
                            && targetIntent.getPackage() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ) {
                            return null
                        }
                        return targetIntent
                    }
                } catch (e: Exception) {
                    Logger.exception(e)
                }
                // Any other package gets a host-side record through createProcessForIntent,
                // followed by the same wait, stub wrapping and encoded record extra as above.
                val process2 = createProcessForIntent(
                    realPackage,
                    DirPathHelper.buildRealProcess(realPackage, processKey, bridged),
                    targetIntent,
                    launchTag
                )
                if (process2 != null) {
                    Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + process2 + ".")
                    val time = System.currentTimeMillis()
                    process2.getStartSignal().block(startTimeout)
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + (System.currentTimeMillis() - time)
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val proxyIntent = buildProxyIntent(targetIntent, process2)
                    IntentUnwrapper.copyOriginal(targetIntent, proxyIntent)
                    proxyIntent?.putExtra(Extras.processData(), ProcessInfoCodec.encode(process2))
                    return proxyIntent
                }
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
        // Reached for implicit intents, after exceptions, and when no process could be created.
        return targetIntent
    }

    /**
     * Removes every trace of one process id. That covers its records, with the package's tasks
     * finished once no record of that package process remains, plus both slot maps, its client,
     * its connection records and its pending entries. All of this runs under the processInfos
     * lock, and connection records also take their own. The process is neither signalled nor
     * killed here; stopProcessesFor and stopAllProcesses do that through the client.
     */
    fun stopProcessById(processId: Int) {
        synchronized(processInfos) {
            try {
                val iterator: MutableIterator<VFTargetProcessInfo> = processInfos.iterator()
                while (iterator.hasNext()) {
                    val process: VFTargetProcessInfo = iterator.next()
                    if (process.getProcessId() != null) {
                        val id = process.getProcessId()
                        if (id == null || id != processId) {
                            continue
                        }
                        Logger.debug(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + process
                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + process.getProcessId()
                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + process.getPid()
                        )
                        // The record is removed before finishTasksForPackage, so that method's
                        // hasNoProcess check no longer counts it.
                        iterator.remove()
                        finishTasksForPackage(
                            process.getPackageName(),
                            DirPathHelper.packageProcessOf(process.getRealProcess())
                        )
                    }
                }
                activityIndexes.remove(processId)
                serviceIndexes.remove(processId)
                val iterator2: MutableIterator<MutableMap.MutableEntry<Int?, ProcessClient>> =
                    processClients.entries.iterator()
                // Removal goes through the entry iterator, so the map is never changed behind an
                // active iteration.
                while (iterator2.hasNext()) {
                    val entry = iterator2.next()
                    if (entry.key == processId) {
                        Logger.debug(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    + entry.value + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        iterator2.remove()
                    }
                }
                synchronized(connectionRecords) {
                    val iterator3: MutableListIterator<Triple<IBinder, Int, Int>> = connectionRecords.listIterator()
                    while (iterator3.hasNext()) {
                        val record: Triple<IBinder, Int, Int> = iterator3.next()
                        if (record.second == processId) {
                            iterator3.remove()
                        }
                    }
                }
                val iterator4: MutableIterator<VFTargetProcessInfo> = pendingProcesses.iterator()
                while (iterator4.hasNext()) {
                    val next: VFTargetProcessInfo = iterator4.next()
                    val id = next.getProcessId()
                    if (id == null || id != processId) {
                        continue
                    }
                    iterator4.remove()
                }
            } catch (e: Exception) {
                Logger.exception(e)
            }
        }
    }

    /**
     * Wraps the original intent in the transparent or standard stub, chosen by the record's
     * transparent flag, and passes the id and internal flag along. Returns null when the record
     * has no id.
     */
    fun buildProxyIntent(originalIntent: Intent, processInfo: VFTargetProcessInfo): Intent? {
        if (processInfo.isTransparent()) {
            val id = processInfo.getProcessId()
            if (id != null) {
                return IntentUnwrapper.transparentStubIntent(originalIntent, id, processInfo.isInternal())
            }
        } else {
            val id2 = processInfo.getProcessId()
            if (id2 != null) {
                return IntentUnwrapper.standardStubIntent(originalIntent, id2, processInfo.isInternal())
            }
        }
        return null
    }

    /**
     * Exclusion wins over allowAll. With no exclusions, the answer is allowAll alone.
     */
    fun isAllowed(packageName: String): Boolean {
        if (excludedPackages.size > 0 && excludedPackages.contains(packageName)) {
            return false
        }
        return allowAll
    }

    /**
     * Looks at records of pkg whose real process ends with processName and whose process name
     * equals the package name. If the first such record has pid 0, it is dropped and
     * stopProcessById clears its remaining state, and the result is false. A record with any other
     * pid gives true, and no match gives false.
     */
    fun removeStaleProcess(pkg: String?, processName: String?): Boolean {
        if (pkg != null && processName != null) {
            try {
                for (next in processInfos) {
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + next.getPackageName()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + next.getPid()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + next.getProcessId()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + DirPathHelper.packageProcessOf(next.getRealProcess())
                    )
                    if (pkg == next.getPackageName()) {
                        val realProcess = next.getRealProcess()
                        if (realProcess != null && realProcess.endsWith(processName)
                            && next.getProcessName() == next.getPackageName()
                        ) {
                            if (next.getPid() == 0) {
                                // Returning right after this removal keeps the for loop from
                                // advancing its iterator over the changed list.
                                processInfos.remove(next)
                                stopProcessById(next.getProcessId()!!)
                                return false
                            }
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.exception(e)
            }
        }
        return false
    }

    /**
     * PackageFilter's info wins, and the host package view is the fallback. Null means neither
     * knows the component.
     */
    fun getActivityInfo(component: ComponentName): ActivityInfo? {
        val activityInfo = PackageFilter.get().getActivityInfo(component, 0)
        return activityInfo ?: HostPackages.get().getActivityInfo(component, 0)
    }

    /**
     * Returns the lowest id in 1..MAX_PROCESS_ID not held by any record, or -1 when all are taken.
     * Example: with ids 1, 2 and 4 in use the result is 3; after stopProcessById(1) the next call
     * gives 1. JVM monitors are reentrant, so callers already holding processInfos can call this.
     */
    fun allocateProcessId(): Int {
        synchronized(processInfos) {
            val occupied = ArrayList<Int>()
            for (next in processInfos) {
                val id = next.getProcessId() ?: continue
                occupied.add(id)
            }
            for (candidate in 1..MAX_PROCESS_ID) {
                if (!occupied.contains(candidate)) {
                    return candidate
                }
            }
            return -1
        }
    }

    /**
     * Returns the process for a service, creating one and waiting up to serviceTimeout when no
     * registered or pending record matches. With dispatch true, the original intent is forwarded
     * to that process after it is found or started. bindService passes false because its bind call
     * carries the intent. Returns null on null arguments, failed creation or an exception.
     */
    fun getOrCreateServiceProcess(
        originalIntent: Intent?,
        serviceInfo: ServiceInfo?,
        realProcessName: String?,
        dispatch: Boolean = true
    ): VFTargetProcessInfo? {
        if (serviceInfo != null && realProcessName != null) {
            try {
                val processInfo = findServiceProcess(serviceInfo, realProcessName)
                if (processInfo?.getPackageName() != null) {
                    if (dispatch) {
                        dispatchServiceIntent(processInfo, originalIntent)
                    }
                    return processInfo
                }
                val newProcess = createServiceProcess(realProcessName, serviceInfo) ?: return null
                newProcess.getStartSignal().block(ProcessConfig.serviceTimeout())
                if (dispatch) {
                    dispatchServiceIntent(newProcess, originalIntent)
                }
                return newProcess
            } catch (e: Exception) {
                Logger.exception(e)
                return null
            }
        }
        return null
    }

    /**
     * Re-applies the overlay with the stored state; a package whose state is none changes nothing.
     */
    fun refreshPackageState(packageName: String) {
        val packageState: Int = getPackageState(packageName)
        if (packageState != PackageStates.none()) {
            scheduleOverlay(packageState, HostContext.get().context())
        }
    }

    /**
     * Matches on package, process name and real process. Registered records are checked first,
     * then a copy of the pending list. A pending match is waited on up to serviceTimeout and
     * returned whether or not it signalled. Returns null on no match, null arguments or an
     * exception.
     */
    fun findServiceProcess(serviceInfo: ServiceInfo?, realProcessName: String?): VFTargetProcessInfo? {
        if (serviceInfo != null && realProcessName != null) {
            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + serviceInfo.processName)
            try {
                for (next in processInfos) {
                    if (next.getPackageName() == serviceInfo.packageName
                        && next.getProcessName() == serviceInfo.processName
                        && next.getRealProcess() == realProcessName
                    ) {
                        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + next.getRealProcess())
                        return next
                    }
                }
                for (next in synchronized(pendingProcesses) { ArrayList(pendingProcesses) }) {
                    if (next.getPackageName() == serviceInfo.packageName
                        && next.getProcessName() == serviceInfo.processName
                        && next.getRealProcess() == realProcessName
                    ) {
                        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + next.getRealProcess())
                        next.getStartSignal().block(ProcessConfig.serviceTimeout())
                        return next
                    }
                }
            } catch (e: Exception) {
                Logger.exception(e)
            }
            return null
        }
        return null
    }

    // Runs on the host executor: brings an existing task of the package to the front,
    // otherwise relaunches the package in its running process.
    fun moveTaskToFront(packageName: String?, realProcess: String?) {
        HostContext.get().executor().execute {
            if (packageName != null && realProcess != null) {
                try {
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packageName
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realProcess
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The launch activity comes from the virtual package when it is internal, and
                    // from the host's package manager otherwise.
                    val activityInfo = if (PackageFilter.get().hasPackage(packageName)
                        && !PackageFilter.get().isHostOnly(packageName)
                    ) {
                        LaunchResolver.launchActivity(packageName)
                    } else {
                        LaunchResolver.hostLaunchActivity(RuntimeEnv.appContext(), packageName)
                    }
                    // The launcher package takes part only when the launcher is enabled. Otherwise
                    // both task passes are skipped and only the relaunch loop below runs.
                    if (packageName != HostContext.get().launcherPackage()
                        || packageName == HostContext.get().launcherPackage() && HostContext.get().launcherEnabled()
                    ) {
                        // Bridged packages try the external bridge first; a true result means it
                        // handled the launch and nothing else runs.
                        if (PackageFilter.get().isBridged(packageName)) {
                            val hostOnly = PackageFilter.get().isHostOnly(packageName)
                            val bridge = ExtPackageBridge.get()
                            val name: String = activityInfo.name
                            if (bridge.launchTask(packageName, realProcess, name, hostOnly)) {
                                return@execute
                            }
                        }
                        val context = RuntimeEnv.appContext()
                        if (context != null) {
                            val activityManager = context.getSystemService(ActivityManager::class.java)
                            if (activityManager != null) {
                                // First pass: a task qualifies when its unwrapped intent carries
                                // realProcess in the string extra, differs from the base intent,
                                // has a fixed action and targets the package's launch activity.
                                // Such a task is moved to front.
                                for (appTask in activityManager.appTasks) {
                                    val taskBaseIntent: Intent = appTask.taskInfo.baseIntent
                                    val sourceIntent = IntentUnwrapper.unwrap(taskBaseIntent)
                                    val sourcePackage: String? =
                                        sourceIntent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    if (sourcePackage == realProcess) {
                                        Logger.debug(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appTask
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceIntent
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourcePackage
                                        )
                                        Logger.debug(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appTask
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceIntent
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        )
                                        Logger.debug(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appTask
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskBaseIntent
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        )
                                        if (sourceIntent != taskBaseIntent && sourceIntent != null
                                            && sourceIntent.action != null
                                            && sourceIntent.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            && sourceIntent.component == ComponentName(packageName, activityInfo.name)
                                            && (if (DebugFlags.preferTaskId()) {
                                                if (Build.VERSION.SDK_INT >= 29) appTask.taskInfo.taskId else appTask.taskInfo.id
                                            } else {
                                                appTask.taskInfo.id
                                            }) != -1
                                        ) {
                                            Logger.debug(
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskBaseIntent + "."
                                            )
                                            appTask.moveToFront()
                                            return@execute
                                        }
                                    }
                                }
                            }
                        }
                        // Second pass with a looser match: any task whose unwrapped intent carries
                        // realProcess and whose component is in the package is moved to front.
                        val context2 = RuntimeEnv.appContext()
                        if (context2 != null) {
                            val activityManager2 = context2.getSystemService(ActivityManager::class.java)
                            if (activityManager2 != null) {
                                for (appTask2 in activityManager2.appTasks) {
                                    val taskBaseIntent2: Intent = appTask2.taskInfo.baseIntent
                                    val sourceIntent2 = IntentUnwrapper.unwrap(taskBaseIntent2)
                                    val realPackage2: String? =
                                        sourceIntent2?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    if (realPackage2 == realProcess) {
                                        Logger.debug(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appTask2
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceIntent2
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realPackage2
                                        )
                                        Logger.debug(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appTask2
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskBaseIntent2
                                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        )
                                        if (sourceIntent2 != taskBaseIntent2 && sourceIntent2 != null
                                            && sourceIntent2.component != null
                                        ) {
                                            val taskComponent = sourceIntent2.component!!
                                            if (taskComponent.packageName == packageName
                                                && (if (DebugFlags.preferTaskId()) {
                                                    if (Build.VERSION.SDK_INT >= 29) appTask2.taskInfo.taskId else appTask2.taskInfo.id
                                                } else {
                                                    appTask2.taskInfo.id
                                                }) != -1
                                            ) {
                                                Logger.debug(
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskBaseIntent2 + "."
                                                )
                                                appTask2.moveToFront()
                                                return@execute
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // When no task was moved, the first record of the package whose real process
                    // ends with realProcess gets a fresh launch intent. That intent is wrapped in
                    // the record's stub and started with NEW_TASK and REORDER_TO_FRONT. Without
                    // such a record nothing happens.
                    for (next in processInfos) {
                        if (packageName == next.getPackageName()) {
                            val pkgProcess: String? = next.getRealProcess()
                            if (pkgProcess != null && pkgProcess.endsWith(realProcess)) {
                                val intent2 = Intent()
                                if (PackageFilter.get().hasPackage(packageName)
                                    && !PackageFilter.get().isHostOnly(packageName)
                                ) {
                                    intent2.component = LaunchResolver.launchComponent(packageName)
                                } else {
                                    val hostContext = HostContext.get().context()
                                    intent2.component = if (hostContext == null) {
                                        null
                                    } else {
                                        LaunchResolver.hostLaunchComponent(hostContext, packageName)
                                    }
                                }
                                intent2.action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                intent2.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), realProcess)
                                val proxyIntent = buildProxyIntent(intent2, next)
                                if (proxyIntent != null) {
                                    Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + proxyIntent)
                                    proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    proxyIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    HostContext.get().context()?.startActivity(proxyIntent)
                                }
                                return@execute
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.exception(e)
                }
            }
        }
    }

    /**
     * Takes the oldest pending record from the head, first in first out, or null when none are
     * queued. The record stays in processInfos.
     */
    fun pollPendingProcess(): VFTargetProcessInfo? {
        synchronized(pendingProcesses) {
            if (pendingProcesses.isEmpty()) {
                return null
            }
            return pendingProcesses.pop()
        }
    }

    /**
     * Removes every pending entry equal to the given one on id, process key, package, launch tag
     * and real process, whether or not it is the same object.
     */
    fun removePendingProcess(processInfo: VFTargetProcessInfo) {
        synchronized(pendingProcesses) {
            val iterator: MutableIterator<VFTargetProcessInfo> = pendingProcesses.iterator()
            while (iterator.hasNext()) {
                val next: VFTargetProcessInfo = iterator.next()
                if (next.getProcessId() == processInfo.getProcessId()
                    && next.getProcessKey() == processInfo.getProcessKey()
                    && next.getPackageName() == processInfo.getPackageName()
                    && next.getLaunchTag() == processInfo.getLaunchTag()
                    && next.getRealProcess() == processInfo.getRealProcess()
                ) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Registers a component-type record for a service, queues a service intent carrying the
     * ServiceInfo for pollServiceIntent, and starts the record. It returns without waiting;
     * callers block on the start signal themselves. Null arguments are logged and give null, as
     * does any exception.
     */
    fun createServiceProcess(realProcessName: String?, serviceInfo: ServiceInfo?): VFTargetProcessInfo? {
        if (realProcessName != null && serviceInfo != null) {
            try {
                val processInfo = VFTargetProcessInfo()
                synchronized(processInfos) {
                    processInfo.setProcessId(allocateProcessId())
                    Logger.debug(
                        StringDecoder.decode(
                            byteArrayOf(
                                63, -14, 45, -12, 56, -44, 41, -21, 35, -14, 41, -43, 41, -12, 58, -17, 47,
                                -29, 28, -29, 34, -30, 37, -24, 43, -88, 98, -88, 98, -88, 60, -17, 40, -69
                            ),
                            byteArrayOf()
                        ) + processInfo.getPid()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.getProcessId()
                    )
                    registerProcessInfo(processInfo)
                }
                processInfo.setRealProcess(realProcessName)
                processInfo.setPackageName(serviceInfo.packageName)
                processInfo.setProcessKey(ProcessNames.ofService(serviceInfo))
                processInfo.setInternal(
                    PackageFilter.get().hasPackage(serviceInfo.packageName)
                            && !PackageFilter.get().isHostOnly(serviceInfo.packageName)
                )
                if (processInfo.getProcessKey() == null) {
                    processInfo.setProcessKey(serviceInfo.packageName)
                }
                val processName = serviceInfo.processName
                if (processName != null) {
                    processInfo.setProcessName(processName)
                }
                processInfo.setProcessType(ProcessTypes.component())
                synchronized(pendingProcesses) {
                    pendingProcesses.add(processInfo)
                    serviceIntents.add(
                        Intent().setComponent(ComponentName(serviceInfo.packageName, serviceInfo.name))
                            .putExtra(Extras.serviceInfo(), serviceInfo)
                    )
                }
                ProcessLauncher.get().start(processInfo)
                return processInfo
            } catch (e: Exception) {
                Logger.exception(e)
                return null
            }
        }
        Logger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return null
    }

    /**
     * Runs stopProcessById for each record of the package. It iterates a copy because
     * stopProcessById removes from processInfos. A null package is only logged.
     */
    fun killProcessesForPackage(pkg: String?) {
        Logger.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pkg
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (pkg == null) {
            return
        }
        synchronized(processInfos) {
            for (next in ArrayList(processInfos)) {
                if (pkg == next.getPackageName()) {
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + next.getProcessId()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    stopProcessById(next.getProcessId()!!)
                }
            }
        }
    }

    /**
     * Same steps as createProcessForIntent, except that the record is always marked internal and
     * activity info is read only from PackageFilter. resolveComponentIntent and
     * startActivityForPackage use it for packages the filter holds.
     */
    fun createActivityProcess(
        packageName: String?,
        processName: String?,
        intent: Intent?,
        launchTag: String? = ""
    ): VFTargetProcessInfo? {
        if (packageName != null && processName != null && intent != null) {
            try {
                val component = intent.component
                val vpi = VFTargetProcessInfo()
                synchronized(processInfos) {
                    vpi.setProcessId(allocateProcessId())
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + vpi.getPid() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + vpi.getProcessId()
                    )
                    registerProcessInfo(vpi)
                }
                vpi.setRealProcess(processName)
                vpi.setPackageName(packageName)
                vpi.setInternal(true)
                val info: ActivityInfo? = if (component != null) {
                    PackageFilter.get().getActivityInfo(component, 0)
                } else {
                    PackageFilter.get().resolveActivity(intent)
                }
                vpi.setProcessKey(ProcessNames.ofActivity(info))
                if (vpi.getProcessKey() == null) {
                    vpi.setProcessKey(packageName)
                }
                vpi.setLaunchTag(launchTag)
                if (info != null) {
                    val infoProcess = info.processName
                    if (infoProcess != null) {
                        vpi.setProcessName(infoProcess)
                    }
                }
                if (vpi.getProcessName() == null) {
                    vpi.setProcessName(packageName)
                }
                if (IntentUnwrapper.isTransparent(info)) {
                    vpi.setTransparent(true)
                    intent.putExtra(Extras.transparent(), true)
                }
                if (vpi.getProcessKey() == null) {
                    vpi.setProcessKey(packageName)
                }
                vpi.setProcessType(ProcessTypes.activity())
                synchronized(pendingProcesses) {
                    pendingProcesses.add(vpi)
                    activityIntents.add(intent)
                }
                ProcessLauncher.get().start(vpi)
                return vpi
            } catch (e: Exception) {
                Logger.exception(e)
                return null
            }
        }
        Logger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return null
    }

    /**
     * Asks each matching process to end without removing its record. A registered client gets
     * exit(). Without a client, a nonzero host pid is killed: through the external bridge for
     * internal records and with Process.killProcess for the rest. Each record has its own
     * exception guard, so one failure does not stop the others.
     */
    fun stopProcessesFor(pkg: String?, packageProcess: String?) {
        if (pkg != null && packageProcess != null) {
            try {
                for (info in ArrayList(processInfos)) {
                    Logger.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessName()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getPackageName()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessKey()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getPid()
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + info.getHostPid()
                    )
                    // && binds tighter than ||, so a record is skipped when its package differs,
                    // or when its package process differs and packageProcess is not the
                    // any-marker.
                    if (pkg != info.getPackageName()
                        || packageProcess != DirPathHelper.packageProcessOf(info.getRealProcess())
                        && packageProcess != ProcessConfig.anyPackageProcess()
                    ) {
                        continue
                    }
                    try {
                        if (info.isInternal()) {
                            if (processClients[info.getProcessId()!!] != null) {
                                Logger.debug(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessName()
                                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessId()
                                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getHostPid()
                                )
                                val client = processClients[info.getProcessId()!!] ?: continue
                                client.exit()
                                continue
                            }
                            if (info.getHostPid() != 0) {
                                Logger.debug(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessName()
                                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessId()
                                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getHostPid()
                                )
                                ExtPackageBridge.get().kill(info.getHostPid())
                            }
                            continue
                        }
                        if (processClients[info.getProcessId()!!] != null) {
                            Logger.debug(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessName()
                                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessId()
                                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getHostPid()
                            )
                            val client = processClients[info.getProcessId()!!] ?: continue
                            client.exit()
                            continue
                        }
                        if (info.getHostPid() != 0) {
                            Logger.debug(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessName()
                                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getProcessId()
                                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getHostPid()
                            )
                            android.os.Process.killProcess(info.getHostPid())
                        }
                    } catch (e: Exception) {
                        Logger.exception(e)
                    }
                }
            } catch (e: Exception) {
                Logger.exception(e)
            }
        }
    }

    /**
     * Like launchActivity, but the launch component comes from the host's package manager and the
     * record is created through createProcessForIntent, so it is not marked internal. A null host
     * context leaves the component null.
     */
    fun launchProxyActivity(packageName: String?, processName: String?) {
        if (packageName != null && processName != null) {
            try {
                val intent = Intent()
                val context = HostContext.get().context()
                intent.component = if (context == null) null else LaunchResolver.hostLaunchComponent(context, packageName)
                intent.action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                createProcessForIntent(packageName, processName, intent)
            } catch (e: Exception) {
                Logger.exception(e)
            }
            return
        }
        Logger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Only asks the client to exit; records, slots and connections stay until stopProcessById
     * runs.
     */
    fun stopProcessById2(processId: Int) {
        try {
            val client = processClients[processId]
            if (client != null) {
                client.exit()
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    /**
     * Asks every registered client to exit, each inside its own try so one failure does not skip
     * the rest. Records and clients are kept.
     */
    fun stopAllProcesses() {
        try {
            val keys: MutableSet<Int?> = processClients.keys
            for (id in keys) {
                try {
                    val client = processClients[id] ?: continue
                    client.exit()
                } catch (e: Exception) {
                    Logger.exception(e)
                }
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    /**
     * Registers a record built from the given values without allocating an id, queuing it or
     * starting it. Nothing checks the supplied id against ids already in use.
     */
    fun addProcessInfo(
        processId: Int,
        processType: Int,
        realProcess: String,
        packageName: String,
        processKey: String
    ) {
        val vpi = VFTargetProcessInfo()
        vpi.setProcessType(processType)
        vpi.setRealProcess(realProcess)
        vpi.setPackageName(packageName)
        vpi.setProcessKey(processKey)
        vpi.setProcessId(processId)
        registerProcessInfo(vpi)
    }

    @Synchronized
    fun registerClient(processId: Int, client: ProcessClient, realPid: Int) {
        if (processClients.containsKey(processId)) {
            Logger.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        processClients[processId] = client
        synchronized(processInfos) {
            val iterator: MutableIterator<VFTargetProcessInfo> = processInfos.iterator()
            while (iterator.hasNext()) {
                val next: VFTargetProcessInfo = iterator.next()
                val id = next.getProcessId()
                if (id != null && id == processId) {
                    next.setPid(realPid)
                    break
                }
            }
        }
    }

    /**
     * Builds layout params with packageState as the requested screen orientation. On the main
     * looper it adds a new overlay view, or re-lays out the existing one. Failures of addView or
     * updateViewLayout are printed and otherwise ignored. overlayView is set before addView, so
     * after a failed add later calls take the update path. A null context does nothing.
     */
    fun scheduleOverlay(packageState: Int, context: Context?) {
        if (context == null) {
            return
        }
        val layoutParams = RotationViewParam(packageState)
        val windowManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager
        Handler(Looper.getMainLooper()).post {
            val view: View? = overlayView
            if (view == null) {
                val newView = View(context)
                overlayView = newView
                try {
                    windowManager.addView(newView, layoutParams)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            } else {
                try {
                    windowManager.updateViewLayout(view, layoutParams)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }
    }

    /**
     * Counts binds per connection binder and process. An existing record gets its count raised by
     * one and moves to the head. A new binder gets a death recipient and then a record with count
     * 1. Example: binding the same connection twice to process 3 leaves one record with count 2.
     * If linkToDeath throws, as for an already dead binder, the catch logs it and no record is
     * added.
     */
    fun linkConnection(serviceConnection: IServiceConnection, processId: Int) {
        try {
            val connBinder: IBinder = serviceConnection.asBinder()
            var isNew = true
            synchronized(connectionRecords) {
                val iterator: MutableIterator<Triple<IBinder, Int, Int>> = connectionRecords.iterator()
                while (iterator.hasNext()) {
                    val record: Triple<IBinder, Int, Int> = iterator.next()
                    if (record.first != connBinder || record.second != processId) {
                        continue
                    }
                    isNew = false
                    iterator.remove()
                    connectionRecords.addFirst(Triple(connBinder, processId, record.third + 1))
                    break
                }
            }
            if (isNew) {
                // Drops the connection's records once its binder dies.
                connBinder.linkToDeath(object : IBinder.DeathRecipient {
                    override fun binderDied() {
                        // On death, the recipient unlinks itself and drops every record of this
                        // binder, under the same lock unbindService uses.
                        connBinder.unlinkToDeath(this, 0)
                        synchronized(connectionRecords) {
                            val iterator = connectionRecords.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().first == connBinder) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }, 0)
                // The record is added only after linkToDeath succeeds, so no record exists for a
                // binder without a death recipient.
                connectionRecords.addFirst(Triple(connBinder, processId, 1))
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    /**
     * Takes the target package from the intent's package field, else from its component. A record
     * whose package and process name both equal that package gets the intent as a stub with
     * NEW_TASK and MULTIPLE_TASK, which always opens a new task. Otherwise a new process is
     * created: internal for packages PackageFilter holds, host-side for the rest.
     */
    fun startActivityForPackage(intent: Intent?, realProcess: String?, launchTag: String? = "") {
        if (intent != null && realProcess != null) {
            try {
                var realPackage: String? = intent.getPackage()
                if (realPackage == null) {
                    val component = intent.component
                    realPackage = component?.packageName
                }
                for (next in processInfos) {
                    if (next.getPackageName() == realPackage && next.getProcessName() == realPackage) {
                        val proxyIntent: Intent? = buildProxyIntent(intent, next)
                        if (proxyIntent != null) {
                            proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            proxyIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                            Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            HostContext.get().context()?.startActivity(proxyIntent)
                        }
                        return
                    }
                }
                if (PackageFilter.get().hasPackage(realPackage) && !PackageFilter.get().isHostOnly(realPackage)) {
                    Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intent + ".")
                    createActivityProcess(realPackage, realProcess, intent)
                    return
                }
                createProcessForIntent(realPackage, realProcess, intent, launchTag)
            } catch (e: Exception) {
                Logger.exception(e)
            }
            return
        }
        Logger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Null is ignored, and a record already present is added again without a check.
     */
    fun registerProcessInfo(processInfo: VFTargetProcessInfo?) {
        synchronized(processInfos) {
            if (processInfo != null) {
                processInfos.add(processInfo)
            }
        }
    }

    // Full-size overlay that forces the requested screen orientation.
    class RotationViewParam(orientation: Int) : WindowManager.LayoutParams(
        0,
        0,
        if (Build.VERSION.SDK_INT >= 26) 2038 else 2006,
        8,
        PixelFormat.TRANSLUCENT
    ) {
        /**
         * Applies the orientation passed in, which updatePackageState and refreshPackageState take
         * from the stored package state.
         */
        init {
            screenOrientation = orientation
            gravity = 48
        }
    }

    companion object {
        /**
         * Upper bound of allocateProcessId's search, so at most 49 records can hold a positive id
         * at once.
         */
        const val MAX_PROCESS_ID = 49
        /**
         * Number of components per process and launch mode that get a numbered slot before
         * resolveProxyIntent falls back to the standard stub.
         */
        const val MAX_INSTANCES_PER_COMPONENT = 3

        /**
         * Created when the companion is initialized; getInstance always returns this same object.
         */
        private val instance = VFActivityManagerStore()

        @JvmStatic
        fun getInstance(): VFActivityManagerStore {
            return instance
        }
    }
}
