/*
 * Builds the list of a game detail screen in two parts. buildItems turns a GameDetailBean and two
 * optional game lists into fixed section items. It delivers them as one page numbered PAGE_ALL
 * with an unbounded total. The paging base then calls loadPage, which maps the page after PAGE_ALL
 * to article page 1 and fetches related articles for the gameId that buildItems stored. Every
 * article response, including errors, is reported through pageCallback.onSuccess, with failures
 * giving an empty page.
 */
package app.game.detail3;

import android.text.TextUtils;

import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.article.request.RelationArticleRequest;
import app.bean.AdItem;
import app.bean.ResultBean;
import app.detail.callback.InfoCallback;
import app.net.callback.RequestCallback;
import app.paging.DataUtils;
import app.paging.PagedPresenter;
import app.util.HtmlFormatter;

import java.util.ArrayList;
import java.util.List;

public class GameDetailListPresenter extends PagedPresenter<InfoCallback, AdItem> {

    /**
     * Collects the section items in display order. buildItems never clears it, so each call
     * appends to what earlier calls added.
     */
    public List<AdItem> items = new ArrayList<>();
    public String gameId;
    /*详情条目所用的页码，其下一页的文章请求从第1页开始*/
    public static final int PAGE_ALL = 9999999;

    /**
     * Gives view type 100 to every item after the first ((size - 1) / 3) * 3 entries, changing the
     * beans in the caller's list. Examples: size 7 gives 6 and marks index 6; size 6 gives 3 and
     * marks indices 3 to 5; size 3 gives 0 and marks all three. For size 0, integer division gives
     * 0 and the loop does not run.
     */
    private void markOverflowItems(List<GameInfoAndTagBean> recommendList) {
        int size = recommendList.size();
        int row = (size - 1) / 3;
        int indexEnd = row * 3;
        for (int index = 0; index < size; index++) {
            GameInfoAndTagBean item = recommendList.get(index);
            if (index > (indexEnd - 1)) {
                item.setViewType(100);
            }
        }
    }

    @Override
    public void loadPage(int curView) {
        RelationArticleRequest request = new RelationArticleRequest();
        request.setGameId(this.gameId);
        // Example: the call after the PAGE_ALL detail page has curView 10000000, which becomes
        // article page 1. Any other curView is sent as it is.
        if (PAGE_ALL == curView - 1) {
            request.setPage(1);
        } else {
            request.setPage(curView);
        }
        sendRequest(request, new RequestCallback<ArrayDataBean<ArticleItemBean>>() {
            @Override
            public void onError(ResultBean<ArrayDataBean<ArticleItemBean>> resultBean) {
                // A failed request still reports success, with no items, the requested page and a
                // total of Integer.MAX_VALUE. The list gets an empty page instead of an error
                // state.
                GameDetailListPresenter.this.pageCallback.onSuccess(new ResultBean.PageResultBuilder<AdItem>()
                        .setPage(curView)
                        .setTotal(Integer.MAX_VALUE)
                        .build());
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<ArticleItemBean>> resultBean) {
                // super.onSuccess is called before the result is checked.
                super.onSuccess(resultBean);
                if (DataUtils.isSuccess(resultBean)) {
                    // On the first article page, a non-empty list has its first article given
                    // the article title view type.
                    if (PAGE_ALL == curView - 1 && !resultBean.data.list.isEmpty()) {
                        ArticleItemBean item = resultBean.data.list.get(0);
                        item.setViewType(GameDetailItemBean.VIEW_TYPE_ARTICLE_TITLE);
                    }
                    // The articles are copied into a List<AdItem> because the page builder is
                    // typed on AdItem.
                    List<AdItem> list = new ArrayList<>();
                    list.addAll(resultBean.data.list);
                    // Page and total come from the server here, so later loadPage calls follow the
                    // server's currentPage rather than PAGE_ALL.
                    GameDetailListPresenter.this.pageCallback.onSuccess(new ResultBean.PageResultBuilder<AdItem>()
                            .setPage(resultBean.data.currentPage)
                            .setTotal(resultBean.data.totalPage)
                            .setItems(list)
                            .build());
                } else {
                    // The failure branch reads currentPage and totalPage when resultBean.data is
                    // present; otherwise it reports curView like onError.
                    GameDetailListPresenter.this.pageCallback.onSuccess(new ResultBean.PageResultBuilder<AdItem>()
                            .setPage(resultBean.data != null ? resultBean.data.currentPage : curView)
                            .setTotal(resultBean.data != null ? resultBean.data.totalPage : Integer.MAX_VALUE)
                            .build());
                }
            }
        });

    }

