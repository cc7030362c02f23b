/*
 * Login screen, opened through ActivityLauncher, with close, Twitter, Google and Facebook buttons.
 * initView lets the base class build the privacy text, then gives each platform button its own
 * listener class and shows the close button only in debug builds. setPrivacy puts the base class's
 * span text into privacyText and makes its links tappable.
 */
package com.dalbera.plugin.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ErrorBean;
import app.launcher.ActivityLauncher;
import net.playmods.R;
import com.dalbera.plugin.login.model.LoginView;
import com.dalbera.plugin.login.presenter.LoginPresenter;

import ken.android.binding.FragmentLoginBinding;

public class LoginFragment extends LoginBaseFragment<LoginPresenter, FragmentLoginBinding> implements LoginView {

    public static void startLoginActivity(Context context) {
        // Defaults: an empty toast and later set to false.
        startLoginActivity(context, "", false);
    }

    /**
     * The extras "toast" and "later" ride on the Intent given to ActivityLauncher. The screen title
     * comes from text_login.
     */
    public static void startLoginActivity(Context context, String toast, Boolean later) {
        Intent intent = new Intent();
        intent.putExtra("toast", toast);
        intent.putExtra("later", later);
        ActivityLauncher.start(context, LoginFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_text_login), intent);
    }

    @Override
    public void initView(View rootView, LayoutInflater layoutInflater) {
        super.initView(rootView, layoutInflater);
        // Only debug builds get a visible, clickable close button; otherwise it is hidden with
        // GONE and gets no listener.
        if (LibApplication.instance.isDebug()) {
            mViewBinding.closeButton.setVisibility(View.VISIBLE);
            mViewBinding.closeButton.setOnClickListener(new CloseClickListener(this));
        } else {
            mViewBinding.closeButton.setVisibility(View.GONE);
        }
        mViewBinding.platformLayout.twitterButton.setOnClickListener(new TwitterClickListener(this));
        mViewBinding.platformLayout.googleButton.setOnClickListener(new GoogleClickListener(this));
        mViewBinding.platformLayout.facebookButton.setOnClickListener(new FacebookClickListener(this));
    }

    @Override
    public void setPrivacy(SpannableStringBuilder builder) {
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the tap colour.
        mViewBinding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        mViewBinding.privacyText.setHighlightColor(LibApplication.instance.getResources().getColor(android.R.color.transparent));
        mViewBinding.privacyText.setText(builder);
    }

    @Override
    public String getName() {
        // Fixed name returned for this screen; renaming the class does not change it.
        return "LoginFragment";
    }

    @Override
    public void onLoginFail(ErrorBean e) {

    }

}
