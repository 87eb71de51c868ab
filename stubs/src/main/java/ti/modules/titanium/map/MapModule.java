// Stand-in for the Titanium Mobile runtime: Titanium.Map, which no script calls.
package ti.modules.titanium.map;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class MapModule extends TiModule
{
	public MapModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's Map, which has createView.
		super(tiContext, "Map");
	}
}
