package net.sylano.mindful.settings;

import android.content.Context;

import java.util.Calendar;

import javax.inject.Inject;

import net.sylano.mindful.Config;
import net.sylano.mindful.app.ForApplication;
import net.sylano.mindful.time.Clock;

/**
 * Reads reminder and session-length preferences from the default shared preferences. Every
 * reminder key starts with "KEY_DAY_".
 */
public class ApplicationSettings extends Settings{
	
   @Inject
   public ApplicationSettings(@ForApplication Context context){
      super(context);
   }
   
   private final String KEY_NOTIFICATIONS = "KEY_NOTIFICATIONS";
   private final String KEY_LENGTH = "KEY_LENGTH";
   /**
    * This is 18 hours in milliseconds: 18 * 60 * 60 * 1000 = 64,800,000. It is used, less the zone
    * offset so that it reads as 6pm local time, when a day's key holds 0, which is what getLong
    * returns for an unset key.
    */
   private final long KEY_DAY_DEFAULT = (18 * 60 * 60 * 1000); //6pm
   private final String KEY_DAY_MONDAY = "KEY_DAY_MONDAY";
   private final String KEY_DAY_TUESDAY = "KEY_DAY_TUESDAY";
   private final String KEY_DAY_WEDNESDAY = "KEY_DAY_WEDNESDAY";
   private final String KEY_DAY_THURSDAY = "KEY_DAY_THURSDAY";
   private final String KEY_DAY_FRIDAY = "KEY_DAY_FRIDAY";
   private final String KEY_DAY_SATURDAY = "KEY_DAY_SATURDAY";
   private final String KEY_DAY_SUNDAY = "KEY_DAY_SUNDAY";
   
   private final int DEFAULT_LENGTH = 2;
   
   public String getFlurryKey(){ return Config.FLURRY_API_KEY; }
   public boolean getShowNotifications(){ return getBoolean(KEY_NOTIFICATIONS); }
   
   public int getMindfulDuration(){
      int duration = getInt(KEY_LENGTH);
      // getInt gives -1 for an unset key, so an unset length falls back to 2.
      if(duration == -1){
         duration = DEFAULT_LENGTH;
      }
      return duration;
   }
   
   Clock mClock = new Clock();
   
   // Moves the alarm forward a day at a time until it is in the future and on the given weekday
   private void offsetTime(Calendar alarmTime, int day){
      Calendar currentTime = mClock.newCalendar();
      // Steps forward a calendar day at a time, keeping the wall-clock time. The loop ends once the
      // time is not in the past and falls on the requested weekday. For example, on Tuesday with
      // Monday requested, it lands on next Monday.
      while(alarmTime.getTimeInMillis() < currentTime.getTimeInMillis() 
         || alarmTime.get(Calendar.DAY_OF_WEEK) != day
      ){
         alarmTime.add(Calendar.DAY_OF_MONTH, 1);
      }
   }
   
   private Calendar getDay(String key){
      long val = getLong(key);
      if(val == 0L){
         val = KEY_DAY_DEFAULT - mClock.newCalendar().getTimeZone().getOffset(KEY_DAY_DEFAULT);
      }
      int day = -1;
      
      Calendar timePull = mClock.newCalendar();
      // Only the hour and minute of the stored epoch value, read in the calendar's time zone, are
      // copied onto today's date. Seconds are zeroed.
      timePull.setTimeInMillis(val);
      Calendar alarmTime = mClock.newCalendar();
      alarmTime.set(Calendar.HOUR_OF_DAY, timePull.get(Calendar.HOUR_OF_DAY));
      alarmTime.set(Calendar.MINUTE, timePull.get(Calendar.MINUTE));
      alarmTime.set(Calendar.SECOND, 0);
      
      if(key.equals(KEY_DAY_MONDAY)){
         day = Calendar.MONDAY;
      } else if(key.equals(KEY_DAY_TUESDAY)){
         day = Calendar.TUESDAY;
      } else if(key.equals(KEY_DAY_WEDNESDAY)){
         day = Calendar.WEDNESDAY;
      } else if(key.equals(KEY_DAY_THURSDAY)){
         day = Calendar.THURSDAY;
      } else if(key.equals(KEY_DAY_FRIDAY)){
         day = Calendar.FRIDAY;
      } else if(key.equals(KEY_DAY_SATURDAY)){
         day = Calendar.SATURDAY;
      } else if(key.equals(KEY_DAY_SUNDAY)){
         day = Calendar.SUNDAY;
      }
      
      // Moves the time within the current week first. offsetTime then pushes it forward if that
      // lands in the past.
      alarmTime.set(Calendar.DAY_OF_WEEK, day);
      offsetTime(alarmTime, day);
      
      return alarmTime;
   }
   
   /**
    * Returns null for any value that is not one of Calendar's seven weekday constants.
    */
   public Calendar getAlarmTime(int day){
     Calendar alarmTime = null;
     switch(day){
		  case Calendar.MONDAY:alarmTime = getDay(KEY_DAY_MONDAY);break;
		  case Calendar.TUESDAY:alarmTime = getDay(KEY_DAY_TUESDAY);break;
		  case Calendar.WEDNESDAY:alarmTime = getDay(KEY_DAY_WEDNESDAY);break;
		  case Calendar.THURSDAY:alarmTime = getDay(KEY_DAY_THURSDAY);break;
		  case Calendar.FRIDAY:alarmTime = getDay(KEY_DAY_FRIDAY);break;
		  case Calendar.SATURDAY:alarmTime = getDay(KEY_DAY_SATURDAY);break;
		  case Calendar.SUNDAY:alarmTime = getDay(KEY_DAY_SUNDAY);break;
     }
     return alarmTime;
   }
   
   public boolean isStringDayKey(String key){
      // Any key with this prefix counts, so a new preference named this way also triggers alarm
      // rebuilds in SettingsFragment.
      return key.startsWith("KEY_DAY_");
   }
   
   public boolean isNotificationsKey(String key){
      return KEY_NOTIFICATIONS.equals(key);
   }  
}
