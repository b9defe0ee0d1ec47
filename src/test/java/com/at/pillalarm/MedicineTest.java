/*
 * Tests the medicine list and details screens. home gets past the first run, with or without
 * sample data; row positions on the first result row; title reads the first label of a list row.
 * The main test edits, deletes and adds medicines, keeping the list controller so it can be paused
 * and resumed to reload.
 */
package com.at.pillalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.ViewGroup;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MedicineTest extends AppTest {
	static main home(boolean sample) {
		// Same first-run answer as MainTest's helper, but with the sample box set as given.
		answer(DialogInterface.BUTTON_POSITIVE, -1, () -> {
			main.mostCurrent._txtinputyourname.setText("Alice");
			main.mostCurrent._chksampledata.setChecked(sample);
		});
		return launch(main.class, null);
	}
	static SQL.CursorWrapper row(String query) {
		SQL.CursorWrapper c = main._sql.ExecQuery(query);
		// Positions on row 0 so callers can read columns at once; the query must return at least
		// one row.
		c.setPosition(0);
		return c;
	}
	static String title(ViewGroup rows, int i) {
		return text(((ViewGroup) rows.getChildAt(i)).getChildAt(0));
	}

	@Test
	public void editDeleteAndAddFromTheMedicinesTile() throws Exception {
		main m = home(true);
		// A medicine belonging to user 2 is inserted so that the final row count proves the list
		// ignores other users' rows.
		main._sql.ExecNonQuery("INSERT INTO tblMedicines (Name, UserID) VALUES ('Other user''s medicine', 2)");
		m._pnlmedicine.getObject().performClick();
		// The list controller is kept so that the list can be paused and resumed later to reload
		// its rows.
		ActivityController<viewmedicinelist> lc = Robolectric.buildActivity(viewmedicinelist.class, shadowOf(m).getNextStartedActivity()).setup();
		idle();
		ViewGroup rows = lc.get()._pcontent.getPanel().getObject();
		assertEquals("Omeprazole", title(rows, 1));
		rows.getChildAt(1).performClick();
		viewmedicinedetails d = launch(viewmedicinedetails.class, shadowOf(lc.get()).getNextStartedActivity());
		assertEquals("Omeprazole", d._txtname.getText());
		d._txtdose.setText("20");
		// Index 1 of the unit box is ml, as the saved value 20 ml confirms.
		d._cbodoseunit.setSelectedIndex(1);
		viewmedicinedetails._savemedicine_click(null, null);
		assertEquals("20 ml", row("SELECT Dose || ' ' || DoseUnit FROM tblMedicines WHERE Name = 'Omeprazole'").GetString2(0));
		// Confirms the delete prompt, after which the details screen finishes.
		answer(DialogInterface.BUTTON_POSITIVE, -1);
		viewmedicinedetails._deletemedicine_click(null, null);
		assertTrue(d.isFinishing());
		viewmedicinelist._newmedicine_click(null, null);
		d = launch(viewmedicinedetails.class, shadowOf(lc.get()).getNextStartedActivity());
		d._txtname.setText("Aspirin");
		d._txthospital.setText("City Hospital");
		viewmedicinedetails._savemedicine_click(null, null);
		SQL.CursorWrapper c = row("SELECT * FROM tblMedicines WHERE Name = 'Aspirin'");
		assertEquals("City Hospital", c.GetString("Hospital"));
		assertEquals(1, c.GetInt("UserID"));
		assertEquals(36, c.GetString("RepID").length());
		// Pausing and resuming makes the list reload from the database.
		lc.pause().resume();
		idle();
		// 3 sample rows, minus the deleted one, plus the added one gives 3; the user-2 row is not
		// among them.
		assertEquals(3, rows.getChildCount());
		assertEquals("Aspirin", title(rows, 0));
		assertEquals("Paracetamol", title(rows, 2));
	}
	@Test
	public void blankNameWritesNothing() throws Exception {
		home(false);
		viewmedicinedetails d = launch(viewmedicinedetails.class, null);
		// A name made only of spaces counts as blank, so nothing is inserted even though a dose is
		// given.
		d._txtname.setText("  ");
		d._txtdose.setText("5");
		viewmedicinedetails._savemedicine_click(null, null);
		assertEquals("Medicine name is required!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, main._sql.ExecQuery("SELECT * FROM tblMedicines").getRowCount());
	}
}
