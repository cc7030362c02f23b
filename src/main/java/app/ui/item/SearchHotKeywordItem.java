/*
 * Wraps a hot search keyword whose whole layout is one SolidTextView, so bind only casts and
 * stores the view. The inflate overloads supply the layout, then a null parent, then attachToRoot
 * true, before the four-argument form inflates and binds.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.playmods.R;

public final class SearchHotKeywordItem extends FragmentBinding {
    public SolidTextView keyword;

    @Override
    public View getView() {
        return this.keyword;
    }

    @Override
    public SearchHotKeywordItem bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // There is no child lookup, so keyword and the value returned by getView are the same
        // object. A null input leaves both null.
        this.keyword = (SolidTextView) view;
        return this;
    }

    @Override
    public SearchHotKeywordItem inflate(LayoutInflater inflater) {
        return (SearchHotKeywordItem) inflate(inflater, R.layout.layout_search_hot_keyword_item);
    }

    @Override
    public SearchHotKeywordItem inflate(LayoutInflater inflater, int layoutId) {
        return (SearchHotKeywordItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public SearchHotKeywordItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (SearchHotKeywordItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public SearchHotKeywordItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (SearchHotKeywordItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    /**
     * Returns 1 no matter which layout was inflated.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
