// Stand-in for the Titanium Mobile runtime: Titanium.Android, which no script calls.
package ti.modules.titanium.android;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class AndroidModule extends TiModule
{
	public AndroidModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's Android, which has createIntent.
		super(tiContext, "Android");
	}
}
