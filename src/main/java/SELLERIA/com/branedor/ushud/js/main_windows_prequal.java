/*
 * Builds one button titled "Search for Properties" and places it in the current window. exec
 * forwards to call, which goes through ScriptRuntime.doTopCall when no top-level call is active
 * and otherwise runs script. script includes common.js, binds win and then btn_ps, and adds the
 * button to win; getParamOrVarName reports those two names by index.
 */
package SELLERIA.com.branedor.ushud.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class main_windows_prequal extends NativeFunction implements Script {
	/**
	 * BUTTON_SIZE (200) is used for both the button's width and its top offset; BUTTON_HEIGHT (75)
	 * is its height.
	 */
	private static Integer		BUTTON_SIZE	= new Integer(200), BUTTON_HEIGHT = new Integer(75);
	private Object[]			_re;
	private int					_id			= 0;
	private main_windows_prequal	_dcp;

	public int getLanguageVersion() {
		return 0;
	}

	public int getParamCount() {
		return 0;
	}

	public int getParamAndVarCount() {
		// Two matches the indices 0 and 1 that getParamOrVarName names.
		return 2;
	}

	public String getParamOrVarName(final int i) {
		String s;
		switch (i) {
		// Index 0 and any index other than 1 yield "win".
		default:
			s = "win";
			break;

		case 1: // '\001'
			s = "btn_ps";
			break;
		}
		return s;
	}

	public boolean getParamOrVarConst(final int i) {
		boolean flag;
		switch (i) {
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
		// Uses scope as both the scope and the this object, with no arguments.
		return call(cx, scope, scope, null);
	}

	// Creates the property search button and adds it to the window.
	private static Object script(final main_windows_prequal function, final Context cx, Scriptable scope,
			Scriptable thisObj, final Object args[]) {
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);

		// common.js is included before win is read, so anything it defines in scope is available
		// to the rest of the script.
		OptRuntime
				.call1(
						ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include",
								cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"),
				ScriptRuntime.getObjectProp(
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
						"currentWindow", cx, scope), cx, scope, "win");

		// The button is 200 wide, 75 high and 200 from the top, as the literal's values line up
		// with title, width, height and top.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "btn_ps"), OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "width",
						"height", "top" }, new Object[] { "Search for Properties", BUTTON_SIZE, BUTTON_HEIGHT,
						BUTTON_SIZE }, new int[] { 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "btn_ps");
		// The value of win.add is the script's return value.
		return OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "btn_ps"), cx, scope);
	}

	public final Object call(final Context cx, final Scriptable scope, final Scriptable thisObj, final Object[] args) {
		// Without an active top call, doTopCall sets one up and re-enters call, which then runs
		// script.
		return !ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.doTopCall(this, cx, scope, thisObj, args) : script(this, cx,
				scope, thisObj, args);
	}

	public static void main(final String args[]) {
		// Runs this script through TiScriptRunner.
		TiScriptRunner.main(new main_windows_prequal(), args);
	}
}
