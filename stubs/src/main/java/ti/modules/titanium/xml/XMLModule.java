// Stand-in for the Titanium Mobile runtime: Titanium.XML, which no script calls.
package ti.modules.titanium.xml;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class XMLModule extends TiModule
{
	/**
	 * Defines none of Titanium.XML's methods, such as parseString, which Titanium provides.
	 */
	public XMLModule(TiContext tiContext) {
		super(tiContext, "XML");
	}
}
