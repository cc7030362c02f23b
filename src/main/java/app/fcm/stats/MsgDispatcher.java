package app.fcm.stats;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;

import app.core.SettingConfigHelper;
import app.data.jump.JumpTarget;
import app.model.notify.NotifyMessage;
import app.json.JsonParser;

import java.util.Map;

import org.json.JSONObject;

public class MsgDispatcher {

  public static void dispatchMessage(String pushId, Map<String, String> map) {
    final MsgItemBean item = new MsgItemBean();
    item.type = map.get("objType");
    item.msgId = map.get("msgId");
    item.icon = map.get("icon");
    item.objValue = map.get("objValue");

    item.objId = map.get("objId");
    item.name = map.get("title");
    item.pushTitle = map.get("pushTitle");
    item.content = map.get("content");
    item.msgType = map.get("msgType");
    item.receiverUserId = map.get("receiverUserId");

    if (JumpTarget.subscription_refund.name().equals(item.type)) {
      try {
        JSONObject json = new JSONObject(item.objValue);
        long vipExpireDate = json.optLong("subscriptionExpire");
        boolean vipUser = json.optBoolean("vipFlag");

        LibApplication.instance.recordEvent(item.receiverUserId, vipExpireDate, vipUser);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    final String language = map.get("language");
    item.time = System.currentTimeMillis();
    item.msgContent = JsonParser.getInstance().toJson(map, String.class);
    LibApplication.instance.post(new Runnable() {
      @Override
      public void run() {
        if ("official".equals(item.msgType)) {
          if (TextUtils.isEmpty(language)
              || SettingConfigHelper.getInstance().getLang().equals(language)) {
            MsgCountManager.getInstance().addOfficialMessage(item);
          } else {
            return;
          }
        } else if ("system".equals(item.msgType)) {
          if (!MsgCountManager.getInstance().addSystemMessage(item)) {
            return;
          }
        } else if ("comment_reply".equals(item.msgType)) {
          if (!LibApplication.instance.isUserLoggedIn()) {
            return;
          }
          if (LibApplication.instance.getLoginUserId().equals(item.receiverUserId)) {
            MsgCountManager.getInstance().addCommentReply(item);
          } else {
            return;
          }
        } else if ("comment_praise".equals(item.msgType)) {
          if (!LibApplication.instance.isUserLoggedIn()) {
            return;
          }
          if (LibApplication.instance.getLoginUserId().equals(item.receiverUserId)) {
            MsgCountManager.getInstance().addPraise(item);
          } else {
            return;
          }
        }
        NotifyMessage message = new NotifyMessage();
        message.notifyTitle = item.pushTitle;
        message.notifyContent = item.content;
        message.content = item.msgContent;
        message.msgType = item.msgType;
        message.msgIdStr = item.msgId;
        message.msgId = message.msgIdStr.hashCode();
        message.icon = item.icon;
        LibApplication.instance.notifyPushMessage(message);
      }
    });

  }


}
