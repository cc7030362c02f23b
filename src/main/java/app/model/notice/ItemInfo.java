/*
 * Plain data holder for one listed item: title, package, size, version, description, icon, link
 * and its ResourceInfo.
 */
package app.model.notice;

import app.data.resource.ResourceInfo;

public class ItemInfo {
    public String title;
    public String packageName;
    public int size;
    public String version;
    public String description;
    public String iconUrl;
    public ResourceInfo resource;
    public String url;
}
