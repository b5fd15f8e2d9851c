/*
 * Walks through SettingActivity after ArticleTests.setUp. settings() creates the activity in its
 * resumed state, and opened() clicks one row and reports where it led, so each row can be checked
 * in one line. The first test checks the sign-in gate and the destination of every row. The others
 * fill the file cache with one image of a chosen size before the screen is built, then check the
 * shown size, clearing, the auto-read switch and the message badge.
 */
package com.jh.news.more.activity;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.v4.HomeTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.app.activity.ApplicationListActivity;
import com.jh.common.cache.FileCache;
import com.jh.common.image.MemoryCache;
import com.jh.common.login.LoginActivity;
import com.jh.news.R;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.more.db.NewsMessageDBHelper;
import com.jh.news.news.activity.ArticleTests;
import com.jh.news.news.activity.MyCommentNewActivity1;
import com.jh.news.news.activity.MyFavouriteActivity;
import com.jh.news.news.activity.SettingNotificationActivity;
import com.jh.news.org.GetOrgInfoActivity;
import com.jh.news.usercenter.activity.PersonalInfomationActivity;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.news.v4.HomePaperActivity;
import com.jh.news.v4.table.CusTomTable;
import com.jh.news.v4.table.CustomHtmlUrlActivity;
import com.pelmedor.gold.GoldMainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, its rows and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        ArticleTests.setUp();
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns the class name of the activity the click started, or the intent's data string when
     * the intent names no component, as for a row that opens a web address. getNextStartedActivity
     * consumes the intent, so each call sees only its own click.
     */
    private static String opened(Activity a, int row) {
        a.findViewById(row).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void signInGatedRowsOpenSignInForAGuest_everyRowItsScreen() {
        SettingActivity a = settings();
        // As a guest, these five rows all lead to LoginActivity instead of their own screens.
        for (int row : new int[] { R.id.personal_information_rl, R.id.mycollect_rl, R.id.mycomment_rl, R.id.feedback_ll,
                R.id.setting_account_manage })
            assertEquals(LoginActivity.class.getName(), opened(a, row));
        // Signing in on the same activity instance is enough, because the rows check the signed-in
        // state at each click.
        signIn(ANNA);
        assertEquals(PersonalInfomationActivity.class.getName(), opened(a, R.id.personal_information_rl));
        assertEquals(MyFavouriteActivity.class.getName(), opened(a, R.id.mycollect_rl));
        assertEquals(MyCommentNewActivity1.class.getName(), opened(a, R.id.mycomment_rl));
        assertEquals(FeedBackActivityNew.class.getName(), opened(a, R.id.feedback_ll));
        assertEquals(NewsSearchActivity.class.getName(), opened(a, R.id.search_rl));
        assertEquals(ApplicationListActivity.class.getName(), opened(a, R.id.setting_application_list));
        assertEquals(PhotoLoadManagerActivity.class.getName(), opened(a, R.id.setting_photo_load_manage));
        assertEquals(SettingNotificationActivity.class.getName(), opened(a, R.id.setting_notification));
        assertEquals(GetOrgInfoActivity.class.getName(), opened(a, R.id.setting_orginfo));
        assertEquals(GoldMainActivity.class.getName(), opened(a, R.id.goldsystem));
        // This row opens an address rather than an activity, so opened() returns the intent's data
        // string.
        assertEquals("http://127.0.0.1:18080/mapp/mlogin", opened(a, R.id.setting_manager_info));
        // The static field is set to the settings screen before the market row is clicked. The
        // started CustomHtmlUrlActivity receives a CusTomTable extra carrying the market address.
        HomePaperActivity.activity = a;
        a.findViewById(R.id.jinhMarket_rl).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomHtmlUrlActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/market", ((CusTomTable) market.getSerializableExtra("custom")).getHrefUrl());
        assertEquals("Version 1.0", text(a.getWindow().getDecorView(), R.id.activity_about_version));
    }

    /** Only a cached image of the given size (the caches are shared by the tests' applications). */
    private static void cache(int bytes) throws Exception {
        // The memory cache and the cache files are shared by the tests' applications, so
        // everything is cleared first and the shown size reflects only the file written here.
        MemoryCache.getInstance(NewsApplication.getInstance()).clear();
        FileCache cache = FileCache.getInstance(NewsApplication.getInstance());
        // getLocalFileAbsoluteName with an empty name serves only to find each kind's directory
        // through getParentFile; every file in that directory is then deleted.
        for (FileCache.FileEnum kind : FileCache.FileEnum.values())
            for (File f : new File(cache.getLocalFileAbsoluteName("", kind)).getParentFile().listFiles())
                f.delete();
        // Writes one image file of exactly the given number of zero bytes, under the name the
        // cache gives that image address.
        FileOutputStream image = new FileOutputStream(cache.getLocalFileAbsoluteName("http://127.0.0.1:18080/files/photo1.png",
                FileCache.FileEnum.IMAGE));
        image.write(new byte[bytes]);
        image.close();
    }

    @Test
    public void cacheSizeAndClear_autoRead_messageBadge() throws Exception {
        // 300 KiB is 307200 bytes, and 307200 / 1048576 is about 0.293 MB, shown with two decimals
        // as 0.29M.
        cache(300 * 1024);
        // One unread message is set before the screen is built, so the message center row starts
        // with its badge background.
        NewsMessageDBHelper.setUserPreferences(NewsApplication.getInstance(), 1);
        SettingActivity a = settings();
        View root = a.getWindow().getDecorView();
        assertEquals("0.29M", text(root, R.id.setting_cache_size));
        a.findViewById(R.id.setting_clear_cache).performClick();
        // Clearing goes through a confirmation dialog. Its confirm button does the work, after
        // which the size reads 0M and the file cache reports 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.news_dialog_conform).performClick();
        assertEquals("0M", text(root, R.id.setting_cache_size));
        assertEquals(a.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, FileCache.getInstance(a).getFileCacheSize());

        // One click turns auto-read on, both in the stored setting and in the row's icon.
        a.findViewById(R.id.setting_voice_auto).performClick();
        assertTrue(UserSettingHelper.isAutoSpeech(a));
        assertEquals(R.drawable.auto_read_on, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_setting_voice_auto))
                .getDrawable()).getCreatedFromResId());

        View messages = a.findViewById(R.id.setting_message_center);
        // The badge drawable is looked up by name through getIdentifier and compared with the
        // resource the background was created from.
        assertEquals(a.getResources().getIdentifier("selector_activity_about_havemsg", "drawable", a.getPackageName()),
                shadowOf(messages.getBackground()).getCreatedFromResId());
        // Opening the message center resets the unread count to 0 and swaps the badge for the
        // plain frame_bottom background.
        messages.performClick();
        assertEquals(0, NewsMessageDBHelper.getUserPreferences(a));
        assertEquals(R.drawable.frame_bottom, shadowOf(messages.getBackground()).getCreatedFromResId());
    }

    @Test
    public void cacheUnderATenthOfAMegabyte_showsZeroAndHasNothingToClear() throws Exception {
        // 90 KiB is 92160 bytes, about 0.088 MB, which is under a tenth of a megabyte, so the size
        // shows 0M. Clicking clear then gives only the no_cache toast and never opens a
        // confirmation dialog.
        cache(90 * 1024);
        SettingActivity a = settings();
        assertEquals("0M", text(a.getWindow().getDecorView(), R.id.setting_cache_size));
        a.findViewById(R.id.setting_clear_cache).performClick();
        assertEquals(a.getString(R.string.no_cache), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
