/*
 * Tests user management: adding a user through the list and details screens, editing that user,
 * switching to them from main, and the free version's cap on users. The list controller is kept so
 * that pausing and resuming reloads its rows.
 */
package com.at.pillalarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTest {
	@Test
	public void addEditAndSwitchToTheNewUser() throws Exception {
		main m = MedicineTest.home(false);
		m._pnlusers.getObject().performClick();
		ActivityController<viewuserlist> lc = Robolectric.buildActivity(viewuserlist.class, shadowOf(m).getNextStartedActivity()).setup();
		idle();
		viewuserlist._newuser_click(null, null);
		viewuserdetails d = launch(viewuserdetails.class, shadowOf(lc.get()).getNextStartedActivity());
		d._txtname.setText("Bob");
		d._txtage.setText("30");
		// Gender index 1 is shown as Female and stored as 2, so the stored value is the index plus
		// one.
		d._cbogender.setSelectedIndex(1);
		viewuserdetails._saveuser_click(null, null);
		// Home closes the details screen before the list is reloaded.
		viewuserdetails._home_click(null, null);
		lc.pause().resume();
		idle();
		ViewGroup rows = lc.get()._pcontent.getPanel().getObject();
		// Row 1 is the new user, after the first-run user; label 2 holds the gender.
		assertEquals("Female", text(((ViewGroup) rows.getChildAt(1)).getChildAt(2)));
		rows.getChildAt(1).performClick();
		d = launch(viewuserdetails.class, shadowOf(lc.get()).getNextStartedActivity());
		assertEquals("30", d._txtage.getText());
		d._txtname.setText("Bobby");
		viewuserdetails._saveuser_click(null, null);
		SQL.CursorWrapper c = MedicineTest.row("SELECT * FROM tblUsers WHERE ID = 2");
		assertEquals("Bobby", c.GetString("Name"));
		assertEquals(2, c.GetInt("Gender"));
		// Picks item 1 in the user dialog, which is the new user here.
		answer(android.content.DialogInterface.BUTTON_POSITIVE, 1);
		main._userselect_click(null, null);
		assertEquals("User: Bobby", m._ab._subtitle.getText());
	}
	@Test
	public void freeVersionStopsAtTheUserLimit() throws Exception {
		MedicineTest.home(false);
		// Turns on a cap of one user; the first-run user already fills it, so the save is refused
		// and the count stays at 1.
		global._free_version = true;
		global._limit_no_user_to = 1;
		viewuserdetails d = launch(viewuserdetails.class, null);
		d._txtname.setText("Bob");
		viewuserdetails._saveuser_click(null, null);
		assertEquals("Free version is limited to 1 entries only!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, main._sql.ExecQuery("SELECT * FROM tblUsers").getRowCount());
	}
}
