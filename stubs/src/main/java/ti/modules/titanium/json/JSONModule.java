// Stand-in for the Titanium Mobile runtime: Titanium.JSON, which no script calls.
package ti.modules.titanium.json;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class JSONModule extends TiModule
{
	public JSONModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's JSON, which has parse and stringify.
		super(tiContext, "JSON");
	}
}
