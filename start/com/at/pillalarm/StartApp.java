/*
 * Runs the app as a scripted session under Robolectric's native graphics, with a stack of activity
 * controllers playing the role of the back stack. open pushes a new screen, pausing and then
 * stopping the one below it. step applies one action, idles the looper, prints any toast and calls
 * follow. follow opens whatever the front screen started and pops every finished screen,
 * restarting the one beneath. Dialog answers are runnables on BA.handler that keep reposting until
 * a new dialog is showing.
 */
package com.at.pillalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;

/**
 * Starts the app as Android does: the launcher intent opens main. The app's files (database,
 * settings, error log) are kept in target/appdata from run to run. On a first run it answers the
 * "User Details" dialog with -Dstart.name (Accept; without a name, Cancel) and ticks the sample
 * data box when -Dstart.sample=true. -Dstart.tap then runs steps, separated by commas, on the
 * screen in front, following each activity they start or finish:
 * <ul>
 * <li>name: tap the view the module binds to _name; name=text: type text into it</li>
 * <li>barN: tap action bar button N (0 is the leftmost); rowN: tap list row N</li>
 * <li>menu:Title: pick that options menu item; back: press Back</li>
 * <li>ok, cancel, no, itemN: answer the next dialog so (give it before the step that shows it)</li>
 * <li>alarm: wait for the next scheduled alarm, deliver it and run the service it starts;
 * notification: tap the newest notification</li>
 * </ul>
 * A toast a step shows is printed. The screen in front is then saved as target/screen.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * The top entry is the screen in front and the only one resumed; the screens below it are
	 * stopped.
	 */
	private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();

	@Test
	public void start() throws Exception {
		// Saved files are copied in before launch and copied back afterwards, so data carries over
		// between runs; only files are copied, and none are deleted.
		File saved = new File("target/appdata"), files = RuntimeEnvironment.getApplication().getFilesDir();
		copy(saved, files);
		final String name = System.getProperty("start.name", "");
		// The neutral button is used when no name is given; answer cancels the dialog if it has no
		// visible neutral button.
		Runnable firstRun = answer(name.isEmpty() ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_POSITIVE, -1, new Runnable() {
			public void run() {
				main.mostCurrent._txtinputyourname.setText(name);
				main.mostCurrent._chksampledata.setChecked(Boolean.getBoolean("start.sample"));
			}
		});
		open(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), main.class).addCategory(Intent.CATEGORY_LAUNCHER));
		// On a run that is not the first, no dialog appears and the runnable would keep reposting
		// itself, so it is removed here.
		BA.handler.removeCallbacks(firstRun);
		// Empty entries, such as an unset property splitting into one empty string or doubled
		// commas, are skipped.
		for (String step : System.getProperty("start.tap", "").split(","))
			if (!step.isEmpty())
				step(step);
		View root = front().getWindow().getDecorView();
		// Draws the front window at its laid-out size; with native graphics this gives real
		// pixels.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen (" + front().getClass().getSimpleName() + ", saved as target/screen.png):");
		print(root);
		// The data is copied back last, so a step that throws leaves the saved data as it was.
		copy(files, saved);
	}
	private Activity front() {
		return screens.peek().get();
	}
	private Object field(String name) throws Exception {
		// Module fields are prefixed with an underscore and in lower case, so txtName maps to
		// _txtname; getField sees only public fields.
		return front().getClass().getField("_" + name.toLowerCase()).get(front());
	}
	/** The view bound to that field or, for a view that no field binds, the one with that name in its layout. */
	private View clickable(String name) throws Exception {
		try {
			// A field that exists but has no getObject method fails in view instead of falling
			// back to the layout id.
			return view(field(name));
		} catch (NoSuchFieldException e) {
			// An unknown id makes getIdentifier return 0 and findViewById return null, so the
			// click that follows fails.
			return front().findViewById(front().getResources().getIdentifier(name, "id", front().getPackageName()));
		}
	}
	private static View view(Object wrapper) throws Exception {
		// Reflection lets one helper unwrap any wrapper type that has a getObject method.
		return (View) wrapper.getClass().getMethod("getObject").invoke(wrapper);
	}
	private void step(String step) throws Exception {
		// Answers are only queued here and fire when a later step shows a dialog: ok is positive,
		// no is negative, and cancel and itemN are neutral, with itemN also clicking list row N.
		if (step.matches("ok|cancel|no|item\\d+"))
			answer(step.equals("ok") ? DialogInterface.BUTTON_POSITIVE : step.equals("no") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL,
					step.startsWith("item") ? Integer.parseInt(step.substring(4)) : -1, null);
		else if (step.contains("="))
			((TextView) view(field(step.substring(0, step.indexOf('='))))).setText(step.substring(step.indexOf('=') + 1));
		else if (step.matches("bar\\d+"))
			((ViewGroup) view(((clsactionbar) field("ab"))._aspanel())).getChildAt(2 + Integer.parseInt(step.substring(3))).performClick();
		else if (step.matches("row\\d+"))
			((ViewGroup) ((ViewGroup) view(field("pcontent"))).getChildAt(0)).getChildAt(Integer.parseInt(step.substring(3))).performClick();
		else if (step.equals("back")) {
			// Back is sent to the activity's key handlers as a down and up pair.
			front().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			front().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (step.startsWith("menu:")) {
			// Builds a fresh menu as the activity would, then clicks every item whose title
			// matches the text after menu:.
			RoboMenu menu = new RoboMenu(front());
			front().onCreateOptionsMenu(menu);
			for (int i = 0; i < menu.size(); i++)
				if (menu.getItem(i).getTitle().toString().equals(step.substring(5)))
					((org.robolectric.fakes.RoboMenuItem) menu.getItem(i)).click();
		} else if (step.equals("alarm")) {
			ShadowAlarmManager am = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
			// The earliest pending alarm is taken, so this step needs an alarm to be scheduled.
			ShadowAlarmManager.ScheduledAlarm a = am.peekNextScheduledAlarm();
			System.out.println("Waiting for the alarm at " + new java.util.Date(a.triggerAtTime));
			// Waits in real time until the trigger time; an alarm that is already due fires at
			// once.
			Thread.sleep(Math.max(0, a.triggerAtTime - System.currentTimeMillis()));
			am.fireAlarm(a);
			idle();
			// Firing only sends the alarm's intent, so the service it starts is built here by
			// hand, given one start command and then destroyed.
			Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			Robolectric.buildService(alarmservice.class, service).create().startCommand(0, 1).destroy();
		} else if (step.equals("notification"))
			open(shadowOf(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent)
					.getSavedIntent());
		else
			clickable(step).performClick();
		idle();
		if (ShadowToast.shownToastCount() > 0)
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		// Toasts are cleared after each step, so the next step prints only its own.
		ShadowToast.reset();
		follow();
	}
	/** Opens the activity that the screen in front started, or goes back when it finished. */
	private void follow() {
		// An intent without a component, such as an implicit view intent, is only printed, because
		// there is no class to build.
		Intent next = shadowOf(front()).getNextStartedActivity();
		if (next != null && next.getComponent() != null)
			open(next);
		else if (next != null)
			System.out.println("Started: " + next);
		// The last screen is never popped, so front always has a screen to return.
		while (front().isFinishing() && screens.size() > 1) {
			screens.pop().pause().stop().destroy();
			// The screen beneath goes through restart, start and resume, as it does when returned
			// to.
			screens.peek().restart().start().resume();
			idle();
		}
	}
	private void open(Intent intent) {
		// The old top is paused before the new screen is created and stopped after it has been set
		// up.
		if (!screens.isEmpty())
			screens.peek().pause();
		ActivityController<? extends Activity> c = Robolectric.buildActivity(classOf(intent), intent).setup();
		if (!screens.isEmpty())
			screens.peek().stop();
		screens.push(c);
		idle();
		// follow runs again for the new screen, so a chain of launches or an immediate finish is
		// handled recursively.
		follow();
	}
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			// The intent must name an explicit activity class that can be loaded here.
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	/** Answers the next dialog with button (DialogInterface.BUTTON_*; neutral cancels it) or its list item. */
	private static Runnable answer(final int button, final int item, final Runnable fill) {
		// Remembers the dialog showing now, so the runnable waits for a newer one.
		final Dialog before = ShadowDialog.getLatestDialog();
		Runnable r = new Runnable() {
			int tries;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d == null || d == before || !d.isShowing()) {
					// Reposts with no delay for the first 199 tries and then every 5 ms, without
					// limit, until a new dialog is showing.
					BA.handler.postDelayed(this, ++tries < 200 ? 0 : 5);
					return;
				}
				// fill runs first, so typed values are in place before the button or item is
				// clicked.
				if (fill != null)
					fill.run();
				if (item >= 0)
					shadowOf(((AlertDialog) d).getListView()).performItemClick(item);
				else if (((AlertDialog) d).getButton(button) == null || ((AlertDialog) d).getButton(button).getVisibility() != View.VISIBLE)
					d.cancel();
				else
					((AlertDialog) d).getButton(button).performClick();
			}
		};
		BA.handler.post(r);
		// Returned so the caller can remove it if no dialog ever appears.
		return r;
	}
	private static void copy(File from, File to) throws Exception {
		to.mkdirs();
		// A missing source folder lists as null and copies nothing; only plain files at the top
		// level are copied.
		File[] list = from.listFiles();
		for (File f : list == null ? new File[0] : list)
			if (f.isFile())
				Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
	private static void idle() {
		// Advances the main looper's clock by 100 ms and runs the tasks that fall due in that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
	private static void print(View v) {
		// Hidden views and all their children are left out; texts print indented, in tree order.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
