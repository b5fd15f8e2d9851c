package com.jh.news.news.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import com.google.gson.JsonObject;
import com.jh.news.R;
import com.jh.news.news.adapter.ContentViewPagerAdapter;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.server.NewsServer;
import com.jh.news.v4.HomeTests;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the article, search and settings tests: seed ids, the article screen opened and waited on. */
public class ArticleTests {

    /** Lena Holt's article, with two comments (Tom's the newer). */
    public static final String BRIDGE = "b0000001-0000-4000-8000-000000000001";
    /**
     * The second seed article, with one comment against the first's two.
     */
    public static final String BUS = "b0000002-0000-4000-8000-000000000002";

    /** The server's seed data, fresh singletons, and a task whose top is the article screen (as the OS would have). */
    public static void setUp() throws Exception {
        // Data is reset after starting, so each test begins from the seed data whatever an earlier
        // test added or removed.
        NewsServer.startOnce();
        NewsServer.reset();
        HomeTests.resetSingletons();
        HomeTests.top(new ComponentName(RuntimeEnvironment.getApplication(), NewsContentActivity.class));
    }

    /** The news item as a list gets it from the server (an unknown id gives a bare item). */
    public static ReturnNewsDTO news(String id) {
        ReturnNewsDTO news = new ReturnNewsDTO();
        news.setNewsId(id);
        // An id the server does not hold finds nothing, and the title stays unset.
        JsonObject n = NewsServer.find("news", "newsId", id);
        if (n != null)
            news.setTitle(NewsServer.str(n, "title"));
        return news;
    }

    /** Opens the article screen on items[position] the way a list does, and waits for its page. */
    public static NewsContentActivity open(String fromWhere, int position, ReturnNewsDTO... items) throws Exception {
        // Any activity can start the article screen; its shadow records the intent instead of
        // launching it.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReturnNewsDTO> news = new ArrayList<ReturnNewsDTO>();
        for (ReturnNewsDTO item : items)
            news.add(item);
        NewsContentActivity.startNewsContentActivity(list, news, position, "Local", fromWhere, null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Started intents are not launched here, so the recorded one is built into the screen by
        // hand.
        final NewsContentActivity a = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();
        // The page's HTML arrives after setup, so open returns only once it has been handed to the
        // WebView.
        HomeTests.waitFor(() -> loaded(a, position) != null);
        return a;
    }

    /**
     * The pager adapter's view for that position, or null while it has not been made yet.
     */
    public static View page(NewsContentActivity a, int position) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.newsContentViewPager);
        return ((ContentViewPagerAdapter) pager.getAdapter()).getView(position);
    }

    /** The HTML handed to the page's WebView, or null. */
    public static String loaded(NewsContentActivity a, int position) {
        View page = page(a, position);
        if (page == null)
            return null;
        WebView web = (WebView) page.findViewById(R.id.activity_news_content_webview);
        // The data of the last loadDataWithBaseURL call, which stays null until the page is
        // filled.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
