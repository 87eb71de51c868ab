/*
 * Base class for the UI tests. Once per test class it starts a replacement listings server on a
 * free port and points the JVM-wide HTTP proxy settings at it, so the app's requests reach that
 * server. Helpers start the activity and act on the shown window, table or tab, and every acting
 * helper ends by draining the main looper so work the app posted runs before a test asserts. Tests
 * that move http.proxyPort elsewhere must set it back to server.port(), because the setting and
 * the server are shared by every test in the class.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.listings.ListingsServer;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScreen;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ti.modules.titanium.ui.TableViewProxy;

/** Starts the app as a user does, with the listings server replacement behind the HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase
{
	protected static ListingsServer server;

	@BeforeClass
	public static void startServer() {
		// Port 0 lets the server take any free port; port() then reports the chosen one for the
		// proxy setting below.
		server = ListingsServer.start(0);
		// System properties are global to the JVM, so requests that honour the standard HTTP proxy
		// properties from every test go to this one local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopServer() {
		// The static server lives for the whole class and is stopped only after its last test.
		server.stop();
	}

	protected void startApp() {
		// setup() takes the activity through creation to resumed, and idle() then runs what the
		// app queued while starting.
		Robolectric.buildActivity(UshudActivity.class).setup();
		idle();
	}

	protected static void idle() {
		// Runs the tasks queued on the main looper, so the UI reflects the last action before
		// anything is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void tap(String text) {
		TiScreen.tap(TiScreen.find(text));
		idle();
	}

	protected static TableViewProxy table() {
		return (TableViewProxy) TiScreen.findType("TableView");
	}

	protected static void tapRow(String title) {
		List<String> titles = rowTitles();
		// Rows are found by title in the current table; a title that is not present gives index -1
		// from indexOf.
		TiScreen.tapRow(table(), titles.indexOf(title));
		idle();
	}

	protected static List<String> rowTitles() {
		List<String> titles = new ArrayList<String>();
		for (Scriptable row : table().rows()) {
			// Rows come back as script objects, and each title is read through
			// TableViewProxy.title.
			titles.add(TableViewProxy.title(row));
		}
		return titles;
	}

	protected static String windowTitle() {
		return TiScreen.window().text("title");
	}

	protected static Object windowProp(String name) {
		return TiScreen.window().prop(name);
	}

	/** From the dashboard of the Property Search tab: Search for Properties, the state, the county, the city row. */
	protected static void openList(String state, String county, String city) {
		tap("Search for Properties");
		tapRow(state);
		tapRow(county);
		tapRow(city);
	}

	/** Goes back to the first window of the shown tab. */
	protected static void backToStart() {
		// A stack size of 1 means only the tab's first window is left; the looper is drained once
		// after all the pops.
		while (TiScreen.tabGroup().activeTab().stack.size() > 1) {
			TiScreen.back();
		}
		idle();
	}

	/** The next Intent the app started, or null. */
	protected static Intent nextStarted() {
		// Robolectric removes each recorded Intent as it is returned, so consecutive calls see
		// successive activity starts.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The 54 states from Alabama to Wyoming; Illinois opens its regions with its name and code. */
	protected static void pickIllinoisFromTheStates() {
		List<String> states = rowTitles();
		// Index 53 is the last of the 54 rows, so these checks pin both the count and the
		// alphabetical ends of the list.
		assertEquals(54, states.size());
		assertEquals("Alabama", states.get(0));
		assertEquals("Wyoming", states.get(53));
		tapRow("Illinois");
		assertEquals("Illinois Regions", windowTitle());
		assertEquals("Illinois", windowProp("statename"));
		assertEquals("IL", windowProp("stateabbr"));
	}
}
