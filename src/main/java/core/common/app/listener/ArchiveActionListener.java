package core.common.app.listener;

/**
 * Hears that an archive shown in several lists changed on another page (praised, shared or
 * downloaded), so its row here refreshes. Registered with ArchiveEventDispatcher.
 */
public interface ArchiveActionListener {

    /**
     * key is the archive's primary key.
     */
    void onPraise(String key);
}
