/*
 * Checks the phone start through AppTestCase helpers: the tab layout of the tab group, the first
 * window's search entry, the verification log, and that picking a state pushes windows onto the
 * current tab's stack instead of opening a new tab.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.appcelerator.titanium.TiScreen;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestCase
{
	@Test
	public void startShowsTheTabGroupWithTheDashboardAndRefusesVerification() {
		startApp();
		String tree = TiScreen.dump();
		assertTrue(tree, tree.startsWith("TabGroup\n  Tab \"Property Search\" (shown)\n"));
		assertTrue(tree, tree.contains("Tab \"About HomeFinder.example\"\n  Tab \"Favorites\"\n"));
		assertNotNull(TiScreen.find("Search for Properties"));
		// Only the first log line under TiVerify is checked, and it has to mention that the app is
		// not verified.
		assertTrue(ShadowLog.getLogsForTag("TiVerify").get(0).msg.contains("not verified"));
	}

	@Test
	public void pickAStateOpensItsRegionsInTheSameTab() {
		startApp();
		tap("Search for Properties");
		assertEquals("Pick a State", windowTitle());
		pickIllinoisFromTheStates();
		// Three windows on one tab: the start window, "Pick a State", and the regions of Illinois
		// pushed on top of them.
		assertEquals(3, TiScreen.tabGroup().activeTab().stack.size());
	}
}
