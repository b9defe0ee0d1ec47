package com.at.pillalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does: the launcher intent opens main. On a first run it answers the
 * "User Details" dialog with -Dstart.name (Accept; without a name, Cancel) and ticks the sample
 * data box when -Dstart.sample=true. -Dstart.tap=view1,view2 then taps those views of the screen in
 * front, following each activity they start. The screen in front is saved as target/screen.png and
 * its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		final String name = System.getProperty("start.name", "");
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d == null || !d.isShowing()) {
					BA.handler.postDelayed(this, 5);
					return;
				}
				main.mostCurrent._txtinputyourname.setText(name);
				main.mostCurrent._chksampledata.setChecked(Boolean.getBoolean("start.sample"));
				((AlertDialog) d).getButton(name.isEmpty() ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_POSITIVE).performClick();
			}
		}, 5);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity front = Robolectric.buildActivity(main.class, launcher).setup().get();
		idle();
		for (String tap : System.getProperty("start.tap", "").split(",")) {
			if (tap.isEmpty())
				continue;
			Object w = front.getClass().getField("_" + tap.toLowerCase()).get(front);
			((View) w.getClass().getMethod("getObject").invoke(w)).performClick();
			idle();
			Intent next = shadowOf(front).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				idle();
			} else if (next != null)
				System.out.println("Started: " + next);
		}
		View root = front.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen (" + front.getClass().getSimpleName() + ", saved as target/screen.png):");
		print(root);
	}
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
