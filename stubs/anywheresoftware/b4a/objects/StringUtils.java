// Stand-in for the runtime's StringUtils: CSV files of rows (String arrays); a row that is a single value has one field.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

public class StringUtils {
	public List LoadCSV(String dir, String fileName, char separator) throws IOException {
		List rows = new List();
		rows.Initialize();
		BufferedReader r = new BufferedReader(new InputStreamReader(Common.File.OpenInput(dir, fileName), "UTF-8"));
		try {
			for (String line = r.readLine(); line != null; line = r.readLine()) {
				ArrayList<String> fields = new ArrayList<String>();
				StringBuilder f = new StringBuilder();
				boolean quoted = false;
				for (int i = 0; i < line.length(); i++) {
					char ch = line.charAt(i);
					if (quoted && ch == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"')
						f.append(line.charAt(++i));
					else if (ch == '"')
						quoted = !quoted;
					else if (ch == separator && !quoted) {
						fields.add(f.toString());
						f.setLength(0);
					} else
						f.append(ch);
				}
				fields.add(f.toString());
				rows.Add(fields.toArray(new String[0]));
			}
		} finally {
			r.close();
		}
		return rows;
	}
	public void SaveCSV(String dir, String fileName, char separator, List rows) throws IOException {
		Writer w = new OutputStreamWriter(Common.File.OpenOutput(dir, fileName, false), "UTF-8");
		try {
			for (int i = 0; i < rows.getSize(); i++) {
				Object row = rows.Get(i);
				String[] fields = row instanceof String[] ? (String[]) row : new String[] {String.valueOf(row)};
				for (int j = 0; j < fields.length; j++)
					w.write((j > 0 ? String.valueOf(separator) : "") + "\"" + fields[j].replace("\"", "\"\"") + "\"");
				w.write("\n");
			}
		} finally {
			w.close();
		}
	}
}
