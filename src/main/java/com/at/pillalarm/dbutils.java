/*
 * Wraps a B4A SQL connection in static helpers that all take the same SQL object: _initdb opens or
 * creates the database file and returns that object, and the other helpers build and run
 * statements on it. The schema version lives in a one-row tblDBVersion table, which _setdbversion
 * writes and _getdbversion reads. The insert and update helpers turn a Map into bracketed column
 * names and ? placeholders, so values travel as bound arguments while table, column and WHERE text
 * go into the statement as given. Each query helper closes its cursor before it returns.
 */
package com.at.pillalarm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/**
 * Code module with the database helpers: opening the database with its version 1 schema, the
 * version number, and queries that return maps, lists, row counts and new row ids.
 */
public class dbutils {
/**
 * Code modules are used only through their static methods, so asking for an instance object always
 * throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Adds a nullable column to a table.
 */
public static String  _addtablecolumn(anywheresoftware.b4a.BA _ba,SQL _sql,String _tablename,String _colname,String _coltype) throws Exception{
// Square brackets around the table and column names let names with spaces or reserved words still
// parse; the type text follows the name unquoted.
_sql.ExecNonQuery("ALTER TABLE ["+_tablename+"] ADD COLUMN ["+_colname+"] "+_coltype);
return "";
}
public static String  _execnonquery(anywheresoftware.b4a.BA _ba,SQL _sql,String _query) throws Exception{
_sql.ExecNonQuery(_query);
return "";
}
/**
 * The cursor is returned open, and the caller must close it.
 */
public static SQL.CursorWrapper  _execquery(anywheresoftware.b4a.BA _ba,SQL _sql,String _query) throws Exception{
return _sql.ExecQuery(_query);
}
/**
 * The first row as a map of column name to text. With no row the map stays uninitialized, so
 * reading it throws.
 */
public static anywheresoftware.b4a.objects.collections.Map  _executemap2(anywheresoftware.b4a.BA _ba,SQL _sql,String _query) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
SQL.CursorWrapper _cur = null;
int _i = 0;
_res = new anywheresoftware.b4a.objects.collections.Map();
_cur = _sql.ExecQuery(_query);
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_res.Initialize();
// Every value is read as text, so numeric columns come back as strings; if two result columns
// share a name, the later one overwrites the earlier in the map.
for (_i = 0; _i <= _cur.getColumnCount()-1; _i++) {
_res.Put((Object)(_cur.GetColumnName(_i)),(Object)(_cur.GetString(_cur.GetColumnName(_i))));
 }
 };
_cur.Close();
return _res;
}
/**
 * The values of one column, skipping the first _start rows; a _count of 0 takes every row left.
 */
public static anywheresoftware.b4a.objects.collections.List  _executetolist(anywheresoftware.b4a.BA _ba,SQL _sql,String _query,String _column,int _start,int _count) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
SQL.CursorWrapper _cur = null;
int _i = 0;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
_cur = _sql.ExecQuery(_query);
// Both the row count and _count bound the loop. Example: with 10 rows, _start 3 and _count 4, rows
// 3 to 6 are read; _count 0 reads rows 3 to 9. A _start past the last row gives an empty list.
for (_i = _start; _i <= _cur.getRowCount()-1 && (_count==0 || _i<_start+_count); _i++) {
_cur.setPosition(_i);
_res.Add((Object)(_cur.GetString(_column)));
 }
_cur.Close();
return _res;
}
/**
 * The version stored in tblDBVersion; a database without that table is at version 1.
 */
public static int  _getdbversion(anywheresoftware.b4a.BA _ba,SQL _sql) throws Exception{
SQL.CursorWrapper _cur = null;
int _version = 0;
// sqlite_master lists every table, so this looks for tblDBVersion without running a query against
// a table that may not exist.
_cur = _sql.ExecQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'tblDBVersion'");
_version = 1;
if (_cur.getRowCount()>0) { 
// The first cursor is closed before _cur points at the second query; the Close below then handles
// whichever cursor is current.
_cur.Close();
_cur = _sql.ExecQuery("SELECT Version FROM tblDBVersion");
// An existing but empty tblDBVersion also leaves the version at 1.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_version = _cur.GetInt("Version");
 };
 };
_cur.Close();
return _version;
}
public static long  _gettotalrecord(anywheresoftware.b4a.BA _ba,SQL _sql,String _query) throws Exception{
SQL.CursorWrapper _cur = null;
long _total = 0L;
_cur = _sql.ExecQuery(_query);
// Counts rows by running the whole query and reading the cursor's row count, not by issuing
// COUNT(*).
_total = _cur.getRowCount();
_cur.Close();
return _total;
}
/**
 * Opens the database in the internal folder. A new database, or one deleted by reset, gets the
 * version 1 schema.
 */
