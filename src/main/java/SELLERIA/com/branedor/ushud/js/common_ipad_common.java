/*
 * Builds a shared tablet layout for the windows that include it. Running the script binds two
 * functions, state_list and show_state_map, in the including scope, then creates headerView and
 * bodyView and returns bodyView. state_list fills bodyView with a table of the 54 states and
 * territories, using main_windows_state_list's row builder and click handler, and adds bodyView to
 * win. show_state_map puts the map image into headerView and adds headerView to the current
 * window. Both functions find headerView, bodyView and win by name in the window scope, so the
 * script must run in that scope before either function is called.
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
 * The tablet layout, included by the state, county and city lists and the about window. One class
 * holds the top-level script (functionId 0), which makes headerView and bodyView, and the two
 * functions it defines: state_list (1) and show_state_map (2).
 */
public class common_ipad_common extends NativeFunction implements Script
{
	/**
	 * The map, 77 high at top 10, with 10 below it.
	 */
	private static Integer HEADER_HEIGHT = new Integer(97);
	private static Integer MAP_TOP = new Integer(10);
	private static Integer MAP_HEIGHT = new Integer(77);
	/**
	 * The width of the map image. Only the heights and the top offset enter the header size.
	 */
	private static Integer MAP_WIDTH = new Integer(325);
	/**
	 * The ids of the row builder and the row click handler in main_windows_state_list.
	 */
	private static final int STATE_ROWS_ID = 2;
	/**
	 * Passed as the functionId argument when state_list builds main_windows_state_list functions:
	 * this one for the click listener, STATE_ROWS_ID for the immediate row build.
	 */
	private static final int STATE_CLICK_ID = 3;
	/**
	 * The top-level script instance that created this function.
	 */
	private common_ipad_common declaringScript;
	/**
	 * Selects which body call() runs. 0 is the top-level script.
	 */
	private int functionId;

