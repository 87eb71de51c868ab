/*
 * Tests the property list window. It covers the rows of one city and the wider Show All list for
 * the county, and the properties a row passes to the details window, including its stored record.
 * It checks that the filter dialog narrows the list and keeps its values, rounding and formatting
 * them. It also covers the Local Expert row: call and email actions, and an invitation to apply
 * where a region has no expert. views and collect walk the shown window's tree, and field finds a
 * text field by its hint.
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
import org.mozilla.javascript.Scriptable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ti.modules.titanium.ui.TableViewProxy;

public class PropertyListTest extends AppTestCase
{
	/** The views of a type in the window the user sees, in tree order (table rows included). */
	private static List<TiProxy> views(String type) {
		List<TiProxy> found = new ArrayList<TiProxy>();
		collect(TiScreen.window(), type, found);
		return found;
	}

	private static void collect(TiProxy view, String type, List<TiProxy> found) {
		if (view.getType().equals(type)) {
			found.add(view);
		}
		// The children are copied so that adding the table's rows does not change the view's own
		// child list.
		List<TiProxy> parts = new ArrayList<TiProxy>(view.children);
		// Table rows are not among a table's children, so they are walked separately; only rows
		// that are proxies can be searched.
		if (view instanceof TableViewProxy) {
			for (Scriptable row : ((TableViewProxy) view).rows()) {
				if (row instanceof TiProxy) {
					parts.add((TiProxy) row);
				}
			}
		}
		for (TiProxy part : parts) {
			collect(part, type, found);
		}
	}

	private static TiProxy field(String hintText) {
		for (TiProxy field : views("TextField")) {
			if (hintText.equals(field.text("hintText"))) {
				return field;
			}
		}
		// The failure message includes the full tree dump so a missing field can be traced.
		throw new AssertionError("no field " + hintText + " in\n" + TiScreen.dump());
	}

	@Test
	public void aCityListsItsPropertiesShowAllTheCountysAndARowOpensItsDetails() {
		startApp();
		openList("Illinois", "Cook", "CHICAGO");
		assertEquals("CHICAGO Properties", windowTitle());
		// The Local Expert row is always first, ahead of the listings.
		assertEquals(Arrays.asList("Local Expert", "1418 W Fiction Ave", "7733 S Maplewood Dr", "220 N Lakeview Ter #4b"), rowTitles());
		assertNotNull(TiScreen.find("Chicago, IL"));
		assertNotNull(TiScreen.find("$249,900"));
		assertNotNull(TiScreen.find("Beds: 3  Baths: 1"));

		TiScreen.back();
		tapRow("Show All");
		List<String> titles = rowTitles();
		// Eight rows are the Local Expert row plus the county's seven listings.
		assertEquals(titles.toString(), 8, titles.size());
		assertTrue(titles.toString(), titles.containsAll(Arrays.asList("905 Elmwood Ave", "512 N Oakview Ave", "1418 W Fiction Ave")));

		tapRow("905 Elmwood Ave");
		assertEquals("Illinois", windowProp("statename"));
		assertEquals("IL", windowProp("stateabbr"));
		assertEquals("COOK", windowProp("countyname"));
		assertEquals("EVANSTON", windowProp("cityname"));
		assertEquals("905 ELMWOOD AVE", windowProp("address"));
		String offlineRec = String.valueOf(windowProp("offlineRec"));
		// offlineRec holds the listing as JSON in the form the list received it, so details can be
		// shown without a new answer.
		assertTrue(offlineRec, offlineRec.startsWith("{\"address\":\"905 ELMWOOD AVE\"") && offlineRec.contains("\"ListingKey\":\"IL1004\""));
	}

	@Test
	public void theFilterNarrowsTheListAndKeepsItsValues() {
		startApp();
		openList("Illinois", "Cook", "Show All");
		tap("Filter");
		// Min takes "$100,000" with its symbol and comma, while Max takes bare digits; both are
		// shown formatted when the filter opens again.
		TiScreen.type(field("Min: "), "$100,000");
		TiScreen.type(field("Max: "), "500000");
		List<TiProxy> sliders = views("Slider");
		// 2.6 on the beds slider is later read back as 3.0 and labelled "3+", so the value is
		// rounded to a whole number.
		TiScreen.type(sliders.get(0), 2.6);
		TiScreen.type(sliders.get(1), 2.0);
		List<TiProxy> tables = views("TableView");
		// The last table in tree order is the sale type picker; its row 0 opens the choices, from
		// which Foreclosure is pressed.
		TiScreen.tapRow((TableViewProxy) tables.get(tables.size() - 1), 0);
		TiScreen.press("Foreclosure");
		tap("Apply");
		// Only one listing meets all four limits.
		assertEquals(Arrays.asList("Local Expert", "512 N Oakview Ave"), rowTitles());

		tap("Filter");
		assertEquals("$100,000", field("Min: ").text("value"));
		assertEquals("$500,000", field("Max: ").text("value"));
		sliders = views("Slider");
		assertEquals(3.0, ((Number) sliders.get(0).prop("value")).doubleValue(), 0);
		assertEquals(2.0, ((Number) sliders.get(1).prop("value")).doubleValue(), 0);
		assertNotNull(TiScreen.find("3+"));
		assertNotNull(TiScreen.find("Foreclosure"));

		// A minimum above every listing's price leaves a "No properties found" row after the Local
		// Expert row.
		TiScreen.type(field("Min: "), "900000");
		tap("Apply");
		assertEquals(Arrays.asList("Local Expert", "No properties found"), rowTitles());
	}

	@Test
	public void theLocalExpertCanBeCalledAndMailedAndAnEmptyRegionInvitesToApply() {
		startApp();
		openList("Illinois", "Cook", "CHICAGO");
		tapRow("Local Expert");
		assertNotNull(TiScreen.find("Dana Sample"));
		assertNotNull(TiScreen.find("Sample Homes Realty"));

		// The button title spans two lines, with a space after the line break.
		tap("Office\n Call: (312) 555-0101");
		assertEquals("Call Now?", TiScreen.dialogs.get(0).text("title"));
		TiScreen.press("Cancel");
		assertNull(nextStarted());
		tap("Office\n Call: (312) 555-0101");
		TiScreen.press("Call");
		Intent call = nextStarted();
		// Call starts an Intent whose tel: data keeps only the digits of the shown number.
		assertEquals("tel:3125550101", call.getDataString());

		tap("Send Email");
		Intent email = nextStarted();
		// Send Email starts an Intent with no dialog, and its recipient list holds only the
		// expert's address.
		assertEquals(Arrays.asList("dana.sample@example.com"), Arrays.asList(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));

		// Three backs leave the expert window, the property list and the city list, reaching the
		// county list.
		TiScreen.back();
		TiScreen.back();
		TiScreen.back();
		tapRow("St. Clair");
		tapRow("Show All");
		tapRow("Local Expert");
		// A region without an expert has no Send Email button and shows an invitation and a
		// support contact instead.
		assertNull(TiScreen.find("Send Email"));
		String tree = TiScreen.dump();
		assertTrue(tree, tree.contains("text=\"Apply to be the Exclusive St. Clair County Foreclosure Expert in your Region!"));
		assertNotNull(TiScreen.find("St. Clair County Foreclosure Expert"));
		assertNotNull(TiScreen.find("Call for Details!\n (800) 555-0100"));
		tap("Email Us Today");
		assertEquals(Arrays.asList("cs@support.example"), Arrays.asList(nextStarted().getStringArrayExtra(Intent.EXTRA_EMAIL)));
	}
}
