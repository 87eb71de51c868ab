// Stand-in for the Titanium Mobile runtime: the tab group. Showing a tab opens its root window the
// first time and fires the group's focus event.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScriptRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TabGroupProxy extends TiProxy
{
	public final List<TabProxy> tabs = new ArrayList<TabProxy>();

	public TabGroupProxy() {
		super("TabGroup");
		// No setActiveTab or close is defined here, though Titanium's TabGroup has both.
		method("addTab", (cx, scope, args) -> {
			tabs.add((TabProxy) args[0]);
			return null;
		});
		method("open", (cx, scope, args) -> {
			TiScriptRunner.getActivity().windows.add(this);
			int active = 0;
			for (int i = tabs.size() - 1; i >= 0; i--) {
				if (Boolean.TRUE.equals(tabs.get(i).prop("active"))) {
					active = i;
				}
			}
			show(active);
			return null;
		});
	}

	public TabProxy activeTab() {
		return (TabProxy) prop("activeTab");
	}

	public void show(int index) {
		TabProxy previous = activeTab();
		TabProxy tab = tabs.get(index);
		set("activeTab", tab);
		tab.shown();
		Map<String, Object> event = new LinkedHashMap<String, Object>();
		event.put("index", index);
		event.put("tab", tab);
		event.put("previousIndex", previous == null ? -1 : tabs.indexOf(previous));
		event.put("previousTab", previous);
		fire("focus", event, false);
	}
}
