/*
 * Applies a language picked in the dialog to the comment list. When the choice differs from the
 * stored one, it saves it, updates the header label, scrolls to the top and has the presenter
 * reload sorted by the language code.
 */
package app.game.detail;

import android.text.TextUtils;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.core.client.listener.detail.LanguageSelectListener;
import app.game.detail3.GameCommentPresenter;

public class LanguageSelectCallback implements LanguageSelectListener {
    public final LanguagePickerClickListener picker;

    public LanguageSelectCallback(LanguagePickerClickListener fragment) {
        picker = fragment;
    }

    @Override
    public void onLanguageSelected(LanguageBean language) {
        // With no language stored yet, a choice with an empty code changes nothing and is ignored.
        if (GameDetailCommentFragment.getSelectedLanguage(picker.fragment) == null && TextUtils.isEmpty(language.lang)) {
            return;
        }
        // Proceeds only when nothing is stored or the codes differ, so picking the same language
        // again does not reload.
        if (GameDetailCommentFragment.getSelectedLanguage(picker.fragment) == null || !GameDetailCommentFragment.getSelectedLanguage(picker.fragment).lang.equals(language.lang)) {
            GameDetailCommentFragment.setSelectedLanguage(this.picker.fragment, language);
            GameDetailCommentFragment.getHeaderBinding(this.picker.fragment).languageView.setText(language.text);
            // The list returns to its first item before the reload, so new results start at the
            // top.
            picker.fragment.scrollToFirst();
            ((GameCommentPresenter) GameDetailCommentFragment.getPresenter(this.picker.fragment)).setSortKeyAndReload(language.lang);
        }
    }
}
