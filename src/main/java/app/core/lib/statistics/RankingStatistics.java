package app.core.lib.statistics;

import app.core.UmengAnalytics;
import app.crypto.Logger;

/**
 * Records which ranking list the user opens: one event per list under the Rankings id and key,
 * with the list as the value. The app's own lists are named; the Google market lists go by their
 * page (1 to 4).
 */
public class RankingStatistics {

    public static final String EVENT_ID = "Rankings";
    public static final String EVENT_KEY = "Rankings";

    public static final String NEW_GAME_DOWNLOAD = "new game downloads";
    public static final String NEW_GAME = "new games";
    public static final String GAME_DOWNLOAD = "game downloads";
    public static final String NEW_APP_DOWNLOAD = "new app downloads";
    public static final String NEW_APP = "new apps";
    public static final String APP_DOWNLOAD = "app downloads";
    public static final String GOOGLE_PAGE = "google page ";

    public static void trackNewGameDownloadRanking() {
        track(NEW_GAME_DOWNLOAD);
    }

    public static void trackNewGameRanking() {
        track(NEW_GAME);
    }

    public static void trackGameDownloadRanking() {
        track(GAME_DOWNLOAD);
    }

    public static void trackNewAppDownloadRanking() {
        track(NEW_APP_DOWNLOAD);
    }

    public static void trackNewAppRanking() {
        track(NEW_APP);
    }

    public static void trackAppDownloadRanking() {
        track(APP_DOWNLOAD);
    }

    public static void trackPageOne() {
        track(GOOGLE_PAGE + 1);
    }

    public static void trackPageTwo() {
        track(GOOGLE_PAGE + 2);
    }

    public static void trackPageThree() {
        track(GOOGLE_PAGE + 3);
    }

    public static void trackPageFour() {
        track(GOOGLE_PAGE + 4);
    }

    /**
     * Logs the event, then sends it to the analytics service.
     */
    public static void track(String value) {
        Logger.log("RankingStatistics", "id = " + EVENT_ID + ",key = " + EVENT_KEY + ",value = " + value);
        UmengAnalytics.onEventWithKey(EVENT_ID, EVENT_KEY, value);
    }
}
