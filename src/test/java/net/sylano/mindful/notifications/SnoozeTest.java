/*
 * Robolectric tests of the snooze screen. Each test posts a test notification, starts
 * SnoozeActivity, takes the SnoozeDialog it shows and fixes that dialog's clock at 10:00 on 4 May
 * 2026. It then taps a button, picks a time or presses back. It reads the snooze alarm from the
 * scheduled alarms through RemindersTest.scheduled and compares it with times that at() builds on
 * the same fixed day.
 */
package net.sylano.mindful.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.sylano.mindful.R;
import net.sylano.mindful.time.FixedClock;

@RunWith(RobolectricTestRunner.class)
public class SnoozeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final FixedClock tenOClock = new FixedClock(2026, Calendar.MAY, 4, 10, 0);

    private SnoozeActivity snooze;
    private SnoozeDialog dialog;

    /**
     * The clock is swapped in only after setup(), so the fixed 10:00 applies only to times the
     * dialog works out after this point.
     */
    private void open() {
        new NotificationReceiver().testNotification(app, "Reminder");
        snooze = Robolectric.buildActivity(SnoozeActivity.class).setup().get();
        dialog = (SnoozeDialog) ShadowDialog.getLatestDialog();
        dialog.mClock = tenOClock;
    }

    private long snoozeAt() {
        // Looks up the alarm under the snooze id, which gives null when nothing is scheduled, so
        // calling this before a snooze is set throws NullPointerException.
        return RemindersTest.scheduled(app).get(AlertManager.SNOOZE_ALARM_ID).triggerAtTime;
    }

    private long at(int hour, int minute) {
        // Works on a clone of the fixed calendar, whose seconds and millis were cleared, so at(11,
        // 0) is exactly 11:00:00.000 on 4 May 2026.
        Calendar at = tenOClock.newCalendar();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        return at.getTimeInMillis();
    }

    @Test
    public void oneHourSnoozesAnHourOnAndCloses() {
        open();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening the snooze screen has already removed the notification the receiver posted.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.one_hour).performClick();

        // 10:00 plus one hour gives 11:00.
        assertEquals(at(11, 0), snoozeAt());
        assertTrue(snooze.isFinishing());
    }

    @Test
    public void laterTimeTodaySnoozesThenAndPastTimeIsRefused() {
        open();

        // 9:59 is one minute before the fixed 10:00, so it counts as past: a toast appears, no
        // alarm is scheduled and the dialog stays open.
        dialog.mTimePicker.setCurrentHour(9);
        dialog.mTimePicker.setCurrentMinute(59);
        dialog.findViewById(R.id.set_time).performClick();
        assertEquals("...that's in the past dude", ShadowToast.getTextOfLatestToast());
        assertNull(RemindersTest.scheduled(app).get(AlertManager.SNOOZE_ALARM_ID));
        assertFalse(snooze.isFinishing());
        assertTrue(dialog.isShowing());

        // The same dialog still takes a later choice after a refusal; 17:45 falls later on the
        // same day.
        dialog.mTimePicker.setCurrentHour(17);
        dialog.mTimePicker.setCurrentMinute(45);
        dialog.findViewById(R.id.set_time).performClick();
        assertEquals(at(17, 45), snoozeAt());
        assertTrue(snooze.isFinishing());
    }

    @Test
    public void backSnoozesAnHour() {
        open();

        // Back acts like the one-hour button and also dismisses the dialog.
        dialog.onBackPressed();

        assertEquals(at(11, 0), snoozeAt());
        assertTrue(snooze.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
