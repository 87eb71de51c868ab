// Stand-in for the Titanium Mobile runtime: Titanium.Media, which no script calls.
package ti.modules.titanium.media;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class MediaModule extends TiModule
{
	public MediaModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's Media, which has createSound.
		super(tiContext, "Media");
	}
}
