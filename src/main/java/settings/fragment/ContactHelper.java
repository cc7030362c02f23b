package settings.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import net.playmods.R;

import app.config.manager.ConfigManager;
import app.crypto.EventTracker;

/**
 * "Contact us": opens a new e-mail to the address of the app config.
 */
public class ContactHelper {

    public static void contactUs(Activity activity) {
        String email = ConfigManager.getInstance().getEmail();
        if (activity == null || TextUtils.isEmpty(email)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app: the address is shown so the user can write from elsewhere.
            EventTracker.getInstance().showToast(activity.getString(R.string.playmods_text_contact_email, email));
        }
    }
}
