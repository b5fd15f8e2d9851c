package com.jh.news.v4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.jh.news.R;
import com.jh.news.imageandtest.db.OneLevelColumnHelper;
import com.jh.news.news.adapter.ViewPagerAdapter;
import com.jh.news.news.view.ChildViewPager;
import com.jh.news.v4.table.TableParser;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: singletons made afresh, the task in front, waiting on worker threads; the home screen started. */
public class HomeTests {

    /**
     * Ids the server replacement answers to; the tests check that LOCAL's parent is NEWS_COLUMN.
     */
    static final String NEWS_COLUMN = "c1000000-0000-4000-8000-000000000001";
    static final String LOCAL = "a0000001-0000-4000-8000-000000000001";
    static final String LETTERS = "a0000004-0000-4000-8000-000000000004";

    /** The home screen's singletons outlive a test in Robolectric's sandbox, with the old application in them. */
    public static void resetSingletons() throws Exception {
        // Close the helpers before clearing their fields, so the old sandbox's database is closed
        // and not just left unreferenced.
        drop(PartListDBHelper.class, OneLevelColumnHelper.class);
        set(PartListDBHelper.class, "db");
        set(OneLevelColumnHelper.class, "excutor");
        set(HomeSharedPrefreshUtil.class, "instance");
        set(TableParser.class, "parser");
        // Static fragments would still point at the previous test's activity, and content() and
        // page() read them.
        HomePaperActivity.menuFragment = null;
        HomePaperActivity.baseFragment = null;
    }

    /** Closes the database helpers' singletons (field mInstance) and drops them. */
    public static void drop(Class<?>... helpers) throws Exception {
        for (Class<?> cls : helpers) {
            Field f = cls.getDeclaredField("mInstance");
            f.setAccessible(true);
            // The field is null when the helper was never created, and calling close() on it would
            // throw.
            if (f.get(null) != null)
                ((SQLiteOpenHelper) f.get(null)).close();
            f.set(null, null);
        }
    }

    /**
     * Only for static fields: Field.set with a null target throws on an instance field.
     */
    private static void set(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (worker threads talk to the server). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit, so a server that never answers fails the test instead of hanging it.
        // The condition is checked before any wait, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives the worker threads time. idleFor moves the looper clock by the
            // same 20 ms, so messages they post, delayed ones included, run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** What the OS tells of the task in front: its top activity. */
    public static void top(ComponentName activity) {
        // Replaces the whole task list, so the running-task query sees only this one task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Starts the home screen as the top activity and waits until its first list is filled. */
    public static HomePaperActivity start() throws Exception {
        // Set before setup(), so the activity is already on top while it is being created.
        top(new ComponentName(RuntimeEnvironment.getApplication(), HomePaperActivity.class));
        final HomePaperActivity activity = Robolectric.buildActivity(HomePaperActivity.class).setup().get();
        // Safe to poll: every lookup in the chain gives null until the fragment's view and the
        // pager's adapter exist.
        waitFor(() -> newsList() != null && newsList().getAdapter() != null);
        return activity;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View content() {
        // getView() is null until the fragment's view has been created.
        return HomePaperActivity.baseFragment.getView();
    }

    static ChildViewPager pager() {
        return (ChildViewPager) content().findViewById(R.id.mainViewPager);
    }

    /** The page of the part shown. */
    static View page() {
        if (content() == null || pager().getAdapter() == null)
            return null;
        // The adapter's view for the current item. A pager's child index need not match the item.
        return ((ViewPagerAdapter) pager().getAdapter()).getView(pager().getCurrentItem());
    }

    static ListView newsList() {
        return page() == null ? null : (ListView) page().findViewById(R.id.home_main_pager_newslistview);
    }
}
