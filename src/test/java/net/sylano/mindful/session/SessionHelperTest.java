/*
 * Tests that SessionHelper.addSessionDone counts only the first session of a day. The first call
 * adds the stored length to the total minutes, stamps the last-run time and starts the badges
 * screen. A second call on the same day changes neither value and starts nothing. Every helper()
 * call builds a new SessionHelper over the same default shared preferences, so whatever carries
 * over between calls lives in those preferences.
 */
package net.sylano.mindful.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.sylano.mindful.badges.BadgeHelper;
import net.sylano.mindful.badges.MyBadgesActivity;
import net.sylano.mindful.settings.ApplicationSettings;
import net.sylano.mindful.settings.BadgeSettings;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Joined as AndroidModule joins it. */
    private SessionHelper helper() {
        // The fields are filled by hand, and two separate BadgeSettings objects are built: one for
        // mBadgeSettings and one wrapped inside the BadgeHelper.
        SessionHelper helper = new SessionHelper();
        helper.mAppSettings = new ApplicationSettings(app);
        helper.mBadgeSettings = new BadgeSettings(app);
        helper.mHelper = new BadgeHelper(new BadgeSettings(app));
        return helper;
    }

    @Test
    public void onlyTheFirstSessionOfADayCounts() {
        // Stored as an int, while the total below is read as a long; the total should grow by
        // exactly these 5 minutes.
        prefs.edit().putInt("KEY_LENGTH", 5).commit();
        assertFalse(helper().hasRunToday());

        helper().addSessionDone(app);

        assertTrue(helper().hasRunToday());
        assertEquals(5, prefs.getLong("KEY_TOTAL_MINUTES", 0));
        // getNextStartedActivity consumes the intent, so the null at the end shows that the second
        // call started no new activity.
        Intent badges = shadowOf(app).getNextStartedActivity();
        assertEquals(MyBadgesActivity.class.getName(), badges.getComponent().getClassName());
        // The activity is started from the application context rather than an activity, which on
        // Android requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((badges.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Kept so the test can show that the repeat call does not rewrite the timestamp.
        long lastRun = prefs.getLong("KEY_MINDFULNESS_LAST_RUN", 0);
        helper().addSessionDone(app);
        assertEquals(5, prefs.getLong("KEY_TOTAL_MINUTES", 0));
        assertEquals(lastRun, prefs.getLong("KEY_MINDFULNESS_LAST_RUN", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
