/*
 * Drives NewsSearchActivity against the server's articles. search() types into the field and
 * clicks the save button, while more() triggers the footer refresh of the PullToRefreshView and
 * waits for the adapter to reach a given count. Results arrive asynchronously, so each step waits
 * with waitFor. The page counter is read from the private countPageIndex field by reflection.
 */
package com.jh.news.more.activity;

import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.news.R;
import com.jh.news.news.activity.ArticleTests;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.server.NewsServer;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search: an empty field refused, pages of results, more at the list's end, a tap opening the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    private NewsSearchActivity a;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        ArticleTests.setUp();
        a = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        list = (ListView) a.findViewById(R.id.activity_news_search_list);
    }

    private void search(String text) {
        ((EditText) a.findViewById(R.id.activity_news_search_text)).setText(text);
        a.findViewById(R.id.activity_news_search_save).performClick();
    }

    private void more(int count) throws Exception {
        ((PullToRefreshView) a.findViewById(R.id.addmore)).footerRefreshing();
        waitFor(() -> list.getAdapter().getCount() == count);
    }

    @Test
    public void emptyRefused_pagesOfResults_moreAtTheEnd_tapOpens() throws Exception {
        // Blank text counts as empty: three spaces bring the empty-search toast.
        search("   ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search("the");
        // The first page holds 20 results, and one footer refresh brings the total to 40.
        waitFor(() -> list.getAdapter().getCount() == 20);
        more(40);
        // Position 25 lies on the second page. The item at that position must be the article that
        // the started NewsContentActivity receives through its static newsContentObj.
        list.performItemClick(null, 25, 25);
        ReturnNewsDTO tapped = (ReturnNewsDTO) list.getAdapter().getItem(25);
        assertEquals(NewsContentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(tapped.getNewsId(), NewsContentActivity.newsContentObj.getNewsId());
    }

    @Test
    public void pageIndex_advancesOnlyWhenAPageHasNews_andRestartsWithANewSearch() throws Exception {
        // Two matches fit on one page and leave the counter at 2. A footer refresh with no further
        // news shows the no-more toast without moving the counter or adding rows, and a new search
        // starts over, so its first page again leaves the counter at 2.
        search("harbour");
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, pageIndex());
        ((PullToRefreshView) a.findViewById(R.id.addmore)).footerRefreshing();
        waitFor(() -> "没有更多文章了...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, pageIndex());
        assertEquals(2, list.getAdapter().getCount());
        search("the");
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals(2, pageIndex());
    }

    @Test
    public void failedSearch_closesItsDialog() throws Exception {
        // The server goes down (its stop hook, dropped so that startOnce starts it again).
        ((Runnable) System.getProperties().remove("com.jh.news.server.stop")).run();
        search("the");
        waitFor(() -> a.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        // The server is started again before the assertion, so a failing assertion cannot leave it
        // down for later tests. The search's loading dialog must be closed after the error.
        NewsServer.startOnce();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private int pageIndex() throws Exception {
        Field f = NewsSearchActivity.class.getDeclaredField("countPageIndex");
        f.setAccessible(true);
        return f.getInt(a);
    }
}
