package app.fcm.stats;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgCacheBean;
import com.dalbera.lib.fcm.bean.MsgItemBean;

import app.bean.ResultBean;
import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.callback.StateListener;
import app.manager.BaseManager;
import app.msg.db.OfficialMsgDao;
import app.msg.listener.ListCallback;
import app.msg.request.MessageCountRequest;
import app.msg.request.MessageReadRequest;
import app.msg.request.MessageReadTypeRequest;
import app.net.callback.RequestCallback;
import lib.net.request.Request;

import java.util.List;

public class MsgCountManager extends BaseManager<ListCallback> implements ListCallback,
    StateListener {

  public static final String TAG = "d";

  public static volatile MsgCountManager instance = null;

  public MsgCacheBean cacheBean = new MsgCacheBean();

  public boolean loading;

  public MsgCountManager() {
    LibApplication.instance.addAccountListener(this);
  }

  public static MsgCountManager getInstance() {
    if (null == instance) {
      synchronized (MsgCountManager.class) {
        if (null == instance) {
          instance = new MsgCountManager();
        }
      }
    }
    return instance;
  }

  public void addCommentReply(MsgItemBean item) {
    cacheBean.commentReplyCount++;
    MsgListenerProxy.getReplyInstance().onMessageLoaded(item);
    onRefresh();
  }

  public void removeCommentReply(String msgId) {
    cacheBean.commentReplyCount--;
    LibApplication.instance.cancelNotification(msgId);
    MessageReadRequest.markRead("comment_reply", msgId);
    onRefresh();
  }

  public void addPraise(MsgItemBean item) {
    cacheBean.praiseRecCount++;
    MsgListenerProxy.getPraiseInstance().onMessageLoaded(item);
    onLoadMore();
  }

  public boolean addSystemMessage(MsgItemBean item) {
    if (!TextUtils.isEmpty(item.receiverUserId)
        && !item.receiverUserId.equals(LibApplication.instance.getLoginUserId())) {
      return false;
    }
    cacheBean.systemMsgCount++;
    MsgListenerProxy.getSystemInstance().onMessageLoaded(item);
    onStart();
    return true;
  }

  public void addOfficialMessage(MsgItemBean item) {
    if (cacheBean.getOfficialMessageIdList().contains(item.msgId)) {
      return;
    }
    cacheBean.getOfficialMessageIdList().add(item.msgId);
    MsgListenerProxy.getOfficialInstance().onMessageLoaded(item);
    onEmpty();
  }

  public void clearAll() {
    cacheBean.systemMsgCount = 0;
    List<String> list = cacheBean.getOfficialMessageIdList();
    for (String msgId : list) {
      OfficialMsgDao.insert(msgId);
    }
    list.clear();
    if (LibApplication.instance.isUserLoggedIn()) {
      cacheBean.commentReplyCount = 0;
      cacheBean.praiseRecCount = 0;
      MessageReadTypeRequest.markAllRead();
      MsgListenerProxy.getReplyInstance().onLoadFinished();
      MsgListenerProxy.getPraiseInstance().onLoadFinished();
    } else {
      MessageReadTypeRequest.markTypeRead("system");
      MsgListenerProxy.getSystemInstance().onLoadFinished();
    }
    onComplete();
  }

  public void clearPraise() {
    cacheBean.praiseRecCount = 0;
    MessageReadTypeRequest.markTypeRead("comment_praise");
    MsgListenerProxy.getPraiseInstance().onLoadFinished();
    onLoadMore();
  }

  public void clearCommentReply() {
    cacheBean.commentReplyCount = 0;
    MessageReadTypeRequest.markTypeRead("comment_reply");
    MsgListenerProxy.getReplyInstance().onLoadFinished();
    onRefresh();
  }

  public void removePraise(String msgId) {
    cacheBean.praiseRecCount--;
    LibApplication.instance.cancelNotification(msgId);
    MessageReadRequest.markRead("comment_praise", msgId);
    onLoadMore();
  }

  public void removeSystemMessage(String msgId) {
    cacheBean.systemMsgCount--;
    LibApplication.instance.cancelNotification(msgId);
    MessageReadRequest.markRead("system", msgId);
    onStart();
  }

  public void removeOfficialMessage(String msgId) {
    cacheBean.getOfficialMessageIdList().remove(msgId);
    LibApplication.instance.cancelNotification(msgId);
    OfficialMsgDao.insert(msgId);
    onEmpty();
  }

  public void clearSystem() {
    cacheBean.systemMsgCount = 0;
    MessageReadTypeRequest.markTypeRead("system");
    MsgListenerProxy.getSystemInstance().onLoadFinished();
    onStart();
  }

  public int getPraiseRecCount() {
    return cacheBean.praiseRecCount;
  }

  public int getSystemMsgCount() {
    return cacheBean.systemMsgCount;
  }

  public int getCommentReplyCount() {
    return cacheBean.commentReplyCount;
  }

  public int getTotalCount() {
    return cacheBean.getOfficialMessageIdList().size() + cacheBean.systemMsgCount + cacheBean.commentReplyCount + cacheBean.praiseRecCount;
  }

  @Override
  public void onStateChanged(int state) {
    if (1 != state) {
      if (3 == state) {
        cacheBean.commentReplyCount = 0;
        cacheBean.praiseRecCount = 0;
        onComplete();
      }
    }
    refreshMessages(true);
  }


  @Override
  public void onStart() {
    CollectionUtils
        .forEachRemovingNulls(listeners, new ItemAction<ListCallback>() {
          @Override
          public void accept(ListCallback item) {
            item.onStart();
          }
        });
  }

  @Override
  public void onComplete() {
    CollectionUtils
        .forEachRemovingNulls(listeners, new ItemAction<ListCallback>() {
          @Override
          public void accept(ListCallback item) {
            item.onComplete();
          }
        });
  }

  @Override
  public void onRefresh() {
    CollectionUtils.forEachRemovingNulls(this.listeners, new ItemAction<ListCallback>() {
      @Override
      public void accept(ListCallback item) {
        item.onRefresh();
      }
    });
  }

  @Override
  public void onLoadMore() {
    CollectionUtils.forEachRemovingNulls(this.listeners, new ItemAction<ListCallback>() {
      @Override
      public void accept(ListCallback item) {
        item.onLoadMore();
      }
    });
  }

  @Override
  public void onEmpty() {
    CollectionUtils
        .forEachRemovingNulls(listeners, new ItemAction<ListCallback>() {
          @Override
          public void accept(ListCallback item) {
            item.onEmpty();
          }
        });
  }

  public void refreshMessages(boolean ignore) {
    if (ignore || !loading) {
      loading = true;
      RequestCallback<MsgCacheBean> callback = new RequestCallback<MsgCacheBean>() {

        @Override
        public void onFailure(ResultBean<MsgCacheBean> result) {
          super.onFailure(result);
          loading = false;
        }

        @Override
        public void onSuccess(ResultBean<MsgCacheBean> result) {
          loading = false;
          cacheBean = result.data;
          // Drop official messages that are already recorded locally
          List<String> list = cacheBean.getOfficialMessageIdList();
          for (int i = list.size() - 1; i >= 0; i--) {
            if (OfficialMsgDao.exists(list.get(i))) {
              list.remove(i);
            }
          }
          MsgCountManager.this.onComplete();
        }
      };
      Request<MsgCacheBean> messageRequest = new MessageCountRequest();
      messageRequest.setCallback(callback);
      messageRequest.start();
    }
  }
}
