/*
 * One tab of a ranking section. Each static factory puts the parent ranking's title in mTitle, the
 * tab label in name, the source in mTypeIndex and game or app in mGameOrAppIndex. The given list
 * is stored by reference in gameInfoAndTagBeanList, so when it is non-null the inherited
 * getGameItemList returns it unchanged instead of converting gameItemList.
 */
package com.dalbera.android.bean.game.discover;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

public class GameDiscoverRankItemBean extends GameDiscoverRankBean {

    /**
     * The four factories differ only in the two index constants and the string resources; this one
     * is the app tab of TYPE_PLAYMODS_RANKING.
     */
    public static GameDiscoverRankItemBean buildPmTrendingApp(List<GameInfoAndTagBean> gameInfoAndTagBeanList) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods_app);
        bean.mTypeIndex = TYPE_PLAYMODS_RANKING;
        bean.mGameOrAppIndex = TYPE_RANK_APP;
        bean.gameInfoAndTagBeanList = gameInfoAndTagBeanList;
        return bean;
    }

    /**
     * Game tab of TYPE_PLAYMODS_RANKING, which buildPmBean places first.
     */
    public static GameDiscoverRankItemBean buildPmTrendingGame(List<GameInfoAndTagBean> gameInfoAndTagBeanList) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods_game);
        bean.mTypeIndex = TYPE_PLAYMODS_RANKING;
        bean.mGameOrAppIndex = TYPE_RANK_GAME;
        bean.gameInfoAndTagBeanList = gameInfoAndTagBeanList;
        return bean;
    }

    /**
     * buildGoogleGame and buildGoogleApp mirror the two factories above, using
     * TYPE_GOOGLE_PLAY_RANKING and that source's strings.
     */
    public static GameDiscoverRankItemBean buildGoogleGame(List<GameInfoAndTagBean> gameInfoAndTagBeanList) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play_game);
        bean.mTypeIndex = TYPE_GOOGLE_PLAY_RANKING;
        bean.mGameOrAppIndex = TYPE_RANK_GAME;
        bean.gameInfoAndTagBeanList = gameInfoAndTagBeanList;
        return bean;
    }

    public static GameDiscoverRankItemBean buildGoogleApp(List<GameInfoAndTagBean> gameInfoAndTagBeanList) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play_app);
        bean.mTypeIndex = TYPE_GOOGLE_PLAY_RANKING;
        bean.mGameOrAppIndex = TYPE_RANK_APP;
        bean.gameInfoAndTagBeanList = gameInfoAndTagBeanList;
        return bean;
    }

}
