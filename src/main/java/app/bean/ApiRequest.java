/*
 * Request body for API calls, which fastjson writes to JSON under the names given in the JSONField
 * annotations. Callers fill only the fields a given endpoint needs and leave the rest unset. Most
 * values are held as strings, including numeric ones such as page, star or versionCode. Only
 * buildingSlot, humanSlot and status are ints. toString lists every field through
 * ReflectUtil.dumpFields for debugging.
 */
package app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.crypto.ReflectUtil;

import java.io.Serializable;

public class ApiRequest implements Serializable {

    public ApiRequest() {
    }

    @JSONField(name = "msgId")
    public String msgId;

    /**
     * Final and set where it is declared, so every request carries the same apiKey value and no
     * caller can change it per request.
     */
    @JSONField(name = "apiKey")
    public final String apiKey = "YOUR_API_KEY";

    @JSONField(name = "fileSize")
    public String fileSize;

    @JSONField(name = "feedbackType")
    public String feedbackType;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "versionName")
    public String versionName;

    @JSONField(name = "versionCode")
    public String versionCode;

    @JSONField(name = "fileName")
    public String fileName;

    @JSONField(name = "fileNames")
    public String fileNames;

    @JSONField(name = "images")
    public String images;

    @JSONField(name = "imgs")
    public String imgs;

    @JSONField(name = "packageNames")
    public String packageNames;

    @JSONField(name = "commentId")
    public String commentId;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "star")
    public String star;

    @JSONField(name = "orderType")
    public String orderType;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "signature")
    public String signature;

    @JSONField(name = "area")
    public String area;

    @JSONField(name = "headIcon")
    public String headIcon;

    @JSONField(name = "sex")
    public String sex;

    @JSONField(name = "nickName")
    public String nickName;

    @JSONField(name = "code")
    public String code;

    /**
     * Paging values are strings, so a caller turns a number such as page 2 into "2" before setting
     * it. With fastjson's default settings, a null string field is left out of the JSON.
     */
    @JSONField(name = "page")
    public String page;

    @JSONField(name = "pageSize")
    public String pageSize;

    @JSONField(name = "email")
    public String email;

    @JSONField(name = "language")
    public String language;

    @JSONField(name = "cpuBit")
    public String cpuBit;

    @JSONField(name = "tabType")
    public String tabType;

    @JSONField(name = "filterValue")
    public String filterValue;

    @JSONField(name = "filterCode")
    public String filterCode;

    @JSONField(name = "tagId")
    public String tagId;

    @JSONField(name = "inviteCode")
    public String inviteCode;

    @JSONField(name = "nativeEndTime")
    public String nativeEndTime;

    @JSONField(name = "toUserId")
    public String toUserId;

    @JSONField(name = "nativeStartTime")
    public String nativeStartTime;

    @JSONField(name = "location")
    public String location;

    /**
     * Primitive int fields are never null, so buildingSlot, humanSlot and status always appear in
     * the serialized JSON, as 0 when not set.
     */
    @JSONField(name = "buildingSlot")
    public int buildingSlot;

    @JSONField(name = "orderNo")
    public String orderNo;

    @JSONField(name = "humanSlot")
    public int humanSlot;

    @JSONField(name = "impeachType")
    public String impeachType;

    @JSONField(name = "archiveType")
    public String archiveType;

    @JSONField(name = "articleId")
    public String articleId;

    @JSONField(name = "shareName")
    public String shareName;

    @JSONField(name = "purchaseToken")
    public String purchaseToken;

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "productId")
    public String productId;

    @JSONField(name = "archiveCover")
    public String archiveCover;

    @JSONField(name = "otherMod")
    public String otherMod;

    @JSONField(name = "archiveId")
    public String archiveId;

    @JSONField(name = "modTagIdList")
    public String modTagIdList;

    /**
     * Like the slot fields, status defaults to 0, so the receiver cannot tell an unset status from
     * an explicit 0.
     */
    @JSONField(name = "status")
    public int status;

    @JSONField(name = "rankType")
    public String rankType;

    @JSONField(name = "shareId")
    public String shareId;

    @JSONField(name = "country")
    public String country;

    @JSONField(name = "keyword")
    public String keyword;

    @JSONField(name = "platform")
    public String platform;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "birthday")
    public String birthday;

    @JSONField(name = "secret")
    public String secret;

    @JSONField(name = "realPackageName")
    public String realPackageName;

    @JSONField(name = "packageName")
    public String packageName;

    @JSONField(name = "passwordConfirm")
    public String passwordConfirm;

    @JSONField(name = "publisherId")
    public String publisherId;

    @JSONField(name = "password")
    public String password;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "verifyCode")
    public String verifyCode;

    @JSONField(name = "messageType")
    public String messageType;

    @JSONField(name = "versionId")
    public String versionId;

    @JSONField(name = "categoryId")
    public String categoryId;


    /**
     * Prints one name:value line per declared field, walking up through the superclasses; unset
     * strings print as null and ints as 0.
     */
    @Override
    public String toString() {
        return ReflectUtil.dumpFields(this);
    }

}
