/*
 * Score-and-review page for a game. The user types a review, sets a rating and may add faces, and
 * the commit menu item posts them through the presenter. View setup binds commentInput to the
 * layout's input, focuses it and raises the keyboard after 500 ms, hooks the feedback link to a
 * report built from presenter data, and sets a multi-line hint. When the user is signed out,
 * postComment and startGameScoreActivity both hand themselves to runAction and return, so they run
 * again after sign-in.
 */
package app.fragment.game.comment;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;

import app.launcher.ActivityLauncher;
import app.crypto.EventTracker;
import app.crypto.HandlerUtils;
import core.common.lib.utils.KeyboardUtil;
import app.game.callback.comment.CommentSubmitCallback;
import app.game.comment2.CommentSubmitPage;
import app.report.ReportHelper;

import app.ui.item.ScoreView;

import java.util.ArrayList;

import net.playmods.R;

public class GameScoreFragment extends BaseCommentFragment<CommentSubmitPage, ScoreView>
        implements CommentSubmitCallback {
    
    @CheckLogin
    private void postComment() {
        // Signed out, sign-in opens first and the post runs after it.
        if (!LibApplication.instance.isLogin()) {
            LibApplication.instance.runAction(() -> postComment());
            return;
        }
        // Falls back to "" when there is no text, which the emptiness check below then rejects.
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it passes.
        String inputContent = binding.input.getTextOrDefault("");
        if (TextUtils.isEmpty(inputContent)) {
            EventTracker.getInstance().showToast(LibApplication.instance.getResources().getString(R.string.playmods_toast_comment_length));
            return;
        }
        // Selected faces are sent along with the text as image paths.
        ArrayList<String> imagePaths = faceHelper.getSelectedFaces();
        // The rating progress is doubled before sending; for example, progress 4 is sent as score
        // 8.
        int score = binding.rating.getProgress() * 2;
        // The keyboard is closed and input disabled before the request is sent; nothing in this
        // method turns input back on.
        KeyboardUtil.getInstance().hide(
                binding.input);
        inputHelper.setEnabled(false);

        presenter.submitComment(score, inputContent, imagePaths);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item is treated as the commit action and reported as handled.
        postComment();
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_commit;
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        // Colour 0 makes the root fully transparent.
        rootView.setBackgroundColor(0);
        // Must be set here, after super, because the base class callbacks read commentInput.
        commentInput = binding.input;
        // Focus the input and open the keyboard once the page has settled
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                binding.input.setFocusable(true);
                binding.input.setFocusableInTouchMode(true);
                binding.input.requestFocus();
                KeyboardUtil.getInstance()
                        .show(binding.input);
            }
        }, 500);

        binding.feedbackLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from the presenter at click time, not at setup, so they reflect
                // whatever the presenter holds when tapped.
                String gameId = presenter.getGameId();
                String img = presenter.getImageUrl();
                int versionCode = presenter.getVersionCode();
                String versionName = presenter.getVersionName();
                String appName = presenter.getAppName();
                ReportHelper.report(activity, gameId, img, versionCode, versionName, appName);
            }
        });
        // The hint is five resource strings joined with newlines, one per line.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(activity.getResources().getString(R.string.playmods_200_text_game_score_input_notice));
        ssb.append("\n");
        ssb.append(activity.getResources().getString(R.string.playmods_200_text_game_score_input_notice_1));
        ssb.append("\n");
        ssb.append(activity.getResources().getString(R.string.playmods_200_text_game_score_input_notice_2));
        ssb.append("\n");
        ssb.append(activity.getResources().getString(R.string.playmods_200_text_game_score_input_notice_3));
        ssb.append("\n");
        ssb.append(activity.getResources().getString(R.string.playmods_200_text_game_score_input_notice_4));
        binding.input.setHint(ssb);
    }

    @Override
    public int getFaceFrameId() {
        return R.id.fragment_score_face_frame;
    }

    @Override
    public int getPictureId() {
        return R.id.fragment_score_picture;
    }

    @Override
    public String getPageName() {
        return "GameScoreFragment";
    }

    @CheckLogin
    public static void startGameScoreActivity(Context activity, String gameId, String gameIcon, int versionCode, String versionName, String appName) {
        if (!LibApplication.instance.isLogin()) {
            LibApplication.instance.runAction(() -> startGameScoreActivity(activity, gameId, gameIcon, versionCode, versionName, appName));
            return;
        }
        // The extras carry the game data under fixed keys; "title_linear" is always false from
        // this starter.
        Intent intent = new Intent();
        intent.putExtra("_id", gameId);
        intent.putExtra("title_linear", false);
        intent.putExtra("image_url", gameIcon);
        intent.putExtra("version_code", versionCode);
        intent.putExtra("version_name", versionName);
        intent.putExtra("app_name", appName);
        ActivityLauncher.start(activity, GameScoreFragment.class, ActivityLauncher.getString(R.string.playmods_text_title_game_score), intent);
    }
}
