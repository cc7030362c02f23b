/*
 * Reply box for the comment detail screen. The parent sets selectedComment on each bind and
 * replyTarget each time it shows this fragment. sendPost submits the text and list through
 * CommentReplyPage against replyTarget, then records a statistics event.
 */
package app.fragment.game.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.app.LibApplication;

import com.dalbera.android.fragment.comment.CommentBaseFragment;
import app.game.comment2.CommentReplyPage;
import app.statistics.details.StatisticsDetails;

import java.util.List;

import net.playmods.R;

public class CommentReplyFragment extends CommentBaseFragment<CommentReplyPage> {
    public CommentItemBean replyTarget;
    public CommentItemBean selectedComment;

    public CommentReplyFragment() {
    }

    @Override
    public void sendPost(String text, List<String> list) throws NoSuchMethodException {
        ((CommentReplyPage)this.presenter).submitReply(this.replyTarget, text, list);
        StatisticsDetails.N();
    }

    public void setReplyTarget(CommentItemBean comment) {
        this.replyTarget = comment;
        ((CommentReplyPage)this.presenter).setComment(this.selectedComment);
        this.commentInput.setHint(LibApplication.instance.getResources().getString(R.string.playmods_text_reply));
    }

    public void setSelectedComment(CommentItemBean comment) {
        this.selectedComment = comment;
    }

    @Override
    public String getPageName() {
        return "CommentReplyFragment";
    }
}
