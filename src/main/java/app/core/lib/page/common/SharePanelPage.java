package app.core.lib.page.common;

import android.content.Context;

import app.config.manager.ConfigManager;
import app.core.lib.settings.share.ShareBean;
import app.core.main.share.dialog.ShareDialog;

import net.playmods.R;

/**
 * Shares the app: its name and the download link of the base config.
 */
public class SharePanelPage {

    public static void start(Context context) {
        ShareBean bean = new ShareBean();
        bean.content = context.getString(R.string.app_name);
        bean.url = ConfigManager.getInstance().getShareUrl();
        ShareDialog.show(context, bean);
    }
}
