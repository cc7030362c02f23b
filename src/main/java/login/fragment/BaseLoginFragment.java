/*
 * Base screen for login-style fragments: it builds the legal-notice line shown with the form and
 * routes three third-party login actions to the presenter. initView first runs the parent setup,
 * then joins two text resources with two clickable links, each opening an in-app web page titled
 * with the link's own text, and hands the result to setPrivacyText. Subclasses display the text by
 * overriding that hook, since the base version drops it. The CodeVerifyView callbacks have empty
 * bodies here, so subclasses override only the ones they need.
 */
package login.fragment;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.ui.item.FragmentBinding;
import app.fragment2.binding.BaseBindingFragment;
import login.contract.CodeVerifyView;
import login.presenter.ThirdPartyLoginPresenter;

public abstract class BaseLoginFragment<Presenter extends ThirdPartyLoginPresenter, VB extends FragmentBinding> extends BaseBindingFragment<Presenter, VB> implements CodeVerifyView {

    /**
     * Each loginWith method hands off to one third-party login handler on the presenter; any
     * throwable from it reaches the caller unchanged.
     */
    public void loginWithThirdPlatform() throws Throwable {
        ((ThirdPartyLoginPresenter) this.presenter).onTwitterClick();
    }

    public void loginWithSecondPlatform() throws Throwable {
        ((ThirdPartyLoginPresenter) this.presenter).onGoogleLogin();
    }

    public void loginWithFirstPlatform() throws Throwable {
        ((ThirdPartyLoginPresenter) this.presenter).onFacebookClick();
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // The finished text reads: first notice part, space, terms link, space, third notice part,
        // space, policy link.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_1));
        spannableStringBuilder.append((CharSequence) " ");
        SpannableString spannableString = new SpannableString(LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
        // The span covers the whole link string, from 0 to its length. It draws in the blue colour
        // resource without an underline and, on click, opens the terms page in the fragment's
        // activity, reached through the static accessor.
        spannableString.setSpan(new ClickableSpan() { 
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View v) {
                LibApplication.instance.openH5Page(BaseLoginFragment.getActivityForTerms(BaseLoginFragment.this), "https://static.example/docs/service_clause.html", LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
            }
        }, 0, spannableString.length(), 17);
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append((CharSequence) " ");
        spannableStringBuilder.append((CharSequence) LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_3));
        spannableStringBuilder.append((CharSequence) " ");
        SpannableString spannableString2 = new SpannableString(LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
        // Same as the terms link, but opens the policy page with the policy title.
        spannableString2.setSpan(new ClickableSpan() { 
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View v) {
                LibApplication.instance.openH5Page(BaseLoginFragment.getActivityForPolicy(BaseLoginFragment.this), "https://static.example/docs/privacy_policy.html", LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
            }
        }, 0, spannableString2.length(), 17);
        spannableStringBuilder.append(spannableString2);
        setPrivacyText(spannableStringBuilder);
    }

    @Override
    public void onAccountSubmitted(String account, String pwd) {
    }

    @Override
    public void onVerified() {
    }

    @Override 
    public void onLoginSucceeded() {
    }

    @Override 
    public void onLoginFailed() {
    }

    /**
     * Hook for displaying the built text; this base version does nothing, so without an override
     * the notice never appears.
     */
    public void setPrivacyText(SpannableStringBuilder text) {
    }

    /**
     * Static accessors let the anonymous span classes read the fragment's activity field.
     */
    public static Activity getActivityForTerms(BaseLoginFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForPolicy(BaseLoginFragment fragment) {
        return fragment.activity;
    }
}
