package app.launcher.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps for launcher icons.
 */
public final class IconUtils {

    /**
     * An adaptive icon is 108 units wide, of which the launcher may show only the inner 72.
     */
    public static final float ADAPTIVE_SIZE = 108f;
    public static final float ADAPTIVE_SAFE_SIZE = 72f;

    private IconUtils() {
    }

    /**
     * Draws the drawable into a bitmap of its own size (48 x 48 when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Centres the bitmap on a transparent square large enough that all of it lies in the safe zone
     * of an adaptive icon, so the launcher's mask does not cut it.
     */
    public static Bitmap toAdaptiveBitmap(Bitmap bitmap, Context context) {
        int content = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int size = Math.round(content * ADAPTIVE_SIZE / ADAPTIVE_SAFE_SIZE);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, null);
        return result;
    }
}
