/*
 * Builds the game detail screen as a list of sections. setGameDetailBean reads a GameDetailBean
 * and appends one GameDetailItemBean per section to mBeans, each tagged with a view type from 1 to
 * 9. getItemLayoutId maps that type to a layout, and getItemBaseHolder maps it to the holder that
 * binds it. The two recommendation lists are read only when setGameDetailBean runs, so
 * setGameRecommend and setDeveloperGames must be called first, or those sections are skipped. Any
 * other view type falls back to layout_none and an EmptyNewHolder.
 */
package com.dalbera.android.fragment.game.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.detail.GameDetailAdapterHolder;
import com.dalbera.android.adapter.game.detail.GameDetailDescHolder;
import com.dalbera.android.adapter.game.detail.GameDetailInfoHolder;
import com.dalbera.android.adapter.game.detail.GameDetailPictureHolder;
import com.dalbera.android.adapter.game.detail.GameDetailRecommendHolder;
import com.dalbera.android.adapter.game.detail.GameDetailTagsHolder;
import com.dalbera.android.adapter.game.detail.GameDetailTipsHolder;
import com.dalbera.android.adapter.game.detail.GameDetailUpdateHolder;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.android.bean.game.tag.GameTagInfo;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.header.EmptyNewHolder;

import app.base.android.model.game.detail.GameDetailInfoView;
import app.base.android.presenter.game.detail.GameDetailInfoPresenter;
import app.base.android.utils.TextFormatUtil;

import common.android.adapter.DetailInfoAdapter;

import java.util.List;

