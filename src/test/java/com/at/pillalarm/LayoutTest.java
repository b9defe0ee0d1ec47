/*
 * Checks, on a large-screen configuration, that main's views come out larger than their designed
 * sizes.
 */
package com.at.pillalarm;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class LayoutTest extends AppTest {
	/** Each loaded layout runs its designer script, which scales its views up on a large screen. */
	@Test
	@Config(qualifiers = "w600dp-h1000dp")
	public void designerScriptsScaleTheLoadedLayouts() {
		// Accepts the first-run dialog so that main can finish its launch.
		answer(DialogInterface.BUTTON_POSITIVE, -1);
		main m = launch(main.class, null);
		// 48 and 30 are the designed width and height, and each must grow by more than 20 percent.
		int designed = 48;
		assertTrue(m._imageview1.getWidth() > designed * 1.2);
		assertTrue(m._lblinputyourname.getHeight() > 30 * 1.2);
		assertTrue(m._pcontent.getObject().getWidth() > 0);
	}
}
