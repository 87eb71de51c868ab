/*
 * Checks the About tab, which is tab index 1, through its rendered view tree: the description, the
 * two policy buttons and the disclaimer. It also checks that each policy opens a window showing
 * its HTML, and that Close returns to the same About window. Finally it checks that windows opened
 * straight from a script path build their expected views. Each test starts the app anew with
 * startApp and then drives and reads the UI through TiScreen.
 */
package SELLERIA.com.branedor.ushud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScreen;
import org.junit.Test;

import ti.modules.titanium.ui.WindowProxy;

public class AboutTest extends AppTestCase
{
	@Test
	public void aboutShowsTheDescriptionPolicyButtonsAndDisclaimer() {
		startApp();
		TiScreen.showTab(1);
		String tree = TiScreen.dump();
		// The expected text has no closing quote, so only the start of the label's text has to
		// match within the dumped tree.
		assertTrue(tree, tree.contains("Label text=\"Free Foreclosure List with Nationwide HUD Homes"));
		assertNotNull(TiScreen.find("Privacy Policy"));
		assertNotNull(TiScreen.find("Terms of Use"));
		assertTrue(tree, tree.contains("not affiliated or associated with or endorsed"));
	}

	@Test
	public void policyPagesOpenModalAndClose() {
		startApp();
		TiScreen.showTab(1);
		// The About window is kept so that, after each Close, the test can check that this same
		// window is shown again rather than merely one with the same title.
		WindowProxy about = TiScreen.window();
		tap("Privacy Policy");
		assertEquals("Privacy Policy", windowTitle());
		assertTrue(TiScreen.findType("WebView").text("html").contains("keeps no personal information"));
		tap("Close");
		assertEquals(about, TiScreen.window());
		tap("Terms of Use");
		assertEquals("Terms of Use", windowTitle());
		assertTrue(TiScreen.findType("WebView").text("html").contains("provided for information only"));
		tap("Close");
		assertEquals(about, TiScreen.window());
	}

	@Test
	public void windowsOpenedByUrl() {
		startApp();
		TiScreen.open("main_windows/prequal.js");
		assertEquals("Button", TiScreen.find("Search for Properties").getType());
		TiScreen.open("main_windows/startup_page.js");
		// The image property is itself a proxy, and its nativePath gives the resolved file path
		// that is compared.
		TiProxy image = (TiProxy) TiScreen.findType("ImageView").prop("image");
		assertEquals("iphone/Default.png", image.text("nativePath"));
		TiScreen.open("main_windows/more.js");
		assertEquals("main_windows/more.js", windowProp("url"));
	}
}
