package app.bean;

/**
 * Plain holder with public fields. count and enabled start at 0 and false.
 */
public class ItemInfo {
    // 功能名称
    public String name;
    // 功能图标
    public String iconUrl;
    // 功能介绍
    public String description;
    // 功能包版本
    public String version;
    // 功能包文件路径
    public String path;
    // 功能数量
    public int count;
    // 功能开启状态
    public boolean enabled;

}
