package app.search.ui;

import android.database.Cursor;

/**
 * View of a list read from a cursor (CursorListPresenter): told the cursor once and again each
 * time its rows change.
 */
public interface CursorListView {

    void setCursor(Cursor cursor);
}
