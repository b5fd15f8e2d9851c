/*
 * Drives the application's push handling and sign-in under Robolectric with StartTests.App. Before
 * each test, setUp resets the server data and the push handler list, shadows the notification
 * manager, puts the launcher on top, signs in ANNA and opens a notification window around the
 * current time. Messages are then queued on the server's push list through StartTests.push. The
 * app picks them up asynchronously, so every check waits with waitFor before asserting on
 * notifications, rows of the news_message table, the unread count, ANNA's stored revelations and
 * the new-disclose mark.
 */
package com.jh.news.com.utils;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.TOM;
import static com.jh.news.com.utils.StartTests.app;
import static com.jh.news.com.utils.StartTests.push;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.com.utils.StartTests.window;
import static com.jh.news.v4.HomeTests.content;
import static com.jh.news.v4.HomeTests.text;
import static com.jh.news.v4.HomeTests.top;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;
import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;
import com.jh.common.messagecenter.MesReceiveControlPre;
import com.jh.news.disclose.model.DisclosedInfoDTO;
import com.jh.news.R;
import com.jh.news.more.db.NewsMessageDBHelper;
import com.jh.news.server.NewsServer;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.news.v4.HomePaperActivity;
import com.jh.news.v4.HomeTests;
import com.pelmedor.gold.message.GoldMessageHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages through the push stand-in, and signing in and out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTests.App.class)
public class NewsApplicationTest {

    /**
     * An appType 1 news message; its partId is what the news callback is expected to receive
     * first.
     */
    private static final String NEWS = "{\"appType\":1,\"bizId\":\"b0000001-0000-4000-8000-000000000001\","
            + "\"partId\":\"a0000001-0000-4000-8000-000000000001\",\"partName\":\"Local\","
            + "\"title\":\"Harbour bridge reopens\",\"isShow\":true}";
    private static final String REPLY = "{\"appType\":3,\"title\":\"Thanks, our reporter is on it.\"}";

    private NewsApplication app;
    private ShadowNotificationManager notes;
    /**
     * Collects what the app's callbacks report, in arrival order, so told.get(0) is the first
     * report.
     */
    private final List<String> told = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        StartTests.reset();
        app = (NewsApplication) app();
        notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Contrasts with replyWhileInTheApp, which puts HomePaperActivity on top instead and
        // expects no reply notification.
        top(new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
        signIn(ANNA);
        // window() sets the allowed notification time to one hour either side of now, so the
        // notifications these tests expect fall inside it.
        window();
    }

    @Test
    public void newsPartReplyAndGoldMessages() throws Exception {
        // The home screen supplies the column tabs read below. The launcher is put back on top
        // afterwards, as in setUp.
        HomeTests.start();
        top(new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
        app.setCallback(partId -> told.add("news " + partId));
        // A part added to the shown column on the server, then its part message.
        JsonObject weather = NewsServer.find("parts", "partName", "Letters").deepCopy();
        weather.addProperty("partId", "a0000009-0000-4000-8000-000000000009");
        weather.addProperty("partName", "Weather");
        weather.addProperty("order", 5);
        // The copy of Letters keeps its other fields. With order 5 it is expected as the fifth
        // tab, at index 4, once the part message below is handled.
        NewsServer.list("parts").add(weather);
        // Four messages go out in one go: news (appType 1), a part message for the new part
        // (appType 2) and a reply (appType 3), each with code null for the app itself. The last is
        // a gold transfer under code TF, which goes to the gold handler.
        push(null, NEWS);
        push(null, "{\"appType\":2,\"partId\":\"a0000009-0000-4000-8000-000000000009\"}");
        push(null, REPLY);
        push("TF", "gold:10;from:Tom");
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) content().findViewById(R.id.horizontalScrollView)).getChildAt(0);
        // Waits for the effects of all four messages together before any assertion: both
        // notification ids, the gold notification, one stored reply and five tabs.
        waitFor(() -> notes.getNotification(0x2BE0) != null && notes.getNotification(0x2BE1) != null
                && gold("Tom") && replies().size() == 1 && tabs.getChildCount() == 5);

