package app.crypto;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of small stores kept in their own SharedPreferences file. A subclass calls init with the
 * application (usually from its constructor) and then reads and writes preferences. The file is
 * named by getSpName, which defaults to getLogTag, which defaults to the class's simple name.
 */
public abstract class BasePreferences {

    protected Application application;

    protected SharedPreferences preferences;

    /**
     * Opens the preferences file; subclasses that override this call super first.
     */
    public void init(Application app) {
        this.application = app;
        this.preferences = app.getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }

    public String getSpName() {
        return getLogTag();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public Context getContext() {
        return application;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
