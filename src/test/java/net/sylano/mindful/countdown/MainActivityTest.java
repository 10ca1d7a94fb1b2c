package net.sylano.mindful.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import net.sylano.mindful.R;
import net.sylano.mindful.badges.MyBadgesActivity;
import net.sylano.mindful.settings.PrefsActivity;

/**
 * Drives MainActivity through Robolectric: the start screen, the streak label, the countdown with
 * stop, pause and resume, the toolbar menu, the gravity-moved background with its palette tint,
 * and a length changed while the screen was away. Most tests start it from the package's launch
 * intent, which also confirms it is the launcher activity. Time moves by idling the main looper's
 * clock, so a number of seconds can be matched against the shown time and the progress bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Asserts the launch intent's target before building, so a different launcher fails here and
     * not as a later mismatch.
     */
    private MainActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsDefaultLengthAndQuoteOfTheDay() {
        MainActivity main = launch();

        assertEquals("02:00", main.mTimeLeft.getText().toString());
        String[] quotes = app.getResources().getStringArray(R.array.quotes);
        // The expected quote is day of year modulo the number of quotes, e.g. day 100 with 30
        // quotes gives index 10.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        assertEquals(quotes[day % quotes.length], main.mQuote.getText().toString());
        assertEquals(View.GONE, main.mStreak.getVisibility());
        // The launch itself turns reminders on, clears the first-launch state and counts one rater
        // launch.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("KEY_NOTIFICATIONS", false));
        assertFalse(main.mAppSettings.isFirstLaunch());
        assertEquals(1, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
    }

    @Test
    public void streakOverOneDayIsShown() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("KEY_CONSECUTIVE_DAYS", 3)
                .putLong("KEY_MINDFULNESS_LAST_RUN", System.currentTimeMillis()).commit();

        MainActivity main = launch();

        assertEquals(View.VISIBLE, main.mStreak.getVisibility());
        assertEquals("3 day streak", main.mStreak.getText().toString());
    }

    @Test
    public void startCountsDownStopResetsAndZeroOpensTimeUp() {
        MainActivity main = launch();

        main.mStart.performClick();
        assertEquals("Stop", main.mStart.getText().toString());
        // Just over a second gives one tick, 01:59; the bar counts elapsed seconds out of 120 for
        // the two-minute default.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("01:59", main.mTimeLeft.getText().toString());
        assertEquals(120, main.mProgressBar.getMax());
        assertEquals(1, main.mProgressBar.getProgress());

        // Stop resets the display to the full length, and the next five seconds bring no tick.
        main.mStart.performClick();
        assertEquals("Start", main.mStart.getText().toString());
        assertEquals("02:00", main.mTimeLeft.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("02:00", main.mTimeLeft.getText().toString());

        main.mStart.performClick();
        // 121 seconds runs past zero, which starts TimeUpActivity and finishes this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pauseKeepsTheTimeAndResumeGoesOnFromIt() {
        MainActivity main = launch();
        main.startTimer();
        // 3.1 seconds give three ticks, 01:57; after the pause ten more seconds leave it there
        // while the session still counts as running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));

        main.pauseTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("01:57", main.mTimeLeft.getText().toString());
        assertTrue(main.isMindfulnessRunning());

        main.resumeTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("01:56", main.mTimeLeft.getText().toString());

        // Reset after a pause ends the session, so resume starts nothing and the time shown stays
        // at 01:56.
        main.pauseTimer();
        main.resetTimer();
        main.resumeTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("01:56", main.mTimeLeft.getText().toString());
        assertFalse(main.isMindfulnessRunning());
    }

    @Test
    public void menuOpensScreensAndAlreadyDoneRecordsOnce() {
        MainActivity main = launch();
        MenuItem done = main.mToolbar.getMenu().findItem(R.id.action_already_done);

        main.mToolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(PrefsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.mToolbar.getMenu().performIdentifierAction(R.id.action_my_badges, 0);
        assertEquals(MyBadgesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Already done hides its own item, shows a toast, adds the default two minutes to the
        // total and marks today as run.
        main.mToolbar.getMenu().performIdentifierAction(R.id.action_already_done, 0);
        assertFalse(done.isVisible());
        assertEquals("Marked as done for today", ShadowToast.getTextOfLatestToast());
        assertEquals(2, main.mBadgeSettings.getTotalMinutes());
        assertTrue(main.mSessionHelper.hasRunToday());
        // The first session earns badges, so the badges screen opens.
        assertEquals(MyBadgesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The Start button's background is a layer list, and its first layer is the shape the
     * palette's colour filter is checked on.
     */
    private static Drawable startShape(MainActivity main) {
        return ((LayerDrawable) main.mStart.getBackground()).getDrawable(0);
    }

    @Test
    public void pictureAtHalfOpacityMovesWithGravityAndItsPaletteTintsStart() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        MainActivity main = launch();

        assertNotNull(main.mBackground.getDrawable());
        assertEquals(0.5f, main.mBackground.getAlpha(), 0);
        // Gravity of 1 on x and 6 on y moves the picture to -30 on both axes.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gravity, new float[] {1, 6, 0}).build());
        assertEquals(-30, main.mBackground.mLeft);
        assertEquals(-30, main.mBackground.mTop);

        // The palette is made on a background thread; the button's ripple passes the filter on.
        for (int i = 0; i < 100 && startShape(main).getColorFilter() == null; i++) {
            // Up to 100 rounds of a 20 ms sleep followed by a main looper idle, stopping as soon
            // as a filter is present.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(startShape(main).getColorFilter());
    }

    @Test
    public void changedLengthShowsOnReturn() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // The length changes while the activity is stopped, so only the return through restart,
        // start and resume can pick it up: 5 minutes shows as 05:00 with a bar of 300 seconds.
        controller.pause().stop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("KEY_LENGTH", 5).commit();

        controller.restart().start().resume();

        assertEquals("05:00", controller.get().mTimeLeft.getText().toString());
        assertEquals(300, controller.get().mProgressBar.getMax());
    }
}
