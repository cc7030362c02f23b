package com.dalbera.lib.js;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One call from a web page through the "playmods" bridge: the module to run (its
 * PlaymodsJsEnum name), its data as JSON text, whether the answer is returned at once (sync) and
 * whether one is wanted at all.
 */
public class JsActionBean {

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "data")
    public String data;

    @JSONField(name = "sync")
    public boolean sync;

    @JSONField(name = "needReturn")
    public boolean needReturn;
}
