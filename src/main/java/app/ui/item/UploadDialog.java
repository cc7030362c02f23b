/*
 * Binds an upload dialog view made of a background, a bitmap progress view and a point text under
 * a CustomConstraintLayout. The inflate overloads narrow to the four-argument form, which inflates
 * the dialog layout and calls bind. bind casts the top view and finds the three children once.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.android.widget.icon.DlgBitmapUploadProgressView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.playmods.R;

public final class UploadDialog extends FragmentBinding {
    public View background;
    public CustomConstraintLayout rootLayout;
    public DlgBitmapUploadProgressView progress;
    public TextView point;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public UploadDialog bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        CustomConstraintLayout customConstraintLayout = (CustomConstraintLayout) view;
        this.rootLayout = customConstraintLayout;
        // background is stored as a plain View with no cast, so any view type at that id is
        // accepted.
        this.background = customConstraintLayout.findViewById(R.id.dlg_upload_bg);
        // progress requires a DlgBitmapUploadProgressView at its id; any other type throws
        // ClassCastException.
        this.progress = (DlgBitmapUploadProgressView) this.rootLayout.findViewById(R.id.dlg_upload_progress);
        this.point = (TextView) this.rootLayout.findViewById(R.id.dlg_upload_point);
        return this;
    }

    @Override
    public UploadDialog inflate(LayoutInflater inflater) {
        return (UploadDialog) inflate(inflater, R.layout.dlg_upload);
    }

    @Override
    public UploadDialog inflate(LayoutInflater inflater, int layoutId) {
        // With a null parent the inflater returns the new dialog top view unattached.
        return (UploadDialog) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public UploadDialog inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (UploadDialog) inflate(inflater, layoutId, root, true);
    }

    @Override
    public UploadDialog inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (UploadDialog) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
