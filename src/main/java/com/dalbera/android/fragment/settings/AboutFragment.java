/*
 * Shows the about screen. initData fills the version label and the email and website link lines
 * from AboutInfoManager. The disclaimer, terms and policy rows each open a page in
 * WebViewFragment, titled from a string resource. Each page URL is built at click time from the
 * HostConfig base URL, a path and the language from LanguageSettings, so a language change shows
 * on the next click without reopening this screen.
 */
package com.dalbera.android.fragment.settings;

import net.playmods.R;
import com.dalbera.android.fragment.manager.WebViewFragment;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.modules.app.managers.about.AboutInfoManager;
import core.modules.lib.net.host.HostConfig;
import app.paging.BasePresenter;
import core.modules.lib.settings.LanguageSettings;
import core.common.lib.utils.TextHelper;
import app.view.BaseView;

import generated.ui.binding.FragmentAboutBinding;

import ken.android.view.ViewClick;

public class AboutFragment extends TitleNewFragment<BasePresenter<BaseView>, FragmentAboutBinding> {

    @Override
    public void initData() {
        super.initData();
        ((FragmentAboutBinding) mViewBinding).versionText.setText(TextHelper.format("1.7.4"));
        ((FragmentAboutBinding) mViewBinding).emailText.setLinkText(AboutInfoManager.getInstance().getEmail(), 14, true);
        ((FragmentAboutBinding) mViewBinding).websiteText.setLinkText(AboutInfoManager.getInstance().getWebsite(), 14, true);
    }

    @ViewClick(R.id.clayout_about_website)
    public void onWebsiteClick() {

    }

    @ViewClick(R.id.clayout_about_email)
    public void onEmailClick() {

    }

    @ViewClick(R.id.clayout_about_disclaimer)
    public void onDisclaimerClick() {
        // No separator is added between base URL and path, so the base URL is expected to end with
        // '/'; for example, language "en" gives base + "disclaimer?language=en".
        String url = HostConfig.getBaseUrl() + "disclaimer?language=" + LanguageSettings.getInstance().getLanguage();
        WebViewFragment.startWebViewActivity(mContext, url, LibApplication.instance.getResources().getString(R.string.playmods_text_about_disclaimer));
    }

    @ViewClick(R.id.clayout_about_terms)
    public void onTermsClick() {
        // Same pattern as the disclaimer URL, with the service path.
        String url = HostConfig.getBaseUrl() + "service?language=" + LanguageSettings.getInstance().getLanguage();
        WebViewFragment.startWebViewActivity(mContext, url, LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
    }

    @ViewClick(R.id.clayout_about_policy)
    public void onPolicyClick() {
        // Same pattern again, with the privacy path.
        String url = HostConfig.getBaseUrl() + "privacy?language=" + LanguageSettings.getInstance().getLanguage();
        WebViewFragment.startWebViewActivity(mContext, url, LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
    }

    @Override
    public String getName() {
        return "AboutFragment";
    }
}
