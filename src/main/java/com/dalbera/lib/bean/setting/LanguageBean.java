/*
 * Pairs a lang value with the text shown for it; the empty constructor leaves both null.
 */
package com.dalbera.lib.bean.setting;

import app.bean.AdItem;

public class LanguageBean extends AdItem {

    public String lang;

    public String text;

    public LanguageBean() {

    }

    public LanguageBean(String lang, String text) {
        this.lang = lang;
        this.text = text;
    }
}
