/*
 * Requests run against the stub server and report through a RequestCallback. Recorder logs the
 * callbacks in order, so each test can check start, then success or failure, then finish. The
 * tests cover a page reply, an error code from the server and a port with nothing listening.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import app.bean.ResultBean;
import app.core.SettingConfigHelper;
import app.game.info.GameBasicInfoRequest;
import app.game.ranking.PmRankingRequest;
import app.net.callback.RequestCallback;
import lib.net.request.Request;

/**
 * The request layer: parameters reach the server, replies come back parsed on the main thread.
 */
public class NetworkTest extends ServerTest {

    /**
     * Records what a callback hears.
     */
    static class Recorder<T> extends RequestCallback<T> {
        /**
         * Callback names in the order they arrived; a test waits for "finish" and then compares
         * the whole list.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The last result given to onSuccess or onFailure; onFinish does not change it.
         */
        ResultBean<T> result;

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onSuccess(ResultBean<T> result) {
            calls.add("success");
            this.result = result;
        }

        @Override
        public void onFailure(ResultBean<T> result) {
            calls.add("failure");
            this.result = result;
        }

        @Override
        public void onFinish(ResultBean<T> result) {
            calls.add("finish");
        }
    }

    @Test
    public void pageRequestSendsItsParamsAndParsesThePage() {
        PmRankingRequest request = new PmRankingRequest();
        request.setAreaId("new-app-ranking-list");
        request.setSortKey("US");
        request.setPage(1);
        Recorder<ArrayDataBean<GameInfoAndTagBean>> callback = new Recorder<>();
        request.execute(callback);
        // execute returns before the reply arrives, so the test waits until onFinish has been
        // called.
        await(() -> callback.calls.contains("finish"));

        assertEquals(List.of("start", "success", "finish"), callback.calls);
        // Both the area id and the page number must reach ranking/pm as request parameters.
        assertEquals("new-app-ranking-list", server.lastParams("ranking/pm").get("areaId"));
        assertEquals("1", server.lastParams("ranking/pm").get("page"));
        // The reply is parsed into a page bean: page 1 with at least one game.
        ArrayDataBean<GameInfoAndTagBean> page = callback.result.data;
        assertEquals(1, page.currentPage);
        assertTrue(page.list.size() > 0);
        // Only apps are ranked here, newest first.
        assertEquals(2, page.list.get(0).game.appType);
    }

    @Test
    public void serverErrorCodeReachesOnFailure() {
        GameBasicInfoRequest request = new GameBasicInfoRequest();
        request.setGameId("999");
        Recorder<com.dalbera.android.bean.game.GameBasicInfoBean> callback = new Recorder<>();
        request.execute(callback);
        await(() -> callback.calls.contains("finish"));

        // For game 999 the stub server answers with an error code, so onFailure is called, never
        // onSuccess.
        assertEquals(List.of("start", "failure", "finish"), callback.calls);
        // The server's code is passed on in result.code as it was received, and data stays null.
        assertEquals(200404, callback.result.code);
        assertNull(callback.result.data);
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port from the system, and closing the socket leaves nothing
        // listening on it, so connecting there fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The request reads its base URL from the config, so pointing base_url at the closed port
        // sends this request there.
        SettingConfigHelper.getInstance().getConfig().base_url = "http://127.0.0.1:" + closedPort + "/app/";
        GameBasicInfoRequest request = new GameBasicInfoRequest();
        request.setGameId("1");
        Recorder<com.dalbera.android.bean.game.GameBasicInfoBean> callback = new Recorder<>();
        request.execute(callback);
        await(() -> callback.calls.contains("finish"));

        assertEquals(List.of("start", "failure", "finish"), callback.calls);
        // A failed connection is reported as Request.CODE_NETWORK_ERROR through the same onFailure
        // and onFinish path as a server error.
        assertEquals(Request.CODE_NETWORK_ERROR, callback.result.code);
    }
}
