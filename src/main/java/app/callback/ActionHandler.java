package app.callback;

import android.content.Context;

/**
 * Takes over the open and download steps of a download button for one package.
 */
public interface ActionHandler {

    /**
     * Called instead of opening the installed app.
     */
    void onOpen(Context context, String packageName);

    /**
     * Called just before the download of the package starts.
     */
    void onStartDownload(Context context, String packageName);
}
