// Stand-in for the Titanium Mobile runtime: the root activity boots the application's modules and
// runs app.js. It holds the open top-level windows (tab groups and standalone windows), and builds
// its options menu through the shown window's activity.onCreateOptionsMenu.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class TiRootActivity extends Activity
{
	public final List<TiProxy> windows = new ArrayList<TiProxy>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		app.modules.clear();
		app.bootModules(new TiContext(this));
		TiScreen.alerts.clear();
		TiScreen.dialogs.clear();
		TiScriptRunner.start(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return TiMenu.create(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return TiMenu.select(item) || super.onOptionsItemSelected(item);
	}
}
