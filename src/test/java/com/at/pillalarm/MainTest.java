/*
 * Tests the home activity main under Robolectric. Helpers launch main through the first-run User
 * Details dialog, count rows through main's shared SQL handle, tap home tiles and action bar
 * buttons, and return the intent each tap starts. The tests check the users and sample rows
 * written on a first run, the tile layout and the ad's position, rescheduling on resume, switching
 * users, the options menu and where each tile leads.
 */
package com.at.pillalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {
	/** Launches main on a first run, answering the User Details dialog with name and the sample box. */
	static main start(final String name, final boolean sample, int button) {
		// The answer is set up before launching, because the dialog is shown during the launch.
		answer(button, -1, new Runnable() {
			public void run() {
				main.mostCurrent._txtinputyourname.setText(name);
				main.mostCurrent._chksampledata.setChecked(sample);
			}
		});
		return launch(main.class, null);
	}
	static main start() {
		return start("Alice", true, DialogInterface.BUTTON_POSITIVE);
	}
	/**
	 * Counts rows through dbutils with a null BA using main's static SQL handle, so main must
	 * already have been launched.
	 */
	static long count(String query) throws Exception {
		return dbutils._gettotalrecord(null, main._sql, query);
	}
	static Intent tap(main m, PanelWrapper tile) {
		tile.getObject().performClick();
		// Returns the intent the tap asked to start, or null if it started none; Robolectric
		// records the intent but does not open the activity.
		return shadowOf(m).getNextStartedActivity();
	}
	static View button(main m, int index) {
		// The first two children of the action bar are skipped, so index 0 is the first button;
		// for example, index 2 is child 4, the menu button.
		return ((ViewGroup) m._pnlactionbar.getObject()).getChildAt(2 + index);
	}

	@Test
	public void firstRunAcceptStoresTypedNameAsLastUser() throws Exception {
		main m = start("Alice", false, DialogInterface.BUTTON_POSITIVE);
		assertEquals("User: Alice", m._ab._subtitle.getText());
		assertEquals("Alice", global._getlastusername(m.activityBA));
		assertFalse(global._firsttimecheck(m.activityBA));
		// One user and no alarms means the sample rows are written only when the box is ticked.
		assertEquals(1, count("SELECT * FROM tblUsers"));
		assertEquals(0, count("SELECT * FROM tblAlarm"));
	}
	@Test
	public void firstRunOtherAnswerGivesDefault() throws Exception {
		// Any answer other than positive, here 0, falls back to the default user name.
		main m = start("Alice", false, 0);
		assertEquals("User: Default", m._ab._subtitle.getText());
	}
	@Test
	public void sampleBoxAddsUsersMedicinesAndAlarms() throws Exception {
		start();
		assertEquals(3, count("SELECT * FROM tblUsers"));
		assertEquals(3, count("SELECT * FROM tblMedicines WHERE UserID = 1 AND DoseUnit = 'mg'"));
		assertEquals(3, count("SELECT * FROM tblAlarm WHERE UserID = 1"));
		// Footer rows count only when their ParentID matches an existing alarm, so rows without a
		// parent alarm are left out.
		assertEquals(6, count("SELECT * FROM tblAlarmFooter WHERE ParentID IN (SELECT ID FROM tblAlarm)"));
	}
	@Test
	public void homeShowsTilesActionBarAndAd() {
		main m = start();
		for (PanelWrapper tile : new PanelWrapper[] {m._pnltoday, m._pnlalarm, m._pnlmedicine, m._pnlusers, m._pnlemergencyinfo, m._pnlsettings,
				m._pnlupgrades, m._pnlhomepage, m._pnlabout})
			assertTrue(tile.getObject().isShown() && tile.getWidth() > 0);
		assertEquals("Medicine Alarm", m._ab._title.getText());
		// Five children are the two fixed ones that button() skips plus three buttons, indexed 0
		// to 2.
		assertEquals(5, ((ViewGroup) m._pnlactionbar.getObject()).getChildCount());
		View ad = m._adview1.getObject();
		assertTrue(ad.isShown());
		// The ad is pinned to the bottom: its top y plus its height must equal the activity's
		// height.
		assertEquals(m._activity.getHeight(), ((android.widget.AbsoluteLayout.LayoutParams) ad.getLayoutParams()).y + ad.getLayoutParams().height);
	}
	@Test
	public void resumeRereadsUserAndReschedules() throws Exception {
		main m = start();
		// Saving last user 3 makes resume reload that user from settings.
		global._setlastuserid(m.activityBA, 3);
		global._savesettings(m.activityBA);
		// A pending log entry 600000 ms ahead gives resume something to schedule with
		// AlarmManager.
		main._sql.ExecNonQuery("INSERT INTO tblTimerLogs (ParentID, FooterID, AlarmTime, StatusID, UserID) VALUES (1, 1, " + (System.currentTimeMillis() + 600000) + ", 0, 1)");
		main._activity_resume();
		assertEquals("User: Lucy", m._ab._subtitle.getText());
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(am).getNextScheduledAlarm());
	}
	@Test
	public void homeIconToastsOnClickAndLongClick() {
		main m = start();
		button(m, 0).performClick();
		assertEquals("Medicine Alarm :-)", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		button(m, 0).performLongClick();
		assertEquals("Medicine Alarm :-)", ShadowToast.getTextOfLatestToast());
	}
	@Test
	public void userSwitchPicksAUserAndCancelChangesNothing() {
		main m = start();
		// Picks item 1 in the user dialog; both the subtitle and the window title follow the
		// choice.
		answer(DialogInterface.BUTTON_POSITIVE, 1);
		button(m, 1).performClick();
		assertEquals("User: John", m._ab._subtitle.getText());
		assertEquals("Medicine Alarm John", m.getTitle().toString());
		// An answer that matches no button closes the picker without a choice, so the previous
		// user stays.
		answer(0, -1);
		button(m, 1).performClick();
		assertEquals("User: John", m._ab._subtitle.getText());
	}
	@Test
	public void menuButtonOpensTheOptionsMenu() {
		main m = start();
		// Index 2 is the last of the three buttons, and it opens the options menu.
		button(m, 2).performClick();
		Menu menu = shadowOf(m).getOptionsMenu();
		assertEquals(5, menu.size());
		assertEquals("Disclaimer", menu.getItem(0).getTitle());
	}
	static Intent menuItem(main m, boolean debug, String title) {
		// Builds a fresh menu and checks its size, which is six only in debug mode because View
		// Errors is added. It then clicks every item with the given title and returns the intent
		// that was started.
		RoboMenu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		assertEquals(debug ? 6 : 5, menu.size());
		for (int i = 0; i < menu.size(); i++)
			if (title.equals(menu.getItem(i).getTitle()))
				((org.robolectric.fakes.RoboMenuItem) menu.getItem(i)).click();
		return shadowOf(m).getNextStartedActivity();
	}
	@Test
	public void menuItemsOpenTheirTargets() {
		main m = start();
		assertEquals(adisclaimer.class.getName(), menuItem(m, false, "Disclaimer").getComponent().getClassName());
		assertEquals(aabout.class.getName(), menuItem(m, false, "About").getComponent().getClassName());
		Intent share = menuItem(m, false, "Share App with Friends");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Check Out 'Medicine Alarm' - https://play.google.com/store/apps/details?id=com.at.pillalarm", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("http://www.medicine-alarm.example", menuItem(m, false, "Visit Website").getDataString());
		// Exit kills the process; Robolectric records the kill instead of ending the test run.
		menuItem(m, false, "Exit");
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
	@Test
	public void viewErrorsOnlyInDebugMode() {
		// Debug mode is switched on while the first-run dialog is answered, which is during the
		// launch, so the menu is later built with it on.
		answer(DialogInterface.BUTTON_POSITIVE, -1, new Runnable() {
			public void run() {
				global._debug_mode = true;
			}
		});
		main m = launch(main.class, null);
		assertEquals(viewerrorlogs.class.getName(), menuItem(m, true, "View Errors").getComponent().getClassName());
	}
	@Test
	public void tilesStartTheirActivities() throws Exception {
		main m = start();
		// Pairs each tile with the activity class its tap must start; the upgrades and homepage
		// tiles start view intents instead and are checked separately.
		Object[][] tiles = {{m._pnltoday, viewtodaysalarm.class}, {m._pnlalarm, viewalarmlist.class}, {m._pnlmedicine, viewmedicinelist.class},
				{m._pnlusers, viewuserlist.class}, {m._pnlemergencyinfo, viewemergencyinfo.class}, {m._pnlsettings, viewsettings.class}, {m._pnlabout, aabout.class}};
		for (Object[] t : tiles)
			assertEquals(((Class<?>) t[1]).getName(), tap(m, (PanelWrapper) t[0]).getComponent().getClassName());
		// The emergency tile leaves the current user's ID in viewemergencyinfo's static _recid.
		assertEquals(global._getlastuserid(m.activityBA), viewemergencyinfo._recid);
		assertEquals("http://www.medicine-alarm.example", tap(m, m._pnlhomepage).getDataString());
	}
	@Test
	public void upgradesOpensTheAppPageOrTheWebPageWhenNoAppHandlesIt() {
		main m = start();
		// With no activity check, the app-page intent is recorded as it is.
		assertEquals("fb://page/100000000000000", tap(m, m._pnlupgrades).getDataString());
		// From here on, starting an activity needs a handler that can resolve it; only the web
		// intent is registered, so the tap falls back to it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://facebook.com/examplepage")), browser);
		assertEquals("http://facebook.com/examplepage", tap(m, m._pnlupgrades).getDataString());
	}
}
