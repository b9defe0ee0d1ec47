/*
 * Drives the emergency-info screen end to end: the home tile opens it for a chosen user, the five
 * typed fields are saved, and a fresh launch must read the same values back from tblUsers.
 */
package com.at.pillalarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class EmergencyInfoTest extends AppTest {
	@Test
	public void savedInfoShowsAgain() throws Exception {
		main m = MedicineTest.home(true);
		main._setanddisplayuser(3);
		m._pnlemergencyinfo.getObject().performClick();
		viewemergencyinfo e = launch(viewemergencyinfo.class, shadowOf(m).getNextStartedActivity());
		e._txtemergencyname.setText("Carol");
		e._txtemergencyaddress.setText("1 Main St");
		e._txtemergencyphone1.setText("555-1");
		e._txtemergencyphone2.setText("555-2");
		e._txtemergencynotes.setText("Penicillin allergy");
		viewemergencyinfo._saveinfo_click(null, null);
		// Relaunching with no intent still shows user 3, so the record shown comes from process
		// state left by the earlier selection rather than from the intent.
		e = launch(viewemergencyinfo.class, null);
		assertEquals("User: Lucy", e._ab._subtitle.getText());
		assertEquals("Carol", MedicineTest.row("SELECT EmergencyName FROM tblUsers WHERE ID = 3").GetString2(0));
		// Exactly one row may hold emergency data, so the save must leave the other users' rows
		// untouched.
		assertEquals(1, main._sql.ExecQuery("SELECT * FROM tblUsers WHERE EmergencyName IS NOT NULL").getRowCount());
		assertEquals("Carol|1 Main St|555-1|555-2|Penicillin allergy", e._txtemergencyname.getText() + "|" + e._txtemergencyaddress.getText() + "|"
				+ e._txtemergencyphone1.getText() + "|" + e._txtemergencyphone2.getText() + "|" + e._txtemergencynotes.getText());
	}
}
