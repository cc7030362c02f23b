/*
 * Base class for login screens. initView builds a privacy notice: a text prefix, a clickable terms
 * link, a middle text and a clickable policy link. Each link opens WebViewFragment with a fixed
 * page and uses the link text as the page title. The finished text goes to setPrivacy, which does
 * nothing here, so a subclass chooses where it is shown. The LoginView callbacks are empty
 * defaults. Three @ViewClick methods send taps on the social buttons to the matching presenter
 * login.
 */
package com.dalbera.android.fragment.login;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import net.playmods.R;
import com.dalbera.android.fragment.manager.WebViewFragment;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import e.i.b.l.f.LoginPresenter;
import e.i.b.j.d.LoginView;

import ui.view.binding.LayoutBinding;

import ken.android.view.ViewClick;

/**
 * 登录页面基类
 */
public abstract class LoginBaseFragment<Presenter extends LoginPresenter, VB extends LayoutBinding> extends TitleNewFragment<Presenter, VB> implements LoginView
{
    @Override
    public void initView(View parentView, LayoutInflater inflater)
    {
        super.initView(parentView, inflater);
        // 添加隐私设置
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_1));
        // Spaces keep the plain text and the link texts from running together.
        str.append(" ");
        SpannableString terms = new SpannableString(LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
        // The span covers the whole terms text, from 0 to its length, so any tap on that word
        // opens the page.
        terms.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                WebViewFragment.startWebViewActivity(mContext, "https://static.example/terms/service_clause.html", LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            {
                ds.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                // Colors the link blue and removes the underline that ClickableSpan draws by
                // default.
                ds.setUnderlineText(false);
            }
        }, 0, terms.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.append(terms);
        str.append(" ");
        str.append(LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_3));
        str.append(" ");
        SpannableString policy = new SpannableString(LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
        policy.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                WebViewFragment.startWebViewActivity(mContext, "https://static.example/terms/privacy_policy.html", LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            {
                ds.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
            }
        }, 0, policy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.append(policy);
        // Called only after all four segments have been appended, so a subclass always receives
        // the complete notice.
        setPrivacy(str);
    }

    /**
     * 设置隐私设置信息
     */
    public void setPrivacy(SpannableStringBuilder str)
    {
    }

    /**
     * Empty defaults, so subclasses override only the results they handle.
     */
    @Override
    public void onPublicPlatformSuccess(String userId, String token)
    {
    }

    @Override
    public void onLoginSuccess()
    {
    }

    @Override
    public void onPublicPlatformCancel()
    {
    }

    @Override
    public void onPublicPlatformFail()
    {
    }

    /**
     * Binds a tap on the view with this id to a Facebook login through the presenter.
     */
    @ViewClick(2131297086)
    public void onFacebookClick()
    {
        mIPresenterImp.loginFacebook();
    }

    @ViewClick(2131297087)
    public void onGoogleClick()
    {
        mIPresenterImp.loginGoogle();
    }

    @ViewClick(2131297088)
    public void onTwitterClick()
    {
        mIPresenterImp.loginTwitter();
    }
}
