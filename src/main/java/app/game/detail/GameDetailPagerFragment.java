/*
 * Shows a game's detail screen. When the presenter delivers data, onDataLoaded fills the header,
 * cover and toolbar, builds up to five tab pages and their titles in one fixed order, and then
 * selects a starting tab. The tabBound flag is set only after the pages exist, and it gates tab
 * selection and menu handling. The gameDetail field holds the loaded bean that menu actions and
 * click bodies read. Each click listener packs itself, the view and a JoinPoint into a closure for
 * ViewClickAspect, and the request-mods, ad and comment actions pass likewise through the
 * statistics or ad aspect with a cached annotation.
 */
package app.game.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.GameDetailTabBean;
import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.settings.widget.RequestModsTipLayout;

import app.ui.item.GameDetailPagerBinding;
import app.bean.ResultBean;
import app.data.home.GameHomeData;
import app.fragment2.ViewPagerTabFragment;
import app.fragment.game.comment.GameScoreFragment;
import app.game.detail3.GameDetailPresenter;
import app.paging.DataUtils;
import app.crypto.ImageLoader;
import app.gamemodule.ui.GameModuleListFragment;
import app.model.notice.FragmentTab;
import app.statistics.details.StatisticsDetails;
import app.aspect.AdActionAspect;
import app.aspect.StatisticAspect;
import app.aspect.ViewClickAspect;
import app.config.callback.ActionCallback;
import dialog.share.Navigator;
import dialog.share.DlgShareImage;
import app.ad.AdType;
import app.ad.AdConfigType;
import com.dalbera.android.fragment.video.GameVideoPlayFragment;
import app.view.GameDetailView;
import app.json.JsonParser;
import com.app.lib.model.share.GameShareBean;
import app.report.ReportHelper;
import com.dalbera.video.fragment.VideoPlayFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

public class GameDetailPagerFragment extends ViewPagerTabFragment<GameDetailPresenter, GameDetailPagerBinding> implements GameDetailView {

    /**
     * Null until onDataLoaded runs. Menu handling and the click bodies check it and do nothing
     * while it is null.
     */
    public GameDetailBean gameDetail;

    /**
     * True when the game has a cover image or a video. Without media, the cover is hidden and
     * app-bar offsets are ignored.
     */
    public boolean hasMedia;
    /**
     * Page positions read by selectPage to show the tip view only on the detail tab and the
     * comment bar only on the comment tab. Each is the tab count just before that tab is added.
     */
    public int detailTabIndex;
    public int commentTabIndex;

