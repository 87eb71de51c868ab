/*
 * Android application class for the Titanium runtime. onCreate runs the base setup first, then
 * assigns the inherited appInfo and stylesheet fields. It calls postAppInfo as soon as the
 * metadata is set and postOnCreate once both fields are in place. bootModules fills the inherited
 * modules list with fifteen built-in Titanium modules that all share the context it is given.
 */
package SELLERIA.com.branedor.ushud;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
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

/**
 * The application class for this Titanium application.
 */
public final class UshudApplication extends TiApplication {

    private static final String TAG = "UshudApplication";

    @Override
    public void onCreate() {
        // Base initialisation runs before the metadata object is built, because the UshudAppInfo
        // constructor reads this application's system properties.
        super.onCreate();

        // Keep the order appInfo, postAppInfo, stylesheet, postOnCreate, so that each post hook
        // runs only after the field assigned just before it.
        appInfo = new UshudAppInfo(this);
        postAppInfo();

        stylesheet = new ApplicationStylesheet();
        postOnCreate();
    }

    /**
     * Registers the Titanium modules used by the application.
     */
    @Override
    protected void bootModules(TiContext tiContext) {
        // Modules are appended in this fixed order, each a new instance bound to the same
        // tiContext, so every call to this method adds fifteen more entries.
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
    }
}
