package app.fcm.testpage;

import com.dalbera.lib.fcm.bean.MsgTestItemBean;

import app.data.jump.JumpTarget;
import app.paging.PagedPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgTestPresenter extends PagedPresenter<MsgTestContract, MsgTestItemBean> {
  @Override
  public void loadPage(int pageKey) {
    List<MsgTestItemBean> result = new ArrayList<>();

    MsgTestItemBean sys_tool = new MsgTestItemBean();
    sys_tool.name = "Toca消息";
    sys_tool.msgMap = new HashMap<>();
    sys_tool.msgMap.put("objType", JumpTarget.toka_tool.name());//Toca
    sys_tool.msgMap.put("msgType", "system");
    sys_tool.msgMap.put("headIcon", "https://resource.example/defaultUserIcon.png");
    sys_tool.msgMap.put("nickName", "Test User");
    sys_tool.msgMap.put("userId", "118263");
    sys_tool.msgMap.put("receiverUserId", "110807");
    sys_tool.msgMap.put("objId", "390");
    sys_tool.msgMap.put("title", "托卡审核");
    sys_tool.msgMap.put("content", "审核通过");
    result.add(sys_tool);

    MsgTestItemBean off_link = new MsgTestItemBean();
    off_link.name = "外链";
    off_link.msgMap = new HashMap<>();
    off_link.msgMap.put("objType", JumpTarget.outer_link.name());//外链
    off_link.msgMap.put("msgType", "official");
    off_link.msgMap.put("nickName", "Test User");
    off_link.msgMap.put("objValue", "https://www.baidu.com/");
    off_link.msgMap.put("title", "外链");
    off_link.msgMap.put("content", "外链内容");
    result.add(off_link);

    MsgTestItemBean online_link = new MsgTestItemBean();
    online_link.name = "内链";
    online_link.msgMap = new HashMap<>();
    online_link.msgMap.put("objType", JumpTarget.inner_link.name());
    online_link.msgMap.put("msgType", "official");
    online_link.msgMap.put("nickName", "Test User");
    online_link.msgMap.put("objValue", "https://www.baidu.com/");
    online_link.msgMap.put("title", "内链");
    online_link.msgMap.put("content", "内链内容");
    result.add(online_link);

    refreshList(result);
  }
}
