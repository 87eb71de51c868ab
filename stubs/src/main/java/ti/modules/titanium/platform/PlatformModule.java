// Stand-in for the Titanium Mobile runtime: Titanium.Platform on Android; displayCaps reads the
// display of the activity.
package ti.modules.titanium.platform;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;

public class PlatformModule extends TiModule
{
	public PlatformModule(TiContext tiContext) {
		super(tiContext, "Platform");
		set("name", "android");
		set("osname", "android");
		// Only name, osname, openURL and displayCaps are defined here, though Titanium's Platform
		// also has version and model.
		method("openURL", (cx, scope, args) -> {
			tiContext.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ScriptRuntime.toString(args[0]))));
			return null;
		});
		set("displayCaps", new TiProxy("DisplayCaps") {
			@Override
			public Object get(String name, Scriptable start) {
				DisplayMetrics metrics = tiContext.getActivity().getResources().getDisplayMetrics();
				if (name.equals("platformWidth")) {
					return metrics.widthPixels;
				}
				return name.equals("platformHeight") ? metrics.heightPixels : super.get(name, start);
			}
		});
	}
}
