/*
 * Posts a new rated comment for a game and closes the screen on success. onCreate restores the
 * game id from the arguments and the display fields from the saved state. submitComment shows a
 * loading dialog and either sends straight away or uploads images first, and resume takes the same
 * argument array and calls sendComment. A posted comment is announced through CommentEventManager
 * with the current user attached.
 */
package app.game.comment2;

import android.os.Bundle;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.comment.CommentBean;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.event.CommentEventManager;
import app.game.callback.comment.CommentSubmitCallback;
import app.game.comment.CommentPostRequest;
import app.net.callback.RequestCallback;
import app.json.JsonParser;
import app.paging.BasePresenter;
import login.impl.UserManager2;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

public class CommentSubmitPage extends BasePresenter<CommentSubmitCallback> {

    public String appName;
    /**
     * Starts empty, but onCreate replaces it with the "_id" argument, which is null if that key is
     * absent.
     */
    public String gameId = "";
    public String imageUrl;
    public int versionCode;
    public String versionName;

    public String getAppName() {
        return appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void submitComment(int score, String title, List<String> imageUrlList) {
        this.showLoadingMessage(R.string.playmods_dlg_loading_comment);
        ArrayList<String> imgUrlList = new ArrayList<String>();
        // imageUrlList must be non-null. The empty imgUrlList is what gets sent, either directly
        // or after being passed to uploadImages.
        if (imageUrlList.isEmpty()) {
            this.sendComment(score, title, imgUrlList);
        } else {
            this.uploadImages(imageUrlList, imgUrlList, new Object[]{score, title, imgUrlList});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = arguments.getString("_id");
        // Missing keys give an empty image URL and app name, version code 0 and a null version
        // name.
        imageUrl = savedInstanceState.getString("image_url", "");
        versionCode = savedInstanceState.getInt("version_code");
        versionName = savedInstanceState.getString("version_name");
        appName = savedInstanceState.getString("app_name", "");
    }

    public void sendComment(int score, String title, List<String> imageUrlList) {
        CommentPostRequest request = new CommentPostRequest();
        request.setGameId(gameId);
        // The title, the score as text and the JSON array of image URLs travel in the request's
        // parent id, extra and content fields.
        request.setParentId(title);
        request.setExtra(String.valueOf(score));
        request.setContent(JsonParser.getInstance().toJson(imageUrlList, String.class));
        request(request, new RequestCallback<CommentBean>() {
            @Override
            public void onFailure(ResultBean<CommentBean> data) {
                super.onFailure(data);
                EventTracker.getInstance().showToast(data.msg);
            }

            @Override
            public void onSuccess(ResultBean<CommentBean> data) {
                super.onSuccess(data);
                CommentItemBean item = new CommentItemBean();
                // Integer division halves the score for the star count; for example, score 7 gives
                // 3.
                item.star = score / 2;
                item.setComment(data.data);
                item.setCommentUser(UserManager2.getInstance().getCurrentUser());
                CommentEventManager.getInstance().notifyComment(item);
                EventTracker.getInstance().showToast(R.string.playmods_toast_comment_success);
                activity.finish();
            }

            @Override
            public void onError(ResultBean<CommentBean> data) {
                super.onError(data);
                CacheManager.getInstance().showError(activity);
            }
        });
    }

    @Override
    public void resume(int i, Object... objects) {
        // The score was boxed when it was stored in the Object array, so it is unboxed from
        // Integer here. Indexes match submitComment.
        this.sendComment(((Integer) objects[0]).intValue(), (String) objects[1], (List<String>) objects[2]);
    }
}
