/*
 * Tests the Favorites tab. With nothing stored it shows an empty table and a visible message. With
 * favorites stored it lists them in the order they were added, opens one's details, and drops a
 * removed favorite from the list on return. Favorites are added through the Property Search tab's
 * details window with addFavorite, and favoriteRows flattens each row to one comparable string.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScreen;
import org.junit.Test;
import org.mozilla.javascript.Scriptable;

import java.util.ArrayList;
import java.util.List;

import ti.modules.titanium.ui.TableViewProxy;

public class FavoritesTest extends AppTestCase
{
	/**
	 * Tab index 2; the About tab is index 1.
	 */
	private static final int FAVORITES_TAB = 2;

	/** Each favorite row as its title and the texts of its labels, joined by " | ". */
	private static List<String> favoriteRows() {
		List<String> rows = new ArrayList<String>();
		for (Scriptable row : table().rows()) {
			List<String> texts = new ArrayList<String>();
			texts.add(TableViewProxy.title(row));
			// Each row is cast to a proxy to reach its child labels; for example, the title
			// followed by the city and price labels joins to "1418 W Fiction Ave | Chicago, IL |
			// $249,900".
			for (TiProxy label : ((TiProxy) row).children) {
				texts.add(label.text("text"));
			}
			rows.add(String.join(" | ", texts));
		}
		return rows;
	}

	/** From the dashboard: a city's property list, the property's details, Add to favorites, back to the dashboard. */
	private static void addFavorite(String county, String city, String address) {
		openList("Illinois", county, city);
		tapRow(address);
		tap("Add to favorites");
		// Ends on the dashboard so that the next addFavorite can start its openList from there.
		backToStart();
	}

	@Test
	public void withNothingStoredTheFavoritesTabSaysSo() {
		startApp();
		TiScreen.showTab(FAVORITES_TAB);
		// Drains the looper so the tab's window has built its table before the table is read.
		idle();
		assertEquals("Favorites", windowTitle());
		assertEquals(0, table().rows().size());
		TiProxy none = TiScreen.find("You have no favorites saved yet.");
		assertNotNull(TiScreen.dump(), none);
		// The message exists even when favorites are stored, so its visible property is what tells
		// the empty case apart.
		assertEquals(Boolean.TRUE, none.prop("visible"));
	}

	@Test
	public void theFavoritesTabListsWhatDetailsStoredAndFollowsARemoval() {
		startApp();
		addFavorite("Cook", "CHICAGO", "1418 W Fiction Ave");
		addFavorite("Cook", "EVANSTON", "905 Elmwood Ave");

		TiScreen.showTab(FAVORITES_TAB);
		idle();
		// Rows follow the order in which the favorites were added, and the list price is shown
		// with separators here.
		assertEquals(List.of("1418 W Fiction Ave | Chicago, IL | $249,900", "905 Elmwood Ave | Evanston, IL | $425,000"), favoriteRows());
		assertEquals(Boolean.FALSE, TiScreen.find("You have no favorites saved yet.").prop("visible"));

		tapRow("905 Elmwood Ave");
		assertEquals("905 Elmwood Ave", windowTitle());
		assertNotNull(TiScreen.dump(), TiScreen.find("Evanston, IL 60202"));
		assertNotNull(TiScreen.find("Remove from favorites"));
		tap("Remove from favorites");
		assertNotNull(TiScreen.find("Add to favorites"));

		// Back on the Favorites window the table is read again and must no longer hold the removed
		// listing.
		TiScreen.back();
		idle();
		assertEquals("Favorites", windowTitle());
		assertEquals(List.of("1418 W Fiction Ave | Chicago, IL | $249,900"), favoriteRows());
	}
}
