/*
 * Checks the daily reminders: seven exact wake-up alarms, one per weekday, set by starting
 * MainActivity or by a boot broadcast and removed by AlertManager, and what NotificationReceiver
 * does when one fires. A fired reminder posts a notification with the day's quote plus Snooze and
 * Already done actions, and schedules a refresh alarm that sets the day alarms again. With
 * reminders off nothing is posted or scheduled; after a session today only the refresh alarm is
 * set. Alarms are read from Robolectric's AlarmManager shadow and keyed by their PendingIntent
 * request codes.
 */
package net.sylano.mindful.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import net.sylano.mindful.R;
import net.sylano.mindful.countdown.MainActivity;
import net.sylano.mindful.quotes.QuoteHelper;
import net.sylano.mindful.settings.ApplicationSettings;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Pending alarms by request code. */
    public static TreeMap<Integer, ScheduledAlarm> scheduled(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        TreeMap<Integer, ScheduledAlarm> byCode = new TreeMap<>();
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // A later alarm with the same request code replaces an earlier one, so the map holds
            // one alarm per code.
            byCode.put(shadowOf(alarm.operation).getRequestCode(), alarm);
        }
        return byCode;
    }

    /** The next time at hour:minute on a weekday, from now, in seconds. */
    public static long next(int weekday, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        // Steps one day at a time until the time is not past and the weekday matches, so at most
        // seven steps; asked on a Monday after 18:00 for Monday 18:00, it lands on the next
        // Monday.
        while (at.getTimeInMillis() < System.currentTimeMillis() || at.get(Calendar.DAY_OF_WEEK) != weekday) {
            at.add(Calendar.DATE, 1);
        }
        return at.getTimeInMillis() / 1000;
    }

    /** Checks the seven day alarms: exact, RTC_WAKEUP, to NotificationReceiver, at 18:00. */
    private void assertDayAlarms() {
        TreeMap<Integer, ScheduledAlarm> byCode = scheduled(app);
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            // Day alarms use request code 100 plus the Calendar weekday: 101 for Sunday up to 107
            // for Saturday.
            ScheduledAlarm alarm = byCode.get(100 + day);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            // Interval 0: each day alarm is a one-shot, not a repeating alarm.
            assertEquals(0, alarm.interval);
            // Compared in whole seconds on both sides, so leftover milliseconds do not matter.
            assertEquals(next(day, 18, 0), alarm.triggerAtTime / 1000);
            assertEquals(NotificationReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
    }

    private void remind() {
        // An explicit intent to the receiver, as a day alarm sends; idling runs onReceive and
        // whatever it posts.
        app.sendBroadcast(new Intent(app, NotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRegistersTheSevenDayAlarmsAndRemoveCancelsThem() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(7, scheduled(app).size());
        assertDayAlarms();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        new AlertManager(app, alarms, new ApplicationSettings(app)).removeAlarms();
        assertTrue(scheduled(app).isEmpty());
    }

    @Test
    public void unsetDaysRemindAtSixInTheEveningLocalTime() {
        TimeZone zone = TimeZone.getDefault();
        // With the default zone moved, the alarms must still fall at 18:00 by local clock, since
        // next() also uses the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertDayAlarms();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void bootRegistersTheSevenDayAlarms() {
        // The boot broadcast is limited to this package; besides setting the alarms it turns
        // reminders on.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("KEY_NOTIFICATIONS", false));
        assertEquals(7, scheduled(app).size());
        assertDayAlarms();
    }

    @Test
    public void dayAlarmPostsTheReminderAndAsksForARefresh() throws Exception {
        // Writes the defaults declared in the preferences XML first, as these tests otherwise
        // start from empty preferences.
        PreferenceManager.setDefaultValues(app, R.xml.preferences, false);
        long before = System.currentTimeMillis();

        remind();

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("Mindful Minutes", shadowOf(reminder).getContentTitle().toString());
        assertEquals(new QuoteHelper(app).getQuote(Calendar.getInstance()),
                shadowOf(reminder).getContentText().toString());
        assertEquals(2, reminder.actions.length);
        assertEquals("Snooze", reminder.actions[0].title.toString());
        assertEquals(SnoozeActivity.class.getName(),
                shadowOf(reminder.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Already done!", reminder.actions[1].title.toString());

        // Request code 4 is the refresh alarm, due two seconds after the reminder, so it falls
        // between the time before it and now plus 2000 ms.
        ScheduledAlarm refresh = scheduled(app).get(4);
        assertTrue(refresh.triggerAtTime >= before + 2000);
        assertTrue(refresh.triggerAtTime <= System.currentTimeMillis() + 2000);
        // Firing the refresh by hand sets the seven day alarms again.
        refresh.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertDayAlarms();

        // Already done records the session and clears the reminder.
        reminder.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getLong("KEY_TOTAL_MINUTES", 0));
    }

    @Test
    public void noReminderWithNotificationsOffNorAfterASessionToday() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_NOTIFICATIONS", false).commit();
        // With reminders off, nothing is posted and no alarm of any kind is left.
        remind();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(scheduled(app).isEmpty());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_NOTIFICATIONS", true)
                .putLong("KEY_MINDFULNESS_LAST_RUN", System.currentTimeMillis()).commit();
        remind();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // A session today skips the notification, yet the refresh alarm at code 4 is still set.
        assertEquals("[4]", scheduled(app).keySet().toString());
    }

    @Test
    public void testNotificationPostsDirectly() {
        // testNotification posts at once under AlertManager's notification id, with the given
        // title and a non-empty text.
        new NotificationReceiver().testNotification(app, "Test");

        Notification posted = shadowOf(notifications).getNotification(AlertManager.ALERT_TYPE_NOTIFICATION);
        assertEquals("Test", shadowOf(posted).getContentTitle().toString());
        assertFalse(shadowOf(posted).getContentText().toString().isEmpty());
    }
}
