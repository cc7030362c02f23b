/*
 * Plain holder for a title, subtitle, description and link string.
 */
package app.model.tag;

public class TextInfo {
    public String title;
    public String subtitle;
    public String description;
    public String link;
}
