/*
 * Shows the search history cursor on the view between start and stop. onStart queries
 * SearchHistoryHelper, hands the cursor to the view and registers an observer on the presenter
 * handler. Each change notification requeries that same cursor and hands it to the view again.
 * onStop closes the cursor, clears the field and unregisters the observer, so start and stop are
 * expected to alternate.
 */
package app.search;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.paging.BasePresenter;
import core.module.app.db.history.SearchHistoryHelper;
import app.search.ui.CursorListView;

import com.dalbera.lib.provider.BaseProvider;

/**
 * Keeps a SearchHistoryHelper cursor on the view while started and requeries it whenever the observed
 * content changes.
 */
public class CursorListPresenter extends BasePresenter<CursorListView> {

    public ContentResolver resolver;
    public ContentChangeObserver observer;

    public Cursor cursor;

    @Override
    public void onStart() {
        super.onStart();
        cursor = SearchHistoryHelper.query(activity);
        view.setCursor(cursor);
        observer = new ContentChangeObserver(handler);
        resolver = activity.getContentResolver();
        SearchHistoryHelper.registerObserver(resolver, observer);
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseProvider.closeCursor(cursor);
        cursor = null;
        if (resolver != null && observer != null) {
            resolver.unregisterContentObserver(observer);
        }
    }

    /**
     * False both when no cursor is held, as before onStart or after onStop, and when the query
     * returned zero rows.
     */
    public boolean hasRows() {
        return cursor != null && cursor.getCount() > 0;
    }

    public class ContentChangeObserver extends ContentObserver {

        public ContentChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Exceptions from requerying or updating the view are printed and dropped, so none
            // propagates out of a change notification.
            try {
                cursor.requery();
                view.setCursor(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
