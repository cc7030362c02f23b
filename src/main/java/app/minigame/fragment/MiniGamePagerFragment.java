/*
 * Mini-game screen: a pager of three tabs of mini games, a row of recently played games, and a
 * list of new games. Any click on a game, whichever list it comes from, goes to onGameClicked,
 * which opens the game's URL in a custom tab, records it as recently played through
 * RecentMiniGameCache and asks the presenter for a search by the game's id. The custom-tabs helper
 * follows the fragment's lifecycle: it is created in onCreate, bound in onStart, unbound in onStop
 * and loses its callback in onDestroy.
 */
package app.minigame.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.activity.H5WebViewActivity;
import com.dalbera.lib.app.LibApplication;

import java.util.List;

import net.playmods.R;

import app.callback.PositionedActionListener;
import app.fragment2.ViewPager2TabFragment;
import app.statistics.details.MiniStatistics;
import app.crypto.Logger;
import app.cache.RecentMiniGameCache;
import app.fragment.MainFragment;
import app.presenter.minigame.TopGamesPresenter;
import app.minigame.MiniGameAdapter;
import app.minigame.MiniGameTopAdapter;
import app.core.main.util.browser.CustomTabsHelper;
import app.core.main.view.minigame.MiniGamePagerView;
import app.ui.item.MiniGamePagerBinding;

public class MiniGamePagerFragment extends ViewPager2TabFragment<TopGamesPresenter, MiniGamePagerBinding> implements MiniGamePagerView {

    /**
     * Localized titles shown on the tabs; their length sets how many pages initPages creates.
     */
    public String[] tabTitles = new String[]{
            LibApplication.instance.getString(R.string.playmods_text_mini_featured_games),
            LibApplication.instance.getString(R.string.playmods_text_mini_new_games),
            LibApplication.instance.getString(R.string.playmods_text_mini_popular_games)};


    /**
     * Adapter of the recently played row, built on the first refreshMiniGames call and reused
     * after that.
     */
    public MiniGameAdapter miniGameAdapter;
    /**
     * Adapter of the new-games list, created on the first non-empty showNewGames call.
     */
    public MiniGameTopAdapter miniGameHorizontalAdapter;




    /**
     * Latest recent-games list from the cache; the delayed adapter update in refreshMiniGames
     * reads this field when it runs.
     */
    public List<MiniGameBean> miniGames;


    @Override
    public String getStatName() {
        return "MiniGamePagerFragment";
    }

    public static void launchMiniGamePager(Context context) {
        // Opens the main screen on the tab at index 3 instead of starting this fragment directly.
        MainFragment.launchWithTab(context, 3);
    }




    @Override
    public void initPages() {
        // One list page per title; tabNames is indexed with the same i, so both arrays must keep
        // the same length and order or the loop runs past tabNames.
        for (int i = 0; i < tabTitles.length; i++) {

            MiniGameListFragment fragment = new MiniGameListFragment();
            Bundle bundle = new Bundle();
            // Pages have no title bar of their own; the code key is the fixed English tab name,
            // not the localized title.
            bundle.putBoolean("has_title", false);
            bundle.putString("code", tabNames[i]);
            fragment.setItemClickListener(new PositionedActionListener<MiniGameBean>() {
                @Override
                public void onItemAction(View v, int position, MiniGameBean item) {
                    onGameClicked(item);
                    // Tab lists and the new-games list call MiniStatistics.a() after a click,
                    // while the recent row calls b().
                    MiniStatistics.a();
                }
            });

            fragment.setArguments(bundle);

            // The presenter keeps the pages in the order they are added, matching tabTitles.
            presenter.addFragment(fragment);
        }


    }

    @Override
    public String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public void onEmptyRetry() {

    }

    @Override
    public void onErrorRetry() {

    }