    public void buildItems(GameDetailBean detailBean, List<GameInfoAndTagBean> recommendList, List<GameInfoAndTagBean> sameDeveloperList) {
        GameInfo game = detailBean.getGame();
        // loadPage reads this id, so buildItems has to run before the first article page is
        // requested.
        this.gameId = String.valueOf(game.id);
        VersionInfo version = game.getVersionInfo();
        // The special item is added only when the tabs report a positive toca count and either
        // package name equals the given package.
        if (detailBean.getTabs().toca > 0
                && ("com.tocaboca.tocalifeworld".equals(game.packageName)
                || "com.tocaboca.tocalifeworld".equals(game.realPackageName))) {
            AdItem adItem = new GameDetailItemBean();
            adItem.setViewType(GameDetailItemBean.VIEW_TYPE_TOCA);
            this.items.add(adItem);
        }
        /*编辑推荐*/
        if (!TextUtils.isEmpty(game.editorRecommend)) {
            GameDetailItemBean item = new GameDetailItemBean();
            item.majorEditorRecommend = game.majorEditorRecommend;
            item.editorRecommend = game.editorRecommend;
            item.setViewType(GameDetailItemBean.VIEW_TYPE_MOD);
            this.items.add(item);
        }
        /*游戏截图*/
        List<GamePictureBean> pictures = detailBean.pictures;
        if (pictures != null && !pictures.isEmpty()) {
            GameDetailItemBean item = new GameDetailItemBean();
            item.pictures = detailBean.pictures;
            item.setViewType(GameDetailItemBean.VIEW_TYPE_PICTURE);
            this.items.add(item);
        }
        /*游戏标签*/
        List<GameTagInfo> gameTagList = detailBean.gameTagList;
        if (gameTagList != null && !gameTagList.isEmpty()) {
            GameDetailItemBean item = new GameDetailItemBean();
            item.gameTagList = detailBean.gameTagList;
            item.setViewType(GameDetailItemBean.VIEW_TYPE_TAGS);
            this.items.add(item);
        }
        /*游戏描述*/
        if (!TextUtils.isEmpty(game.description)) {
            GameDetailItemBean item = new GameDetailItemBean();
            // This rewrites the description on the game bean itself, so later readers of
            // game.description see the changed text. Example: "<p>a</p><p>b</p>" becomes
            // "a<br/>b<br/>". The notice string is then appended after another "<br/>" before HTML
            // formatting.
            game.description = game.description.replace("<p>", "")
                    .replace("</p>", "<br/>");
            item.description = HtmlFormatter.format(game.description + "<br/>" + LibApplication.instance.getResources().getString(
                            net.playmods.R.string.playmods_text_game_detail_info_description_notice_authority),
                    false);
            item.setViewType(GameDetailItemBean.VIEW_TYPE_DESC);
            this.items.add(item);
        }
        /*版本更新日志*/
        if (version.isOwner()) {
            GameDetailItemBean item = new GameDetailItemBean();
            item.versionName = version.versionName;
            item.createTime = version.createTime;
            item.updateLog = version.updateLog;
            item.gameId = game.id;
            item.setViewType(GameDetailItemBean.VIEW_TYPE_UPDATE);
            this.items.add(item);
        }

        // This detail item is added on every call, unlike the conditional sections around it.
        GameDetailItemBean item = new GameDetailItemBean();
        item.versionName = version.versionName;
        item.createTime = version.createTime;
        item.isOwner = version.isOwner();
        item.fileSize = version.fileSize;
        item.category = detailBean.category;
        // The network flag is true only when version.network equals 1.
        item.network = version.network == 1;
        item.googlePlayUrl = game.googlePlayUrl;
        item.publisherId = game.publisherId;
        item.publisherName = detailBean.getPublisher().name;
        item.setViewType(GameDetailItemBean.VIEW_TYPE_DETAIL);
        this.items.add(item);
        /*相似游戏*/
        if (null != recommendList && !recommendList.isEmpty()) {
            item = new GameDetailItemBean();
            item.title = game.isApp() ?
                    LibApplication.instance.getResources().getString(net.playmods.R.string.playmods_text_game_detail_info_similar_app) :
                    LibApplication.instance.getResources().getString(net.playmods.R.string.playmods_text_game_detail_info_similar_games);
            item.gameId = game.id;
            // Items are marked before the list is attached, so the recommendation item carries the
            // view types already set.
            markOverflowItems(recommendList);
            item.recommendList = recommendList;
            item.isApp = game.isApp();
            item.setViewType(GameDetailItemBean.VIEW_TYPE_RECOMMEND);
            this.items.add(item);
        }
        /*同开发者游戏*/
        if (null != sameDeveloperList && !sameDeveloperList.isEmpty()) {
            item = new GameDetailItemBean();
            item.title = game.isApp() ?
                    LibApplication.instance.getResources().getString(net.playmods.R.string.playmods_text_game_detail_info_developer_other_apps) :
                    LibApplication.instance.getResources().getString(net.playmods.R.string.playmods_text_game_detail_info_developer_other_games);

            item.publisherId = game.publisherId;
            item.publisherName = detailBean.getPublisher().name;
            // The same-developer list gets the same overflow marking as the recommendation list,
            // while the item also carries publisher id and name.
            markOverflowItems(sameDeveloperList);
            item.recommendList = sameDeveloperList;
            item.setViewType(GameDetailItemBean.VIEW_TYPE_DEVELOPER);
            this.items.add(item);
        }

        // Sends the collected items as page PAGE_ALL with an unbounded total, so the paging base
        // keeps asking for more and reaches loadPage's article branch. Because items accumulates,
        // this sends the whole list built so far.
        pageCallback.onSuccess(new ResultBean.PageResultBuilder<AdItem>().setPage(PAGE_ALL).setTotal(Integer.MAX_VALUE).setItems(items).build());
    }
}
