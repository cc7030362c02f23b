/*
 * Single-method callback whose onAction takes no arguments and returns nothing.
 */
package app.config.callback;

public interface ActionCallback {

    void onAction();
}
