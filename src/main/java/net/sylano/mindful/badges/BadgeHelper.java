/*
 * Decides which badges to newly award by checking the consecutive-day run and total minutes from
 * BadgeSettings, plus the hour and date of a Calendar taken from mClock when the helper is built.
 * awardedBadges runs four checkers in turn, and each passes its candidates through tryAdd, which
 * drops any badge already held. Nothing is recorded here, so the caller must store the returned
 * badges or a later call returns them again.
 */
package net.sylano.mindful.badges;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import net.sylano.mindful.data.Badges;
import net.sylano.mindful.settings.BadgeSettings;
import net.sylano.mindful.time.Clock;

/**
 * Determines which +new+ badges, if any, should be awarded.
 */
public class BadgeHelper {
    BadgeSettings mBadgeSettings;
    Clock mClock = new Clock();
    /**
     * Captured once in the constructor, so the time and date checks see that moment, not the
     * moment awardedBadges is called.
     */
    private Calendar mCal;

    /**
     * Instantiates a new BadgeHelper with the injected BadgeSettings object
     */
    @Inject
    public BadgeHelper(BadgeSettings settings) {
        mBadgeSettings = settings;
        mCal = mClock.newCalendar();
    }

    /**
     * Accesses side-effect free methods to determine if new badges should be awarded
     *
     * @return a list of badges that should be awarded
     */
    public List<Badges.Badge> awardedBadges() {
        List<Badges.Badge> result = new ArrayList<Badges.Badge>();
        addRunBadges(result);
        addTimeOfDayBadges(result);
        addDurationBadges(result);
        addDateBadges(result);
        return result;
    }

    private void addRunBadges(List<Badges.Badge> list) {
        int run = mBadgeSettings.getConsecutiveDays();
        // Tiers are independent ifs, not else-ifs: a run of 12 offers STREAK_ONE and STREAK_TWO,
        // so a lower tier never earned before is still awarded.
        if (run >= 5)
            tryAdd(list, Badges.Badge.STREAK_ONE);
        if (run >= 10)
            tryAdd(list, Badges.Badge.STREAK_TWO);
        if (run >= 14)
            tryAdd(list, Badges.Badge.STREAK_THREE);
        if (run >= 31)
            tryAdd(list, Badges.Badge.ONE_MONTH);
        if (run >= 365)
            tryAdd(list, Badges.Badge.TSF_CHALLENGE);
    }

    private void addTimeOfDayBadges(List<Badges.Badge> list) {
        int hourOfDay = mCal.get(Calendar.HOUR_OF_DAY);
        // Early riser covers hours 4 to 6 and night owl covers hours 23 to 3; hours 7 to 22 earn
        // neither.
        if (hourOfDay < 7 && hourOfDay >= 4)
            tryAdd(list, Badges.Badge.EARLY_RISER);
        if (hourOfDay > 22 || hourOfDay < 4)
            tryAdd(list, Badges.Badge.NIGHT_OWL);
    }

    private void addDurationBadges(List<Badges.Badge> list) {
        if (mBadgeSettings.getTotalMinutes() >= 1)
            tryAdd(list, Badges.Badge.ONE_MINUTE);
        if (mBadgeSettings.getTotalMinutes() >= 2)
            tryAdd(list, Badges.Badge.TWO_MINUTES);
        if (mBadgeSettings.getTotalMinutes() >= 5)
            tryAdd(list, Badges.Badge.FIVE_MINUTES);
        if (mBadgeSettings.getTotalMinutes() >= 10)
            tryAdd(list, Badges.Badge.TEN_MINUTES);
    }

    private void addDateBadges(List<Badges.Badge> list) {
        // Calendar.MONTH is zero-based, so months are compared with the Calendar constants;
        // LEAP_YEAR can only match in years that have a February 29.
        int month = mCal.get(Calendar.MONTH);
        int dayOfMonth = mCal.get(Calendar.DATE);
        if (month == Calendar.JANUARY && dayOfMonth == 1)
            tryAdd(list, Badges.Badge.NEW_YEAR);
        if (month == Calendar.DECEMBER && dayOfMonth == 25)
            tryAdd(list, Badges.Badge.CHRISTMAS);
        if (month == Calendar.MARCH && dayOfMonth == 14)
            tryAdd(list, Badges.Badge.AMERICAN_PIE);
        if (month == Calendar.FEBRUARY && dayOfMonth == 29)
            tryAdd(list, Badges.Badge.LEAP_YEAR);
        if (month == Calendar.MARCH && dayOfMonth == 17)
            tryAdd(list, Badges.Badge.FOUR_LEAF_CLOVER);
        if (month == Calendar.DECEMBER && dayOfMonth == 26)
            tryAdd(list, Badges.Badge.BOXING);
    }

    private void tryAdd(List<Badges.Badge> list, Badges.Badge badge) {
        if (!mBadgeSettings.hasBadge(badge)) {
            list.add(badge);
        }
    }
}
