/*
 * Tests the options menu. It must hold exactly Property Search and Favorites, and each choice
 * opens its window on top of the active tab's stack rather than replacing that stack. select
 * rebuilds the menu for every choice and checks its items before selecting one.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;

import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiScreen;
import org.appcelerator.titanium.TiScriptRunner;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

import ti.modules.titanium.ui.TabProxy;

public class MenuTest extends AppTestCase
{
	private static void select(String title) {
		TiRootActivity activity = TiScriptRunner.getActivity();
		RoboMenu menu = new RoboMenu(activity);
		// A fresh RoboMenu is filled by the activity on each call, so items are checked as built
		// and not carried over.
		activity.onCreateOptionsMenu(menu);
		assertEquals(2, menu.size());
		assertEquals("Property Search", menu.getItem(0).getTitle());
		assertEquals("Favorites", menu.getItem(1).getTitle());
		activity.onOptionsItemSelected(menu.findMenuItem(title));
		idle();
	}

	@Test
	public void theMenuOpensTheStateListOrFavoritesInTheTab() {
		startApp();
		tap("Search for Properties");
		tapRow("Illinois");
		TabProxy tab = TiScreen.tabGroup().activeTab();
		select("Property Search");
		// The window's dir joined with its url gives the script path that was opened.
		assertEquals("main_windows/state_list.js", TiScreen.window().dir + "/" + windowProp("url"));
		assertEquals(54, rowTitles().size());
		// The stack held the dashboard, the state list and Illinois Regions, so 4 means the state
		// list was pushed and nothing was popped.
		assertEquals(4, tab.stack.size());
		select("Favorites");
		assertEquals("Favorites", windowTitle());
		// Favorites is pushed as a fifth window on the same tab.
		assertEquals(5, tab.stack.size());
	}
}
