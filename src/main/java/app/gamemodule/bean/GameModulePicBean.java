/*
 * Holds one picture of a module's detail; fastjson fills imageUrl from the JSON key of the same
 * name.
 */
package app.gamemodule.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GameModulePicBean {

    @JSONField(name = "imageUrl")
    public String imageUrl;

}
