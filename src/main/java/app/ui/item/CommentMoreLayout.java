/*
 * Wraps the popup's single TextView, which is both the root returned by getView and the action
 * view.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds popup_comment_more, the comment "more" popup: a single action text.
 */
public final class CommentMoreLayout extends FragmentBinding {
    public TextView actionView;

    @Override
    public View getView() {
        return actionView;
    }

    @Override
    public CommentMoreLayout bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // No child lookup is done; the layout's root itself must be a TextView, or this cast
        // throws.
        this.actionView = (TextView) view;
        return this;
    }

    @Override
    public CommentMoreLayout inflate(LayoutInflater inflater) {
        return (CommentMoreLayout) inflate(inflater, R.layout.popup_comment_more);
    }
}
