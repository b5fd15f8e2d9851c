/*
 * Runs EarnGoldMethodsActivity against the server replacement, reset before each test, for a
 * signed-in user, a guest, an empty method list and a guest who leaves early. The loadedGrid
 * helper waits through HomeTests.waitFor, which runs the main looper while worker threads talk to
 * the server, until the grid has an adapter. For a signed-in user a tap opens the method's web
 * page or the home screen; for a guest, taps and the HeyDialog lead to LoginActivity. An empty
 * list shows the retry layout, and a tap on it loads again.
 */
package com.pelmedor.gold;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import com.google.gson.JsonArray;
import com.jh.common.login.LoginActivity;
import com.jh.news.server.NewsServer;
import com.pelmedor.gold.db.GoldEarnMethodDBHelper;
import com.pelmedor.gold.hey.HeyDialog;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The earn-gold screen: the server's methods and the app's own, saved, opened; the retry layout. */
@RunWith(RobolectricTestRunner.class)
public class EarnGoldMethodsActivityTest {

    @Before
    public void setUp() throws Exception {
        NewsServer.startOnce();
        NewsServer.reset();
    }

    /**
     * Every test that uses the grid goes through here, since its adapter appears only once the
     * load has come back.
     */
    private static GridView loadedGrid(final EarnGoldMethodsActivity a) throws Exception {
        final GridView grid = (GridView) a.findViewById(R.id.earn_methods_gold_gv);
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void signedIn_methodsSavedAndTapOpensTheirPage() throws Exception {
        // Signs in before the activity starts, so the taps below open pages instead of sign-in.
        signIn(ANNA);
        EarnGoldMethodsActivity a = Robolectric.buildActivity(EarnGoldMethodsActivity.class).setup().get();
        GridView grid = loadedGrid(a);
        // Three methods; the scratch method's link is also kept in the GoldEarnMethodDBHelper
        // cache under its app code "SCRATCH".
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("http://127.0.0.1:18080/gold/game/scratch",
                GoldEarnMethodDBHelper.getInstance().getWebAppByAppCode("SCRATCH").getM_Item4());

        // The first cell starts BaseWebContentActivity with the method's url and a lower-case code
        // extra.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/gold/game/scratch", web.getStringExtra("url"));
        assertEquals("scratch", web.getStringExtra("code"));

        // The third cell leads to the home screen instead of a web page.
        grid.getAdapter().getView(2, null, grid).performClick();
        ComponentName home = shadowOf(a).getNextStartedActivity().getComponent();
        assertEquals("com.jh.news.v4.HomePaperActivity", home.getClassName());
        // The home screen already open comes back, and the gold screens above it close.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().getActivityInfo(home, 0).launchMode);
    }

    @Test
    public void guest_tapAndHeyDialogSendToSignIn() throws Exception {
        EarnGoldMethodsActivity a = Robolectric.buildActivity(EarnGoldMethodsActivity.class).setup().get();
        GridView grid = loadedGrid(a);
        // No one is signed in, so the first tap starts LoginActivity instead of the method's page.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // After a second of main-looper time the guest sees the HeyDialog; its OK button closes it
        // and starts LoginActivity again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HeyDialog hey = (HeyDialog) ShadowDialog.getLatestDialog();
        assertTrue(hey.isShowing());
        hey.findViewById(R.id.ok).performClick();
        assertTrue(!hey.isShowing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noList_showsRetryLayout_tapLoadsAgain() throws Exception {
        // Replacing the method list with an empty array makes the load return nothing, so the
        // retry layout shows and the grid is hidden.
        NewsServer.data().add("goldEarnMethods", new JsonArray());
        final EarnGoldMethodsActivity a = Robolectric.buildActivity(EarnGoldMethodsActivity.class).setup().get();
        final View retry = a.findViewById(R.id.gold_content_loading_faild);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.earn_methods_gold_gv).getVisibility());

        // Reset brings back the three methods, so a tap on the retry layout hides it and fills the
        // grid again.
        NewsServer.reset();
        retry.performClick();
        waitFor(() -> retry.getVisibility() == View.GONE);
        assertEquals(3, loadedGrid(a).getAdapter().getCount());
    }

    @Test
    public void guestLeavesWithinASecond_noHeyDialog() throws Exception {
        // The guest presses back and the activity is destroyed; after the same second of looper
        // time that brought the dialog in the guest test, no dialog is expected.
        ActivityController<EarnGoldMethodsActivity> c = Robolectric.buildActivity(EarnGoldMethodsActivity.class).setup();
        loadedGrid(c.get());
        c.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
