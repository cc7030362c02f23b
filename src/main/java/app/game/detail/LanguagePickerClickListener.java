/*
 * Click handler for the language label in the comment header. It opens a language dialog through
 * CacheManager, preselects the fragment's current language and hands the choice to
 * LanguageSelectCallback. The callback reaches the fragment through this listener.
 */
package app.game.detail;

import android.view.View;

import app.crypto.CacheManager;
import app.core.client.request.LanguageRequest;

public class LanguagePickerClickListener implements View.OnClickListener {

    /**
     * Exposed so LanguageSelectCallback can reach the fragment through this listener.
     */
    public final GameDetailCommentFragment fragment;

    public LanguagePickerClickListener(GameDetailCommentFragment a) {
        super();
        fragment = a;
    }

    @Override
    public void onClick(View v) {
        showLanguagePicker(v);
    }

    private void showLanguagePicker(View view) {
        // The request uses the fragment's activity; the current language may be null when none has
        // been picked.
        CacheManager.getInstance().showDialog(
                new LanguageRequest(
                        GameDetailCommentFragment.getActivity(fragment)
                )
                        .language(GameDetailCommentFragment.getSelectedLanguage(fragment))
                        .callback(new LanguageSelectCallback(this))
        );
    }
}
