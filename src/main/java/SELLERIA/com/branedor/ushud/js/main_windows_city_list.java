/*
 * Loads one county's cities from the server and shows them as a filterable table in a Titanium
 * window, using compiled Rhino JavaScript with four bodies chosen by functionId. The top-level
 * script (id 0) builds the search bar, table and HTTP client, attaches two handlers to the client
 * and sends a POST request. The load handler (id 1) rebuilds the table from the JSON reply and
 * attaches the row-click handler (id 2). The error handler (id 3) hides the activity indicator and
 * alerts. Handlers find shared names such as win, tableview, data and statename through their
 * parent scope.
 */
package SELLERIA.com.branedor.ushud.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class main_windows_city_list extends NativeFunction implements Script
{
	/**
	 * Also used as the label's left inset in handleLoad, so changing the search bar radius moves
	 * the label too.
	 */
	private static Integer searchBorderRadius = new Integer(10);
	/**
	 * Font size for the "Show All" and city rows, and also the label height in handleLoad.
	 */
	private static Integer boldFontSize = new Integer(20);
	private static Integer buttonRightOffset = new Integer(5);
	private static Integer androidArrowSize = new Integer(24);
	private static Integer iosButtonStyle = new Integer(2);
	private static Integer iosButtonSize = new Integer(26);
	private static Integer labelRightInset = new Integer(35);
	private static Integer labelFontSize = new Integer(18);

	private main_windows_city_list outer;
	// Selects which compiled body this instance runs: 0 script, 1 onload, 2 row click, 3 onerror
	private int functionId;

	/**
	 * Runs the top-level script body, binding the eleven names listed by getParamOrVarName in the
	 * script scope; handlers built here read them later through their parent scope.
	 */
	private static Object runScript(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the script's variables in scope before any setName below writes to them.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		Object result = Undefined.instance;
		// Runs before anything else, so names this file reads but never binds (name_to_url,
		// isAndroid, common_baseurl, toggle_activityIndicator, connectionErrorText) are in scope
		// before they are used.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, scope);
		Object currentWindow = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), currentWindow, cx, scope, "win");
		Object xhrcall = OptRuntime.call0(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Network", cx, scope), "createHTTPClient", cx, scope), ScriptRuntime.lastStoredScriptable(cx), cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "xhr"), xhrcall, cx, scope, "xhr");
		// The state and county values are read from properties set on the current window by
		// whoever opened it, which is what handleClick does for the next window.
		Object statenamecall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "statename", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "statename"), statenamecall, cx, scope, "statename");
		Object namesafecall = OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, scope, "statename") }, "name_to_url", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "statename_safe"), namesafecall, cx, scope, "statename_safe");
		Object stateabbrcall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "stateabbr", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "stateabbr"), stateabbrcall, cx, scope, "stateabbr");
		Object countynamecall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "countyname", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname"), countynamecall, cx, scope, "countyname");
		Object countysafecall = OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, scope, "countyname") }, "name_to_url", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname_safe"), countysafecall, cx, scope, "countyname_safe");
		Object searchcall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createSearchBar", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "hintText" }, new Object[] { "Filter Cities" }, new int[] { 0 }, cx, scope), cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "search"), searchcall, cx, scope, "search");
		// This first table is a placeholder; handleLoad removes it from win and replaces it with a
		// table bound to the search bar.
		Object tablecall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], cx, scope), cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), tablecall, cx, scope, "tableview");
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid"))) {
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "search"), "borderRadius", searchBorderRadius, cx);
		}
		// Empty array that handleLoad fills, with the "Show All" entry first and then one row per
		// city.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
		Object xhr = ScriptRuntime.name(cx, scope, "xhr");
		// The load handler's parent scope is the script scope, so its activation can resolve win,
		// tableview and data from here.
		main_windows_city_list handleloadobj = new main_windows_city_list(scope, cx, 1);
		handleloadobj.outer = function;
		// Both handlers are attached before open and send, so a reply cannot arrive before there
		// is a handler for it.
		ScriptRuntime.setObjectProp(xhr, "onload", handleloadobj, cx);
		xhr = ScriptRuntime.name(cx, scope, "xhr");
		main_windows_city_list handleerrorobj = new main_windows_city_list(scope, cx, 3);
		handleerrorobj.outer = function;
		ScriptRuntime.setObjectProp(xhr, "onerror", handleerrorobj, cx);
		// Example: stateabbr "CA" and countyname_safe "orange" give common_baseurl +
		// "index.php?option=com_propertylist&view=region&state=CA&region=ORANGE&tmpl=formtmpl".
		Object urlcall = ScriptRuntime.add(ScriptRuntime.name(cx, scope, "common_baseurl"), "index.php?option=com_propertylist&view=region&state=");
		urlcall = ScriptRuntime.add(urlcall, ScriptRuntime.name(cx, scope, "stateabbr"), cx);
		urlcall = ScriptRuntime.add(urlcall, "&region=");
		// Only the county goes through toUpperCase; stateabbr is appended exactly as the window
		// supplied it.
		urlcall = ScriptRuntime.add(urlcall, ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "countyname_safe"), "toUpperCase", cx, scope).call(cx, scope, ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.emptyArgs), cx);
		urlcall = ScriptRuntime.add(urlcall, "&tmpl=formtmpl");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "url"), urlcall, cx, scope, "url");
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "url"), cx, scope);
		// The request is a POST whose only body field, mobile_display, is set to 1 at send time.
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "xhr"), "open", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "POST", ScriptRuntime.name(cx, scope, "url"), cx, scope);
		// The indicator shown here is hidden in every onload and onerror path.
		OptRuntime.callName(new Object[] { "show" }, "toggle_activityIndicator", cx, scope);
		result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "xhr"), "send", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "mobile_display" }, new Object[] { OptRuntime.oneObj }, new int[] { 0 }, cx, scope), cx, scope);
		// On Android the tab group script is included after the request has gone out, and its
		// result becomes the script's return value.
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid"))) {
			result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/tabGroup.js", cx, scope);
		}
		return result;
	}

	/**
	 * Handles a completed request: thisObj is the HTTP client, so responseText is read from it.
	 * Runs inside a new activation whose locals are the six names that getParamOrVarName lists for
	 * id 1.
	 */
	private static Object handleLoad(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation holds city_arr, i, button, row, trview and trlabel; other names fall
		// through to the script scope.
		Scriptable closure = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, closure);
		try
		{
			Object result = Undefined.instance;
			// tableview is not a local of this activation, so the remove, the null write and the
			// rebind all act on the script-level variable.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "win"), "remove", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "tableview"), cx, closure);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "tableview"), null, cx, closure, "tableview");
			// Passing search here ties the filter bar to the new table.
			Object tablecall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createTableView", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "search", "backgroundColor" }, new Object[] { ScriptRuntime.name(cx, closure, "search"), "#EEE" }, new int[] { 0, 0 }, cx, closure), cx, closure);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "tableview"), tablecall, cx, closure, "tableview");
			// Loose equality, so the tablet layout runs whenever isTablet == true holds.
			if (ScriptRuntime.eq(ScriptRuntime.name(cx, closure, "isTablet"), Boolean.TRUE))
			{
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "Titanium"), "include", cx, closure), ScriptRuntime.lastStoredScriptable(cx), "../common/ipad_common.js", cx, closure);
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "win"), "backgroundImage", "../images/bg_top_stripe_glow.png", cx);
				OptRuntime.callName0("show_state_map", cx, closure);
			}
			// Pushed before any city row, so "Show All" always sits at data[0], with cityname
			// "all-cities" and the same test target as city rows.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "data"), "push", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "hasDetail", "test", "cityname", "font", "color" }, new Object[] { "Show All", Boolean.TRUE, "property_list.js", "all-cities", ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", boldFontSize }, new int[] { 0, 0 }, cx, closure), "black" }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure);
			// A reply containing "<html>" is taken to be a server page rather than JSON and goes
			// to the error branch; any other text is handed to JSON.parse.
			if (ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(thisObj, "responseText", cx), "indexOf", cx, closure), ScriptRuntime.lastStoredScriptable(cx), "<html>", cx, closure), OptRuntime.minusOneObj)) {
				Object jsonParseResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "JSON"), "parse", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(thisObj, "responseText", cx), cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "city_arr"), jsonParseResult, cx, closure, "city_arr");
				OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(thisObj, "responseText", cx) }, "log_object", cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "i"), OptRuntime.zeroObj, cx, closure, "i");
				// Loops over every parsed entry; an empty array leaves only the "Show All" entry
				// in data.
				while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, closure, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "city_arr"), "length", cx, closure))) {
					Object buttoncall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createButton", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "right" }, new Object[] { buttonRightOffset }, new int[] { 0 }, cx, closure), cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "button"), buttoncall, cx, closure, "button");
					// Android gets an arrow image with a 24x24 size and border; iOS gets style 2
					// at 26x26; any other platform keeps the button with only its right offset.
					if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "isAndroid"))) {
						if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "isIOS")))
						{
							ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "button"), "style", iosButtonStyle, cx);
							ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "button"), "width", iosButtonSize, cx);
							ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "button"), "height", iosButtonSize, cx);
						}
					} else {
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "button"), "backgroundImage", "../images/arrow_right_a.png", cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "button"), "width", androidArrowSize, cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "button"), "height", androidArrowSize, cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "button"), "borderColor", "#CCC", cx);
					}
					Object rowcall = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "UI", cx, closure), "createTableViewRow", cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "row"), rowcall, cx, closure, "row");
					// Title and cityname both take the city string as the server sent it; only the
					// label text below is title-cased.
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "title", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, closure, "city_arr"), ScriptRuntime.name(cx, closure, "i"), cx, closure), "city", cx, closure), cx);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "test", "property_list.js", cx);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "cityname", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, closure, "city_arr"), ScriptRuntime.name(cx, closure, "i"), cx, closure), "city", cx, closure), cx);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "color", "black", cx);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "font", ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", boldFontSize }, new int[] { 0, 0 }, cx, closure), cx);
					// hasChild is set only on Android.
					if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "isAndroid"))) {
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "hasChild", Boolean.TRUE, cx);
					}
					// First letter of the city, lowercased; for example "Austin" gives "a".
					Object curHeader = ScriptRuntime.getPropFunctionAndThis(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, closure, "city_arr"), ScriptRuntime.name(cx, closure, "i"), cx, closure), "city", cx, closure), "substring", cx, closure), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, OptRuntime.oneObj, cx, closure), "toLowerCase", cx, closure).call(cx, closure, ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.emptyArgs);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "curHeader"), curHeader, cx, closure, "curHeader");
					Object viewcall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "UI", cx, closure), "createView", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "top", "bottom", "right", "left", "borderColor" }, new Object[] { OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, "white" }, new int[] { 0, 0, 0, 0, 0 }, cx, closure), cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "trview"), viewcall, cx, closure, "trview");
					// Uses the platform name rather than isAndroid: "iPhone OS" gets a gradient,
					// "android" gets #ddd, and any other name gets neither.
					if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Platform", cx, closure), "name", cx, closure), "android")) {
						if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Platform", cx, closure), "name", cx, closure), "iPhone OS"))
						{
							ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "trview"), "backgroundGradient", ScriptRuntime.newObjectLiteral(new Object[] { "type", "colors" }, new Object[] { "linear", OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.newObjectLiteral(new Object[] { "color", "position" }, new Object[] { "#eae7e7", OptRuntime.oneObj }, new int[] { 0, 0 }, cx, closure), ScriptRuntime.newObjectLiteral(new Object[] { "color", "position" }, new Object[] { "#EEE", OptRuntime.zeroObj }, new int[] { 0, 0 }, cx, closure) }, null, 0, cx, closure) }, new int[] { 0, 0 }, cx, closure), cx);
						}
					} else {
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "trview"), "backgroundColor", "#ddd", cx);
					}
					// The city is lowercased before toTitleCase. For example, "SAN JOSE" is passed
					// in as "san jose".
					// The label gets left 10, right 35, height 20 and font size 18, taken from the
					// shared constants.
					Object labelcall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "UI", cx, closure), "createLabel", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "text", "color", "textAlign", "left", "right", "height", "font" }, new Object[] { OptRuntime.callName(new Object[] { OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, closure, "city_arr"), ScriptRuntime.name(cx, closure, "i"), cx, closure), "city", cx, closure), "toLowerCase", cx, closure) }, "toTitleCase", cx, closure), "#333", "left", searchBorderRadius, labelRightInset, boldFontSize, ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", labelFontSize }, new int[] { 0, 0 }, cx, closure) }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "trlabel"), labelcall, cx, closure, "trlabel");
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "trview"), "add", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "trlabel"), cx, closure);
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "trview"), "add", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "button"), cx, closure);
					// The custom view holding the label and button is attached only on iOS;
					// elsewhere it is built but the row shows its own title.
					if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "isIOS"))) {
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "row"), "add", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "trview"), cx, closure);
					}
					// Row i goes to data[i + 1]; data[0] is the "Show All" entry
					ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, closure, "data"), ScriptRuntime.add(ScriptRuntime.name(cx, closure, "i"), OptRuntime.oneObj, cx), ScriptRuntime.name(cx, closure, "row"), cx);
					// Advances i by one for the next pass of the loop.
					ScriptRuntime.nameIncrDecr(closure, "i", cx, 2);
				}
				// Assigned after the loop, so the table receives the whole array at once.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "tableview"), "data", ScriptRuntime.name(cx, closure, "data"), cx);
				Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "tableview"), "addEventListener", cx, closure);
				Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
				// The click handler's parent is this activation, so it resolves names through here
				// and then through the script scope.
				main_windows_city_list tvclickobj = new main_windows_city_list(closure, cx, 2);
				tvclickobj.outer = function.outer;
				OptRuntime.call2(addListener, listenerThis, "click", tvclickobj, cx, closure);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "win"), "add", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "tableview"), cx, closure);
				// Hides the indicator only after the table is added to the window.
				OptRuntime.callName(new Object[] { "hide" }, "toggle_activityIndicator", cx, closure);
				result = Undefined.instance;
			} else {
				// Both the "<html>" reply case and onerror end with a hidden indicator and the
				// same alert text.
				OptRuntime.callName(new Object[] { "hide" }, "toggle_activityIndicator", cx, closure);
				OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, closure, "connectionErrorText") }, "alert", cx, closure);
				result = Undefined.instance;
			}

			return result;
		}
	 finally
		{
			// In finally so the activation is popped even when a call in the body throws.
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * Handles a table click with no activation of its own: e is a Java local, and names resolve
	 * through handleLoad's activation.
	 */
	private static Object handleClick(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable closure = function.getParentScope();
		// Pads a missing argument, so e is undefined rather than an out-of-range index.
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		Object result = Undefined.instance;

		// Rows without a truthy test value are ignored; every entry built in handleLoad sets test
		// to "property_list.js".
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "test", cx))) {
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "API", cx, closure), "info", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "cityname", cx, closure), cx, closure);
			// Index 0 is the "Show All" entry, so on iOS it is opened without the highlight call.
			if ((ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "isIOS"))) && (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(e, "index", cx, closure), OptRuntime.zeroObj)))
			{
				OptRuntime.callName(new Object[] { e }, "highlight_tvRow_simple", cx, closure);
			}
			// Example: a row titled "Austin" opens a window titled "Austin Properties".
			// The row's test value becomes the URL of the new window.
			Object win = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createWindow", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "url", "title", "backgroundColor" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "test", cx, closure), ScriptRuntime.add(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "title", cx, closure), " Properties"), "#DDD" }, new int[] { 0, 0, 0 }, cx, closure), cx, closure);

			// Copies the state and county through, so the next window can read them the same way
			// runScript reads them from win.
			ScriptRuntime.setObjectProp(win, "statename", ScriptRuntime.name(cx, closure, "statename"), cx);
			ScriptRuntime.setObjectProp(win, "stateabbr", ScriptRuntime.name(cx, closure, "stateabbr"), cx);
			ScriptRuntime.setObjectProp(win, "countyname", ScriptRuntime.name(cx, closure, "countyname"), cx);
			// For "Show All" this passes "all-cities"; otherwise it passes the raw city string.
			ScriptRuntime.setObjectProp(win, "cityname", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "cityname", cx, closure), cx);

			// Opens in the current tab, so the new window is pushed onto that tab's stack.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "currentTab", cx, closure), "open", cx, closure), ScriptRuntime.lastStoredScriptable(cx), win, ScriptRuntime.newObjectLiteral(new Object[] { "animated" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, closure), cx, closure);
		}
		return result;
	}

	private static Object handleError(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable closure = function.getParentScope();
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		Object result = Undefined.instance;
		OptRuntime.callName(new Object[] { "hide" }, "toggle_activityIndicator", cx, closure);
		OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, closure, "connectionErrorText") }, "alert", cx, closure);
		return result;
	}

	/**
	 * No-argument form leaves functionId 0, so call runs the top-level script; main uses this
	 * form.
	 */
	public main_windows_city_list()
	{
		this.functionId = 0;
	}

	/**
	 * Ids 2 and 3 have their own init, and every other id falls through to initHandleLoad. All three do the
	 * same initScriptFunction, so the id only affects dispatch and the metadata getters.
	 */
	public main_windows_city_list(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;

		switch (id)
		{
			case 2:
				initHandleClick(cx, scope);
				break;
			case 3:
				initHandleError(cx, scope);
				break;
			default:
				initHandleLoad(cx, scope);
		}
	}

	/**
	 * initHandleLoad, initHandleClick and initHandleError all make the same single call.
	 */
	private final void initHandleLoad(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initHandleClick(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initHandleError(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	/**
	 * Hands a top-level script instance to the Titanium script runner.
	 */
	public static void main(String[] args) {
		TiScriptRunner.main(new main_windows_city_list(), args);
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object result;
		// With no top call active, doTopCall sets one up and calls back into this method, which
		// then reaches the switch.
		if (!ScriptRuntime.hasTopCall(cx))
			result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		else {
			// Unknown ids fall to runScript, the same as id 0.
			switch (this.functionId) {
			case 1:
				result = handleLoad(this, cx, scope, thisObj, args);
				break;
			case 2:
				result = handleClick(this, cx, scope, thisObj, args);
				break;
			case 3:
				result = handleError(this, cx, scope, thisObj, args);
				break;
			default :
				result = runScript(this, cx, scope, thisObj, args);
			}
		}
		return result;
	}

	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// A script run has thisObj equal to scope and null args; runScript never reads args.
		return call(cx, scope, scope, null);
	}

	@Override
	public String getFunctionName()
	{
		String name;
		// Every id gets the empty name, so all four bodies are anonymous.
		switch (this.functionId) {
		default :
			name = "";
		}

		return name;
	}

	@Override
	public int getLanguageVersion() {
		// Returns 0, Rhino's default language version.
		return 0;
	}

	@Override
	public int getParamAndVarCount() {
		// Each count equals the number of names getParamOrVarName gives for that id: six for load,
		// two for click, one for error and eleven for the script.
		int count;
		switch (this.functionId) {
		case 1:
			count = 6;
			break;
		case 2:
			count = 2;
			break;
		case 3:
			count = 1;
			break;
		default :
			count = 11;
		}

		return count;
	}

	@Override
	public int getParamCount() {
		// Click and error take one parameter (e); the script and the load handler take none.
		int count;
		switch (this.functionId) {
		case 2:
			count = 1;
			break;
		case 3:
			count = 1;
			break;
		case 1:
		default :
			count = 0;
		}

		return count;
	}

	@Override
	public boolean getParamOrVarConst(int index) {
		// Every id and index reports a non-const variable.
		boolean result;
		switch (this.functionId) {
		case 1:
			switch (index) {
			}
			result = false;
			break;
		case 2:
			switch (index) {
			}
			result = false;
			break;
		case 3:
			result = false;
			break;
		default :
			switch (index) {
			}
			result = false;
		}

		return result;
	}

	@Override
	public String getParamOrVarName(int index) {
		String name;
		switch (this.functionId) {
		case 1:
			// Indexes outside the listed range fall to default and return the first name of the
			// id's list.
			switch (index) {
			case 0:
			default :
				name = "city_arr";
				break;
			case 1:
				name = "i";
				break;
			case 2:
				name = "button";
				break;
			case 3:
				name = "row";
				break;
			case 4:
				name = "trview";
				break;
			case 5:
				name = "trlabel";
			}
			break;
		case 2:
			switch (index) {
			case 0:
			default :
				name = "e";
				break;
			case 1:
				name = "win";
			}
			break;
		case 3:
			name = "e";
			break;
		default :
			switch (index) {
			case 0:
			default :
				name = "win";
				break;
			case 1:
				name = "xhr";
				break;
			case 2:
				name = "statename";
				break;
			case 3:
				name = "statename_safe";
				break;
			case 4:
				name = "stateabbr";
				break;
			case 5:
				name = "countyname";
				break;
			case 6:
				name = "countyname_safe";
				break;
			case 7:
				name = "search";
				break;
			case 8:
				name = "tableview";
				break;
			case 9:
				name = "data";
				break;
			case 10:
				name = "url";
			}
			break;
		}

		return name;
	}

}
