// Stand-in for the Titanium Mobile runtime: a module, reached by scripts as Titanium.<name> once
// the application has registered it.
package org.appcelerator.titanium;

public class TiModule extends TiProxy
{
	protected final TiContext tiContext;
	private final String name;

	public TiModule(TiContext tiContext, String name) {
		super(name + "Module");
		this.tiContext = tiContext;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The object a script scope sees as Titanium.<name>; UIModule adds the scope's window. */
	public Object forScope(org.mozilla.javascript.Scriptable titanium, TiProxy window, TiProxy tab) {
		return this;
	}
}
