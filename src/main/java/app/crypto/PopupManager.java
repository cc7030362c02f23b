package app.crypto;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the popups of each Activity, so that a page can find the popup it made before and
 * show it again. The popups of a destroyed Activity drop out at the next call.
 */
public class PopupManager {

    /**
     * What the registry needs of a popup; the app's popup windows implement it.
     */
    public interface Popup {

        void show();
    }

    private static volatile PopupManager instance;

    private final Map<Context, List<Popup>> popups = new HashMap<>();

    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps a popup under the context's Activity; the caller shows it.
     */
    public synchronized void addPopup(Context context, Popup popup) {
        CacheManager.dropDestroyed(popups);
        Context host = CacheManager.host(context);
        List<Popup> list = popups.get(host);
        if (list == null) {
            list = new ArrayList<>();
            popups.put(host, list);
        }
        if (!list.contains(popup)) {
            list.add(popup);
        }
    }

    /**
     * Shows the popup and keeps it under the context's Activity.
     */
    public synchronized void showPopup(Context context, Popup popup) {
        popup.show();
        addPopup(context, popup);
    }

    /**
     * The popup of the class (or a subclass) held for the context, shown or not, or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findPopup(Context context, Class<?> cls) {
        CacheManager.dropDestroyed(popups);
        List<Popup> list = popups.get(CacheManager.host(context));
        if (list != null) {
            for (Popup popup : list) {
                if (cls.isInstance(popup)) {
                    return (T) popup;
                }
            }
        }
        return null;
    }
}
