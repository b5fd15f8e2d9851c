/*
 * Checks the notification settings screen against the stores it writes. The three switches write
 * to MesReceiveControlPre and UserSettingHelper. The time window is picked in a TimePickerDialog
 * and stored in MesReceiveControlPre as "HH:mm-HH:mm" text. ArticleTests.setUp runs before each
 * test, and the small helpers open the screen, read the window text it shows and fetch the
 * preference singleton.
 */
package com.jh.news.news.activity;

import static com.jh.news.v4.HomeTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TimePicker;
import com.jh.common.messagecenter.MesReceiveControlPre;
import com.jh.common.wheel.widget.dialog.TimePickerDialog;
import com.jh.news.R;
import com.jh.news.usercenter.model.UserSettingHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notification settings: the three switches and the time window. */
@RunWith(RobolectricTestRunner.class)
public class SettingNotificationActivityTest {

    @Before
    public void setUp() throws Exception {
        ArticleTests.setUp();
    }

    private static SettingNotificationActivity open() {
        return Robolectric.buildActivity(SettingNotificationActivity.class).setup().get();
    }

    private static String window(SettingNotificationActivity a) {
        return text(a.getWindow().getDecorView(), R.id.tv_notification_time);
    }

    private static MesReceiveControlPre pre() {
        return MesReceiveControlPre.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void threeSwitches_andATimeWindowWithEqualTimesRefused() {
        SettingNotificationActivity a = open();
        // One click on each switch turns it off. The change shows in all three stored flags and in
        // the push icon's off drawable.
        a.findViewById(R.id.push_message_enable).performClick();
        a.findViewById(R.id.disclose_message_enable).performClick();
        a.findViewById(R.id.feedback_message_enable).performClick();
        assertFalse(pre().isPushMessageEnable());
        assertFalse(UserSettingHelper.isDiscloseMessageEnable(a));
        assertFalse(pre().isFeedbackMessageEnable());
        assertEquals(R.drawable.auto_read_off,
                shadowOf(((ImageView) a.findViewById(R.id.push_message)).getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.notification_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        TimePicker start = (TimePicker) picker.findViewById(R.id.timepicker_start);
        TimePicker end = (TimePicker) picker.findViewById(R.id.timepicker_end);
        // With start and end both at 08:30, OK is refused with the reset_set_message_tixing toast
        // and the dialog stays open. An end of 21:05 is accepted, closes the dialog, and both
        // shows and stores 08:30-21:05 with two-digit hours.
        start.setCurrentHour(8);
        start.setCurrentMinute(30);
        end.setCurrentHour(8);
        end.setCurrentMinute(30);
        picker.getOKButton().performClick();
        assertEquals(a.getString(R.string.reset_set_message_tixing), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        end.setCurrentHour(21);
        end.setCurrentMinute(5);
        picker.getOKButton().performClick();
        assertFalse(picker.isShowing());
        assertEquals("08:30-21:05", window(a));
        assertEquals("08:30-21:05", pre().getNotificationTime());
    }

    @Test
    public void storedWindow_shownWhenItParses_elseResetToTheDefault() {
        // A stored window that parses is shown as is. An empty string, three times, or a part that
        // is not a time each make the screen show the default 09:00-22:00 and write it back to the
        // store.
        pre().setNotificationTime("07:15-23:00");
        assertEquals("07:15-23:00", window(open()));
        for (String bad : new String[] { "", "07:00-08:00-09:00", "07:00-late" }) {
            pre().setNotificationTime(bad);
            assertEquals("09:00-22:00", window(open()));
            assertEquals("09:00-22:00", pre().getNotificationTime());
        }
    }
}
