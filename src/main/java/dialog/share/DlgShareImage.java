/*
 * Shows a full-width share card for one game with its icon, names, optional editor text and a QR
 * code of the share link, and can capture that card as a PNG in the public DCIM folder.
 * setGameDetail must run before the dialog binds its views, because bindViews reads gameDetail and
 * imageFile; show calls them in that order. Every share or save action goes through b0, which
 * hands saveImage to PermissionAspect as a proceeding join point, so the capture runs only when
 * the aspect proceeds. saveImage then either runs the given share action or, when none is given,
 * registers the file with the media store and shows a toast.
 */
package dialog.share;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.aspect.PermissionAspect;
import com.app.lib.model.share.GameShareBean;
import app.crypto.CacheManager;
import app.crypto.Dimens;
import app.crypto.ImageLoader;
import app.crypto.EventTracker;

import app.ui.item.DlgShareImageBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Annotation;
import java.util.Hashtable;

import net.playmods.R;

public class DlgShareImage extends BaseBindingDialog<DlgShareImageBinding> {
    public GameDetailBean gameDetail;
    /**
     * Colour written for each set QR module; pixels left untouched keep the int array default 0,
     * which in ARGB_8888 is fully transparent.
     */
    public static final int BLACK_PIXEL = -16777216;
    /**
     * Where the captured card is written. setGameDetail sets it and every save reuses it, so a
     * later save for the same game id overwrites the same file.
     */
    public File imageFile;
    /**
     * Static join-point data, built once in the static initializer and passed to Factory.makeJP on
     * each b0 call.
     */
    public static JoinPoint.StaticPart joinPointFactory;
    /**
     * Permission annotation of b0. It is looked up by reflection on the first b0 call and cached
     * here for later calls.
     */
    public static Annotation permissionAnnotation;

    public DlgShareImage(Context context) {
        super(context);
        // Both the base-class flag and the platform dialog setting are cleared, so back press does
        // not cancel the dialog.
        cancelable = false;
        setCancelable(false);
    }

