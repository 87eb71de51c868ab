// Stand-in for the Titanium Mobile runtime: Titanium.Network and its HTTP client, on
// HttpURLConnection (which follows the JVM's http.proxyHost and http.proxyPort). The request is
// made when send is called; onload or onerror is called on the main looper afterwards.
package ti.modules.titanium.network;

import android.os.Handler;
import android.os.Looper;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import ti.modules.titanium.ui.UIModule;

public class NetworkModule extends TiModule
{
	public NetworkModule(TiContext tiContext) {
		super(tiContext, "Network");
		method("createHTTPClient", (cx, scope, args) -> {
			TiProxy client = UIModule.make(scope, new TiProxy("HTTPClient"), args);
			// This client has no setRequestHeader, abort or onreadystatechange, which Titanium's
			// HTTPClient has.
			client.method("open", (c, s, a) -> {
				client.set("method", a[0]);
				client.set("location", a[1]);
				return null;
			});
			client.method("setTimeout", (c, s, a) -> {
				client.set("timeout", a[0]);
				return null;
			});
			// send makes the request at once on the calling thread and returns only when it is
			// done, unlike Titanium's HTTPClient, which sends asynchronously by default; only the
			// onload or onerror call is posted for later.
			client.method("send", (c, s, a) -> {
				send(client, ScriptableObject.getTopLevelScope(s), a.length > 0 ? a[0] : null);
				return null;
			});
			return client;
		});
	}

	private static void send(TiProxy client, Scriptable scope, Object dict) {
		String handler;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(encodeUrl(client.text("location"))).openConnection();
			connection.setRequestMethod(client.text("method").toUpperCase());
			int timeout = client.prop("timeout") == null ? 0 : (int) ScriptRuntime.toNumber(client.prop("timeout"));
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			if (dict instanceof Scriptable) {
				StringBuilder form = new StringBuilder();
				Scriptable d = (Scriptable) dict;
				for (Object id : d.getIds()) {
					String key = ScriptRuntime.toString(id);
					form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(ScriptRuntime.toString(ScriptableObject.getProperty(d, key)), "UTF-8"));
				}
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(form.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = connection.getResponseCode();
			client.set("status", status);
			client.set("responseText", read(status >= 400 ? connection.getErrorStream() : connection.getInputStream()));
			handler = status >= 400 ? "onerror" : "onload";
		} catch (IOException e) {
			client.set("error", e.toString());
			handler = "onerror";
		}
		final Object function = client.prop(handler);
		if (function instanceof Callable) {
			new Handler(Looper.getMainLooper()).post(() -> TiScriptRunner.callFunction((Callable) function, scope, client, cx -> {
				Scriptable event = cx.newObject(scope);
				event.put("source", event, client);
				event.put("error", event, client.prop("error"));
				return event;
			}));
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			input.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	/** Percent-encodes what a URL cannot carry, such as the raw spaces of the scripts' queries. */
	static String encodeUrl(String url) {
		StringBuilder out = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			char c = (char) (b & 0xff);
			if (c > ' ' && c < 0x7f && "\"<>\\^`{|}".indexOf(c) < 0) {
				out.append(c);
			} else {
				out.append('%').append(String.format("%02X", b & 0xff));
			}
		}
		return out.toString();
	}
}
