/*
 * Schedules one wake-up alarm for the daily reminder, cancels it, and turns the fired alarm into a
 * notification. add and cancelAll both get their PendingIntent from alarm(), so they name the same
 * broadcast to this receiver. The reminder index travels as an intent extra, and onReceive reads
 * it back to choose the text.
 */
package com.Quaviro.Football;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * @ClassName: MyReceiver
 * @Description: Sets and clears the daily reminder, and shows it when its alarm goes off
 * 
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String EXTRA_INDEX = "index";

	/**
	 * One alarm at hour:00 local time, today or tomorrow; index picks the reminder's text.
	 */
	public static void add(Context context, boolean isToday, int index, int hour) {
		Calendar calendar = Calendar.getInstance();
		if (!isToday) {
			// Example: called at 21:30 with isToday false and hour 20, the trigger becomes
			// tomorrow at 20:00:00.000.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Setting an alarm for the same PendingIntent replaces the earlier one, so only one
		// reminder is pending at a time.
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm(context, index));
	}

	/**
	 * Cancels the pending alarm and clears the reminders that are shown.
	 */
	public static void cancelAll(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Index 0 is enough here: PendingIntent matching ignores extras, so this cancels the alarm
		// whatever index add used.
		am.cancel(alarm(context, 0));
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}

	private static PendingIntent alarm(Context context, int index) {
		Intent intent = new Intent(context, MyReceiver.class).putExtra(EXTRA_INDEX, index);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String[] texts = context.getResources().getStringArray(R.array.reminders);
		int index = intent.getIntExtra(EXTRA_INDEX, 0);
		PendingIntent open = PendingIntent.getActivity(context, 0,
				new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.logo)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(texts[index % texts.length])
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1 makes each new reminder replace the one still shown.
		nm.notify(1, notification);
	}
}
