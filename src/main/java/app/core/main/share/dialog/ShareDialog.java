package app.core.main.share.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.lib.settings.share.ShareBean;
import app.crypto.ClipboardUtils;
import app.crypto.EventTracker;
import app.launcher.ActivityLauncher;

import net.playmods.R;

/**
 * Shares a text and link through the system share sheet. With a copy tip, the text is first put
 * on the clipboard and the tip shown.
 */
public class ShareDialog {

    public static void show(Context context, ShareBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.copyTip) && !TextUtils.isEmpty(bean.content)) {
            ClipboardUtils.getInstance().setText(bean.content);
            EventTracker.getInstance().showToast(bean.copyTip);
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(bean.content)) {
            text.append(bean.content);
        }
        if (!TextUtils.isEmpty(bean.url)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(bean.url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        ActivityLauncher.startIntent(context, Intent.createChooser(send, context.getString(R.string.playmods_text_share)));
    }
}
