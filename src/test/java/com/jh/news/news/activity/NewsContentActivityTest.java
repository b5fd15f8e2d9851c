/*
 * Drives the article screen through Robolectric against the local NewsServer. Each test opens
 * NewsContentActivity through ArticleTests.open, or builds it from its start intent by hand, and
 * uses waitFor to wait on the background loads. It then clicks views and checks the page HTML, the
 * started intents, the activity results and the records the server holds. Signing in with
 * StartTests.signIn changes what the report, favourite and praise views do, so tests that need a
 * user call it before clicking. Several checks read the static NewsContentActivity.newsContentObj,
 * which the tests expect to follow the page shown or the article opened last.
 */
package com.jh.news.news.activity;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.news.activity.ArticleTests.BRIDGE;
import static com.jh.news.news.activity.ArticleTests.BUS;
import static com.jh.news.news.activity.ArticleTests.loaded;
import static com.jh.news.news.activity.ArticleTests.news;
import static com.jh.news.news.activity.ArticleTests.open;
import static com.jh.news.news.activity.ArticleTests.page;
import static com.jh.news.v4.HomeTests.text;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.jh.common.login.LoginActivity;
import com.jh.news.R;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.server.NewsServer;
import com.jh.news.usercenter.model.UserSettingHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reading an article, its comments, favourite and praise, and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class NewsContentActivityTest {

    @Before
    public void setUp() throws Exception {
        // Reseeds the server data and the singletons before each test. Counts asserted below
        // depend on starting from the seed, such as seven stored comments after one post or an
        // empty favourites list.
        ArticleTests.setUp();
    }

    /** An app on the device that answers the intent. */
    private static void installed(Intent intent, String app) {
        // Registers one matching activity in package app with the Robolectric package manager, so
        // queries for this exact intent find an app. The share and original-link paths resolve
        // intents this way, and without it they see no app.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void pageFromServerMarkedRead_swipeLoadsTheNext_fontMenu() throws Exception {
        ReturnNewsDTO bridge = news(BRIDGE);
        // Opens at position 0 with two items, so the pager holds both and swiping to position 1
        // has a second page to load.
        NewsContentActivity a = open(NewsContentActivity.FROM_HOME_LIST, 0, bridge, news(BUS));
        assertTrue(loaded(a, 0).contains("Harbour bridge reopens after six weeks of repairs"));
        // Loading the page updates the DTO passed in, not a copy, so the status is read back from
        // the caller's own object.
        assertEquals(4, bridge.getStatus());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sendcommentView).getVisibility());
        WebView first = (WebView) page(a, 0).findViewById(R.id.activity_news_content_webview);
        // File access on the article WebView must be off, and the page's JavaScript bridge must be
        // registered under the name imagelistener.
        assertFalse(first.getSettings().getAllowFileAccess());
        assertTrue(shadowOf(first).getJavascriptInterface("imagelistener") instanceof NewsContentActivity.JavascriptInterface);

        ((ViewPager) a.findViewById(R.id.newsContentViewPager)).setCurrentItem(1);
        // Page 1 loads asynchronously after the swipe. Once its HTML is there, the static
        // newsContentObj points at the second item and has been given the same status.
        waitFor(() -> loaded(a, 1) != null);
        assertTrue(loaded(a, 1).contains("New bus line links the east side"));
        assertEquals(BUS, NewsContentActivity.newsContentObj.getNewsId());
        assertEquals(4, NewsContentActivity.newsContentObj.getStatus());

        // The font button shows a PopupWindow. Tapping the big size stores font 3 in the user
        // settings and sets WebSettings.TextSize.LARGER on the page currently shown.
        a.findViewById(R.id.activity_news_content_menu_setting).performClick();
        PopupWindow font = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(font.isShowing());
        font.getContentView().findViewById(R.id.activity_news_content_menu_setting_size_big).performClick();
        assertEquals(3, UserSettingHelper.getFont(a));
        WebView web = (WebView) page(a, 1).findViewById(R.id.activity_news_content_webview);
        assertEquals(WebSettings.TextSize.LARGER, web.getSettings().getTextSize());
    }

    @Test
    public void openedWithoutSourceTag_showsTheArticle_neighbourCommentsOnTheirOwnPage() throws Exception {
        // A null fromWhere must still load the article. Each page counts only its own item's
        // comments: one for the neighbour and two for the opened article.
        NewsContentActivity a = open(null, 0, news(BRIDGE), news(BUS));
        assertTrue(loaded(a, 0).contains("Harbour bridge reopens after six weeks of repairs"));
        waitFor(() -> text(page(a, 1), R.id.activity_news_content_item_number).equals("All 1 comments"));
        waitFor(() -> text(page(a, 0), R.id.activity_news_content_item_number).equals("All 2 comments"));
    }

    @Test
    public void httpsOriginalLinkOpens_linkNoAppTakesLeavesTheArticleOpen() throws Exception {
        ReturnNewsDTO bridge = news(BRIDGE);
        bridge.setNewsUrl("https://example.org/bridge");
        NewsContentActivity a = open(NewsContentActivity.FROM_HOME_LIST, 0, bridge);
        // The link goes through a chooser only when some app answers ACTION_VIEW for that URL, so
        // a browser is registered before the click.
        installed(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/bridge")), "org.example.browser");
        page(a, 0).findViewById(R.id.read_original_paper).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent. The WebViewClient must still report the custom-scheme URL
        // as handled and leave the article open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = (WebView) page(a, 0).findViewById(R.id.activity_news_content_webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nosuchapp://open"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void favouriteGoneFromTheServer_toldDeletedAndReturned() throws Exception {
        Activity favourites = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the screen as the favourites list would, with an id the server does not know.
        // news("gone") gives a bare item carrying only that id.
        NewsContentActivity.startNewsContentActivity(favourites,
                new ArrayList<ReturnNewsDTO>(Arrays.asList(news("gone"))), 0, "Local", NewsContentActivity.FROM_FAV, null);
        NewsContentActivity a = Robolectric.buildActivity(NewsContentActivity.class,
                shadowOf(favourites).getNextStartedActivity()).setup().get();
        // The activity finishes by itself after the failed load. It returns RESULT_OK with
        // STATE_DELETED set to 1 and the id under newsID.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra(NewsContentActivity.STATE_DELETED, 0));
        assertEquals("gone", shadowOf(a).getResultIntent().getStringExtra("newsID"));
    }

    @Test
    public void originalLink_reportWhenSignedIn_authorPage() throws Exception {
        ReturnNewsDTO bridge = news(BRIDGE);
        bridge.setNewsUrl("http://example.org/bridge");
        NewsContentActivity a = open(NewsContentActivity.FROM_HOME_LIST, 0, bridge);
        // The original-link view is visible because newsUrl was set. The chooser wraps a VIEW
        // intent whose data is that same URL.
        View original = page(a, 0).findViewById(R.id.read_original_paper);
        assertEquals(View.VISIBLE, original.getVisibility());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/bridge"));
        installed(view, "org.example.browser");
        original.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(view.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

        // Signed out, the report view starts LoginActivity. After signIn the same view starts the
        // report screen with the article id under NewsID, and sending stores the typed text as the
        // first report on the server.
        View report = page(a, 0).findViewById(R.id.report);
        report.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        signIn(ANNA);
        report.performClick();
        Intent reportIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(BRIDGE, reportIntent.getStringExtra("NewsID"));
        NewsReportActivity r = Robolectric.buildActivity(NewsReportActivity.class, reportIntent).setup().get();
        ((EditText) r.findViewById(R.id.report_content)).setText("Wrong date");
        r.findViewById(R.id.report_send).performClick();
        waitFor(r::isFinishing);
        assertEquals("Wrong date", NewsServer.str(NewsServer.list("reports").get(0).getAsJsonObject(), "content"));

        // The page HTML holds a getWriterInfo call with two quoted arguments. The test pulls those
        // out and calls the JavaScript interface directly, as the WebView would.
        Matcher writer = Pattern.compile("getWriterInfo\\('([^']+)','([^']+)'\\)").matcher(loaded(a, 0));
        assertTrue(writer.find());
        a.new JavascriptInterface(a).getWriterInfo(writer.group(1), writer.group(2));
        NewsWriterActivity w = Robolectric.buildActivity(NewsWriterActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView list = (ListView) w.findViewById(R.id.news_writer_list);
        // The writer screen fills its list in the background, so the test waits for four rows.
        // Clicking row 1 opens the article screen again and sets newsContentObj back to BRIDGE.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("Lena Holt", text(w.getWindow().getDecorView(), R.id.news_writer_name));
        list.performItemClick(null, 1, 1);
        assertEquals(NewsContentActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BRIDGE, NewsContentActivity.newsContentObj.getNewsId());
    }

    @Test
    public void newestCommentWithCount_allComments_postedCommentComesBack() throws Exception {
        NewsContentActivity a = open(NewsContentActivity.FROM_HOME_LIST, 0, news(BRIDGE));
        View comment = page(a, 0).findViewById(R.id.next_to_comment);
        // The comment count fills in asynchronously, so the test waits for any text before
        // checking the exact value. The comment shown is the newest one, Tom Hale's.
        waitFor(() -> text(comment, R.id.activity_news_content_item_number).length() > 0);
        assertEquals("All 2 comments", text(comment, R.id.activity_news_content_item_number));
        assertEquals("Tom Hale", text(comment, R.id.activity_news_content_comment_name));

        comment.findViewById(R.id.lookallcomment).performClick();
        NewsCommentListActivity all = Robolectric.buildActivity(NewsCommentListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView list = (ListView) all.findViewById(R.id.activity_news_comment_list_pull_refresh_list);
        waitFor(() -> list.getAdapter().getCount() == 2);

        // The comment box is started for a result. Its result code 100 and result intent are fed
        // back to the article with receiveResult. The article then shows three comments with the
        // posted text as the newest, and seven stored comments confirm it reached the server.
        a.findViewById(R.id.activity_news_content_menu_comment).performClick();
        Intent box = shadowOf(a).getNextStartedActivity();
        NewsCommentActivity c = Robolectric.buildActivity(NewsCommentActivity.class, box).setup().get();
        ((EditText) c.findViewById(R.id.activity_news_comment_edittext)).setText("Finally [happy]");
        c.findViewById(R.id.activity_news_comment_send).performClick();
        waitFor(c::isFinishing);
        assertEquals(100, shadowOf(c).getResultCode());
        shadowOf(a).receiveResult(box, 100, shadowOf(c).getResultIntent());
        waitFor(() -> text(comment, R.id.activity_news_content_item_number).equals("All 3 comments"));
        assertEquals("Finally [happy]", text(comment, R.id.activity_news_content_comment_content));
        assertEquals(7, NewsServer.list("comments").size());
    }

    @Test
    public void favouriteAndPraise_signedIn_readBackFromServer() throws Exception {
        signIn(ANNA);
        NewsContentActivity a = open(NewsContentActivity.FROM_HOME_LIST, 0, news(BRIDGE));
        View save = a.findViewById(R.id.activity_news_content_save);
        View good = a.findViewById(R.id.activity_news_content_good);
        save.performClick();
        good.performClick();
        // Both clicks send background requests, so the wait covers both server lists and the
        // praise view's selected state. Opening the article again with a fresh DTO shows both
        // views selected, so the state is read from the server.
        waitFor(() -> NewsServer.list("favorites").size() == 1 && NewsServer.list("praises").size() == 1 && good.isSelected());
        assertTrue(save.isSelected());

        NewsContentActivity again = open(NewsContentActivity.FROM_HOME_LIST, 0, news(BRIDGE));
        waitFor(() -> again.findViewById(R.id.activity_news_content_save).isSelected()
                && again.findViewById(R.id.activity_news_content_good).isSelected());
    }

    @Test
    public void favouriteThatFails_leavesTheButtonOff() throws Exception {
        signIn(ANNA);
        ReturnNewsDTO gone = news("b9999999-0000-4000-8000-000000000000");
        NewsContentActivity a = open(NewsContentActivity.FROM_HOME_LIST, 0, gone);
        View save = a.findViewById(R.id.activity_news_content_save);
        save.performClick();
        // The view turns selected at once on click, then turns off again when the server refuses
        // this unknown id. The DTO's result flag stays false and no favourite is stored.
        assertTrue(save.isSelected());
        waitFor(() -> !save.isSelected());
        assertFalse(gone.isResult());
        assertTrue(NewsServer.list("favorites").size() == 0);
    }

    @Test
    public void share_withoutAppsSaysSo_elseSendsTheArticleLink() throws Exception {
        NewsContentActivity a = open(NewsContentActivity.FROM_HOME_LIST, 0, news(BRIDGE));
        View share = a.findViewById(R.id.activity_news_content_menu_publish);
        // With no app registered for text/plain ACTION_SEND, sharing shows the no_share_app toast.
        // onBackPressed is called before the second try, after a mail app has been registered.
        share.performClick();
        assertEquals(a.getString(R.string.no_share_app), ShadowToast.getTextOfLatestToast());
        a.onBackPressed();

        installed(new Intent(Intent.ACTION_SEND).setType("text/plain"), "org.example.mail");
        share.performClick();
        View panel = a.findViewById(R.id.news_content_share);
        assertEquals(View.VISIBLE, panel.getVisibility());
        GridView apps = (GridView) panel.findViewById(R.id.shareview_grade);
        String link = HttpUtil.URL_BASE + "/view/Index?id=" + BRIDGE;
        // Repeats the click on the grid's first app inside waitFor until a started intent carries
        // the link built from HttpUtil.URL_BASE and the article id.
        waitFor(() -> {
            apps.performItemClick(null, 0, 0);
            Intent sent = shadowOf(a).getNextStartedActivity();
            return sent != null && sent.getStringExtra(Intent.EXTRA_TEXT).contains(link);
        });
    }
}
