/*
 * Callback pair that signals the start and the end of a load.
 */
package app.config.callback;

public interface StateCallback {

    public void onLoadStart();

    public void onLoadEnd();
}
