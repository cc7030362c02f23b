/*
 * Joins the title and content into one share text and passes it with the link to ShareDialog.
 */
package app.core.main.page.game.share;

import android.content.Context;
import android.text.TextUtils;

import app.core.lib.settings.share.ShareBean;
import app.core.main.share.dialog.ShareDialog;

/**
 * Shares a title and text with a link.
 */
public class ShareContentPage {

    public static void start(Context context, String title, String content, String url) {
        ShareBean bean = new ShareBean();
        // An empty title keeps the content alone, even when that is empty too; title "Hi" with
        // empty content gives "Hi".
        if (TextUtils.isEmpty(title)) {
            bean.content = content;
        } else if (TextUtils.isEmpty(content)) {
            bean.content = title;
        } else {
            bean.content = title + "\n" + content;
        }
        bean.url = url;
        ShareDialog.show(context, bean);
    }
}
