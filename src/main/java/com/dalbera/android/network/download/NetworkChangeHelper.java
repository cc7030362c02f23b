/*
 * Restarts downloads that wait for Wi-Fi when connectivity changes. registerNetworkListener
 * registers a NetworkCallback on API 24 and above, or a CONNECTIVITY_ACTION broadcast receiver
 * below that; both fetch DownloadManager's waiting-for-Wi-Fi list once Wi-Fi is up and start each
 * bean. A bean whose start throws goes into the static pendingBeans list, which
 * resumePendingDownloads drains later.
 */
package com.dalbera.android.network.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalbera.android.application.DalberaApplication;

import app.base.DownloadApplication;
import app.crypto.Logger;
import app.download.helper.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeHelper {
    /**
     * Created lazily on first add and set back to null after a full resume, so null means nothing
     * is pending.
     */
    public static ArrayList<DownloadFileBean> pendingBeans = null;

    /**
     * Delegates to addPendingBean with no extra logic.
     */
    public static void queuePendingBean(DownloadFileBean fileBean) {
        addPendingBean(fileBean);
    }

    /**
     * Duplicates are not filtered, so a bean queued twice is started twice on resume.
     */
    public static void addPendingBean(DownloadFileBean fileBean) {
        if (pendingBeans == null)
            pendingBeans = new ArrayList<>();
        pendingBeans.add(fileBean);
    }

    //注册广播，监听网络状态的变化
    public static void registerNetworkListener() {
        // Any failure during registration is swallowed, so no listener is left and waiting
        // downloads are not restarted by this class.
        try {
            // Picks the callback API on API 24 and above; it is built from a default
            // NetworkRequest.Builder with no capabilities added.
            if (Build.VERSION.SDK_INT >= 24) {
                ConnectivityManager manager = (ConnectivityManager) DalberaApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    NetworkRequest request = builder.build();
                    NetworkCapabilityCallback callback = new NetworkCapabilityCallback();
                    manager.registerNetworkCallback(request, callback);
                }
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                NetworkChangeReceiver broadcast = new NetworkChangeReceiver();
                DalberaApplication.instance.registerReceiver(broadcast, filter);
            }


        } catch (Throwable throwable) {
            //注册失败时忽略
        }
    }

    public static class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored.
            if (intent == null)
                return;
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Only a connected Wi-Fi network triggers restarts; this path starts beans without
                // changing needAD, unlike the callback path.
                if (wifiInfo != null && wifiInfo.isConnected()) {
                    List<DownloadFileBean> fileBeans = DownloadManager.getInstance().getWaitingForWifiList();
                    if (fileBeans != null && fileBeans.size() > 0) {
                        for (DownloadFileBean fileBean : fileBeans) {
                            try {
                                DownloadApplication.addDownloadNow(DalberaApplication.instance, fileBean, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                queuePendingBean(fileBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered only on API 24 and above by registerNetworkListener, even though the annotation
     * allows API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class NetworkCapabilityCallback extends ConnectivityManager.NetworkCallback {

        /**
         * Availability and loss take no action here; restarts are driven by onCapabilitiesChanged
         * alone.
         */
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            //检查网络是否有效，它的验证是在后台进行的.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Logger.log("dddd", "正在WIFI，网络环境中");
                    List<DownloadFileBean> fileBeans = DownloadManager.getInstance().getWaitingForWifiList();
                    Logger.log("dddd", "fileBeans size : " + (fileBeans == null ? 0 : fileBeans.size()));
                    if (fileBeans != null && fileBeans.size() > 0) {
                        for (DownloadFileBean fileBean : fileBeans) {
                            try {
                                // Clears needAD before each restart so downloads resumed on Wi-Fi
                                // run without ads.
                                fileBean.needAD = false;
                                DownloadApplication.addDownloadNow(DalberaApplication.instance, fileBean, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                queuePendingBean(fileBean);
                                Logger.log("启动异常");
                            }
                        }
                    }
                }
                // The remaining transports are only logged and restart nothing.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Logger.log("dddd", "正在蜂窝，网络环境中");
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    Logger.log("dddd", "正在蓝牙，网络环境中");
                }

                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    Logger.log("dddd", "正在VPN，网络环境中");
                }

                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Logger.log("dddd", "正在使用以太网，，网络环境中");
                }
            }
        }
    }

    /**
     * 恢复网络中断后的下载任务
     */
    public static void resumePendingDownloads() throws NoSuchMethodException {
        // Every queued bean is started without ads. Each bean is removed from the list once
        // started, so if addDownloadNow throws, the next call starts only the beans not yet
        // started.
        if (pendingBeans != null) {
            // Iterates over a copy so removing each started bean from pendingBeans does not cause
            // a ConcurrentModificationException.
            for (DownloadFileBean fileBean : new ArrayList<>(pendingBeans)) {
                fileBean.needAD = false;
                DownloadApplication.addDownloadNow(DalberaApplication.instance, fileBean, "");
                pendingBeans.remove(fileBean);
            }
            // Reached only when every bean started; nulling the list lets the next addPendingBean
            // create a new one.
            pendingBeans.clear();
            pendingBeans = null;
        }
    }
}
