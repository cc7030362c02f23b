/*
 * Collects a title, a description and one cover picture for sharing an archive. initViews fills
 * the text fields from the archive and wires the cover image to a one-picture picker. The chosen
 * picture is stored in coverPath and shown in the image. onConfirm trims the text and stops when
 * the title or cover is missing; otherwise it runs the base confirm and hands the three values to
 * the listener.
 */
package core.common.app.module.share.dialog;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.PhotoCallback;
import app.crypto.EventTracker;
import app.crypto.ImageLoader;
import app.dialog.BaseDialog;
import app.ui.item.FragmentBinding;

/**
 * Asks how an uploaded archive is to be shared with everyone: a title, a description and a cover
 * picture chosen from the device. Sharing needs a title and a cover; the listener then hears all
 * three.
 */
public class ArchiveShareDialog extends BaseDialog<FragmentBinding> {

    /**
     * Hears the share the user asked for; coverPath is the local file of the chosen picture.
     */
    public interface OnShareListener {
        /**
         * title and coverPath are never empty here; content may be empty after trimming.
         */
        void onShare(String title, String content, String coverPath);
    }

    /**
     * Only an archive set before initViews runs fills in the fields.
     */
    public ArchiveBean archive;
    public OnShareListener shareListener;
    /**
     * Null until a picture is chosen; a later pick replaces it.
     */
    public String coverPath;

    public EditText titleInput;
    public EditText contentInput;
    public ImageView coverView;

    public ArchiveShareDialog(Context context) {
        super(context);
        setTitle(R.string.playmods_dlg_archive_share_title);
        positiveText = context.getString(R.string.playmods_text_archive_share);
    }

    public void setArchive(ArchiveBean archive) {
        this.archive = archive;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_archive_share;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        titleInput = rootView.findViewById(R.id.dialog_archive_share_title);
        contentInput = rootView.findViewById(R.id.dialog_archive_share_content);
        coverView = rootView.findViewById(R.id.dialog_archive_share_cover);
        // Without an archive the fields start empty.
        if (archive != null) {
            titleInput.setText(archive.archiveName);
            contentInput.setText(archive.description);
        }
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCover();
            }
        });
    }

    private void pickCover() {
        ArrayList<String> selected = new ArrayList<>();
        // The current cover is passed as already selected, and the limit of 1 keeps the choice to
        // a single picture.
        if (coverPath != null) {
            selected.add(coverPath);
        }
        // The callback is a Binder stub, so onSelected may arrive off the main thread; the work
        // moves back through runOnUiThread before touching views.
        LibApplication.instance.pickImages(context, selected, 1, new PhotoCallback.Stub() {
            @Override
            public void onSelected(final List<String> paths) throws RemoteException {
                LibApplication.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty choice keeps the cover as it was.
                        if (paths == null || paths.isEmpty()) {
                            return;
                        }
                        // Only the first path is used.
                        coverPath = paths.get(0);
                        new ImageLoader.Builder()
                                .setContext(context)
                                .setFile(new File(coverPath))
                                .setImageView(coverView)
                                .build();
                    }
                });
            }
        });
    }

    /**
     * Shares only with a title and a cover; otherwise the dialog stays and says what is missing.
     */
    @Override
    public void onConfirm(View view) throws NoSuchMethodException {
        // Trimming means a title of only spaces counts as missing.
        String title = titleInput.getText().toString().trim();
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_share_no_title);
            return;
        }
        if (TextUtils.isEmpty(coverPath)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_share_no_cover);
            return;
        }
        // The base confirm runs first; without a listener the confirm still happens but nobody
        // hears the share.
        super.onConfirm(view);
        if (shareListener != null) {
            shareListener.onShare(title, content, coverPath);
        }
    }
}
