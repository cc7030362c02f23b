package ui.view.binding;

import net.playmods.R;

/**
 * Binding of a reply of the game's team (fragment_comment_item_official): the text, the time and
 * the pictures, under the ids of layout_comment_item.
 */
public class CommentReplyItemOfficialBinding extends GameDetailCommentItemBinding {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_item_official;
    }
}
