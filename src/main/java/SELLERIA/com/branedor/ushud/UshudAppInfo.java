/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo getters, each
 * of which returns a constant literal and reads no state. The constructor does the only work with
 * side effects: it writes two entries into the application's system properties so the runtime sees
 * a production deployment with fastdev switched off. UshudApplication creates one instance in
 * onCreate, after the base setup has run.
 */
package SELLERIA.com.branedor.ushud;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

/**
 * Application metadata for the Titanium runtime.
 */
public final class UshudAppInfo implements ITiAppInfo {

    private static final String LCAT = "AppInfo"; // LogCat tag

    /**
     * Sets the system properties for a production build.
     */
    public UshudAppInfo(TiApplication application) {
        // The properties store comes from the application passed in, so it must already exist when
        // this runs; the two writes below replace any values already held for these keys.
        TiProperties systemProperties = application.getSystemProperties();
        systemProperties.setBool("ti.android.fastdev", false);
        systemProperties.setString("ti.deploytype", "production");
    }

    @Override
    public String getId() {
        return "SELLERIA.com.branedor.ushud";
    }

    @Override
    public String getName() {
        return "HomeFinder";
    }

    @Override
    public String getVersion() {
        return "1.36";
    }

    @Override
    public String getPublisher() {
        return "Example Studio";
    }

    @Override
    public String getUrl() {
        return "http://www.homefinder.example";
    }

    @Override
    public String getCopyright() {
        return "2011 by Example Studio";
    }

    @Override
    public String getDescription() {
        return "HomeFinder.example Mobile Property Search";
    }

    @Override
    public String getIcon() {
        return "appicon.png";
    }

    /**
     * Returning true leaves analytics on, and UshudApplication also registers AnalyticsModule in
     * bootModules.
     */
    @Override
    public boolean isAnalyticsEnabled() {
        return true;
    }

    @Override
    public String getGUID() {
        return "00000000-0000-0000-0000-000000000000";
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public boolean isNavBarHidden() {
        return false;
    }
}
