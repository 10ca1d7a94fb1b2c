/*
 * Schedules and cancels the broadcast alarms that wake NotificationReceiver: one alarm per day
 * number 1 to 7, timed from ApplicationSettings, plus a snooze alarm. Every alarm is a
 * PendingIntent for NotificationReceiver told apart by its request code. Re-adding a code
 * therefore replaces that alarm, and removeAlarms can rebuild the same intents in order to cancel
 * them. setAlarm uses exact one-shot alarms from KitKat on. Below KitKat it makes day alarms
 * repeat weekly.
 */
package net.sylano.mindful.notifications;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.Calendar;

import javax.inject.Inject;

import net.sylano.mindful.app.ForApplication;
import net.sylano.mindful.settings.ApplicationSettings;

/**
 * Class handles all alarms/notifications the app needs.
 *
 */
public class AlertManager {
    ApplicationSettings settings;
	private String TAG = "AlertManager";
	public static final int ALERT_TYPE_NOTIFICATION = 1;
	public static final int ALERT_TYPE_UPDATE = 2;
	/**
	 * Offset for day alarm request codes, so days 1 to 7 map to codes 101 to 107. These stay clear
	 * of SNOOZE_ALARM_ID and of the codes NotificationReceiver uses.
	 */
	private static final int DAY_ALARM_ID_CONST = 100;
	public static final int SNOOZE_ALARM_ID = 20787;

	private Context context = null;
    AlarmManager alarmManager;

    @Inject public AlertManager(@ForApplication Context context, AlarmManager alarmManager, ApplicationSettings settings) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.settings = settings;
    }
	/**
	 * Schedules days 2 through 7 and then day 1, each for its stored time with no added week.
	 */
	public void addAlarms(){
        addAlarm(2,false);
        addAlarm(3,false);
        addAlarm(4,false);
        addAlarm(5,false);
        addAlarm(6,false);
        addAlarm(7,false);
        addAlarm(1,false);
	}
    public void addSnooze(Calendar futureDate){
        Intent updateServiceIntent = new Intent(context, NotificationReceiver.class);
        // FLAG_CANCEL_CURRENT drops any earlier snooze PendingIntent, so only the latest snooze
        // stays pending.
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, SNOOZE_ALARM_ID, updateServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        try {
            // repeat is false, so on older versions the snooze fires once instead of weekly.
            setAlarm(alarmManager,futureDate.getTime().getTime(), pendingUpdateIntent,false);
            Log.i(TAG, "Alarm added for " + futureDate.getTime().toString());
        } catch (Exception e) {
            Log.e(TAG, "AlarmManager update was not canceled. " + e.toString());
        }
    }
    private Calendar lookupDate(int day){
        return settings.getAlarmTime(day);
    }
	public void addAlarm(int day,boolean nextWeek) {
        // For example, day 3 gives alarmID 103, the same code removeAlarms cancels for that day.
        int alarmID = day + DAY_ALARM_ID_CONST;
        Intent updateServiceIntent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, alarmID, updateServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        try {
            Calendar date =  lookupDate(day);
            if(nextWeek){
                // Adding 7 to DATE moves the stored time one week ahead and keeps its time of day.
                date.add(Calendar.DATE,7);
            }
            setAlarm(alarmManager,date.getTime().getTime(), pendingUpdateIntent,true);
            Log.i(TAG, "Alarm added for " + date.getTime().toString());

        } catch (Exception e) {
            Log.e(TAG, "AlarmManager update was not canceled. " + e.toString());
        }
	}
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void schedule(PendingIntent pIntent,long time) {
            // Calls setExact with no version check, so callers must first confirm KitKat or later,
            // as NotificationReceiver does.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pIntent);
    }
    @SuppressLint("NewApi")
    private void setAlarm(AlarmManager alarmManager,long time,PendingIntent pIntent,boolean repeat) {
        // From KitKat on, every alarm is an exact one-shot and repeat is ignored. Weekly
        // recurrence then depends on NotificationReceiver's refresh, which calls removeAlarms and
        // addAlarms again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pIntent);
        }else{
            if(repeat)
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, DateUtils.WEEK_IN_MILLIS, pIntent);
            else
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, pIntent);
        }
    }
	public void removeAlarms() {
		for (int day = 1; day <= 7 ; day++) {
            // Rebuilds the same request codes, 101 to 107, that addAlarm used.
            removeAlarm(day + DAY_ALARM_ID_CONST);
		}
	}

	private void removeAlarm(int alarmID) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent updateServiceIntent = new Intent(context, NotificationReceiver.class);
		// PendingIntent matching compares the component and the request code but ignores extras
		// and these flags. This intent therefore matches the one addAlarm registered, and cancel
		// removes that alarm.
		PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, alarmID, updateServiceIntent, 0);

		try {
			alarmManager.cancel(pendingUpdateIntent);
		} catch (Exception e) {
			Log.e(TAG, "AlarmManager update was not canceled. " + e.toString());
		}
	}

}
