/*
 * Builds a window that shows a local HTML page in a web view, choosing the page from the current
 * window's btnName property. exec forwards to call. When no top-level call is active, call goes
 * through ScriptRuntime.doTopCall, which sets one up and calls back into call; otherwise it runs
 * script. script binds win, btnName, bgScrollView, open_file and webview in the given scope, in
 * that order, and getParamOrVarName reports the same five names by index. main hands a new
 * instance to TiScriptRunner.
 */
package SELLERIA.com.branedor.ushud.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class main_windows_external_html extends NativeFunction implements Script {
	/**
	 * MARGIN (10) is used for all four edges of the scroll view; TOP_OFFSET (20) is applied to the
	 * web view's top only when isAndroid is truthy.
	 */
	private static Integer				MARGIN		= new Integer(10), TOP_OFFSET = new Integer(20);
	private Object[]					_re;
	private int							_id			= 0;
	private main_windows_external_html	_dcp;

	public int getLanguageVersion() {
		return 0;
	}

	public int getParamCount() {
		return 0;
	}

	public int getParamAndVarCount() {
		// Five matches the indices 0 to 4 that getParamOrVarName names.
		return 5;
	}

	public String getParamOrVarName(final int i) {
		String s;
		switch (i) {
		// Index 0 and any index outside 1 to 4 both yield "win".
		default:
			s = "win";
			break;

		case 1: // '\001'
			s = "btnName";
			break;

		case 2: // '\002'
			s = "bgScrollView";
			break;

		case 3: // '\003'
			s = "open_file";
			break;

		case 4: // '\004'
			s = "webview";
			break;
		}
		return s;
	}

	public boolean getParamOrVarConst(final int i) {
		boolean flag;
		switch (i) {
		// Every index returns false, so no variable is reported as const.
		default:
			flag = false;
			break;
		}
		return flag;
	}

	public String getFunctionName() {
		return "";
	}

	public final Object exec(final Context cx, final Scriptable scope) {
		// Runs the script with scope serving as both the scope and the this object, with no
		// arguments.
		return call(cx, scope, scope, null);
	}

	// Shows the privacy policy or terms of use page chosen by the window's btnName.
	private static Object script(final main_windows_external_html function, final Context cx, Scriptable scope,
			Scriptable thisObj, final Object args[]) {
		// initScript runs before any setName so the script's variables are declared in scope
		// first.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);

		// common.js is included first; isAndroid is read near the end but never assigned here, so
		// it has to exist in scope by that check.
		OptRuntime
				.call1(
						ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include",
								cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"),
				ScriptRuntime.getObjectProp(
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
						"currentWindow", cx, scope), cx, scope, "win");

		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "btnName"),
				ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "btnName", cx, scope), cx, scope,
				"btnName");
		// Logs the button name with Ti.API.warn; an absent btnName is concatenated as "undefined".
		OptRuntime
				.call1(
						ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(
								ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "warn", cx, scope), ScriptRuntime
								.lastStoredScriptable(cx), ScriptRuntime.add("BUTTON CLICKED:: ", ScriptRuntime.name(cx,
								scope, "btnName")), cx, scope);

		// The scroll view fills the window minus MARGIN on each side, e.g. 10 from right, left,
		// top and bottom, with auto content size.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bgScrollView"), OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createScrollView", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "borderColor",
						"backgroundColor", "layout", "contentHeight", "contentWidth", "right", "left", "top", "bottom" },
						new Object[] { "black", "white", "vertical", "auto", "auto", MARGIN, MARGIN, MARGIN, MARGIN },
						new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "bgScrollView");
		// open_file defaults to an empty string; if btnName matches neither branch, that is the
		// url given to createWebView and the title is left as it was.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "open_file"), "", cx, scope, "open_file");
		Object btnName = ScriptRuntime.name(cx, scope, "btnName");

		// shallowEq is JavaScript strict equality, so only the exact string "privacy" matches;
		// "Privacy" or a non-string falls through to the next test.
		if (ScriptRuntime.shallowEq("privacy", btnName)) {
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "open_file"),
					"../common/privacypolicy.html", cx, scope, "open_file");
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "win"), "title", "Privacy Policy", cx);
		}
		else if (ScriptRuntime.shallowEq("terms", btnName)) {
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "open_file"), "../common/termsofuse.html",
					cx, scope, "open_file");
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "win"), "title", "Terms of Use", cx);
		}
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "webview"), OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createWebView", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "url" },
						new Object[] { ScriptRuntime.name(cx, scope, "open_file") }, new int[] { 0 }, cx, scope),
				cx, scope), cx, scope, "webview");
		// When isAndroid is truthy, the web view's top is set to TOP_OFFSET, 20.
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid"))) {
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "webview"), "top", TOP_OFFSET, cx);
		}
		// The value returned by win.add(webview) becomes the script's result.
		return OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "webview"), cx, scope);
	}

	public final Object call(final Context cx, final Scriptable scope, final Scriptable thisObj, final Object[] args) {
		// The doTopCall branch only runs when cx has no active top call; after it sets one up, the
		// re-entry takes the script branch.
		return !ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.doTopCall(this, cx, scope, thisObj, args) : script(this, cx,
				scope, thisObj, args);
	}

	public static void main(final String args[]) {
		// Runs this script through TiScriptRunner with the command-line arguments.
		TiScriptRunner.main(new main_windows_external_html(), args);
	}
}
