/*
 * Category game list screen opened for a search result, with its type set to the search_result
 * jump target.
 */
package app.search;

import android.os.Bundle;

import app.data.jump.JumpTarget;
import app.game.category.CategoryGameList;

public class SearchResultActivity extends CategoryGameList {

    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = JumpTarget.search_result.name();
        // Read from the "content" key, the same key SearchResultPresenter reads its keyword from.
        keyword = savedInstanceState.getString("content");
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
