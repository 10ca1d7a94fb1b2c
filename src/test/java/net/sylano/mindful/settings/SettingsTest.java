/*
 * Drives the real preferences screen the way a user would. It builds PrefsActivity, finds the
 * SettingsFragment, taps preferences by their list position to open their dialogs and confirms
 * choices. It then checks the day alarms that get rescheduled and the types the values are stored
 * in. The main looper is idled after each step, so that posted work such as fragment commits and
 * dialog clicks has run before anything is read.
 */
package net.sylano.mindful.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.preference.PreferenceManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import net.sylano.mindful.notifications.RemindersTest;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private PreferenceScreen screen() {
        PrefsActivity prefs = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        // Without idling, the fragment transaction may not have been committed, and
        // findFragmentById would return null.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment =
                (SettingsFragment) prefs.getFragmentManager().findFragmentById(android.R.id.content);
        return fragment.getPreferenceScreen();
    }

    /** Taps a preference in the list, as the user does, and returns the dialog it opens. */
    private AlertDialog open(PreferenceScreen screen, String key) {
        // onItemClick needs a row position, so the adapter is searched for the row holding this
        // preference. If the key is not in the list, nothing is tapped and the returned dialog is
        // whatever opened last.
        Preference preference = screen.findPreference(key);
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (screen.getRootAdapter().getItem(i) == preference) {
                screen.onItemClick(null, null, i, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void changedDayTimeRebuildsTheDayAlarms() {
        PreferenceScreen screen = screen();
        // mPicker is reachable because the test is in the same package as TimePreference.
        TimePreference monday = (TimePreference) screen.findPreference("KEY_DAY_MONDAY");

        AlertDialog dialog = open(screen, "KEY_DAY_MONDAY");
        monday.mPicker.setCurrentHour(7);
        monday.mPicker.setCurrentMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One alarm per weekday, keyed 100 plus the Calendar day constant; Monday is 2, so its id
        // is 102.
        assertEquals(7, RemindersTest.scheduled(app).size());
        ScheduledAlarm alarm = RemindersTest.scheduled(app).get(100 + Calendar.MONDAY);
        // triggerAtTime is in milliseconds, so it is divided by 1000 to compare with
        // RemindersTest.next in seconds.
        assertEquals(RemindersTest.next(Calendar.MONDAY, 7, 30), alarm.triggerAtTime / 1000);
        alarm = RemindersTest.scheduled(app).get(100 + Calendar.TUESDAY);
        // Tuesday was not edited and is expected at 18:00, which shows that a rebuild keeps each
        // day's own time.
        assertEquals(RemindersTest.next(Calendar.TUESDAY, 18, 0), alarm.triggerAtTime / 1000);
    }

    @Test
    public void lengthAndNotificationsAreStoredInTheTypesTheAppReads() {
        PreferenceScreen screen = screen();

        AlertDialog dialog = open(screen, "KEY_LENGTH");
        // Index 2 is the third entry of the length list; the assertions below expect it to mean 5
        // minutes.
        dialog.getListView().performItemClick(null, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((SwitchPreference) screen.findPreference("KEY_NOTIFICATIONS")).setChecked(false);

        ApplicationSettings settings = new ApplicationSettings(app);
        // The length is read back as an int, not as the String that a list preference normally
        // stores.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(app).getInt("KEY_LENGTH", -1));
        assertEquals(5, settings.getMindfulDuration());
        assertFalse(settings.getShowNotifications());
        // A freshly built screen reads the stored int back and shows it as the string "5".
        assertEquals("5", ((IntListPreference) screen().findPreference("KEY_LENGTH")).getValue());
    }
}
