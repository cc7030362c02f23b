package dialog.share;

import android.content.Context;
import android.text.TextUtils;

import com.app.lib.model.share.GameShareBean;
import com.bumptech.glide.Glide;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.crypto.CacheManager;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;

/**
 * Opens the share dialogs and prepares what they share.
 */
public class Navigator {

    public static final String TAG = "ShareNavigator";

    /**
     * Opens the share sheet for the bean: the apps to share to, copy link, more, and "share as
     * image" when the bean has an image callback.
     */
    public static void openShare(Context context, GameShareBean bean) {
        if (context == null || bean == null) {
            return;
        }
        DlgShare dialog = new DlgShare(context);
        dialog.setShareBean(bean);
        CacheManager.getInstance().showDialog(context, dialog);
    }

    /**
     * The same as {@link #openShare(Context, GameShareBean)}.
     */
    public static void share(Context context, GameShareBean bean) {
        openShare(context, bean);
    }

    /**
     * Loads the bean's image address into a local file, so the share can attach it, then runs
     * {@code then} on the main thread. If the image cannot be had, the share goes on without it.
     */
    public static void loadShareImage(Context context, GameShareBean bean, Runnable then) {
        final Context appContext = context.getApplicationContext();
        final String address = bean.imagePath;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    File cached = Glide.with(appContext).asFile().load(address).submit().get();
                    File dir = new File(appContext.getCacheDir(), "share");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File target = new File(dir, "share_" + Math.abs(address.hashCode()) + ".png");
                    copy(cached, target);
                    path = target.getAbsolutePath();
                } catch (Exception e) {
                    Logger.log(TAG, "loadShareImage", address, e);
                }
                final String localPath = path;
                LibApplication.instance.post(new Runnable() {
                    @Override
                    public void run() {
                        bean.imagePath = TextUtils.isEmpty(localPath) ? null : localPath;
                        then.run();
                    }
                });
            }
        });
    }

    private static void copy(File from, File to) throws Exception {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
