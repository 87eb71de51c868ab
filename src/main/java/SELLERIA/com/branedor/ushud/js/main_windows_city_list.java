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
 * One class backs the top-level script and its three nested functions. Instances built with an id
 * act as the onload (1), row click (2) and onerror (3) handlers, and functionId picks the body
 * that call() runs.
 */
public class main_windows_city_list extends NativeFunction implements Script
{
	private static Integer searchBorderRadius = new Integer(10);
	private static Integer boldFontSize = new Integer(20);
	private static Integer buttonRightOffset = new Integer(5);
	private static Integer androidArrowSize = new Integer(24);
	private static Integer iosButtonStyle = new Integer(2);
	private static Integer iosButtonSize = new Integer(26);
	private static Integer labelHeight = new Integer(35);
	private static Integer labelFontSize = new Integer(18);

	private main_windows_city_list outer;
	// Selects which compiled body this instance runs: 0 script, 1 onload, 2 row click, 3 onerror
	private int functionId;

	/**
	 * Top-level script body. It reads state and county details from the current window, builds the
	 * UI shells, attaches the response handlers, and only then opens and sends the request. Each
	 * value is stored as a script-scope name so the handlers can read it later.
	 */
	private static Object runScript(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		Object result = Undefined.instance;
		Object thisObject0 = ScriptRuntime.name(cx, scope, "Titanium");
		Callable callee0 = ScriptRuntime.getPropFunctionAndThis(thisObject0, "include", cx, scope);
		Scriptable calleeThis0 = ScriptRuntime.lastStoredScriptable(cx);
		// This include has to run first. Every later name lookup (name_to_url, isAndroid,
		// common_baseurl, toggle_activityIndicator, connectionErrorText) needs the name defined by
		// the time it runs, or Rhino throws a ReferenceError.
		OptRuntime.call1(callee0, calleeThis0, "../common/common.js", cx, scope);
		Object thisObject1 = ScriptRuntime.name(cx, scope, "Titanium");
		Object thisObject2 = ScriptRuntime.getObjectProp(thisObject1, "UI", cx, scope);
		Object thisObject3 = ScriptRuntime.getObjectProp(thisObject2, "currentWindow", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), thisObject3, cx, scope, "win");
		Object thisObject4 = ScriptRuntime.name(cx, scope, "Titanium");
		Object thisObject5 = ScriptRuntime.getObjectProp(thisObject4, "Network", cx, scope);
		Callable callee1 = ScriptRuntime.getPropFunctionAndThis(thisObject5, "createHTTPClient", cx, scope);
		Scriptable calleeThis1 = ScriptRuntime.lastStoredScriptable(cx);
		Object xhrcall = OptRuntime.call0(callee1, calleeThis1, cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "xhr"), xhrcall, cx, scope, "xhr");
		Object thisObject6 = ScriptRuntime.name(cx, scope, "win");
		Object statenamecall = ScriptRuntime.getObjectProp(thisObject6, "statename", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "statename"), statenamecall, cx, scope, "statename");
		Object[] argsVar2 = new Object[] { ScriptRuntime.name(cx, scope, "statename") };
		Object namesafecall = OptRuntime.callName(argsVar2, "name_to_url", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "statename_safe"), namesafecall, cx, scope, "statename_safe");
		Object thisObject7 = ScriptRuntime.name(cx, scope, "win");
		Object stateabbrcall = ScriptRuntime.getObjectProp(thisObject7, "stateabbr", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "stateabbr"), stateabbrcall, cx, scope, "stateabbr");
		Object thisObject8 = ScriptRuntime.name(cx, scope, "win");
		Object countynamecall = ScriptRuntime.getObjectProp(thisObject8, "countyname", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname"), countynamecall, cx, scope, "countyname");
		Object[] argsVar3 = new Object[] { ScriptRuntime.name(cx, scope, "countyname") };
		Object countysafecall = OptRuntime.callName(argsVar3, "name_to_url", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname_safe"), countysafecall, cx, scope, "countyname_safe");
		Object thisObject9 = ScriptRuntime.name(cx, scope, "Titanium");
		Object thisObject10 = ScriptRuntime.getObjectProp(thisObject9, "UI", cx, scope);
		Callable callee4 = ScriptRuntime.getPropFunctionAndThis(thisObject10, "createSearchBar", cx, scope);
		Scriptable calleeThis4 = ScriptRuntime.lastStoredScriptable(cx);
		Object argsVar4 = ScriptRuntime.newObjectLiteral(new Object[] { "hintText" }, new Object[] { "Filter Cities" }, new int[] { 0 }, cx, scope);
		Object searchcall = OptRuntime.call1(callee4, calleeThis4, argsVar4, cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "search"), searchcall, cx, scope, "search");
		Object thisObject11 = ScriptRuntime.name(cx, scope, "Titanium");
		Object thisObject12 = ScriptRuntime.getObjectProp(thisObject11, "UI", cx, scope);
		Callable callee5 = ScriptRuntime.getPropFunctionAndThis(thisObject12, "createTableView", cx, scope);
		Scriptable calleeThis5 = ScriptRuntime.lastStoredScriptable(cx);
		Object argsVar5 = ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], cx, scope);
		Object tablecall = OptRuntime.call1(callee5, calleeThis5, argsVar5, cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), tablecall, cx, scope, "tableview");
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid"))) {
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "search"), "borderRadius", searchBorderRadius, cx);
		}
		// The list starts empty. The onload handler puts the "Show All" entry at index 0 and city
		// rows at 1..n.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
		Object thisObject13 = ScriptRuntime.name(cx, scope, "xhr");
		// The handlers are attached before open() and send(), so a response is never left without
		// a handler. Both get this script's scope as their parent.
		main_windows_city_list handleloadobj = new main_windows_city_list(scope, cx, 1);
		handleloadobj.outer = function;
		ScriptRuntime.setObjectProp(thisObject13, "onload", handleloadobj, cx);
		Object thisObject14 = ScriptRuntime.name(cx, scope, "xhr");
		main_windows_city_list handleerrorobj = new main_windows_city_list(scope, cx, 3);
		handleerrorobj.outer = function;
		ScriptRuntime.setObjectProp(thisObject14, "onerror", handleerrorobj, cx);
		Object thisObject15 = ScriptRuntime.name(cx, scope, "common_baseurl");
		// Example: stateabbr "CA" and countyname_safe "orange" give common_baseurl +
		// "index.php?option=com_propertylist&view=region&state=CA&region=ORANGE&tmpl=formtmpl".
		Object urlcall = ScriptRuntime.add(thisObject15, "index.php?option=com_propertylist&view=region&state=");
		Object thisObject16 = ScriptRuntime.name(cx, scope, "stateabbr");
		urlcall = ScriptRuntime.add(urlcall, thisObject16, cx);
		urlcall = ScriptRuntime.add(urlcall, "&region=");
		// countyname_safe must be a string here. If name_to_url returned null or undefined,
		// looking up toUpperCase throws a TypeError and the request is never sent.
		Callable callee6 = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "countyname_safe"), "toUpperCase", cx, scope);
		Scriptable calleeThis6 = ScriptRuntime.lastStoredScriptable(cx);
		Object[] argsVar6 = ScriptRuntime.emptyArgs;
		Object upperresult = callee6.call(cx, scope, calleeThis6, argsVar6);
		urlcall = ScriptRuntime.add(urlcall, upperresult, cx);
		urlcall = ScriptRuntime.add(urlcall, "&tmpl=formtmpl");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "url"), urlcall, cx, scope, "url");
		Object thisObject17 = ScriptRuntime.name(cx, scope, "Ti");
		Object thisObject18 = ScriptRuntime.getObjectProp(thisObject17, "API", cx, scope);
		Callable callee7 = ScriptRuntime.getPropFunctionAndThis(thisObject18, "info", cx, scope);
		Scriptable calleeThis7 = ScriptRuntime.lastStoredScriptable(cx);
		OptRuntime.call1(callee7, calleeThis7, ScriptRuntime.name(cx, scope, "url"), cx, scope);
		Object thisObject19 = ScriptRuntime.name(cx, scope, "xhr");
		Callable callee8 = ScriptRuntime.getPropFunctionAndThis(thisObject19, "open", cx, scope);
		Scriptable calleeThis8 = ScriptRuntime.lastStoredScriptable(cx);
		OptRuntime.call2(callee8, calleeThis8, "POST", ScriptRuntime.name(cx, scope, "url"), cx, scope);
		Object[] argsVar9 = new Object[] { "show" };
		// The indicator is shown before send(), so the "hide" issued by either handler always
		// follows a "show".
		OptRuntime.callName(argsVar9, "toggle_activityIndicator", cx, scope);
		Object thisObject21 = ScriptRuntime.name(cx, scope, "xhr");
		Callable callee9 = ScriptRuntime.getPropFunctionAndThis(thisObject21, "send", cx, scope);
		Scriptable calleeThis9 = ScriptRuntime.lastStoredScriptable(cx);
		// The POST body carries mobile_display set to 1.
		Object argsVar10 = ScriptRuntime.newObjectLiteral(new Object[] { "mobile_display" }, new Object[] { OptRuntime.oneObj }, new int[] { 0 }, cx, scope);
		result = OptRuntime.call1(callee9, calleeThis9, argsVar10, cx, scope);
		// On Android this include runs last, after the request is already in flight. Its return
		// value replaces send()'s as the script result.
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid"))) {
			Object thisObject23 = ScriptRuntime.name(cx, scope, "Titanium");
			Callable callee10 = ScriptRuntime.getPropFunctionAndThis(thisObject23, "include", cx, scope);
			Scriptable calleeThis10 = ScriptRuntime.lastStoredScriptable(cx);
			result = OptRuntime.call1(callee10, calleeThis10, "../common/tabGroup.js", cx, scope);
		}
		return result;
	}

	/**
	 * onload handler. Its locals (city_arr, i, button, row, trview, trlabel) live in a fresh
	 * activation over the script scope, which is why getParamAndVarCount reports 6 for this id.
	 * thisObj is the HTTP client, and responseText is read from it.
	 */
	private static Object handleLoad(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable closure = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, closure);
		try
		{
			Object result = Undefined.instance;
			Object[] argsVar0 = ScriptRuntime.emptyArgs;
			Object thisObject0 = ScriptRuntime.name(cx, closure, "win");
			Callable callee0 = ScriptRuntime.getPropFunctionAndThis(thisObject0, "remove", cx, closure);
			Scriptable calleeThis0 = ScriptRuntime.lastStoredScriptable(cx);
			// The empty table built at load is removed and replaced by one that carries the search
			// bar. The name is cleared before it is rebound.
			OptRuntime.call1(callee0, calleeThis0, ScriptRuntime.name(cx, closure, "tableview"), cx, closure);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "tableview"), null, cx, closure, "tableview");
			Object thisObject1 = ScriptRuntime.name(cx, closure, "Titanium");
			Object thisObject2 = ScriptRuntime.getObjectProp(thisObject1, "UI", cx, closure);
			Callable callee1 = ScriptRuntime.getPropFunctionAndThis(thisObject2, "createTableView", cx, closure);
			Scriptable calleeThis1 = ScriptRuntime.lastStoredScriptable(cx);
			Object argsVar2 = ScriptRuntime.newObjectLiteral(new Object[] { "search", "backgroundColor" }, new Object[] { ScriptRuntime.name(cx, closure, "search"), "#EEE" }, new int[] { 0, 0 }, cx, closure);
			Object tablecall = OptRuntime.call1(callee1, calleeThis1, argsVar2, cx, closure);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "tableview"), tablecall, cx, closure, "tableview");
			// This is loose equality with true, so an isTablet of 1 or "1" also takes the tablet
			// branch.
			if (ScriptRuntime.eq(ScriptRuntime.name(cx, closure, "isTablet"), Boolean.TRUE))
			{
				Object thisObject3 = ScriptRuntime.name(cx, closure, "Titanium");
				Callable callee2 = ScriptRuntime.getPropFunctionAndThis(thisObject3, "include", cx, closure);
				Scriptable calleeThis2 = ScriptRuntime.lastStoredScriptable(cx);
				OptRuntime.call1(callee2, calleeThis2, "../common/ipad_common.js", cx, closure);
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "win"), "backgroundImage", "../images/bg_top_stripe_glow.png", cx);
				OptRuntime.callName0("show_state_map", cx, closure);
			}
			Object thisObject5 = ScriptRuntime.name(cx, closure, "data");
			Callable callee3 = ScriptRuntime.getPropFunctionAndThis(thisObject5, "push", cx, closure);
			Scriptable calleeThis3 = ScriptRuntime.lastStoredScriptable(cx);
			// The "Show All" entry is pushed before any city row so it always sits at index 0,
			// with cityname "all-cities".
			Object argsVar5 = ScriptRuntime.newObjectLiteral(new Object[] { "title", "hasDetail", "test", "cityname", "font", "color" }, new Object[] { "Show All", Boolean.TRUE, "property_list.js", "all-cities", ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", boldFontSize }, new int[] { 0, 0 }, cx, closure), "black" }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, closure);
			OptRuntime.call1(callee3, calleeThis3, argsVar5, cx, closure);
			// A response containing "<html>" anywhere is treated as a failure page. Only text
			// without it is handed to JSON.parse.
			Callable callee4 = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(thisObj, "responseText", cx), "indexOf", cx, closure);
			Scriptable calleeThis4 = ScriptRuntime.lastStoredScriptable(cx);
			Object indexOfResult = OptRuntime.call1(callee4, calleeThis4, "<html>", cx, closure);
			if (ScriptRuntime.eq(indexOfResult, OptRuntime.minusOneObj)) {
				Callable callee5 = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "JSON"), "parse", cx, closure);
				Scriptable calleeThis5 = ScriptRuntime.lastStoredScriptable(cx);
				// JSON.parse throws on malformed text, and nothing in this handler catches it.
				Object jsonParseResult = OptRuntime.call1(callee5, calleeThis5, ScriptRuntime.getObjectProp(thisObj, "responseText", cx), cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "city_arr"), jsonParseResult, cx, closure, "city_arr");
				Object[] argsVar8 = new Object[] { ScriptRuntime.getObjectProp(thisObj, "responseText", cx) };
				OptRuntime.callName(argsVar8, "log_object", cx, closure);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "i"), OptRuntime.zeroObj, cx, closure, "i");
				// An empty array skips the loop, and the table then shows only the "Show All"
				// entry.
				while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, closure, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "city_arr"), "length", cx, closure))) {
					Object thisObject6 = ScriptRuntime.name(cx, closure, "Titanium");
					Object thisObject7 = ScriptRuntime.getObjectProp(thisObject6, "UI", cx, closure);
					Callable callee7 = ScriptRuntime.getPropFunctionAndThis(thisObject7, "createButton", cx, closure);
					Scriptable calleeThis6 = ScriptRuntime.lastStoredScriptable(cx);
					Object argsVar9 = ScriptRuntime.newObjectLiteral(new Object[] { "right" }, new Object[] { buttonRightOffset }, new int[] { 0 }, cx, closure);
					Object buttoncall = OptRuntime.call1(callee7, calleeThis6, argsVar9, cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "button"), buttoncall, cx, closure, "button");
					// Android gets an image arrow sized 24 by 24. iOS gets style 2 at 26 by 26.
					// Any other platform keeps only the right offset of 5.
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
					Object thisObject8 = ScriptRuntime.name(cx, closure, "Ti");
					Object thisObject9 = ScriptRuntime.getObjectProp(thisObject8, "UI", cx, closure);
					Object rowcall = OptRuntime.callProp0(thisObject9, "createTableViewRow", cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "row"), rowcall, cx, closure, "row");
					Object thisObject10 = ScriptRuntime.name(cx, closure, "row");
					// Title and cityname both come from the same city field. The click handler
					// reads cityname and test back from the row data.
					Object titlecall = ScriptRuntime.name(cx, closure, "city_arr");
					Object elemthis0 = ScriptRuntime.getObjectElem(titlecall, ScriptRuntime.name(cx, closure, "i"), cx, closure);
					titlecall = ScriptRuntime.getObjectProp(elemthis0, "city", cx, closure);
					ScriptRuntime.setObjectProp(thisObject10, "title", titlecall, cx);
					Object thisObject11 = ScriptRuntime.name(cx, closure, "row");
					ScriptRuntime.setObjectProp(thisObject11, "test", "property_list.js", cx);
					Object thisObject12 = ScriptRuntime.name(cx, closure, "row");
					Object citycall = ScriptRuntime.name(cx, closure, "city_arr");
					Object elemthis1 = ScriptRuntime.getObjectElem(citycall, ScriptRuntime.name(cx, closure, "i"), cx, closure);
					citycall = ScriptRuntime.getObjectProp(elemthis1, "city", cx, closure);
					ScriptRuntime.setObjectProp(thisObject12, "cityname", citycall, cx);
					Object thisObject13 = ScriptRuntime.name(cx, closure, "row");
					ScriptRuntime.setObjectProp(thisObject13, "color", "black", cx);
					Object thisObject14 = ScriptRuntime.name(cx, closure, "row");
					Object fontobj = ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", boldFontSize }, new int[] { 0, 0 }, cx, closure);
					ScriptRuntime.setObjectProp(thisObject14, "font", fontobj, cx);
					if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "isAndroid"))) {
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "row"), "hasChild", Boolean.TRUE, cx);
					}
					// curHeader is the lowercased first character of the city. For example,
					// "Austin" gives "a", and an empty city gives "".
					Object thisObject15 = ScriptRuntime.name(cx, closure, "city_arr");
					Object elemthis2 = ScriptRuntime.getObjectElem(thisObject15, ScriptRuntime.name(cx, closure, "i"), cx, closure);
					Object thisObject16 = ScriptRuntime.getObjectProp(elemthis2, "city", cx, closure);
					Callable callee8 = ScriptRuntime.getPropFunctionAndThis(thisObject16, "substring", cx, closure);
					Scriptable calleeThis8 = ScriptRuntime.lastStoredScriptable(cx);
					Object substringResult = OptRuntime.call2(callee8, calleeThis8, OptRuntime.zeroObj, OptRuntime.oneObj, cx, closure);
					Callable callee9 = ScriptRuntime.getPropFunctionAndThis(substringResult, "toLowerCase", cx, closure);
					Scriptable calleeThis9 = ScriptRuntime.lastStoredScriptable(cx);
					Object[] argsVar11 = ScriptRuntime.emptyArgs;
					Object curHeader = callee9.call(cx, closure, calleeThis9, argsVar11);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "curHeader"), curHeader, cx, closure, "curHeader");
					Object thisObject17 = ScriptRuntime.name(cx, closure, "Ti");
					Object thisObject18 = ScriptRuntime.getObjectProp(thisObject17, "UI", cx, closure);
					Callable viewcallee = ScriptRuntime.getPropFunctionAndThis(thisObject18, "createView", cx, closure);
					Scriptable calleeThis10 = ScriptRuntime.lastStoredScriptable(cx);
					Object argsVar12 = ScriptRuntime.newObjectLiteral(new Object[] { "top", "bottom", "right", "left", "borderColor" }, new Object[] { OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, "white" }, new int[] { 0, 0, 0, 0, 0 }, cx, closure);
					Object viewcall = OptRuntime.call1(viewcallee, calleeThis10, argsVar12, cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "trview"), viewcall, cx, closure, "trview");
					// Platform.name is compared as text. Android gets a flat #ddd background,
					// "iPhone OS" gets a two-stop linear gradient, and other platforms get
					// neither.
					if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Platform", cx, closure), "name", cx, closure), "android")) {
						if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Platform", cx, closure), "name", cx, closure), "iPhone OS"))
						{
							Object thisObject20 = ScriptRuntime.name(cx, closure, "trview");
							Object colorobj0 = ScriptRuntime.newObjectLiteral(new Object[] { "color", "position" }, new Object[] { "#eae7e7", OptRuntime.oneObj }, new int[] { 0, 0 }, cx, closure);
							Object colorobj1 = ScriptRuntime.newObjectLiteral(new Object[] { "color", "position" }, new Object[] { "#EEE", OptRuntime.zeroObj }, new int[] { 0, 0 }, cx, closure);
							Object thisObject21 = OptRuntime.newArrayLiteral(new Object[] { colorobj0, colorobj1 }, null, 0, cx, closure);
							Object backgroundGradobj = ScriptRuntime.newObjectLiteral(new Object[] { "type", "colors" }, new Object[] { "linear", thisObject21 }, new int[] { 0, 0 }, cx, closure);
							ScriptRuntime.setObjectProp(thisObject20, "backgroundGradient", backgroundGradobj, cx);
						}
					} else {
						Object thisObject19 = ScriptRuntime.name(cx, closure, "trview");
						ScriptRuntime.setObjectProp(thisObject19, "backgroundColor", "#ddd", cx);
					}
					Object thisObject23 = ScriptRuntime.name(cx, closure, "Ti");
					Object thisObject24 = ScriptRuntime.getObjectProp(thisObject23, "UI", cx, closure);
					Callable labelcallee = ScriptRuntime.getPropFunctionAndThis(thisObject24, "createLabel", cx, closure);
					Scriptable calleeThis18 = ScriptRuntime.lastStoredScriptable(cx);
					Object elemthis7 = ScriptRuntime.name(cx, closure, "city_arr");
					Object elemthis8 = ScriptRuntime.getObjectElem(elemthis7, ScriptRuntime.name(cx, closure, "i"), cx, closure);
					Object elemthis9 = ScriptRuntime.getObjectProp(elemthis8, "city", cx, closure);
					Object lowerCity = OptRuntime.callProp0(elemthis9, "toLowerCase", cx, closure);
					Object[] argsVar17 = new Object[] { lowerCity };
					// The city is lowercased before toTitleCase. For example, "SAN JOSE" is passed
					// in as "san jose".
					Object labeltext = OptRuntime.callName(argsVar17, "toTitleCase", cx, closure);
					Object fontobj2 = ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", labelFontSize }, new int[] { 0, 0 }, cx, closure);
					// The label gets left 10, right 35, height 20 and font size 18, taken from the
					// shared constants.
					Object labelprops = ScriptRuntime.newObjectLiteral(new Object[] { "text", "color", "textAlign", "left", "right", "height", "font" }, new Object[] { labeltext, "#333", "left", searchBorderRadius, labelHeight, boldFontSize, fontobj2 }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure);
					Object labelcall = OptRuntime.call1(labelcallee, calleeThis18, labelprops, cx, closure);
					ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "trlabel"), labelcall, cx, closure, "trlabel");
					Object thisObject25 = ScriptRuntime.name(cx, closure, "trview");
					Callable callee15 = ScriptRuntime.getPropFunctionAndThis(thisObject25, "add", cx, closure);
					Scriptable calleeThis11 = ScriptRuntime.lastStoredScriptable(cx);
					OptRuntime.call1(callee15, calleeThis11, ScriptRuntime.name(cx, closure, "trlabel"), cx, closure);
					Object thisObject26 = ScriptRuntime.name(cx, closure, "trview");
					Callable callee11 = ScriptRuntime.getPropFunctionAndThis(thisObject26, "add", cx, closure);
					Scriptable calleeThis12 = ScriptRuntime.lastStoredScriptable(cx);
					OptRuntime.call1(callee11, calleeThis12, ScriptRuntime.name(cx, closure, "button"), cx, closure);
					// The custom view is attached to the row only when isIOS is truthy.
					if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "isIOS"))) {
						Object thisObject22 = ScriptRuntime.name(cx, closure, "row");
						Callable callee12 = ScriptRuntime.getPropFunctionAndThis(thisObject22, "add", cx, closure);
						Scriptable calleeThis13 = ScriptRuntime.lastStoredScriptable(cx);
						OptRuntime.call1(callee12, calleeThis13, ScriptRuntime.name(cx, closure, "trview"), cx, closure);
					}
					// Row i goes to data[i + 1]; data[0] is the "Show All" entry
					Object thisObject27 = ScriptRuntime.name(cx, closure, "data");
					Object thisObject28 = ScriptRuntime.name(cx, closure, "i");
					Object thisObject29 = ScriptRuntime.add(thisObject28, OptRuntime.oneObj, cx);
					Object thisObject30 = ScriptRuntime.name(cx, closure, "row");
					ScriptRuntime.setObjectElem(thisObject27, thisObject29, thisObject30, cx);
					// Post-increment of i (flag 2).
					ScriptRuntime.nameIncrDecr(closure, "i", cx, 2);
				}
				Object thisObject31 = ScriptRuntime.name(cx, closure, "tableview");
				Object thisObject32 = ScriptRuntime.name(cx, closure, "data");
				// data is assigned after the loop, so the table receives the complete list in one
				// assignment.
				ScriptRuntime.setObjectProp(thisObject31, "data", thisObject32, cx);
				Object thisObject33 = ScriptRuntime.name(cx, closure, "tableview");
				Callable callee13 = ScriptRuntime.getPropFunctionAndThis(thisObject33, "addEventListener", cx, closure);
				Scriptable calleeThis14 = ScriptRuntime.lastStoredScriptable(cx);
				// The click handler's parent scope is this activation, so it resolves statename,
				// stateabbr and countyname through it up to the script scope.
				main_windows_city_list tvclickobj = new main_windows_city_list(closure, cx, 2);
				tvclickobj.outer = function.outer;
				OptRuntime.call2(callee13, calleeThis14, "click", tvclickobj, cx, closure);
				Object thisObject34 = ScriptRuntime.name(cx, closure, "win");
				Callable callee14 = ScriptRuntime.getPropFunctionAndThis(thisObject34, "add", cx, closure);
				Scriptable calleeThis15 = ScriptRuntime.lastStoredScriptable(cx);
				OptRuntime.call1(callee14, calleeThis15, ScriptRuntime.name(cx, closure, "tableview"), cx, closure);
				Object[] argsVarAI = new Object[] { "hide" };
				OptRuntime.callName(argsVarAI, "toggle_activityIndicator", cx, closure);
				result = Undefined.instance;
			} else {
				Object[] toggle_indicator_hide = new Object[] { "hide" };
				OptRuntime.callName(toggle_indicator_hide, "toggle_activityIndicator", cx, closure);
				Object[] argsVar18 = new Object[] { ScriptRuntime.name(cx, closure, "connectionErrorText") };
				OptRuntime.callName(argsVar18, "alert", cx, closure);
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
	 * Row click handler. It opens a new window in the current tab and passes the state and county
	 * from the script scope plus the clicked city.
	 */
	private static Object handleClick(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable closure = function.getParentScope();
		// Padding guarantees e exists even when the handler is called with no arguments. e is then
		// undefined, and reading rowData from it throws.
		Object[] emptyVar0 = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
		Object e = emptyVar0[0];
		Object result = Undefined.instance;

		Object thisObject0 = ScriptRuntime.getObjectProp(e, "rowData", cx, closure);
		// Rows without a truthy test are ignored. Every row built by onload, including "Show All",
		// sets test to "property_list.js".
		Object testresult = ScriptRuntime.getObjectPropNoWarn(thisObject0, "test", cx);

		if (ScriptRuntime.toBoolean(testresult)) {
			Object elemthis15 = ScriptRuntime.name(cx, closure, "Ti");
			Object apiobj = ScriptRuntime.getObjectProp(elemthis15, "API", cx, closure);
			Callable callee17 = ScriptRuntime.getPropFunctionAndThis(apiobj, "info", cx, closure);
			Scriptable calleeThis17 = ScriptRuntime.lastStoredScriptable(cx);
			Object elemthis = ScriptRuntime.getObjectProp(e, "rowData", cx, closure);
			OptRuntime.call1(callee17, calleeThis17, ScriptRuntime.getObjectProp(elemthis, "cityname", cx, closure), cx, closure);
			Object thisObject16 = ScriptRuntime.name(cx, closure, "isIOS");
			// On iOS the highlight is skipped for index 0, the "Show All" row.
			if ((ScriptRuntime.toBoolean(thisObject16)) && (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(e, "index", cx, closure), OptRuntime.zeroObj)))
			{
				Object[] angsVar22 = new Object[] { e };
				OptRuntime.callName(angsVar22, "highlight_tvRow_simple", cx, closure);
			}
			Object thisObject18 = ScriptRuntime.name(cx, closure, "Titanium");
			Object thisObject19 = ScriptRuntime.getObjectProp(thisObject18, "UI", cx, closure);
			Callable callee18 = ScriptRuntime.getPropFunctionAndThis(thisObject19, "createWindow", cx, closure);
			Scriptable calleeThis18 = ScriptRuntime.lastStoredScriptable(cx);

			Object thisObject20 = ScriptRuntime.getObjectProp(e, "rowData", cx, closure);
			Object thisObject21 = ScriptRuntime.getObjectProp(thisObject20, "test", cx, closure);
			Object thisObject22 = ScriptRuntime.getObjectProp(e, "rowData", cx, closure);
			Object thisObject23 = ScriptRuntime.getObjectProp(thisObject22, "title", cx, closure);
			// Example: a row titled "Austin" opens a window titled "Austin Properties".
			Object thisObject24 = ScriptRuntime.add(thisObject23, " Properties");

			// The row's test value becomes the URL of the new window.
			Object argObj = ScriptRuntime.newObjectLiteral(new Object[] { "url", "title", "backgroundColor" }, new Object[] { thisObject21, thisObject24, "#DDD" }, new int[] { 0, 0, 0 }, cx, closure);

			Object callwindow = OptRuntime.call1(callee18, calleeThis18, argObj, cx, closure);

			Object thisObject25 = ScriptRuntime.name(cx, closure, "statename");
			ScriptRuntime.setObjectProp(callwindow, "statename", thisObject25, cx);
			Object thisObject26 = ScriptRuntime.name(cx, closure, "stateabbr");
			ScriptRuntime.setObjectProp(callwindow, "stateabbr", thisObject26, cx);
			Object thisObject27 = ScriptRuntime.name(cx, closure, "countyname");
			ScriptRuntime.setObjectProp(callwindow, "countyname", thisObject27, cx);
			Object thisObject28 = ScriptRuntime.getObjectProp(e, "rowData", cx, closure);
			Object thisObject29 = ScriptRuntime.getObjectProp(thisObject28, "cityname", cx, closure);
			ScriptRuntime.setObjectProp(callwindow, "cityname", thisObject29, cx);

			Object callee20 = ScriptRuntime.name(cx, closure, "Titanium");
			Object elemUI = ScriptRuntime.getObjectProp(callee20, "UI", cx, closure);
			Object elemCurrentTab = ScriptRuntime.getObjectProp(elemUI, "currentTab", cx, closure);

			Callable callee21 = ScriptRuntime.getPropFunctionAndThis(elemCurrentTab, "open", cx, closure);
			Scriptable calleeThis21 = ScriptRuntime.lastStoredScriptable(cx);
			Object argObj3 = ScriptRuntime.newObjectLiteral(new Object[] { "animated" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, closure);
			OptRuntime.call2(callee21, calleeThis21, callwindow, argObj3, cx, closure);
		}
		return result;
	}

	/**
	 * Error handler. It hides the indicator and shows the shared connection error text. The event
	 * argument is not read.
	 */
	private static Object handleError(main_windows_city_list function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable closure = function.getParentScope();
		Object[] emptyVar0 = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
		Object e = emptyVar0[0];
		Object result = Undefined.instance;
		Object[] toggle_indicator_hide = new Object[] { "hide" };
		OptRuntime.callName(toggle_indicator_hide, "toggle_activityIndicator", cx, closure);
		Object[] argsVar1 = new Object[] { ScriptRuntime.name(cx, closure, "connectionErrorText") };
		OptRuntime.callName(argsVar1, "alert", cx, closure);
		return result;
	}

	/**
	 * Entry instance used by main(). Id 0 routes call() to the top-level script body.
	 */
	public main_windows_city_list()
	{
		this.functionId = 0;
	}

	/**
	 * Ids 2 and 3 have their own init, and every other id falls through to init1. All three do the
	 * same initScriptFunction, so the id only affects dispatch and the metadata getters.
	 */
	public main_windows_city_list(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;

		switch (id)
		{
			case 2:
				init2(cx, scope);
				break;
			case 3:
				init3(cx, scope);
				break;
			default:
				init1(cx, scope);
		}
	}

	private final void init1(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void init2(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void init3(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	public static void main(String[] args) {
		TiScriptRunner.main(new main_windows_city_list(), args);
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object result;
		// Rhino requires calls to run inside a top call. Without one, doTopCall establishes it and
		// calls back into this method, which then dispatches.
		if (!ScriptRuntime.hasTopCall(cx))
			result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		else {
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
		// The script runs with the scope as its this and with no arguments. runScript never reads
		// args.
		return call(cx, scope, scope, null);
	}

	@Override
	public String getFunctionName()
	{
		// Every body is anonymous, so the name is always empty.
		String name;
		switch (this.functionId) {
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
		// These counts must match the names getParamOrVarName returns for each id: 6 onload
		// locals, 2 for click, 1 for error, and 11 for the script.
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
		// Only the click and error handlers declare a parameter, e. The script and onload take
		// none.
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
		// Nothing is declared const, so every index reports false.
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
		// Index order must stay aligned with getParamAndVarCount. Out-of-range indexes fall to the
		// first name of each group.
		String name;
		switch (this.functionId) {
		case 1:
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
