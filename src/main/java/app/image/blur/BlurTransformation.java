/*
 * Glide bitmap transformation that crops a fixed border off the source bitmap and blurs the rest
 * with BlurUtils, using the configured radius and iteration count. equals and hashCode let Glide
 * treat transformations with the same settings and the same String.valueOf(source) as equal.
 * updateDiskCacheKey feeds the ID bytes and the settings into the cache key digest.
 */
package app.image.blur;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.crypto.BlurUtils;
import app.crypto.Dimens;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private float radius;
    private int iterations;
    private Object source;
    private int padding;

    private static final int VERSION = 1;
    /**
     * updateDiskCacheKey writes these bytes followed by the settings, so changing the
     * transformation output needs a new VERSION.
     */
    private static final String ID = "com.dalbera.lib.BlurTransformation." + VERSION;
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public BlurTransformation(Object source, float radius, int iterations) {
        // Uses the standard blur edge padding from Dimens when none is given.
        this(source, radius, iterations, Dimens.BLUR_EDGE_PADDING);
    }

    public BlurTransformation(Object source, float radius, int iterations, int padding) {
        super();
        this.radius = radius;
        this.iterations = iterations;
        this.source = source;
        this.padding = padding;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            if (other.iterations != iterations || other.radius != radius || other.padding != padding || !String.valueOf(other.source).equals(String.valueOf(source))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps every instance consistent with equals, since equal transformations
        // must hash the same.
        return 1979718884;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap useBitmap = toTransform;
        if (padding > 0) {
            // 先裁掉四周的边距再模糊
            useBitmap = Bitmap.createBitmap(toTransform, padding, padding, toTransform.getWidth() - padding * 2, toTransform.getHeight() - padding * 2, null, true);
        }
        return BlurUtils.blur(useBitmap, radius, iterations);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // For radius 25.0, 3 iterations and padding 4 this adds the text "25.0:3:4" after the ID
        // bytes.
        messageDigest.update((radius + ":" + iterations + ":" + padding).getBytes(Key.CHARSET));
    }

}
