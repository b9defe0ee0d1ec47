// Stand-in for the runtime's StringUtils: CSV files of rows, each a String array of fields.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;

public class StringUtils {
	/** Reads rows of fields; a quoted field may hold separators, doubled quotes and line breaks. */
	public List LoadCSV(String dir, String fileName, char separator) throws IOException {
		List rows = new List();
		rows.Initialize();
		StringBuilder text = new StringBuilder();
		Reader r = new InputStreamReader(Common.File.OpenInput(dir, fileName), "UTF-8");
		try {
			for (int ch = r.read(); ch != -1; ch = r.read())
				text.append((char) ch);
		} finally {
			r.close();
		}
		ArrayList<String> fields = new ArrayList<String>();
		StringBuilder f = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (quoted && ch == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"')
				f.append(text.charAt(++i));
			else if (ch == '"')
				quoted = !quoted;
			else if ((ch == separator || ch == '\n') && !quoted) {
				fields.add(f.toString());
				f.setLength(0);
				if (ch == '\n') {
					rows.Add(fields.toArray(new String[0]));
					fields.clear();
				}
			} else
				f.append(ch);
		}
		if (f.length() > 0 || !fields.isEmpty()) {
			fields.add(f.toString());
			rows.Add(fields.toArray(new String[0]));
		}
		return rows;
	}
	public void SaveCSV(String dir, String fileName, char separator, List rows) throws IOException {
		Writer w = new OutputStreamWriter(Common.File.OpenOutput(dir, fileName, false), "UTF-8");
		try {
			for (int i = 0; i < rows.getSize(); i++) {
				String[] fields = (String[]) rows.Get(i);
				for (int j = 0; j < fields.length; j++)
					w.write((j > 0 ? String.valueOf(separator) : "") + "\"" + fields[j].replace("\"", "\"\"") + "\"");
				w.write("\n");
			}
		} finally {
			w.close();
		}
	}
}
