package app.ad.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.NoticeDialog;

import net.playmods.R;

/**
 * Asks before a download whether to watch a short video ad first; agreeing tells the listener,
 * which runs the ad and then the download.
 */
public class WatchVideoDialog extends NoticeDialog {

    public OnWatchListener watchListener;

    public WatchVideoDialog(Context context) {
        super(context);
        title = context.getString(R.string.playmods_dlg_watch_video_title);
        message = context.getString(R.string.playmods_dlg_watch_video_content);
        positiveText = context.getString(R.string.playmods_dlg_watch_video_sure);
        negativeText = context.getString(R.string.playmods_text_cancel);
    }

    public WatchVideoDialog setOnWatchListener(OnWatchListener listener) {
        this.watchListener = listener;
        return this;
    }

    @Override
    public void onConfirm(View view) throws NoSuchMethodException {
        super.onConfirm(view);
        if (watchListener != null) {
            watchListener.onWatch();
        }
    }
}
