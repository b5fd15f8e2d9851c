/*
 * Drives the gold main screen in Robolectric against the local NewsServer, which setUp starts once
 * and resets before each test. The signed-in test waits for the balance and trade list to appear.
 * It then walks the title drop-down, the flipper pages and the back key in the order the screen
 * undoes them: drop-down first, then the page, then finishing. The guest test checks that choosing
 * the account page starts sign-in instead and leaves the flipper on its first page.
 */
package com.pelmedor.gold;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.jh.common.login.LoginActivity;
import com.jh.news.server.NewsServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gold main screen: my gold, the trade list, the drop-down title and the back key. */
@RunWith(RobolectricTestRunner.class)
public class GoldMainActivityTest {

    @Before
    public void setUp() throws Exception {
        NewsServer.startOnce();
        NewsServer.reset();
    }

    @Test
    public void signedIn_myGoldTradesDropDownAndBackOrder() throws Exception {
        signIn(ANNA);
        // setup() runs create, start and resume and makes the activity visible, so the clicks
        // below reach laid-out views.
        final GoldMainActivity a = Robolectric.buildActivity(GoldMainActivity.class).setup().get();
        final ViewFlipper flipper = (ViewFlipper) a.findViewById(R.id.view_fliper);
        final ListView trades = (ListView) a.findViewById(R.id.lv_trades);
        // Polls until both the balance reads 120 and the trade list has a row; asserting at once
        // could see views not yet filled. contentEquals compares the CharSequence itself, so
        // styled text still matches.
        waitFor(() -> "120".contentEquals(((TextView) a.findViewById(R.id.tv_user_golds)).getText())
                && trades.getAdapter().getCount() > 0);
        assertEquals("Anna Berg", ((TextView) a.findViewById(R.id.tv_user_name)).getText().toString());

        View dropDown = a.findViewById(R.id.ll_view_selecte);
        // Opening the drop-down and then picking the account entry must both switch to page 1 and
        // hide the drop-down again.
        a.findViewById(R.id.ll_title).performClick();
        assertEquals(View.VISIBLE, dropDown.getVisibility());
        a.findViewById(R.id.rl_acount).performClick();
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(View.GONE, dropDown.getVisibility());
        assertEquals(a.getString(R.string.goldacount), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        // With the drop-down reopened on page 1, the first back only closes it; the second returns
        // to page 0 without finishing.
        a.findViewById(R.id.ll_title).performClick();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, dropDown.getVisibility());
        assertEquals(1, flipper.getDisplayedChild());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, flipper.getDisplayedChild());
        assertFalse(a.isFinishing());

        // Robolectric records the started intent instead of launching it, so the earn-gold screen
        // never opens. Back on page 0 with nothing open then finishes the activity.
        a.findViewById(R.id.tv_earn_gold).performClick();
        assertEquals(EarnGoldMethodsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void guest_sentToSignInForAnyPageButTheFirst() throws Exception {
        final GoldMainActivity a = Robolectric.buildActivity(GoldMainActivity.class).setup().get();
        // No signIn here, so the screen loads as a guest; waiting for the 0 balance puts the click
        // after that load.
        waitFor(() -> "0".contentEquals(((TextView) a.findViewById(R.id.tv_user_golds)).getText()));
        a.findViewById(R.id.rl_acount).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewFlipper) a.findViewById(R.id.view_fliper)).getDisplayedChild());
    }
}
