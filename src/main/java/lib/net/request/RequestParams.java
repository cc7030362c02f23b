package lib.net.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request. Each Request holds its own instance; a field left null is not
 * sent.
 */
public class RequestParams {

    // Account: sign-in, sign-up, codes (code 1 sign-up, 2 reset), provider sign-in
    public String account;
    public String password;
    public String verifyCode;
    public Integer code;
    public String accessToken;
    public String email;
    public String userId;
    public String secret;
    // Profile edits (user/update)
    public String nickName;
    public String headIcon;
    // Purchases: the store product and its purchase token
    public String productId;
    public String purchaseToken;
    public String areaId;
    public String articleId;
    public String categoryId;
    public String channel;
    public String commentId;
    public String content;
    public String description;
    public String detailId;
    public String extra;
    public String filterKey;
    public String gameId;
    public String key;
    public String keyword;
    public Integer logLevel;
    public String msgId;
    public String msgType;
    public String name;
    public String page;
    public String pageSize;
    public String parentId;
    public String platform;
    public String publisherId;
    public String reason;
    public String sortKey;
    public String sortType;
    public String source;
    public String sourceId;
    public String tagIds;
    public String targetId;
    public String translateSource;
    // Game lists: category tabs and their sort/filter choices, topics
    public String alias;
    public String tabId;
    public String sortId;
    public String filterType;
    public String compilationId;
    public String contact;
    public String type;
    public String version;
    // Uploads and download reports
    public String fileNames;
    /** Stored names of uploaded pictures, comma-separated (feedback). */
    public String imageList;
    public String id;
    public String url;
    public String versionName;
    public String packageName;
    /** Installed packages, comma-separated (game update check). */
    public String packageNames;
    public Integer versionCode;
    public Long startTime;
    public Long completeTime;

    /**
     * The fields that are set, by name, in declaration order.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Field field : RequestParams.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException ignore) {
            }
        }
        return map;
    }
}
