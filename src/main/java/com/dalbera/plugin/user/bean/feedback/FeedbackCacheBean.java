/*
 * Cache entry, built on BaseCacheBean, that stores the list of feedback types under the JSON key
 * feedback_type_list.
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

import java.util.List;

public class FeedbackCacheBean extends BaseCacheBean {

    @JSONField(name = "feedback_type_list")
    public List<FeedbackTypeBean> mItemTypeBeanList;

}
