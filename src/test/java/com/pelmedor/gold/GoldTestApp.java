package com.pelmedor.gold;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.IUserInfo;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.ILoginService;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The application of the gold tests until NewsApplication compiles: it gives AppSystem its context
 * and names the signed-in user.
 */
public class GoldTestApp extends PublicApplication {

    public static final String ANNA = "d0000001-0000-4000-8000-000000000001";
    public static final String TOM = "d0000002-0000-4000-8000-000000000002";

    @Override
    public void onCreate() {
        super.onCreate();
        AppSystem.getInstance().setContext(this);
    }

    @Override
    public void getUserInfo(IUserInfo callback) {
        callback.userInfo(ILoginService.getIntance().getLoginUserId(), "Anna Berg", "");
    }

    /** Runs the main looper until the condition holds (worker threads talk to the server). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
