// Stand-in for the Titanium Mobile runtime: Titanium.Analytics, which no script calls.
package ti.modules.titanium.analytics;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class AnalyticsModule extends TiModule
{
	public AnalyticsModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's Analytics, which has featureEvent.
		super(tiContext, "Analytics");
	}
}
