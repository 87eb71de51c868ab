/*
 * Shows a full-window image, loaded from a file in the resources directory, in the current window.
 * exec forwards to call, which goes through ScriptRuntime.doTopCall when no top-level call is
 * active and otherwise runs script. script includes common.js, then binds win, the file f and
 * imageView in that order, since the image view needs f. Finally it adds the image view to win,
 * and getParamOrVarName reports the three names by index.
 */
package SELLERIA.com.branedor.ushud.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class main_windows_startup_page extends NativeFunction implements Script {
	/**
	 * The image view is sized IMAGE_WIDTH by IMAGE_HEIGHT, 320 by 480.
	 */
	private static Integer					IMAGE_WIDTH	= new Integer(320), IMAGE_HEIGHT = new Integer(480);
	private Object[]						_re;
	private int								_id	= 0;
	private main_windows_startup_page		_dcp;

	public int getLanguageVersion() {
		return 0;
	}

	public int getParamCount() {
		return 0;
	}

	public int getParamAndVarCount() {
		// Three matches the indices 0 to 2 that getParamOrVarName names.
		return 3;
	}

	public String getParamOrVarName(final int i) {
		String s;
		switch (i) {
		default:
			// Index 0 and any index other than 1 or 2 yield "win".
			s = "win";
			break;

		case 1: // '\001'
			s = "f";
			break;

		case 2: // '\002'
			s = "imageView";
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

	// Shows the splash image in the current window.
	private static Object script(final main_windows_startup_page function, final Context cx, final Scriptable scope,
			final Scriptable thisObj, final Object args[]) {
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);

		OptRuntime
				.call1(
						ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include",
								cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"),
				ScriptRuntime.getObjectProp(
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
						"currentWindow", cx, scope), cx, scope, "win");

		// getFile takes two arguments, the resources directory and the relative path
		// "../iphone/Default.png", which is why call2 is used instead of call1.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "f"), OptRuntime.call2(ScriptRuntime
				.getPropFunctionAndThis(ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Ti"), "Filesystem", cx, scope), "getFile", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(
						ScriptRuntime
								.getObjectProp(
										ScriptRuntime.name(cx, scope, "Titanium"), "Filesystem", cx, scope),
						"resourcesDirectory", cx, scope), "../iphone/Default.png", cx, scope), cx, scope, "f");
		// The file object f, not a path string, is given as the image property, so f must be bound
		// before this line.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "imageView"), OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createImageView", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "width",
						"height" }, new Object[] { ScriptRuntime.name(cx, scope, "f"), IMAGE_WIDTH, IMAGE_HEIGHT },
						new int[] { 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "imageView");
		// The value returned by win.add(imageView) becomes the script's result.
		return OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "imageView"), cx, scope);
	}

	public final Object call(final Context cx, final Scriptable scope, final Scriptable thisObj, final Object[] args) {
		// Without an active top call, doTopCall sets one up and calls back in; the script branch
		// then runs.
		return !ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.doTopCall(this, cx, scope, thisObj, args) : script(this, cx,
				scope, thisObj, args);
	}

	public static void main(final String args[]) {
		// Runs this script through TiScriptRunner.
		TiScriptRunner.main(new main_windows_startup_page(), args);
	}
}
