/*
 * Tests the home screen against the local NewsServer. Covered are the side menu of columns, the
 * list and card fragments that show a column's parts in a pager, pull-to-refresh, the bottom menu,
 * and pressing back twice to leave. HomeTests.start opens the screen, and content(), page(),
 * pager() and newsList() reach into whichever fragment is current, so tests look views up again
 * after a column switch. Each test reseeds the server and resets the singletons first. The static
 * HomePaperActivity fields menuFragment, baseFragment and activity are read, and in some tests set
 * by hand. offline() stops the server until startOnce() runs again.
 */
package com.jh.news.v4;

import static com.jh.news.v4.HomeTests.LETTERS;
import static com.jh.news.v4.HomeTests.LOCAL;
import static com.jh.news.v4.HomeTests.content;
import static com.jh.news.v4.HomeTests.newsList;
import static com.jh.news.v4.HomeTests.page;
import static com.jh.news.v4.HomeTests.pager;
import static com.jh.news.v4.HomeTests.text;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import com.google.gson.JsonObject;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.common.login.LoginActivity;
import com.jh.news.R;
import com.jh.news.imageandtest.activity.SlideMenuFragment;
import com.jh.news.imageandtest.activity.SlidiTemType_CardFragment;
import com.jh.news.imageandtest.activity.SlidiTemType_ListFragment;
import com.jh.news.imageandtest.bean.SideiItemDto;
import com.jh.news.imageandtest.db.OneLevelColumnHelper;
import com.jh.news.more.activity.SettingActivity;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.server.NewsServer;
import com.jh.news.v4.table.CusTomTable;
import com.jh.news.v4.table.CustomHtmlUrlActivity;
import com.pelmedor.gold.GoldMainActivity;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: side menu, a column's parts and lists, the bottom menu, leaving. */
@RunWith(RobolectricTestRunner.class)
public class HomePaperActivityTest {

    /**
     * Seed ids used below. BUSINESS is a part of the news column, CARDS is passed as the card
     * fragment's column, and AROUND_TOWN is the part whose hotSpot gets removed.
     */
    private static final String BUSINESS = "a0000002-0000-4000-8000-000000000002";
    private static final String CARDS = "c3000000-0000-4000-8000-000000000001";
    private static final String AROUND_TOWN = "a0000006-0000-4000-8000-000000000006";

    @Before
    public void setUp() throws Exception {
        // startOnce brings the server back if offline() stopped it in an earlier test, and reset
        // restores the seed data.
        NewsServer.startOnce();
        NewsServer.reset();
        HomeTests.resetSingletons();
    }

    @Test
    public void sideMenu_cachedColumnsAtOnceThenTheServers_aTapShowsTheColumn() throws Exception {
        // A column is cached locally under the news column's id with an old name. A new menu
        // fragment shows that name at once and stays Loading until the server answers, after which
        // the cache holds the server's three names.
        SideiItemDto cached = new SideiItemDto();
        cached.setPartId(HomeTests.NEWS_COLUMN);
        cached.setPartName("Old name");
        OneLevelColumnHelper.getInstance().inserts(Arrays.asList(cached));
        // The start screen makes the menu while it waits.
        HomePaperActivity.menuFragment = new SlideMenuFragment();
        assertEquals("Old name", HomePaperActivity.menuFragment.getFristLoadingData().getPartName());
        assertSame(SlideMenuFragment.LoadingType.Loading, HomePaperActivity.menuFragment.getLoadingType());

        HomeTests.start();
        ListView columns = (ListView) HomePaperActivity.menuFragment.getView().findViewById(R.id.sideitemlist);
        assertEquals(Arrays.asList("News", "Sports", "Photos"), names(OneLevelColumnHelper.getInstance().select()));
        assertEquals(3, columns.getAdapter().getCount());
        assertTrue(HomePaperActivity.baseFragment instanceof SlidiTemType_ListFragment);

        // Position 2 is the card column, so the right fragment becomes a card fragment. Rows are
        // built through the adapter's getView directly, and row 4's title must match its item's
        // title.
        columns.performItemClick(null, 2, 2);
        waitFor(() -> newsList() != null && newsList().getAdapter() != null);
        assertTrue(HomePaperActivity.baseFragment instanceof SlidiTemType_CardFragment);
        ListView cards = newsList();
        // The carousel of the two hot news, then the cards.
        assertEquals(5, cards.getAdapter().getCount());
        View card = cards.getAdapter().getView(1, null, cards);
        assertFalse(text(card, R.id.simple_news_list_title).isEmpty());
        assertEquals(text(cards.getAdapter().getView(4, null, cards), R.id.simple_news_list_title),
                ((ReturnNewsDTO) cards.getAdapter().getItem(4)).getTitle());
        // A tap on the second of its two parts' tabs moves its pager.
        ((ViewGroup) ((ViewGroup) content().findViewById(R.id.horizontalScrollView)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, pager().getCurrentItem());

        // Back on the list column at position 1, the fragment is a list fragment again and the
        // part tab strip is GONE.
        columns.performItemClick(null, 1, 1);
        waitFor(() -> newsList() != null && newsList().getAdapter() != null);
        assertTrue(HomePaperActivity.baseFragment instanceof SlidiTemType_ListFragment);
        assertEquals(View.GONE, content().findViewById(R.id.horizontalScrollView).getVisibility());
    }

    @Test
    public void partList_carouselArticleLoadMoreRefreshAndCache() throws Exception {
        HomePaperActivity activity = HomeTests.start();
        ListView list = newsList();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) content().findViewById(R.id.horizontalScrollView)).getChildAt(0);
        // The news column has four part tabs. Its first part's list has 21 rows, the first being a
        // row whose item is a list of three.
        assertEquals(4, tabs.getChildCount());
        assertEquals(21, list.getAdapter().getCount());
        assertEquals(3, ((List<?>) list.getAdapter().getItem(0)).size());
        waitFor(() -> content().findViewById(R.id.online_userscount).getVisibility() == View.VISIBLE);
        // The online count appears after its own request, reading online_num followed by 3.
        assertEquals(activity.getString(R.string.online_num) + 3, text(content(), R.id.online_userscount));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Harbour bridge reopens after six weeks of repairs", text(row, R.id.simple_news_list_title));

