/*
 * Tests the consecutive-day streak in BadgeSettings by moving a fixed clock to 20:00 on chosen
 * days of May 2026. Recording a session on some days and only advancing the clock on others checks
 * that the streak grows, ignores repeats and resets.
 */
package net.sylano.mindful.settings;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.sylano.mindful.time.FixedClock;

@RunWith(RobolectricTestRunner.class)
public class BadgeSettingsTest {
    private final BadgeSettings settings = new BadgeSettings(RuntimeEnvironment.getApplication());

    /** A session on the given day of May 2026, as SessionHelper records it. */
    private void sessionOn(int day) {
        at(day);
        settings.addConsecutiveDay();
        settings.setMindfulnessRun();
    }

    private void at(int day) {
        FixedClock clock = new FixedClock(2026, Calendar.MAY, day, 20, 0);
        settings.mClock = clock;
        ((Settings) settings).mClock = clock;
    }

    @Test
    public void streakGrowsDayByDayAndBreaksOnAMissedDay() {
        sessionOn(1);
        sessionOn(2);
        sessionOn(3);
        // Sessions on days 1, 2 and 3 give 2, which counts the days after the first.
        assertEquals(2, settings.getConsecutiveDays());
        sessionOn(3);
        assertEquals(2, settings.getConsecutiveDays());

        // A day with no session yet keeps the streak; only on day 5, after day 4 is fully missed,
        // does it drop to 0.
        at(4);
        assertEquals(2, settings.getConsecutiveDays());
        at(5);
        assertEquals(0, settings.getConsecutiveDays());
        // A session after the break starts counting again from 0.
        sessionOn(6);
        assertEquals(0, settings.getConsecutiveDays());
    }
}
