/*
 * Concrete web page fragment that binds BaseWebFragment to ChoicePresenter and WebViewBinding,
 * with a static launcher that opens it in an activity.
 */
package app.fragment3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.launcher.ActivityLauncher;
import app.paging.choice.ChoicePresenter;
import app.presenter.choice.ChoiceViewActions;

import ui.binding.item.WebViewBinding;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends BaseWebFragment<
        ChoicePresenter, WebViewBinding
        > implements ChoiceViewActions {

    /**
     * Puts the same extras as BaseWebFragment.openWebPage; has_title is true only for a non-empty
     * title.
     */
    public static void openWebPage(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.start(context, WebViewFragment.class, title, intent);
    }

    @Override
    public String getFragmentName() {
        // Fixed name returned to the base fragment.
        return "WebViewFragment";
    }
}
