/*
 * Shows the preference screen and reacts when preferences change: a changed reminder-day time
 * rebuilds the alarms through AlertManager, and day and notification changes are logged to Flurry.
 * It listens on the same default SharedPreferences that Settings reads, registering in onCreate
 * and unregistering in onDestroy.
 */
package net.sylano.mindful.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.notifications.AlertManager;

public class SettingsFragment 
   extends PreferenceFragment 
   implements SharedPreferences.OnSharedPreferenceChangeListener{
   
   @Inject
   AlertManager mAlertManager;
	
	@Inject 
	ApplicationSettings settings;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection happens before the listener is registered, so settings and mAlertManager are set
      // before any change callback uses them.
      super.onCreate(savedInstanceState);
      ((MindfulMinutesApp)getActivity().getApplication()).inject(this);

      addPreferencesFromResource(R.xml.preferences);
      PreferenceManager.getDefaultSharedPreferences(getActivity())
         .registerOnSharedPreferenceChangeListener(this);
   }

   @Override
   public void onSharedPreferenceChanged(
      SharedPreferences sharedPreferences, String key
   ) {
      // Any key with the KEY_DAY_ prefix matches, so a change to any weekday's time clears and
      // re-adds the alarms.
      if(settings.isStringDayKey(key)){
         mAlertManager.removeAlarms();    
         mAlertManager.addAlarms();
         Map<String,String> args;
         args = new HashMap<String,String>();
         args.put("Day", key);
         FlurryAgent.logEvent("Reminder_Time_Change", args);
      } else if (settings.isNotificationsKey(key)){
         Map<String,String> args;
         args = new HashMap<String,String>();
         // Logs the value just saved, read back through ApplicationSettings.
         args.put("Show_Notifications", Boolean.toString(settings.getShowNotifications()));
         FlurryAgent.logEvent("Notification_Preference_Update", args);
      }
   }
   
   @Override
   public void onDestroy(){
      // This undoes the registration made in onCreate, so the preferences stop calling back into a
      // destroyed fragment.
      PreferenceManager.getDefaultSharedPreferences(getActivity())
         .unregisterOnSharedPreferenceChangeListener(this);
      super.onDestroy();
   }
}
