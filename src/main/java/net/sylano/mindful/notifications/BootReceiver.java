package net.sylano.mindful.notifications;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import javax.inject.Inject;

import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.settings.ApplicationSettings;

/**
 * Handles informing the {@link AlertManager} of the current user alarm preferences
 * when a broadcast such as a reboot is received.
 *
 */
public class BootReceiver extends BroadcastReceiver {
	@Inject AlarmManager mAlarmManager;
	@Inject ApplicationSettings mAppSettings;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The system creates the receiver, so fields must be injected here before use.
		MindfulMinutesApp.getApp().inject(this);
		// With false, only preferences that have never been set receive defaults, so alarm times
		// exist before they are read.
		PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
		AlertManager alertManager = new AlertManager(context, mAlarmManager, mAppSettings);
		// All day alarms are cleared before being re-registered.
		alertManager.removeAlarms();
		alertManager.addAlarms();
	}
}