public class GameDetailInfoFragment
extends RecycleNewFragment<GameDetailInfoPresenter, GameDetailItemBean, DetailInfoAdapter>
implements GameDetailInfoView {
    public static final String TAG = GameDetailInfoFragment.class.getSimpleName();
    /**
     * Similar-title list. It stays null until setGameRecommend is called, and while it is null or
     * empty no type-8 section is added.
     */
    public List<GameInfoAndTagBean> mRecommendList;
    /**
     * Other titles by the same publisher. The same null or empty rule applies, and it controls the
     * type-9 section.
     */
    public List<GameInfoAndTagBean> mCompanyList;
    public GameDetailBean mGameDetailBean;

    public GameDetailInfoFragment() {
    }

    @Override
    public String getName() {
        return "GameDetailInfoFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Gives the list a white background and removes the gaps between sections: divider height
        // is zero and there is no horizontal divider drawable.
        this.mCustomRecyclerView.setBackgroundResource(R.color.color_common_white);
        this.mCustomRecyclerView.setDividerHeight(0.0f);
        this.mCustomRecyclerView.setHorizontalDrawable(null);
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    /**
     * Left empty because rows come from setGameDetailBean, not from a load started here.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void scrollToTop() {
        // scrollToPosition jumps straight to the first section without animating.
        this.mLayoutManager.scrollToPosition(0);
    }

    @Override
    public BaseNewHolder<GameDetailItemBean, ?> getItemBaseHolder(View itemView, int viewType) {
        // Each number here must match the layout that getItemLayoutId returns for the same number,
        // or a holder is bound to the wrong views.
        if (1 == viewType) {
            GameDetailAdapterHolder holder = new GameDetailAdapterHolder(itemView, this.mAdapter);
            return holder;
        }
        if (2 == viewType) {
            GameDetailTipsHolder holder = new GameDetailTipsHolder(itemView, this.mAdapter);
            return holder;
        }
        if (3 == viewType) {
            GameDetailPictureHolder holder = new GameDetailPictureHolder(itemView, this.mAdapter);
            return holder;
        }
        if (4 == viewType) {
            GameDetailTagsHolder holder = new GameDetailTagsHolder(itemView, this.mAdapter);
            return holder;
        }
        if (5 == viewType) {
            GameDetailDescHolder holder = new GameDetailDescHolder(itemView, this.mAdapter);
            // Only the description holder gets this fragment as its GameDetailInfoView model.
            holder.setGameDetailInfoModel(this);
            return holder;
        }
        if (6 == viewType) {
            GameDetailUpdateHolder holder = new GameDetailUpdateHolder(itemView, this.mAdapter);
            return holder;
        }
        if (7 == viewType) {
            GameDetailInfoHolder holder = new GameDetailInfoHolder(itemView, this.mAdapter);
            return holder;
        }
        if (8 == viewType) {
            GameDetailRecommendHolder holder = new GameDetailRecommendHolder(itemView, this.mAdapter);
            // Types 8 and 9 use the same holder class. They differ only in which list they
            // receive, and that list is whatever the field holds when the holder is created.
            holder.setRecommendList(this.mRecommendList);
            return holder;
        }
        if (9 == viewType) {
            GameDetailRecommendHolder holder = new GameDetailRecommendHolder(itemView, this.mAdapter);
            holder.setRecommendList(this.mCompanyList);
            return holder;
        }
        // Unknown view types get an EmptyNewHolder, which pairs with layout_none in
        // getItemLayoutId.
        EmptyNewHolder holder = new EmptyNewHolder(itemView, this.mAdapter);
        return holder;
    }

    // Items after the last full row of three get view type 1
    private void changeRecommendItemViewType(List<GameInfoAndTagBean> list) {
        int p = list.size();
        // Integer division rounds p-1 down to a multiple of three, and items at or after that
        // index get type 1. For 7 items pNew is 6, so only index 6 changes. For 6 items pNew is 3,
        // so indices 3 to 5 change. For 1 item pNew is 0, so index 0 changes.
        int pNew = (p - 1) / 3 * 3;
        int i = 0;
        while (i < p) {
            GameInfoAndTagBean gameInfoAndTagBean = list.get(i);
            // Items before pNew keep their current view type because nothing resets them. The
            // change is made on the shared list's own objects.
            if (i > pNew - 1) {
                gameInfoAndTagBean.setViewType(1);
            }
            ++i;
        }
    }

    public void setGameDetailBean(GameDetailBean gameDetailBean) {
        // Sections are appended in a fixed order, and that order is the order on screen. mBeans is
        // not cleared first, so a second call adds a second full set. getGame, getVersionInfo and
        // getPublisher are dereferenced without null checks, so each must return non-null.
        this.mGameDetailBean = gameDetailBean;
        GameInfo gameInfo = this.mGameDetailBean.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        GameDetailItemBean adapterItem = new GameDetailItemBean();
        adapterItem.adapterInfo = versionInfo.adapterInfo;
        // The adapter note appears only when adapterInfo is non-empty. TextUtils.isEmpty treats
        // null and "" the same way.
        if (!TextUtils.isEmpty(adapterItem.adapterInfo)) {
            adapterItem.setViewType(1);
            this.mBeans.add(adapterItem);
        }
        // Whether the tips section appears depends only on editorRecommend. majorEditorRecommend
        // is copied even when it is empty.
        if (!TextUtils.isEmpty(gameInfo.editorRecommend)) {
            GameDetailItemBean tipsItem = new GameDetailItemBean();
            tipsItem.majorEditorRecommend = gameInfo.majorEditorRecommend;
            tipsItem.editorRecommend = gameInfo.editorRecommend;
            tipsItem.setViewType(2);
            this.mBeans.add(tipsItem);
        }
        List<GamePictureBean> pictures = this.mGameDetailBean.pictures;
        if (pictures != null && !pictures.isEmpty()) {
            GameDetailItemBean pictureItem = new GameDetailItemBean();
            pictureItem.pictures = this.mGameDetailBean.pictures;
            pictureItem.setViewType(3);
            this.mBeans.add(pictureItem);
        }
        List<GameTagInfo> gameTagInfoList = this.mGameDetailBean.gameTagList;
        if (gameTagInfoList != null && !gameTagInfoList.isEmpty()) {
            GameDetailItemBean tagsItem = new GameDetailItemBean();
            tagsItem.gameTagList = this.mGameDetailBean.gameTagList;
            tagsItem.setViewType(4);
            this.mBeans.add(tagsItem);
        }
        if (!TextUtils.isEmpty(gameInfo.description)) {
            GameDetailItemBean descItem = new GameDetailItemBean();
            // The description is followed by a newline and the authority notice string, and the
            // combined text is passed through TextFormatUtil with mContext.
            descItem.description = TextFormatUtil.format(this.mContext, gameInfo.description + "\n" + LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_description_notice_authority));
            descItem.setViewType(5);
            this.mBeans.add(descItem);
        }
        // The update and info sections are always added, even when their version fields are empty.
        GameDetailItemBean updateItem = new GameDetailItemBean();
        updateItem.versionName = versionInfo.versionName;
        updateItem.createTime = versionInfo.createTime;
        updateItem.updateLog = versionInfo.updateLog;
        updateItem.gameId = gameInfo.id;
        updateItem.setViewType(6);
        this.mBeans.add(updateItem);
        GameDetailItemBean infoItem = new GameDetailItemBean();
        infoItem.versionName = versionInfo.versionName;
        infoItem.createTime = versionInfo.createTime;
        infoItem.fileSize = versionInfo.fileSize;
        infoItem.category = this.mGameDetailBean.getCategory();
        // network is true only when versionInfo.network equals exactly 1. Every other value gives
        // false.
        infoItem.network = 1 == versionInfo.network;
        infoItem.googlePlayUrl = gameInfo.googlePlayUrl;
        infoItem.publisherId = gameInfo.publisherId;
        infoItem.publisherName = this.mGameDetailBean.getPublisher().name;
        infoItem.setViewType(7);
        this.mBeans.add(infoItem);
        if (this.mRecommendList != null && !this.mRecommendList.isEmpty()) {
            GameDetailItemBean recommendItem = new GameDetailItemBean();
            // The title says apps or games depending on gameInfo.isApp(). The same check sets the
            // developer title below.
            recommendItem.title = gameInfo.isApp() ? LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_similar_app) : LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_similar_games);
            recommendItem.gameId = gameInfo.id;
            // This call changes the view types of the list's items in place before the list is
            // attached. The holders created for type 8 and type 9 later receive these same
            // objects.
            this.changeRecommendItemViewType(this.mRecommendList);
            recommendItem.recommendList = this.mRecommendList;
            recommendItem.isApp = gameInfo.isApp();
            recommendItem.setViewType(8);
            this.mBeans.add(recommendItem);
        }
        if (this.mCompanyList != null && !this.mCompanyList.isEmpty()) {
            GameDetailItemBean recommendItem = new GameDetailItemBean();
            recommendItem.title = gameInfo.isApp() ? LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_developer_other_apps) : LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_developer_other_games);
            recommendItem.publisherId = gameInfo.publisherId;
            recommendItem.publisherName = this.mGameDetailBean.getPublisher().name;
            // This makes the same in-place change to the developer list, using the same
            // row-of-three rule as for the similar list.
            this.changeRecommendItemViewType(this.mCompanyList);
            recommendItem.recommendList = this.mCompanyList;
            recommendItem.setViewType(9);
            this.mBeans.add(recommendItem);
        }
    }

    @Override
    public void setGameRecommend(List<GameInfoAndTagBean> gameRecommend) {
        // This setter only stores the list and does not rebuild mBeans. Calling it after
        // setGameDetailBean does not add a section.
        this.mRecommendList = gameRecommend;
    }

    @Override
    public void setDeveloperGames(List<GameInfoAndTagBean> gameDeveloper) {
        // The developer list works the same way: it must be stored before setGameDetailBean runs
        // to produce a type-9 section.
        this.mCompanyList = gameDeveloper;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (1 == viewType) {
            return R.layout.fragment_game_detail_info_adapter;
        }
        if (2 == viewType) {
            return R.layout.fragment_game_detail_info_mod;
        }
        if (3 == viewType) {
            return R.layout.fragment_game_detail_info_picture;
        }
        if (4 == viewType) {
            return R.layout.fragment_game_detail_info_tags;
        }
        if (5 == viewType) {
            return R.layout.fragment_game_detail_info_desc;
        }
        if (6 == viewType) {
            return R.layout.fragment_game_detail_info_update;
        }
        if (7 == viewType) {
            return R.layout.fragment_game_detail_info_detail;
        }
        // Types 8 and 9 share one layout, which fits their shared holder class.
        if (8 == viewType || 9 == viewType) {
            return R.layout.fragment_game_detail_info_recommend;
        }
        // layout_none pairs with the EmptyNewHolder fallback in getItemBaseHolder.
        return R.layout.layout_none;
    }
}
