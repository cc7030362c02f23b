/*
 * Builds a single-choice dialog of languages. The constructor fills the list, language and
 * callback set the checked entry and the receiver before the dialog shows, and onCreate builds the
 * list and sends a tap to the listener after closing.
 */
package app.core.client.request;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalbera.lib.bean.setting.LanguageBean;

import java.util.ArrayList;
import java.util.List;

import app.core.LanguageManager;
import app.core.client.listener.detail.LanguageSelectListener;

import net.playmods.R;

/**
 * Picker of a language, e.g. the language of the reviews shown: "all languages" first, then the
 * app's languages, the current one checked. A pick closes the picker and goes to the callback.
 */
public class LanguageRequest extends Dialog {

    public LanguageBean selected;
    public LanguageSelectListener listener;
    public final List<LanguageBean> languages = new ArrayList<>();

    public LanguageRequest(Context context) {
        super(context);
        // Index 0 is the all-languages entry, which onCreate checks when no other entry matches.
        languages.add(new LanguageBean("", context.getString(R.string.playmods_text_all_languages)));
        languages.addAll(LanguageManager.getInstance().getLanguages());
    }

    /**
     * The language checked when the picker opens; null or empty checks "all languages".
     */
    public LanguageRequest language(LanguageBean selected) {
        this.selected = selected;
        return this;
    }

    public LanguageRequest callback(LanguageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The same as {@link #callback(LanguageSelectListener)}.
     */
    public LanguageRequest setOnLanguageSelectListener(LanguageSelectListener listener) {
        return callback(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView list = new ListView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<String> names = new ArrayList<>();
        // Starts at 0, so a selection that matches no entry checks the first one; if several
        // entries match, the last one wins because the loop does not stop early.
        int checked = 0;
        for (int i = 0; i < languages.size(); i++) {
            LanguageBean language = languages.get(i);
            names.add(language.text);
            // A null selected, or a null lang on it, compares as the empty string; e.g. a selected
            // lang of "de" checks the entry whose lang is "de".
            String current = selected != null ? selected.lang : "";
            if (TextUtils.equals(current == null ? "" : current, language.lang)) {
                checked = i;
            }
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // The check mark shows only because the choice mode was set to single above.
        list.setItemChecked(checked, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes languages directly, since names was built from it in
                // the same order.
                dismiss();
                if (listener != null) {
                    listener.onLanguageSelected(languages.get(position));
                }
            }
        });
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            // Clears the dialog's default window background and makes the window screen-wide and
            // as tall as the list.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
