/*
 * Checks which badges BadgeHelper reports as due from stored progress and from the moment it is
 * asked. Total minutes come from BadgeSettings, the streak from default SharedPreferences keys,
 * and the date and hour from a FixedClock placed in the helper. Each case builds a fresh helper
 * and compares the exact list returned, in order.
 */
package net.sylano.mindful.badges;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.sylano.mindful.data.Badges.Badge;
import net.sylano.mindful.settings.BadgeSettings;
import net.sylano.mindful.time.FixedClock;

@RunWith(RobolectricTestRunner.class)
public class BadgeHelperTest {
    private final BadgeSettings settings = new BadgeSettings(RuntimeEnvironment.getApplication());

    /** Badges due at a time: the helper reads its Clock once, when it is built. */
    private List<Badge> due(int year, int month, int day, int hour) throws Exception {
        BadgeHelper helper = new BadgeHelper(settings);
        helper.mClock = new FixedClock(year, month, day, hour, 0);
        // mCal is private, so reflection replaces it with the fixed clock's calendar; setting
        // mClock alone would leave the calendar taken from the real clock.
        Field cal = BadgeHelper.class.getDeclaredField("mCal");
        cal.setAccessible(true);
        cal.set(helper, helper.mClock.newCalendar());
        return helper.awardedBadges();
    }

    /**
     * Noon on an ordinary date, so no hour or date badge is due and only minute and streak badges
     * can appear.
     */
    private List<Badge> dueOnAPlainDay() throws Exception {
        return due(2026, Calendar.MAY, 5, 12);
    }

    /**
     * Writes the day count together with a last run of now, the same pair MainActivityTest stores
     * to get a streak shown.
     */
    private void streak(int days) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("KEY_CONSECUTIVE_DAYS", days)
                .putLong("KEY_MINDFULNESS_LAST_RUN", System.currentTimeMillis()).commit();
    }

    @Test
    public void minuteAndStreakThresholds() throws Exception {
        assertEquals(Collections.emptyList(), dueOnAPlainDay());
        settings.addTotalMinutes(1);
        assertEquals(Arrays.asList(Badge.ONE_MINUTE), dueOnAPlainDay());
        settings.addTotalMinutes(9);
        // Ten minutes in total passes four thresholds at once, listed lowest first: 1, 2, 5 and 10
        // minutes.
        assertEquals(Arrays.asList(Badge.ONE_MINUTE, Badge.TWO_MINUTES, Badge.FIVE_MINUTES, Badge.TEN_MINUTES),
                dueOnAPlainDay());
        // Taking the minutes back out leaves the streak cases below with no minute badges.
        settings.addTotalMinutes(-10);

        // Four days give nothing and five give the first streak badge; fourteen give three and 365
        // give five.
        streak(4);
        assertEquals(Collections.emptyList(), dueOnAPlainDay());
        streak(5);
        assertEquals(Arrays.asList(Badge.STREAK_ONE), dueOnAPlainDay());
        streak(14);
        assertEquals(Arrays.asList(Badge.STREAK_ONE, Badge.STREAK_TWO, Badge.STREAK_THREE), dueOnAPlainDay());
        streak(365);
        assertEquals(5, dueOnAPlainDay().size());
    }

    @Test
    public void heldBadgeIsNotAwardedAgain() throws Exception {
        settings.addTotalMinutes(2);
        settings.addBadge(Badge.ONE_MINUTE);

        assertEquals(Arrays.asList(Badge.TWO_MINUTES), dueOnAPlainDay());
    }

    @Test
    public void timeOfDayWindows() throws Exception {
        // Hour windows as these cases show them: 23 and 3 give Night Owl, 4 and 6 give Early
        // Riser, 7 and 22 give none.
        assertEquals(Arrays.asList(Badge.NIGHT_OWL), due(2026, Calendar.MAY, 5, 3));
        assertEquals(Arrays.asList(Badge.EARLY_RISER), due(2026, Calendar.MAY, 5, 4));
        assertEquals(Arrays.asList(Badge.EARLY_RISER), due(2026, Calendar.MAY, 5, 6));
        assertEquals(Collections.emptyList(), due(2026, Calendar.MAY, 5, 7));
        assertEquals(Collections.emptyList(), due(2026, Calendar.MAY, 5, 22));
        assertEquals(Arrays.asList(Badge.NIGHT_OWL), due(2026, Calendar.MAY, 5, 23));
    }

    @Test
    public void dateBadges() throws Exception {
        // Each date badge is due on its own day at noon, and the day before the two December
        // badges gives none; the leap-day case needs a leap year to exist.
        assertEquals(Arrays.asList(Badge.NEW_YEAR), due(2026, Calendar.JANUARY, 1, 12));
        assertEquals(Arrays.asList(Badge.LEAP_YEAR), due(2028, Calendar.FEBRUARY, 29, 12));
        assertEquals(Arrays.asList(Badge.AMERICAN_PIE), due(2026, Calendar.MARCH, 14, 12));
        assertEquals(Arrays.asList(Badge.FOUR_LEAF_CLOVER), due(2026, Calendar.MARCH, 17, 12));
        assertEquals(Arrays.asList(Badge.CHRISTMAS), due(2026, Calendar.DECEMBER, 25, 12));
        assertEquals(Arrays.asList(Badge.BOXING), due(2026, Calendar.DECEMBER, 26, 12));
        assertEquals(Collections.emptyList(), due(2026, Calendar.DECEMBER, 24, 12));
    }
}
