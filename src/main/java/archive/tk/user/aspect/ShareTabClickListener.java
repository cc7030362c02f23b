/*
 * Sends the share header's button press to the main fragment held by the factory, which selects
 * the upload tab.
 */
package archive.tk.user.aspect;

import android.view.View;

public class ShareTabClickListener implements View.OnClickListener {

    public final ShareFragmentFactory shareFactory;

    public ShareTabClickListener(ShareFragmentFactory shareFactory) {
        this.shareFactory = shareFactory;
    }

    @Override
    public void onClick(View v) {
        shareFactory.fragment.gotoUserUploadArchive();
    }
}
