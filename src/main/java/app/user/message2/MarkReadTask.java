/*
 * Cleans and marks the fetched message list off the main thread, then posts ApplyReadResultTask,
 * which sees the edited result.data.
 */
package app.user.message2;

import android.text.TextUtils;

import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.bean.ResultBean;
import app.msg.db.OfficialMsgDao;

import java.util.List;

public class MarkReadTask implements Runnable {
    public final LoadMsgCallback callback;
    public final ResultBean<List<MsgCenterItemBean>> result;

    public MarkReadTask(LoadMsgCallback callback, ResultBean<List<MsgCenterItemBean>> result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // 倒序遍历：去掉无效消息，并标记已读状态
        for (int i = result.data.size() - 1; i >= 0; i--) {
            MsgCenterItemBean item = result.data.get(i);
            if (null != item && !TextUtils.isEmpty(item.msgId)) {
                item.isRead = OfficialMsgDao.exists(item.msgId);
            }else{
                result.data.remove(i);
            }
        }
        callback.task.presenter.runOnMainThread(new ApplyReadResultTask(this));
    }
}
