/*
 * Builds the home tab as a fixed stack of blocks, filling each from JSON in the app's assets or
 * from HomeItemBean's own builder methods. onViewCreated parses each asset, wraps it in a
 * HomeItemBean and binds it to a holder made around one binding view, all at position 0, so the
 * order of steps there is the order the page loads its data. The last game card opens a game's
 * detail page, and the closing tip hands control to the main screen through the optional
 * SwitchTabListener. scrollToTop lets the main screen return the page to its start.
 */
package app.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.home.HomeItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.ArrayList;

import app.callback.PositionedActionListener;
import app.fragment2.binding.BaseBindingFragment;
import app.launcher.ActivityLauncher;
import app.crypto.PathUtils;
import app.home.BaseHomePage;
import app.ui.game.GameSingleHolder;
import app.ui.home.holder.HomeBannerBlock;
import app.ui.home.holder.HomeItem4BtnHolder;
import app.ui.home.holder.HomeItemCard8GameInfoHolder;
import app.ui.home.holder.HomeItemCardArticleHolder;
import app.ui.home.holder.HomeItemCardHorizontalItemHolder;
import app.ui.home.holder.HomeSingleGameBlock;
import app.ui.home.holder.HomeTopicListBlock;
import app.ui.home.holder.HorizontalCoverHolder;
import app.ui.home.holder.HorizontalGameListHolder;
import app.navigate.DetailNavigator;
import app.home.view.HomeFragmentView;
import app.ui.item.HomeBinding;

public class HomeFragment extends BaseBindingFragment<BaseHomePage, HomeBinding> implements HomeFragmentView {

    /**
     * Told when the home tab asks the main screen to show the discover tab.
     */
    public interface SwitchTabListener {
        void onSwitch();
    }

    /**
     * Set by the main screen; while it is null, a tap on the closing tip does nothing.
     */
    public SwitchTabListener switchTabListener;

    public void setSwitchTabListener(SwitchTabListener switchTabListener) {
        this.switchTabListener = switchTabListener;
    }

    /**
     * No title bar of its own: the main screen's header is the tab's title bar.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    /**
     * A tap on the selected home tab scrolls the page back to its top.
     */
    @Override
    public void scrollToTop() {
        // Only scrolls when the binding's root is a ScrollView; a null binding, before the view
        // exists, or another root type leaves the call a no-op.
        if (binding != null && binding.getView() instanceof ScrollView) {
            ((ScrollView) binding.getView()).smoothScrollTo(0, 0);
        }
    }

    public static void startHomeFragment(Context activity) {

        // Opens the fragment through the generic fragment-hosting launcher with an empty title.
        ActivityLauncher.launch(activity, HomeFragment.class, "");

    }


    @Override
    public String getStatName() {
        return "HomeNewFragment";
    }

    @Override
    public void onViewCreated(View view, LayoutInflater inflater) {
        super.onViewCreated(view, inflater);

        // Every block is filled from JSON files bundled in the assets.
        ArrayList<AdBean> banners = PathUtils.parseAssetList(DalberaApplication.instance, "home-banner.json", AdBean.class);
        // The second holder argument is null for every block here; each block is bound once with
        // position 0 as its index.
        new HomeBannerBlock(binding.banner, null).bindData(HomeItemBean.buildHomeImageCarouselList(banners), 0);

        ArrayList<AdBean> item4Btn = PathUtils.parseAssetList(DalberaApplication.instance, "home-icon-btn.json", AdBean.class);
        HomeItemBean item4Bean = HomeItemBean.buildHome4BtnList(item4Btn);
        new HomeItem4BtnHolder(binding.item4Btn, null).bindData(item4Bean, 0);


        // game_list.json is parsed again for each block that uses it, so the 8-game card, the
        // cover row and the game row each get their own list of beans.
        ArrayList<GameInfoAndTagBean> gameInfo = PathUtils.parseAssetList(DalberaApplication.instance, "game_list.json", GameInfoAndTagBean.class);
        HomeItemBean item4 = HomeItemBean.buildHome8Info(gameInfo);
        new HomeItemCard8GameInfoHolder(binding.card8, null).bindData(item4, 0);


        // Article, topic and recommendation blocks take their data from HomeItemBean's builders
        // rather than from an asset.
        HomeItemBean articleBean1 = HomeItemBean.buildHomeArticleList1();
        new HomeItemCardArticleHolder(binding.articleList1, null).bindData(articleBean1, 0);


        ArrayList<GameInfoAndTagBean> gameCovers = PathUtils.parseAssetList(DalberaApplication.instance, "game_list.json", GameInfoAndTagBean.class);
        HomeItemBean horizontalCoverBean = HomeItemBean.buildHomeHorizontalCoverList(gameCovers);
        new HorizontalCoverHolder(binding.horizontalCover, null).bindData(horizontalCoverBean, 0);

        HomeItemBean articleBean2 = HomeItemBean.buildHomeArticleList2();
        new HomeItemCardArticleHolder(binding.articleList2, null).bindData(articleBean2, 0);


        // The single-game block, the recommendation title and the last game card each parse
        // game_detail.json into their own bean, reusing only the variable.
        GameInfoAndTagBean detail = (GameInfoAndTagBean) PathUtils.parseAssetObject(DalberaApplication.instance, "game_detail.json", GameInfoAndTagBean.class);

        HomeItemBean singleGame = HomeItemBean.buildSingle(detail);
        new HomeSingleGameBlock(binding.singleGame, null).bindData(singleGame, 0);


        ArrayList<GameInfoAndTagBean> gameList = PathUtils.parseAssetList(DalberaApplication.instance, "game_list.json", GameInfoAndTagBean.class);
        HomeItemBean  horizontalGameBean = HomeItemBean.buildHomeHorizontalList(gameList);
        new HorizontalGameListHolder(binding.horizontalGames, null).bindData(horizontalGameBean, 0);




        HomeItemBean articleBean3 = HomeItemBean.buildHomeArticleList3();
        new  HomeItemCardArticleHolder(binding.articleList3, null).bindData(articleBean3, 0);

        HomeItemBean topicList = HomeItemBean.buildHomeTopicList();
        new  HomeTopicListBlock(binding.topicList, null).bindData(topicList, 0);

        detail = (GameInfoAndTagBean) PathUtils.parseAssetObject(DalberaApplication.instance, "game_detail.json", GameInfoAndTagBean.class);
        HomeItemBean recommendTitle = HomeItemBean.buildRecommendTitle(detail);
        new HomeItemCardHorizontalItemHolder(binding.recommendTitle, null).bindData(recommendTitle, 0);

        detail = (GameInfoAndTagBean) PathUtils.parseAssetObject(DalberaApplication.instance, "game_detail.json", GameInfoAndTagBean.class);
        // Unlike the other blocks, this card is kept in a variable so that a click listener can be
        // attached after binding.
        GameSingleHolder gameSingle = new GameSingleHolder(binding.gameSingle,null);
        gameSingle.bindData(detail, 0);
        gameSingle.setOnItemActionListener(new PositionedActionListener<GameInfoAndTagBean>() {
            @Override
            public void onItemAction(View v, int position, GameInfoAndTagBean item) {
                // Opens the detail page by passing the game's numeric id as a string.
                DetailNavigator.openDetailById(activity, String.valueOf(item.getGame().id));

            }
        });

        // The closing tip leads to the discover tab.
        binding.bottomTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchTabListener != null) {
                    switchTabListener.onSwitch();
                }
            }
        });
    }


}
