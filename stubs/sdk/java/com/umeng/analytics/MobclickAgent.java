// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): analytics cannot be
// sent from here, so each call only records the event in memory for the process.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page and event calls of the analytics agent, kept in memory instead of being reported.
 */
public class MobclickAgent {

    /**
     * One recorded call: the kind (event, pageStart, pageEnd, resume, pause), its id and values.
     */
    public static class Record {
        public final String kind;
        public final String id;
        public final Map<String, Object> values;

        Record(String kind, String id, Map<String, Object> values) {
            this.kind = kind;
            this.id = id;
            this.values = values;
        }
    }

    /**
     * At most this many records are kept; the oldest go first.
     */
    private static final int MAX_RECORDS = 500;

    private static final List<Record> records = Collections.synchronizedList(new ArrayList<>());

    private static void add(Record record) {
        synchronized (records) {
            if (records.size() >= MAX_RECORDS) {
                records.remove(0);
            }
            records.add(record);
        }
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        add(new Record("event", eventId, map == null ? null : new HashMap<>(map)));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        add(new Record("event", eventId, map == null ? null : new HashMap<>(map)));
    }

    public static void onEvent(Context context, String eventId) {
        add(new Record("event", eventId, null));
    }

    public static void onPageStart(String pageName) {
        add(new Record("pageStart", pageName, null));
    }

    public static void onPageEnd(String pageName) {
        add(new Record("pageEnd", pageName, null));
    }

    public static void onResume(Context context) {
        add(new Record("resume", context == null ? null : context.getClass().getName(), null));
    }

    public static void onPause(Context context) {
        add(new Record("pause", context == null ? null : context.getClass().getName(), null));
    }

    /**
     * The calls recorded so far, oldest first.
     */
    public static List<Record> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
