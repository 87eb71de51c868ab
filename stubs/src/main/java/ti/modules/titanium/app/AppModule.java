// Stand-in for the Titanium Mobile runtime: Titanium.App and its Properties, kept in the
// application's SharedPreferences; a list is kept as JSON.
package ti.modules.titanium.app;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProperties;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class AppModule extends TiModule
{
	public AppModule(TiContext tiContext) {
		super(tiContext, "App");
		TiProperties store = ((TiApplication) tiContext.getActivity().getApplication()).getAppProperties();
		TiProxy properties = new TiProxy("Properties");
		// Only getList and setList exist here, while Titanium's Properties also has getString,
		// setString, getBool and more.
		properties.method("getList", (cx, scope, args) -> {
			String json = store.getString(ScriptRuntime.toString(args[0]), null);
			if (json == null) {
				return args.length > 1 ? args[1] : null;
			}
			return ScriptableObject.callMethod(cx, json(scope), "parse", new Object[]{json});
		});
		properties.method("setList", (cx, scope, args) -> {
			store.setString(ScriptRuntime.toString(args[0]), ScriptRuntime.toString(ScriptableObject.callMethod(cx, json(scope), "stringify", new Object[]{args[1]})));
			return null;
		});
		set("Properties", properties);
	}

	private static Scriptable json(Scriptable scope) {
		return (Scriptable) ScriptableObject.getProperty(ScriptableObject.getTopLevelScope(scope), "JSON");
	}
}
