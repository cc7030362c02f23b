package app.crypto;

import android.graphics.Bitmap;

/**
 * Software blur for background images. The bitmap is first scaled down, which makes the blur
 * cheap and wider, and then smoothed with three box blur passes (close to a Gaussian blur).
 */
public final class BlurUtils {

    /** Box blur passes; three passes approximate a Gaussian blur. */
    private static final int PASSES = 3;

    private BlurUtils() {
    }

    /**
     * Returns a new, blurred and downscaled copy of source; source itself is left untouched.
     *
     * @param scale  size factor applied before blurring, in (0, 1]; other values keep the size
     * @param radius box blur radius in pixels of the scaled bitmap; below 1 gives an unblurred copy
     */
    public static Bitmap blur(Bitmap source, float scale, int radius) {
        if (source == null) {
            return null;
        }
        float factor = scale > 0f && scale <= 1f ? scale : 1f;
        int width = Math.max(1, Math.round(source.getWidth() * factor));
        int height = Math.max(1, Math.round(source.getHeight() * factor));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap may hand back source itself, so always work on a copy.
        Bitmap result = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (scaled != source) {
            scaled.recycle();
        }
        if (radius < 1) {
            return result;
        }
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < PASSES; i++) {
            // Each pass writes transposed, so two passes cover both axes and restore the layout.
            blurRows(pixels, buffer, width, height, radius);
            blurRows(buffer, pixels, height, width, radius);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each row of in over a window of 2 * radius + 1 pixels (edges repeat the border
     * pixel) and writes the result transposed into out.
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        int window = radius * 2 + 1;
        int last = width - 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + Math.min(Math.max(i, 0), last)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                int added = in[row + Math.min(x + radius + 1, last)];
                int removed = in[row + Math.max(x - radius, 0)];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xFF) - ((removed >> 16) & 0xFF);
                g += ((added >> 8) & 0xFF) - ((removed >> 8) & 0xFF);
                b += (added & 0xFF) - (removed & 0xFF);
            }
        }
    }
}
