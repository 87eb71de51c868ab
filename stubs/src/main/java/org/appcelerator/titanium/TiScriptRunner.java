// Stand-in for the Titanium Mobile runtime: runs the compiled scripts of the Resources/ tree. A
// Resources path names a class in the launcher activity's package: main_windows/state_list.js is
// <package>.js.main_windows_state_list. Every window with a url runs in a fresh top-level scope.
package org.appcelerator.titanium;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class TiScriptRunner
{
	private static final String LCAT = "TiScriptRunner";
	private static final String DIR = "ti.dir";
	private static String scriptPackage;
	static TiRootActivity activity;

	private TiScriptRunner() {
	}

	/** Runs one script class on its own, in a scope of the resources root. */
	public static void main(Script script, String[] args) {
		scriptPackage = script.getClass().getPackage().getName();
		Context cx = Context.enter();
		try {
			script.exec(cx, newScope(cx, "", null, null));
		} finally {
			Context.exit();
		}
	}

	static void start(TiRootActivity root) {
		activity = root;
		scriptPackage = root.getClass().getPackage().getName() + ".js";
		runWindowScript("app.js", null, null);
	}

	public static TiRootActivity getActivity() {
		return activity;
	}

	/** Runs a url window's script in a fresh scope whose currentWindow and currentTab are given. */
	public static void runWindowScript(String path, TiProxy window, TiProxy tab) {
		Context cx = Context.enter();
		try {
			String dir = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
			load(path).exec(cx, newScope(cx, dir, window, tab));
		} finally {
			Context.exit();
		}
	}

	private static Script load(String path) {
		String name = path.replaceAll("\\.js$", "").replace('/', '_');
		try {
			return (Script) Class.forName(scriptPackage + "." + name, true, TiScriptRunner.class.getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw Context.reportRuntimeError("Script not found: " + path);
		}
	}

	private static Scriptable newScope(Context cx, String dir, TiProxy window, TiProxy tab) {
		final ScriptableObject scope = cx.initStandardObjects();
		scope.associateValue(DIR, dir);
		Scriptable titanium = cx.newObject(scope);
		if (activity != null) {
			for (TiModule module : ((TiApplication) activity.getApplication()).getModules()) {
				titanium.put(module.getName(), titanium, module.forScope(titanium, window, tab));
			}
		}
		titanium.put("include", titanium, new TiProxy.Method((c, s, args) -> {
			Scriptable top = ScriptableObject.getTopLevelScope(s);
			for (Object file : args) {
				load(resolve(top, ScriptRuntime.toString(file))).exec(c, top);
			}
			return null;
		}));
		scope.put("Titanium", scope, titanium);
		scope.put("Ti", scope, titanium);
		// setTimeout here returns nothing, and there is no clearTimeout or setInterval, unlike
		// Titanium, whose setTimeout returns an id that clearTimeout takes.
		scope.put("setTimeout", scope, new TiProxy.Method((c, s, args) -> {
			final Callable fn = (Callable) args[0];
			long delay = args.length > 1 ? (long) ScriptRuntime.toNumber(args[1]) : 0;
			new Handler(Looper.getMainLooper()).postDelayed(() -> callFunction(fn, scope, scope, null), delay);
			return null;
		}));
		// alert here opens no dialog; it only logs the message and adds it to TiScreen.alerts,
		// where Titanium shows an alert dialog.
		scope.put("alert", scope, new TiProxy.Method((c, s, args) -> {
			String message = ScriptRuntime.toString(args.length > 0 ? args[0] : "");
			Log.i(LCAT, "alert: " + message);
			TiScreen.alerts.add(message);
			return null;
		}));
		return scope;
	}

	/** Resolves a path relative to the directory of the script that runs in the given scope. */
	public static String resolve(Scriptable scope, String path) {
		Object dir = ((ScriptableObject) ScriptableObject.getTopLevelScope(scope)).getAssociatedValue(DIR);
		return resolve(dir == null ? "" : (String) dir, path);
	}

	public static String resolve(String dir, String path) {
		List<String> parts = new ArrayList<String>();
		for (String part : ((path.startsWith("/") || dir.isEmpty() ? "" : dir + "/") + path).split("/")) {
			if (part.equals("..") && !parts.isEmpty() && !parts.get(parts.size() - 1).equals("..")) {
				parts.remove(parts.size() - 1);
			} else if (!part.isEmpty() && !part.equals(".")) {
				parts.add(part);
			}
		}
		return String.join("/", parts);
	}

	/** Calls a script function with a scope, a this and one argument made in the context. */
	public static Object callFunction(Callable fn, Scriptable scope, Scriptable thisObj, Function<Context, Object> arg) {
		Context cx = Context.enter();
		try {
			return fn.call(cx, scope, thisObj, arg == null ? new Object[0] : new Object[]{arg.apply(cx)});
		} finally {
			Context.exit();
		}
	}
}
