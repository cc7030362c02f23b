package app.msg.listener;

import com.dalbera.lib.fcm.bean.MsgItemBean;

/**
 * 消息加载回调接口
 */
public interface MessageCallback {

    /**
     * 消息加载成功
     * @param bean 消息数据
     */
    void onMessageLoaded(MsgItemBean bean);

    /**
     * 加载完成
     */
    void onLoadFinished();

    /**
     * The message was read (marks one message read)
     * @param errorMsg the id of the message
     */
    void onError(String errorMsg);
}
