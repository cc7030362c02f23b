/*
 * Holds the detail page root and its reply button. It also overrides the one-argument bind,
 * forwarding it to the three-argument form.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_comment_detail: the list (layout_recycleview) and the reply button under it.
 */
public final class CommentDetailBinding extends FragmentBinding {
    public View rootLayout;
    public TextView replyButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public CommentDetailBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        // Looked up on rootLayout, which was just set from view or root.
        this.replyButton = (TextView) rootLayout.findViewById(R.id.fragment_comment_detail_reply);
        return this;
    }

    @Override
    public CommentDetailBinding bind(View view) {
        // Passes view as both view and root, with the type from getViewType(), so the root
        // fallback never comes into play.
        return bind(view, view, getViewType());
    }

    @Override
    public CommentDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_comment_detail, null, false), null, 0);
    }
}
