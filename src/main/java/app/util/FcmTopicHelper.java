package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.crypto.Logger;

/**
 * Keeps the install subscribed to the push topic of the signed-in user ("user_" plus the user
 * id), so messages addressed to that user arrive; an empty id only leaves the old topic.
 */
public class FcmTopicHelper {

    public static final String TOPIC_PREFIX = "user_";

    private static String currentTopic;

    public static synchronized void setFcmTopic(Context context, String userId) {
        String topic = TextUtils.isEmpty(userId) ? null : TOPIC_PREFIX + userId;
        if (TextUtils.equals(topic, currentTopic)) {
            return;
        }
        if (currentTopic != null) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(currentTopic);
        }
        if (topic != null) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
        Logger.log("FcmTopicHelper", "topic", currentTopic, topic);
        currentTopic = topic;
    }
}
