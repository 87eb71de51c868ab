// Stand-in for the Titanium Mobile runtime: a table view. Its rows are its data array; a search
// bar set as its search narrows them to the rows whose title holds the typed text, case aside.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TableViewProxy extends TiProxy
{
	/**
	 * There is no setData, appendRow or deleteRow here, unlike Titanium's TableView.
	 */
	public TableViewProxy() {
		super("TableView");
	}

	/** The rows shown: the data array, narrowed by the search bar's text. */
	public List<Scriptable> rows() {
		List<Scriptable> rows = new ArrayList<Scriptable>();
		Object data = prop("data");
		TiProxy search = (TiProxy) prop("search");
		// The search here always matches on title and ignores filterAttribute, which Titanium uses
		// to choose the field searched.
		String filter = search == null || search.text("value") == null ? "" : search.text("value").toLowerCase(Locale.ROOT);
		if (data instanceof Scriptable) {
			Scriptable array = (Scriptable) data;
			long length = (long) ScriptRuntime.toNumber(ScriptableObject.getProperty(array, "length"));
			for (int i = 0; i < length; i++) {
				Object row = ScriptableObject.getProperty(array, i);
				if (row instanceof Scriptable && title((Scriptable) row).toLowerCase(Locale.ROOT).contains(filter)) {
					rows.add((Scriptable) row);
				}
			}
		}
		return rows;
	}

	public static String title(Scriptable row) {
		Object title = ScriptableObject.getProperty(row, "title");
		return title == NOT_FOUND ? "" : ScriptRuntime.toString(title);
	}

	/** A click on a shown row: the row's listeners, then the table's, with index, row and rowData. */
	public void click(int index) {
		Scriptable row = rows().get(index);
		Map<String, Object> event = new LinkedHashMap<String, Object>();
		event.put("index", index);
		event.put("row", row);
		event.put("rowData", row);
		if (row instanceof TiProxy) {
			((TiProxy) row).parentView = this;
			((TiProxy) row).fire("click", event, true);
		} else {
			fire("click", event, true);
		}
	}
}
