// Stand-in for the Titanium Mobile runtime: Titanium.Debug, which no script calls.
package ti.modules.titanium.debug;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class DebugModule extends TiModule
{
	public DebugModule(TiContext tiContext) {
		super(tiContext, "Debug");
	}
}
