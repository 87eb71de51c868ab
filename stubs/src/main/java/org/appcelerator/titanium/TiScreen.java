// Stand-in for the Titanium Mobile runtime: what the screen shows and the user's hand. Nothing is
// drawn; the open windows are printed as a tree, and taps, typing and tab changes fire the events
// a user's touch would.
package org.appcelerator.titanium;

import org.mozilla.javascript.Scriptable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ti.modules.titanium.ui.DialogProxy;
import ti.modules.titanium.ui.TabGroupProxy;
import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.TableViewProxy;
import ti.modules.titanium.ui.WindowProxy;

public final class TiScreen
{
	/** The alerts shown, oldest first. */
	public static final List<String> alerts = new ArrayList<String>();
	/** The alert and option dialogs shown and not yet answered. */
	public static final List<DialogProxy> dialogs = new ArrayList<DialogProxy>();
	/** Views held in properties rather than added: a table's search bar, a window's nav button. */
	private static final String[] HELD = {"search", "leftNavButton"};
	private static final String[] TEXTS = {"title", "text", "value", "message", "hintText", "html"};

	private TiScreen() {
	}

	private static List<TiProxy> windows() {
		return TiScriptRunner.getActivity().windows;
	}

	public static TabGroupProxy tabGroup() {
		for (TiProxy window : windows()) {
			if (window instanceof TabGroupProxy) {
				return (TabGroupProxy) window;
			}
		}
		return null;
	}

	/** The window the user sees: the last standalone window, else the top of the shown tab. */
	public static WindowProxy window() {
		List<TiProxy> open = windows();
		TiProxy last = open.isEmpty() ? null : open.get(open.size() - 1);
		if (last instanceof WindowProxy) {
			return (WindowProxy) last;
		}
		return last == null ? null : ((TabGroupProxy) last).activeTab().top();
	}

	public static void showTab(int index) {
		tabGroup().show(index);
	}

	/** Opens a window on its own whose url is a Resources path, as a script would. */
	public static WindowProxy open(String url) {
		WindowProxy window = new WindowProxy("");
		window.set("url", url);
		window.open();
		return window;
	}

	/** Goes back: closes the window the user sees. */
	public static void back() {
		window().close();
	}

	/** Presses the button or option named by its text on the last dialog shown. */
	public static void press(String button) {
		DialogProxy dialog = dialogs.get(dialogs.size() - 1);
		for (String list : new String[]{"buttonNames", "options"}) {
			Object names = dialog.prop(list);
			if (names instanceof Scriptable) {
				Object[] ids = ((Scriptable) names).getIds();
				for (int i = 0; i < ids.length; i++) {
					if (button.equals(String.valueOf(org.mozilla.javascript.ScriptableObject.getProperty((Scriptable) names, i)))) {
						dialog.press(i, list.equals("buttonNames") && dialog.getType().equals("OptionDialog"));
						return;
					}
				}
			}
		}
		throw new IllegalArgumentException("No button " + button);
	}

	public static void tap(TiProxy view) {
		view.fire("click", null, true);
	}

	public static void tapRow(TableViewProxy table, int index) {
		table.click(index);
	}

	/** Types text into a field or search bar: its value changes and it fires change. */
	public static void type(TiProxy field, Object value) {
		field.set("value", value);
		Map<String, Object> event = new LinkedHashMap<String, Object>();
		event.put("value", value);
		field.fire("change", event, false);
	}

	/** The first proxy in the window the user sees whose title or text is the given text. */
	public static TiProxy find(String text) {
		return find(window(), text, null);
	}

	/** The first proxy of a type (such as "TableView") in the window the user sees. */
	public static TiProxy findType(String type) {
		return find(window(), null, type);
	}

	private static TiProxy find(TiProxy view, String text, String type) {
		if (view == null) {
			return null;
		}
		if (type != null ? view.getType().equals(type) : text.equals(view.text("title")) || text.equals(view.text("text"))) {
			return view;
		}
		for (TiProxy child : parts(view)) {
			TiProxy found = find(child, text, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static List<TiProxy> parts(TiProxy view) {
		List<TiProxy> parts = new ArrayList<TiProxy>(view.children);
		for (String name : HELD) {
			if (view.prop(name) instanceof TiProxy) {
				parts.add((TiProxy) view.prop(name));
			}
		}
		if (view instanceof TableViewProxy) {
			for (Scriptable row : ((TableViewProxy) view).rows()) {
				if (row instanceof TiProxy) {
					parts.add((TiProxy) row);
				}
			}
		}
		return parts;
	}

	/** The open windows as an indented tree. */
	public static String dump() {
		StringBuilder out = new StringBuilder();
		for (TiProxy window : windows()) {
			if (window instanceof TabGroupProxy) {
				TabGroupProxy group = (TabGroupProxy) window;
				out.append("TabGroup\n");
				for (TabProxy tab : group.tabs) {
					out.append("  Tab \"").append(tab.text("title")).append('"').append(tab == group.activeTab() ? " (shown)" : "").append('\n');
					for (WindowProxy w : tab.stack) {
						dump(out, w, "    ");
					}
				}
			} else {
				dump(out, window, "");
			}
		}
		for (DialogProxy dialog : dialogs) {
			dump(out, dialog, "");
		}
		for (String alert : alerts) {
			out.append("Alert \"").append(alert).append("\"\n");
		}
		return out.toString();
	}

	private static void dump(StringBuilder out, TiProxy view, String indent) {
		out.append(indent).append(view.getType());
		for (String name : TEXTS) {
			if (view.text(name) != null) {
				String text = name.equals("html") ? view.text(name).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() : view.text(name);
				out.append(' ').append(name).append("=\"").append(text).append('"');
			}
		}
		if (Boolean.FALSE.equals(view.prop("visible"))) {
			out.append(" (hidden)");
		}
		out.append('\n');
		for (String name : HELD) {
			if (view.prop(name) instanceof TiProxy) {
				dump(out, (TiProxy) view.prop(name), indent + "  ");
			}
		}
		if (view instanceof TableViewProxy) {
			for (Scriptable row : ((TableViewProxy) view).rows()) {
				if (row instanceof TiProxy) {
					dump(out, (TiProxy) row, indent + "  ");
				} else {
					out.append(indent).append("  Row title=\"").append(TableViewProxy.title(row)).append("\"\n");
				}
			}
		}
		for (TiProxy child : view.children) {
			dump(out, child, indent + "  ");
		}
	}
}
