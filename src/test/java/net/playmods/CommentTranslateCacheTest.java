/*
 * Builds comment beans by hand and gives one, with a translation already set, to the shared cache
 * instance. It then asks fresh cache instances to fill two other beans in the current language.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import org.junit.Test;

import java.util.Collections;

import app.comment.CommentTranslateCache;
import app.core.LanguageManager;

/**
 * Comment translations: a list that carries one stores it through the app's comment cache
 * provider, and the same comment loaded later reads it back from there.
 */
public class CommentTranslateCacheTest extends ServerTest {

    @Test
    public void aTranslationKeptFromAListFillsTheCommentLater() {
        // Starting the app first gives the language manager the current language code that is read
        // next.
        StartTest.startToMain(this);
        String lang = LanguageManager.getInstance().getCurrentLangCode();
        CommentItemBean listed = new CommentItemBean();
        listed.comment.id = 2;
        listed.comment.contentLang = "pt";
        listed.comment.translateContent = "Very good, but it freezes on level 9.";
        CommentTranslateCache.getInstance().translateComments(Collections.singletonList(listed));

        CommentItemBean later = new CommentItemBean();
        later.comment.id = 2;
        later.comment.contentLang = "pt";
        // A new instance, not the shared one, still finds the translation stored for comment 2.
        new CommentTranslateCache().translateIfNeeded(lang, later);
        assertEquals("Very good, but it freezes on level 9.", later.comment.translateContent);

        CommentItemBean other = new CommentItemBean();
        other.comment.id = 3;
        other.comment.contentLang = "pt";
        // Comment 3 has the same language but was never stored, so its translation stays null.
        new CommentTranslateCache().translateIfNeeded(lang, other);
        assertEquals(null, other.comment.translateContent);
    }
}
