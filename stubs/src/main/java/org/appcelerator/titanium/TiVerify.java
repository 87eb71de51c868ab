// Stand-in for the Titanium Mobile runtime's licence check. It always refuses: it logs that the
// application is not verified, and nothing makes it pass.
package org.appcelerator.titanium;

import android.app.Activity;
import android.util.Log;

public class TiVerify
{
	private static final String LCAT = "TiVerify";
	private final TiApplication app;

	public TiVerify(Activity activity, TiApplication app) {
		this.app = app;
	}

	public void verify() {
		String name = app.appInfo != null ? app.appInfo.getName() : app.getPackageName();
		Log.w(LCAT, name + " is not verified");
	}
}
