/*
 * JSON-bound detail record for one module archive, filled by fastjson from the keys named on each
 * field.
 */
package com.dalbera.lib.game_module.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;
import app.gamemodule.bean.GameModulePicBean;

import java.util.List;

public class GameModuleDetailBean extends AdItem {

    @JSONField(name = "id")
    public String id;

    /**
     * The JSON key archiveName fills title, so renaming either side breaks parsing.
     */
    @JSONField(name = "archiveName")
    public String title;

    @JSONField(name = "fileSize")
    public long fileSize;

    @JSONField(name = "versionCode")
    public int versionCode;

    @JSONField(name = "createTime")
    public long createTime;

    @JSONField(name = "description")
    public String description;

    /**
     * Read from picList; the list-item subclass takes its first entry as the thumbnail URL.
     */
    @JSONField(name = "picList")
    public List<GameModulePicBean> pics;

}