    @Override
    public void selectPage(int position) {
        try {
            // Scrolls the tab strip 150 ms later so the selected tab's offset is read after the
            // strip has had time to lay out; the catch only covers scheduling, not the scroll
            // itself.
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tabScroll.smoothScrollTo(tabWidget.getTabOffsetX(position), 0);
                }
            }, 150L);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The page switch itself runs at once, before the delayed tab scroll.
        super.selectPage(position);
    }


    /**
     * Same localized strings as in tabTitles, kept as separate fields.
     */
    public String featuredTitle = LibApplication.instance.getString(R.string.playmods_text_mini_featured_games);


    public String newTitle = LibApplication.instance.getString(R.string.playmods_text_mini_new_games);

    public String popularTitle = LibApplication.instance.getString(R.string.playmods_text_mini_popular_games);

    /**
     * Fixed English codes passed to each page, in the same order as tabTitles.
     */
    public String[] tabNames = new String[]{"Featured Games", "New Games", "Popular Games"};

    @Override
    public void onViewCreated(View v, LayoutInflater inflater) {
        super.onViewCreated(v, inflater);
        titleBar.setBackgroundColor(getResources().getColor(R.color.color_mini_game_bg_top));
        // The left view of the title bar is hidden, so this screen shows no back control.
        titleBar.getLeftView().setVisibility(View.GONE);
        titleBar.setTitle(getResources().getString(R.string.playmods_text_mini_game));
        titleBar.getTitleView().setGravity(Gravity.CENTER);



        // null shows the cached recent games without adding one, and sets up the recent row's
        // adapter.
        refreshMiniGames(null);
    }


    @Override
    public void showNewGames(List<MiniGameBean> miniGameBeans) {
        // An empty list hides the whole new-games section; the list itself must not be null.
        if (miniGameBeans.size() > 0) {
            ((MiniGamePagerBinding) binding).newGamesContainer.setVisibility(View.VISIBLE);

            if (miniGameHorizontalAdapter == null) {
                miniGameHorizontalAdapter = new MiniGameTopAdapter();
                miniGameHorizontalAdapter.setItems(miniGameBeans);
                miniGameHorizontalAdapter.setOnItemActionListener(new PositionedActionListener<MiniGameBean>() {
                    @Override
                    public void onItemAction(View v, int position, MiniGameBean item) {
                        onGameClicked(item);
                        MiniStatistics.a();
                    }
                });
                ((MiniGamePagerBinding) binding).newGamesList.recyclerView.setAdapter(miniGameHorizontalAdapter);
                ((MiniGamePagerBinding) binding).newGamesList.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            } else {
                // Later calls swap the items in the existing adapter and redraw the whole list.
                miniGameHorizontalAdapter.setItems(miniGameBeans);
                miniGameHorizontalAdapter.notifyDataSetChanged();
            }
        } else {
            ((MiniGamePagerBinding) binding).newGamesContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGameClicked(MiniGameBean gameBean) {
        Logger.debug("hhhhh", "miniGameBean = " + gameBean.toString());

        // Open the game in a custom tab, falling back to the in-app web view.

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(customTabsHelper.getSession())
                .build();
        // onOpen runs the fallback path, which starts the in-app web view with the game's URL and
        // its name as title.
        CustomTabsHelper.openCustomTab(activity, customTabsIntent, Uri.parse(gameBean.url), new CustomTabsHelper.CustomTabsOpenCallback() {
            @Override
            public void onOpen(Context context, Uri uri) {
                Logger.debug("hhhhh", "open my webview");
                String miniGameUrl = gameBean.url;

                H5WebViewActivity.start(activity, miniGameUrl, gameBean.name);
            }
        });


        // The played game goes into the recent list right after the open call, without waiting for
        // the page to load.
        refreshMiniGames(gameBean);



        // The game id is sent to the presenter as a string search term.
        presenter.searchGames(String.valueOf(gameBean.id));

    }

    /**
     * Reloads the recently played games, adding the given game first when it is not null.
     */
    private void refreshMiniGames(MiniGameBean gameBean){
        // Reads the cache first; when a game is given, the list returned by addRecentGame replaces
        // what was just read.
        miniGames = RecentMiniGameCache.getInstance().getRecentGames();
        if (gameBean != null) {
            miniGames = RecentMiniGameCache.getInstance().addRecentGame(gameBean);
        }
        // The empty view and the content view are always toggled as a pair so exactly one is
        // visible.
        if (miniGames.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);

        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);

        }

        if (miniGameAdapter == null) {
            miniGameAdapter = new MiniGameAdapter();
            miniGameAdapter.setItems(miniGames);
            miniGameAdapter.setOnItemActionListener(new PositionedActionListener<MiniGameBean>() {
                @Override
                public void onItemAction(View v, int position, MiniGameBean item) {
                    onGameClicked(item);
                    MiniStatistics.b();
                }
            });
            // The first call builds a horizontal row without a divider drawable.
            binding.horizontalList.recyclerView.setAdapter(miniGameAdapter);
            binding.horizontalList.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.horizontalList.recyclerView.setHorizontalDrawable(null);
        } else {
            // Later updates wait 1.5 s and then refresh the row and jump back to its start so the
            // newest game shows; since the runnable reads the field when it runs, several calls
            // within that time all show the last list.
            LibApplication.instance.postDelayed(new Runnable() {
                @Override
                public void run() {
                    miniGameAdapter.setItems(miniGames);
                    miniGameAdapter.notifyDataSetChanged();
                    binding.horizontalList.recyclerView.scrollToPosition(0);

                }
            }, 1500L);


        }
    }



    /**
     * Created in onCreate, so onStart and onGameClicked may rely on it being non-null.
     */
    public CustomTabsHelper customTabsHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customTabsHelper = new CustomTabsHelper();
        // The fragment is the helper's connection callback until onDestroy clears it.
        customTabsHelper.setConnectionCallback(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        this.customTabsHelper.setConnectionCallback(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding on each onStart and unbinding on each onStop keeps one service connection per
        // visible period.
        customTabsHelper.bindCustomTabsService(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        customTabsHelper.unbindCustomTabsService(activity);
    }

}
