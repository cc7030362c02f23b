/*
 * Ranking section holding four JSON lists, two per source, each split into games and apps.
 * buildGoogleBean and buildPmBean wrap a pair of lists into a parent bean. Its
 * gameDiscoverRankItemBeans holds one child per non-empty list, game first, each made by a
 * GameDiscoverRankItemBean factory.
 */
package com.dalbera.android.bean.game.discover;

import com.alibaba.fastjson.annotation.JSONField;
import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.ArrayList;
import java.util.List;

public class GameDiscoverRankBean extends GameDiscoverItemBean {

    public static final int TYPE_PLAYMODS_RANKING = 0;

    public static final int TYPE_GOOGLE_PLAY_RANKING = 1;

    /**
     * Indexes for mGameOrAppIndex. They reuse the values 0 and 1 of the source constants above,
     * which go in mTypeIndex instead.
     */
    public static final int TYPE_RANK_GAME = 0;

    public static final int TYPE_RANK_APP = 1;

    @JSONField(name = "pmGameList")
    public List<GameInfoAndTagBean> pmGameList;

    @JSONField(name = "pmAppList")
    public List<GameInfoAndTagBean> pmAppList;

    @JSONField(name = "googleGameList")
    public List<GameInfoAndTagBean> googleGameList;

    @JSONField(name = "googleAppList")
    public List<GameInfoAndTagBean> googleAppList;

    /**
     * Display state set by code: a title, the ranking source (mTypeIndex) and game or app
     * (mGameOrAppIndex).
     */
    @JSONField(serialize = false)
    public String mTitle;

    @JSONField(serialize = false)
    public int mTypeIndex;

    @JSONField(serialize = false)
    public int mGameOrAppIndex;

    /**
     * The first list becomes the game child and the second the app child. Null or empty lists are
     * skipped, so the result holds zero, one or two children, and gameDiscoverRankItemBeans is
     * never null.
     */
    public static GameDiscoverRankBean buildGoogleBean(List<GameInfoAndTagBean> gameInfoAndTagBeanList1, List<GameInfoAndTagBean> gameInfoAndTagBeanList2) {
        GameDiscoverRankBean rank = new GameDiscoverRankBean();
        rank.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play);
        rank.mTypeIndex = TYPE_GOOGLE_PLAY_RANKING;
        rank.gameDiscoverRankItemBeans = new ArrayList<>();
        if (gameInfoAndTagBeanList1 != null && gameInfoAndTagBeanList1.size() > 0) {
            GameDiscoverRankItemBean bean1 = GameDiscoverRankItemBean.buildGoogleGame(gameInfoAndTagBeanList1);
            rank.gameDiscoverRankItemBeans.add(bean1);
        }
        if (gameInfoAndTagBeanList2 != null && gameInfoAndTagBeanList2.size() > 0) {
            GameDiscoverRankItemBean bean2 = GameDiscoverRankItemBean.buildGoogleApp(gameInfoAndTagBeanList2);
            rank.gameDiscoverRankItemBeans.add(bean2);
        }
        return rank;
    }

    /**
     * Same shape as buildGoogleBean, but tagged TYPE_PLAYMODS_RANKING with its own title and the
     * trending factories.
     */
    public static GameDiscoverRankBean buildPmBean(List<GameInfoAndTagBean> gameInfoAndTagBeanList1, List<GameInfoAndTagBean> gameInfoAndTagBeanList2) {
        GameDiscoverRankBean rank = new GameDiscoverRankBean();
        rank.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods);
        rank.mTypeIndex = TYPE_PLAYMODS_RANKING;
        rank.gameDiscoverRankItemBeans = new ArrayList<>();
        if (gameInfoAndTagBeanList1 != null && gameInfoAndTagBeanList1.size() > 0) {
            GameDiscoverRankItemBean bean1 = GameDiscoverRankItemBean.buildPmTrendingGame(gameInfoAndTagBeanList1);
            rank.gameDiscoverRankItemBeans.add(bean1);
        }
        if (gameInfoAndTagBeanList2 != null && gameInfoAndTagBeanList2.size() > 0) {
            GameDiscoverRankItemBean bean2 = GameDiscoverRankItemBean.buildPmTrendingApp(gameInfoAndTagBeanList2);
            rank.gameDiscoverRankItemBeans.add(bean2);
        }
        return rank;
    }

}
