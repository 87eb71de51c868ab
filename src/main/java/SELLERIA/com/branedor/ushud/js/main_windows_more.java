/*
 * Defines a window script whose body does nothing beyond setting up its scope. exec forwards to
 * call, which goes through ScriptRuntime.doTopCall when no top-level call is active and otherwise
 * runs script directly. Because it declares no variables, getParamAndVarCount is 0 and
 * getParamOrVarName returns null for any index.
 */
package SELLERIA.com.branedor.ushud.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class main_windows_more extends NativeFunction implements Script {
	private Object[]				_re;
	private int						_id	= 0;
	private main_windows_more		_dcp;

	public int getLanguageVersion() {
		return 0;
	}

	public int getParamCount() {
		return 0;
	}

	public int getParamAndVarCount() {
		return 0;
	}

	public String getParamOrVarName(final int i) {
		return null;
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

	// The script body is empty; it only initializes the script scope.
	private static Object script(final main_windows_more function, final Context cx, final Scriptable scope,
			final Scriptable thisObj, final Object args[]) {
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		// Undefined.instance is the result whether exec or call started the run.
		return Undefined.instance;
	}

	public final Object call(final Context cx, final Scriptable scope, final Scriptable thisObj, final Object[] args) {
		// Without an active top call, doTopCall sets one up and calls back in; the script branch
		// then runs.
		return !ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.doTopCall(this, cx, scope, thisObj, args) : script(this, cx,
				scope, thisObj, args);
	}

	public static void main(final String args[]) {
		// Runs this script through TiScriptRunner.
		TiScriptRunner.main(new main_windows_more(), args);
	}
}
