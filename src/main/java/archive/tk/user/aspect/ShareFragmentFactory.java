/*
 * Builds the share tab's fragment for ArchiveUserMainFragment: a child created without a title,
 * whose share button switches the main fragment to the upload tab through ShareTabClickListener.
 */
package archive.tk.user.aspect;

import android.os.Bundle;

import app.fragment2.BaseFragment;
import app.callback.SessionProvider;

public class ShareFragmentFactory implements SessionProvider {

    public final ArchiveUserMainFragment fragment;

    public ShareFragmentFactory(ArchiveUserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseFragment getSession() {
        ArchiveUserShareFragment shareFragment = new ArchiveUserShareFragment();
        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        shareFragment.setArguments(args);
        // The listener holds this factory, and the factory holds the main fragment, which is how a
        // click reaches gotoUserUploadArchive.
        shareFragment.setShareClickListener(new ShareTabClickListener(this));
        return shareFragment;
    }
}
