/*
 * Column names and a table-creation template for the translation cache. In CREATE_TABLE, %s takes
 * the table name.
 */
package app.comment;

public class TranslateCacheColumns {
    public final static String ID = "ID";

    public final static String TRANSLATE_CONTENT = "translate_content";

    public final static String TIME = "time";
    /**
     * 扩展字段
     */
    public final static String EXT = "ext";
    /**
     * ID is the text primary key, so each comment id has one row. The column names in this string
     * must match the constants above.
     */
    public final static String CREATE_TABLE = "create table if not exists %s (ID text primary key," +
            //翻译内容
            "translate_content text ," +
            "ext text ," +
            "time bigint" +
            ")";

}
