package dialog.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.app.lib.model.share.GameShareBean;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import java.io.File;

import app.crypto.EventTracker;
import app.dialog.BaseDialog;
import app.ui.item.FragmentBinding;

/**
 * A share dialog over a binding: the subclass fills the binding in {@link #bindViews(View)} and
 * hands over its share buttons (facebook, twitter, whatsapp, messenger, copy link, more, cancel).
 * A platform button shares {@link #shareBean}'s text and link, with its image when the subclass
 * asks, to that app; {@link #onShareComplete()} runs after a share was handed over.
 */
public class BaseBindingDialog<VB extends FragmentBinding> extends BaseDialog<VB> {

    public static final int SHARE_FACEBOOK = 1;
    public static final int SHARE_TWITTER = 2;
    public static final int SHARE_WHATSAPP = 3;
    public static final int SHARE_MESSENGER = 4;

    public GameShareBean shareBean;

    public BaseBindingDialog(Context context) {
        super(context);
    }

    public void setShareBean(GameShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void initViews(View rootView) {
        bindViews(rootView);
    }

    /**
     * Hook: fills the binding and hands over the share buttons.
     */
    public void bindViews(View rootView) {
    }

    public void setFacebookView(View view) {
        view.setOnClickListener(new ShareEntryClickAdvice(this, "com.facebook.katana", null, SHARE_FACEBOOK));
    }

    public void setTwitterView(View view) {
        view.setOnClickListener(new ShareEntryClickAdvice(this, "com.twitter.android", null, SHARE_TWITTER));
    }

    public void setWhatsAppView(View view) {
        view.setOnClickListener(new ShareEntryClickAdvice(this, "com.whatsapp", null, SHARE_WHATSAPP));
    }

    public void setMessengerView(View view) {
        view.setOnClickListener(new ShareEntryClickAdvice(this, "com.facebook.orca", null, SHARE_MESSENGER));
    }

    public void setCopyLinkView(View view) {
        view.setOnClickListener(new ShareLinkClickAdvice(this));
    }

    public void setMoreView(View view) {
        view.setOnClickListener(new ShareTextClickAdvice(this));
    }

    public void setCancelView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A platform button; the default shares text and link to that app.
     */
    public void onShareToApp(String packageName, String activityName, int shareType) {
        shareToApp(packageName, activityName, shareType, false);
    }

    /**
     * The more button; the default opens the system share sheet.
     */
    public void onShareMore() {
        shareMore();
    }

    /**
     * Copies the share link.
     */
    public void onCopyLink() {
        String link = shareBean != null ? shareBean.url : null;
        if (TextUtils.isEmpty(link)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
            EventTracker.getInstance().showToast(R.string.playmods_toast_copy_link_success);
        }
        onShareComplete();
    }

    /**
     * A share was handed over; the default closes the dialog.
     */
    public void onShareComplete() {
        dismiss();
    }

    /**
     * Sends the share to the app (packageName, and activityName when given), with the share image
     * when withImage and the file exists.
     */
    public void shareToApp(String packageName, String activityName, int shareType, boolean withImage) {
        Intent intent = buildShareIntent(withImage);
        if (!TextUtils.isEmpty(packageName)) {
            if (!TextUtils.isEmpty(activityName)) {
                intent.setClassName(packageName, activityName);
            } else {
                intent.setPackage(packageName);
            }
        }
        startShare(intent);
    }

    /**
     * Offers the share, with its image when there is one, to every app that takes it.
     */
    public void shareMore() {
        startShare(Intent.createChooser(buildShareIntent(true), context.getString(R.string.playmods_text_share)));
    }

    /**
     * Runs the runnable on the main thread after the current work.
     */
    public void postRunnable(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The share text: the content, then the link on its own line.
     */
    public String getShareText() {
        if (shareBean == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareBean.content)) {
            text.append(shareBean.content);
        }
        if (!TextUtils.isEmpty(shareBean.url)) {
            if (text.length() > 0) text.append('\n');
            text.append(shareBean.url);
        }
        return text.toString();
    }

    private Intent buildShareIntent(boolean withImage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        File image = shareBean != null && !TextUtils.isEmpty(shareBean.imagePath) ? new File(shareBean.imagePath) : null;
        if (withImage && image != null && image.exists()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, LibApplication.instance.getFileUri(context, image));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        return intent;
    }

    private void startShare(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            onShareComplete();
        } catch (ActivityNotFoundException e) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_share_app_not_installed);
        }
    }
}
