// Stand-in for the Titanium Mobile runtime: a tab, holding a stack of windows whose root is the
// tab's window.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiProxy;

import java.util.ArrayList;
import java.util.List;

public class TabProxy extends TiProxy
{
	public final List<WindowProxy> stack = new ArrayList<WindowProxy>();

	public TabProxy() {
		super("Tab");
		method("open", (cx, scope, args) -> {
			open((WindowProxy) args[0]);
			return null;
		});
	}

	public void open(WindowProxy window) {
		stack.add(window);
		window.opening(this);
	}

	/** Opens the root window the first time the tab is shown. */
	void shown() {
		if (stack.isEmpty() && prop("window") != null) {
			open((WindowProxy) prop("window"));
		}
	}

	void remove(WindowProxy window) {
		boolean wasTop = top() == window;
		stack.remove(window);
		if (wasTop && top() != null) {
			top().fire("focus", null, false);
		}
	}

	public WindowProxy top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}
}
