/*
 * Shows the property listings for one city, county and state in a table filled from an HTTP
 * answer, and lets the user narrow the list with a filter. A single Rhino NativeFunction subclass
 * stands for the script and for each of its nested functions: call() dispatches on functionId, and
 * the metadata getters report each body's name, parameters and locals so Rhino can declare them.
 * runScript fills the shared names in the script scope, attaches onload and onerror to one shared
 * HTTP client and calls get_properties. The onload handler rebuilds the table and registers the
 * row click handler, while the filter and apply handlers set use_filter and call get_properties
 * again. Handlers reach shared state only by name lookup through their parent scopes, so the scope
 * each instance is created with decides what it can see.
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

/**
 * One class backs the top-level script and its six nested functions. Instances built with an id
 * act as the onload (1), row click (2), onerror (3), filter button click (4) and apply button
 * click (5) handlers, or as get_properties (6), and functionId picks the body that call() runs.
 */
public class main_windows_property_list extends NativeFunction implements Script
{
	/**
	 * Layout numbers, boxed once so every object literal can reuse them. The table's top, 45,
	 * clears the filter button, whose top 5 plus height 35 ends at 40.
	 */
	private static Integer barHeight = new Integer(45);
	private static Integer buttonTop = new Integer(5);
	/**
	 * The filter button is pinned 10 from the window's right edge and given no left.
	 */
	private static Integer buttonRightOffset = new Integer(10);
	private static Integer buttonWidth = new Integer(100);
	private static Integer buttonHeight = new Integer(35);
	/**
	 * Apply button inside the filter box; the box's vertical layout places it 10 below the filter
	 * view.
	 */
	private static Integer applyTop = new Integer(10);
	private static Integer applyWidth = new Integer(150);
	private static Integer applyHeight = new Integer(40);
	/**
	 * Title font size, shared by the expert row and every property row.
	 */
	private static Integer boldFontSize = new Integer(20);
	/**
	 * Each property row is 80 high; its labels start at 30 and 52 and are 20 high, so the lowest
	 * ends at 72, inside the row.
	 */
	private static Integer rowHeight = new Integer(80);
	private static Integer labelLeft = new Integer(10);
	/**
	 * Right offset of the beds and baths label, which shares the price label's top of 52 so both
	 * sit on one line.
	 */
	private static Integer labelRight = new Integer(35);
	private static Integer labelHeight = new Integer(20);
	private static Integer cityLabelTop = new Integer(30);
	private static Integer priceLabelTop = new Integer(52);
	private static Integer labelFontSize = new Integer(14);

	/**
	 * Always the script instance (id 0): runScript sets it directly, and the onload and filter
	 * handlers copy their own outer into the handlers they create.
	 */
	private main_windows_property_list outer;
	// Selects which compiled body this instance runs: 0 script, 1 onload, 2 row click, 3 onerror,
	// 4 filter button click, 5 apply button click, 6 get_properties
	private int functionId;