public static SQL  _initdb(anywheresoftware.b4a.BA _ba,String _dbname,boolean _reset) throws Exception{
SQL _sql = null;
boolean _exists = false;
if (_reset) { 
// Deleting before the existence check means a reset always ends with a freshly created schema.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
 };
// Existence must be read before Initialize, because opening with the create flag set makes the
// file.
_exists = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
_sql = new SQL();
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
if (_exists==anywheresoftware.b4a.keywords.Common.False) { 
_sql.ExecNonQuery("CREATE TABLE tblUsers (ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Age INTEGER, Gender INTEGER, RepID TEXT)");
_sql.ExecNonQuery("CREATE TABLE tblMedicines (ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Type TEXT, Dose TEXT, MedFor TEXT, Doctor TEXT, Notes TEXT, RepID TEXT, UserID INTEGER)");
_sql.ExecNonQuery("CREATE TABLE tblAlarm (ID INTEGER PRIMARY KEY AUTOINCREMENT, AlarmName TEXT, Description TEXT, Dosage TEXT, StartDate TEXT, Repeat TEXT, RepID TEXT, UserID INTEGER)");
// ParentID, FooterID and UserID are plain integers with no declared foreign keys, so SQLite does
// not enforce the links between these tables.
_sql.ExecNonQuery("CREATE TABLE tblAlarmFooter (ID INTEGER PRIMARY KEY AUTOINCREMENT, ParentID INTEGER, AlarmTime TEXT, AlarmIndex INTEGER, EnableAlarm INTEGER, UserID INTEGER)");
_sql.ExecNonQuery("CREATE TABLE tblTimerLogs (ID INTEGER PRIMARY KEY AUTOINCREMENT, ParentID INTEGER, FooterID INTEGER, AlarmTime INTEGER, StatusID INTEGER, UserID INTEGER)");
// Writing version 1 creates tblDBVersion, so a fresh database reports its version from the table
// and not from the missing-table default.
_setdbversion(_ba,_sql,(int) (1));
 };
return _sql;
}
/**
 * Inserts the map's keys as columns and returns the new row's ID.
 */
public static long  _insertmap2(anywheresoftware.b4a.BA _ba,SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.Map _fields) throws Exception{
StringBuilder _cols = new StringBuilder();
StringBuilder _marks = new StringBuilder();
anywheresoftware.b4a.objects.collections.List _args = null;
SQL.CursorWrapper _cur = null;
long _id = 0L;
int _i = 0;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (_i = 0; _i <= _fields.getSize()-1; _i++) {
// The Map's key order sets the column order, and the same index feeds _marks and _args, so column
// i always lines up with placeholder i and value i. Example: keys Name and Age give ([Name],
// [Age]) VALUES (?, ?).
_cols.append(_i==0 ? "" : ", ").append("[").append(BA.ObjectToString(_fields.GetKeyAt(_i))).append("]");
_marks.append(_i==0 ? "?" : ", ?");
_args.Add(_fields.GetValueAt(_i));
 }
// An empty map gives an empty column list, which SQLite rejects as a syntax error.
_sql.ExecNonQuery2("INSERT INTO ["+_tablename+"] ("+_cols+") VALUES ("+_marks+")",_args);
// last_insert_rowid() is per connection, so it returns the row just inserted as long as no other
// insert runs on this SQL object in between; in these AUTOINCREMENT tables that value is the ID
// column.
_cur = _sql.ExecQuery("SELECT last_insert_rowid() AS ID");
_cur.setPosition((int) (0));
_id = _cur.GetLong("ID");
_cur.Close();
return _id;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _reindex(anywheresoftware.b4a.BA _ba,SQL _sql,String _tablename) throws Exception{
_sql.ExecNonQuery("REINDEX ["+_tablename+"]");
return "";
}
public static String  _setdbversion(anywheresoftware.b4a.BA _ba,SQL _sql,int _version) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
// The table is created on first use, and clearing it before the insert keeps exactly one row,
// which is the row _getdbversion reads.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblDBVersion (Version INTEGER)");
_sql.ExecNonQuery("DELETE FROM tblDBVersion");
_args = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_version)});
_sql.ExecNonQuery2("INSERT INTO tblDBVersion (Version) VALUES (?)",_args);
return "";
}
/**
 * Doubles each single quote, so the text can stand inside a quoted SQL literal.
 */
public static String  _sqliteescape(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
// Only single quotes change: it's becomes it''s. A null text throws.
return _text.replace("'","''");
}
/**
 * Sets the map's keys as columns on the rows that _where (e.g. "WHERE ID = 5") selects.
 */
public static String  _updaterecord3(anywheresoftware.b4a.BA _ba,SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.Map _fields,String _where) throws Exception{
StringBuilder _sets = new StringBuilder();
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (_i = 0; _i <= _fields.getSize()-1; _i++) {
// Each key becomes [key] = ? with its value at the same position in _args. The _where text is
// appended verbatim, so an empty _where updates every row of the table.
_sets.append(_i==0 ? "" : ", ").append("[").append(BA.ObjectToString(_fields.GetKeyAt(_i))).append("] = ?");
_args.Add(_fields.GetValueAt(_i));
 }
_sql.ExecNonQuery2("UPDATE ["+_tablename+"] SET "+_sets+" "+_where,_args);
return "";
}
/**
 * VACUUM works on the whole database; the table name is only logged.
 */
public static String  _vacuum(anywheresoftware.b4a.BA _ba,SQL _sql,String _tablename) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Vacuum after "+_tablename);
_sql.ExecNonQuery("VACUUM");
return "";
}
}
