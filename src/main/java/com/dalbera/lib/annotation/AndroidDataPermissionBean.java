/*
 * Holds one package's data-access record and converts it to and from a JSON string, writing the
 * two Uri fields as their string forms.
 */
package com.dalbera.lib.annotation;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

public class AndroidDataPermissionBean {

    public String packageName;
    public boolean isData;
    public boolean isArchive;
    public boolean isExists;
    public String path;
    public Uri uri;
    public Uri requestUri;

    public AndroidDataPermissionBean(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Any exception is printed and the JSON built up to that point is still returned.
     */
    public String toJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageName", packageName);
            jsonObject.put("isData", isData);
            jsonObject.put("isArchive", isArchive);
            jsonObject.put("isExists", isExists);
            jsonObject.put("path", path);
            if (uri == null) {
                jsonObject.put("uri", uri);
            } else {
                jsonObject.put("uri", uri.toString());
            }
            if (requestUri == null) {
                jsonObject.put("requestUri", requestUri);
            } else {
                jsonObject.put("requestUri", requestUri.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Fills this object in place from JSON made by toJSONString. The four leading keys are
     * required: a missing one throws and the exception is printed, so fields read before it keep
     * their new values and later ones keep their old ones.
     */
    public void writeJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.packageName = jsonObject.getString("packageName");
            this.isData = jsonObject.getBoolean("isData");
            this.isArchive = jsonObject.getBoolean("isArchive");
            this.isExists = jsonObject.getBoolean("isExists");
            // null values are left out by toJSONString, so these keys may be missing
            this.path = jsonObject.optString("path", null);
            // optString gives an empty string for a missing key, so an absent uri leaves the
            // current field as it was rather than resetting it to null.
            String uriStr = jsonObject.optString("uri");
            if (!TextUtils.isEmpty(uriStr)) {
                this.uri = Uri.parse(uriStr);
            }
            String requestUriStr = jsonObject.optString("requestUri");
            if (!TextUtils.isEmpty(requestUriStr)) {
                this.requestUri = Uri.parse(requestUriStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty bean for writeJson to fill; packageName starts null.
     */
    public AndroidDataPermissionBean() {
    }
}