        assertEquals("news a0000001-0000-4000-8000-000000000001", told.get(0));
        assertEquals("Weather", text(tabs.getChildAt(4), R.id.part_name));
        // The app's three messages are stored and marked unread; the gold one went to the gold handler.
        assertEquals(3, storedMessages());
        assertEquals(1, NewsMessageDBHelper.getUserPreferences(app));
        assertEquals("Thanks, our reporter is on it.", replies().get(0).getReplyContent());
        assertTrue(UserSettingHelper.hasNewDiscloseMessage(app));
    }

    @Test
    public void pushOff_newsStoredWithoutNotification() throws Exception {
        // With push messages off, the news message is still stored and counted; only its
        // notification is left out.
        MesReceiveControlPre.getInstance(app).setPushMessageEnable(false);
        push(null, NEWS);
        waitFor(() -> storedMessages() == 1);
        assertNull(notes.getNotification(0x2BE0));
        assertEquals(1, NewsMessageDBHelper.getUserPreferences(app));
    }

    @Test
    public void replyWhileInTheApp_screenToldInsteadOfNotification() throws Exception {
        // With HomePaperActivity on top, the reply goes to the disclosed callback instead of a
        // notification.
        top(new ComponentName(app, HomePaperActivity.class));
        app.setDisclosedCallback(content -> told.add(content));
        push(null, REPLY);
        waitFor(() -> told.size() == 1 && replies().size() == 1);
        assertEquals("Thanks, our reporter is on it.", told.get(0));
        assertNull(notes.getNotification(0x2BE1));
        assertTrue(UserSettingHelper.hasNewDiscloseMessage(app));
    }

    @Test
    public void signInAndOut_clearTheUserTheMarkAndGoldNotifications() throws Exception {
        assertEquals("Anna Berg", userName());
        GoldMessageHandler.getGoldMesHandler().handleMessage("TF", "gold:10;from:Tom");
        assertTrue(gold("Tom"));
        UserSettingHelper.setHasNewDiscloseMessage(app, true);

        // Switching user straight from ANNA to TOM, without logging out, must still clear the gold
        // notification and the new-disclose mark.
        signIn(TOM);
        assertFalse(gold("Tom"));
        assertFalse(UserSettingHelper.hasNewDiscloseMessage(app));
        assertEquals("Tom Hale", userName());

        GoldMessageHandler.getGoldMesHandler().handleMessage("TF", "gold:10;from:Anna");
        // Logout's effects run on the main looper, so it is idled before the checks. Afterwards
        // the kept user has no id.
        ILoginService.getIntance().logout(app);
        StartTests.idle();
        assertFalse(gold("Anna"));
        assertNull(NewsApplication.getUser_2().getReturnUserDTO().getUserId());
    }

    /** The signed-in user's name, as the app hands it out (from the server when not kept). */
    private String userName() throws Exception {
        // A one-slot array lets the callback lambda write the name, and waitFor polls until the
        // callback has run.
        final String[] name = new String[1];
        app.getUserInfo((id, userName, photo) -> name[0] = userName);
        waitFor(() -> name[0] != null);
        return name[0];
    }

    /** Whether a gold transfer notification from that sender shows. */
    private boolean gold(String from) {
        // String.valueOf turns a missing ticker into the text null, so notifications without
        // ticker text are skipped rather than failing.
        for (Notification n : notes.getAllNotifications())
            if (String.valueOf(n.tickerText).contains("from " + from))
                return true;
        return false;
    }

    private int storedMessages() {
        // Counts the rows of the news_message table directly with SQL, and closes the cursor
        // before returning.
        Cursor c = NewsMessageDBHelper.getInstance(app).getReadableDatabase()
                .rawQuery("select count(*) from news_message", null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    private List<DisclosedInfoDTO> replies() throws Exception {
        // StartTests.revelations waits up to five seconds for RevelationDBHelper's query and
        // returns whatever was collected, which is an empty list if it timed out.
        return StartTests.revelations(ANNA);
    }
}
