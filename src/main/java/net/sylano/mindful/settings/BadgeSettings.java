/*
 * Keeps badge flags, a daily streak count and a running total of minutes in the shared preferences
 * reached through Settings, and logs each badge award to Flurry. The streak methods read the
 * last-run time kept by Settings: getConsecutiveDays zeroes a streak whose last run is older than
 * yesterday, and addConsecutiveDay moves it forward at most once per calendar day.
 */
package net.sylano.mindful.settings;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.sql.Date;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.sylano.mindful.data.Badges;
import net.sylano.mindful.time.Clock;

public class BadgeSettings extends Settings{

   public BadgeSettings(Context context){
      super(context);
   }
   
   private static final String KEY_HAS_BADGE_ = "KEY_HAS_BADGE_";
   private static final String KEY_CONSECUTIVE_DAYS = "KEY_CONSECUTIVE_DAYS";
   private static final String KEY_TOTAL_MINUTES = "KEY_TOTAL_MINUTES";
   
   @Inject ApplicationSettings mAppSettings;
   Clock mClock = new Clock();
   
   public boolean hasBadge(Badges.Badge badge){
      // Each badge has its own boolean key built from its numeric value, so value 3 gives
      // KEY_HAS_BADGE_3; an unset key reads as false.
      final String key = KEY_HAS_BADGE_ + Integer.toString(badge.getValue());
      return getBoolean(key);
   }
   
   public void addBadge(Badges.Badge badge){
      final String key = KEY_HAS_BADGE_ + Integer.toString(badge.getValue());
      setBoolean(key, true);
      
      Map<String,String> args = new HashMap<String,String>();
      args.put("Badge", badge.name());
      FlurryAgent.logEvent("Badge_Awarded", args);
   }
   
   public int getConsecutiveDays(){
      int value = getInt(KEY_CONSECUTIVE_DAYS);
      if(value==-1){
         value =0;
      }
      
      boolean broken = false;
      
      // The cut-off is yesterday at 00:00, with seconds and milliseconds left at their current
      // values; a last run before it means at least one whole day was missed.
      Calendar yesterday = mClock.newCalendar();
      yesterday.add(Calendar.DATE, -1);
      yesterday.set(Calendar.HOUR_OF_DAY, 0);
      yesterday.set(Calendar.MINUTE, 0);
      
      Calendar lastRun = mClock.newCalendar();
      // An unset last run reads as 0, the epoch, which falls before the cut-off, so a streak with
      // no recorded run returns 0. Example: on Wednesday afternoon, a last run on Monday evening
      // resets the stored count and returns 0.
      lastRun.setTime(new Date(getMindfulnessLastRun()));
      
      if(lastRun.before(yesterday)){
         broken = true;
         value = 0;
      }
      
      if(broken){
         resetConsecutiveDays();
      }
      
      return value;
   }
   
   public int addConsecutiveDay(){
      Calendar yesterday = mClock.newCalendar();
      yesterday.add(Calendar.DATE, -1);
      
      Calendar today = mClock.newCalendar();
      
      Calendar lastRun = mClock.newCalendar();
      lastRun.setTime(new Date(getMindfulnessLastRun()));
      
      int val;
      
      // On the same calendar day as the last run the count is returned unchanged, so calling this
      // after the last-run time has already been set to today does not add a day.
      if(today.get(Calendar.YEAR) == lastRun.get(Calendar.YEAR)
         && today.get(Calendar.DAY_OF_YEAR) == lastRun.get(Calendar.DAY_OF_YEAR))
      {
         val = getConsecutiveDays();
      } else {
         boolean mindfulYesterday = false;
         if(lastRun.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
            && lastRun.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR))
         {
            mindfulYesterday = true;
         }
         val = 0;
         if(!mindfulYesterday){
        	 resetConsecutiveDays();
         } else {
        	 // The last run was yesterday, so the streak grows by one: 4 becomes 5 and is stored.
        	 // A gap of two or more days stores 0 instead.
        	 val = getConsecutiveDays() + 1;
         }
         setConsecutiveDays(val);
      }
      return val;
   }
   
   public void resetConsecutiveDays(){
      setConsecutiveDays(0);
   }
   
   private void setConsecutiveDays(int value){
      setInt(KEY_CONSECUTIVE_DAYS, value);
   }
   
   public long getTotalMinutes(){
      return getLong(KEY_TOTAL_MINUTES);
   }
   
   public long addTotalMinutes(long minutes){
      // An unset total reads as 0, so the first call stores the given minutes as the total.
      long val = getTotalMinutes() + minutes;
      setLong(KEY_TOTAL_MINUTES, val);
      return val;
   }

}
