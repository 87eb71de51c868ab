/*
 * Tests the county and city lists. It checks that the search bar narrows rows regardless of letter
 * case, and that a chosen row opens the next window with the state, county and city properties
 * set. A state with no listings must give an empty list and raise no alert. It also checks that an
 * HTML answer, or no server at all, raises the update message. The failure test starts its own
 * HTML server and moves http.proxyPort to it midway, then restores the shared server's port.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.appcelerator.titanium.TiScreen;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

public class ListsTest extends AppTestCase
{
	private static final String ERROR = "We are currently updating our property list, please check back in 5 minutes!";

	@Test
	public void chooseACountyNarrowsAndOpensItsCities() {
		startApp();
		tap("Search for Properties");
		tapRow("Illinois");
		assertEquals(Arrays.asList("Cook", "Sangamon", "St. Clair"), rowTitles());
		// The lower-case "st" still matches "St. Clair", so the filter ignores case; "Cook" and
		// "Sangamon" drop out.
		TiScreen.type(TiScreen.findType("SearchBar"), "st");
		assertEquals(Collections.singletonList("St. Clair"), rowTitles());
		tapRow("St. Clair");
		assertEquals("Choose a City", windowTitle());
		assertEquals("Illinois", windowProp("statename"));
		assertEquals("IL", windowProp("stateabbr"));
		// The row title is mixed case, but the county name passed on is upper case.
		assertEquals("ST. CLAIR", windowProp("countyname"));
		// "Show All" is always the first city row, ahead of the city names.
		assertEquals(Arrays.asList("Show All", "BELLEVILLE", "O'FALLON"), rowTitles());
	}

	@Test
	public void aStateWithNoListingsGivesAnEmptyList() {
		startApp();
		tap("Search for Properties");
		tapRow("Alabama");
		assertEquals("Alabama Regions", windowTitle());
		assertEquals(Collections.emptyList(), rowTitles());
		// An empty region list is not treated as a failure, so no alert is raised.
		assertEquals(Collections.emptyList(), TiScreen.alerts);
	}

	@Test
	public void chooseACityNarrowsAndOpensItsProperties() {
		startApp();
		tap("Search for Properties");
		tapRow("Illinois");
		tapRow("Cook");
		assertEquals(Arrays.asList("Show All", "CHICAGO", "EVANSTON", "OAK PARK"), rowTitles());
		TiScreen.type(TiScreen.findType("SearchBar"), "oak");
		assertEquals(Collections.singletonList("OAK PARK"), rowTitles());
		tapRow("OAK PARK");
		assertEquals("OAK PARK Properties", windowTitle());
		assertEquals("COOK", windowProp("countyname"));
		assertEquals("OAK PARK", windowProp("cityname"));
		TiScreen.back();
		// Clearing the search brings back every row, including Show All, before it is tapped.
		TiScreen.type(TiScreen.findType("SearchBar"), "");
		tapRow("Show All");
		assertEquals("Show All Properties", windowTitle());
		// Show All passes the value "all-cities" as the city name instead of a real city.
		assertEquals("all-cities", windowProp("cityname"));
		assertEquals("Illinois", windowProp("statename"));
		assertEquals("IL", windowProp("stateabbr"));
	}

	@Test
	public void anHtmlAnswerOrNoServerAlertsTheUpdateMessage() throws Exception {
		// Port 0 lets the system choose a free port for this server.
		HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		html.createContext("/", exchange -> {
			// Status 200 with an HTML body, so the request succeeds at the HTTP level and only the
			// answer's content is wrong.
			byte[] body = "<html><body>Down for maintenance</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		html.start();
		try {
			startApp();
			tap("Search for Properties");
			tapRow("Illinois");
			// The port is switched only after the county list has loaded, so only the request for
			// Cook's cities reaches the HTML server.
			System.setProperty("http.proxyPort", String.valueOf(html.getAddress().getPort()));
			tapRow("Cook");
			assertEquals(Collections.singletonList(ERROR), TiScreen.alerts);
		} finally {
			// The server is stopped in finally, yet the proxy still points at its port, so the
			// Texas request below finds no server.
			html.stop(0);
		}
		// Two backs return to the state list, where Texas can be tapped.
		TiScreen.back();
		TiScreen.back();
		tapRow("Texas");
		// The second copy of the message shows that a refused connection raises the same alert as
		// an HTML answer.
		assertEquals(Arrays.asList(ERROR, ERROR), TiScreen.alerts);
		// Points the proxy back at the shared listings server for the rest of the class's tests.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}
}
