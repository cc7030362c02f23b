package app.data.params;

/**
 * 用于筛选数据的实体
 */
public class DataFilterParams {
    /**
     * All fields default to empty strings, not null.
     */
    public String keyword = "";//搜索关键字
    public String sourceId = "";//来源id
    public String sortType = "";//排序信息，按照排序更新时间，排名等等
    public String filterCode = "";//标签编码
}
