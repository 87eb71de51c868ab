/*
 * Builds a set of shared helpers for a Titanium app as one Rhino script object, and runs the
 * script body that publishes them. The script body (functionId 0) registers the declared helper
 * functions in the scope, then sets globals for the platform, the screen size and the tablet flag.
 * It also builds one loading overlay, which the toggle helper later shows or hides. Each helper is
 * a separate instance of this same class whose functionId picks its body in call() and its
 * metadata in the getters. Helpers that use regular expressions wrap patterns compiled once into
 * statics.
 */
package SELLERIA.com.branedor.ushud.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class common_common extends NativeFunction implements Script
{
	/**
	 * Smallest width and height, in pixels, at which an Android device counts as a tablet; both
	 * sides must reach it.
	 */
	private static Integer MIN_TABLET_PX = new Integer(720);
	private static Integer LOADING_HEIGHT = new Integer(80);
	private static Integer LOADING_WIDTH = new Integer(200);
	private static Integer TEN = new Integer(10);
	/**
	 * Boxed double so it can go straight into a script object literal as the overlay opacity.
	 */
	private static Double LOADING_OPACITY = OptRuntime.wrapDouble(0.8);
	private static Integer ACTIND_HEIGHT = new Integer(50);
	private static Integer FONT_SIZE = new Integer(15);
	private static Integer LOADING_AI_WIDTH = new Integer(210);
	private static Integer LOADING_AI_HEIGHT = new Integer(100);
	private static Integer TWO = new Integer(2);
	/**
	 * Milliseconds passed to setTimeout before a highlighted row is restored.
	 */
	private static Integer DELAY_MS = new Integer(500);
	private static Integer THREE = new Integer(3);
	private static Integer SIX = new Integer(6);
	private static Integer FOUR = new Integer(4);
	/**
	 * Script instance that created this function object; every function built here gets it copied
	 * from its creator.
	 */
	private common_common declaringScript;
	/**
	 * Selects which body call() runs and which answers the metadata getters give: 0 is the script
	 * body, 1 to 11 are the helpers.
	 */
	private int functionId;

	/**
	 * Script body: it publishes the helper functions and global variables into the scope _e and
	 * returns the result of its last statement.
	 */
	private static Object initScript(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		ScriptRuntime.initScript(_c, _r, _cx, _e, false);
		// Ids 7 and 9 are not registered here because they are inner functions, created on demand
		// inside toTitleCase and highlightTvRowSimple. The type 1 passed to initFunction defines
		// each helper by name in _e before any global below is assigned.
		common_common function = new common_common(_e, _cx, 1);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 2);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 3);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 4);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 5);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 6);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 8);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 10);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		function = new common_common(_e, _cx, 11);
		function.declaringScript = _c;
		OptRuntime.initFunction(function, 1, _e, _cx);
		Object x;
		x = Undefined.instance;
		// Globals are stored by scope lookup with bind/setName, so they land where the name is
		// already bound or else at the top level.
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "common_baseurl"), "http://mobile.example/", _cx, _e, "common_baseurl");
		x = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Ti"), "Platform", _cx, _e), "displayCaps", _cx, _e), "platformWidth", _cx, _e);
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "phoneWidth"), x, _cx, _e, "phoneWidth");
		x = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Ti"), "Platform", _cx, _e), "displayCaps", _cx, _e), "platformHeight", _cx, _e);
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "phoneHeight"), x, _cx, _e, "phoneHeight");
		// The platform and tablet flags start false and are only ever switched to true below, so
		// an unknown platform leaves all three false.
		x = Boolean.FALSE;
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "isAndroid"), x, _cx, _e, "isAndroid");
		x = Boolean.FALSE;
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "isIOS"), x, _cx, _e, "isIOS");
		x = Boolean.FALSE;
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "isTablet"), x, _cx, _e, "isTablet");
		x = "We are currently updating our property list, please check back in 5 minutes!";
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "connectionErrorText"), x, _cx, _e, "connectionErrorText");
		// Titanium.Platform.name picks the platform: "android" sets isAndroid, "iPhone OS" sets
		// isIOS, and any other name sets neither.
		if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "android")))
		{
			x = Boolean.TRUE;
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "isAndroid"), x, _cx, _e, "isAndroid");
		}
		else if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "iPhone OS")))
		{
			x = Boolean.TRUE;
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "isIOS"), x, _cx, _e, "isIOS");
		}
		// An osname of "ipad" is always a tablet. An Android device is a tablet only if both its
		// width and its height are at least 720. For example, 800x1280 counts, but 480x800 fails
		// on width.
		if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "osname", _cx, _e), "ipad")))
		{
			x = Boolean.TRUE;
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "isTablet"), x, _cx, _e, "isTablet");
		}
		else if ((ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, _e, "isAndroid"))) && (ScriptRuntime.cmp_LE(MIN_TABLET_PX, ScriptRuntime.name(_cx, _e, "phoneWidth"))) && (ScriptRuntime.cmp_LE(MIN_TABLET_PX, ScriptRuntime.name(_cx, _e, "phoneHeight"))))
		{
			x = Boolean.TRUE;
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "isTablet"), x, _cx, _e, "isTablet");
		}
		// The loading window is 80 high, 200 wide and ignores touches, so it never blocks input to
		// the screen below it.
		x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "UI", _cx, _e), "createWindow", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "width", "touchEnabled" }, new Object[] { LOADING_HEIGHT, LOADING_WIDTH, Boolean.FALSE }, new int[] { 0, 0, 0 }, _cx, _e), _cx, _e);
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "common_loadingWindow"), x, _cx, _e, "common_loadingWindow");
		// A black, rounded, 0.8-opaque backing view of the same size as the window; the platform
		// spinner goes inside it.
		x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "UI", _cx, _e), "createView", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "width", "backgroundColor", "borderRadius", "opacity", "touchEnabled" }, new Object[] { LOADING_HEIGHT, LOADING_WIDTH, "#000", TEN, LOADING_OPACITY, Boolean.FALSE }, new int[] { 0, 0, 0, 0, 0, 0 }, _cx, _e), _cx, _e);
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "indView"), x, _cx, _e, "indView");
		// Android gets an activity indicator with a "Loading..." message, kept in actInd;
		// toggle_activityIndicator later calls show and hide on it directly.
		if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "android")))
		{
			x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "UI", _cx, _e), "createActivityIndicator", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.newObjectLiteral(new Object[] { "bottom", "height", "width", "style" }, new Object[] { TEN, ACTIND_HEIGHT, TEN, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "UI", _cx, _e), "iPhone", _cx, _e), "ActivityIndicatorStyle", _cx, _e), "PLAIN", _cx, _e) }, new int[] { 0, 0, 0, 0 }, _cx, _e), _cx, _e);
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "actInd"), x, _cx, _e, "actInd");
			x = "Loading...";
			ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _e, "actInd"), "message", x, _cx);
			x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _e, "indView"), "add", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, _e, "actInd"), _cx, _e);
		}
		else if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "iPhone OS")))
		{
			// iOS gets a styled indicator in common_loadingAI, which is shown at once. It becomes
			// visible only when the window holding it is opened.
			x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Ti"), "UI", _cx, _e), "createActivityIndicator", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.newObjectLiteral(new Object[] { "style", "font", "color", "message", "visible", "width", "height", "opacity", "zindex" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "UI", _cx, _e), "iPhone", _cx, _e), "ActivityIndicatorStyle", _cx, _e), "PLAIN", _cx, _e), ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize", "fontWeight" }, new Object[] { "Helvetica Neue", FONT_SIZE, "bold" }, new int[] { 0, 0, 0 }, _cx, _e), "white", "Loading...", OptRuntime.zeroObj, LOADING_AI_WIDTH, LOADING_AI_HEIGHT, LOADING_HEIGHT, LOADING_AI_HEIGHT }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, _cx, _e), _cx, _e);
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "common_loadingAI"), x, _cx, _e, "common_loadingAI");
			x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _e, "indView"), "add", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, _e, "common_loadingAI"), _cx, _e);
			x = OptRuntime.callProp0(ScriptRuntime.name(_cx, _e, "common_loadingAI"), "show", _cx, _e);
		}
		// The backing view is added to the loading window on every platform. The value this add
		// call returns becomes the script's result.
		x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _e, "common_loadingWindow"), "add", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, _e, "indView"), _cx, _e);
		return x;
	}

	/**
	 * Shows the loading indicator when the first argument is "show" and hides it otherwise: actInd
	 * on Android, the loading window on iOS. It relies on the globals made by the script body.
	 */
	private static Object toggleActivityIndicator(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		// Pads the arguments with undefined up to the declared parameter count, so that _s[0] is
		// always readable even when the caller passes nothing.
		if (_s.length < 1)
		{
			int s_len = Math.max(_s.length, 1);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		// Loose equality, so only a value equal to "show" shows the indicator. A missing argument
		// or any other value takes the hide path, and platforms that are neither Android nor iOS
		// do nothing.
		if ((ScriptRuntime.eq(_s[0], "show")))
		{
			if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "android")))
			{
				x = OptRuntime.callProp0(ScriptRuntime.name(_cx, _e, "actInd"), "show", _cx, _e);
			}
			else if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "iPhone OS")))
			{
				x = OptRuntime.callProp0(ScriptRuntime.name(_cx, _e, "common_loadingWindow"), "open", _cx, _e);
			}
		}
		else if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "android")))
		{
			x = OptRuntime.callProp0(ScriptRuntime.name(_cx, _e, "actInd"), "hide", _cx, _e);
		}
		else if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "Platform", _cx, _e), "name", _cx, _e), "iPhone OS")))
		{
			x = OptRuntime.callProp0(ScriptRuntime.name(_cx, _e, "common_loadingWindow"), "close", _cx, _e);
		}
		// Always returns undefined, whichever branch ran.
		return Undefined.instance;
	}

	/**
	 * Turns a display name into a lowercase, space-separated slug. It strips or replaces
	 * punctuation, collapses runs of whitespace to one space, then lowercases the result. An
	 * undefined or null argument returns the empty string.
	 */
	private static Object nameToUrl(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		if (_s.length < 1)
		{
			int s_len = Math.max(_s.length, 1);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		Object ns = _s[0];
		x = Undefined.instance;
		// Uses loose equality against the global undefined, so null also takes the empty-string
		// branch.
		if (!(ScriptRuntime.eq(ns, ScriptRuntime.name(_cx, _e, "undefined"))))
		{
			// Table of needle/replacement pairs, applied in this order. A replacement must never
			// contain its own needle, or the inner loop below would never end.
			Scriptable charArr = OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.newObjectLiteral(new Object[] { "needle", "replacement" }, new Object[] { "(", "" }, new int[] { 0, 0 }, _cx, _e), ScriptRuntime.newObjectLiteral(new Object[] { "needle", "replacement" }, new Object[] { ")", "" }, new int[] { 0, 0 }, _cx, _e), ScriptRuntime.newObjectLiteral(new Object[] { "needle", "replacement" }, new Object[] { ".", "" }, new int[] { 0, 0 }, _cx, _e), ScriptRuntime.newObjectLiteral(new Object[] { "needle", "replacement" }, new Object[] { "'", "" }, new int[] { 0, 0 }, _cx, _e), ScriptRuntime.newObjectLiteral(new Object[] { "needle", "replacement" }, new Object[] { "-", " " }, new int[] { 0, 0 }, _cx, _e), ScriptRuntime.newObjectLiteral(new Object[] { "needle", "replacement" }, new Object[] { "#", "" }, new int[] { 0, 0 }, _cx, _e), ScriptRuntime.newObjectLiteral(new Object[] { "needle", "replacement" }, new Object[] { "/", " " }, new int[] { 0, 0 }, _cx, _e) }, null, 0, _cx, _e);
			x = OptRuntime.zeroObj;
			// The counter i is resolved through the scope chain rather than held in a Java local,
			// so it lives in the enclosing scope.
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "i"), x, _cx, _e, "i");
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(_cx, _e, "i"), ScriptRuntime.getObjectProp(charArr, "length", _cx, _e)))
			{
				Object intIndexOfMatch = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ns, "indexOf", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(charArr, ScriptRuntime.name(_cx, _e, "i"), _cx, _e), "needle", _cx, _e), _cx, _e);
				// String.replace with a string needle changes only the first occurrence, so it is
				// repeated until indexOf reports -1.
				while (!(ScriptRuntime.eq(intIndexOfMatch, OptRuntime.minusOneObj)))
				{
					x = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ns, "replace", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(charArr, ScriptRuntime.name(_cx, _e, "i"), _cx, _e), "needle", _cx, _e), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(charArr, ScriptRuntime.name(_cx, _e, "i"), _cx, _e), "replacement", _cx, _e), _cx, _e);
					ns = x;
					intIndexOfMatch = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ns, "indexOf", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(charArr, ScriptRuntime.name(_cx, _e, "i"), _cx, _e), "needle", _cx, _e), _cx, _e);
				}
				ScriptRuntime.nameIncrDecr(_e, "i", _cx, 2);
			}
			// _re[0] is the global whitespace pattern. After the needles become spaces or vanish,
			// each run of whitespace is collapsed to a single space.
			x = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ns, "replace", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), _c._re[0], " ", _cx, _e);
			ns = x;
			// Worked example: "St. John's (East)" loses "(", ")", "." and "'", giving "St Johns
			// East", which is then lowercased to "st johns east".
			x = OptRuntime.callProp0(ns, "toLowerCase", _cx, _e);
		}
		else
		{
			x = "";
		}
		return x;
	}

	/**
	 * Renders an object as indented text, one line per own property, and recurses into nested
	 * objects with a deeper level. A non-object value becomes a single marker string of the form
	 * ===>value<===(type).
	 */
	private static Object dump(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		if (_s.length < 2)
		{
			int s_len = Math.max(_s.length, 2);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		Object arr = _s[0];
		Object level = _s[1];
		x = Undefined.instance;
		Object dumpedText = "";
		// Any falsy level, including a missing one, is treated as 0.
		if (!(ScriptRuntime.toBoolean(level)))
		{
			x = OptRuntime.zeroObj;
			level = x;
		}
		Double levelPadding = OptRuntime.zeroObj;
		String j = "";
		// Indentation is four spaces for each step of level+1: level 0 gives 4 spaces and level 1
		// gives 8.
		while (ScriptRuntime.cmp_LT(levelPadding, ScriptRuntime.add(level, OptRuntime.oneObj, _cx)))
		{
			j = ScriptRuntime.add((Object) j, "    ");
			levelPadding = OptRuntime.wrapDouble(ScriptRuntime.toNumber(levelPadding) + 1.0);
		}
		// typeof is "object" for arrays and null as well, so arrays are dumped by index. Functions
		// are not objects here and take the marker branch.
		if ((ScriptRuntime.eq(ScriptRuntime.typeof(arr), "object")))
		{
			Object value;
			Object key;
			Object iter = ScriptRuntime.enumInit(arr, _cx, 0);
			while (ScriptRuntime.toBoolean(ScriptRuntime.enumNext(iter)))
			{
				key = ScriptRuntime.enumId(iter, _cx);
				// Only own properties are printed; inherited enumerable ones are skipped.
				x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(arr, "hasOwnProperty", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), key, _cx, _e);
				if (ScriptRuntime.toBoolean(x))
				{
					value = ScriptRuntime.getObjectElem(arr, key, _cx, _e);
					// A non-object value prints as 'key' => "value" followed by a newline.
					if (!(ScriptRuntime.eq(ScriptRuntime.typeof(value), "object")))
					{
						dumpedText = ScriptRuntime.add(dumpedText, ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object) j, "'"), key, _cx), "' => \""), value, _cx), "\"\n"), _cx);
					}
					else
					{
						dumpedText = ScriptRuntime.add(dumpedText, ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object) j, "'"), key, _cx), "' ...\n"), _cx);
						// The nested call looks dump up by name in the scope, so it depends on the
						// script body having published dump. It passes level+1 so the children
						// indent one step further.
						x = OptRuntime.callName(new Object[] { value, ScriptRuntime.add(level, OptRuntime.oneObj, _cx) }, "dump", _cx, _e);
						dumpedText = ScriptRuntime.add(dumpedText, x, _cx);
					}
				}
			}
		}
		else
		{
			// For example, dump(5) returns ===>5<===(number).
			x = ScriptRuntime.add(ScriptRuntime.add((Object) ScriptRuntime.add("===>", arr), "<===("), ScriptRuntime.typeof(arr), _cx);
			dumpedText = ScriptRuntime.add(x, ")");
		}
		return dumpedText;
	}

	/**
	 * Writes dump(object, level) to Ti.API.info between start and end banner lines. It always
	 * returns undefined.
	 */
	private static Object logObject(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		if (_s.length < 2)
		{
			int s_len = Math.max(_s.length, 2);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		Object object = _s[0];
		Object level = _s[1];
		x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Ti"), "API", _cx, _e), "info", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.add((Object) ScriptRuntime.add("\n -------------OBJECT OUTPUT START----------------- \n", OptRuntime.callName(new Object[] { object, level }, "dump", _cx, _e)), "\n -------------OBJECT OUTPUT END----------------- \n"), _cx, _e);
		return Undefined.instance;
	}

	/**
	 * Creates a Titanium image view, sets its image property to the given path (undefined if none
	 * is passed) and returns it.
	 */
	private static Object getExternalImageView(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		if (_s.length < 1)
		{
			int s_len = Math.max(_s.length, 1);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		Object path = _s[0];
		x = Undefined.instance;
		x = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "Titanium"), "UI", _cx, _e), "createImageView", _cx, _e);
		Object imageView = x;
		ScriptRuntime.setObjectProp(imageView, "image", path, _cx);
		return imageView;
	}

	/**
	 * Title-cases the string parameter str by running replace with the word pattern and an inner
	 * callback. An activation object is used so that the callback is scoped inside this call.
	 */
	private static Object toTitleCase(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		// The activation binds parameter names from getParamOrVarName (id 6 gives "str") to the
		// arguments. Renaming that entry would break the name lookup below.
		Scriptable activation = ScriptRuntime.createFunctionActivation(_c, _c.getParentScope(), _s);
		ScriptRuntime.enterActivationFunction(_cx, activation);
		try
		{
			Callable replaceFunction = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "str"), "replace", _cx, activation);
			Scriptable replaceThis = ScriptRuntime.lastStoredScriptable(_cx);
			Object regexp = _c._re[0];
			// the replacement callback is the nested anonymous function
			common_common matchFunction = new common_common(activation, _cx, 7);
			matchFunction.declaringScript = _c.declaringScript;
			// Because the word pattern is global, replace calls the callback once per match with
			// (match, group, offset, whole string) and joins the returned pieces into the result.
			return OptRuntime.call2(replaceFunction, replaceThis, regexp, matchFunction, _cx, activation);
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(_cx);
		}
	}

	/**
	 * Replace callback for toTitleCase: it returns the replacement text for one matched word. _re
	 * holds the small-word, opening-quote, acronym and closing-bracket patterns, in that order.
	 */
	private static Object titleCaseMatch(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		// Pads to the four replace-callback arguments so the indexes below never fall outside the
		// array.
		if (_s.length < 4)
		{
			int s_len = Math.max(_s.length, 4);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		Object match = _s[0];
		Object p1 = _s[1];
		Object index = _s[2];
		Object title = _s[3];
		// Small words are lowercased unless they start the title or the character two before them
		// is ":". For "the cat and the hat", "and " sits at offset 8, charAt(6) is "t", so it
		// becomes "and ".
		if ((ScriptRuntime.cmp_LT(OptRuntime.zeroObj, index)) && !(ScriptRuntime.shallowEq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(title, "charAt", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(index) - ScriptRuntime.toNumber(TWO)), _cx, _e), ":")))
		{
			x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(match, "search", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), _c._re[0], _cx, _e);
			if (ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, x))
			{
				return OptRuntime.callProp0(match, "toLowerCase", _cx, _e);
			}
		}
		// Looks at the two characters around the start of the word (offsets index-1 to index+1)
		// for an opening quote or bracket; the else branch handles a word that has one.
		if (!(ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(title, "substring", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(index) - ScriptRuntime.toNumber(OptRuntime.oneObj)), ScriptRuntime.add(index, OptRuntime.oneObj, _cx), _cx, _e), "search", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), _c._re[1], _cx, _e))))
		{
			// If the rest of the word already holds capitals, "&" or a dotted or underscored
			// token, the word is left as it is. For example, "iPhone" stays unchanged because
			// "Phone" matches [A-Z]+.
			x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(match, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.oneObj, _cx, _e);
			x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(x, "search", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), _c._re[2], _cx, _e);
			if (!(ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, x)))
			{
				// A closing bracket next to the start of the word also leaves it unchanged.
				x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(title, "substring", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(index) - ScriptRuntime.toNumber(OptRuntime.oneObj)), ScriptRuntime.add(index, OptRuntime.oneObj, _cx), _cx, _e), "search", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), _c._re[3], _cx, _e);
				if (!(ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, x)))
				{
					// Otherwise the first character is uppercased: "cat " becomes "Cat ".
					x = ScriptRuntime.add(OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(match, "charAt", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.zeroObj, _cx, _e), "toUpperCase", _cx, _e), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(match, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.oneObj, _cx, _e), _cx);
					match = x;
				}
			}
		}
		else
		{
			// The first character is taken as the quote or bracket, so the second character is the
			// one capitalized. For example, "(east" becomes "(East".
			x = ScriptRuntime.add(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(match, "charAt", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.zeroObj, _cx, _e), OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(match, "charAt", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.oneObj, _cx, _e), "toUpperCase", _cx, _e), _cx);
			x = ScriptRuntime.add(x, OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(match, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), TWO, _cx, _e), _cx);
			match = x;
		}
		// Returns the word lowercased, recased or unchanged; replace puts it back in place of the
		// match.
		return match;
	}

	/**
	 * Briefly highlights a tapped table row: it turns the first child view blue with white text,
	 * then restores it after DELAY_MS by means of an inner timeout callback.
	 */
	private static Object highlightTvRowSimple(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		// The activation holds e, clickedRowData, controlArray, currentView and curGrad as this
		// call's variables. The restore callback is scoped to it, so each tap restores its own
		// view even if taps overlap.
		Scriptable activation = ScriptRuntime.createFunctionActivation(_c, _c.getParentScope(), _s);
		ScriptRuntime.enterActivationFunction(_cx, activation);
		try
		{
			Object x;
			x = Undefined.instance;
			// Expects the event's rowData to be a row whose first child view has at least one
			// child of its own (the label to recolour).
			x = ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "e"), "rowData", _cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "clickedRowData"), x, _cx, activation, "clickedRowData");
			x = OptRuntime.callProp0(ScriptRuntime.name(_cx, activation, "clickedRowData"), "getChildren", _cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "controlArray"), x, _cx, activation, "controlArray");
			x = ScriptRuntime.getObjectElem(ScriptRuntime.name(_cx, activation, "controlArray"), OptRuntime.zeroObj, _cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "currentView"), x, _cx, activation, "currentView");
			// The original gradient is saved before it is overwritten, so the restore callback can
			// put it back.
			x = ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "currentView"), "backgroundGradient", _cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "curGrad"), x, _cx, activation, "curGrad");
			x = ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "currentView"), "children", _cx, activation);
			x = ScriptRuntime.getObjectElem(x, OptRuntime.zeroObj, _cx, activation);
			ScriptRuntime.setObjectProp(x, "color", "white", _cx);
			x = "#456FDF";
			// Both gradient stops (positions 0 and 1) use the same colour, so the highlight is a
			// flat fill set through backgroundGradient.
			x = ScriptRuntime.newObjectLiteral(new Object[] { "color", "position" }, new Object[] { x, OptRuntime.zeroObj }, new int[] { 0, 0 }, _cx, activation);
			Object gradient = x;
			x = "#456FDF";
			gradient = OptRuntime.newArrayLiteral(new Object[] { gradient, ScriptRuntime.newObjectLiteral(new Object[] { "color", "position" }, new Object[] { x, OptRuntime.oneObj }, new int[] { 0, 0 }, _cx, activation) }, null, 0, _cx, activation);
			gradient = ScriptRuntime.newObjectLiteral(new Object[] { "type", "colors" }, new Object[] { "linear", gradient }, new int[] { 0, 0 }, _cx, activation);
			x = ScriptRuntime.name(_cx, activation, "currentView");
			ScriptRuntime.setObjectProp(x, "backgroundGradient", gradient, _cx);
			// restores the original look after the delay
			common_common restoreFunction = new common_common(activation, _cx, 9);
			restoreFunction.declaringScript = _c.declaringScript;
			// The restore callback runs after 500 ms. This function returns undefined at once,
			// without waiting for it.
			x = OptRuntime.callName(new Object[] { restoreFunction, DELAY_MS }, "setTimeout", _cx, activation);
			return Undefined.instance;
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(_cx);
		}
	}

	/**
	 * Timeout callback: it reads currentView and curGrad from the enclosing highlightTvRowSimple
	 * activation, puts back the saved gradient and sets the label colour to black.
	 */
	private static Object restoreHighlight(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		x = ScriptRuntime.name(_cx, _e, "curGrad");
		ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _e, "currentView"), "backgroundGradient", x, _cx);
		x = ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "currentView"), "children", _cx, _e);
		x = ScriptRuntime.getObjectElem(x, OptRuntime.zeroObj, _cx, _e);
		ScriptRuntime.setObjectProp(x, "color", "black", _cx);
		return Undefined.instance;
	}

	/**
	 * Formats a number or numeric string with comma thousands separators in the integer part,
	 * keeping any fractional part.
	 */
	private static Object addCommas(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		if (_s.length < 1)
		{
			int s_len = Math.max(_s.length, 1);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		Object nStr = _s[0];
		x = Undefined.instance;
		// Concatenating with "" turns numbers and other values into strings, so split can be
		// called on them.
		nStr = ScriptRuntime.add(nStr, "");
		// The parts x, x1 and x2 are stored through the scope chain, not as Java locals, so they
		// remain in the enclosing scope after the call.
		x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(nStr, "split", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ".", _cx, _e);
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "x"), x, _cx, _e, "x");
		x = ScriptRuntime.getObjectElem(ScriptRuntime.name(_cx, _e, "x"), OptRuntime.zeroObj, _cx, _e);
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "x1"), x, _cx, _e, "x1");
		x = ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _e, "x"), "length", _cx, _e);
		Object x2;
		// More than one part means a "." was present; x2 then becomes "." plus the text after the
		// first dot, and everything after a second dot is dropped.
		if ((ScriptRuntime.cmp_LT(OptRuntime.oneObj, x)) ? ScriptRuntime.toBoolean(Boolean.TRUE) : ScriptRuntime.toBoolean(Boolean.FALSE))
		{
			x = ".";
			x2 = x;
			x = ScriptRuntime.name(_cx, _e, "x");
			x2 = ScriptRuntime.add(x2, ScriptRuntime.getObjectElem(x, OptRuntime.oneObj, _cx, _e), _cx);
		}
		else
		{
			x2 = "";
		}
		ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "x2"), x2, _cx, _e, "x2");
		// _re[0] is (\d+)(\d{3}), which is not global. Each replace inserts a single comma before
		// the last three digits of the leftmost run long enough to match.
		Object rgx = _c._re[0];
		// The loop repeats until no run of four or more digits is left. For 1234567.89, x1 goes
		// "1234567" to "1234,567" to "1,234,567", and the result is "1,234,567.89".
		while (ScriptRuntime.toBoolean(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(rgx, "test", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, _e, "x1"), _cx, _e)))
		{
			x = ScriptRuntime.name(_cx, _e, "x1");
			x = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(x, "replace", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), rgx, "$1,$2", _cx, _e);
			ScriptRuntime.setName(ScriptRuntime.bind(_cx, _e, "x1"), x, _cx, _e, "x1");
		}
		x = ScriptRuntime.add(ScriptRuntime.name(_cx, _e, "x1"), ScriptRuntime.name(_cx, _e, "x2"), _cx);
		return x;
	}

	/**
	 * Reduces a phone string to at most ten digits; when returnStyle is "display" it formats them
	 * as (AAA) BBB-CCCC. The first argument must have a replace method, such as a string.
	 */
	private static Object fixPhone(common_common _c, Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		Object x;
		_e = _c.getParentScope();
		x = Undefined.instance;
		if (_s.length < 2)
		{
			int s_len = Math.max(_s.length, 2);
			Object[] sa = new Object[s_len];
			System.arraycopy(_s, 0, sa, 0, _s.length);
			for (int i = _s.length; i < s_len; i++)
			{
				sa[i] = Undefined.instance;
			}
			_s = sa;
		}
		Object phoneString = _s[0];
		Object returnStyle = _s[1];
		x = Undefined.instance;
		// _re[0] is the global [^0-9] pattern, so every non-digit is removed.
		Object m_strOut = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(phoneString, "replace", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), _c._re[0], "", _cx, _e);
		x = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(m_strOut, "substring", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.zeroObj, OptRuntime.oneObj, _cx, _e);
		// a leading country code 1 is dropped
		x = !ScriptRuntime.eq(x, "1") ? m_strOut : OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(m_strOut, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.oneObj, _cx, _e);
		m_strOut = x;
		// Only the first ten digits are kept; a shorter input stays short.
		x = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(m_strOut, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.zeroObj, TEN, _cx, _e);
		m_strOut = x;
		x = m_strOut;
		// Worked example: "+1 555-010-4567" becomes "15550104567", then "5550104567", which
		// displays as "(555) 010-4567". With fewer than ten digits the later pieces come out short
		// or empty.
		if (ScriptRuntime.eq(returnStyle, "display"))
		{
			x = m_strOut;
			x = ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object) ScriptRuntime.add("(", OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(x, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.zeroObj, THREE, _cx, _e)), ") "), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(x, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), THREE, THREE, _cx, _e), _cx), "-"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(x, "substr", _cx, _e), ScriptRuntime.lastStoredScriptable(_cx), SIX, FOUR, _cx, _e), _cx);
		}
		// Without "display", the plain digit string is returned.
		return x;
	}

	// Compiles all regular expressions once; every function instance wraps the shared results.
	private static synchronized void _regexps_init(RegExpProxy re, Context _cx)
	{
		// Runs under the class lock, and the flag is set only after all eight patterns are
		// compiled, so a later caller never sees a partly filled set.
		Object regexp;
		if (!(_regexps_initialized))
		{
			_re_regexp_nameToUrlSpace = re.compileRegExp(_cx, "\\s+", "g");
			regexp = "([\\w&`'\u2018\u2019\"\u201c.@:\\/\\{\\(\\[<>_]+-? *)";
			_re_regexp_titleCase_word = re.compileRegExp(_cx, (String) regexp, "g");
			regexp = "^(a(nd?|s|t)?|b(ut|y)|en|for|i[fn]|o[fnr]|t(he|o)|vs?\\.?|via)[ \\-]";
			_re_regexp_titleCase_small = re.compileRegExp(_cx, (String) regexp, "i");
			regexp = "['\"_{(\\[]";
			_re_regexp_titleCase_quote = re.compileRegExp(_cx, (String) regexp, "");
			regexp = "[A-Z]+|&|[\\w]+[._][\\w]+";
			_re_regexp_titleCase_acronym = re.compileRegExp(_cx, (String) regexp, "");
			regexp = "[\\])}]";
			_re_regexp_titleCase_close = re.compileRegExp(_cx, (String) regexp, "");
			regexp = "(\\d+)(\\d{3})";
			_re_regexp_addCommas = re.compileRegExp(_cx, (String) regexp, "");
			regexp = "[^0-9]";
			_re_regexp_nameToUrlSplit = re.compileRegExp(_cx, (String) regexp, "g");
			_regexps_initialized = true;
		}
	}

	/**
	 * No-argument form used by main: id 0, no function setup; the instance acts as the script
	 * itself.
	 */
	public common_common()
	{
		this.functionId = 0;
	}

	/**
	 * Builds a helper function object for one id and sets up its scope, prototype and any regular
	 * expressions it needs.
	 */
	public common_common(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		switch (id)
		{
			// Id 1 has no case of its own and falls to default, which sets up
			// toggle_activityIndicator.
			default:
				initToggleActivityIndicator(cx, scope);
				break;
			case 2:
				initNameToUrl(cx, scope);
				break;
			case 3:
				initDump(cx, scope);
				break;
			case 4:
				initLogObject(cx, scope);
				break;
			case 5:
				initGetExternalImageView(cx, scope);
				break;
			case 6:
				initToTitleCase(cx, scope);
				break;
			case 8:
				initHighlightTvRowSimple(cx, scope);
				break;
			case 9:
				initRestoreHighlight(cx, scope);
				break;
			case 10:
				initAddCommas(cx, scope);
				break;
			case 11:
				initFixPhone(cx, scope);
				break;
			case 7:
				initTitleCaseMatch(cx, scope);
				break;
		}
	}

	private final void initToggleActivityIndicator(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
	}

	private final void initNameToUrl(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
		// _re is sized to the patterns this function reads: one here, four for the title-case
		// callback, and none for helpers without patterns.
		_re = new Object[1];
		RegExpProxy re = ScriptRuntime.checkRegExpProxy(_cx);
		_regexps_init(re, _cx);
		_re[0] = re.wrapRegExp(_cx, _e, _re_regexp_nameToUrlSpace);
	}

	private final void initDump(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
	}

	private final void initLogObject(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
	}

	private final void initGetExternalImageView(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
	}

	private final void initToTitleCase(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
		_re = new Object[1];
		RegExpProxy re = ScriptRuntime.checkRegExpProxy(_cx);
		_regexps_init(re, _cx);
		_re[0] = re.wrapRegExp(_cx, _e, _re_regexp_titleCase_word);
	}

	/**
	 * The order of these four wraps must match the _re indexes read in titleCaseMatch.
	 */
	private final void initTitleCaseMatch(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
		_re = new Object[4];
		RegExpProxy re = ScriptRuntime.checkRegExpProxy(_cx);
		_regexps_init(re, _cx);
		_re[0] = re.wrapRegExp(_cx, _e, _re_regexp_titleCase_small);
		_re[1] = re.wrapRegExp(_cx, _e, _re_regexp_titleCase_quote);
		_re[2] = re.wrapRegExp(_cx, _e, _re_regexp_titleCase_acronym);
		_re[3] = re.wrapRegExp(_cx, _e, _re_regexp_titleCase_close);
	}

	private final void initHighlightTvRowSimple(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
	}

	private final void initRestoreHighlight(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
	}

	private final void initAddCommas(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
		_re = new Object[1];
		RegExpProxy re = ScriptRuntime.checkRegExpProxy(_cx);
		_regexps_init(re, _cx);
		_re[0] = re.wrapRegExp(_cx, _e, _re_regexp_addCommas);
	}

	private final void initFixPhone(Context _cx, Scriptable _e)
	{
		initScriptFunction(_cx, _e);
		_re = new Object[1];
		RegExpProxy re = ScriptRuntime.checkRegExpProxy(_cx);
		_regexps_init(re, _cx);
		_re[0] = re.wrapRegExp(_cx, _e, _re_regexp_nameToUrlSplit);
	}

	/**
	 * Runs the whole script through the Titanium script runner, using a script-body instance (id
	 * 0).
	 */
	public static void main(String[] args)
	{
		TiScriptRunner.main(new common_common(), args);
	}

	@Override
	public final Object call(Context _cx, Scriptable _e, Scriptable _r, Object[] _s)
	{
		// If no top-level call is active, Rhino sets one up and calls back into this method, so
		// the bodies below always run inside a top call.
		if (!(ScriptRuntime.hasTopCall(_cx)))
		{
			return ScriptRuntime.doTopCall(this, _cx, _e, _r, _s);
		}
		switch (functionId)
		{
			// Id 0 runs the script body; its arguments are never read, which is why exec can pass
			// null.
			default:
				return initScript(this, _cx, _e, _r, _s);
			case 1:
				return toggleActivityIndicator(this, _cx, _e, _r, _s);
			case 3:
				return dump(this, _cx, _e, _r, _s);
			case 4:
				return logObject(this, _cx, _e, _r, _s);
			case 5:
				return getExternalImageView(this, _cx, _e, _r, _s);
			case 2:
				return nameToUrl(this, _cx, _e, _r, _s);
			case 9:
				return restoreHighlight(this, _cx, _e, _r, _s);
			case 8:
				return highlightTvRowSimple(this, _cx, _e, _r, _s);
			case 6:
				return toTitleCase(this, _cx, _e, _r, _s);
			case 7:
				return titleCaseMatch(this, _cx, _e, _r, _s);
			case 10:
				return addCommas(this, _cx, _e, _r, _s);
			case 11:
				return fixPhone(this, _cx, _e, _r, _s);
		}
	}

	@Override
	public final Object exec(Context _cx, Scriptable _e)
	{
		// Executing the script calls the id 0 body, with the scope serving both as scope and as
		// this.
		return call(_cx, _e, _e, null);
	}

	@Override
	public String getFunctionName()
	{
		switch (functionId)
		{
			// Ids 7 and 9 are inner callbacks and report an empty name, like the script body.
			default:
				return "";
			case 1:
				return "toggle_activityIndicator";
			case 3:
				return "dump";
			case 4:
				return "log_object";
			case 5:
				return "get_external_imageView";
			case 2:
				return "name_to_url";
			case 9:
				return "";
			case 8:
				return "highlight_tvRow_simple";
			case 6:
				return "toTitleCase";
			case 7:
				return "";
			case 10:
				return "addCommas";
			case 11:
				return "fixPhone";
		}
	}

	@Override
	public int getLanguageVersion()
	{
		// 0 is Rhino's default language version.
		return 0;
	}

	@Override
	public int getParamAndVarCount()
	{
		switch (functionId)
		{
			// The script body has 20 names: its globals plus the ten declared helpers. This count
			// must match the indexes handled in getParamOrVarName.
			default:
				return 20;
			case 1:
				return 1;
			case 3:
				return 7;
			case 4:
				return 2;
			case 5:
				return 2;
			case 2:
				return 3;
			case 9:
				return 0;
			case 8:
				return 5;
			case 6:
				return 1;
			case 7:
				return 4;
			case 10:
				return 2;
			case 11:
				return 3;
		}
	}

	/**
	 * The number of leading names from getParamOrVarName that are parameters; the rest of each
	 * function's count are variables.
	 */
	@Override
	public int getParamCount()
	{
		switch (functionId)
		{
			default:
				return 0;
			case 1:
				return 1;
			case 3:
				return 2;
			case 4:
				return 2;
			case 5:
				return 1;
			case 2:
				return 1;
			case 9:
				return 0;
			case 8:
				return 1;
			case 6:
				return 1;
			case 7:
				return 4;
			case 10:
				return 1;
			case 11:
				return 2;
		}
	}

	@Override
	public String getParamOrVarName(int index)
	{
		switch (functionId)
		{
			// Each index here gives Rhino the name to bind in an activation or scope; index 0
			// falls to each function's default entry.
			default:
				switch (index)
				{
					default:
						return "common_baseurl";
					case 1:
						return "phoneWidth";
					case 2:
						return "phoneHeight";
					case 3:
						return "isAndroid";
					case 4:
						return "isIOS";
					case 5:
						return "isTablet";
					case 6:
						return "connectionErrorText";
					case 7:
						return "common_loadingWindow";
					case 8:
						return "indView";
					case 9:
						return "actInd";
					case 10:
						return "common_loadingAI";
					case 11:
						return "toggle_activityIndicator";
					case 12:
						return "name_to_url";
					case 13:
						return "dump";
					case 14:
						return "log_object";
					case 15:
						return "get_external_imageView";
					case 16:
						return "toTitleCase";
					case 17:
						return "highlight_tvRow_simple";
					case 18:
						return "addCommas";
					case 19:
						return "fixPhone";
				}
			case 1:
				return "action";
			case 3:
				switch (index)
				{
					default:
						return "arr";
					case 1:
						return "level";
					case 2:
						return "dumped_text";
					case 3:
						return "level_padding";
					case 4:
						return "j";
					case 5:
						return "key";
					case 6:
						return "value";
				}
			case 4:
				switch (index)
				{
					default:
						return "object";
					case 1:
						return "level";
				}
			case 5:
				switch (index)
				{
					default:
						return "path";
					case 1:
						return "imageView";
				}
			case 2:
				switch (index)
				{
					default:
						return "in_string";
					case 1:
						return "char_arr";
					case 2:
						return "intIndexOfMatch";
				}
			// The restore callback has no parameters or variables (count 0), so no index is ever
			// valid for it.
			case 9:
				return null;
			case 8:
				switch (index)
				{
					default:
						return "e";
					case 1:
						return "clickedRowData";
					case 2:
						return "controlArray";
					case 3:
						return "currentView";
					case 4:
						return "curGrad";
				}
			case 6:
				return "str";
			case 7:
				switch (index)
				{
					default:
						return "match";
					case 1:
						return "p1";
					case 2:
						return "index";
					case 3:
						return "title";
				}
			case 10:
				switch (index)
				{
					default:
						return "nStr";
					case 1:
						return "rgx";
				}
			case 11:
				switch (index)
				{
					default:
						return "phoneString";
					case 1:
						return "returnStyle";
					case 2:
						return "m_strOut";
				}
		}
	}

	@Override
	public boolean getParamOrVarConst(int index)
	{
		switch (functionId)
		{
			default:
				switch (index)
				{
				}
				break;
			case 1:
				break;
			case 3:
				switch (index)
				{
				}
				break;
			case 4:
				switch (index)
				{
				}
				break;
			case 5:
				switch (index)
				{
				}
				break;
			case 2:
				switch (index)
				{
				}
				break;
			case 9:
				break;
			case 8:
				switch (index)
				{
				}
				break;
			case 6:
				break;
			case 7:
				switch (index)
				{
				}
				break;
			case 10:
				switch (index)
				{
				}
				break;
			case 11:
				switch (index)
				{
				}
				break;
		}
		// No parameter or variable of any function is declared constant.
		return false;
	}

	/**
	 * Per-instance regular expressions wrapped for this function's scope from the shared compiled
	 * statics; null for helpers without patterns.
	 */
	private Object[] _re;
	private static Object _re_regexp_titleCase_quote;
	private static Object _re_regexp_nameToUrlSplit;
	private static Object _re_regexp_titleCase_word;
	private static Object _re_regexp_titleCase_acronym;
	private static Object _re_regexp_titleCase_close;
	private static Object _re_regexp_addCommas;
	private static Object _re_regexp_nameToUrlSpace;
	/**
	 * Guards _regexps_init so the compiled patterns are built once per class load and shared by
	 * every instance.
	 */
	private static boolean _regexps_initialized;
	private static Object _re_regexp_titleCase_small;
}
