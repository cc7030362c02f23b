/*
 * Concrete login screen. After the base class builds the privacy notice, initView shows the debug
 * button only in debug builds. The setPrivacy override puts the assembled notice into privacyText
 * and makes its links tappable.
 */
package com.dalbera.android.fragment.login;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import e.i.b.l.f.LoginFragmentPresenter;
import e.i.b.j.d.LoginFragmentView;
import app.bean.ResultBean;

import f.a.a.LoginFragmentBinding;

public class LoginFragment extends LoginBaseFragment<LoginFragmentPresenter, LoginFragmentBinding> implements LoginFragmentView
{
    @Override
    public String getName()
    {
        return "LoginFragment";
    }

    @Override
    public void initData()
    {
        super.initData();
    }

    @Override
    public void initView(View parentView, LayoutInflater inflater)
    {
        super.initView(parentView, inflater);
        // Outside debug builds the button is hidden and no listener is attached.
        if (LibApplication.instance.isDebug())
        {
            mViewBinding.debugButton.setVisibility(View.VISIBLE);
            mViewBinding.debugButton.setOnClickListener(new LoginDebugClick(this));
        }
        else
        {
            mViewBinding.debugButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPrivacy(SpannableStringBuilder str)
    {
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mViewBinding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from flashing a selection color.
        mViewBinding.privacyText.setHighlightColor(LibApplication.instance.getResources().getColor(android.R.color.transparent));
        mViewBinding.privacyText.setText(str);
    }

    @Override
    public void onLoginFail(ResultBean response)
    {
    }
}
