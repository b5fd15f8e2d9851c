package com.jh.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jh.news.server.NewsServer;
import com.jh.news.v4.HomeTests;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as Android would. Starts the paper's server, launches the manifest's
 * launcher activity, waits out the start page, follows it to the home screen, prints the text of
 * every visible view and writes target/start.png. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        NewsServer.startOnce();
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the run follows the real entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = launch(launch);
        // The start page's 5 s, while its worker threads talk to the server.
        run(5500);
        // Robolectric records started activities instead of launching them, so the next one is
        // launched by hand here.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertTrue("the start page opened nothing", next != null);
        Activity home = launch(next);
        // Gives the home screen's loads time to finish before the capture.
        run(4000);
        print(home.getWindow().getDecorView());
        View decor = home.getWindow().getDecorView();
        // The decor size comes from the layout done by setup and the idling above; a zero size
        // would make createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/start.png");
        // Creates target/ if it is absent, and the file is overwritten on each run.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Starts the intent's activity as the top one of the app's task, as the OS would. */
    private Activity launch(Intent intent) throws Exception {
        HomeTests.top(intent.getComponent());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start, resume and the rest of the usual lifecycle, so the activity is
        // visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the app run for ms: the main looper in step with the clock. */
    private void run(long ms) throws Exception {
        // Real sleep lets worker threads progress while the looper's clock advances by the same 50
        // ms. For example, 5500 ms is 110 steps.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void print(View v) {
        // Shown and on the screen (a pager's pages beside the current one are off it).
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect()))
            return;
        // Empty texts are skipped, and children are walked depth first, so the output follows view
        // order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