    /**
     * Encodes content as a size by size QR matrix and paints it into a bitmap one module at a
     * time. The pixel array is sized from the dimensions the matrix reports. Encoding errors
     * propagate to the caller as Exception.
     */
    public static Bitmap createQrBitmap(String content, int size) throws Exception {
        // the hints are built but not handed to the encoder
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = (new MultiFormatWriter()).encode(content, BarcodeFormat.QR_CODE, size, size);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                if (matrix.get(x, y)) {
                    // Row-major index. For a 200 by 200 matrix, module x=3, y=2 lands at 2*200+3 =
                    // 403 in the 40000-entry array.
                    pixels[y * width + x] = BLACK_PIXEL;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the array holds the rows back to back with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Proceed target of the permission aspect. It enables the capture layout's drawing cache and
     * writes that bitmap to imageFile as PNG at quality 100. It then runs runnable (a share
     * action) or, when runnable is null, inserts a media store row for the file and shows the
     * success toast. A failure while capturing or writing is printed and swallowed, so neither the
     * share action nor the toast runs.
     */
    public static final void saveImage(DlgShareImage dialog, Runnable runnable, JoinPoint joinPoint) {
        try {
            ((DlgShareImageBinding) dialog.binding).content.captureLayout.setDrawingCacheEnabled(true);
            Bitmap drawingCache = ((DlgShareImageBinding) dialog.binding).content.captureLayout.getDrawingCache();
            // Opening the stream creates or truncates the file at imageFile, under the DCIM folder
            // chosen in setGameDetail.
            FileOutputStream stream = new FileOutputStream(dialog.imageFile);
            try {
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } finally {
                // The stream is closed before the share action runs, so an action that reads
                // imageFile gets the complete PNG.
                stream.close();
            }
            if (runnable != null) {
                runnable.run();
            } else {
                try {
                    ContentResolver contentResolver = LibApplication.instance.getContentResolver();
                    // These columns let the gallery list the file. date_modified is stored in
                    // seconds, hence the division by 1000; for example, 12345 ms becomes 12.
                    ContentValues values = new ContentValues(5);
                    values.put("_display_name", dialog.imageFile.getName());
                    values.put("_data", dialog.imageFile.getAbsolutePath());
                    values.put("date_modified", System.currentTimeMillis() / 1000L);
                    values.put("_size", dialog.imageFile.length());
                    values.put("mime_type", "image/png");
                    // If this insert throws, the error is dropped and the toast below still shows.
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception ignored) {
                }
                EventTracker.getInstance().showToast(R.string.playmods_190_toast_save_image_suc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the game detail before showing, so bindViews finds gameDetail and imageFile.
     * CacheManager then displays the dialog.
     */
    public static void show(Context context, GameDetailBean gameDetail) {
        DlgShareImage dialog = new DlgShareImage(context);
        dialog.setGameDetail(gameDetail);
        CacheManager.getInstance().showDialog(context, dialog);
    }

    // saveImage is run through the permission aspect
    @Permission(isRunMainThread = true, needStorageOK = true)
    public void b0(Runnable runnable) {
        // Builds a join point for this call and wraps saveImage and its arguments in a
        // SaveImageInvoker closure. It passes both to aroundPermission with the Permission
        // annotation, and the aspect decides whether and where saveImage proceeds. A null runnable
        // means a plain save with a toast; a non-null runnable is the share action to run after
        // the capture.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, runnable);
            PermissionAspect aspect = PermissionAspect.getInstance();
            Object[] closureArgs = new Object[]{this, runnable, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = (new SaveImageInvoker(closureArgs)).linkClosureAndJoinPoint(69648);
            Annotation annotation;
            // The getDeclaredMethod lookup runs only while the cache is empty; later calls reuse
            // the stored annotation.
            if ((annotation = permissionAnnotation) == null) {
                annotation = DlgShareImage.class.getDeclaredMethod("b0", Runnable.class).getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }

            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves b0 unchanged through sneakyThrow,
            // because b0 declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getDialogWidth() {
        return LibApplication.instance.screenWidth;
    }

    @Override
    public void onShareMore() {
        // Sharing needs the image on disk, so the share runs as b0's follow-up after the save.
        this.b0(new Runnable() {
            @Override
            public void run() {
                DlgShareImage.this.shareMore();
            }
        });
    }

    @Override
    public void onShareToApp(String packageName, String activityName, int shareType) {
        // The Runnable captures the share target arguments, and they are used only after saveImage
        // has written the file.
        this.b0(new Runnable() {
            @Override
            public void run() {
                DlgShareImage.this.shareToApp(packageName, activityName, shareType, true);
            }
        });
    }

    @Override
    public void bindViews(View view) {
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.flags = 1320;
        // The window is sized to the full screen height, and getDialogWidth gives the full screen
        // width.
        attributes.height = LibApplication.instance.screenHeight;
        // Gravity.BOTTOM
        attributes.gravity = 80;
        GameInfo game = this.gameDetail.getGame();
        // shareBean is built from the game and its share link. Its imagePath is filled in at the
        // end of this method.
        this.shareBean = GameShareBean.create(game, this.gameDetail.shareUrl, null);
        this.setFacebookView(((DlgShareImageBinding) this.binding).facebook);
        this.setTwitterView(((DlgShareImageBinding) this.binding).twitter);
        this.setWhatsAppView(((DlgShareImageBinding) this.binding).whatsapp);
        this.setMessengerView(((DlgShareImageBinding) this.binding).messenger);
        ((DlgShareImageBinding) this.binding).saveImage.setOnClickListener(new ShareImageClickListener(this));
        this.setCopyLinkView(((DlgShareImageBinding) this.binding).copyLink);
        this.setCancelView(((DlgShareImageBinding) this.binding).cancel);

        VersionInfo versionInfo = game.getVersionInfo();
        (new ImageLoader.Builder()).setContext(this.getContext()).setUrl(versionInfo.
                icon).setRoundCorner().setImageView(((DlgShareImageBinding) this.binding).content.icon)
                .setCornerRadius(Dimens.iconCornerRadius).load();
        ((DlgShareImageBinding) this.binding).content.title.setText(game.getName());
        ((DlgShareImageBinding) this.binding).content.name.setText(game.name);
        // The editor text view is shown only when there is text; otherwise it keeps the visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(game.editorRecommend)) {
            ((DlgShareImageBinding) this.binding).content.editorRecommend.setVisibility(View.VISIBLE);
            ((DlgShareImageBinding) this.binding).content.editorRecommend.setText(game.editorRecommend);
        }

        // QR errors are printed and skipped so the rest of the card still binds; the QR view then
        // keeps whatever the layout gave it.
        try {
            Bitmap bitmap = createQrBitmap(this.gameDetail.shareUrl, Dimens.qrCodeSize);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            ((DlgShareImageBinding) this.binding).content.qrCode.setImageDrawable(drawable);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Points the share bean at the capture file path. The file exists only after saveImage has
        // run.
        this.shareBean.imagePath = this.imageFile.getAbsolutePath();
    }

    /**
     * Must be called before the dialog binds its views. The file name depends only on the game id;
     * for example, id 42 gives playmods_share_42.png in the public DCIM directory.
     */
    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
        String fileName = String.format("playmods_share_%s.png", gameDetail.getGame().id);
        this.imageFile = new File(Environment.getExternalStoragePublicDirectory("DCIM"), fileName);
    }

    static {
        // The static join-point data must exist before any b0 call builds a join point from it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgShareImage.java", DlgShareImage.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "saveImage",
                        "com.dalbera.android.dlg.share.DlgShareImage",
                        "java.lang.Runnable", "runnable", "",
                        "void"), 148);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
