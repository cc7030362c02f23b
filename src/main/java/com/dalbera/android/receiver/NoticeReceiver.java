package com.dalbera.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.activity.WelcomeActivity;

import java.util.Map;

import app.json.JsonParser;
import app.model.notify.NotifyMessage;
import app.navigate.ManagerModuleUtils;

/**
 * Handles taps on the app's notifications (see NoticePendingIntents): downloads open the download
 * manager, app updates the update list, and a push message opens its target through
 * WelcomeActivity. The payload comes as the "playmods_data" extra.
 */
public class NoticeReceiver extends BroadcastReceiver {

    public static final String ACTION_DOWN = "ACTION_DOWN";
    public static final String ACTION_MANAGER_UPDATE = "ACTION_MANAGER_UPDATE";
    public static final String ACTION_APP_UPDATE = "ACTION_APP_UPDATE";
    public static final String ACTION_PUSH_MSG = "ACTION_PUSH_MSG";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_DOWN.equals(action)) {
            ManagerModuleUtils.startDownloadManager(context);
        } else if (ACTION_MANAGER_UPDATE.equals(action) || ACTION_APP_UPDATE.equals(action)) {
            ManagerModuleUtils.startGameUpdateActivity(context);
        } else if (ACTION_PUSH_MSG.equals(action)) {
            NotifyMessage message = JsonParser.getInstance().fromJson(intent.getStringExtra("playmods_data"), NotifyMessage.class);
            if (message != null) {
                WelcomeActivity.start(context, toExtras(message));
            }
        }
    }

    /**
     * The message's fields (its content holds the push data as JSON) as the extras a push
     * notification carries.
     */
    public static Bundle toExtras(NotifyMessage message) {
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(message.content)) {
            try {
                JSONObject data = JSON.parseObject(message.content);
                if (data != null) {
                    for (Map.Entry<String, Object> entry : data.entrySet()) {
                        if (entry.getValue() != null) {
                            extras.putString(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (!extras.containsKey("msgType")) {
            extras.putString("msgType", message.msgType);
        }
        if (!extras.containsKey("msgId")) {
            extras.putString("msgId", message.msgIdStr);
        }
        return extras;
    }
}
