// Stand-in for the Titanium Mobile runtime: Titanium.Geolocation, which no script calls.
package ti.modules.titanium.geolocation;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class GeolocationModule extends TiModule
{
	public GeolocationModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's Geolocation, which has
		// getCurrentPosition.
		super(tiContext, "Geolocation");
	}
}
