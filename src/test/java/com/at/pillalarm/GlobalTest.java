/*
 * Exercises global and dbutils directly, without any activity. Before each test a fresh BA is
 * bound to the application and the process globals are reset. The tests then check that settings
 * round-trip through the settings file, that the database schema is upgraded, and that the row
 * helpers and the date, time and unit helpers work.
 */
package com.at.pillalarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The settings file, the database and the helpers of global, as the modules call them. */
public class GlobalTest extends AppTest {
	/**
	 * Context handle that every global and dbutils call here takes; it is rebuilt before each
	 * test.
	 */
	BA ba;

	@Before
	public void process() throws Exception {
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.at.pillalarm", "com.at.pillalarm.main");
		// Resets process-wide values, so no test sees settings or flags that an earlier test left
		// in memory.
		global._process_globals();
	}
	@Test
	public void settingsHaveDefaultsAndAreSavedLoadedAndDeleted() throws Exception {
		// With nothing saved, the defaults apply: a first run, sound 1, alarm-before off and one
		// minute.
		assertTrue(global._firsttimecheck(ba));
		assertEquals(1, global._getnotificationsound(ba));
		assertEquals(0, global._getnotificationalarmbefore(ba));
		assertEquals(1, global._getnotificationalarmbeforeminute(ba));
		global._setnotificationsound(ba, 0);
		global._setcustomsoundfile(ba, "content://tone/7");
		global._loadsettings(ba, false);
		assertEquals("unsaved changes are dropped by a load", 1, global._getnotificationsound(ba));
		global._setnotificationsound(ba, 0);
		global._setcustomsoundfile(ba, "content://tone/7");
		global._setfirsttimetofalse(ba);
		global._savesettings(ba);
		// After the globals are reset, the getters still return the saved values, so those values
		// survived in the settings file rather than in memory.
		global._process_globals();
		assertEquals(0, global._getnotificationsound(ba));
		assertEquals("content://tone/7", global._getcustomsoundfile(ba));
		assertFalse(global._firsttimecheck(ba));
		// Loading with true throws the saved settings away: the defaults return and the settings
		// file no longer exists.
		global._loadsettings(ba, true);
		assertEquals(1, global._getnotificationsound(ba));
		assertTrue(global._firsttimecheck(ba));
		assertFalse(Common.File.Exists(Common.File.getDirInternal(), global._app_settings_name));
	}
	@Test
	public void newDatabaseGetsVersionOneAndLoadSqlUpgradesItToTwo() throws Exception {
		// A newly created database starts at version 1 and has no DoseUnit column, which is why
		// getColumnIndex gives -1.
		SQL sql = dbutils._initdb(ba, global._app_db_name, false);
		assertEquals(1, dbutils._getdbversion(ba, sql));
		assertEquals(-1, sql.ExecQuery("SELECT * FROM tblMedicines").getObject().getColumnIndex("DoseUnit"));
		// loadsql brings the same file up to version 2, adding the columns checked below to three
		// tables.
		sql = global._loadsql(ba, false);
		assertEquals(2, dbutils._getdbversion(ba, sql));
		for (String[] c : new String[][] {{"tblMedicines", "DoseUnit"}, {"tblMedicines", "Hospital"}, {"tblUsers", "EmergencyName"},
				{"tblUsers", "EmergencyAddress"}, {"tblUsers", "EmergencyPhone1"}, {"tblUsers", "EmergencyPhone2"}, {"tblUsers", "EmergencyNotes"}, {"tblAlarm", "DoseUnit"}})
			assertTrue(c[1], sql.ExecQuery("SELECT * FROM " + c[0]).getObject().getColumnIndex(c[1]) >= 0);
		assertEquals("a second load leaves version 2 as it is", 2, dbutils._getdbversion(ba, global._loadsql(ba, false)));
	}
	@Test
	public void dbutilsInsertsUpdatesAndReadsRows() throws Exception {
		SQL sql = global._loadsql(ba, false);
		anywheresoftware.b4a.objects.collections.Map v = new anywheresoftware.b4a.objects.collections.Map();
		v.Initialize();
		v.Put("Name", "O'Brien");
		// On an empty table, inserting the same map twice gives two rows, with results 1 and then
		// 2; the second row is then renamed by ID 2.
		assertEquals(1, dbutils._insertmap2(ba, sql, "tblUsers", v));
		assertEquals(2, dbutils._insertmap2(ba, sql, "tblUsers", v));
		v.Put("Name", "Lucy");
		dbutils._updaterecord3(ba, sql, "tblUsers", v, "WHERE ID = 2");
		// sqliteescape makes the embedded quote usable inside the quoted literal, so this query
		// finds the first row.
		assertEquals("O'Brien", dbutils._executemap2(ba, sql, "SELECT * FROM tblUsers WHERE [Name] = '" + dbutils._sqliteescape(ba, "O'Brien") + "'").Get("Name"));
		assertEquals("[Lucy]", dbutils._executetolist(ba, sql, "SELECT * FROM tblUsers", "Name", 1, 0).getObject().toString());
		assertFalse("no row gives an uninitialized map", dbutils._executemap2(ba, sql, "SELECT * FROM tblUsers WHERE ID = 9").IsInitialized());
	}
	@Test
	public void dateAndTimeHelpers() throws Exception {
		// Fixed formats keep the string comparisons below from depending on the machine's default
		// formats.
		Common.DateTime.setDateFormat("MM/dd/yyyy");
		Common.DateTime.setTimeFormat("hh:mm a");
		// Builds today's local midnight, which getdatetoticks must return exactly.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long midnight = c.getTimeInMillis();
		assertEquals(midnight, global._getdatetoticks(ba));
		// The current time is cut to whole minutes, so its distance from midnight is a multiple of
		// 60000 ms.
		assertEquals(0, (global._gettimetoticks(ba) - midnight) % 60000);
		long t = global._gettimetoticks2(ba, "12/15/2026", "07:30 PM");
		assertEquals("12/15/2026", global._gettickstodate(ba, t));
		assertEquals("12/15/2026 07:30 PM", global._gettickstotime(ba, t, t));
		// Worked example: 07:30 PM is 19 h 30 min after midnight, which is 68,400,000 + 1,800,000
		// = 70,200,000 ms after the date's midnight.
		assertEquals(t, global._getdatetoticks2(ba, "12/15/2026") + 19 * 3600000L + 30 * 60000L);
		assertEquals(t + 7 * 86400000L, global._setnextalarmdate(ba, "Weekly", t));
		// Monthly adds a flat 30 days, not a calendar month.
		assertEquals(t + 30 * 86400000L, global._setnextalarmdate(ba, "Monthly", t));
		// The repeat name is matched case-sensitively, and a name it does not know gives 0.
		assertEquals(0, global._setnextalarmdate(ba, "weekly", t));
		assertArrayEquals(new String[] {"mg", "ml", "tbsp"}, global._dosageunits(ba));
		// val reads the leading number and ignores the space before it and the unit after it; text
		// that is not a number gives 0.
		assertEquals(5, utils._val(ba, " 5 mg"), 0);
		assertEquals(0, utils._val(ba, "null"), 0);
	}
}
