/*
 * Shows the install and delete menu as a DialogBase anchored to a file row. The caller sets the
 * file, its list position and the XApkFileView before a tap, and each entry closes the menu and
 * then hands that state to the view. setParentView, setOutsideCancelable, setX and setY only
 * forward to DialogBase's own anchor, outside-touch and offset options.
 */
package app.lib.core.splits.dialog;

import android.view.View;

import com.dalbera.lib.splits.bean.XApkFileBean;

import app.dialog.DialogBase;
import app.xapk.contract.XApkFileView;

/**
 * The "more" menu of a file in the file list: install it or delete it.
 */
public class XApkFileMenuDialog extends DialogBase<XApkFileMenuBinding> {

    public XApkFileBean fileBean;
    public int position;
    public XApkFileView fileListModel;

    @Override
    public void initView() {
        // Inflates only when no view exists yet, so the bound views are reused if initView runs
        // again.
        if (binding.getView() == null) {
            binding.inflate(inflater);
        }
        binding.installView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then forwards; with no view set, a tap only closes the menu.
                dismiss();
                if (fileListModel != null) {
                    fileListModel.gotoInstall(fileBean);
                }
            }
        });
        binding.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (fileListModel != null) {
                    fileListModel.gotoDelFile(position, fileBean);
                }
            }
        });
    }

    public void setParentView(View parentView) {
        setAnchorView(parentView);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setTouchOutsideDismiss(cancelable);
    }

    public void setX(int x) {
        setXOffset(x);
    }

    public void setY(int y) {
        setYOffset(y);
    }

    public void setFileBean(XApkFileBean fileBean) {
        this.fileBean = fileBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFileListModel(XApkFileView fileListModel) {
        this.fileListModel = fileListModel;
    }
}
