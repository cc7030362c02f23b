/*
 * Fastjson bean that carries a single content string, mapped from the JSON key content.
 */
package app.data.config.feedback;

import com.alibaba.fastjson.annotation.JSONField;

public class FeedbackContent {
    @JSONField(name = "content")
    public String content;
}
