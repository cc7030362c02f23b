package core.modules.app.model.settings;

/**
 * The host switch screen as its rows see it.
 */
public interface IPChangeModel {

    /**
     * True for the host that is the server address in use.
     */
    boolean isMatch(String host);
}
