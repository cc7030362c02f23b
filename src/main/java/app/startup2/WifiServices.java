/*
 * Holds the system Wi-Fi and Wi-Fi Direct managers, which init fetches from the application. init
 * must run before either is used, because both fields start as null.
 */
package app.startup2;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;

// WiFi 服务
public class WifiServices {

	private WifiManager wifiManager;
	private WifiP2pManager wifiP2pManager;

	public void init(Application app) {
		wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifiP2pManager = (WifiP2pManager) app.getSystemService(Context.WIFI_P2P_SERVICE);
	}

	public void release() {
	}
}
