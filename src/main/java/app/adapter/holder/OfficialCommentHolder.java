package app.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import net.playmods.R;

/**
 * A comment or reply from the game's team, fragment_comment_item_official: the same row as
 * {@link CommentItemHolder} with the team's badge, and without stars.
 */
public class OfficialCommentHolder extends CommentItemHolder {

    public OfficialCommentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        setListStyle();
    }

    @Override
    public void bindData(CommentItemBean bean, int position) {
        super.bindData(bean, position);
        // A team reply may come without a user; it is then signed by the team.
        if (TextUtils.isEmpty(bean.getCommentUser().nickName)) {
            binding.nickName.setText(R.string.playmods_text_comment_official);
        }
    }
}
