// Stand-in for the runtime's SQL library: an SQLite database and its cursors.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}
	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}
	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}
	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
	}
	public CursorWrapper ExecQuery(String query) {
		return ExecQuery2(query, null);
	}
	public CursorWrapper ExecQuery2(String query, String[] args) {
		CursorWrapper c = new CursorWrapper();
		c.setObject(db.rawQuery(query, args));
		return c;
	}
	public void Close() {
		if (db != null)
			db.close();
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}
		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}
		public int getColumnCount() {
			return getObject().getColumnCount();
		}
		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}
		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}
		public String GetString2(int index) {
			return getObject().getString(index);
		}
		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}
		public long GetLong(String column) {
			return getObject().getLong(getObject().getColumnIndexOrThrow(column));
		}
		public void Close() {
			getObject().close();
		}
	}
}
