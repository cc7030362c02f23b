package core.common.lib.view;

/**
 * A view that tells how far its header may scroll away, e.g. the cover of the game detail screen.
 */
public interface MaxScrollHeightProvider {

    int maxScrollHeight();
}
