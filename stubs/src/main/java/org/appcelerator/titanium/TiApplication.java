// Stand-in for the Titanium Mobile runtime: the application base class that boots the modules.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class TiApplication extends Application
{
	private static final String LCAT = "TiApplication";

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected final List<TiModule> modules = new ArrayList<TiModule>();
	private TiProperties systemProperties;
	private TiProperties appProperties;

	@Override
	public void onCreate() {
		super.onCreate();
		systemProperties = new TiProperties(this, "titanium");
		appProperties = new TiProperties(this, "titanium.app");
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	public TiProperties getAppProperties() {
		return appProperties;
	}

	public List<TiModule> getModules() {
		return modules;
	}

	protected void postAppInfo() {
		Log.i(LCAT, appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	protected void postOnCreate() {
		Log.i(LCAT, "application created, stylesheet " + stylesheet.getClass().getName());
	}

	protected abstract void bootModules(TiContext tiContext);
}
