// Stand-in for the Titanium Mobile runtime: Titanium.UI. It creates proxies that render nothing;
// each holds its properties and children.
package ti.modules.titanium.ui;

import android.content.Intent;
import android.net.Uri;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class UIModule extends TiModule
{
	public UIModule(TiContext tiContext) {
		super(tiContext, "UI");
		set("PORTRAIT", 1);
		set("UPSIDE_PORTRAIT", 2);
		set("LANDSCAPE_LEFT", 3);
		set("LANDSCAPE_RIGHT", 4);
		set("INPUT_BORDERSTYLE_ROUNDED", 3);
		set("KEYBOARD_NUMBERS_PUNCTUATION", 2);
		set("RETURNKEY_DONE", 7);
		set("RETURNKEY_NEXT", 8);
		TiProxy iPhone = new TiProxy("iPhone");
		TiProxy buttonStyle = new TiProxy("SystemButtonStyle");
		buttonStyle.set("PLAIN", 0);
		TiProxy indicatorStyle = new TiProxy("ActivityIndicatorStyle");
		indicatorStyle.set("PLAIN", 1);
		iPhone.set("SystemButtonStyle", buttonStyle);
		iPhone.set("ActivityIndicatorStyle", indicatorStyle);
		set("iPhone", iPhone);
		method("setBackgroundColor", (cx, scope, args) -> {
			set("backgroundColor", args[0]);
			return null;
		});
		method("createWindow", (cx, scope, args) -> make(scope, new WindowProxy(TiScriptRunner.resolve(scope, ".")), args));
		method("createTabGroup", (cx, scope, args) -> make(scope, new TabGroupProxy(), args));
		method("createTab", (cx, scope, args) -> make(scope, new TabProxy(), args));
		method("createTableView", (cx, scope, args) -> make(scope, new TableViewProxy(), args));
		// Types not in this list or above, such as Picker, Switch and TextArea, have no create
		// method here, unlike Titanium.
		for (String type : new String[]{"View", "Label", "Button", "ImageView", "ActivityIndicator", "ScrollView", "TableViewRow", "SearchBar", "Slider"}) {
			method("create" + type, (cx, scope, args) -> make(scope, new TiProxy(type), args));
		}
		method("createTextField", (cx, scope, args) -> {
			TiProxy field = make(scope, new TiProxy("TextField"), args);
			// focus here only sets focused; it fires no focus event and shows no keyboard, unlike
			// Titanium's TextField.
			field.method("focus", (c, s, a) -> {
				field.set("focused", Boolean.TRUE);
				return null;
			});
			return field;
		});
		method("createAlertDialog", (cx, scope, args) -> make(scope, new DialogProxy("AlertDialog"), args));
		method("createOptionDialog", (cx, scope, args) -> make(scope, new DialogProxy("OptionDialog"), args));
		method("createEmailDialog", (cx, scope, args) -> {
			TiProxy dialog = make(scope, new TiProxy("EmailDialog"), args);
			dialog.method("open", (c, s, a) -> {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				Object to = dialog.prop("toRecipients");
				if (to instanceof Scriptable) {
					Object[] ids = ((Scriptable) to).getIds();
					String[] recipients = new String[ids.length];
					for (int i = 0; i < ids.length; i++) {
						recipients[i] = ScriptRuntime.toString(ScriptableObject.getProperty((Scriptable) to, i));
					}
					intent.putExtra(Intent.EXTRA_EMAIL, recipients);
				}
				intent.putExtra(Intent.EXTRA_SUBJECT, dialog.text("subject"));
				intent.putExtra(Intent.EXTRA_TEXT, dialog.text("messageBody"));
				tiContext.getActivity().startActivity(intent);
				return null;
			});
			return dialog;
		});
		method("createWebView", (cx, scope, args) -> {
			TiProxy web = make(scope, new TiProxy("WebView"), args);
			// The url is read only as a Resources file, once, at creation, into html; Titanium's
			// WebView also loads remote urls, and here a missing page throws at once.
			String path = "Resources/" + TiScriptRunner.resolve(scope, web.text("url"));
			try (InputStream in = UIModule.class.getClassLoader().getResourceAsStream(path)) {
				if (in == null) {
					throw Context.reportRuntimeError("Page not found: " + path);
				}
				web.set("html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw Context.reportRuntimeError("Page not read: " + path);
			}
			return web;
		});
	}

	/** Gives a new proxy the scope's object prototype and the properties of its dictionary. */
	public static TiProxy make(Scriptable scope, TiProxy proxy, Object[] args) {
		Scriptable top = ScriptableObject.getTopLevelScope(scope);
		proxy.setParentScope(top);
		proxy.setPrototype(ScriptableObject.getObjectPrototype(top));
		return proxy.applyProperties(args.length > 0 ? args[0] : null);
	}

	@Override
	public Object forScope(Scriptable titanium, TiProxy window, TiProxy tab) {
		Scriptable ui = Context.getCurrentContext().newObject(ScriptableObject.getTopLevelScope(titanium));
		ui.setPrototype(this);
		if (window != null) {
			ui.put("currentWindow", ui, window);
		}
		if (tab != null) {
			ui.put("currentTab", ui, tab);
		}
		return ui;
	}
}
