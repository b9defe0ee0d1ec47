/*
 * Robolectric tests that drive the alarm screens as a user would: main's first-run dialog is
 * answered, the list and form are opened by clicks, and the results are checked in the database,
 * the alarm manager, toasts and notifications. The helpers build on each other: list starts main
 * and opens viewalarmlist, form opens a blank alarm from there, and due saves an alarm, fires it
 * and runs alarmservice. Each dialog answer is queued with answer before the action that shows the
 * dialog.
 */
package com.at.pillalarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

public class AlarmTest extends AppTest {
	/**
	 * Dialogs here are accepted with the positive button and declined with the neutral one.
	 */
	static final int OK = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}
	/**
	 * Launches the activity that a started, using the intent it started last.
	 */
	static <T extends Activity> T next(Activity a, Class<T> c) {
		return launch(c, shadowOf(a).getNextStartedActivity());
	}
	static viewalarmlist list(final boolean sample) {
		// Queued before main launches, because its name dialog appears during start-up; sample
		// decides whether the sample-data box is checked.
		answer(OK, -1, () -> {
			main.mostCurrent._txtinputyourname.setText("Ann");
			main.mostCurrent._chksampledata.setChecked(sample);
		});
		main m = launch(main.class, null);
		m._pnlalarm.getObject().performClick();
		return next(m, viewalarmlist.class);
	}
	/** Taps an action bar button: 2 is back, 3 and 4 the right-hand ones in the order added. */
	static void tap(View bar, int i) {
		((ViewGroup) bar).getChildAt(i).performClick();
	}
	/**
	 * On the list, button 3 is the first right-hand button, which opens a blank alarm form.
	 */
	static viewalarmdetails form(boolean sample) {
		viewalarmlist l = list(sample);
		tap(l._pnlactionbar.getObject(), 3);
		return next(l, viewalarmdetails.class);
	}
	static int count(String q) {
		return global._sql.ExecQuery(q).getRowCount();
	}
	/**
	 * Reads the scheduled time of the timer row for the given footer slot; the query must return a
	 * row.
	 */
	static long ticks(int slot) {
		anywheresoftware.b4a.sql.SQL.CursorWrapper c = global._sql.ExecQuery("SELECT AlarmTime FROM tblTimerLogs WHERE FooterID = " + slot);
		c.setPosition(0);
		return c.GetLong("AlarmTime");
	}
	/** Saves "Iron" at two times from now, lets the first come due and runs the service its alarm starts. */
	static Notification due(viewalarmdetails d) throws Exception {
		d._txtname.setText("Iron");
		d._chkalarm1.setChecked(true);
		// Slot 1 is due in 2 minutes and slot 2 in 15.
		d._btnalarm1.setText(Common.DateTime.Time(Common.DateTime.getNow() + 120000));
		d._chkalarm2.setChecked(true);
		d._btnalarm2.setText(Common.DateTime.Time(Common.DateTime.getNow() + 900000));
		tap(d._pnlactionbar.getObject(), 3);
		ShadowAlarmManager am = shadowOf(app().getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm a = am.getNextScheduledAlarm();
		// The first alarm set must be slot 1's time, as a wakeup alarm.
		assertEquals(ticks(1), a.triggerAtTime);
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		// Moving slot 1 back 3 minutes leaves it 1 minute in the past: now + 120000 becomes now −
		// 60000.
		global._sql.ExecNonQuery("UPDATE tblTimerLogs SET AlarmTime = AlarmTime - 180000 WHERE FooterID = 1");
		a.operation.send();
		idle();
		// The alarm's broadcast started alarmservice; the test builds the service from that intent
		// and runs one command, after which slot 2 must be the next alarm.
		Robolectric.buildService(alarmservice.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
		assertEquals(ticks(2), am.getNextScheduledAlarm().triggerAtTime);
		return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
	}

	@Test
	public void listShowsTheUsersAlarmsAndOpensThem() throws Exception {
		viewalarmlist l = list(true);
		// An alarm owned by user 2 is added and the list reloaded; three rows are expected, with
		// Ofloxacin second.
		main._sql.ExecNonQuery("INSERT INTO tblAlarm (AlarmName, UserID) VALUES ('Other user''s alarm', 2)");
		viewalarmlist._activity_resume();
		ViewGroup rows = l._pcontent.getPanel().getObject();
		assertEquals(3, rows.getChildCount());
		assertEquals("Ofloxacin", text(((ViewGroup) rows.getChildAt(1)).getChildAt(0)));
		rows.getChildAt(1).performClick();
		viewalarmdetails d = next(l, viewalarmdetails.class);
		assertTrue(viewalarmdetails._isedit);
		assertEquals("Ofloxacin", d._txtname.getText());
		// Add, then Back: add clears isedit, and Back finishes the list with the left-right
		// animation.
		tap(l._pnlactionbar.getObject(), 3);
		assertFalse(viewalarmdetails._isedit);
		tap(l._pnlactionbar.getObject(), 2);
		assertTrue(l.isFinishing());
		assertEquals(R.anim.left_right, shadowOf(l).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void formSavesEditsAndDeletesAnAlarm() throws Exception {
		viewalarmdetails d = form(false);
		assertEquals("Add Record", d._ab._subtitle.getText());
		// A name that is only a space counts as missing, so nothing is saved.
		d._txtname.setText(" ");
		d._savealarm_click(null, null);
		assertEquals("Medicine name is required!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("SELECT * FROM tblAlarm"));
		d._txtname.setText("Iron");
		d._chkalarm2.setChecked(true);
		assertTrue(d._btnalarm2.getEnabled());
		d._savealarm_click(null, null);
		// Saving one alarm writes six footer rows, but only the checked slot 2 gets a timer row.
		assertEquals(6, count("SELECT * FROM tblAlarmFooter"));
		assertEquals(1, count("SELECT * FROM tblTimerLogs WHERE FooterID = 2"));
		// onResume only posts the resume event; idle runs it, so the list shows the new alarm.
		viewalarmlist.mostCurrent.onResume();
		idle();
		viewalarmlist.mostCurrent._pcontent.getPanel().getObject().getChildAt(0).performClick();
		d = next(viewalarmlist.mostCurrent, viewalarmdetails.class);
		assertEquals("Iron", d._txtname.getText());
		assertTrue(d._chkalarm2.getChecked());
		assertFalse(d._btnalarm1.getEnabled());
		d._txtname.setText("Iron 2");
		d._savealarm_click(null, null);
		assertEquals(1, count("SELECT * FROM tblAlarm WHERE AlarmName = 'Iron 2'"));
		// Cancel keeps the alarm; OK removes it along with its footer and timer rows and closes
		// the form.
		answer(CANCEL, -1);
		d._deletealarm_click(null, null);
		assertEquals(1, count("SELECT * FROM tblAlarm"));
		answer(OK, -1);
		d._deletealarm_click(null, null);
		assertEquals(0, count("SELECT ID FROM tblAlarm UNION ALL SELECT ID FROM tblAlarmFooter UNION ALL SELECT ID FROM tblTimerLogs"));
		assertTrue(d.isFinishing());
	}

	@Test
	public void dateAndTimeChangeOnlyOnAccept() throws Exception {
		final viewalarmdetails d = form(false);
		String today = d._btndate.getText();
		// DatePicker counts months from 0, so month 0 is January and the accepted date reads
		// 01/15/2030.
		answer(CANCEL, -1, () -> picker(DatePicker.class).updateDate(2030, 0, 15));
		d._btndate.getObject().performClick();
		assertEquals(today, d._btndate.getText());
		answer(OK, -1, () -> picker(DatePicker.class).updateDate(2030, 0, 15));
		d._btndate.getObject().performClick();
		assertEquals("01/15/2030", d._btndate.getText());
		answer(OK, -1, () -> {
			// 21:05 must be shown as 09:05 PM.
			picker(TimePicker.class).setHour(21);
			picker(TimePicker.class).setMinute(5);
		});
		d._btnalarm3.getObject().performClick();
		assertEquals("09:05 PM", d._btnalarm3.getText());
	}
	static <T> T picker(Class<T> c) {
		return c.cast(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView());
	}

	@Test
	public void pickMedicineFillsTheForm() throws Exception {
		viewalarmdetails d = form(true);
		// With no button (-1) and item 1, the second medicine of the sample data is picked.
		answer(-1, 1);
		d._button1.getObject().performClick();
		assertEquals("Omeprazole", d._txtname.getText());
		assertEquals("200", d._txtdosage.getText());
		assertEquals("For my upset stomach", d._txtdescription.getText());
	}

	@Test
	public void noMedicinesAndUnsavedAlarmGiveToasts() throws Exception {
		viewalarmdetails d = form(false);
		d._button1.getObject().performClick();
		assertEquals("No medicines available", ShadowToast.getTextOfLatestToast());
		d._mnuviewalarms_click();
		assertEquals("No alarm info available!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alarmInfoListsTheTimerRows() throws Exception {
		viewalarmdetails d = form(false);
		d._txtname.setText("Iron");
		d._chkalarm1.setChecked(true);
		d._chkalarm4.setChecked(true);
		d._savealarm_click(null, null);
		final int[] rows = {0};
		// The info dialog's ListView sits two levels down in its view; its count must match the
		// two checked slots.
		answer(OK, -1, () -> rows[0] = ((ListView) ((ViewGroup) picker(ViewGroup.class).getChildAt(0)).getChildAt(0)).getCount());
		d._mnuviewalarms_click();
		assertEquals(2, rows[0]);
	}

	@Test
	public void dueAlarmNotifiesAndSchedulesTheNext() throws Exception {
		Notification n = due(form(false));
		assertEquals("You need to take Iron...", shadowOf(n).getContentText());
		assertArrayEquals(new long[] {0, 400, 600, 800, 1000}, n.vibrate);
		assertEquals(1, count("SELECT * FROM tblTimerLogs WHERE StatusID = 1 AND FooterID = 1"));
	}

	@Test
	public void customSoundWithoutVibration() throws Exception {
		viewalarmdetails d = form(false);
		// Vibration is turned off and a custom sound file is stored before the alarm fires.
		global._setnotificationvibrate(null, 0);
		global._setcustomsound(null, 1);
		global._setcustomsoundfile(null, "content://media/internal/audio/media/7");
		Notification n = due(d);
		assertEquals(Uri.parse("content://media/internal/audio/media/7"), n.sound);
		assertNull(n.vibrate);
		assertFalse(app().getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()).shouldVibrate());
	}

	@Test
	public void tappedNotificationShowsTheAlarmAndCloseClearsIt() throws Exception {
		Notification n = due(form(false));
		// Opens the activity that the notification's content intent would start.
		viewnotificationsingle v = launch(viewnotificationsingle.class, shadowOf(n.contentIntent).getSavedIntent());
		assertEquals("Iron", v._lblalarmname.getText());
		assertEquals(Common.DateTime.Date(ticks(1)) + " " + Common.DateTime.Time(ticks(1)), v._lblalarmtime.getText());
		v._btnclose.getObject().performClick();
		assertTrue(v.isFinishing());
		// Close must leave no notifications.
		assertEquals(0, shadowOf(app().getSystemService(NotificationManager.class)).size());
	}
}
