/*
 * Handles every broadcast aimed at NotificationReceiver and tells them apart by boolean extras.
 * These are AlertManager's day and snooze alarms, the refresh alarm this receiver schedules and
 * the notification's done button. A done broadcast records a session and clears notifications, and
 * a refresh broadcast rebuilds the day alarms. Any other broadcast shows a quote reminder, if
 * notifications are enabled and no session ran today. createNotification depends on mContext,
 * mQuoteHelper and mNotifManager, so onReceive or testNotification must set them before it runs.
 */
package net.sylano.mindful.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import javax.inject.Inject;

import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.countdown.MainActivity;
import net.sylano.mindful.quotes.QuoteHelper;
import net.sylano.mindful.session.SessionHelper;
import net.sylano.mindful.settings.ApplicationSettings;
import net.sylano.mindful.time.Clock;

/**
 * Receives Alarms from Android OS, and proceeds to update the app.
 *
 */
public class NotificationReceiver extends BroadcastReceiver {
	/**
	 * Extra keys that this class sets to true on its own pending intents: done on the notification
	 * button, refresh on the scheduled follow-up.
	 */
	private final String KEY_DONE = "already_done";
	private final String KEY_REFRESH = "trigger_refresh";
	private Context mContext;
	private NotificationManager mNotifManager;
	@Inject
    SessionHelper mSessionHelper;
	/**
	 * Supplies the current time for both the refresh delay and the quote lookup.
	 */
	Clock mClock = new Clock();
	QuoteHelper mQuoteHelper;
    @Inject
    AlertManager mAlertManager;
    @Inject
	ApplicationSettings mAppSettings;
	@Override
	public void onReceive(Context context, Intent intent) {
		// The system creates the receiver, so fields are injected here, once the application's
		// graph exists, as BootReceiver does.
		MindfulMinutesApp.getApp().inject(this);
		mContext = context;
		mQuoteHelper = new QuoteHelper(context);
		mNotifManager = (NotificationManager)
			      context.getSystemService(Context.NOTIFICATION_SERVICE);

		Bundle extras = intent.getExtras();
		// Plain alarms carry no extras
		if (extras == null) {
			extras = new Bundle();
		}
		// The done extra is checked first, so it wins if both extras are somehow true. A missing
		// key also reads as false through getBoolean.
		if (extras.containsKey(KEY_DONE) && extras.getBoolean(KEY_DONE)) {
            mSessionHelper.addSessionDone(mContext);
			mNotifManager.cancelAll();
		}else if(extras.containsKey(KEY_REFRESH) && extras.getBoolean(KEY_REFRESH)){
			// Cancelling before re-adding rebuilds all seven day alarms from the current settings.
			// On KitKat and later, this refresh is what makes the one-shot alarms recur.
			mAlertManager.removeAlarms();
			mAlertManager.addAlarms();
		}else {
			runNotification();
		}
	}
	private void runNotification() {
		// When notifications are off, no refresh is scheduled either, so on KitKat and later the
		// alarm that just fired is not re-armed.
		if(mAppSettings.getShowNotifications()){
				// The refresh is scheduled before the today check, so the alarms are rebuilt even
				// when no reminder is shown.
				scheduleNextNotification();
                if(!mSessionHelper.hasRunToday())
				{
					CharSequence from = mContext.getResources().getString(R.string.app_name);
					createNotification(from);
				}

		}
	}
	private void scheduleNextNotification() {
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
		{
			Intent intent = new Intent(mContext, NotificationReceiver.class);
			Bundle extras = new Bundle();
			extras.putBoolean(KEY_REFRESH, true);
			intent.putExtras(extras);
			// Request code 4 keeps this PendingIntent apart from the done button's code 3, because
			// matching ignores extras and both intents target this receiver.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 4, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			// Fires 2000 ms after now; a broadcast handled at 08:00:00.000 schedules the refresh
			// for 08:00:02.000.
			mAlertManager.schedule(pendingIntent,mClock.newCalendar().getTime().getTime() + 2000);
		}
	}


	/**
	 * Builds and displays a notification.
	 *
	 * @param context Context to build the notification with
	 * @param from CharSequence to use as sender
	 */
	public void testNotification(Context context,String from) {
		// Sets the same three fields as onReceive but skips injection, the settings check and the
		// already-ran check.
		mContext = context;
		mQuoteHelper = new QuoteHelper(context);
		mNotifManager = (NotificationManager)
			      context.getSystemService(Context.NOTIFICATION_SERVICE);
		createNotification(from);
	}

	private void createNotification(CharSequence from) {
		Intent contentIntent = new Intent(mContext, MainActivity.class);
		// With these flags, tapping the notification starts MainActivity in a fresh task and
		// clears any activities already in that task.
		contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		PendingIntent intent = PendingIntent.getActivity(mContext, 0, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		final NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
		builder.setSmallIcon(R.drawable.notification_icon);
		builder.setContentTitle(from);
		builder.setContentText(mQuoteHelper.getQuote(mClock.newCalendar()));
		builder.setWhen(System.currentTimeMillis());
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);

		Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		// Android vibration patterns alternate off and on, starting with off: wait 150 ms, buzz
		// 500 ms, then repeat once.
		long[] vibrate = new long[] { 150, 500, 150, 500 };

		builder.setVibrate(vibrate);
		// The LED shows blue for 1000 ms on and 15000 ms off.
		builder.setLights(Color.BLUE, 1000, 15000);
		builder.setSound(notificationSound);

		addSnoozeButton(builder);
		addDoneButton(builder);

		// Using the fixed id 1 means a new reminder replaces the previous one instead of stacking;
		// the done path removes it with cancelAll.
		mNotifManager.notify(AlertManager.ALERT_TYPE_NOTIFICATION, builder.build());
	}

	/**
	 * Adds Snooze button to Notification
	 * @param builder
	 */
	private void addSnoozeButton(NotificationCompat.Builder builder) {
		Intent delay = new Intent(mContext, SnoozeActivity.class);

		// Request code 2 gives the snooze activity intent its own PendingIntent, separate from the
		// content intent's 0.
		PendingIntent delayIntent = PendingIntent.getActivity(mContext, 2, delay, PendingIntent.FLAG_CANCEL_CURRENT);

		builder.addAction(R.drawable.sleep, "Snooze", delayIntent);
	}

	/**
	 * Adds I'm Already done button to Notification
	 * @param builder
	 */
	private void addDoneButton(NotificationCompat.Builder builder) {
		Intent intent = new Intent(mContext, NotificationReceiver.class);
		Bundle extras = new Bundle();
		extras.putBoolean(KEY_DONE, true);

		intent.putExtras(extras);

		// Broadcasts back to this receiver with the done extra set to true, which onReceive sends
		// to addSessionDone.
		PendingIntent doneIntent = PendingIntent.getBroadcast(mContext, 3, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		builder.addAction(R.drawable.verified9, "Already done!", doneIntent);
	}
}
