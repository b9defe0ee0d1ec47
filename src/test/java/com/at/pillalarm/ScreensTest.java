/*
 * Opens the remaining screens from the home tiles or from menu handlers and checks what they show.
 * That covers today's alarms for the current user, settings surviving a process restart, a
 * ringtone taken from the picker result, the about and disclaimer texts, and the error log list.
 * The helpers tap a view and launch the intent it started, read a label from a scroll-view row,
 * and tap an action bar child.
 */
package com.at.pillalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {
	static main start() {
		// Accepts the first-run dialog with a name and leaves the sample box as it is, so today's
		// list starts empty.
		answer(DialogInterface.BUTTON_POSITIVE, -1, () -> main.mostCurrent._txtinputyourname.setText("Alice"));
		return launch(main.class, null);
	}
	static <T extends Activity> T open(main m, View tile, Class<T> c) {
		tile.performClick();
		return launch(c, shadowOf(m).getNextStartedActivity());
	}
	static String row(ScrollViewWrapper p, int i, int label) {
		// Row i is the i-th view in the scroll view's inner panel, and label picks its child; in
		// the today list, 0 is the name and 2 is the time.
		return text(((ViewGroup) p.getPanel().GetView(i).getObject()).getChildAt(label));
	}
	static void tapBar(anywheresoftware.b4a.objects.PanelWrapper bar, int button) {
		// button counts every child of the bar, unlike MainTest's button helper, which skips two.
		bar.GetView(button).getObject().performClick();
	}

	@Test
	public void todayListsTheUsersRowsOfTodayEarliestFirst() throws Exception {
		main m = start();
		long today = global._getdatetoticks(m.activityBA);
		int user = global._getlastuserid(m.activityBA);
		main._sql.ExecNonQuery2("INSERT INTO tblAlarm (AlarmName, UserID) VALUES ('Aspirin', ?)", Common.ArrayToList(new Object[] {user}));
		// Hours from today's midnight: -1 is yesterday and 40 is after today, and the last row
		// belongs to another user. Only hours 1 and 9 should be listed, earliest first, even
		// though 9 was inserted first.
		for (long[] r : new long[][] {{9, user}, {1, user}, {-1, user}, {40, user}, {2, user + 1}})
			main._sql.ExecNonQuery2("INSERT INTO tblTimerLogs (ParentID, AlarmTime, StatusID, UserID) VALUES (1, ?, 0, ?)", Common.ArrayToList(new Object[] {today + r[0] * 3600000L, r[1]}));
		viewtodaysalarm v = open(m, m._pnltoday.getObject(), viewtodaysalarm.class);
		assertEquals(2, v._pcontent.getPanel().getNumberOfViews());
		assertEquals("Aspirin", row(v._pcontent, 0, 0));
		assertEquals(Common.DateTime.Time(today + 3600000L), row(v._pcontent, 0, 2));
		assertEquals(Common.DateTime.Time(today + 9 * 3600000L), row(v._pcontent, 1, 2));
	}
	@Test
	public void todayWithoutRowsSaysSo() {
		main m = start();
		open(m, m._pnltoday.getObject(), viewtodaysalarm.class);
		assertEquals("No alarms for today!", ShadowToast.getTextOfLatestToast());
	}
	@Test
	public void settingsSavedAreShownAfterARestart() throws Exception {
		main m = start();
		viewsettings s = open(m, m._pnlsettings.getObject(), viewsettings.class);
		// The minutes box stays disabled until alarm-before is ticked.
		assertFalse(s._txtminutes.getEnabled());
		// Each click toggles its box: sound goes off and alarm-before goes on.
		s._chksound.getObject().performClick();
		s._chkalarmbefore.getObject().performClick();
		s._txtminutes.setText("15");
		// Child 3 of the settings bar saves.
		tapBar(s._pnlactionbar, 3);
		assertEquals("Settings saved!", ShadowToast.getTextOfLatestToast());
		// After the process is reset, the saved values must come back from storage.
		resetProcess();
		m = launch(main.class, null);
		s = open(m, m._pnlsettings.getObject(), viewsettings.class);
		assertFalse(s._chksound.getChecked());
		assertTrue(s._chkalarmbefore.getChecked() && s._txtminutes.getEnabled());
		assertEquals("15", s._txtminutes.getText());
	}
	@Test
	public void pickedRingtoneBecomesTheCustomSound() throws Exception {
		main m = start();
		m._pnlsettings.getObject().performClick();
		// Keeps the controller so the activity can be stopped while the picker is open and resumed
		// when its result arrives.
		org.robolectric.android.controller.ActivityController<viewsettings> c = org.robolectric.Robolectric.buildActivity(viewsettings.class, shadowOf(m).getNextStartedActivity()).setup();
		idle();
		viewsettings s = c.get();
		s._chkcustomsound.getObject().performClick();
		s._btnsound.getObject().performClick();
		Intent picker = shadowOf(s).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		Uri u = Uri.parse("content://media/internal/audio/media/7");
		// The result is delivered while the screen is stopped, as it would be with the picker
		// covering it.
		c.pause().stop();
		shadowOf(s).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, u));
		c.start().resume();
		idle();
		tapBar(s._pnlactionbar, 3);
		// Saving after the pick stores custom sound 1 and the picked URI as the sound file.
		assertEquals(1, global._getcustomsound(s.activityBA));
		assertEquals(u.toString(), global._getcustomsoundfile(s.activityBA));
	}
	@Test
	public void aboutShowsNameAndVersionAndOpensTheAuthorPage() {
		main m = start();
		aabout a = open(m, m._pnlabout.getObject(), aabout.class);
		assertEquals("Medicine Alarm", a._lblappname.getText());
		assertEquals("Version 1.1.0", a._lblversion.getText());
		a._btnauthor.getObject().performClick();
		assertEquals(global._app_auth_website, shadowOf(a).getNextStartedActivity().getDataString());
		// Child 2 of the about bar finishes the screen.
		tapBar(a._pnlactionbar, 2);
		assertTrue(a.isFinishing());
	}
	@Test
	public void disclaimerShowsTheText() throws Exception {
		main m = start();
		// Calls the menu handler directly instead of going through the options menu.
		main._mnudisclaimer_click();
		adisclaimer d = launch(adisclaimer.class, shadowOf(m).getNextStartedActivity());
		assertTrue(d._lbldisclaimer.getText().startsWith("Medicine Alarm is a reminder only."));
	}
	@Test
	public void loggedErrorsAreListedOnePerEntry() throws Exception {
		main m = start();
		// A message containing a newline and quotes must come back as a single entry, not split at
		// the line break.
		global._addtoerrlog(m.activityBA, "LoadData", "no such table:\n\"tblX\", line 2");
		global._addtoerrlog(m.activityBA, "Save", "disk full");
		main._mnuviewerrors_click();
		viewerrorlogs e = launch(viewerrorlogs.class, shadowOf(m).getNextStartedActivity());
		assertEquals(2, e._pcontent.getPanel().getNumberOfViews());
		assertEquals("no such table:\n\"tblX\", line 2", row(e._pcontent, 0, 1));
		assertEquals("Save", row(e._pcontent, 1, 0));
		assertEquals("disk full", row(e._pcontent, 1, 1));
		assertEquals("2 entries", e._ab._subtitle.getText());
	}
}
