/*
 * Declares one callback that hands a received message bean to its implementer.
 */
package app.msg.listener;

import com.dalbera.lib.fcm.bean.MsgItemBean;

public interface MessageReceiver {

    void onMessageReceived(MsgItemBean bean);

}
