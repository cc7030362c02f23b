/*
 * Fastjson bean for one country entry, mapped from the JSON keys code and name.
 */
package app.data.config.platform;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryBean {

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "name")
    public String name;

}
