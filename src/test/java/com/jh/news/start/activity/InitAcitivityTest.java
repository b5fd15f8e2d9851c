/*
 * Tests the start screen with StartTests.App as the application. A first launch shows the bundled
 * image, and saves the server's start-image URL and face style into shared preferences. After five
 * seconds of main-looper time it starts HomePaperActivity and finishes, and a later launch shows
 * the server's image. Bitmap width is used to tell the two images apart.
 */
package com.jh.news.start.activity;

import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import com.jh.news.server.NewsServer;
import com.jh.news.v4.HomePaperActivity;
import com.jh.news.com.utils.StartTests;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The start page: face style and start image from the server, then the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTests.App.class)
public class InitAcitivityTest {

    /**
     * The URL that FACEIMGURL must hold once the server has answered.
     */
    private static final String IMAGE = NewsServer.BASE + "/files/start.png";

    @Before
    public void setUp() throws Exception {
        StartTests.reset();
    }

    @Test
    public void faceAndImageFromServer_imageShownNextStart_homeAfterFiveSeconds() throws Exception {
        NewsServer.data().getAsJsonObject("app").addProperty("faceStyle", 3);
        InitAcitivity first = Robolectric.buildActivity(InitAcitivity.class).setup().get();
        // Nothing saved yet: the bundled start image (36 px wide, the server's is 48).
        assertEquals(36, background(first));
        SharedPreferences sp = first.getSharedPreferences("FACEIMGURL", Context.MODE_PRIVATE);
        waitFor(() -> IMAGE.equals(sp.getString("appPackFaceStartImgUrl", "")));
        // The style is stored, not only set for this run.
        assertEquals(3, first.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("themeIndex", 0));

        // Runs the paused main looper forward by five seconds of posted delays. This fires the
        // delayed start of the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(HomePaperActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(first.isFinishing());

        InitAcitivity second = Robolectric.buildActivity(InitAcitivity.class).setup().get();
        assertEquals(48, background(second));
    }

    @Test
    public void leftBeforeFiveSeconds_noHomeScreen() throws Exception {
        ActivityController<InitAcitivity> controller = Robolectric.buildActivity(InitAcitivity.class).setup();
        controller.get().onBackPressed();
        // Back is pressed before the delay ends, and even six seconds of looper time then start
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    private int background(InitAcitivity activity) {
        // Reads the width of the window background's bitmap. The cast assumes the background is a
        // BitmapDrawable.
        return ((BitmapDrawable) activity.getWindow().getDecorView().getBackground()).getBitmap().getWidth();
    }
}
