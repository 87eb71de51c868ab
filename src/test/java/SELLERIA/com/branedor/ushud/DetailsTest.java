/*
 * Tests the property details window. They cover a listing reached through the lists, with every
 * labelled field; adding and removing a favorite, and the choice being kept across reopening; the
 * cap of ten favorites; and the confirmation asked before a browser is opened. They also cover
 * what happens when the server's answer cannot be used and a stored record is supplied instead.
 * openDetails skips the lists and builds the details window directly, so requests can carry values
 * a list would never send. detail reads the value label beside a key label.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScreen;
import org.junit.Test;

import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.ui.WindowProxy;

public class DetailsTest extends AppTestCase
{
	/**
	 * The alert text the app shows when a server answer cannot be used, compared exactly against
	 * TiScreen.alerts.
	 */
	private static final String CONNECTION_ERROR = "We are currently updating our property list, please check back in 5 minutes!";

	/**
	 * Opens prop_details.js in the shown tab as the property list does, with values a list would
	 * not send: for the server's answers that only such requests get.
	 */
	static void openDetails(String statename, String stateabbr, String county, String city, String address, String offlineRec) {
		TabProxy tab = TiScreen.tabGroup().activeTab();
		// The window is made in the tab's script scope and then given the same properties a
		// property list passes to its details.
		WindowProxy window = (WindowProxy) UIModule.make(tab.getParentScope(), new WindowProxy("main_windows"), new Object[0]);
		window.set("url", "prop_details.js");
		window.set("statename", statename);
		window.set("stateabbr", stateabbr);
		window.set("countyname", county);
		window.set("cityname", city);
		window.set("address", address);
		// A null offlineRec leaves the property unset, as for a details window opened with no
		// stored record.
		if (offlineRec != null) {
			window.set("offlineRec", offlineRec);
		}
		tab.open(window);
		idle();
	}

	/** The value shown beside a detail row's label, such as "Bedrooms: ". */
	static String detail(String label) {
		TiProxy key = TiScreen.find(label);
		assertNotNull(TiScreen.dump(), key);
		// Assumes the key label and its value share a parent and the value is that parent's second
		// child; the assertNotNull above prints the tree when the key is missing.
		return key.parentView.children.get(1).text("text");
	}

	@Test
	public void detailsShowTheListingAndAddAndRemoveItAsAFavorite() {
		startApp();
		openList("Illinois", "Cook", "CHICAGO");
		tapRow("1418 W Fiction Ave");
		assertNotNull(TiScreen.dump(), TiScreen.find("1418 W Fiction Ave"));
		assertNotNull(TiScreen.find("Chicago, IL 60622"));
		// The details window shows the price without thousands separators, unlike the "$249,900"
		// of the list rows.
		assertNotNull(TiScreen.find("$249900"));
		assertEquals("Condo", detail("Property Type: "));
		assertEquals("Foreclosure", detail("Sale Type: "));
		assertEquals("2", detail("Bedrooms: "));
		assertEquals("1", detail("Bathrooms: "));
		assertEquals("950", detail("Square Feet: "));
		assertEquals("HUD", detail("Agency: "));
		assertEquals("Active", detail("Property Status: "));
		assertEquals("12", detail("Days on Site: "));
		assertNotNull(TiScreen.find("Description:"));
		assertNotNull(TiScreen.find("Second-floor condo near the train. HUD home, sold \"as is\"."));
		assertNotNull(TiScreen.find(" Listing provided by HUD"));

		tap("Add to favorites");
		assertNull(TiScreen.find("Add to favorites"));
		tap("Remove from favorites");
		assertNotNull(TiScreen.find("Add to favorites"));
		// Stored: the listing opened again shows it is a favorite.
		tap("Add to favorites");
		// Going back and reopening the row builds the details again, so the favorite state must
		// come from storage.
		TiScreen.back();
		tapRow("1418 W Fiction Ave");
		assertNotNull(TiScreen.find("Remove from favorites"));
		// No alert may appear anywhere in the add, remove and reopen sequence.
		assertTrue(TiScreen.alerts.isEmpty());
	}

	@Test
	public void tenFavoritesAreTheMost() {
		startApp();
		// Cook's seven listings and St. Clair's three.
		for (String county : new String[]{"Cook", "St. Clair"}) {
			openList("Illinois", county, "Show All");
			for (String address : rowTitles()) {
				// Every property list begins with a Local Expert row that is not a listing, so it
				// is skipped.
				if (!address.equals("Local Expert")) {
					tapRow(address);
					tap("Add to favorites");
					assertNotNull(address, TiScreen.find("Remove from favorites"));
					TiScreen.back();
				}
			}
			// Returning to the dashboard lets the next openList begin from Search for Properties.
			backToStart();
		}
		openList("Illinois", "Sangamon", "SPRINGFIELD");
		tapRow("2209 S Fourth St");
		tap("Add to favorites");
		// The brackets come from List.toString, so exactly one alert with this text was raised.
		assertEquals("[Maximum number of favorites reached.]", TiScreen.alerts.toString());
		// The button still offers to add, so the eleventh listing was not stored.
		assertNotNull(TiScreen.find("Add to favorites"));
	}

	@Test
	public void viewOriginalListingAsksBeforeLeavingTheApp() {
		startApp();
		openList("Illinois", "Cook", "CHICAGO");
		tapRow("1418 W Fiction Ave");
		tap("View Original Listing Online");
		// The first dialog raised asks for confirmation before anything leaves the app.
		assertEquals("View Original Listing", TiScreen.dialogs.get(0).text("title"));
		TiScreen.press("Cancel");
		// Cancel starts no activity, so the next-started queue is still empty.
		assertNull(nextStarted());

		tap("View Original Listing Online");
		TiScreen.press("Go Now");
		// Go Now starts a VIEW Intent whose data is the listing's URL.
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://listings.example/IL1001", intent.getDataString());
	}

	@Test
	public void anHtmlAnswerAlertsAndAnEmptyAnswerShowsTheStoredListing() {
		startApp();
		// No state: the server cannot answer and sends its HTML error page.
		openDetails("Illinois", "", "Cook", "Chicago", "1418 W FICTION AVE", null);
		assertEquals("[" + CONNECTION_ERROR + "]", TiScreen.alerts.toString());
		// With no usable answer the details are not built, so no favorites button exists.
		assertNull(TiScreen.find("Add to favorites"));
		TiScreen.back();

		String offlineRec = "{\"address\":\"99 GONE AWAY RD\",\"city\":\"CHICAGO\",\"state\":\"IL\",\"zip\":\"60601\","
			+ "\"listPrice\":123000,\"lPhotos\":[],\"uPhotos\":[],\"propertyType\":\"Condo\",\"beds\":1,\"baths\":1,"
			+ "\"sqFt\":700,\"agency\":\"HUD\",\"propStatus\":\"Sold\",\"daysonsite\":90,\"isForeclosure\":0,"
			+ "\"notes\":\"Stored from the list.\",\"ListingKey\":\"IL9999\",\"ListingURL\":\"http://listings.example/IL9999\"}";
		openDetails("Illinois", "IL", "Cook", "Chicago", "99 GONE AWAY RD", offlineRec);
		// The address is stored upper case in the record but shown in title case.
		assertNotNull(TiScreen.dump(), TiScreen.find("99 Gone Away Rd"));
		assertNotNull(TiScreen.find("Chicago, IL 60601"));
		assertNotNull(TiScreen.find("$123000"));
		// isForeclosure 0 gives the sale type Conventional, where the listing with Foreclosure
		// above comes from the lists.
		assertEquals("Conventional", detail("Sale Type: "));
		assertEquals("Sold", detail("Property Status: "));
		assertNotNull(TiScreen.find("Stored from the list."));
		// Alerts are kept for the whole test, so the single entry is the one from the first
		// request and the stored record showed without a new alert.
		assertEquals(1, TiScreen.alerts.size());
	}
}
