package app.core;

import com.dalbera.lib.app.LibApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends statistic events to the analytics agent: an event id with one key and its value.
 */
public class UmengAnalytics {

    /**
     * Sends eventId with {key: value}; nothing is sent before the application exists.
     */
    public static void onEvent(String eventId, String key, String value) {
        if (LibApplication.instance == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEventObject(LibApplication.instance, eventId, map);
    }

    /**
     * The same event as onEvent.
     */
    public static void onEventWithKey(String eventId, String key, String value) {
        onEvent(eventId, key, value);
    }
}
