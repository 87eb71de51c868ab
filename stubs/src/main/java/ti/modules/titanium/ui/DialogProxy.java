// Stand-in for the Titanium Mobile runtime: an alert or option dialog. Shown dialogs wait in
// TiScreen.dialogs until the user presses one of their buttons or options.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScreen;

import java.util.LinkedHashMap;
import java.util.Map;

public class DialogProxy extends TiProxy
{
	public DialogProxy(String type) {
		super(type);
		method("show", (cx, scope, args) -> {
			TiScreen.dialogs.add(this);
			return null;
		});
		method("hide", (cx, scope, args) -> {
			TiScreen.dialogs.remove(this);
			return null;
		});
	}

	/**
	 * The user presses the button (or, with button false, the option) at an index: the dialog
	 * closes and fires click.
	 */
	public void press(int index, boolean button) {
		TiScreen.dialogs.remove(this);
		Map<String, Object> event = new LinkedHashMap<String, Object>();
		event.put("index", index);
		event.put("button", button);
		event.put("cancel", prop("cancel"));
		fire("click", event, false);
	}
}
