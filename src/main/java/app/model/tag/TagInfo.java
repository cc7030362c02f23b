/*
 * Pairs an integer tag with a name; fastjson maps them to the keys "tag" and "name".
 */
package app.model.tag;

import com.alibaba.fastjson.annotation.JSONField;

public class TagInfo {

    @JSONField(name = "tag")
    public int tag;

    @JSONField(name = "name")
    public String name;

    public TagInfo(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }
}
