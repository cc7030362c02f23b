package app.ui.home.ranking;

import java.util.List;

import app.data.config.platform.PlatformInfo;
import app.view.BaseView;

/**
 * The ranking tab (RankingTabPresenter): shows the ranking sections once the country lists are
 * in; refresh() is asked for when they could not be loaded.
 */
public interface RankingTabView extends BaseView {

    /**
     * The sections (the app's own rankings, Google's) are ready; defaultKey is the country code
     * the server suggests.
     */
    void onDataLoaded(String defaultKey, List<PlatformInfo> sections);
}
