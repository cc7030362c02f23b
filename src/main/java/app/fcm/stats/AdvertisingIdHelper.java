package app.fcm.stats;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dalbera.lib.app.LibApplication;

public class AdvertisingIdHelper {

  public static final String ADVERTISING_ID_KEY = "advertising_id";
  public static final String MANUFACTURER_AMAZON = "Amazon";

  public static volatile AdvertisingIdHelper instance = null;

  public String advertisingId;

  public static AdvertisingIdHelper getInstance() {
    synchronized (AdvertisingIdHelper.class) {
      if (instance == null) {
        instance = new AdvertisingIdHelper();
      }
    }
    return instance;
  }

  public String getAdvertisingId() {
    if (!TextUtils.isEmpty(advertisingId)) {
      return advertisingId;
    }
    try {
      if (MANUFACTURER_AMAZON.equals(Build.MANUFACTURER)) {
        advertisingId = Settings.Secure.getString(LibApplication.instance.getContentResolver(), ADVERTISING_ID_KEY);
        return TextUtils.isEmpty(advertisingId) ? "" : advertisingId;
      }
    } catch (Exception e) {
      return "";
    }
    try {
      advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(LibApplication.instance).getId();
    } catch (Exception e) {
      // Fall back to the id stored in the secure settings
      try {
        advertisingId = Settings.Secure.getString(LibApplication.instance.getContentResolver(), ADVERTISING_ID_KEY);
      } catch (Exception e1) {
      }
    }

    return TextUtils.isEmpty(advertisingId) ? "" : advertisingId;
  }

}
