/*
 * Forwards header share clicks to the fragment's current share listener, reading it at click time
 * and doing nothing when none is set.
 */
package archive.tk.user.aspect;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {

    public final ArchiveUserShareFragment fragment;

    public ShareClickListener(ArchiveUserShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ArchiveUserShareFragment.getShareClickListener(fragment) != null) {
            ArchiveUserShareFragment.getShareClickListener(fragment).onClick(v);
        }
    }
}
