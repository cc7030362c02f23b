/*
 * Comment-options dialog. initView attaches a ClickListener to the action view; that listener
 * dismisses the dialog and then notifies callback, if one is set.
 */
package app.comment;

import app.callback.PositionedActionListener;
import app.dialog.DialogBase;
import app.ui.item.CommentMoreLayout;

public class PopCommentMore extends DialogBase<CommentMoreLayout> {

    public PositionedActionListener<Integer> callback;

    @Override
    public void initView() {
        binding.actionView.setOnClickListener(new ClickListener(this));
    }

    public void setCallback(PositionedActionListener<Integer> callback) {
        this.callback = callback;
    }
}
