// Stand-in for the Titanium Mobile runtime: the options menu handed to a window's
// activity.onCreateOptionsMenu. add({title}) adds a real Android MenuItem and gives back a proxy
// whose click event fires when the item is selected.
package org.appcelerator.titanium;

import android.view.Menu;
import android.view.MenuItem;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.HashMap;
import java.util.Map;

import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.ui.WindowProxy;

final class TiMenu
{
	private static final Map<Integer, TiProxy> items = new HashMap<Integer, TiProxy>();

	private TiMenu() {
	}

	/** Builds the menu of the window the user sees; false when it has none. */
	static boolean create(final Menu menu) {
		items.clear();
		WindowProxy window = TiScreen.window();
		Object build = window == null ? null : ((TiProxy) window.prop("activity")).prop("onCreateOptionsMenu");
		if (!(build instanceof Callable)) {
			return false;
		}
		final Scriptable scope = ScriptableObject.getTopLevelScope((Scriptable) build);
		final TiProxy menuProxy = UIModule.make(scope, new TiProxy("Menu"), new Object[0]);
		menuProxy.method("add", (cx, s, args) -> {
			TiProxy item = UIModule.make(scope, new TiProxy("MenuItem"), args);
			MenuItem added = menu.add(Menu.NONE, items.size() + 1, items.size(), item.text("title"));
			items.put(added.getItemId(), item);
			return item;
		});
		TiScriptRunner.callFunction((Callable) build, scope, window, cx -> {
			Scriptable event = cx.newObject(scope);
			event.put("menu", event, menuProxy);
			return event;
		});
		return true;
	}

	static boolean select(MenuItem item) {
		TiProxy proxy = items.get(item.getItemId());
		if (proxy != null) {
			proxy.fire("click", null, false);
		}
		return proxy != null;
	}
}
