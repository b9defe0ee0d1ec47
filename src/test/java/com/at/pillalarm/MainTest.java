package com.at.pillalarm;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import org.junit.Test;

public class MainTest extends AppTest {
	@Test
	public void firstRunAcceptStoresTypedName() throws Exception {
		answer(DialogInterface.BUTTON_POSITIVE, -1, new Runnable() {
			public void run() {
				main.mostCurrent._txtinputyourname.setText("Alice");
			}
		});
		main m = launch(main.class, null);
		assertEquals("User: Alice", m._ab._subtitle.getText());
	}
}
