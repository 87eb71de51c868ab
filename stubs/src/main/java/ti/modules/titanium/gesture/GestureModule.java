// Stand-in for the Titanium Mobile runtime: Titanium.Gesture, which no script calls.
package ti.modules.titanium.gesture;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class GestureModule extends TiModule
{
	public GestureModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's Gesture, which fires orientationchange.
		super(tiContext, "Gesture");
	}
}
