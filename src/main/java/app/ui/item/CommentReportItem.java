/*
 * Wraps a report option whose inflated top view is itself the single SolidTextView, so binding is
 * just a cast of the given view with no child lookups. The inflate overloads add defaults step by
 * step down to the four-argument form, which inflates and binds.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.playmods.R;

public final class CommentReportItem extends FragmentBinding {
    public SolidTextView reportText;

    @Override
    public View getView() {
        return this.reportText;
    }

    @Override
    public CommentReportItem bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // There is no findViewById here because the whole inflated view is the text; a different
        // top view type throws ClassCastException.
        this.reportText = (SolidTextView) view;
        return this;
    }

    @Override
    public CommentReportItem inflate(LayoutInflater inflater) {
        return (CommentReportItem) inflate(inflater, R.layout.dlg_comment_report_item);
    }

    @Override
    public CommentReportItem inflate(LayoutInflater inflater, int layoutId) {
        return (CommentReportItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public CommentReportItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (CommentReportItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public CommentReportItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // bind receives viewType 0 here, and it does not read that value.
        return (CommentReportItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
