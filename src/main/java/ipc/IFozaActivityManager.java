/*
 * Declares the calls a client or stub process makes on the engine's activity manager: resolving
 * and starting intents and packages, starting, binding and stopping guest services, registering
 * receivers and sending broadcasts, attaching stub processes, finding provider processes, killing
 * processes and scheduling jobs. Most calls come in a plain form and an AsUser form that also
 * takes a user name. The Stub is the local half: the implementing class extends it, and a client
 * obtains that object through asInterface, which returns it only when the binder already is this
 * interface.
 */
package ipc;

import android.app.IServiceConnection;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import lu.torrarix.foza.Data.FozaTargetProcessInfo;

/**
 * The engine's activity manager as its clients and stub processes call it (ScaleActivityManager
 * implements it). Only the local side is written: a client in the same process gets the Stub itself;
 * the cross-process proxy is what the device's binder gives.
 */
public interface IFozaActivityManager extends IInterface {

    Intent getOriginIntent(Intent intent) throws RemoteException;

    Intent prepareIntent(Intent intent) throws RemoteException;

    void startIntent(Intent intent) throws RemoteException;

    int resolveAndDispatch(Intent intent) throws RemoteException;

    /**
     * The AsUser and plain calls of a pair differ only by the userName argument; launch,
     * launchAsync, start and isAppRunning each have such a pair.
     */
    void launchPackageAsUser(String pkgName, String userName) throws RemoteException;

    void launchPackage(String pkgName) throws RemoteException;

    void launchPackageAsyncAsUser(String pkgName, String userName) throws RemoteException;

    void startPackageAsUser(String pkgName, String userName) throws RemoteException;

    void startPackage(String pkgName) throws RemoteException;

    void startIntentAsUser(Intent intent, String userName) throws RemoteException;

    void launchPackageAsync(String pkgName) throws RemoteException;

    boolean isAppRunning(String pkgName) throws RemoteException;

    boolean isAppRunningAsUser(String pkgName, String userName) throws RemoteException;

    void stopAll() throws RemoteException;

    void registerReceiver(IntentFilter intentFilter, IIntentReceiver ir) throws RemoteException;

    void sendBroadcast(Intent intent) throws RemoteException;

    void unregisterReceiver(IIntentReceiver ir) throws RemoteException;

    /**
     * The stub process passes its own dispatcher binder, through which later requests reach it,
     * and its process entry.
     */
    boolean attachProcess(IProcessDispatcher callback, FozaTargetProcessInfo info) throws RemoteException;

    void applyOrientation(String pkgName) throws RemoteException;

    void setPackageOrientation(String pkgName, int orientation) throws RemoteException;

    void killAllProcesses(boolean killExt) throws RemoteException;

    void clearState() throws RemoteException;

    void killStaleProcessesAsUser(String pkg, String userName) throws RemoteException;

    void killStaleProcesses(String pkg) throws RemoteException;

    void killPackageProcesses(String pkg) throws RemoteException;

    Intent redirectIntent(Intent intent, FozaTargetProcessInfo info) throws RemoteException;

    int bindServiceAsUser(Intent intent, ServiceInfo info, IServiceConnection conn, String userName, FozaTargetProcessInfo fozaTargetProcessInfo) throws RemoteException;

    int bindService(Intent intent, ServiceInfo info, IServiceConnection conn, FozaTargetProcessInfo fozaTargetProcessInfo) throws RemoteException;

    int unbindService(IServiceConnection conn) throws RemoteException;

    int stopService(Intent intent, ServiceInfo info) throws RemoteException;

    int stopServiceAsUser(Intent intent, ServiceInfo info, String userName) throws RemoteException;

    ComponentName startServiceAsUser(Intent intent, ServiceInfo info, String userName) throws RemoteException;

    ComponentName startService(Intent intent, ServiceInfo info) throws RemoteException;

    int obtainProviderProcessAsUser(ProviderInfo info, String userName) throws RemoteException;

    int obtainProviderProcess(ProviderInfo info) throws RemoteException;

    String getPackageNameByPid(int pidToQuery) throws RemoteException;

    void addWhiteListPackage(String pkgName) throws RemoteException;

    int scheduleJob(JobInfo job) throws RemoteException;

    /**
     * Extending Binder lets the same object be passed wherever an IBinder is expected; the
     * subclass supplies every method of the interface.
     */
    abstract class Stub extends Binder implements IFozaActivityManager {
        /**
         * A binder from another process is not an instance of this interface, so this returns null
         * for it, and also for a null binder; callers must handle null.
         */
        public static IFozaActivityManager asInterface(IBinder binder) {
            return binder instanceof IFozaActivityManager ? (IFozaActivityManager) binder : null;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so the object goes out as is.
            return this;
        }
    }
}
