/*
 * Adds the names of packages whose signature notice is ignored to the "ignored" string set in the
 * private "signature" preferences.
 */
package app.shared.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.lib.app.LibApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The packages whose signature notice the user chose to ignore (SignatureNoticeFragment), kept in
 * the app's preferences.
 */
public class SignatureManager {

    private static final SignatureManager instance = new SignatureManager();

    public static SignatureManager getInstance() {
        return instance;
    }

    public void ignorePackage(String packageName) {
        SharedPreferences prefs = LibApplication.instance.getSharedPreferences("signature", Context.MODE_PRIVATE);
        // Copies the stored set before adding because the set that preferences return must not be
        // changed in place; adding a name already present leaves it unchanged.
        Set<String> ignored = new HashSet<>(prefs.getStringSet("ignored", new HashSet<String>()));
        ignored.add(packageName);
        prefs.edit().putStringSet("ignored", ignored).apply();
    }
}
