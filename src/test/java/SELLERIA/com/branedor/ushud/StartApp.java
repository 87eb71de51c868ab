/*
 * Starts the app once so a person can read its screen. The test asserts nothing, so it passes
 * whenever setup and the dump throw nothing. The listings server runs on a free port, and the
 * JVM's HTTP proxy is pointed at it so that the app's requests reach it.
 */
package SELLERIA.com.branedor.ushud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.listings.ListingsServer;

import org.appcelerator.titanium.TiScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs UshudActivity under Robolectric with the listings server replacement
 * on 127.0.0.1, and prints the open window tree. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() {
		ListingsServer server = ListingsServer.start(0);
		// The proxy is set before the activity is built, so every request made during setup
		// already goes to the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		try {
			Robolectric.buildActivity(UshudActivity.class).setup();
			// Runs the tasks that setup left queued on the main looper, so the dump shows the
			// state after they have finished.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(TiScreen.dump());
		} finally {
			// The server is stopped in a finally block, so its port is freed even when setup or
			// the dump throws.
			server.stop();
		}
	}
}
