/*
 * Single-method listener that receives a new int count through onCountChanged.
 */
package app.config.callback;

public interface CountListener {

    void onCountChanged(int count);
}
