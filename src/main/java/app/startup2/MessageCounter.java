/*
 * Gives one shared instance, created lazily with double-checked locking on the class. The volatile
 * field makes that instance visible to every thread.
 */
package app.startup2;

import android.content.SharedPreferences;

// 消息数量统计
public class MessageCounter {

	private static final String MSG_COUNT_KEY = "msg_count";

	private static volatile MessageCounter instance;
	private SharedPreferences prefs = null;

	public static MessageCounter getInstance() {
		if (instance == null) {
			synchronized (MessageCounter.class) {
				if (instance == null) {
					instance = new MessageCounter();
				}
			}
		}
		return instance;
	}

}
