// Stand-in for the Titanium Mobile runtime: a window. A window with a url runs its script when it
// opens, before its open event; it opens inside a tab or on its own.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScriptRunner;

public class WindowProxy extends TiProxy
{
	/** The directory of the script that created the window; its url is relative to it. */
	public final String dir;
	public TabProxy tab;
	private boolean opened;

	public WindowProxy(String dir) {
		super("Window");
		this.dir = dir;
		set("activity", new TiProxy("Activity"));
		method("open", (cx, scope, args) -> {
			open();
			return null;
		});
		method("close", (cx, scope, args) -> {
			close();
			return null;
		});
	}

	public boolean isOpened() {
		return opened;
	}

	/** Opens the window on its own, outside any tab. */
	public void open() {
		TiScriptRunner.getActivity().windows.add(this);
		opening(null);
	}

	void opening(TabProxy inTab) {
		tab = inTab;
		opened = true;
		String url = text("url");
		if (url != null) {
			TiScriptRunner.runWindowScript(TiScriptRunner.resolve(dir, url), this, inTab);
		}
		// Fires open and focus at once, inside this call, whereas Titanium fires them later, after
		// the window's Android activity has been created.
		fire("open", null, false);
		fire("focus", null, false);
	}

	public void close() {
		if (tab != null) {
			tab.remove(this);
		} else {
			TiScriptRunner.getActivity().windows.remove(this);
		}
		opened = false;
		fire("close", null, false);
	}
}
