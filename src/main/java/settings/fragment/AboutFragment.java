/*
 * About screen showing the version, the website and the email, plus three items that open web
 * pages. Each item's listener goes through ViewClickAspect and then calls one of showPrivacy,
 * showTerms or showDisclaimer. Each of these builds a URL from UrlHelper's base URL, a path and
 * the current language code, then opens it in WebViewFragment with a localized title.
 */
package settings.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.item.AboutFragmentBinding;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.fragment2.binding.BaseBindingFragment;
import app.fragment3.WebViewFragment;
import app.launcher.ActivityLauncher;
import app.core.LanguageManager;
import app.util.UrlHelper;
import app.config.manager.ConfigManager;
import app.settings.mod.presenter.ModPresenter;
import app.settings.mod.view.ModView;
import app.crypto.Dimens;
import core.common.lib.utils.TextHelper;

public class AboutFragment extends BaseBindingFragment<ModPresenter, AboutFragmentBinding> implements ModView {
    /**
     * Opens this fragment through ActivityLauncher with the about title and an intent that carries
     * no extras.
     */
    public static void start(Context context) {
        ActivityLauncher.launch(context, AboutFragment.class, ActivityLauncher.getString(R.string.playmods_text_manager_about), new Intent());
    }

    public void showDisclaimer() {
        // The path is appended to the base URL with no separator, so the base must already end
        // with one; for language code "en" the URL ends in "disclaimer?language=en".
        String url = UrlHelper.getBaseUrl() + "disclaimer?language=" + LanguageManager.getInstance().getCurrentLangCode();
        WebViewFragment.openWebPage(this.activity, url, LibApplication.instance.getResources().getString(R.string.playmods_text_about_disclaimer));
    }

    public void showPrivacy() {
        // Same pattern as showDisclaimer, with the "privacy" path and the policy title.
        String url = UrlHelper.getBaseUrl() + "privacy?language=" + LanguageManager.getInstance().getCurrentLangCode();
        WebViewFragment.openWebPage(this.activity, url, LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
    }

    public void showTerms() {
        // Uses the "service" path but the terms title, and is called from TermsClickListener.
        String url = UrlHelper.getBaseUrl() + "service?language=" + LanguageManager.getInstance().getCurrentLangCode();
        WebViewFragment.openWebPage(this.activity, url, LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        // The base setup runs first, then the views are filled; the website and email items use
        // the same LINK_STYLE and flag, and each clickable item gets a listener holding this
        // fragment.
        super.initView(view, inflater);
        ((AboutFragmentBinding) this.binding).versionText.setText(TextHelper.format(LibApplication.instance.getSdkVersion()));
        ((AboutFragmentBinding) this.binding).websiteItem.setTextLayout(ConfigManager.getInstance().getWebsite(), Dimens.LINK_STYLE, true);
        ((AboutFragmentBinding) this.binding).emailItem.setTextLayout(ConfigManager.getInstance().getEmail(), Dimens.LINK_STYLE, true);
        ((AboutFragmentBinding) this.binding).privacyItem.setOnClickListener(new PrivacyClickListener(this));
        ((AboutFragmentBinding) this.binding).termsItem.setOnClickListener(new TermsClickListener(this));
        ((AboutFragmentBinding) this.binding).disclaimerItem.setOnClickListener(new DisclaimerClickListener(this));
    }

    @Override
    public String getFragmentName() {
        return "AboutFragment";
    }
}
