/*
 * Feeds JSON push messages to a GoldMessageHandler and checks what it posts through Robolectric's
 * shadow notification manager. receive builds each message, and the asserts read the
 * notification's ticker text and, through opens, the intent its tap would fire. The handler's
 * business-message hook is replaced to record into business, so a message coded with the app's
 * package name can be checked as passed on rather than notified. Codes that name an earn method
 * are resolved through the server, so those cases poll with waitFor before asserting.
 */
package com.pelmedor.gold.message;

import static com.jh.news.com.utils.StartTests.TOM;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.jh.common.login.ILoginService;
import com.jh.common.messagecenter.JHMessage;
import com.jh.news.server.NewsServer;
import com.jh.util.GsonUtil;
import com.pelmedor.gold.BaseWebContentActivity;
import com.pelmedor.gold.GoldMainActivity;
import com.pelmedor.gold.db.GoldEarnMethodDBHelper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** Gold push messages turned into notifications that open the right screen, cleared on sign-in. */
@RunWith(RobolectricTestRunner.class)
public class GoldMessageHandlerTest {

    Application app;
    ShadowNotificationManager notifications;
    List<JHMessage> business = new ArrayList<JHMessage>();
    /**
     * Only handleBusinessMessage is replaced; every other path runs the real handler. JUnit makes
     * a new instance per test, so business starts empty each time.
     */
    GoldMessageHandler handler = new GoldMessageHandler() {
        @Override
        public void handleBusinessMessage(JHMessage message) {
            business.add(message);
        }
    };

    @Before
    public void setUp() throws Exception {
        NewsServer.startOnce();
        NewsServer.reset();
        app = RuntimeEnvironment.getApplication();
        // The shadow reflects what is posted or cancelled through the real NotificationManager, so
        // its size and list are read directly by the tests.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Joins the JSON by plain concatenation, so code and content must hold no quotes or
     * backslashes; receive("WDP", "gold:50") gives {"code":"WDP","content":"gold:50"}.
     */
    private void receive(String code, String content) {
        handler.handleMessage(GsonUtil.parseMessage(
                "{\"code\":\"" + code + "\",\"content\":\"" + content + "\"}", JHMessage.class));
    }

    /**
     * Reads the intent saved in the notification's content PendingIntent without sending it, so
     * the target screen can be checked without opening it.
     */
    private Intent opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void transferMessage_opensGoldMain_clearedOnSignIn_businessPassedOn() throws Exception {
        // The ticker shows both values from the content gold:30;from:Anna Berg, and the intent
        // carries the IMESSAGE flag set to true.
        receive("TF", "gold:30;from:Anna Berg");
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("You received a transfer from Anna Berg of 30 gold.", n.tickerText.toString());
        assertEquals(GoldMainActivity.class.getName(), opens(n).getComponent().getClassName());
        assertTrue(opens(n).getBooleanExtra(GoldMainActivity.IMESSAGE, false));

        // A code equal to the package name goes to handleBusinessMessage and posts nothing, so the
        // count stays at 1.
        receive(app.getPackageName(), "{}");
        assertEquals(1, business.size());
        assertEquals(1, notifications.size());

        // Signing in removes the earlier notification.
        signIn(TOM);
        assertEquals(0, notifications.size());
    }

    @Test
    public void withdrawalContentParsed_refusalCarriesItsGold() {
        receive("WDP", "gold:50");
        Notification approved = notifications.getAllNotifications().get(0);
        assertEquals("Your withdrawal of 50 gold was approved; please check your account.",
                approved.tickerText.toString());
        // An approval carries no CASHGOLD extra; the refusal below carries its 50 from the same
        // content.
        assertNull(opens(approved).getStringExtra(GoldMainActivity.CASHGOLD));
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The manager was cancelled first, so the refusal is the only notification and get(0)
        // finds it.
        receive("WDR", "gold:50");
        Notification refused = notifications.getAllNotifications().get(0);
        assertEquals("Your withdrawal was refused; please contact us.", refused.tickerText.toString());
        assertEquals("50", opens(refused).getStringExtra(GoldMainActivity.CASHGOLD));
    }

    @Test
    public void appCodeMessage_methodFetchedAndSaved_opensItsPageOrSignIn() throws Exception {
        signIn(TOM);
        // The method table is emptied so scratch must come from the server. The upper-case SCRATCH
        // still resolves to the stored scratch method, and the intent opens its page URL.
        GoldEarnMethodDBHelper.getInstance().getWritableDatabase().delete("earn_method", null, null);
        receive("SCRATCH", "You won 5 gold");
        waitFor(() -> notifications.size() == 1);
        Intent open = opens(notifications.getAllNotifications().get(0));
        assertEquals(BaseWebContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/gold/game/scratch", open.getStringExtra("url"));
        assertNotNull(GoldEarnMethodDBHelper.getInstance().getWebAppByAppCode("scratch"));

        // After logout the count stays at 1, yet get(0) now opens the login screen, so the second
        // notification took the first one's place. It is asserted without waitFor, after the
        // method was saved above.
        ILoginService.getIntance().logout(app);
        receive("scratch", "You won 6 gold");
        assertEquals(1, notifications.size());
        assertEquals("com.jh.common.login.LoginActivity",
                opens(notifications.getAllNotifications().get(0)).getComponent().getClassName());
    }

    @Test
    public void twoAppsNotified_eachOpensItsOwnPage() throws Exception {
        signIn(TOM);
        receive("scratch", "You won 5 gold");
        waitFor(() -> notifications.size() == 1);
        // Two app codes must give two notifications, each with its own URL. They are matched by
        // ticker prefix, so the order of getAllNotifications doesn't matter.
        Thread.sleep(5);
        receive("quiz", "Quiz starts");
        waitFor(() -> notifications.size() == 2);
        for (Notification n : notifications.getAllNotifications())
            assertEquals(n.tickerText.toString().startsWith("Quiz") ? "http://127.0.0.1:18080/gold/game/quiz"
                    : "http://127.0.0.1:18080/gold/game/scratch", opens(n).getStringExtra("url"));
    }

    @Test
    public void appCodeMessage_serverListsNoMethods_nothingPosted() throws Exception {
        // With an empty goldEarnMethods list on the server and an empty local table, nothing
        // resolves scratch. Having no state to wait for, the loop allows about 500 ms (25 × 20
        // ms), running queued main-looper work each round, before checking that none was posted.
        NewsServer.data().add("goldEarnMethods", new JsonArray());
        GoldEarnMethodDBHelper.getInstance().getWritableDatabase().delete("earn_method", null, null);
        receive("scratch", "You won 5 gold");
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, notifications.size());
    }
}
