package app.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.dalbera.lib.app.LibApplication;

import java.io.File;

/**
 * Helpers around a Context: the Activity behind a view's context, inflation, and small page
 * actions (close, share, search).
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * The Activity behind the context, following ContextWrapper chains (such as a themed view
     * context), or null when there is none.
     */
    public static Activity getActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    /**
     * The Activity behind the context when there is one, otherwise the context itself.
     */
    public static Context unwrap(Context context) {
        Activity activity = getActivity(context);
        return activity != null ? activity : context;
    }

    /**
     * A context that is safe to start work with, such as an image load: the Activity behind the
     * context while it is alive, otherwise the application context.
     */
    public static Context getSafeContext(Context context) {
        Activity activity = getActivity(context);
        if (activity != null && !isDestroyed(activity)) {
            return activity;
        }
        if (context != null) {
            return context.getApplicationContext();
        }
        return LibApplication.instance;
    }

    /**
     * True when there is no Activity or it is finishing or destroyed.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * True when the context belongs to an Activity that is finishing or destroyed. A context
     * without an Activity never finishes.
     */
    public static boolean isFinishing(Context context) {
        Activity activity = getActivity(context);
        return activity != null && isDestroyed(activity);
    }

    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Inflates the layout without a parent, so its root layout params are left to the caller.
     */
    public static View inflate(Context context, int layoutRes) {
        return inflate(getLayoutInflater(context), layoutRes);
    }

    public static View inflate(LayoutInflater inflater, int layoutRes) {
        return inflater.inflate(layoutRes, null);
    }

    /**
     * True when the point, in window coordinates (as the Activity's touch events carry them),
     * lies inside the view as it is shown now. A view that is not shown contains no point.
     */
    public static boolean isPointInView(View view, float x, float y) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    /**
     * Appends text to the builder and covers just that text with the span. Null text appends
     * nothing.
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span, CharSequence text) {
        if (text == null) {
            return builder;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Finishes the Activity behind the context.
     *
     * @throws IllegalStateException when the context has no Activity
     */
    public static void closePage(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            throw new IllegalStateException("No activity behind " + context);
        }
        activity.finish();
    }

    /**
     * Goes back as the system back key would, so the page may first close a panel or pop a
     * fragment. Does nothing without an Activity.
     */
    public static void goBack(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Opens the game search page from the context's Activity.
     */
    public static void openSearch(Context context) {
        LibApplication.instance.startGameSearchActivity(getActivity(context));
    }

    /**
     * Offers the file to other apps through the system chooser, with a content uri from the
     * app's file provider and the MIME type of its extension.
     */
    public static void shareFile(Activity activity, File file) {
        Uri uri = LibApplication.instance.getFileUri(activity, file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType != null ? mimeType : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
