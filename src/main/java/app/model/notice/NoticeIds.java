/*
 * Integer ids for the parts of a notice, filled by fastjson from the JSON key named in each
 * annotation; "opendId" and "openId" are read into separate fields, and a missing key leaves 0.
 */
package app.model.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeIds {
    @JSONField(name = "opendId")
    public int opendId;

    @JSONField(name = "openId")
    public int openId;

    @JSONField(name = "noticeId")
    public int noticeId;

    @JSONField(name = "contentBgId")
    public int contentBgId;

    @JSONField(name = "titleId")
    public int titleId;

    @JSONField(name = "contentId")
    public int contentId;

    @JSONField(name = "confirmId")
    public int confirmId;

    @JSONField(name = "cancelId")
    public int cancelId;
}
