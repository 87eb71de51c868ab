// Stand-in for the Titanium Mobile runtime: Titanium.API, the script log, on android.util.Log.
package ti.modules.titanium.api;

import android.util.Log;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.mozilla.javascript.ScriptRuntime;

public class APIModule extends TiModule
{
	private static final String LCAT = "TiAPI";

	public APIModule(TiContext tiContext) {
		super(tiContext, "API");
		// Only info and warn exist here; Titanium's API also has debug and error.
		method("info", (cx, scope, args) -> Log.i(LCAT, message(args)));
		method("warn", (cx, scope, args) -> Log.w(LCAT, message(args)));
	}

	private static String message(Object[] args) {
		return args.length > 0 ? ScriptRuntime.toString(args[0]) : "";
	}
}
