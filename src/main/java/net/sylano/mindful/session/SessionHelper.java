/*
 * Records a finished mindfulness session unless the last-run time stored in ApplicationSettings
 * already falls on today's date. For a first session of the day, it counts another consecutive
 * day, marks the run, and adds the configured duration to the total minutes. It then opens the
 * badges screen whenever BadgeHelper reports any awarded badge.
 */
package net.sylano.mindful.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import javax.inject.Inject;

import net.sylano.mindful.badges.BadgeHelper;
import net.sylano.mindful.badges.MyBadgesActivity;
import net.sylano.mindful.settings.ApplicationSettings;
import net.sylano.mindful.settings.BadgeSettings;
import net.sylano.mindful.time.Clock;

public class SessionHelper {
    @Inject ApplicationSettings mAppSettings;
    @Inject BadgeHelper mHelper;
    @Inject BadgeSettings mBadgeSettings;

    Clock mClock = new Clock();

    public void addSessionDone(Context activity) {
        if (!hasRunToday()) {
            mBadgeSettings.addConsecutiveDay();
            mBadgeSettings.setMindfulnessRun();
            incrementTotalMinutes();

            if (mHelper.awardedBadges().size() > 0) {
                Intent showBadges = new Intent(activity, MyBadgesActivity.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(activity instanceof Activity)) {
                    showBadges.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(showBadges);
            }
        }
    }

    public boolean hasRunToday() {
        boolean result = false;

        Calendar today = mClock.newCalendar();
        Calendar lastRun = mClock.newCalendar();
        long ticks = mAppSettings.getMindfulnessLastRun();
        lastRun.setTimeInMillis(ticks);

        // Any time on the same calendar date counts as already run, so 00:05 and 23:50 on one day
        // match.
        if (today.get(Calendar.YEAR) == lastRun.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == lastRun.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == lastRun.get(Calendar.DAY_OF_MONTH)) {
            result = true;
        }
        return result;
    }

    private void incrementTotalMinutes() {
        // Adds the configured session length rather than the time actually spent.
        int addMins = mAppSettings.getMindfulDuration();
        mBadgeSettings.addTotalMinutes(addMins);
    }
}
