/*
 * Base for the Robolectric tests. Before each test it resets, by reflection, the static lifecycle
 * fields of every listed module and gives BA a handler on the main looper. Its helpers launch
 * activities, advance that looper and answer dialogs. Posted work such as the layout polling and
 * resume messages runs only when idle advances the looper.
 */
package com.at.pillalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts each test as a new process would: every module's static state reset, a new database and settings file. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Every name must be a class in the package or Class.forName fails the setup; a class that
	 * lacks some of these fields is simply not matched.
	 */
	static final String[] MODULES = {"main", "aabout", "viewalarmdetails", "viewnotificationsingle", "viewmedicinedetails", "viewalarmlist",
			"viewmedicinelist", "viewuserdetails", "viewtodaysalarm", "viewemergencyinfo", "viewupgrade", "viewsettings", "viewuserlist",
			"adisclaimer", "viewerrorlogs", "alarmservice"};

	@Before
	public void resetProcess() throws Exception {
		for (String m : MODULES)
			for (Field f : Class.forName("com.at.pillalarm." + m).getDeclaredFields()) {
				f.setAccessible(true);
				switch (f.getName()) {
					case "isFirst": f.set(null, true); break;
					case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
					case "mostCurrent": case "processBA": case "previousOne": f.set(null, null); break;
				}
			}
		// Work posted by BA runs on the test's main looper when idle advances it.
		BA.handler = new android.os.Handler(Looper.getMainLooper());
	}
	static void idle() {
		// 100 ms covers the 5 ms layout polls and the posted resume messages.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
	/** Launches the activity as Android does and waits for its create and resume events. */
	static <T extends Activity> T launch(Class<T> c, Intent intent) {
		T a = Robolectric.buildActivity(c, intent).setup().get();
		idle();
		return a;
	}
	/** Answers the next dialog that shows by clicking its button (DialogInterface.BUTTON_*; 0 cancels it), or its list item. */
	static void answer(int button, int item) {
		answer(button, item, null);
	}
	/** As answer, running fill first, as a user who types into the dialog before answering it. */
	static void answer(final int button, final int item, final Runnable fill) {
		// The dialog already showing is noted, so the answer goes only to a dialog that opens
		// later.
		final Dialog before = ShadowDialog.getLatestDialog();
		BA.handler.post(new Runnable() {
			int tries;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d == null || d == before || !d.isShowing()) {
					// Due again at once while DoEvents may run it before the dialog shows, later while a layout is awaited.
					BA.handler.postDelayed(this, ++tries < 200 ? 0 : 5);
					return;
				}
				if (fill != null)
					fill.run();
				// Button 0 cancels; a non-negative item clicks that list row; otherwise the button
				// with that id is clicked, as in answer(OK, -1).
				if (button == 0)
					d.cancel();
				else if (item >= 0)
					shadowOf(((AlertDialog) d).getListView()).performItemClick(item);
				else
					((AlertDialog) d).getButton(button).performClick();
			}
		});
	}
	/**
	 * The view must be a TextView.
	 */
	static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
