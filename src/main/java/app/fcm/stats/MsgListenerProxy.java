package app.fcm.stats;

import com.dalbera.lib.fcm.bean.MsgItemBean;

import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.manager.BaseManager;
import app.msg.listener.MessageCallback;

public class MsgListenerProxy extends BaseManager<MessageCallback> implements MessageCallback {


  public static volatile MsgListenerProxy systemInstance = null;

  public static volatile MsgListenerProxy officialInstance = null;

  public static volatile MsgListenerProxy praiseInstance = null;

  public static volatile MsgListenerProxy replyInstance = null;

  public static MsgListenerProxy getReplyInstance() {
    if (null == replyInstance) {
      synchronized (MsgListenerProxy.class) {
        if (null == replyInstance) {
          replyInstance = new MsgListenerProxy();
        }
      }
    }
    return replyInstance;
  }

  public static MsgListenerProxy getPraiseInstance() {
    if (null == praiseInstance) {
      synchronized (MsgListenerProxy.class) {
        if (null == praiseInstance) {
          praiseInstance = new MsgListenerProxy();
        }
      }
    }
    return praiseInstance;
  }

  public static MsgListenerProxy getOfficialInstance() {
    if (null == officialInstance) {
      synchronized (MsgListenerProxy.class) {
        if (null == officialInstance) {
          officialInstance = new MsgListenerProxy();
        }
      }
    }
    return officialInstance;
  }

  public static MsgListenerProxy getSystemInstance() {
    if (null == systemInstance) {
      synchronized (MsgListenerProxy.class) {
        if (null == systemInstance) {
          systemInstance = new MsgListenerProxy();
        }
      }
    }
    return systemInstance;
  }

  @Override
  public void onError(final String message) {
    CollectionUtils
        .forEachRemovingNulls(listeners, new ItemAction<MessageCallback>() {
          @Override
          public void accept(MessageCallback item) {
            item.onError(message);
          }
        });
  }

  @Override
  public void onMessageLoaded(final MsgItemBean item) {

    CollectionUtils
        .forEachRemovingNulls(listeners, new ItemAction<MessageCallback>() {
          @Override
          public void accept(MessageCallback listener) {
            listener.onMessageLoaded(item);
          }
        });
  }

  @Override
  public void onLoadFinished() {
    CollectionUtils.forEachRemovingNulls(listeners, new ItemAction<MessageCallback>() {
      @Override
      public void accept(MessageCallback item) {
        item.onLoadFinished();
      }
    });
  }
}
