/*
 * Describes the application to the Titanium runtime through fixed metadata values, and on
 * construction writes two system properties into the application passed in. Each getter returns a
 * constant, so the reported identity, version and display flags never change at runtime.
 */
package com.branedor.ushud;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class UshudAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * UshudApplication.onCreate builds this object, so both properties are written before
	 * postAppInfo is called there.
	 */
	public UshudAppInfo(TiApplication app) {
		TiProperties appProperties = app.getSystemProperties();
		appProperties.setBool("ti.android.fastdev", false);
		appProperties.setString("ti.deploytype", "test");
	}

	@Override
	public String getId() {
		return "com.branedor.ushud";
	}

	@Override
	public String getName() {
		return "PropertyApp";
	}

	@Override
	public String getVersion() {
		return "1.36";
	}

	@Override
	public String getPublisher() {
		return "Sample Publisher";
	}

	@Override
	public String getUrl() {
		return "http://www.propertyapp.example";
	}

	@Override
	public String getCopyright() {
		return "2011 by Sample Publisher";
	}

	@Override
	public String getDescription() {
		return "propertyapp.example Mobile Property Search";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled() {
		// Fixed at true, matching the AnalyticsModule that bootModules registers.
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
