/*
 * Exercises the commonbase HTTP stack through real presenters by pointing the nine.backend system
 * property at a com.sun.net.httpserver server on a free local port. The server's one handler
 * records the method, path, query, headers and body of the latest request, and answers with the
 * status and reply the test set beforehand. TestView gets its presenters through ProxyImpl and
 * records which view callback ran with what argument. A test issues a request, waits until called
 * is set, then compares the recorded request and the callback. tearDown stops the server and
 * restores the earlier nine.backend value.
 */
package com.jalritec.nine;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.proxy.ProxyImpl;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.FriendsSearchBean;
import com.jalritec.nine.bean.RequestErrorBean;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.bean.post.RankBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The commonbase HTTP layer as the presenters use it, against a plain local HTTP server: replies,
 * errors and failures reaching the view, the stored x-* headers, and the request shapes.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    private HttpServer server;
    private String backend;
    /**
     * The handler thread writes these and the test thread reads them, hence volatile. Each request
     * overwrites all five recorded values.
     */
    private volatile int status = 200;
    private volatile String reply = "{}";
    private volatile String method, path, query, body;
    private volatile Headers headers;
    private final TestView view = new TestView();

    @Before
    public void setUp() throws IOException {
        AppRun.newProcess();
        // Port 0 lets the system choose a free port, which getAddress reports for the backend URL;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read in full before the response is sent, so the client finishes writing
            // its request first.
            byte[] in = exchange.getRequestBody().readAllBytes();
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getQuery();
            headers = exchange.getRequestHeaders();
            body = new String(in, StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count of the reply, not its char count, so a non-ASCII
            // reply is framed correctly.
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // Keeps the earlier value, so tearDown can put it back or clear the property if there was
        // none.
        backend = System.getProperty("nine.backend");
        System.setProperty("nine.backend", "http://127.0.0.1:" + server.getAddress().getPort());
        // Fills TestView's @InjectPresenter fields; this must happen before any test calls
        // view.preferences or view.friends.
        new ProxyImpl(view).bindPresenter();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0);
        if (backend == null) {
            System.clearProperty("nine.backend");
        } else {
            System.setProperty("nine.backend", backend);
        }
    }

    @Test
    public void successReachesViewParsedAndCarriesStoredTokens() {
        // Tokens and coordinates stored in MMKV must come back as the x-* request headers.
        MmkvUtils.put(CommonContent.X_ACCESS_TOKEN, "access-1");
        MmkvUtils.put(CommonContent.X_LOGIN_TOKEN, "login-1");
        MmkvUtils.put(CommonContent.X_LATITUDE, "31.2");
        MmkvUtils.put(CommonContent.X_LONGITUDE, "121.5");
        reply = "{\"data\":{\"age\":\"30\"}}";
        view.preferences.requestGetUserInfo();
        AppRun.waitFor(() -> view.called != null);
        assertEquals("GET /api/user", method + " " + path);
        assertEquals("access-1", headers.getFirst("x-access-token"));
        assertEquals("login-1", headers.getFirst("x-login-token"));
        assertEquals("31.2", headers.getFirst("x-latitude"));
        assertEquals("121.5", headers.getFirst("x-longitude"));
        assertEquals("getUserInfoSuccess", view.called);
        assertEquals("30", ((UserInfoBean) view.arg).getData().getAge());
    }

    @Test
    public void serverErrorAndFailedConnectionReachErrorView() throws IOException {
        // A 400 reply with the server's error JSON must reach getUserInfoError, not the success
        // callback.
        status = 400;
        reply = "{\"error\":{\"code\":400,\"message\":\"black list word\"}}";
        view.preferences.requestGetUserInfo();
        AppRun.waitFor(() -> view.called != null);
        assertEquals("getUserInfoError", view.called);
        // The views read the error's string form as the server's error JSON.
        assertEquals("black list word", new Gson().fromJson(view.arg.toString(), RequestErrorBean.class).getError().getMessage());

        int closed;
        // Binds a socket only to learn a free port and closes it at once, so nothing listens there
        // and the connection attempt fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        System.setProperty("nine.backend", "http://127.0.0.1:" + closed);
        // Reset so that the wait below sees only the second callback.
        view.called = null;
        view.preferences.requestGetUserInfo();
        AppRun.waitFor(() -> view.called != null);
        assertEquals("getUserInfoError", view.called);
        // A failed connection reaches the error view as the IOException itself, not as error JSON.
        assertTrue(view.arg instanceof IOException);
    }

    @Test
    public void getKeepsTheQueryOfTheUrl() {
        view.friends.requestGetSearchFriends("小 a");
        AppRun.waitFor(() -> view.called != null);
        // getQuery returns the decoded query, so the search text, with its non-ASCII character and
        // space, must arrive unchanged whatever encoding was used on the wire.
        assertEquals("GET /api/friends/ query=小 a", method + " " + path + " " + query);
        assertEquals("getSearchFriendsSuccess", view.called);
    }

    @Test
    public void postOfAnObjectSendsItsJson() {
        view.preferences.requestPostRank(new RankBean(Arrays.asList("age", "height")));
        AppRun.waitFor(() -> view.called != null);
        assertEquals("POST /v2/daily9/saveScoreSorting", method + " " + path);
        assertTrue(headers.getFirst("Content-Type").startsWith("application/json"));
        // Exact string comparison, so the field name, field order and absence of extra fields all
        // count.
        assertEquals("{\"scoreSorting\":[\"age\",\"height\"]}", body);
        assertEquals("postRankSortingSuccess", view.called);
    }

    @Test
    public void patchSendsTheListOfKeyAnswerMaps() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "selfDescription");
        map.put("answer", "hi");
        ArrayList<Map> maps = new ArrayList<>();
        maps.add(map);
        view.preferences.requestUpdateUserInfo(maps);
        AppRun.waitFor(() -> view.called != null);
        assertEquals("PATCH /api/user/preference", method + " " + path);
        // Compared as parsed JSON, because HashMap gives no fixed key order.
        assertEquals(JsonParser.parseString("[{\"key\":\"selfDescription\",\"answer\":\"hi\"}]"), JsonParser.parseString(body));
        assertEquals("updateUserInfoSuccess", view.called);
    }

    @Test
    public void uploadSendsTheFileAsAFilePart() throws IOException {
        // A temporary file with known bytes, so the multipart body can be searched for both its
        // file name and its content.
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        RequestParams params = new RequestParams();
        params.put("file", photo.getPath());
        params.put("imgType", "albumPictures");
        view.preferences.requestUploadPhoto(params);
        AppRun.waitFor(() -> view.called != null);
        assertEquals("POST /api/container/avatar/upload", method + " " + path);
        assertTrue(headers.getFirst("Content-Type").startsWith("multipart/form-data"));
        // Passing body as the message makes a failure print the whole multipart body.
        assertTrue(body, body.contains("name=\"file\"; filename=\"" + photo.getName() + "\""));
        assertTrue(body, body.contains("JPEGDATA"));
        assertTrue(body, body.contains("name=\"imgType\"") && body.contains("albumPictures"));
        assertEquals("uploadPhotoSuccess", view.called);
    }

    /** A screen of the app as the presenters see it; records the view method that was called. */
    static class TestView implements IPreferencesContract.IPreferencesView, IFriendsContract.IFriendsView {
        /**
         * Filled by ProxyImpl.bindPresenter in setUp.
         */
        @InjectPresenter
        PreferencesPresenter preferences;
        @InjectPresenter
        FriendsPresenter friends;
        /**
         * Volatile because the callback may run on another thread while the test thread polls it.
         */
        volatile String called;
        Object arg;

        /**
         * arg is written before the volatile called, so a reader that sees called set also sees
         * arg.
         */
        private void got(String name, Object value) {
            arg = value;
            called = name;
        }

        @Override
        public void getUserInfoSuccess(UserInfoBean bean) {
            got("getUserInfoSuccess", bean);
        }

        @Override
        public void getUserInfoError(Object msg) {
            got("getUserInfoError", msg);
        }

        @Override
        public void getSearchFriendsSuccess(FriendsSearchBean bean) {
            got("getSearchFriendsSuccess", bean);
        }

        @Override
        public void postRankSortingSuccess(BaseRequestBean bean) {
            got("postRankSortingSuccess", bean);
        }

        @Override
        public void updateUserInfoSuccess(UserInfoBean bean) {
            got("updateUserInfoSuccess", bean);
        }

        @Override
        public void uploadPhotoSuccess(UploadPhotoBean bean) {
            got("uploadPhotoSuccess", bean);
        }

        /**
         * No-ops: only the callbacks that go through got are recorded.
         */
        @Override
        public void showError() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public Context getContext() {
            // The application serves as the screen's context.
            return RuntimeEnvironment.getApplication();
        }
    }
}
