/*
 * Exercises NewsDisclosedActivity against the server's seed data, in which ANNA has one revelation
 * that is already answered. setUp resets the server, puts the disclosed screen on top, signs in
 * ANNA and sets the new-disclose mark, so that opening the screen can be seen to clear it. Each
 * test opens the activity through open(), which keeps its ListView in a field, then polls with
 * waitFor because loading, sending and deleting finish asynchronously. Rows are read by building
 * fresh views from the adapter, and server state is counted under the same lock StartTests.push
 * takes.
 */
package com.jh.news.disclose.activity;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.app;
import static com.jh.news.com.utils.StartTests.revelations;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.v4.HomeTests.top;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jh.news.R;
import com.jh.news.com.utils.StartTests;
import com.jh.news.disclose.model.DisclosedInfoDTO;
import com.jh.news.disclose.model.db.RevelationDBHelper;
import com.jh.news.server.NewsServer;
import com.jh.news.usercenter.model.UserSettingHelper;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** My revelations and the paper's replies: sending, the list, deleting, the new-reply mark. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTests.App.class)
public class NewsDisclosedActivityTest {

    private ListView list;

    @Before
    public void setUp() throws Exception {
        StartTests.reset();
        top(new ComponentName(app(), NewsDisclosedActivity.class));
        signIn(ANNA);
        UserSettingHelper.setHasNewDiscloseMessage(app(), true);
    }

    @Test
    public void sendListDeleteOneAndAll() throws Exception {
        NewsDisclosedActivity a = open();
        // The mark set in setUp is already cleared once the screen is created, before the list has
        // loaded.
        assertFalse(UserSettingHelper.hasNewDiscloseMessage(a));
        waitFor(() -> list.getCount() == 1);
        assertEquals("Thanks, our reporter is on it.", text(0, R.id.reply_content_left));

        ((EditText) a.findViewById(R.id.activity_news_disclose_edittext)).setText("Potholes on Elm Street");
        a.findViewById(R.id.relative_send).performClick();
        // Right after the click the new row is already at index 1, showing the sending text in its
        // time field before the server has answered.
        assertEquals(a.getString(R.string.is_sending), text(1, R.id.user_sended_time_right));
        // Done means both that the server holds two of ANNA's revelations and that the row's time
        // field no longer shows the sending text.
        waitFor(() -> onServer() == 2 && !text(1, R.id.user_sended_time_right).equals(a.getString(R.string.is_sending)));
        assertEquals("Potholes on Elm Street", text(1, R.id.user_sended_content_right));
        // A revelation without a reply hides the reply text view.
        assertEquals(View.GONE, row(1).findViewById(R.id.reply_content_left).getVisibility());

        // Long-pressing position 0, with a null view argument, targets the seeded, answered
        // revelation, and confirm() accepts the dialog it opens. Afterwards the sent revelation
        // moves up to index 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        waitFor(() -> onServer() == 1 && list.getCount() == 1);
        assertEquals("Potholes on Elm Street", text(0, R.id.user_sended_content_right));

        // Clear all must also empty the local store, checked through revelations(ANNA), not only
        // the list and the server.
        a.findViewById(R.id.clear_all).performClick();
        confirm();
        waitFor(() -> onServer() == 0 && list.getCount() == 0);
        assertTrue(a.findViewById(R.id.no_disclose).isShown());
        assertEquals(0, revelations(ANNA).size());
    }

    @Test
    public void replyWhileOpen_theScreenFetchesIt() throws Exception {
        open();
        waitFor(() -> list.getCount() == 1);
        // The seeded revelation is given a reply on the server, under the server lock, as if it
        // had been answered there. The appType 3 push that follows makes the open screen fetch it
        // again and update both the row and the local store.
        JsonObject r = NewsServer.list("revelations").get(0).getAsJsonObject();
        synchronized (NewsServer.startOnce()) {
            r.addProperty("replyContent", "Fixed this morning.");
            r.addProperty("replyDate", NewsServer.format(new Date()));
        }
        StartTests.push(null, "{\"appType\":3,\"title\":\"Fixed this morning.\"}");
        waitFor(() -> "Fixed this morning.".equals(text(0, R.id.reply_content_left)));
        assertEquals("Fixed this morning.", revelations(ANNA).get(0).getReplyContent());
    }

    @Test
    public void leftSendingAtTheLastRun_showsAsFailed() throws Exception {
        // A revelation kept only locally in the sending state. After opening, the list holds it
        // beside the seeded one and shows it with the send_fail text.
        DisclosedInfoDTO info = new DisclosedInfoDTO();
        info.setId("local-1");
        info.setUserId(ANNA);
        info.setContent("Lost in the tunnel");
        info.setCreateDate(new Date());
        info.setStatus(DisclosedInfoDTO.STATUS_SENDING);
        RevelationDBHelper.getInstance().insert(info);
        RevelationDBHelper.getInstance().stopAndUpdate();
        NewsDisclosedActivity a = open();
        waitFor(() -> list.getCount() == 2);
        assertEquals(a.getString(R.string.send_fail), text(1, R.id.user_sended_time_right));
    }

    private NewsDisclosedActivity open() {
        NewsDisclosedActivity a = Robolectric.buildActivity(NewsDisclosedActivity.class).setup().get();
        list = (ListView) a.findViewById(R.id.disclosed_listview);
        return a;
    }

    private View row(int i) {
        // getView with a null convertView builds a new row from the adapter's current data on each
        // call, so repeated reads inside waitFor see updates.
        return list.getAdapter().getView(i, null, list);
    }

    private String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    /**
     * Accepts the most recent AlertDialog by clicking its positive button.
     */
    private void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Anna's revelations on the server. */
    private int onServer() throws Exception {
        int n = 0;
        // Counts only revelations whose userId is ANNA, holding the same lock StartTests.push
        // holds while reading the server list.
        synchronized (NewsServer.startOnce()) {
            for (JsonElement e : NewsServer.list("revelations"))
                if (ANNA.equals(NewsServer.str(e.getAsJsonObject(), "userId")))
                    n++;
        }
        return n;
    }
}
