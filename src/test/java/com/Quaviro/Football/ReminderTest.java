/*
 * Tests the daily reminder end to end. MainActivity's setNotificationAlarm schedules an alarm, the
 * test fires it by handing its saved broadcast intent to a new MyReceiver, and the resulting
 * notification is read back. A second test checks that clearing cancels the alarm and that
 * switching reminders off keeps a later activity from scheduling one.
 */
package com.Quaviro.Football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ShadowAlarmManager alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void alarmTomorrowPostsTheChosenReminder() {
		MainActivity activity = start();
		activity.setNotificationAlarm(false, 1, 20);

		assertEquals(1, alarms(activity).getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).getNextScheduledAlarm();
		// Built with the same steps as MyReceiver.add for tomorrow at 20:00, so both times agree
		// to the millisecond.
		Calendar expected = Calendar.getInstance();
		expected.add(Calendar.DAY_OF_MONTH, 1);
		expected.set(Calendar.HOUR_OF_DAY, 20);
		expected.set(Calendar.MINUTE, 0);
		expected.set(Calendar.SECOND, 0);
		expected.set(Calendar.MILLISECOND, 0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(expected.getTimeInMillis(), alarm.getTriggerAtMs());

		// Fires the alarm by hand with the intent saved in its PendingIntent, which carries index
		// 1 and so selects reminders[1].
		new MyReceiver().onReceive(activity, shadowOf(alarm.operation).getSavedIntent());
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(activity.getString(R.string.app_name), shadowOf(shown).getContentTitle());
		assertEquals(activity.getResources().getStringArray(R.array.reminders)[1], shadowOf(shown).getContentText());
	}

	@Test
	public void switchedOffRemindersSetNoAlarmAndClearCancels() {
		MainActivity activity = start();
		activity.setNotificationAlarm(true, 0, 23);
		activity.ClearNotification();
		assertNull(alarms(activity).getNextScheduledAlarm());

		activity.setNotificationStatus(false);
		// A fresh activity still reads the off status, so it persists beyond the activity that set
		// it; with reminders off, setNotificationAlarm schedules nothing.
		MainActivity again = start();
		again.setNotificationAlarm(true, 0, 23);
		assertFalse(again.isNotificationOn());
		assertNull(alarms(again).getNextScheduledAlarm());
	}
}
