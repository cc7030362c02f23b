package app.common.core.listener;

/**
 * Told when the view that holds it goes away, to let go of what it registered.
 */
public interface DestroyListener {

    void onDestroy();
}
