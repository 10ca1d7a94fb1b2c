/*
 * Checks TimeUpActivity's alarm: with window focus it plays the alarm sound, raises the ring
 * volume and vibrates, and the earlier volume comes back once the alarm stops. Dismissing with the
 * resume button records the session and opens the badges screen; losing focus stops the alarm and
 * closes without recording. Before each test the host gets a default alarm sound the shadow media
 * player can load, and a ring volume of 1.
 */
package net.sylano.mindful.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import net.sylano.mindful.badges.MyBadgesActivity;

@RunWith(RobolectricTestRunner.class)
public class TimeUpActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private final Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

    /** The host has no default alarm sound: give it one. */
    @Before
    public void giveTheHostAnAlarmSound() {
        // Both the settings value and the default alarm URI are registered with a 1000 ms length,
        // so whichever one the ringtone resolves can be prepared.
        Uri sound = Uri.parse("file:///system/media/alarm.ogg");
        Settings.System.putString(app.getContentResolver(), Settings.System.ALARM_ALERT, sound.toString());
        Uri alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        for (Uri uri : new Uri[] {alarm, sound}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // Volume 1 is the baseline: ringing must raise it and stopping must bring it back.
        audio.setStreamVolume(AudioManager.STREAM_RING, 1, 0);
    }

    private ActivityController<TimeUpActivity> ringing() throws Exception {
        ActivityController<TimeUpActivity> controller = Robolectric.buildActivity(TimeUpActivity.class).setup();
        // Window focus is given as a shown screen would get it, then a second of looper time
        // passes.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits up to 40 rounds of 25 ms, one second in all, for the vibrator to get a pattern,
        // without idling the looper again.
        for (int i = 0; i < 40 && shadowOf(vibrator).getPattern() == null; i++) {
            Thread.sleep(25);
        }
        return controller;
    }

    /**
     * mRingtone is private, so reflection reads it to check whether it is playing.
     */
    private static Ringtone ringtone(TimeUpActivity activity) throws Exception {
        Field field = TimeUpActivity.class.getDeclaredField("mRingtone");
        field.setAccessible(true);
        return (Ringtone) field.get(activity);
    }

    @Test
    public void alarmRingsAndVibratesUntilDismissedThenTheSessionIsRecorded() throws Exception {
        TimeUpActivity timeUp = ringing().get();

        assertTrue(ringtone(timeUp).isPlaying());
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_RING) > 1);
        // Entry 1 of a vibration pattern is its first on-time, here 500 ms.
        assertEquals(500, shadowOf(vibrator).getPattern()[1]);

        timeUp.mResumeReality.performClick();

        assertFalse(ringtone(timeUp).isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
        // The finished session adds the default two minutes to the stored total.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getLong("KEY_TOTAL_MINUTES", 0));
        assertEquals(MyBadgesActivity.class.getName(),
                shadowOf(timeUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(timeUp.isFinishing());
    }

    @Test
    public void losingFocusStopsTheAlarmAndClosesWithoutRecording() throws Exception {
        ActivityController<TimeUpActivity> controller = ringing();

        controller.windowFocusChanged(false);

        assertFalse(ringtone(controller.get()).isPlaying());
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertTrue(controller.get().isFinishing());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getLong("KEY_TOTAL_MINUTES", 0));
    }
}
