package app.core.client.settings.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.crypto.Dimens;

/**
 * The pictures of the comment faces, read from the app's assets (faces/&lt;local&gt;.png) and kept
 * once read. The small form is the same picture scaled to an icon's size.
 */
public class FaceManager {

    /**
     * Assets folder of the face pictures.
     */
    public static final String ASSET_DIR = "faces/";

    private static volatile FaceManager instance;

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static FaceManager getInstance() {
        if (instance == null) {
            synchronized (FaceManager.class) {
                if (instance == null) {
                    instance = new FaceManager();
                }
            }
        }
        return instance;
    }

    /**
     * The face picture at its own size, or null when there is none for the key.
     */
    public Drawable getFaceDrawable(String local) {
        Bitmap bitmap = load(local);
        return bitmap == null ? null : new BitmapDrawable(LibApplication.instance.getResources(), bitmap);
    }

    /**
     * The face picture bounded to Dimens.ICON_SIZE, or null when there is none for the key.
     */
    public Drawable getSmallFaceDrawable(String local) {
        Drawable drawable = getFaceDrawable(local);
        if (drawable != null) {
            drawable.setBounds(0, 0, Dimens.ICON_SIZE, Dimens.ICON_SIZE);
        }
        return drawable;
    }

    private synchronized Bitmap load(String local) {
        if (TextUtils.isEmpty(local)) {
            return null;
        }
        Bitmap bitmap = bitmaps.get(local);
        if (bitmap != null) {
            return bitmap;
        }
        Context context = LibApplication.instance;
        String name = local.endsWith(".png") ? local : local + ".png";
        try (InputStream in = context.getAssets().open(ASSET_DIR + name)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap != null) {
            bitmaps.put(local, bitmap);
        }
        return bitmap;
    }
}
