/*
 * Runs the app on a tablet-sized screen, as set by the Robolectric qualifiers of 800 by 1280 dp.
 * It walks one path through the app: the start window, the regions of a state, a county, the
 * property list of a city and its filter, and then the second tab. Each step is checked through
 * the window tree that TiScreen exposes.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScreen;
import org.junit.Test;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w800dp-h1280dp")
public class TabletTest extends AppTestCase
{
	@Test
	public void aTabletStartsOnTheStatesReachesAPropertyListWithTheTabletFilterAndShowsTheTabletAbout() {
		startApp();
		// Only one window is on the tab, because the tablet starts straight on the states, whereas
		// the phone starts on a dashboard.
		assertEquals(1, TiScreen.tabGroup().activeTab().stack.size());
		// on focus the map's header takes the width of the list's body
		Scriptable scope = ScriptableObject.getTopLevelScope((Scriptable) table().prop("data"));
		assertEquals(table().parentView.prop("width"), ((TiProxy) scope.get("headerView", scope)).prop("width"));
		pickIllinoisFromTheStates();
		assertEquals("../images/US.png", TiScreen.findType("ImageView").prop("image"));
		tapRow("Cook");
		assertEquals("Choose a City", windowTitle());
		tapRow("CHICAGO");
		assertEquals("CHICAGO Properties", windowTitle());
		assertTrue(rowTitles().contains("1418 W Fiction Ave"));
		tap("Filter");
		// the tablet filter is a plain rounded panel; the phone one scrolls
		assertNotNull(TiScreen.find("Price Range"));
		assertNull(TiScreen.findType("ScrollView"));

		// Index 1 is the second tab. Calling idle lets its window finish opening before its
		// properties are read.
		TiScreen.showTab(1);
		idle();
		assertEquals("#FFFFFF", windowProp("backgroundColor"));
		assertEquals("../images/US.png", TiScreen.findType("ImageView").prop("image"));
	}
}
