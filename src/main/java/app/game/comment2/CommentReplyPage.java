/*
 * Posts a reply to a game comment. submitReply shows a loading dialog and then either sends at
 * once or hands the attached images and the argument array to uploadImages. resume takes that same
 * array and calls sendReply. On success the new reply is wrapped with the current user and the
 * replied-to user, broadcast through EventManager, and the view is refreshed.
 */
package app.game.comment2;

import android.os.Bundle;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.comment.CommentBean;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.event.EventManager;
import app.game.callback.comment.CommentReplyCallback;
import app.game.comment.CommentDetailRequest;
import app.net.callback.RequestCallback;
import app.json.JsonParser;
import app.paging.BasePresenter;
import login.impl.UserManager2;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

/**
 * 回复游戏评论
 */
public class CommentReplyPage extends BasePresenter<CommentReplyCallback> {

    public CommentItemBean comment;
    public String replyUrl;
    public boolean isGame;

    @Override
    public void onInit() {
        super.onInit();
        replyUrl = "v1.8/game/comment/reply";
    }

    public void setComment(CommentItemBean comment) {
        this.comment = comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGame = arguments.getBoolean("is_game");
    }

    public void submitReply(CommentItemBean comment, String content, List<String> imageUrlList) {
        this.showLoadingMessage(R.string.playmods_dlg_loading_comment);
        ArrayList<String> imgUrlList = new ArrayList<String>();
        // imageUrlList must be non-null. With images, the list handed over is imgUrlList, the same
        // object later read back in resume, so the reply carries whatever URLs it holds at that
        // point.
        if (imageUrlList.isEmpty()) {
            this.sendReply(comment, content, imgUrlList);
        } else {
            this.uploadImages(imageUrlList, imgUrlList, new Object[]{comment, content, imgUrlList});
        }
    }

    @Override
    public void resume(int i, Object... objects) {
        // Indexes must match the array built in submitReply: 0 is the comment, 1 the text, 2 the
        // image URL list.
        this.sendReply(((CommentItemBean) objects[0]), (String) objects[1], (List<String>) objects[2]);
    }

    public void sendReply(CommentItemBean comment, String content, List<String> imageUrlList) {
        // A null comment shows a generic error and sends nothing.
        if (comment == null) {
            CacheManager.getInstance().showError(activity);
            return;
        }

        CommentDetailRequest request = new CommentDetailRequest();
        request.setUrl(this.replyUrl);
        request.setCommentId(String.valueOf(comment.getComment().id));
        request.setParentId(content);
        // The image URLs are serialised to a JSON string array.
        request.setContent(JsonParser.getInstance().toJson(imageUrlList, String.class));
        request(request, new RequestCallback<CommentBean>() {
            @Override
            public void onFailure(ResultBean<CommentBean> data) {
                super.onFailure(data);
                EventTracker.getInstance().showToast(data.msg);
            }

            @Override
            public void onError(ResultBean<CommentBean> data) {
                super.onError(data);
                CacheManager.getInstance().showError(activity);
            }

            @Override
            public void onSuccess(ResultBean<CommentBean> data) {
                super.onSuccess(data);
                CommentItemBean item = new CommentItemBean();
                item.setComment(data.data);
                item.setCommentUser(UserManager2.getInstance().getCurrentUser());
                item.setBeRepliedUser(comment.getCommentUser());
                // The event is keyed by the comment stored through setComment, not by the
                // parameter, so setComment must have been called before a reply succeeds.
                EventManager.getInstance().notifyReply(CommentReplyPage.this.comment.getComment().id, CommentReplyPage.this.comment, item);
                EventTracker.getInstance().showToast(R.string.playmods_toast_reply_success);
                view.refresh();
            }
        });
    }
}
