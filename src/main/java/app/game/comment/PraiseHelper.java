package app.game.comment;

import android.view.View;
import android.widget.TextView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.CommentBean;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;

/**
 * The like button of a comment row: shows the count and the user's like; a tap likes the comment
 * or takes the like back (signed-in users only), and the count changes once the server agrees.
 */
public class PraiseHelper {

    private static final PraiseHelper INSTANCE = new PraiseHelper();

    public static PraiseHelper getInstance() {
        return INSTANCE;
    }

    public void setPraise(TextView praiseTv, CommentBean comment) {
        praiseTv.setTag(comment);
        praiseTv.setText(String.valueOf(comment.praiseCount));
        praiseTv.setSelected(comment.mSelect);
        praiseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LibApplication.instance.isLogin()) {
                    LibApplication.instance.startLogin(v.getContext());
                    return;
                }
                final boolean cancel = comment.mSelect;
                CommentLikeRequest<String> request = cancel ? new CommentCancelPraiseRequest() : new CommentLikeRequest<String>();
                request.setCommentId(String.valueOf(comment.id));
                request.setCallback(new RequestCallback<String>() {
                    @Override
                    public void onSuccess(ResultBean<String> result) {
                        comment.mSelect = !cancel;
                        comment.praiseCount = Math.max(0, comment.praiseCount + (cancel ? -1 : 1));
                        // The row may show another comment by now.
                        if (praiseTv.getTag() == comment) {
                            setPraise(praiseTv, comment);
                        }
                    }

                    @Override
                    public void onFailure(ResultBean<String> result) {
                        EventTracker.getInstance().showToast(result.msg);
                    }
                });
                request.setContext(v.getContext());
                request.execute();
            }
        });
    }
}
