// Stand-in for the runtime's File keyword: the read-only assets folder, the internal folder, and maps stored as files.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirAssets() {
		return ASSETS;
	}
	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}
	public boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try {
			OpenInput(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}
	public InputStream OpenInput(String dir, String fileName) throws IOException {
		return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}
	/** The assets folder is read-only. */
	public OutputStream OpenOutput(String dir, String fileName, boolean append) throws IOException {
		if (ASSETS.equals(dir))
			throw new FileNotFoundException(fileName + ": the assets folder is read-only");
		return new FileOutputStream(new java.io.File(dir, fileName), append);
	}
	public Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		InputStream in = OpenInput(dir, fileName);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames())
			m.Put(k, p.getProperty(k));
		return m;
	}
	public void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (int i = 0; i < map.getSize(); i++)
			p.setProperty(String.valueOf(map.GetKeyAt(i)), String.valueOf(map.GetValueAt(i)));
		OutputStream out = OpenOutput(dir, fileName, false);
		try {
			p.store(out, null);
		} finally {
			out.close();
		}
	}
}
