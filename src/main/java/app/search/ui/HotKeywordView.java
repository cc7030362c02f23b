package app.search.ui;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;

import java.util.List;

/**
 * View of the hot search words (HotKeywordPresenter): the words arrived or could not be loaded;
 * a tapped word is searched.
 */
public interface HotKeywordView {

    void setHotKeywordList(List<GameSearchHotKeywordBean> keywords);

    void showLoadFail();

    void onItemClick(int position, GameSearchHotKeywordBean keyword) throws NoSuchMethodException;
}
