/*
 * Base for likeable items, holding an id and a like count plus a listener and a TextView that are
 * left out when serializing to JSON.
 */
package com.dalbera.lib.bean.comment;

import android.widget.TextView;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;
import app.callback.ResultListener;

/**
 * 点赞实体基类
 */
public class PraiseBean extends AdItem
{

    /**
     * ID
     */
    @JSONField(name = "id")
    public int id = 0;

    /**
     * 点赞数量
     */
    @JSONField(name = "praiseCount")
    public int praiseCount = 0;

    @JSONField(serialize = false)
    public ResultListener mListener;

    @JSONField(serialize = false)
    public TextView textView;

}
