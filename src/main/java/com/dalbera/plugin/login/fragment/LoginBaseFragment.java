/*
 * Shared base for the login screens: it builds the privacy notice text and routes the three social
 * login actions to the presenter. initView first lets TitleNewFragment set up the view. It then
 * assembles a SpannableStringBuilder of plain text with two clickable spans, terms and privacy
 * policy, each passing a fixed web address and its own label to startWebViewActivity. The finished
 * text goes to setPrivacy, which does nothing here, so a subclass must override it to show the
 * text. The LoginCallback overrides here are empty hooks for subclasses.
 */
package com.dalbera.plugin.login.fragment;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import net.playmods.R;
import com.dalbera.plugin.login.model.LoginCallback;
import com.dalbera.plugin.login.presenter.LoginBasePresenter;

import ken.android.binding.LoginBaseBinding;

public abstract class LoginBaseFragment<Presenter extends LoginBasePresenter, VB extends LoginBaseBinding> extends TitleNewFragment<Presenter, VB> implements LoginCallback {

    @Override
    public void initView(View rootView, LayoutInflater layoutInflater) {
        super.initView(rootView, layoutInflater);
        // Resulting order: privacy_1, space, terms link, space, privacy_3, space, policy link. All
        // pieces come from string resources, so the wording follows the locale.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_1));
        builder.append(" ");
        SpannableString termsString = new SpannableString(LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
        // The span covers the whole terms label, from 0 to its length; INCLUSIVE_EXCLUSIVE means
        // text inserted at its start would join the link.
        termsString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LibApplication.instance.startWebViewActivity(
                        mContext,
                        "https://resource.example/service_clause.html",
                        LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
            }
            // Replaces the default link look with blue from color_blue and no underline, applied
            // whenever the span is drawn.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
            }
        }, 0, termsString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(termsString);
        builder.append(" ");
        builder.append(LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_3));
        builder.append(" ");
        SpannableString privacyString = new SpannableString(LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
        privacyString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LibApplication.instance.startWebViewActivity(
                        mContext,
                        "https://resource.example/privacy_policy.html",
                        LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
            }
        }, 0, privacyString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(privacyString);
        // Called last, after both links are appended, so an override receives the complete text.
        setPrivacy(builder);
    }

    public void setPrivacy(SpannableStringBuilder builder) {

    }

    /**
     * Each social button handler forwards straight to the presenter; no state is kept here.
     */
    public void onFacebookClick(){
        mIPresenterImp.loginWithFacebook();
    }
    public void onTwitterClick(){
        mIPresenterImp.loginWithTwitter();
    }
    public void onGoogleClick(){
        mIPresenterImp.loginWithGoogle();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onPublicPlatformSuccess(String access_token, String uuid) {

    }

    @Override
    public void onPublicPlatformFail() {

    }

    @Override
    public void onPublicPlatformCancel() {

    }
}