	/**
	 * Runs the top-level script. It binds the two function objects, then creates the two views; it
	 * returns bodyView as the script's value, and args is never read.
	 */
	private static Object runScript(common_ipad_common function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions are registered first so their names are bound before the caller calls them.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		// Each function object records the script instance it came from, and its parent scope is
		// the running scope, so its body later resolves names there.
		common_ipad_common innerFunction = new common_ipad_common(scope, cx, 1);
		innerFunction.declaringScript = function;
		// Type 1 is Rhino's function-statement kind, so the function is defined in scope under its
		// getFunctionName, here "state_list".
		OptRuntime.initFunction(innerFunction, 1, scope, cx);
		// Reuses the same local for the second function, id 2, which is bound as "show_state_map".
		innerFunction = new common_ipad_common(scope, cx, 2);
		innerFunction.declaringScript = function;
		OptRuntime.initFunction(innerFunction, 1, scope, cx);
		// The header holds the map; it is shown only by show_state_map. The state list sizes both
		// views on each focus of its window.
		Object headerView = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "top", "height" }, new Object[] { OptRuntime.zeroObj, HEADER_HEIGHT }, new int[] { 0, 0 }, cx, scope), cx, scope);
		// headerView is set by name rather than held in a Java local, because show_state_map and
		// the including window look it up by name later.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "headerView"), headerView, cx, scope, "headerView");
		// bodyView is given only a top of 0 and no height here.
		Object bodyView = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "top" }, new Object[] { OptRuntime.zeroObj }, new int[] { 0 }, cx, scope), cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bodyView"), bodyView, cx, scope, "bodyView");
		return bodyView;
	}

	/**
	 * Shows the states and territories in bodyView on the state list's window. The row builder and
	 * the row click handler are state_list.js's own: on a tablet that script skips the branch that
	 * makes them and the names they read, so this binds those names (states_arr, data, tableview,
	 * curHeader, lastHeader, header_ndx_arr) in the window scope and makes the two functions with
	 * that scope as their parent. The list opens county_list.js in the tab as the phone list does.
	 */
	private static Object stateList(common_ipad_common function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The body resolves names in the scope where the function was defined, which is the
		// including window's scope.
		scope = function.getParentScope();
		// states and territories array object list, in the order of the phone list
		Object statesArr = OptRuntime.newArrayLiteral(new Object[] {
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "AL", "Alabama" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "AK", "Alaska" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "AZ", "Arizona" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "AR", "Arkansas" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "CA", "California" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "CO", "Colorado" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "CT", "Connecticut" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "DE", "Delaware" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "DC", "Dist. Columbia" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "FL", "Florida" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "GA", "Georgia" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "GU", "Guam Island" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "HI", "Hawaii" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "ID", "Idaho" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "IL", "Illinois" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "IN", "Indiana" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "IA", "Iowa" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "KS", "Kansas" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "KY", "Kentucky" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "LA", "Louisiana" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "ME", "Maine" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "MD", "Maryland" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "MA", "Massachusetts" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "MI", "Michigan" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "MN", "Minnesota" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "MS", "Mississippi" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "MO", "Missouri" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "MT", "Montana" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "NE", "Nebraska" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "NV", "Nevada" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "NH", "New Hampshire" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "NJ", "New Jersey" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "NM", "New Mexico" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "NY", "New York" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "NC", "North Carolina" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "ND", "North Dakota" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "OH", "Ohio" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "OK", "Oklahoma" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "OR", "Oregon" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "PA", "Pennsylvania" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "PR", "Puerto Rico" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "RI", "Rhode Island" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "SC", "South Carolina" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "SD", "South Dakota" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "TN", "Tennessee" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "TX", "Texas" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "UT", "Utah" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "VT", "Vermont" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "VI", "Virgin Islands" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "VA", "Virginia" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "WA", "Washington" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "WV", "West Virginia" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "WI", "Wisconsin" }, new int[] { 0, 0 }, cx, scope),
			ScriptRuntime.newObjectLiteral(new Object[] { "state", "statename" }, new Object[] { "WY", "Wyoming" }, new int[] { 0, 0 }, cx, scope) }, null, 0, cx, scope);
		// All 54 objects carry a two-letter state code and a display name: the 50 states plus DC,
		// GU, PR and VI. They are bound in the window scope, where the row builder reads
		// states_arr.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "states_arr"), statesArr, cx, scope, "states_arr");
		// The header tracking names start as empty strings and header_ndx_arr starts empty. Each
		// call to state_list resets them before the row builder runs.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "curHeader"), "", cx, scope, "curHeader");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "lastHeader"), "", cx, scope, "lastHeader");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "header_ndx_arr"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "header_ndx_arr");
		// data starts empty; the row builder fills it with rows, reading it by name.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
		// The table is created with an empty options object. It is looked up through "Titanium",
		// while the top-level script uses "Ti".
		Object tableView = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], cx, scope), cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), tableView, cx, scope, "tableview");
		Callable tableAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "tableview"), "addEventListener", cx, scope);
		// The receiver must be read right after getPropFunctionAndThis, before the next lookup
		// overwrites it.
		Scriptable tableThis = ScriptRuntime.lastStoredScriptable(cx);
		// The click handler's parent scope is the window scope, so it sees tableview, data and
		// states_arr as bound above.
		OptRuntime.call2(tableAddEventListener, tableThis, "click", new main_windows_state_list(scope, cx, STATE_CLICK_ID), cx, scope);
		// The table goes into bodyView before bodyView goes into win. The rows are then built by
		// the call that follows, after every name it reads has been bound.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "bodyView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
		// win is the state list's window, bound by state_list.js before it includes this file.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "bodyView"), cx, scope);
		// build the state rows at once; the phone list does it when its window opens
		new main_windows_state_list(scope, cx, STATE_ROWS_ID).call(cx, scope, scope, ScriptRuntime.emptyArgs);
		// state_list has no value of its own; callers get undefined.
		return Undefined.instance;
	}

	/**
	 * Shows headerView, holding the map of the states, on the current window.
	 */
	private static Object showStateMap(common_ipad_common function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// As in state_list, names are resolved in the defining scope, where headerView was bound
		// by the top-level script.
		scope = function.getParentScope();
		// The image sits MAP_TOP below the header's top and is MAP_HEIGHT tall, so the rows of
		// HEADER_HEIGHT below it are left clear. The image path is a relative file name.
		Object imageView = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "top", "height", "width" }, new Object[] { "../images/US.png", MAP_TOP, MAP_HEIGHT, MAP_WIDTH }, new int[] { 0, 0, 0, 0 }, cx, scope), cx, scope);
		// headerView is not attached to any window until this call.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "headerView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), imageView, cx, scope);
		// The header goes onto Titanium.UI.currentWindow, found at call time, rather than the win
		// name that state_list uses.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "headerView"), cx, scope);
		return Undefined.instance;
	}

	/**
	 * The top-level script instance (functionId 0), as started by main.
	 */
	public common_ipad_common()
	{
		// No initScriptFunction call here. The top-level instance gets its scope through exec or
		// call, not through a parent scope set at construction.
		this.functionId = 0;
	}

	/**
	 * Constructs an inner function: id 1 or 2 selects the body, and the given scope becomes its
	 * parent scope.
	 */
	public common_ipad_common(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		// Sets the parent scope and prototype. The getParentScope calls in stateList and
		// showStateMap later return this scope.
		initScriptFunction(cx, scope);
	}

	public static void main(String[] args)
	{
		// Starts the top-level script, id 0, through the Titanium script runner.
		TiScriptRunner.main(new common_ipad_common(), args);
	}

	/**
	 * Entry point for every id; the default branch covers 0 and any id other than 1 and 2.
	 */
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Every body runs under a top-level call. Without one, the call is re-entered through
		// doTopCall first.
		if (!(ScriptRuntime.hasTopCall(cx)))
		{
			// doTopCall sets up the top-level call and calls this method again. hasTopCall is then
			// true, so the switch runs on that pass.
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
		switch (functionId)
		{
			default:
				return runScript(this, cx, scope, thisObj, args);
			case 1:
				return stateList(this, cx, scope, thisObj, args);
			case 2:
				return showStateMap(this, cx, scope, thisObj, args);
		}
	}

	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// Runs the script body with scope as both the scope and this, and with null args, which
		// runScript never reads.
		return call(cx, scope, scope, null);
	}

	@Override
	public String getFunctionName()
	{
		// These names are the ones under which initFunction binds ids 1 and 2. The script itself
		// has the empty name.
		switch (functionId)
		{
			default:
				return "";
			case 1:
				return "state_list";
			case 2:
				return "show_state_map";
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
		// The top-level count of 4 must match the names 0 to 3 returned by getParamOrVarName for
		// functionId 0. state_list declares no variable: the names it sets are the window's.
		switch (functionId)
		{
			default:
				return 4;
			case 1:
				return 0;
			case 2:
				// show_state_map has a single local, imageView.
				return 1;
		}
	}

	@Override
	public int getParamCount()
	{
		// None of the three bodies declares a parameter.
		return 0;
	}

	@Override
	public String getParamOrVarName(int index)
	{
		// For id 0, index 0 reaches the inner default branch and returns headerView, matching the
		// count of 4 for indexes 0 to 3.
		switch (functionId)
		{
			default:
				switch (index)
				{
					default:
						return "headerView";
					case 1:
						return "bodyView";
					case 2:
						return "state_list";
					case 3:
						return "show_state_map";
				}
			case 1:
				// state_list has no names, so its count of 0 keeps this null from being asked for.
				return null;
			case 2:
				return "imageView";
		}
	}

	@Override
	public boolean getParamOrVarConst(int index)
	{
		// No variable is declared const.
		return false;
	}
}
