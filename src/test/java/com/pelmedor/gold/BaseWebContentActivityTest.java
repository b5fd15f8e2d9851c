/*
 * Drives BaseWebContentActivity in Robolectric through the shadow of its WebView: the URL and
 * header it loads, the title it takes from a finished page, its two JavaScript interfaces, the
 * back key and link handling. The back key is checked in sequence: first it closes the open share
 * view, then it goes back while the WebView has history, and only then does it finish the
 * activity. WebViewClient callbacks are called by hand, as no page really loads here.
 */
package com.pelmedor.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The game web page: its title, its JavaScript interfaces and the back key through its history. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebContentActivityTest {

    @Test
    public void titleJsInterfacesAndBackThroughHistory() {
        // The url and name extras open the game page; the loaded URL is expected to gain the app
        // id as a query parameter, sent with an ApplicationContext header.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebContentActivity.class)
                .putExtra("url", "http://127.0.0.1:18080/gold/game/scratch").putExtra("name", "Scratch card");
        BaseWebContentActivity a = Robolectric.buildActivity(BaseWebContentActivity.class, intent).setup().get();
        WebView web = (WebView) a.findViewById(R.id.gold_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://127.0.0.1:18080/gold/game/scratch?appId=com.jh.news", shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastAdditionalHttpHeaders().containsKey("ApplicationContext"));
        TextView title = (TextView) a.findViewById(R.id.tv_title);
        // The title shown is expected to come from the finished page's Title parameter, decoded,
        // in place of the name extra, and the loading view to be hidden.
        shadow.getWebViewClient().onPageFinished(web, "http://127.0.0.1:18080/gold/game/prize?Title=Lucky%20draw");
        assertEquals("Lucky draw", title.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.gold_content_loading).getVisibility());

        ((BaseWebContentActivity.GoldAddToastJSInterface) shadow.getJavascriptInterface("GoldMess")).getGold("30");
        // getGold with "30" shows a toast reading the amount with a plus sign and the word gold.
        assertEquals("+30 gold", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        ((BaseWebContentActivity.ShareJSInterface) shadow.getJavascriptInterface("shareJS")).shareGame();
        // The share view is checked only after the main looper has run its pending work.
        ShadowLooper.idleMainLooper();
        View share = a.findViewById(R.id.game_content_share);
        assertEquals(View.VISIBLE, share.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // First back: the share view is open, so it only closes, and the history is left alone.
        a.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals(View.GONE, share.getVisibility());
        shadow.setCanGoBack(true);
        // With history to go back to, back calls goBack once and the activity stays open.
        a.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadow.setCanGoBack(false);
        // With no history left, back finishes the activity.
        a.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void linkToAnotherHostOpensInBrowser_ownLinksKeepTheHeader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebContentActivity.class)
                .putExtra("url", "http://127.0.0.1:18080/gold/game/scratch");
        BaseWebContentActivity a = Robolectric.buildActivity(BaseWebContentActivity.class, intent).setup().get();
        WebView web = (WebView) a.findViewById(R.id.gold_webview);
        ShadowWebView shadow = shadowOf(web);
        // A link to another host leaves the WebView on the game page and starts an ACTION_VIEW
        // intent carrying that link.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/about");
        assertEquals("http://127.0.0.1:18080/gold/game/scratch?appId=com.jh.news", shadow.getLastLoadedUrl());
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/about", browser.getDataString());

        // A link on the game's own host loads in the WebView itself, again with the
        // ApplicationContext header.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/gold/game/prize");
        assertEquals("http://127.0.0.1:18080/gold/game/prize", shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastAdditionalHttpHeaders().containsKey("ApplicationContext"));
    }
}