        list.performItemClick(null, 1, 1);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), article.getComponent().getClassName());

        final PullToRefreshView pull = (PullToRefreshView) page().findViewById(R.id.home_main_pull_refresh_view);
        // footerRefreshing loads more and grows the list from 21 to 25 rows. headerRefreshing,
        // after a news item dated now is added, brings it back to 21 with that item first and
        // writes it to the part cache under LOCAL.
        pull.footerRefreshing();
        waitFor(() -> newsList().getAdapter().getCount() == 25);

        JsonObject fresh = NewsServer.find("news", "newsId", "b0000001-0000-4000-8000-000000000001").deepCopy();
        fresh.addProperty("newsId", "b0000099-0000-4000-8000-000000000099");
        fresh.addProperty("title", "Fresh from the harbour");
        fresh.addProperty("createdDate", NewsServer.format(new Date()));
        NewsServer.list("news").add(fresh);
        pull.headerRefreshing();
        waitFor(() -> newsList().getAdapter().getCount() == 21);
        assertEquals("Fresh from the harbour", text(newsList().getAdapter().getView(1, null, list), R.id.simple_news_list_title));
        assertEquals("Fresh from the harbour", PartListDBHelper.getInstance().getPartReturnNewsDTO(LOCAL).get(0).getTitle());

        // An article opened before the refresh returns with its position in the longer list.
        HomePaperActivity.baseFragment.onActivityResult(SlidiTemType_ListFragment.REQUEST_CODE_GO_TO_NEWS_CONTENT,
                Activity.RESULT_OK, new Intent().putExtra("newsID", "gone").putExtra("newsPosition", 23));
        // The returned position 23 lies beyond the refreshed 21 rows. The call must leave the
        // count at 21 without throwing.
        assertEquals(21, newsList().getAdapter().getCount());
    }

    @Test
    public void homeTapsRefreshAgainAfterAFailedOrEmptyRefresh() throws Exception {
        HomeTests.start();
        // A home tap with the server stopped fails and shows one more toast. With the server back
        // and a retitled article, the next tap must still refresh and show the new title.
        offline();
        failedHomeTap();
        NewsServer.startOnce();
        JsonObject fresh = NewsServer.find("news", "newsId", "b0000001-0000-4000-8000-000000000001");
        fresh.addProperty("title", "Fresh from the harbour");
        fresh.addProperty("createdDate", NewsServer.format(new Date()));
        content().findViewById(R.id.home_iv).performClick();
        waitFor(() -> "Fresh from the harbour".equals(text(newsList().getAdapter().getView(1, null, newsList()), R.id.simple_news_list_title)));

        // The same holds on the card column. With no news in any part and no hot spot, a tap shows
        // rl_partnodata, and after reset a further tap hides it again.
        showCards();
        offline();
        failedHomeTap();
        NewsServer.startOnce();
        NewsServer.find("parts", "partId", AROUND_TOWN).remove("hotSpot");
        NewsServer.list("news").forEach(n -> n.getAsJsonObject().addProperty("partId", "none"));
        final View home = page();
        content().findViewById(R.id.home_iv).performClick();
        waitFor(() -> home.findViewById(R.id.rl_partnodata).getVisibility() == View.VISIBLE);
        NewsServer.reset();
        content().findViewById(R.id.home_iv).performClick();
        waitFor(() -> home.findViewById(R.id.rl_partnodata).getVisibility() == View.GONE);
    }

    @Test
    public void cardColumn_restoredOnItsSecondPart_recreatedWithTheActivity() throws Exception {
        HomePaperActivity activity = HomeTests.start();
        showCards();
        ((ViewGroup) ((ViewGroup) content().findViewById(R.id.horizontalScrollView)).getChildAt(0)).getChildAt(1).performClick();
        // Rebuilding the card fragment with the current part must keep the second tab selected,
        // both in the pager and in the part's stored index.
        activity.switchRightFragment(new SlidiTemType_CardFragment(CARDS, HomePaperActivity.baseFragment.getCurrentPart()));
        waitFor(() -> newsList() != null && newsList().getAdapter() != null);
        assertEquals(1, pager().getCurrentItem());
        assertEquals(1, HomePaperActivity.baseFragment.getCurrentPart().getCurrenIndex());

        // recreate builds a new activity. The wait checks that the static activity field points at
        // the new one and that the card column has come back.
        activity.recreate();
        waitFor(() -> HomePaperActivity.activity != activity && newsList() != null && newsList().getAdapter() != null);
        assertTrue(HomePaperActivity.baseFragment instanceof SlidiTemType_CardFragment);

        // A process restored by the system, where the activity field is not yet set.
        Bundle saved = new Bundle();
        // Saves state from the live activity, clears the static field, then creates a new activity
        // from that bundle. The test passes when create does not throw.
        new Instrumentation().callActivityOnSaveInstanceState(HomePaperActivity.activity, saved);
        HomePaperActivity.activity = null;
        Robolectric.buildActivity(HomePaperActivity.class).create(saved);
    }

    @Test
    public void aRefreshEndingAfterTheListLeftStartsNoCarouselTimer() throws Exception {
        HomeTests.start();
        SlidiTemType_ListFragment list = (SlidiTemType_ListFragment) HomePaperActivity.baseFragment;
        final View pull = page().findViewById(R.id.home_main_pull_refresh_view);
        // The refresh is started on the list fragment's view after switching to the card column,
        // so it ends after the list fragment has been replaced.
        columns().performItemClick(null, 2, 2);
        ((PullToRefreshView) pull).headerRefreshing();
        waitFor(() -> pull.findViewById(R.id.pull_to_refresh_progress).getVisibility() == View.GONE);
        // The private scheduledExecutorService field holds a java.util.Timer. Scheduling on a
        // cancelled Timer throws IllegalStateException, which the test expects, so reaching fail
        // means the timer was never cancelled.
        Field timer = SlidiTemType_ListFragment.class.getDeclaredField("scheduledExecutorService");
        timer.setAccessible(true);
        try {
            ((Timer) timer.get(list)).schedule(new TimerTask() {
                public void run() {
                }
            }, 60000);
            fail("the carousel timer runs on");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void aPartGoneAtTheServerLeavesTheTabsAndTheCacheOnARefresh() throws Exception {
        HomeTests.start();
        // Waits until the five news of the BUSINESS part are cached, then removes the part at the
        // server. A refresh must drop its tab, its cached news and its entry in the column's part
        // list, while the shown list keeps 21 rows.
        waitFor(() -> PartListDBHelper.getInstance().getPartReturnNewsDTO(BUSINESS).size() == 5);
        NewsServer.list("parts").remove(NewsServer.find("parts", "partId", BUSINESS));
        ((PullToRefreshView) page().findViewById(R.id.home_main_pull_refresh_view)).headerRefreshing();
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) content().findViewById(R.id.horizontalScrollView)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 3);
        assertEquals(3, PartListDBHelper.getInstance().getPartListDTO(HomeTests.NEWS_COLUMN).getPartList().size());
        assertEquals(0, PartListDBHelper.getInstance().getPartReturnNewsDTO(BUSINESS).size());
        assertEquals(21, newsList().getAdapter().getCount());
    }

    @Test
    public void aPartWithoutNewsShowsNoData_aTapReloadsIt() throws Exception {
        HomeTests.start();
        // Page 3 is the LETTERS part, which has no news in the seed, so it shows rl_partnodata.
        // Adding one article to it and tapping ll_partnodata reloads that page into a one-row
        // list.
        pager().setCurrentItem(3);
        final View letters = page();
        waitFor(() -> letters.findViewById(R.id.rl_partnodata).getVisibility() == View.VISIBLE);

        JsonObject letter = NewsServer.find("news", "newsId", "b0000001-0000-4000-8000-000000000001").deepCopy();
        letter.addProperty("newsId", "b0000098-0000-4000-8000-000000000098");
        letter.addProperty("partId", LETTERS);
        NewsServer.list("news").add(letter);
        letters.findViewById(R.id.ll_partnodata).performClick();
        waitFor(() -> letters.findViewById(R.id.rl_partnodata).getVisibility() == View.GONE);
        assertEquals(1, ((ListView) letters.findViewById(R.id.home_main_pager_newslistview)).getAdapter().getCount());
    }

    @Test
    public void bottomMenu_fromTableXml() throws Exception {
        HomePaperActivity activity = HomeTests.start();
        pager().setCurrentItem(2);
        // A home tap returns the pager to the first part.
        content().findViewById(R.id.home_iv).performClick();
        assertEquals(0, pager().getCurrentItem());

        // With no user signed in, revelations opens LoginActivity. The gold and more icons start
        // their own screens.
        content().findViewById(R.id.revelations_iv).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        content().findViewById(R.id.gold_iv).performClick();
        assertEquals(GoldMainActivity.class.getName(), next(activity).getComponent().getClassName());
        content().findViewById(R.id.more_iv).performClick();
        assertEquals(SettingActivity.class.getName(), next(activity).getComponent().getClassName());

        content().findViewById(R.id.custom_iv).performClick();
        // The custom icon's intent carries a CusTomTable named City. Its screen shows that title
        // and loads the page the local server serves.
        Intent custom = next(activity);
        assertEquals("City", ((CusTomTable) custom.getSerializableExtra("custom")).getName());
        CustomHtmlUrlActivity page = Robolectric.buildActivity(CustomHtmlUrlActivity.class, custom).setup().get();
        assertEquals("City", text(page.getWindow().getDecorView(), R.id.custom_title));
        assertEquals("http://127.0.0.1:18080/custom/page.html",
                shadowOf((WebView) page.findViewById(R.id.custom_webview)).getLastLoadedUrl());
    }

    @Test
    public void noColumnsAtTheServer_theLoadingDialogCloses() throws Exception {
        // Removing the first entry three times empties the seed's three columns. The home screen
        // is then built as the top of the task with a fresh menu fragment, and once loading has
        // ended the loading dialog must be closed.
        NewsServer.list("columns").remove(0);
        NewsServer.list("columns").remove(0);
        NewsServer.list("columns").remove(0);
        HomePaperActivity.menuFragment = new SlideMenuFragment();
        HomeTests.top(new ComponentName(RuntimeEnvironment.getApplication(), HomePaperActivity.class));
        Robolectric.buildActivity(HomePaperActivity.class).setup();
        waitFor(() -> HomePaperActivity.menuFragment.getLoadingType() != SlideMenuFragment.LoadingType.Loading);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backTwiceToLeave() throws Exception {
        HomePaperActivity activity = HomeTests.start();
        // The first back shows the press_again_shut_down toast and keeps the activity open. The
        // second back finishes it.
        back(activity);
        assertEquals(activity.getString(R.string.press_again_shut_down), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    private static ListView columns() {
        return (ListView) HomePaperActivity.menuFragment.getView().findViewById(R.id.sideitemlist);
    }

    private static void showCards() throws Exception {
        columns().performItemClick(null, 2, 2);
        waitFor(() -> HomePaperActivity.baseFragment instanceof SlidiTemType_CardFragment && newsList() != null
                && newsList().getAdapter() != null);
    }

    /** The server goes away, until NewsServer.startOnce(). */
    private static void offline() {
        ((Runnable) System.getProperties().remove("com.jh.news.server.stop")).run();
    }

    private static void failedHomeTap() throws Exception {
        // Counts toasts before the tap and waits for one more, which is how a failed refresh shows
        // while the server is stopped.
        final int toasts = ShadowToast.shownToastCount();
        content().findViewById(R.id.home_iv).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static void back(HomePaperActivity activity) {
        // Sends a full key press, down then up, through dispatchKeyEvent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Intent next(HomePaperActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> names(List<SideiItemDto> columns) {
        // Collects the column names in the order select returns them, so the assertion also checks
        // that order.
        String[] names = new String[columns.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = columns.get(i).getPartName();
        return Arrays.asList(names);
    }
}
