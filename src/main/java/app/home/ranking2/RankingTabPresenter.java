/*
 * Builds the ranking tabs. onCreate reads the page and tab indexes from the Bundle, and onStart
 * requests the country lists. On success, buildRankingTabs turns them into two PlatformInfo
 * groups, the app's own ranking and Google's, hands them to the view with the default country, and
 * then the view's loadMore is called. On error the view is only refreshed. Each group gets one
 * ChannelConfig per filter type, holding a fixed set of PlatformItems whose fields carry request
 * keys rather than what their names say.
 */
package app.home.ranking2;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import app.bean.ResultBean;
import app.data.config.platform.ChannelConfig;
import app.data.config.platform.CountryListBean;
import app.data.config.platform.PlatformInfo;
import app.data.config.platform.PlatformItem;
import app.game.ranking.RankingCountryRequest;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import app.ui.home.ranking.RankingTabView;
import app.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

public class RankingTabPresenter extends BasePresenter<RankingTabView> {

    public int pageIndex = 0;
    public int tabIndex = 0;

    @Override
    public void onStart() {
        super.onStart();
        request(new RankingCountryRequest(), new RequestCallback<CountryListBean>() {
            @Override
            public void onError(ResultBean<CountryListBean> result) {
                ((RankingTabView) RankingTabPresenter.getViewOnError(RankingTabPresenter.this)).refresh();
            }

            @Override
            public void onSuccess(ResultBean<CountryListBean> result) {
                RankingTabPresenter.showRankingData(RankingTabPresenter.this, result.data);
                ((RankingTabView) RankingTabPresenter.getViewOnSuccess(RankingTabPresenter.this)).loadMore();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bundle must not be null, and a missing key gives 0.
        pageIndex = bundle.getInt("index");
        tabIndex = bundle.getInt("tab_index");
    }

    private void buildRankingTabs(CountryListBean countryList) {
        List<PlatformInfo> platformList = new ArrayList<>();

        // Filter types 1 and 2 produce one ChannelConfig each in both groups, stored in every
        // item's versionCode.
        int[] filterTypes = new int[]{1, 2};
        final String PLAY_MODS = "PLAY_MODS";
        final String GOOGLE = "GOOGLE";
        final String PM = "pm";
        final String GLE = "google";

        PlatformInfo pmInfo = new PlatformInfo();

        // Ranking keys per filter type. Row idx goes with filterTypes[idx], and column keyIdx goes
        // with the label in types[keyIdx].
        String[][] allKeys = new String[][]{
                {"new-game-download-ranking-list", "new-game-ranking-list", "download-ranking-list"},
                {"new-app-download-ranking-list", "new-app-ranking-list", "app-download-ranking-list"},
        };

        int[] types = new int[]{R.string.playmods_home_ranking_item_type_1, R.string.playmods_home_ranking_item_type_2, R.string.playmods_home_ranking_item_type_3};

        pmInfo.packageList = countryList.pmCountries;
        pmInfo.version = LibApplication.instance.getResources().getString(R.string.app_name);
        pmInfo.channel = PLAY_MODS;

        // The label is picked before the tabs are added: the default country when this group lists
        // it, otherwise its first country.
        ensureSelectedKey(pmInfo, countryList.defaultCountry);

        for (int idx = 0; idx < filterTypes.length; idx++) {
            ChannelConfig channelConfig = new ChannelConfig();
            // Three items per filter type. Example: idx 1 and keyIdx 2 give iconUrl
            // "app-download-ranking-list", versionCode 2 and the third type label.
            for (int keyIdx = 0; keyIdx < 3; keyIdx++) {
                PlatformItem item = new PlatformItem();
                item.iconUrl = String.valueOf(allKeys[idx][keyIdx]);
                item.channel = PM;
                item.packageName = activity.getResources().getString(types[keyIdx]);
                item.versionCode = filterTypes[idx];
                channelConfig.platforms.add(item);
            }
            pmInfo.itemList.add(channelConfig);
        }
        platformList.add(pmInfo);

        PlatformInfo google = new PlatformInfo();
        google.packageList = countryList.googleCountries;
        google.version = LibApplication.instance.getResources().getString(R.string.playmods_190_home_ranking_type_google);
        google.channel = GOOGLE;

        ensureSelectedKey(google, countryList.defaultCountry);

        // The Google group uses the numbers 1 to 4 as iconUrl, each paired with one market label,
        // giving two configs of four items.
        int[] fakeGameTypes = new int[]{1, 2, 3, 4};
        int[] fakeGoogleNames = new int[]{R.string.playmods_190_home_ranking_type_google_market_1, R.string.playmods_190_home_ranking_type_google_market_2, R.string.playmods_190_home_ranking_type_google_market_3, R.string.playmods_190_home_ranking_type_google_market_4};

        for (int idx = 0; idx < filterTypes.length; idx++) {
            ChannelConfig channelConfig2 = new ChannelConfig();
            for (int iid = 0; iid < 4; iid++) {
                PlatformItem item = new PlatformItem();
                // iconUrl holds the number as text, which HomeRankingPresenter later sends as the
                // filter key.
                item.iconUrl = String.valueOf(fakeGameTypes[iid]);
                item.channel = GLE;
                item.packageName = activity.getResources().getString(fakeGoogleNames[iid]);
                item.versionCode = (filterTypes[idx]);
                channelConfig2.platforms.add(item);
            }
            google.itemList.add(channelConfig2);
        }
        platformList.add(google);

        // platformList always holds the app's own group first and Google second.
        view.onDataLoaded(countryList.defaultCountry, platformList);

    }


    /**
     * Sets the label to selectedKey when a country with that code exists, otherwise to the first
     * country's code. With an empty list and no match, the label keeps whatever it held
     * before.
     */
    private void ensureSelectedKey(
            PlatformInfo platformInfo,
            String selectedKey
    ) {
        // Each country needs a non-null code. A null selectedKey matches nothing.
        for (int i = 0, size = platformInfo.packageList.size(); i < size; i++) {
            if (platformInfo.packageList.get(i).code.equals(selectedKey)) {
                platformInfo.label = selectedKey;
                break;
            }
        }

        // Only an empty label falls back to the first country. A label already set, even one not
        // in the list, is kept.
        if (TextUtils.isEmpty(platformInfo.label) && !platformInfo.packageList.isEmpty()) {
            platformInfo.label = platformInfo.packageList.get(0).code;
        }
    }

    /**
     * Static hooks that let the anonymous callback in onStart reach the private tab builder and
     * the view.
     */
    public static void showRankingData(RankingTabPresenter that, CountryListBean data) {
        that.buildRankingTabs(data);
    }

    public static BaseView getViewOnSuccess(RankingTabPresenter that) {
        return that.view;
    }

    public static BaseView getViewOnError(RankingTabPresenter that) {
        return that.view;
    }

}
