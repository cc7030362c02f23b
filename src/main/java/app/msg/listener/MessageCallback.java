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
     * 加载出错
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);
}
