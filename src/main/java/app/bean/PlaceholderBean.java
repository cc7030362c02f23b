/*
 * Empty class with no fields or methods of its own.
 */
package app.bean;

public class PlaceholderBean {
}
