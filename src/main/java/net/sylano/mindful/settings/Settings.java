/*
 * Wraps the app's default SharedPreferences in typed getters and setters keyed by string, and
 * keeps two app-wide values: whether the app has been launched and the time of the last
 * mindfulness run. Subclasses build their own settings on these protected accessors. Each call
 * looks up the preferences again from the stored context.
 */
package net.sylano.mindful.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

import net.sylano.mindful.time.Clock;

public class Settings {
   private Context mContext;
   
   /**
    * Stops anything from building an instance without a context, which every accessor needs.
    */
   private Settings(){}
   
   protected Settings(Context context){
      mContext = context; 
   }
   
   //Getters
   protected String getString(String key){
      return PreferenceManager.getDefaultSharedPreferences(mContext)
         .getString(key, null);
   }
   
   protected int getInt(String key){
      // A missing key comes back as a fixed default: -1 here, 0 for float and long, false for
      // boolean and null for string. Callers test for these values to spot an unset setting.
      return PreferenceManager.getDefaultSharedPreferences(mContext)
         .getInt(key, -1);
   }
   
   protected float getFloat(String key){
      return PreferenceManager.getDefaultSharedPreferences(mContext)
         .getFloat(key, 0);
   }
   
   protected long getLong(String key){
      return PreferenceManager.getDefaultSharedPreferences(mContext)
         .getLong(key, 0);
   }
   
   protected boolean getBoolean(String key){
      return PreferenceManager.getDefaultSharedPreferences(mContext)
         .getBoolean(key, false);
   }
   
   //Setters
   protected void setBoolean(String key, boolean value){
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
      editor.putBoolean(key, value);
      // commit saves the change to storage synchronously before it returns.
      editor.commit();
   }
   
   protected void setString(String key, String string){
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
      editor.putString(key,string);
      editor.commit();
   }
   
   protected void setInt(String key, int integer){
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
      editor.putInt(key,integer);
      editor.commit();
   }
   
   protected void setFloat(String key, float value){
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
      editor.putFloat(key,value);
      editor.commit();
   }
  
   protected void setLong(String key, long value){
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
      editor.putLong(key,value);
      editor.commit();
   }
   
   //first launch
   private final String KEY_HAS_BEEN_LAUNCHED = "KEY_FIRST_LAUNCH";
   public void setLaunched(){ setBoolean(KEY_HAS_BEEN_LAUNCHED, true); }
   /**
    * Stays true until setLaunched has stored true, because an unset boolean reads as false.
    */
   public boolean isFirstLaunch(){ return !getBoolean(KEY_HAS_BEEN_LAUNCHED); }
   
   //Mindfulness last run
   private final String KEY_MINDFULNESS_LAST_RUN = "KEY_MINDFULNESS_LAST_RUN";
   Clock mClock = new Clock();
   public void setMindfulnessRun(){
      Calendar cal = mClock.newCalendar();
      // Stored as milliseconds since the epoch, taken from the Clock's calendar; until this has
      // run, getMindfulnessLastRun returns 0.
      long ticks = cal.getTime().getTime();
      setLong(KEY_MINDFULNESS_LAST_RUN, ticks);
   }
   
   public long getMindfulnessLastRun(){
      return getLong(KEY_MINDFULNESS_LAST_RUN);
   }
}
