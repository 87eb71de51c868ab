/*
 * Bootstraps the application: onCreate installs the app metadata and stylesheet between the base
 * class's lifecycle calls, and bootModules fills the inherited modules list with the runtime
 * modules this app exposes. This subclass only decides which objects are created and registered,
 * and in what order.
 */
package com.branedor.ushud;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiVerify;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.debug.DebugModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.geolocation.GeolocationModule;
import ti.modules.titanium.gesture.GestureModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.map.MapModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.network.NetworkModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.xml.XMLModule;

public final class UshudApplication extends TiApplication
{
	private static final String TAG = "UshudApplication";

	@Override
	public void onCreate() {
		// The base setup runs first, then appInfo is assigned before postAppInfo and stylesheet
		// before postOnCreate, so each later call follows the field it comes after.
		super.onCreate();

		appInfo = new UshudAppInfo(this);
		postAppInfo();

		stylesheet = new ApplicationStylesheet();

		postOnCreate();
	}

	@Override
	protected void bootModules(TiContext tiContext) {
		// Modules are appended to the inherited list in this fixed order, so their positions in
		// the list follow these lines.
		modules.add(new GeolocationModule(tiContext));
		modules.add(new LocaleModule(tiContext));
		modules.add(new AppModule(tiContext));
		modules.add(new AnalyticsModule(tiContext));
		modules.add(new APIModule(tiContext));
		modules.add(new XMLModule(tiContext));
		modules.add(new NetworkModule(tiContext));
		modules.add(new MediaModule(tiContext));
		modules.add(new PlatformModule(tiContext));
		modules.add(new JSONModule(tiContext));
		modules.add(new AndroidModule(tiContext));
		modules.add(new MapModule(tiContext));
		modules.add(new UIModule(tiContext));
		modules.add(new FilesystemModule(tiContext));
		modules.add(new GestureModule(tiContext));
		// Verification runs after the fifteen modules above are registered; if verify() throws,
		// DebugModule below is never added.
		new TiVerify(tiContext.getActivity(), this).verify();
		modules.add(new DebugModule(tiContext));
	}
}
