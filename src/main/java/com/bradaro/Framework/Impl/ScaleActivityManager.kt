package com.bradaro.Framework.Impl

import android.app.IServiceConnection
import android.app.Notification
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.os.RemoteException
import com.bradaro.Data.VFTargetProcessInfo
import com.bradaro.Framework.service.VFActivityManagerStore
import codec.StringDecoder
import ipc.ClientCallback
import ipc.ScaleInterface
import util.DebugFlags
import util.Logger
import app.AppContextProvider
import helper.DirPathHelper
import helper.IntentUnwrapper
import launcher.ProviderLauncher
import launcher.ReceiverLauncher
import launcher.ServiceLauncher
import filter.PackageFilter
import broadcast.BroadcastRegistry
import host.HostContext
import model.config.keys.ExtraKeys
import model.config.keys.ProcessNames
import model.config.keys.StopReasons

class ScaleActivityManager : Service() {

    val notificationId = 10086

    override fun onBind(intent: Intent?): IBinder? {
        return try {
            binder
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    override fun onCreate() {
        super.onCreate()
        VFActivityManagerStore.get().killStaleProcesses(true)
        removeForeignTasks()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (DebugFlags.isDebug && !DebugFlags.isTestMode) {
                val notification: Notification? =
                    intent?.getParcelableExtra(ExtraKeys.notificationKey())
                if (notification != null) {
                    startForeground(this@ScaleActivityManager.notificationId, notification)
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return Service.START_STICKY
    }

    // Finishes app tasks whose unwrapped intent carries the marker extra but targets another package.
    fun removeForeignTasks() {
        val context = AppContextProvider.context() ?: return
        val am = context.getSystemService(android.app.ActivityManager::class.java) ?: return
        am.appTasks.forEach { task ->
            val baseIntent = task.taskInfo.baseIntent
            val unwrapped: Intent? = IntentUnwrapper.unwrap(baseIntent)
            if (unwrapped
                    ?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == null
            ) return@forEach
            if (unwrapped?.component?.packageName != HostContext.getInstance().packageName()) {
                Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseIntent + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                task.finishAndRemoveTask()
            }
        }
    }

    companion object {
        private val binder = ServiceBinder()

        fun getBinder(): ServiceBinder = binder

        class ServiceBinder : ScaleInterface.Stub() {

            override fun getPackageByPid(pid: Int): String? =
                VFActivityManagerStore.get().getPackageByPid(pid)

            override fun isAllowedPackage(pkg: String): Boolean =
                VFActivityManagerStore.get().isAllowedPackage(pkg)

            override fun enble(status: Boolean) {
                VFActivityManagerStore.get().setEnabled(status)
            }

            override fun isEnabled(): Boolean = VFActivityManagerStore.get().isEnabled()

            override fun sendIntent(intent: Intent?, pkg: String?) {
                val targetPkg =
                    intent?.`package` ?: intent?.component?.packageName
                if (targetPkg != null) {
                    VFActivityManagerStore.get().sendIntent(intent, resolveProcessName(targetPkg, pkg))
                }
            }

            override fun unbindService(conn: IServiceConnection?): Int =
                conn?.let { VFActivityManagerStore.get().unbindService(it) } ?: -1

            override fun stopService(
                service: Intent?,
                serviceInfo: ServiceInfo?
            ): Int = stopService(service, serviceInfo, ProcessNames.defaultProcessName())

            override fun stopService(
                service: Intent?,
                serviceInfo: ServiceInfo?,
                processName: String?
            ): Int {
                val pkg = serviceInfo?.packageName
                return if (service != null && serviceInfo != null && processName != null) {
                    VFActivityManagerStore.get()
                        .stopService(service, serviceInfo, resolveProcessName(pkg, processName))
                } else {
                    -1
                }
            }

            override fun startServiceComponent(
                intent: Intent?,
                serviceInfo: ServiceInfo?
            ): ComponentName? =
                startServiceComponent(intent, serviceInfo, ProcessNames.defaultProcessName())

            override fun startServiceComponent(
                intent: Intent?,
                serviceInfo: ServiceInfo?,
                processName: String?
            ): ComponentName? = try {
                if (serviceInfo != null && processName != null && VFActivityManagerStore.get()
                        .getOrCreateServiceProcess(intent, serviceInfo, resolveProcessName(serviceInfo.packageName, processName)) != null
                ) {
                    ComponentName(serviceInfo.packageName, serviceInfo.name)
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.error(e)
                null
            }

            override fun resolveComponentIntent(target: Intent?, source: Intent?): Intent? =
                VFActivityManagerStore.get().resolveComponentIntent(target, source)

            override fun unwrapIntent(intent: Intent?): Intent? =
                IntentUnwrapper.unwrap(intent)

            override fun stopProcessesFor(packageName: String?, processName: String?) {
                VFActivityManagerStore.get().stopProcessesFor(packageName, processName)
            }

            override fun stopMatchingProcesses(packageName: String?) {
                PackageFilter.getInstance().getPackagesFor(packageName!!)?.forEach { other ->
                    if (removeStaleProcess(packageName, other)) {
                        stopProcessesFor(packageName, other)
                    }
                }
            }

            override fun setKillStale(kill: Boolean) {
                VFActivityManagerStore.get().killStaleProcesses(kill)
            }

            override fun stopAllProcesses() {
                VFActivityManagerStore.get().stopAllProcesses()
            }

            override fun removeStaleProcess(packageName: String?, processName: String?): Boolean =
                VFActivityManagerStore.get().removeStaleProcess(packageName, processName)

            override fun clearAll() {
                VFActivityManagerStore.get().clearAll()
            }

            override fun removeReceiver(filter: Intent?) {
                BroadcastRegistry.getInstance().removeReceiver(filter)
            }

            override fun addReceiver(intent: IntentFilter?, receiver: IBinder?, user: String?) {
                BroadcastRegistry.getInstance().addReceiver(intent, receiver, user)
            }

            override fun removeBinder(binder: IBinder?) {
                BroadcastRegistry.getInstance().removeBinder(binder)
            }

            @Synchronized
            @Throws(RemoteException::class)
            override fun registerClient(client: ClientCallback?, processInfo: VFTargetProcessInfo): Boolean {
                client?.let {
                    VFActivityManagerStore.get().removePendingProcess(processInfo)
                    Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.processLabel())

                    val clientBinder = client.asBinder()
                    client.attachProcess(processInfo)
                    processInfo.pid()?.toInt()?.let { VFActivityManagerStore.get().registerClient(it, client, processInfo.targetKey()) }
                    Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.processLabel())
                    clientBinder.linkToDeath(object : IBinder.DeathRecipient {
                        override fun binderDied() {
                            this@ServiceBinder.unlinkToDeath(this, 0)
                            Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo
                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + processInfo.targetKey())
                            if (processInfo.processName() != null) {
                                updatePackageState(processInfo.processName()!!, StopReasons.defaultState())
                            }
                            processInfo.pid()?.toInt()?.let { VFActivityManagerStore.get().removeProcessById(it) }
                        }
                    }, 0)

                    VFActivityManagerStore.get().pollPendingActivityIntent(processInfo)?.let { pendingActivity ->
                        Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingActivity + ".")
                        val singleTask = try {
                            Intent(pendingActivity).getBooleanExtra(ExtraKeys.booleanKey(), false)
                        } catch (e: Throwable) {
                            false
                        }
                        ServiceLauncher.getInstance().launch(pendingActivity, client, processInfo, singleTask)
                        return true
                    } ?: Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    VFActivityManagerStore.get().pollPendingServiceIntent(processInfo)?.let { pendingService ->
                        Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ProviderLauncher.getInstance().launch(pendingService, client, processInfo)
                        return true
                    } ?: Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    VFActivityManagerStore.get().pollPendingProviderIntent(processInfo)?.let { pendingProvider ->
                        Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ReceiverLauncher.getInstance().launch(pendingProvider, client, processInfo)
                        return true
                    } ?: Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return false
            }

            override fun setExcludedPackages(exclude: Boolean, packages: MutableList<String>?) {
                VFActivityManagerStore.get().setExcludedPackages(exclude, packages)
            }

            override fun scheduleJob(jobInfo: JobInfo): Int =
                (HostContext.getInstance().appContext()?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as JobScheduler)
                    .schedule(jobInfo)

            override fun bindService(
                intent: Intent?,
                serviceInfo: ServiceInfo?,
                conn: IServiceConnection?,
                target: VFTargetProcessInfo?
            ): Int = bindService(intent, serviceInfo, conn, ProcessNames.defaultProcessName(), target)

            override fun bindService(
                intent: Intent?,
                serviceInfo: ServiceInfo?,
                connection: IServiceConnection?,
                processName: String?,
                info: VFTargetProcessInfo?
            ): Int = try {
                val pkg = serviceInfo?.packageName
                if (serviceInfo != null && processName != null) {
                    VFActivityManagerStore.get()
                        .bindService(intent, serviceInfo, resolveProcessName(pkg, processName), connection, info)
                } else {
                    -1
                }
            } catch (e: Exception) {
                Logger.error(e)
                -1
            }

            override fun stopProcessesOf(packageName: String?) {
                stopProcessesOf(packageName, ProcessNames.defaultProcessName())
            }

            override fun proxyStartIntent(baseIntent: Intent?, proxyIntent: Intent?, processInfo: VFTargetProcessInfo?): Intent? =
                VFActivityManagerStore.get().proxyStartIntent(baseIntent, proxyIntent, processInfo)

            override fun addIgnoredPackage(packageName: String?) {
                VFActivityManagerStore.get().addIgnoredPackage(packageName)
            }

            override fun startMatchingActivities(intent: Intent?): Int =
                VFActivityManagerStore.get().startMatchingActivities(intent)

            override fun launchProxyActivity(packageName: String?) {
                launchProxyActivity(packageName, ProcessNames.defaultProcessName())
            }

            override fun launchProxyActivity(packageName: String?, processName: String?) {
                VFActivityManagerStore.get().launchProxyActivity(packageName, resolveProcessName(packageName, processName))
            }

            override fun sendIntent(intent: Intent?) {
                sendIntent(intent, intent?.getStringExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?: ProcessNames.defaultProcessName())
            }

            override fun stopProcessesOf(packageName: String?, processName: String?) {
                VFActivityManagerStore.get().stopProcessesOf(packageName, resolveProcessName(packageName, processName))
            }

            override fun removeStaleProcess(packageName: String?): Boolean =
                removeStaleProcess(packageName, ProcessNames.defaultProcessName())

            override fun moveTaskAsync(packageName: String?) {
                moveTaskAsync(packageName, ProcessNames.defaultProcessName())
            }

            override fun moveTaskAsync(packageName: String?, processName: String?) {
                VFActivityManagerStore.get().moveTaskAsync(packageName, processName)
            }

            override fun acquireProvider(provider: ProviderInfo?): Int =
                acquireProvider(provider, ProcessNames.defaultProcessName())

            override fun acquireProvider(
                provider: ProviderInfo?,
                processName: String?
            ): Int = try {
                val pkg = provider?.packageName
                if (provider != null && processName != null) {
                    VFActivityManagerStore.get()
                        .acquireProvider(provider, resolveProcessName(pkg, processName))
                } else {
                    -1
                }
            } catch (e: Exception) {
                Logger.error(e)
                -1
            }

            override fun refreshPackageState(processName: String) {
                try {
                    VFActivityManagerStore.get().refreshPackageState(processName)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }

            override fun updatePackageState(processName: String, state: Int) {
                try {
                    VFActivityManagerStore.get().updatePackageState(processName, state)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }

            override fun hideOverlayFor(packageName: String) {
                VFActivityManagerStore.get().hideOverlayFor(packageName)
            }

            fun resolveProcessName(packageName: String?, processName: String?): String {
                val isFiltered = PackageFilter.getInstance().isFiltered(packageName!!)
                return DirPathHelper.buildProcessName(
                    packageName,
                    processName,
                    isFiltered && !HostContext.getInstance().packageInfo()!!.hasSharedUserId()
                )!!
            }

        }
    }

}
