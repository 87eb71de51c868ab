// Stand-in for the Titanium Mobile runtime: the context the modules are built with.
package org.appcelerator.titanium;

import android.app.Activity;

public class TiContext
{
	private final Activity activity;

	public TiContext(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
