/*
 * Looks up and stores translated comment text per language. An in-memory map, keyed by language
 * and then by comment id, sits in front of a content provider whose path segment is the language
 * code. translateComments marks each comment whose language differs from the current one and fills
 * in its translation from memory or from the provider. Comments that already carried translated
 * text are written back to the provider in one bulk insert.
 */
package app.comment;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.core.LanguageManager;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.lib.provider.BaseProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentTranslateCache {

    public volatile static CommentTranslateCache instance;

    /**
     * 记录已经转换过的
     */
    public HashMap<String, HashMap<String, String>> translations = new HashMap<>();

    /**
     * Lazily created singleton with double-checked locking on a volatile field. The translations
     * map is not synchronized.
     */
    public static CommentTranslateCache getInstance() {
        if (instance == null) {
            synchronized (CommentTranslateCache.class) {
                if (instance == null) {
                    instance = new CommentTranslateCache();
                }
            }
        }
        return instance;
    }

    /**
     * 判断所有评论数据是否需要翻译
     */
    public void translateComments(List<CommentItemBean> commentItemBeans) {
        // The language is read once, so every comment in the batch is compared against the same
        // code.
        String currentLang = LanguageManager.getInstance().getCurrentLangCode();
        List<CommentBean> commentBeans = new ArrayList<>();
        for (CommentItemBean commentItemBean : commentItemBeans) {
            CommentBean commentBean = translateIfNeeded(currentLang, commentItemBean);
            if (commentBean != null) {
                commentBeans.add(commentBean);
            }
        }
        // Skips the provider write when no comment already had translated text.
        if (commentBeans.isEmpty()) {
            return;
        }
        saveTranslations(currentLang, commentBeans);
    }

    /**
     * 判断单个评论是否需要翻译
     *
     * @param currentLang:当前用户语言播
     */
    public CommentBean translateIfNeeded(String currentLang, CommentItemBean commentItemBean) {
        CommentBean commentBean = commentItemBean.getComment();
        // If contentLang is null, equals returns false, so the comment is treated as being in
        // another language.
        boolean sameLang = currentLang.equals(commentBean.contentLang);
        //语言不同时才需要判断
        if (!sameLang) {
            commentBean.needTranslate = true;
            // A comment that already has translated text is returned so the caller saves it. It is
            // not looked up again.
            if (!TextUtils.isEmpty(commentBean.translateContent)) {
                return commentBean;
            }
            // Otherwise the stored translation, which may be null or empty, is assigned and null
            // is returned, so this comment is not part of the bulk save.
            String translateContent = loadTranslation(currentLang, String.valueOf(commentBean.id));
            commentBean.translateContent = translateContent;
        }
        // Same-language comments also end up here, with needTranslate left as it was.
        return null;
    }

    private String getCachedTranslation(String lang, String id) {
        HashMap<String, String> cacheLang = translations.get(lang);
        if (cacheLang == null) {
            // This new map is not stored, so a miss leaves translations unchanged.
            // cacheTranslation adds the language map later.
            cacheLang = new HashMap<>();
        }
        String trans = cacheLang.get(id);
        return trans;
    }

    private void cacheTranslation(String lang, String id, String translation) {
        HashMap<String, String> cacheLang = translations.get(lang);
        if (cacheLang == null) {
            cacheLang = new HashMap<>();
            translations.put(lang, cacheLang);
        }
        cacheLang.put(id, translation);
    }

    public String loadTranslation(String lang, String id) {
        String translation = getCachedTranslation(lang, id);
        // Empty cached text counts as a miss. Example: a first lookup that found no row caches
        // null, so the next call for the same id queries the provider again.
        if (!TextUtils.isEmpty(translation)) {
            return translation;
        }
        Cursor cursor = null;
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority("net.playmods.comment.CommentCacheProvider")
                .appendPath(lang)
                .build();
        //查询条件
        String sel = TranslateCacheColumns.ID + " = ? ";
        //查询参数
        String[] selA = new String[1];
        // The id is bound as a selection argument rather than being concatenated into the
        // selection string.
        selA[0] = id;
        try {
            //查询
            cursor = LibApplication.instance.getContentResolver().query(uri, null, sel, selA, null);
            if (cursor != null) {
                // Only the first matching row is read. Under the column definitions ID is the
                // primary key, so at most one row matches.
                if (cursor.moveToFirst()) {
                    //缓存或者数据库有数据了
                    translation = BaseProvider.getString(cursor, TranslateCacheColumns.TRANSLATE_CONTENT);
                }
            }
        } catch (Exception e) {
            // A failed query is only logged. The method goes on to cache and return the value
            // found in memory earlier, which is null or empty.
            e.printStackTrace();
        } finally {
            // Runs even if the query throws, so the cursor is closed on every path.
            BaseProvider.closeCursor(cursor);
        }
        //缓存查询记录
        cacheTranslation(lang, id, translation);

        // The caller gets the same value that was just cached for lang and id.
        return translation;
    }


    /**
     * 保存正在翻译的数据
     */
    public void saveTranslation(String lang, String id, String translation) {
        // Writes a single row through bulkInsert with a one-element array. Errors are logged and
        // swallowed, and the in-memory map is not updated here.
        try {
            Uri uri = new Uri.Builder()
                    .scheme("content")
                    .authority("net.playmods.comment.CommentCacheProvider")
                    .appendPath(lang)
                    .build();
            ContentValues cv = new ContentValues();
            cv.put(TranslateCacheColumns.ID, id);
            cv.put(TranslateCacheColumns.TRANSLATE_CONTENT, translation);
            ContentValues[] cvs = new ContentValues[1];
            cvs[0] = cv;

            LibApplication.instance.getContentResolver().bulkInsert(uri, cvs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveTranslations(String lang, List<CommentBean> commentBeans) {
        try {
            Uri uri = new Uri.Builder()
                    .scheme("content")
                    .authority("net.playmods.comment.CommentCacheProvider")
                    .appendPath(lang)
                    .build();
            List<ContentValues> cvs = new ArrayList<>();
            for (CommentBean commentBean : commentBeans) {
                ContentValues cv = new ContentValues();
                cv.put(TranslateCacheColumns.ID, commentBean.id);
                cv.put(TranslateCacheColumns.TRANSLATE_CONTENT, commentBean.translateContent);
                cvs.add(cv);
            }
            // The array is sized to the list, so toArray fills it directly instead of allocating a
            // new one.
            ContentValues[] vs = new ContentValues[cvs.size()];

            LibApplication.instance.getContentResolver().bulkInsert(uri, cvs.toArray(vs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
