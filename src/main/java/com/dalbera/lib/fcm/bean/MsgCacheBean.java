package com.dalbera.lib.fcm.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread message counts of the signed-in user (message/count) and the ids of the official messages
 * not read yet.
 */
public class MsgCacheBean {

    @JSONField(name = "systemMsgCount")
    public int systemMsgCount;

    @JSONField(name = "commentReplyCount")
    public int commentReplyCount;

    @JSONField(name = "praiseRecCount")
    public int praiseRecCount;

    @JSONField(name = "officialMessageIdList")
    public List<String> officialMessageIdList;

    /**
     * Never null: a missing list becomes an empty one kept in the bean.
     */
    @JSONField(serialize = false)
    public List<String> getOfficialMessageIdList() {
        if (officialMessageIdList == null) {
            officialMessageIdList = new ArrayList<>();
        }
        return officialMessageIdList;
    }
}
