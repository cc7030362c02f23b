/*
 * Interface with no methods that serves as the listener type argument of ModsCache.
 */
package app.config.callback;

public interface ModsListener {

}