    /**
     * Created by VideoRunnable about a second after load, and only for games with a video, so it
     * can still be null when back presses or scroll offsets arrive.
     */
    public GameVideoPlayFragment videoFragment;
    /**
     * Set up once in onDataLoaded with hasMedia. It is fed app-bar offsets only while there is
     * media, and isReadyToLeave asks it whether the toolbar is showing.
     */
    public ToolbarController headerHelper = new ToolbarController();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_game_detail_title;
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_detail;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "GameDetailPagerFragment";
    }

    @Override
    public boolean onBackPressed() {
        // A full-screen video takes the back press to leave full screen, and returning true tells
        // the caller the press was consumed.
        if (videoFragment != null && videoFragment.isFullScreen()) {
            videoFragment.onBackPressed();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Steps run in a set order. The ad action and hiding the loader come first, then gameDetail is
     * stored before any binding reads it. Pages go to the presenter and titles to tabStringList in
     * the same order, so position n matches in both. Only after that is tabBound set and a page
     * selected.
     */
    @Override
    public void onDataLoaded(ResultBean<GameHomeData> result) {
        E4();
        hideLoading();
        this.gameDetail = result.data.detail.data;
        presenter.setGameInfo(gameDetail);
        GameInfo gameInfo = gameDetail.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        // A cover image or a video, either one, counts as media. For example, a game with only a
        // video keeps the cover view and the scroll-driven header.
        hasMedia = !TextUtils.isEmpty(gameInfo.coverImage) || !TextUtils.isEmpty(gameInfo.video);
        if (!hasMedia) {
            binding.cover.setVisibility(View.GONE);
            binding.header.toolbar.setVisibility(View.VISIBLE);
        }
        headerHelper.setup(activity, hasMedia, toolbar, binding);
        binding.bottomBar.requestModsButton.setOnClickListener(new RequestModsClickListener(this));
        binding.bottomBar.actionButton.setOnClickListener(new ActionClickListener(this));
        new ImageLoader.ImageLoaderBuilder()
                .setContext(activity)
                .into(binding.cover)
                .load(gameInfo.coverImage)
                .build();
        binding.header.rootLayout.bindGameDetail(activity, binding.header, gameDetail, gameInfo, versionInfo);
        toolbar.bindGameInfo(gameInfo, versionInfo);
        List<String> tabStringList = new ArrayList<>();
        // Ends as the position of the last page added, or -1 when no tab is enabled. For example,
        // with detail, mod and comment enabled it becomes 2, the comment tab.
        int index = -1;

        GameDetailTabBean gameDetailTabBean = gameDetail.getTabs();

        // A negative value in a tab field leaves that tab out, while zero or more includes it. The
        // value is not used for anything else here.
        if (gameDetailTabBean.details >= 0) {
            // Detail is the first tab checked, so this is always 0 when the tab exists.
            detailTabIndex = tabStringList.size();
            tabStringList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_detail));
            GameDetailInfoFragment detailInfoFragment = new GameDetailInfoFragment();
            // The related and recommended lists are passed only when their nested result is valid.
            // Otherwise the detail page is left without that list.
            if (DataUtils.isResultValid(result.data.gameList))
                detailInfoFragment.setRelatedList(result.data.gameList.data);
            if (DataUtils.isResultValid(result.data.tagGameList))
                detailInfoFragment.setRecommendList(result.data.tagGameList.data);
            detailInfoFragment.setGameDetail(gameDetail);
            Bundle detailBundle = new Bundle();
            detailBundle.putBoolean("has_title", false);
            detailInfoFragment.setArguments(detailBundle);
            presenter.addPage(detailInfoFragment);
            ++index;
        }

        if (gameDetailTabBean.mod >= 0) {
            tabStringList.add(LibApplication.instance.getResources().getString(R.string.playmods_190_game_detail_tab_mod));
            GameModuleListFragment moduleListFragment = new GameModuleListFragment();
            Bundle modBundle = new Bundle();
            // Mod, tool and edition pages get the bean serialized to JSON in their arguments. The
            // detail and comment pages get the object through a setter instead.
            modBundle.putString("playmods_data", JsonParser.getInstance().toJson(gameDetail));
            modBundle.putBoolean("has_title", false);
            moduleListFragment.setArguments(modBundle);
            presenter.addPage(moduleListFragment);
            ++index;
        }

        if (gameDetailTabBean.tool >= 0) {
            tabStringList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_tool));
            ToolsFragment toolsFragment = new ToolsFragment();
            Bundle toolBundle = new Bundle();
            toolBundle.putString("playmods_data", JsonParser.getInstance().toJson(gameDetail));
            toolBundle.putBoolean("has_title", false);
            toolsFragment.setArguments(toolBundle);
            presenter.addPage(toolsFragment);
            ++index;
        }

        if (gameDetailTabBean.edition >= 0) {
            tabStringList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_edition));
            GameDetailEditionFragment editionFragment = new GameDetailEditionFragment();
            Bundle editionBundle = new Bundle();
            editionBundle.putString("playmods_data", JsonParser.getInstance().toJson(gameDetail));
            editionBundle.putBoolean("has_title", false);
            editionFragment.setArguments(editionBundle);
            presenter.addPage(editionFragment);
            ++index;
        }

        if (gameDetailTabBean.comment >= 0) {
            // Comment is the last tab checked, so this equals the number of earlier enabled tabs.
            // For example, detail, tool and edition enabled gives 3.
            commentTabIndex = tabStringList.size();
            // With 12 comments the title becomes the comment label followed by " (12)". A count of
            // zero or less shows the bare label.
            if (gameInfo.commentCount > 0) {
                tabStringList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_comment) + String.format(" (%s)", gameInfo.commentCount));
            } else {
                tabStringList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_comment));
            }
            GameDetailCommentFragment commentFragment = new GameDetailCommentFragment();
            commentFragment.setGameDetail(gameDetail);
            Bundle commentBundle = new Bundle();
            commentBundle.putBoolean("has_title", false);
            commentFragment.setArguments(commentBundle);
            presenter.addPage(commentFragment);
            ++index;
        }

        // Must be set before selectPage below, which returns early otherwise and would leave the
        // tip view, comment bar and tab scroll untouched.
        tabBound = true;
        pagerAdapter.notifyDataSetChanged();
        // Read only after every addPage call above, so the presenter's limit reflects the pages
        // actually built.
        viewPager.setOffscreenPageLimit(presenter.getPageLimit());
        // Replaces the placeholder titles set in onViewCreated with the titles of the pages that
        // were added.
        tabWidget.setStringArray(tabStringList.toArray(new String[tabStringList.size()]));

        // The last page is kept only when the presenter's comment flag is set and at least one tab
        // exists. In every other case the first page is selected. Because comment is added last,
        // the flag opens the comment tab whenever that tab is enabled.
        if (!presenter.isCommentFlag() || index == -1) index = 0;
        onIndexChanged(index);
        selectPage(index);

        // A non-empty video value marks the cover as having video and schedules VideoRunnable to
        // build the player one second later.
        boolean flagGm = !TextUtils.isEmpty(gameInfo.video);
        binding.cover.setHasVideo(flagGm);
        if (flagGm) {
            postDelayed(new VideoRunnable(this, gameInfo), 1000L);
        }

        // The "flag" extra asks for the download to start at once (e.g. from the splash ad).
        if (presenter.isFlagEnabled()) {
            binding.header.downBtn.performDownload(true);
        }

        // Follow state is applied half a second later, and only when both the loaded result and
        // its data are non-null.
        if (result.data.loaded != null && result.data.loaded.data != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFollowState(result.data.loaded.data);
                }
            }, 500L);
        }

        binding.commentButton.setOnClickListener(new CommentClickListener(this));
    }

    /**
     * Keeps the bean's follow field and the collect menu checkmark in step. It needs gameDetail to
     * be set already, and onOptionsItemSelected later sends this follow value to presenter.follow.
     */
    @Override
    public void setFollowState(boolean isFollow) {
        gameDetail.getGame().follow = isFollow;
        toolbar.setMenuItemChecked(R.id.menu_collect, isFollow);
    }

    @Override
    public void initPages() {
        if (tabBound) {
            return;
        }
    }

    @Override
    public void onLoadFailed(ResultBean<GameHomeData> result) {
        showError();
    }

    /**
     * Returns false until the tabs are bound and the bean is loaded, so menu items do nothing
     * before data arrives. After that, every item returns true, even one not matched below.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!tabBound) {
            return false;
        }
        if (this.gameDetail == null) {
            return false;
        }
        GameInfo gameInfo = this.gameDetail.getGame();
        int itemId = item.getItemId();
        if (itemId == R.id.menu_collect) {
            // Hands the current follow value to the presenter rather than flipping it here. The
            // bean and checkmark change through setFollowState.
            presenter.follow(gameInfo.follow);
            StatisticsDetails.p();
        } else if (itemId == R.id.menu_share) {
            // The callback, when invoked, opens the image share dialog for the currently loaded
            // bean.
            GameShareBean shareBean = GameShareBean.create(gameInfo, this.gameDetail.shareUrl, new ActionCallback() {
                @Override
                public void onAction() {
                    DlgShareImage.show(activity, gameDetail);
                }
            });
            Navigator.openShare(activity, shareBean);
            StatisticsDetails.y0();
        } else if (itemId == R.id.menu_report) {
            VersionInfo versionInfo = gameInfo.getVersionInfo();
            // Report gets the game id as a string, the game name, and the icon, version code and
            // version name from the game's VersionInfo.
            ReportHelper.report(activity, String.valueOf(gameInfo.id), versionInfo.icon, versionInfo.versionCode, versionInfo.versionName, gameInfo.name);
            StatisticsDetails.j0();
        }
        return true;
    }

    /**
     * Does nothing before tabs are bound. Otherwise it sets the tip view and comment bar for the
     * chosen tab, lets the base class switch pages, scrolls the tab strip, refreshes the menu and
     * sends the tab name to statistics.
     */
    @Override
    public void selectPage(int index) {
        if (!tabBound) {
            return;
        }
        binding.bottomBar.tipView.setVisibility(detailTabIndex == index ? View.VISIBLE : View.GONE);
        binding.commentBar.setVisibility(commentTabIndex == index ? View.VISIBLE : View.GONE);
        super.selectPage(index);
        try {
            binding.tabScroll.scrollTo(tabWidget.getScrollOffset(index), 0);
        } catch (Exception e) {
            // scrolling the tab strip is best-effort
        }
        refreshMenu();
        StatisticsDetails.clickTabsStatistics(new StatisticBean(tabWidget.getTabName(index)));
    }

    @Override
    public void onIndexChanged(int index) {
        super.onIndexChanged(index);
    }

    /**
     * Wires the back arrow and app-bar offset tracking, and sets placeholder tab titles from a
     * string array until onDataLoaded replaces them.
     */
    @Override
    public void onViewCreated(View view, LayoutInflater inflater) {
        super.onViewCreated(view, inflater);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // Without media the header never reacts to scrolling. Errors from the header
                    // update are printed and swallowed, so one bad offset does not crash the
                    // callback.
                    if (!hasMedia) return;
                    headerHelper.onScrollOffsetChanged(verticalOffset, videoFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(R.array.game_detail_tab));
    }

    @Override
    public boolean isReadyToLeave() {
        // Leaving is allowed only while the header toolbar is hidden.
        return !headerHelper.isToolbarShown();
    }

    /**
     * Click handler for the request-mods button. Its body forwards to l2 on the owning fragment.
     */
    public static class RequestModsClickListener implements View.OnClickListener {

        private final GameDetailPagerFragment fragment;

        public RequestModsClickListener(GameDetailPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            try {
                // Listener, view and join point are packed in that order, and
                // RequestModsClickWrapper.run reads them back by index, so the two orders must
                // match.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                // The body runs only when ViewClickAspect proceeds the closure it receives as a
                // ProceedingJoinPoint.
                ViewClickAspect.getInstance()
                        .aroundViewClick(new RequestModsClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // onClick cannot declare checked exceptions, so any Throwable from the aspect or
                // body is rethrown unchanged through sneakyThrow.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builds the static join-point data for this listener's onClick. The static block runs it
         * on class load, so clickJoinPoint is set before any click.
         */
        public static void initJoinPoint() {
            Factory factory = new Factory("GameDetailPagerFragment.java", RequestModsClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$4",
                            "android.view.View", "v", "", "void"), 182);
        }

        /**
         * Called by RequestModsClickWrapper when the aspect proceeds. It only forwards to l2,
         * which adds the statistics step.
         */
        public static final void onRequestModsClick(RequestModsClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
            listener.fragment.l2();
        }

        public static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoint();
        }
    }

    /**
     * Handler for the bottom bar's action button. It uses the same routing as
     * RequestModsClickListener, with ActionClickWrapper calling onPrimaryAction.
     */
    public static class ActionClickListener implements View.OnClickListener {

        private final GameDetailPagerFragment fragment;

        public ActionClickListener(GameDetailPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new ActionClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("GameDetailPagerFragment.java", ActionClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$5",
                            "android.view.View", "v", "", "void"), 189);
        }

        /**
         * StatisticsDetails.E0 is called on every click, even before data loads. checkAndDownload
         * is reached only once gameDetail is set.
         */
        public static final void onPrimaryAction(ActionClickListener listener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
            StatisticsDetails.E0();
            if (listener.fragment.gameDetail == null) {
                return;
            }
            listener.fragment.presenter.checkAndDownload();
        }

        public static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoint();
        }
    }

    /**
     * Posted a second after load for games with a video. It creates the player fragment, gives it
     * the game info as JSON, points it at the video container and adds it to the video frame. It
     * then makes a cover click start playback.
     */
    public static class VideoRunnable implements Runnable {

        private final GameDetailPagerFragment fragment;
        private final GameInfo info;

        public VideoRunnable(GameDetailPagerFragment fragment, GameInfo info) {
            this.fragment = fragment;
            this.info = info;
        }

        @Override
        public void run() {
            fragment.videoFragment = new GameVideoPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", false);
            bundle.putString("playmods_data", JsonParser.getInstance().toJson(info));
            fragment.videoFragment.setArguments(bundle);
            fragment.videoFragment.setVideoFrameLayout(fragment.binding.videoContainer);
            fragment.videoFragment.setOnVideoPlayFragmentListener(new VideoStateCallback(this));
            // VideoClickListener ignores cover clicks until this player reports isAdded.
            fragment.addTab(new FragmentTab(R.id.fragment_game_detail_video_frame, fragment.videoFragment));
            fragment.binding.cover.setOnClickListener(new VideoClickListener(this));
        }

    }

    /**
     * Shows the toolbar only when the video is neither playing nor full screen, and hides the tip
     * view only when it is both. For example, a video playing inside the page hides the toolbar
     * but keeps the tip view.
     */
    public static class VideoStateCallback implements VideoPlayFragment.OnVideoPlayFragmentListener {

        private final VideoRunnable runnable;

        public VideoStateCallback(VideoRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onToolBarStateChanged(boolean isPlaying, boolean isFullScreen) {
            runnable.fragment.toolbar.setToolbarVisible(!isPlaying && !isFullScreen);
            runnable.fragment.binding.bottomBar.tipView.setVisibility(isPlaying && isFullScreen ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Cover click handler installed by VideoRunnable. It reaches the fragment and game info
     * through the runnable it holds.
     */
    public static class VideoClickListener implements View.OnClickListener {

        private final VideoRunnable runnable;

        public VideoClickListener(VideoRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new VideoClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("GameDetailPagerFragment.java", VideoClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$6$2",
                            "android.view.View", "v", "", "void"), 301);
        }

        /**
         * Starts playback only when the bean is loaded, the game info has a video, and the player
         * exists and is added. Any failed check ignores the click.
         */
        public static final void onVideoClickAction(VideoClickListener listener, View view, JoinPoint joinPoint) {
            if (listener.runnable.fragment.gameDetail == null) {
                return;
            }
            if (TextUtils.isEmpty(listener.runnable.info.video)) {
                return;
            }
            if (listener.runnable.fragment.videoFragment == null || !listener.runnable.fragment.videoFragment.isAdded()) {
                return;
            }
            listener.runnable.fragment.videoFragment.startVideo();
        }

        public static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoint();
        }

    }

    /**
     * Toolbar back arrow. Its body calls the activity's onBackPressed.
     */
    public static class BackClickListener implements View.OnClickListener {

        private final GameDetailPagerFragment fragment;

        public BackClickListener(GameDetailPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new OnClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("GameDetailPagerFragment.java", BackClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$1",
                            "android.view.View", "v", "", "void"), 108);
        }

        public static final void onBackClick(BackClickListener listener, View view, JoinPoint joinPoint) {
            listener.fragment.activity.onBackPressed();
        }

        public static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoint();
        }
    }

    /**
     * Comment bar button. Its body calls C4, which adds the statistics step.
     */
    public static class CommentClickListener implements View.OnClickListener {

        private final GameDetailPagerFragment fragment;

        public CommentClickListener(GameDetailPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new CommentClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("GameDetailPagerFragment.java", CommentClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$8",
                            "android.view.View", "v", "", "void"), 323);
        }

        public static final void onReviewClick(CommentClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
            listener.fragment.C4();
        }

        public static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoint();
        }
    }

    // routes the call through the statistics aspect, which then runs showRequestModsTip
    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "\u8be6\u60c5\u9875")
    private void l2() throws Throwable {
        // Each call builds a fresh join point and a closure holding this fragment, and the aspect
        // receives them together with the method's StatisticMethod annotation.
        JoinPoint joinPoint = Factory.makeJP(requestModsJoinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.getInstance();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RequestModsClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = requestModsAnnotation;
        // The annotation is read by reflection on the first call only, then kept in a static
        // field. Renaming l2 makes the getDeclaredMethod lookup throw NoSuchMethodException.
        if (annotation == null) {
            annotation = GameDetailPagerFragment.class.getDeclaredMethod("l2").getAnnotation(StatisticMethod.class);
            requestModsAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public static Annotation requestModsAnnotation;

    public static JoinPoint.StaticPart requestModsJoinPoint;

    /**
     * Fills the three static join points used by l2, E4 and C4. The static block below runs it
     * once when the class loads, before any instance call.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("GameDetailPagerFragment.java", GameDetailPagerFragment.class);
        requestModsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startRequestModsDetailActivity",
                        "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment", "", "", "", "void"), 333);
        showAdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAd", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment", "", "", "",
                        "void"), 339);
        commentClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onCommentClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment", "", "",
                        "", "void"), 360);
    }

    public static final void showRequestModsTip(GameDetailPagerFragment fragment, JoinPoint joinPoint) {
        // Does nothing with no bean loaded. Otherwise it opens the mod request layout for this
        // activity and game.
        if (fragment.gameDetail == null) {
            return;
        }
        RequestModsTipLayout.openModRequest(fragment.activity, fragment.gameDetail);
    }

    // the ad itself is shown by the AdAction aspect
    @AdAction(adType = AdType.INTERSTITIAL, configType = AdConfigType.game_detail)
    public void E4() {
        // E4 declares no checked exceptions, unlike l2 and C4, so any Throwable, including one
        // from the reflective lookup, is rethrown unchecked through sneakyThrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(showAdJoinPoint, this, this);
            AdActionAspect aspect = AdActionAspect.getInstance();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShowAdClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = showAdAnnotation;
            // Cached after the first reflective read, like the other two annotations. Renaming E4
            // breaks the lookup.
            if (annotation == null) {
                annotation = GameDetailPagerFragment.class.getDeclaredMethod("E4").getAnnotation(AdAction.class);
                showAdAnnotation = annotation;
            }
            aspect.aroundAdAction(proceedingJoinPoint, (AdAction) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void onShowAd(GameDetailPagerFragment fragment, JoinPoint joinPoint) {}

    public static Annotation showAdAnnotation;

    public static JoinPoint.StaticPart showAdJoinPoint;

    static {
        initJoinPoints();
    }

    // routes the call through the statistics aspect, which then runs openCommentPage
    @StatisticMethod(eventId = "Details", eventKey = "Reviews", eventValue = "Reviews_\u53d1\u8868\u8bc4\u8bba")
    public void C4() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(commentClickJoinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.getInstance();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new CommentClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = commentClickAnnotation;
        // Same one-time annotation cache as l2. Renaming C4 makes the lookup fail.
        if (annotation == null) {
            annotation = GameDetailPagerFragment.class.getDeclaredMethod("C4").getAnnotation(StatisticMethod.class);
            commentClickAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Does nothing before the bean loads. Otherwise it opens the score screen with the game id as
     * a string, the name, and the version icon, code and name.
     */
    public static final void openCommentPage(GameDetailPagerFragment fragment, JoinPoint joinPoint) throws Throwable {
        GameInfoAndTagBean gameDetail = fragment.gameDetail;
        if (gameDetail == null) {
            return;
        }
        GameInfo gameInfo = gameDetail.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        GameScoreFragment.startGameScoreActivity(fragment.activity, String.valueOf(gameInfo.id), versionInfo.icon, versionInfo.versionCode,
                versionInfo.versionName, gameInfo.name);
    }

    public static Annotation commentClickAnnotation;

    /**
     * Declared after the static block that fills it. Adding an initializer here, even = null,
     * would run after initJoinPoints and wipe the value; the same holds for
     * commentClickAnnotation.
     */
    public static JoinPoint.StaticPart commentClickJoinPoint;

    // rethrows a checked throwable without declaring it
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the unchecked cast lets the same
        // Throwable escape as is. The return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
