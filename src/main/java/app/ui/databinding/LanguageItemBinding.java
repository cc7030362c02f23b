package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_language_item, one language of the language list; selected when in use.
 */
public class LanguageItemBinding extends LayoutBinding {

    public TextView languageText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_language_item;
    }

    @Override
    public void onBind(View root) {
        languageText = (TextView) root;
    }
}