	/**
	 * Top-level script body. It reads the state, county and city from the current window, declares
	 * the names the filter library writes and only then includes it, builds the filter button,
	 * attaches the response handlers and sends the first request through get_properties.
	 */
	private static Object runScript(main_windows_property_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares in scope every name getParamOrVarName lists for id 0, leaving any already
		// present alone, so the setName calls below and all handlers find these 19 bindings in the
		// script scope.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		// function get_properties() is declared before any statement runs.
		main_windows_property_list getpropsobj = new main_windows_property_list(scope, cx, 6);
		getpropsobj.outer = function;
		// Binds the instance in the scope under getFunctionName's result, get_properties, so
		// callName0 here and in the apply handler finds it by name.
		OptRuntime.initFunction(getpropsobj, 1, scope, cx);
		// Holds the value of the last expression statement run, which becomes the script's return
		// value.
		Object result = Undefined.instance;
		// common.js is included before any other statement, since later ones call name_to_url and
		// read isTablet and isAndroid, which this script never declares. lastStoredScriptable must
		// be read right after getPropFunctionAndThis, which leaves the this object there; Java's
		// left-to-right argument order keeps that true in every call of this shape.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, scope);
		// The window this script runs in; every view below is added to it.
		Object currentWindow = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI",
				cx, scope), "currentWindow", cx, scope);
		// bind finds the binding initScript made, so setName writes the script-scope win that
		// every handler resolves.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), currentWindow, cx, scope, "win");
		// One HTTP client serves every request; get_properties reopens it each time, and its
		// onload and onerror are set only once, below.
		Object xhrcall = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Network", cx,
				scope), "createHTTPClient", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "xhr"), xhrcall, cx, scope, "xhr");
		// The window's statename, stateabbr, countyname and cityname are copied into script names
		// once here and never reread.
		Object statenamecall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "statename", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "statename"), statenamecall, cx, scope, "statename");
		Object stateabbrcall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "stateabbr", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "stateabbr"), stateabbrcall, cx, scope, "stateabbr");
		Object countynamecall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "countyname", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname"), countynamecall, cx, scope, "countyname");
		// countyname_safe is the county passed through name_to_url; get_properties upper-cases it
		// for the region parameter.
		Object countysafecall = OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, scope, "countyname") }, "name_to_url", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname_safe"), countysafecall, cx, scope, "countyname_safe");
		Object citynamecall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "cityname", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "cityname"), citynamecall, cx, scope, "cityname");
		// "all-cities" (the "Show All" entry) is sent unchanged; name_to_url would turn its "-"
		// into a space.
		if (!ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "cityname"), "all-cities")) {
			Object citysafecall = OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, scope, "cityname") }, "name_to_url", cx, scope);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "cityname_safe"), citysafecall, cx, scope, "cityname_safe");
		} else {
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "cityname_safe"), "all-cities", cx, scope, "cityname_safe");
		}
		// The filter library reads and writes these names in this scope, so they are given their
		// starting values before it is included: no price limits, 0+ beds and baths, type "ALL".
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "minPrice"), "", cx, scope, "minPrice");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "maxPrice"), "", cx, scope, "maxPrice");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bedsmin"), OptRuntime.zeroObj, cx, scope, "bedsmin");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bathsmin"), OptRuntime.zeroObj, cx, scope, "bathsmin");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "prop_type"), "ALL", cx, scope, "prop_type");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "opt"), OptRuntime.zeroObj, cx, scope, "opt");
		// Loose equality with true, as the other lists test isTablet.
		Callable include = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope);
		// include and its this are taken once, before the branch, so both branches call the same
		// function.
		Scriptable includeThis = ScriptRuntime.lastStoredScriptable(cx);
		if (ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "isTablet"), Boolean.TRUE)) {
			OptRuntime.call1(include, includeThis, "tablet_filter.js", cx, scope);
		} else {
			OptRuntime.call1(include, includeThis, "filter.js", cx, scope);
		}
		// The filter values go into the request only once the user has applied the filter.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "use_filter"), Boolean.FALSE, cx, scope, "use_filter");
		// null means no filter box is on screen; the filter click tests for it and the apply click
		// sets it back.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "filter_box"), null, cx, scope, "filter_box");
		// The Filter button sits at the top right; every table built in onload starts at 45, below
		// it.
		Object buttoncall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
				scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(new Object[] { "title", "top", "right", "width", "height" }, new Object[] { "Filter", buttonTop, buttonRightOffset, buttonWidth, buttonHeight }, new int[] { 0, 0, 0, 0, 0 }, cx, scope),
				cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "filter_btn"), buttoncall, cx, scope, "filter_btn");
		Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "filter_btn"), "addEventListener",
				cx, scope);
		Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
		// The filter click handler gets the script scope as parent, so the names it reads and the
		// filter_box it sets are the script's.
		main_windows_property_list filterclickobj = new main_windows_property_list(scope, cx, 4);
		filterclickobj.outer = function;
		OptRuntime.call2(addListener, listenerThis, "click", filterclickobj, cx, scope);
		// Until the first answer arrives, the Filter button is the only view on the window.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "filter_btn"), cx, scope);
		// The list starts as an empty table that is not yet on the window. Each onload removes the
		// current one and adds a new one holding the answer.
		Object tablecall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
				scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], cx, scope), cx, scope);
		// This empty table exists so the first onload has something to pass to win.remove.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), tablecall, cx, scope, "tableview");
		// The handlers are attached before the first send, so a response is never left without a
		// handler. Both get this script's scope as their parent.
		Object xhr = ScriptRuntime.name(cx, scope, "xhr");
		main_windows_property_list handleloadobj = new main_windows_property_list(scope, cx, 1);
		handleloadobj.outer = function;
		// The handler later receives the client as thisObj and reads its responseText from it.
		ScriptRuntime.setObjectProp(xhr, "onload", handleloadobj, cx);
		xhr = ScriptRuntime.name(cx, scope, "xhr");
		main_windows_property_list handleerrorobj = new main_windows_property_list(scope, cx, 3);
		handleerrorobj.outer = function;
		// onerror is the failure callback; it and onload both end by hiding the indicator.
		ScriptRuntime.setObjectProp(xhr, "onerror", handleerrorobj, cx);
		// The first request goes out unfiltered because use_filter is still false; its send()
		// value becomes the script's result unless the Android include replaces it.
		result = OptRuntime.callName0("get_properties", cx, scope);
		// On Android this include runs last, after the request is already in flight.
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid"))) {
			result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx,
					scope), ScriptRuntime.lastStoredScriptable(cx), "../common/tabGroup.js", cx, scope);
		}
		// The script's completion value: the send() result, or the tabGroup include's result on
		// Android.
		return result;
	}

	/**
	 * get_properties(). Builds the view=city URL, adds the filter values once the filter has been
	 * applied, and posts it with mobile_display set to 1. Its only local, url, stays a Java local.
	 */
	private static Object getProperties(main_windows_property_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// No activation is created, so every name resolves through the parent scope, which is the
		// script scope.
		Scriptable closure = function.getParentScope();
		// Example: cityname_safe "chicago", countyname_safe "cook" and stateabbr "IL" give
		// common_baseurl + "index.php?option=com_propertylist&view=city&city=chicago&region=COOK&state=IL&tmpl=formtmpl".
		Object url = ScriptRuntime.add(ScriptRuntime.name(cx, closure, "common_baseurl"), "index.php?option=com_propertylist&view=city&city=");
		url = ScriptRuntime.add(url, ScriptRuntime.name(cx, closure, "cityname_safe"), cx);
		url = ScriptRuntime.add(url, "&region=");
		// Only the county is upper-cased; the city and state go in as stored.
		url = ScriptRuntime.add(url, OptRuntime.callProp0(ScriptRuntime.name(cx, closure, "countyname_safe"), "toUpperCase", cx, closure), cx);
		url = ScriptRuntime.add(url, "&state=");
		url = ScriptRuntime.add(url, ScriptRuntime.name(cx, closure, "stateabbr"), cx);
		// The values are the ones the filter library last wrote: prices as digits, beds and baths
		// as numbers, the type as "ALL", "Foreclosure" or "Conventional".
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "use_filter"))) {
			// Every filter parameter is sent, even when empty: with the starting values this adds
			// "&minprice=&maxprice=&beds=0&baths=0&proptype=ALL".
			url = ScriptRuntime.add(url, "&minprice=");
			url = ScriptRuntime.add(url, ScriptRuntime.name(cx, closure, "minPrice"), cx);
			url = ScriptRuntime.add(url, "&maxprice=");
			url = ScriptRuntime.add(url, ScriptRuntime.name(cx, closure, "maxPrice"), cx);
			url = ScriptRuntime.add(url, "&beds=");
			url = ScriptRuntime.add(url, ScriptRuntime.name(cx, closure, "bedsmin"), cx);
			url = ScriptRuntime.add(url, "&baths=");
			url = ScriptRuntime.add(url, ScriptRuntime.name(cx, closure, "bathsmin"), cx);
			url = ScriptRuntime.add(url, "&proptype=");
			url = ScriptRuntime.add(url, ScriptRuntime.name(cx, closure, "prop_type"), cx);
		}
		// tmpl=formtmpl always ends the URL, filtered or not.
		url = ScriptRuntime.add(url, "&tmpl=formtmpl");
		// Logs the full URL before the request goes out.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "API",
				cx, closure), "info", cx, closure), ScriptRuntime.lastStoredScriptable(cx), url, cx, closure);
		// open is called for every request on the one shared client; the query sits in the URL
		// while the body holds only mobile_display.
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "xhr"), "open", cx, closure),
				ScriptRuntime.lastStoredScriptable(cx), "POST", url, cx, closure);
		// The indicator is shown before send(), so the "hide" issued by either handler always
		// follows a "show".
		OptRuntime.callName(new Object[] { "show" }, "toggle_activityIndicator", cx, closure);
		// The value is whatever send returns; the answer itself arrives later, in the onload or
		// onerror handler.
		return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "xhr"), "send", cx, closure),
				ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(new Object[] { "mobile_display" }, new Object[] { OptRuntime.oneObj }, new int[] { 0 }, cx, closure),
				cx, closure);
	}

	/**
	 * onload handler. Its locals (resp, prop_arr, expert, prop_rows, i, row, lbl) live in a fresh
	 * activation over the script scope. The rows are kept in prop_rows, never in data, options or
	 * temp, which the filter library overwrites in the script scope. thisObj is the HTTP client.
	 */
	private static Object handleLoad(main_windows_property_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation defines the seven names getParamOrVarName lists for id 1 as its own
		// locals; any other name, such as tableview or win, is looked up and bound in the script
		// scope.
		Scriptable closure = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		// Makes this activation current for Rhino until exitActivationFunction runs in the finally
		// block.
		ScriptRuntime.enterActivationFunction(cx, closure);
		try
		{
			Object result = Undefined.instance;
			// The table of the previous answer (or the empty one built at load) is removed and
			// replaced by a new one, below the filter button.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "win"), "remove", cx, closure),
					ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "tableview"), cx, closure);
			// tableview is not a local here, so bind reaches the script scope and this clears the
			// shared table name.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "tableview"), null, cx, closure, "tableview");
			// top 45 places the new table under the Filter button.
			Object tablecall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					closure, "Titanium"), "UI", cx, closure), "createTableView", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[] { "top", "backgroundColor" }, new Object[] { barHeight, "#EEE" }, new int[] { 0, 0 }, cx, closure),
					cx, closure);
			// Stores the new table in the script scope, so the next onload removes this one.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "tableview"), tablecall, cx, closure, "tableview");
			// A response containing "<html>" anywhere is treated as a failure page. Only text
			// without it is handed to JSON.parse.
			if (ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(thisObj,
					"responseText", cx), "indexOf", cx, closure), ScriptRuntime.lastStoredScriptable(cx), "<html>", cx, closure),
					OptRuntime.minusOneObj))
			{
				// responseText is read a second time for parsing; a parse error throws out of the
				// handler before either hide call runs.
				Object jsonParseResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "JSON"),
						"parse", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(thisObj, "responseText",
						cx), cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "resp"), jsonParseResult, cx, closure, "resp");
				// prop_arr is the answer's properties array; the loop below reads its length and
				// its elements by index.
				Object proparrcall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "resp"), "properties", cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "prop_arr"), proparrcall, cx, closure, "prop_arr");
				// The region's expert, or {} when the answer names none; expert_details shows the
				// invitation to apply for an expert without a name.
				Object expertobj = ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "expert"), expertobj, cx, closure, "expert");
				// getObjectPropNoWarn reads expert without a missing-property warning; null,
				// undefined, false, 0 or "" keep the empty object.
				if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, closure, "resp"), "expert", cx))) {
					Object expertcall = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "resp"), "expert", cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "expert"), expertcall, cx, closure, "expert");
				}
				// The expert entry always sits at index 0, with test "expert_details.js".
				Object expertFont = ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", boldFontSize }, new int[] { 0, 0 }, cx, closure);
				// prop_rows starts with the expert row, so property rows begin at index 1 of the
				// table data.
				Object rowsarr = OptRuntime.newArrayLiteral(new Object[] {
					ScriptRuntime.newObjectLiteral(new Object[] { "title", "hasChild", "test", "exp_info_obj", "color", "font" }, new Object[] { "Local Expert", Boolean.TRUE, "expert_details.js", ScriptRuntime.name(cx, closure, "expert"), "black", expertFont }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, closure)
				}, null, 0, cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "prop_rows"), rowsarr, cx, closure, "prop_rows");
				// An empty answer gets one row without a test, so tapping it opens nothing.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "prop_arr"), "length", cx, closure), OptRuntime.zeroObj)) {
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "prop_rows"), "push", cx, closure),
							ScriptRuntime.lastStoredScriptable(cx),
							ScriptRuntime.newObjectLiteral(new Object[] { "title", "color" }, new Object[] { "No properties found", "#333" }, new int[] { 0, 0 }, cx, closure),
							cx, closure);
				}
				// i and row are activation locals, so each run counts from 0 without touching any
				// script-scope i.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "i"), OptRuntime.zeroObj, cx, closure, "i");
				// cmp_LT rereads prop_arr.length on every pass; one row is built per listing, in
				// the answer's order.
				while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, closure, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "prop_arr"), "length", cx, closure))) {
					// The listing is held only in a Java local and read once for each field below.
					Object listing = ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, closure, "prop_arr"), ScriptRuntime.name(cx, closure, "i"), cx, closure);
					// Every property row opens prop_details.js when clicked and is 80 high to fit
					// three lines of text.
					Object rowcall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							closure, "Ti"), "UI", cx, closure), "createTableViewRow", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
							ScriptRuntime.newObjectLiteral(new Object[] { "height", "hasChild", "test", "color" }, new Object[] { rowHeight, Boolean.TRUE, "prop_details.js", "black" }, new int[] { 0, 0, 0, 0 }, cx, closure),
							cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "row"), rowcall, cx, closure, "row");
					// The address is lowercased before toTitleCase: "1418 W FICTION AVE" is passed
					// in as "1418 w fiction ave".
					Object titlecall = OptRuntime.callName(new Object[] {
						OptRuntime.callProp0(ScriptRuntime.getObjectProp(listing, "address", cx, closure), "toLowerCase", cx, closure)
					}, "toTitleCase", cx, closure);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "title", titlecall, cx);
					Object rowFont = ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", boldFontSize }, new int[] { 0, 0 }, cx, closure);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "font", rowFont, cx);
					// The click handler reads address, cityname and offlineRec back from the row
					// data. offlineRec is the whole listing as a JSON string.
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "address", ScriptRuntime.getObjectProp(listing, "address", cx, closure), cx);
					// The row keeps the listing's city field, which the click handler sends on as
					// cityname.
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "cityname", ScriptRuntime.getObjectProp(listing, "city", cx, closure), cx);
					Object offlinerec = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "JSON"),
							"stringify", cx, closure), ScriptRuntime.lastStoredScriptable(cx), listing, cx, closure);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "offlineRec", offlinerec, cx);
					// City and state, for example "Chicago, IL".
					Object citytext = OptRuntime.callName(new Object[] {
						OptRuntime.callProp0(ScriptRuntime.getObjectProp(listing, "city", cx, closure), "toLowerCase", cx, closure)
					}, "toTitleCase", cx, closure);
					citytext = ScriptRuntime.add(citytext, ", ");
					citytext = ScriptRuntime.add(citytext, ScriptRuntime.getObjectProp(listing, "state", cx, closure), cx);
					// City label at left 10, top 30, below the size-20 title.
					Object cityLabelProps = ScriptRuntime.newObjectLiteral(new Object[] { "text", "color", "textAlign", "left", "top", "height", "font" }, new Object[] {
						citytext, "#333", "left", labelLeft, cityLabelTop, labelHeight,
						ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { labelFontSize }, new int[] { 0 }, cx, closure)
					}, new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure);
					Object cityLabel = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							closure, "Ti"), "UI", cx, closure), "createLabel", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
							cityLabelProps, cx, closure);
					// lbl is reused for all three labels; each label is added to the row before
					// lbl is rebound.
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lbl"), cityLabel, cx, closure, "lbl");
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "row"), "add", cx, closure),
							ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lbl"), cx, closure);
					// The price, for example "$249,900".
					Object pricetext = ScriptRuntime.add("$", OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(listing, "listPrice", cx, closure) }, "addCommas", cx, closure));
					// Price label in green and bold at top 52 on the left; the beds label shares
					// that top on the right.
					Object priceLabelProps = ScriptRuntime.newObjectLiteral(new Object[] { "text", "color", "textAlign", "left", "top", "height", "font" }, new Object[] {
						pricetext, "#296f27", "left", labelLeft, priceLabelTop, labelHeight,
						ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", labelFontSize }, new int[] { 0, 0 }, cx, closure)
					}, new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure);
					Object priceLabel = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							closure, "Ti"), "UI", cx, closure), "createLabel", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
							priceLabelProps, cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lbl"), priceLabel, cx, closure, "lbl");
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "row"), "add", cx, closure),
							ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lbl"), cx, closure);
					// Beds and baths, for example "Beds: 2  Baths: 1", on the right of the price.
					Object bedstext = ScriptRuntime.add("Beds: ", ScriptRuntime.getObjectProp(listing, "beds", cx, closure), cx);
					bedstext = ScriptRuntime.add(bedstext, "  Baths: ");
					bedstext = ScriptRuntime.add(bedstext, ScriptRuntime.getObjectProp(listing, "baths", cx, closure), cx);
					Object bedsLabelProps = ScriptRuntime.newObjectLiteral(new Object[] { "text", "color", "textAlign", "right", "top", "height", "font" }, new Object[] {
						bedstext, "#333", "right", labelRight, priceLabelTop, labelHeight,
						ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { labelFontSize }, new int[] { 0 }, cx, closure)
					}, new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure);
					Object bedsLabel = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							closure, "Ti"), "UI", cx, closure), "createLabel", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
							bedsLabelProps, cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lbl"), bedsLabel, cx, closure, "lbl");
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "row"), "add", cx, closure),
							ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lbl"), cx, closure);
					// Each finished row is appended after the expert row and the earlier rows;
					// with an empty prop_arr this line never runs.
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "prop_rows"), "push", cx, closure),
							ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "row"), cx, closure);
					// Post-increment of i (flag 2).
					ScriptRuntime.nameIncrDecr(closure, "i", cx, 2);
				}
				// The table receives the complete list in one assignment.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "tableview"), "data", ScriptRuntime.name(cx, closure, "prop_rows"), cx);
				Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "tableview"), "addEventListener",
						cx, closure);
				Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
				// The click handler's parent scope is this activation, so it resolves statename,
				// stateabbr and countyname through it up to the script scope.
				main_windows_property_list tvclickobj = new main_windows_property_list(closure, cx, 2);
				// Passes on the script instance, as the onload handler's own outer is.
				tvclickobj.outer = function.outer;
				// Registered on each new table, so every table gets its own click handler for its
				// own rows.
				OptRuntime.call2(addListener, listenerThis, "click", tvclickobj, cx, closure);
				// The table goes on the window only after its data and listener are set.
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "win"), "add", cx, closure),
						ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "tableview"), cx, closure);
				// Hides the indicator that get_properties showed before send.
				OptRuntime.callName(new Object[] { "hide" }, "toggle_activityIndicator", cx, closure);
				result = Undefined.instance;
			} else {
				// Failure-page path: the old table was already removed and the new one is never
				// added, so the window keeps only the Filter button.
				OptRuntime.callName(new Object[] { "hide" }, "toggle_activityIndicator", cx, closure);
				// connectionErrorText is a name this script reads but never sets.
				OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, closure, "connectionErrorText") }, "alert", cx, closure);
				result = Undefined.instance;
			}
			return result;
		}
		finally
		{
			// The activation is popped even when a call above throws, such as JSON.parse on bad
			// text.
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * Row click handler. The expert entry opens expert_details.js with the expert, the county and
	 * the state; a property row opens prop_details.js with the state, county, the listing's city,
	 * its address and the listing as a JSON string. Rows without a test are ignored.
	 */
	private static Object handleClick(main_windows_property_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// No activation is made, so e and win2 stay Java locals instead of scope names.
		Scriptable closure = function.getParentScope();
		// padArguments fills a missing event with undefined, so args[0] can be read even when no
		// argument is passed.
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];

		// getObjectPropNoWarn reads test without a warning when the row has none; only the expert
		// and property rows set it.
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "test", cx))) {
			// The row's test value becomes the URL of the new window, its title the window's.
			Object win2 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					closure, "Titanium"), "UI", cx, closure), "createWindow", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[] { "url", "title", "backgroundColor" }, new Object[] {
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "test", cx, closure),
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "title", cx, closure),
						"#DDD"
					}, new int[] { 0, 0, 0 }, cx, closure), cx, closure);

			// Both kinds of window receive the state and county names.
			ScriptRuntime.setObjectProp(win2, "statename", ScriptRuntime.name(cx, closure, "statename"), cx);
			ScriptRuntime.setObjectProp(win2, "countyname", ScriptRuntime.name(cx, closure, "countyname"), cx);
			Object rowData = ScriptRuntime.getObjectProp(e, "rowData", cx, closure);
			// Loose comparison with the expert row's test value decides which extra values the
			// window gets.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(rowData, "test", cx, closure), "expert_details.js")) {
				// exp_info_obj is the expert object stored on the row, or {} when the answer named
				// none.
				ScriptRuntime.setObjectProp(win2, "exp_info_obj", ScriptRuntime.getObjectProp(rowData, "exp_info_obj", cx, closure), cx);
			} else {
				ScriptRuntime.setObjectProp(win2, "stateabbr", ScriptRuntime.name(cx, closure, "stateabbr"), cx);
				// The listing's own city, so a "Show All" list opens its details with the real
				// city rather than "all-cities".
				ScriptRuntime.setObjectProp(win2, "cityname", ScriptRuntime.getObjectProp(rowData, "cityname", cx, closure), cx);
				ScriptRuntime.setObjectProp(win2, "address", ScriptRuntime.getObjectProp(rowData, "address", cx, closure), cx);
				ScriptRuntime.setObjectProp(win2, "offlineRec", ScriptRuntime.getObjectProp(rowData, "offlineRec", cx, closure), cx);
			}

			// The new window opens animated in the current tab; win2 is not kept anywhere here.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					closure, "Titanium"), "UI", cx, closure), "currentTab", cx, closure), "open", cx, closure),
					ScriptRuntime.lastStoredScriptable(cx), win2,
					ScriptRuntime.newObjectLiteral(new Object[] { "animated" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, closure), cx, closure);
		}
		return Undefined.instance;
	}

	/**
	 * Error handler. It hides the indicator and shows the shared connection error text. The event
	 * argument is not read.
	 */
	private static Object handleError(main_windows_property_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The parent is the script scope, where the indicator and error names are looked up.
		Scriptable closure = function.getParentScope();
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		// Hides the indicator shown before send, just as the failure-page branch of onload does.
		OptRuntime.callName(new Object[] { "hide" }, "toggle_activityIndicator", cx, closure);
		OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, closure, "connectionErrorText") }, "alert", cx, closure);
		return Undefined.instance;
	}

	/**
	 * Filter button click. When no filter is shown, it builds a box over the window holding a new
	 * createFilter() view, which shows the values last set, and an "Apply" button. Its local,
	 * apply_btn, lives in an activation that becomes the apply handler's parent.
	 */
	private static Object handleFilterClick(main_windows_property_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation holds apply_btn as its only local; filter_box is not one, so it is read
		// and written in the script scope.
		Scriptable closure = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, closure);
		try
		{
			// Loose equality, so null or undefined both mean no box is shown. While a box is on
			// screen, further clicks do nothing.
			if (ScriptRuntime.eq(ScriptRuntime.name(cx, closure, "filter_box"), null)) {
				// All four edges at 0 make the box cover the whole window, and the vertical layout
				// stacks the filter view and the Apply button.
				Object boxcall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						closure, "Titanium"), "UI", cx, closure), "createView", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[] { "top", "bottom", "left", "right", "backgroundColor", "layout" }, new Object[] { OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, "#DDD", "vertical" }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, closure),
						cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "filter_box"), boxcall, cx, closure, "filter_box");
				// createFilter is declared by filter.js (or tablet_filter.js) in the script scope.
				Object filterview = OptRuntime.callName0("createFilter", cx, closure);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "filter_box"), "add", cx, closure),
						ScriptRuntime.lastStoredScriptable(cx), filterview, cx, closure);
				// Apply is 150 wide and 40 high, 10 below the filter view.
				Object applycall = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						closure, "Titanium"), "UI", cx, closure), "createButton", cx, closure), ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[] { "title", "top", "width", "height" }, new Object[] { "Apply", applyTop, applyWidth, applyHeight }, new int[] { 0, 0, 0, 0 }, cx, closure),
						cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "apply_btn"), applycall, cx, closure, "apply_btn");
				Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "apply_btn"), "addEventListener",
						cx, closure);
				Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
				main_windows_property_list applyclickobj = new main_windows_property_list(closure, cx, 5);
				// Passes on the script instance.
				applyclickobj.outer = function.outer;
				OptRuntime.call2(addListener, listenerThis, "click", applyclickobj, cx, closure);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "filter_box"), "add", cx, closure),
						ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "apply_btn"), cx, closure);
				// The box goes on the window last, after the filter view and the button are in it.
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "win"), "add", cx, closure),
						ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "filter_box"), cx, closure);
			}
			return Undefined.instance;
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * Apply button click. It takes the filter box off the window and sends the request again, now
	 * with the values the filter library wrote.
	 */
	private static Object handleApplyClick(main_windows_property_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Names resolve through the filter-click activation to the script scope; neither
		// filter_box nor use_filter is a local there, so both writes land in the script scope.
		Scriptable closure = function.getParentScope();
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "win"), "remove", cx, closure),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "filter_box"), cx, closure);
		// Clearing filter_box lets the next Filter click build a new box.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "filter_box"), null, cx, closure, "filter_box");
		// use_filter stays true from here on; nothing in this class sets it back to false, so
		// every later request carries the filter values.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "use_filter"), Boolean.TRUE, cx, closure, "use_filter");
		// Returns whatever get_properties returns; onload rebuilds the table when the answer
		// arrives.
		return OptRuntime.callName0("get_properties", cx, closure);
	}

	/**
	 * Entry instance used by main(). Id 0 routes call() to the top-level script body.
	 */
	public main_windows_property_list()
	{
		// No init runs, so this instance has no parent scope of its own; call() reaches runScript
		// with the scope passed in.
		this.functionId = 0;
	}

	/**
	 * Ids 2 to 6 have their own init, and every other id falls through to initLoad. All of them do
	 * the same initScriptFunction, so the id only affects dispatch and the metadata getters.
	 */
	public main_windows_property_list(Scriptable scope, Context cx, int id)
	{
		// Set first, because call() and every metadata getter switch on it.
		this.functionId = id;

		// Ids 0 and 1 both take the default branch to initLoad.
		switch (id)
		{
			case 2:
				initClick(cx, scope);
				break;
			case 3:
				initError(cx, scope);
				break;
			case 4:
				initFilterClick(cx, scope);
				break;
			case 5:
				initApplyClick(cx, scope);
				break;
			case 6:
				initGetProperties(cx, scope);
				break;
			default:
				initLoad(cx, scope);
		}
	}

	private final void initLoad(Context cx, Scriptable scope)
	{
		// initScriptFunction gives the function its prototype and makes scope its parent, which is
		// what getParentScope returns in the handlers.
		initScriptFunction(cx, scope);
	}

	private final void initClick(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initError(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFilterClick(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initApplyClick(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initGetProperties(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	/**
	 * Hands an id-0 instance and the command-line arguments to TiScriptRunner.main.
	 */
	public static void main(String[] args) {
		TiScriptRunner.main(new main_windows_property_list(), args);
	}

	/**
	 * Every body is entered here: the script from exec, and the handlers when JavaScript calls
	 * them.
	 */
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object result;
		// Rhino requires calls to run inside a top call. Without one, doTopCall establishes it and
		// calls back into this method, which then dispatches.
		if (!ScriptRuntime.hasTopCall(cx))
			result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		else {
			// Each body receives this instance as function, so it reads its parent scope and outer
			// from it.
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
			case 4:
				result = handleFilterClick(this, cx, scope, thisObj, args);
				break;
			case 5:
				result = handleApplyClick(this, cx, scope, thisObj, args);
				break;
			case 6:
				result = getProperties(this, cx, scope, thisObj, args);
				break;
			default :
				// Id 0, and any id without its own case, runs the top-level script.
				result = runScript(this, cx, scope, thisObj, args);
			}
		}
		return result;
	}

	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// The script runs with the scope as its this and with no arguments. runScript never reads
		// args.
		return call(cx, scope, scope, null);
	}

	@Override
	public String getFunctionName()
	{
		// Only get_properties is a declared function; every other body is anonymous.
		String name;
		switch (this.functionId) {
		case 6:
			name = "get_properties";
			break;
		default :
			name = "";
		}

		return name;
	}

	@Override
	public int getLanguageVersion() {
		// 0 is Rhino's default language version.
		return 0;
	}

	@Override
	public int getParamAndVarCount() {
		// These counts must match the names getParamOrVarName returns for each id: 7 onload
		// locals, 2 for click, 1 for error, 1 for the filter click, none for apply, 1 for
		// get_properties, and 19 for the script.
		int count;
		switch (this.functionId) {
		case 1:
			count = 7;
			break;
		case 2:
			count = 2;
			break;
		case 3:
			count = 1;
			break;
		case 4:
			count = 1;
			break;
		case 5:
			count = 0;
			break;
		case 6:
			count = 1;
			break;
		default :
			count = 19;
		}

		return count;
	}

	@Override
	public int getParamCount() {
		// Only the click and error handlers declare a parameter, e.
		int count;
		switch (this.functionId) {
		case 2:
			count = 1;
			break;
		case 3:
			count = 1;
			break;
		default :
			count = 0;
		}

		return count;
	}

	@Override
	public boolean getParamOrVarConst(int index) {
		// Nothing is declared const, so every index reports false.
		return false;
	}

	@Override
	public String getParamOrVarName(int index) {
		// Index order must stay aligned with getParamAndVarCount. Out-of-range indexes fall to the
		// first name of each group.
		String name;
		// Ids 3, 4 and 6 have one name each and return it for any index; id 5 declares none and
		// returns an empty name.
		switch (this.functionId) {
		case 1:
			// These seven names become the locals of each onload activation.
			switch (index) {
			case 0:
			default :
				name = "resp";
				break;
			case 1:
				name = "prop_arr";
				break;
			case 2:
				name = "expert";
				break;
			case 3:
				name = "prop_rows";
				break;
			case 4:
				name = "i";
				break;
			case 5:
				name = "row";
				break;
			case 6:
				name = "lbl";
			}
			break;
		case 2:
			switch (index) {
			case 0:
			default :
				name = "e";
				break;
			case 1:
				name = "win2";
			}
			break;
		case 3:
			name = "e";
			break;
		case 4:
			name = "apply_btn";
			break;
		case 5:
			name = "";
			break;
		case 6:
			name = "url";
			break;
		default :
			// initScript declares all 19 of these in the script scope, get_properties among them,
			// which initFunction then binds to the id-6 instance.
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
				name = "stateabbr";
				break;
			case 4:
				name = "countyname";
				break;
			case 5:
				name = "countyname_safe";
				break;
			case 6:
				name = "cityname";
				break;
			case 7:
				name = "cityname_safe";
				break;
			case 8:
				name = "minPrice";
				break;
			case 9:
				name = "maxPrice";
				break;
			case 10:
				name = "bedsmin";
				break;
			case 11:
				name = "bathsmin";
				break;
			case 12:
				name = "prop_type";
				break;
			case 13:
				name = "opt";
				break;
			case 14:
				name = "use_filter";
				break;
			case 15:
				name = "filter_box";
				break;
			case 16:
				name = "filter_btn";
				break;
			case 17:
				name = "tableview";
				break;
			case 18:
				name = "get_properties";
			}
			break;
		}

		return name;
	}

}
