package core.common.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Context helpers used around image loading (finding the hosting activity, checking that it is
 * still alive, getting a Glide loader for it), plus the small view and span helpers that the same
 * callers use.
 */
public final class ImageLoadHelper {

    private ImageLoadHelper() {
    }

    /**
     * Returns the activity behind the context, unwrapping ContextWrappers, or null when the
     * context belongs to no activity (application, service, null).
     */
    public static Activity findActivity(Context context) {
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

    /** Same as {@link #findActivity(Context)}. */
    public static Activity from(Context context) {
        return findActivity(context);
    }

    /**
     * Finishes the activity behind the context.
     *
     * @throws IllegalArgumentException when the context belongs to no activity
     */
    public static void finishActivity(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("No activity behind " + context);
        }
        activity.finish();
    }

    /**
     * True when the context is null or its activity is finishing or destroyed. Contexts without an
     * activity (application) never count as destroyed.
     */
    public static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    /** Same as {@link #isDestroyed(Context)}. */
    public static boolean isContextDestroyed(Context context) {
        return isDestroyed(context);
    }

    /**
     * Context to load images with: the hosting activity, so loads follow its lifecycle, or the
     * context itself when there is no activity.
     */
    public static Context getLoadContext(Context context) {
        Activity activity = findActivity(context);
        return activity != null ? activity : context;
    }

    /**
     * Glide request manager for the context's host, or null when that host is already destroyed
     * (Glide refuses to start loads for destroyed activities).
     */
    public static RequestManager getLoader(Context context) {
        if (isDestroyed(context)) {
            return null;
        }
        return Glide.with(getLoadContext(context));
    }

    /** Inflates a layout without a parent. */
    public static View inflate(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null, false);
    }

    /** Same as {@link #inflate(Context, int)}. */
    public static View inflateView(Context context, int layoutRes) {
        return inflate(context, layoutRes);
    }

    /**
     * Appends text to the builder with the span covering just the appended part. Empty text
     * appends nothing. Returns the builder.
     */
    public static SpannableStringBuilder appendStyled(SpannableStringBuilder builder, Object span, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return builder;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Sets a span over [start, end) that does not grow when text is inserted at its edges. */
    public static void setSpan(Spannable spannable, Object span, int start, int end) {
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
