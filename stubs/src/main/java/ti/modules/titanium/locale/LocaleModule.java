// Stand-in for the Titanium Mobile runtime: Titanium.Locale, which no script calls.
package ti.modules.titanium.locale;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class LocaleModule extends TiModule
{
	public LocaleModule(TiContext tiContext) {
		// No members are defined here, unlike Titanium's Locale, which has getString.
		super(tiContext, "Locale");
	}
}
