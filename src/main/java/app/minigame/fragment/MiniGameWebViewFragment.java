/*
 * Hosts a mini game in the shared web fragment and keeps the user from leaving by accident.
 * launchMiniGameWebView starts it with the URL, a true flag and a title bar only when a title is
 * given. A back press first walks back through the web view's history; once there is none, or when
 * the view asks to leave through onLeaveRequested, a yes/no dialog decides whether the hosting
 * activity finishes.
 */
package app.minigame.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dalbera.lib.app.LibApplication;

import app.callback.ItemClickListener;
import app.dialog.NoticeDialog;
import app.dialog.BaseDialog;
import app.fragment3.BaseWebFragment;
import app.launcher.ActivityLauncher;
import app.presenter.minigame.MiniGameFeaturePresenter;
import app.core.main.view.minigame.MiniGameWebView;
import app.ui.item.MiniGameWebBinding;

import net.playmods.R;

@SuppressLint("SetJavaScriptEnabled")
public class MiniGameWebViewFragment extends BaseWebFragment<MiniGameFeaturePresenter, MiniGameWebBinding> implements MiniGameWebView {


    public static void launchMiniGameWebView(Context context, String url, String gameTitle) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        // An empty or null title yields a screen without a title bar.
        intent.putExtra("has_title", !TextUtils.isEmpty(gameTitle));
        ActivityLauncher.launch(
                context,
                MiniGameWebViewFragment.class,
                gameTitle,
                intent
        );
    }

    @Override
    public String getStatName() {
        return "MiniGameWebViewFragment";
    }




    @Override
    public boolean onBackPressed() {
        // Without a binding or web view, the press goes straight to the leave dialog.
        if (binding != null && this.webView != null) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return true;
            }
        }
        showLeaveDialog();
        // The press is always reported as handled, so leaving only happens through the dialog's
        // yes button.
        return true;
    }


    private void showLeaveDialog() {
        new NoticeDialog.Builder(activity)
                .setTitle(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title))
                .setMessage(LibApplication.instance.getResources().getString(R.string.playmods_text_leave_mini_game))
                .setPositiveText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_yes))
                .setNegativeText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_no))
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        dialog.dismiss();
                        // Yes finishes the whole hosting activity, not just this fragment; no only
                        // closes the dialog.
                        activity.finish();
                    }
                })
                .setNegativeListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @Override
    public void onLeaveRequested() {
        // Leave requests from the web view use the same confirmation as the back key.
        showLeaveDialog();
    }


}
