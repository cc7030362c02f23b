/*
 * Fastjson bean for a country list response: a defaultCountry string and two country lists.
 */
package app.data.config.platform;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CountryListBean {

    @JSONField(name = "defaultCountry")
    public String defaultCountry;

    /**
     * The Java field name differs from the JSON key pmCountryList, so keep the JSONField name when
     * renaming the field.
     */
    @JSONField(name = "pmCountryList")
    public List<CountryBean> pmCountries;

    //Google区域列表
    @JSONField(name = "googleCountryList")
    public List<CountryBean> googleCountries;

}
