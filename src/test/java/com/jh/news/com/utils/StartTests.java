package com.jh.news.com.utils;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;
import com.jh.common.messagecenter.MesReceiveControlPre;
import com.jh.common.messagecenter.MessageClient;
import com.jh.news.disclose.controller.QueryCallBack;
import com.jh.news.disclose.model.DisclosedInfoDTO;
import com.jh.news.disclose.model.db.RevelationDBHelper;
import com.jh.news.more.db.NewsMessageDBHelper;
import com.jh.news.server.NewsServer;
import com.jh.news.v4.HomeTests;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests of the start, push messages, revelations and gold: seed users, signing in. */
public class StartTests {

    /**
     * User ids of the server's seed users.
     */
    public static final String ANNA = "d0000001-0000-4000-8000-000000000001";
    public static final String TOM = "d0000002-0000-4000-8000-000000000002";

    /**
     * The app, with the singletons of earlier tests' applications dropped first (Robolectric keeps
     * statics between tests), so that it builds them afresh on itself.
     */
    public static class App extends NewsApplication {
        @Override
        public void onCreate() {
            try {
                // Done before super.onCreate, so the singletons are built afresh on this
                // application and not an earlier test's.
                HomeTests.resetSingletons();
                HomeTests.drop(RevelationDBHelper.class, NewsMessageDBHelper.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Cleared before onCreate, so a user signed in by an earlier test is not carried over.
            NewsApplication.setUser(null);
            super.onCreate();
        }
    }

    /**
     * The server's seed data; the push stand-in with this app's handler only (an earlier test's
     * application stays registered when its onTerminate ran before it registered).
     */
    public static void reset() throws Exception {
        // startOnce starts the server only the first time. Its return value is the lock the tests
        // take around the server's lists.
        NewsServer.startOnce();
        NewsServer.reset();
        Field handler = NewsApplication.class.getDeclaredField("messageHandler");
        handler.setAccessible(true);
        // Waits until the app has registered its handler. Otherwise retainAll would keep only null
        // and drop this app's handler too.
        HomeTests.waitFor(() -> handler.get(app()) != null);
        Field handlers = MessageClient.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((List<?>) handlers.get(MessageClient.getInstance())).retainAll(Collections.singleton(handler.get(app())));
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as the sign-in screen does, and lets the app's receivers of the sign-in run. */
    public static void signIn(String userId) {
        ILoginService.getIntance().login(app(), userId);
        // Runs the main looper's queued work, so the sign-in receivers have finished when this
        // returns.
        idle();
    }

    /** A notification window from an hour before now to an hour after. */
    public static void window() {
        // One hour is 3,600,000 ms. At 14:30 the window is "13:30-15:30".
        long hour = 3600 * 1000, t = System.currentTimeMillis();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        MesReceiveControlPre.getInstance(app()).setNotificationTime(
                hm.format(new Date(t - hour)) + "-" + hm.format(new Date(t + hour)));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's revelations kept in RevelationDBHelper, once its queued work is done. */
    public static List<DisclosedInfoDTO> revelations(String userId) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final List<DisclosedInfoDTO> list = new ArrayList<DisclosedInfoDTO>();
        // The query answers through the callback, so the result is awaited below.
        RevelationDBHelper.getInstance().query(userId, new QueryCallBack<List<DisclosedInfoDTO>>() {
            @Override
            public void finish() {
                list.addAll(getData());
                done.countDown();
            }
        });
        // After 5 seconds without an answer, the list is returned as it is, possibly empty.
        done.await(5, TimeUnit.SECONDS);
        return list;
    }

    /** Queues a push message for the app on the server; code null is the app's own business. */
    public static void push(String code, String content) throws Exception {
        JsonObject m = new JsonObject();
        // A random messageId each time, so no two pushes share one.
        m.addProperty("messageId", UUID.randomUUID().toString());
        m.addProperty("code", code);
        m.addProperty("content", content);
        // Taken under the same lock as every other access to the server's lists in these tests.
        synchronized (NewsServer.startOnce()) {
            NewsServer.list("push").add(m);
        }
    }
}
