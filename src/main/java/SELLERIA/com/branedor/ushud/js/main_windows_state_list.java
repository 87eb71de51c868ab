/*
 * Builds a Titanium window that lists US states and territories and opens a follow-up window when
 * a row is tapped. It runs as a Rhino script object whose single class also stands in for each of
 * the script's nested functions. An instance's functionId picks the body that call runs: 0 runs
 * runMain, 1 onResize, 2 buildStateRows and 3 onRowClick. runMain runs first: it defines
 * script-level names such as win, tableview, data, states_arr, curHeader, lastHeader and
 * header_ndx_arr in the scope, and registers instances 1 to 3 as event listeners. Those listeners
 * look up every name through their parent scope when they fire, so they see whatever runMain left
 * there.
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
 * One class serves as both the top-level script (Script.exec) and the three listener functions
 * (NativeFunction.call). Each instance holds one functionId, and the metadata getters below answer
 * for whichever function that id selects.
 */
public class main_windows_state_list extends NativeFunction implements Script {

    /**
     * Right offset passed to createButton for every row's button, on all platforms.
     */
    private static Integer rightButtonInset = new Integer(5);
    /**
     * Width and height given to the button only on Android, where it shows the arrow image.
     */
    private static Integer arrowIconSize = new Integer(24);
    /**
     * Value written to the button's style property, only when isAndroid is falsy and isIOS is
     * truthy.
     */
    private static Integer iosButtonStyle = new Integer(2);
    /**
     * Width and height given to the button in that same iOS-only branch.
     */
    private static Integer iosButtonSize = new Integer(26);
    /**
     * Font size shared by the row's own font and the custom label's font, so both render at the
     * same size.
     */
    private static Integer labelFontSize = new Integer(20);
    /**
     * Left offset of the custom label inside its row background view.
     */
    private static Integer labelLeftPadding = new Integer(10);
    private main_windows_state_list enclosingScript;

    private Object[] regexps;

    /**
     * Chooses the body this instance runs: 0 for the top-level script, 1 to 3 for the listeners
     * created in runMain. It is set once in a constructor and read by call and by every metadata
     * getter.
     */
    private int functionId;

    /**
     * Top-level body. initScript runs first so the script's declared variables exist in the scope
     * before the setName calls below bind them. Names such as isTablet, isIOS, isAndroid,
     * toggle_activityIndicator, toTitleCase and state_list are read by name and are not defined in
     * this class. ScriptRuntime.name raises a reference error for a missing name, so they must
     * exist in scope by the time each is read.
     */
    private static Object runMain(main_windows_state_list self, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(self, thisObj, __cx, __scope, false);
        // Holds the value of the last listener registration or state_list call. It is returned at
        // the end unless isAndroid is truthy, in which case the value of including tabGroup.js is
        // returned instead.
        Object result = Undefined.instance;
        // common
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "Titanium"), "include", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), "../common/common.js", __cx, __scope);
        // Binds win to the window this script runs in. Every later addEventListener and add call
        // goes through this name.
        ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __scope, "Titanium"), "UI", __cx, __scope), "currentWindow", __cx, __scope), __cx, __scope, "win");
        // Uses loose equality with true, so any value not loosely equal to true takes the phone
        // path, including false, undefined and 0. Only values such as true or 1 take the tablet
        // path.
        if (!ScriptRuntime.eq(ScriptRuntime.name(__cx, __scope, "isTablet"), Boolean.TRUE)) {
            // TableView creation
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __scope, "Titanium"), "UI", __cx, __scope), "createTableView", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], __cx, __scope), __cx, __scope), __cx, __scope, "tableview");
            // add the table to the window
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "win"), "add", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.name(__cx, __scope, "tableview"), __cx, __scope);
            // data array
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, __cx, __scope), __cx, __scope, "data");
            // states and territories array object list
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "states_arr"), OptRuntime.newArrayLiteral(new Object[]{
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"AL", "Alabama"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"AK", "Alaska"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"AZ", "Arizona"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"AR", "Arkansas"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"CA", "California"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"CO", "Colorado"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"CT", "Connecticut"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"DE", "Delaware"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"DC", "Dist. Columbia"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"FL", "Florida"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"GA", "Georgia"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"GU", "Guam Island"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"HI", "Hawaii"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"ID", "Idaho"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"IL", "Illinois"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"IN", "Indiana"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"IA", "Iowa"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"KS", "Kansas"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"KY", "Kentucky"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"LA", "Louisiana"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"ME", "Maine"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"MD", "Maryland"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"MA", "Massachusetts"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"MI", "Michigan"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"MN", "Minnesota"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"MS", "Mississippi"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"MO", "Missouri"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"MT", "Montana"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"NE", "Nebraska"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"NV", "Nevada"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"NH", "New Hampshire"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"NJ", "New Jersey"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"NM", "New Mexico"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"NY", "New York"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"NC", "North Carolina"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"ND", "North Dakota"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"OH", "Ohio"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"OK", "Oklahoma"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"OR", "Oregon"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"PA", "Pennsylvania"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"PR", "Puerto Rico"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"RI", "Rhode Island"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"SC", "South Carolina"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"SD", "South Dakota"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"TN", "Tennessee"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"TX", "Texas"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"UT", "Utah"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"VT", "Vermont"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"VI", "Virgin Islands"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"VA", "Virginia"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"WA", "Washington"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"WV", "West Virginia"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"WI", "Wisconsin"}, new int[]{0, 0}, __cx, __scope),
                    ScriptRuntime.newObjectLiteral(new Object[]{"state", "statename"}, new Object[]{"WY", "Wyoming"}, new int[]{0, 0}, __cx, __scope)}, null, 0, __cx, __scope), __cx, __scope, "states_arr");
            // start assigning values to vars
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "curHeader"), "", __cx, __scope, "curHeader");
            // Starting both header trackers at the empty string means the first state name always
            // begins a new header, because its first letter never equals "". This holds only while
            // every statename is non-empty.
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "lastHeader"), "", __cx, __scope, "lastHeader");
            // Gets one {title, index} entry each time the first letter of the state name changes
            // while rows are built. states_arr is sorted by statename, so each letter appears
            // once. For example, Alabama gives {A, 0}, California gives {C, 4}, Delaware gives {D,
            // 7} and Florida gives {F, 9}. An unsorted list would yield repeated letters.
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "header_ndx_arr"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, __cx, __scope), __cx, __scope, "header_ndx_arr");
            // build the state rows when the window opens
            Callable winAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "win"), "addEventListener", __cx, __scope);
            // The this value for the addEventListener call must be read right after
            // getPropFunctionAndThis stores it. Any other property call in between would overwrite
            // the stored value.
            Scriptable winThis = ScriptRuntime.lastStoredScriptable(__cx);
            // Function id 2 takes __scope as its parent scope, so buildStateRows later resolves
            // states_arr, data and tableview there.
            main_windows_state_list buildRowsFunction = new main_windows_state_list(__scope, __cx, 2);
            buildRowsFunction.enclosingScript = self;
            // Rows are built on the window's open event, not now. Until that event fires, data
            // stays empty and the table has no rows.
            OptRuntime.call2(winAddEventListener, winThis, "open", buildRowsFunction, __cx, __scope);
            // add the click event for the state rows
            Callable tableAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "tableview"), "addEventListener", __cx, __scope);
            Scriptable tableThis = ScriptRuntime.lastStoredScriptable(__cx);
            // Function id 3 is the click handler. It reads rowData values that buildStateRows
            // attached to each row, so it only does work on rows built by that function.
            main_windows_state_list rowClickFunction = new main_windows_state_list(__scope, __cx, 3);
            rowClickFunction.enclosingScript = self;
            // The return value of this registration becomes result for the phone path.
            result = OptRuntime.call2(tableAddEventListener, tableThis, "click", rowClickFunction, __cx, __scope);
        } else {
            // tablet crap to ensure resize events run
            Callable winAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "win"), "addEventListener", __cx, __scope);
            Scriptable winThis = ScriptRuntime.lastStoredScriptable(__cx);
            // Function id 1 reads bodyView and headerView from the scope when it runs, so those
            // names must exist by the first focus event, not at registration.
            main_windows_state_list resizeFunction = new main_windows_state_list(__scope, __cx, 1);
            resizeFunction.enclosingScript = self;
            // Resizing is tied to focus, so widths are reapplied each time the window regains
            // focus.
            OptRuntime.call2(winAddEventListener, winThis, "focus", resizeFunction, __cx, __scope);
            // Included after the focus listener is registered but before state_list is called. Any
            // names state_list needs from this include are therefore defined before the call.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "Titanium"), "include", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), "../common/ipad_common.js", __cx, __scope);
            // Set directly on the window, without going through a listener.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(__cx, __scope, "win"), "backgroundColor", "#FFFFFF", __cx);
            // Calls a global function named state_list, looked up by name in the script scope. Its
            // return value becomes result for the tablet path.
            result = OptRuntime.callName0("state_list", __cx, __scope);
        }
        // include the tab group on android
        return ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __scope, "isAndroid")) ? OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "Titanium"), "include", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), "../common/tabGroup.js", __cx, __scope) : result;
    }

    /**
     * Sets the widths of bodyView and headerView from platformWidth on every
     * window focus. It takes no parameters and returns undefined.
     */
    private static Object onResize(main_windows_state_list self, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args) {
        Scriptable __parent__ = self.getParentScope();
        ScriptRuntime.setObjectProp(ScriptRuntime.name(__cx, __parent__, "bodyView"), "width", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Ti"), "Platform", __cx, __parent__), "displayCaps", __cx, __parent__), "platformWidth", __cx, __parent__), __cx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(__cx, __parent__, "headerView"), "width", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Ti"), "Platform", __cx, __parent__), "displayCaps", __cx, __parent__), "platformWidth", __cx, __parent__), __cx);
        return Undefined.instance;
    }

    /**
     * Runs once per open event. It builds one table row per states_arr entry, tracks letter
     * headers through curHeader and lastHeader, then hands the full data array to the table. The
     * activity indicator is shown before the loop and hidden after the table is filled.
     */
    private static Object buildStateRows(main_windows_state_list self, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args) {
        Scriptable __parent__ = self.getParentScope();
        // Loop counter kept as a boxed number. The loop compares it against states_arr.length on
        // every pass and steps it by 1.0, running for indices 0 up to length minus one.
        Double i;
        // turn on the activity indicator
        OptRuntime.callName(new Object[]{"show"}, "toggle_activityIndicator", __cx, __parent__);
        // open a for loop
        for (i = OptRuntime.zeroObj; ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "states_arr"), "length", __cx, __parent__)); i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1.0)) {
            // Button
            Object button = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Titanium"), "UI", __cx, __parent__), "createButton", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"right"}, new Object[]{rightButtonInset}, new int[]{0}, __cx, __parent__), __cx, __parent__);
            // ios
            if (!ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __parent__, "isAndroid"))) {
                // iOS sizing applies only when isAndroid is falsy and isIOS is truthy. On any
                // platform where both are falsy, the button keeps only its right offset.
                if (ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __parent__, "isIOS"))) {
                    ScriptRuntime.setObjectProp(button, "style", iosButtonStyle, __cx);
                    ScriptRuntime.setObjectProp(button, "width", iosButtonSize, __cx);
                    ScriptRuntime.setObjectProp(button, "height", iosButtonSize, __cx);
                }
            } // android
            else {
                // On Android the button shows an arrow image with a fixed size and a light border
                // instead of the iOS style.
                ScriptRuntime.setObjectProp(button, "backgroundImage", "../images/arrow_right_a.png", __cx);
                ScriptRuntime.setObjectProp(button, "width", arrowIconSize, __cx);
                ScriptRuntime.setObjectProp(button, "height", arrowIconSize, __cx);
                ScriptRuntime.setObjectProp(button, "borderColor", "#CCC", __cx);
            }
            // TVR with state data
            Object row = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Ti"), "UI", __cx, __parent__), "createTableViewRow", __cx, __parent__);
            // The row's title comes from statename, and onRowClick reads that title to build the
            // next window's title.
            ScriptRuntime.setObjectProp(row, "title", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(__cx, __parent__, "states_arr"), i, __cx, __parent__), "statename", __cx, __parent__), __cx);
            // The test property does two jobs. The click handler acts only when it is truthy, and
            // its value becomes the url of the window that opens.
            ScriptRuntime.setObjectProp(row, "test", "county_list.js", __cx);
            // statename and stateabbr are stored on the row so the click handler can copy them
            // onto the next window.
            ScriptRuntime.setObjectProp(row, "statename", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(__cx, __parent__, "states_arr"), i, __cx, __parent__), "statename", __cx, __parent__), __cx);
            ScriptRuntime.setObjectProp(row, "stateabbr", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(__cx, __parent__, "states_arr"), i, __cx, __parent__), "state", __cx, __parent__), __cx);
            ScriptRuntime.setObjectProp(row, "color", "black", __cx);
            ScriptRuntime.setObjectProp(row, "font", ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", labelFontSize}, new int[]{0, 0}, __cx, __parent__), __cx);
            // hasChild is set only on Android. iOS rows rely on the custom button inside the
            // background view instead.
            if (ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __parent__, "isAndroid"))) {
                ScriptRuntime.setObjectProp(row, "hasChild", Boolean.TRUE, __cx);
            }
            // add headers to ios list
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __parent__, "curHeader"), OptRuntime.callProp0(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(__cx, __parent__, "states_arr"), i, __cx, __parent__), "statename", __cx, __parent__), "substring", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), OptRuntime.zeroObj, OptRuntime.oneObj, __cx, __parent__), "toUpperCase", __cx, __parent__), __cx, __parent__, "curHeader");
            // Uses loose inequality between the current and previous first letters. Example:
            // Alaska gives "A" after Alabama's "A", so nothing is pushed; California gives "C"
            // after "A", so {C, 4} is pushed.
            if (!ScriptRuntime.eq(ScriptRuntime.name(__cx, __parent__, "curHeader"), ScriptRuntime.name(__cx, __parent__, "lastHeader"))) {
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __parent__, "header_ndx_arr"), "push", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "index"}, new Object[]{ScriptRuntime.name(__cx, __parent__, "curHeader"), i}, new int[]{0, 0}, __cx, __parent__), __cx, __parent__);
                // Only iOS rows get a header property. The header_ndx_arr entry above is pushed on
                // every platform.
                if (ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __parent__, "isIOS"))) {
                    ScriptRuntime.setObjectProp(row, "header", ScriptRuntime.name(__cx, __parent__, "curHeader"), __cx);
                }
                // lastHeader changes only when the letter changes. Consecutive rows with the same
                // first letter therefore add no header.
                ScriptRuntime.setName(ScriptRuntime.bind(__cx, __parent__, "lastHeader"), ScriptRuntime.name(__cx, __parent__, "curHeader"), __cx, __parent__, "lastHeader");
            }
            // add background
            Object trview = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Ti"), "UI", __cx, __parent__), "createView", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"top", "bottom", "right", "left", "borderColor", "backgroundGradient"}, new Object[]{OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, "white", ScriptRuntime.newObjectLiteral(new Object[]{"type", "colors"}, new Object[]{"linear", OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.newObjectLiteral(new Object[]{"color", "position"}, new Object[]{"#eae7e7", OptRuntime.oneObj}, new int[]{0, 0}, __cx, __parent__), ScriptRuntime.newObjectLiteral(new Object[]{"color", "position"}, new Object[]{"#EEE", OptRuntime.zeroObj}, new int[]{0, 0}, __cx, __parent__)}, null, 0, __cx, __parent__)}, new int[]{0, 0}, __cx, __parent__)}, new int[]{0, 0, 0, 0, 0, 0}, __cx, __parent__), __cx, __parent__);
            // Label
            Object trlabel = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Ti"), "UI", __cx, __parent__), "createLabel", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "left", "color", "font"}, new Object[]{OptRuntime.callName(new Object[]{OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(__cx, __parent__, "states_arr"), i, __cx, __parent__), "statename", __cx, __parent__), "toLowerCase", __cx, __parent__)}, "toTitleCase", __cx, __parent__), "left", labelLeftPadding, "black", ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", labelFontSize}, new int[]{0, 0}, __cx, __parent__)}, new int[]{0, 0, 0, 0, 0}, __cx, __parent__), __cx, __parent__);
            // attach label
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(trview, "add", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), trlabel, __cx, __parent__);
            // attach button
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(trview, "add", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), button, __cx, __parent__);
            // append background and custom label to tvr ios
            if (ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __parent__, "isIOS"))) {
                // The background view, with the label and button already added to it, is attached
                // to the row only on iOS. On other platforms all three are still created but the
                // row shows only its own title and font.
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), trview, __cx, __parent__);
            }
            // Writes the row by index rather than pushing it. After the loop, data holds exactly
            // one row per states_arr entry, and a second open event overwrites the same slots.
            ScriptRuntime.setObjectElem(ScriptRuntime.name(__cx, __parent__, "data"), i, row, __cx);
        }
        // push data to table view
        ScriptRuntime.setObjectProp(ScriptRuntime.name(__cx, __parent__, "tableview"), "data", ScriptRuntime.name(__cx, __parent__, "data"), __cx);
        // turn off the activity indicator
        OptRuntime.callName(new Object[]{"hide"}, "toggle_activityIndicator", __cx, __parent__);
        // Returns undefined after the table has been given the complete data array.
        return Undefined.instance;
    }

    /**
     * Click handler for the table. It takes the event object as its only parameter and returns
     * undefined in every case.
     */
    private static Object onRowClick(main_windows_state_list self, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args) {
        Scriptable __parent__ = self.getParentScope();
        // Pads a missing argument to undefined so e always has a value to read from.
        Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        // Acts only when the clicked row carries a truthy test value. Rows built by buildStateRows
        // always carry "county_list.js", so any of their clicks passes this check.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "test", __cx))) {
            // Compares Titanium.Platform.name with "iPhone OS" rather than using the isIOS flag.
            // The row highlight runs only when that string matches.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Titanium"), "Platform", __cx, __parent__), "name", __cx, __parent__), "iPhone OS")) {
                OptRuntime.callName(new Object[]{e}, "highlight_tvRow_simple", __cx, __parent__);
            }
            // Create the new window
            Object winNextPage = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Titanium"), "UI", __cx, __parent__), "createWindow", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "title", "backgroundColor"}, new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "test", __cx, __parent__), ScriptRuntime.add(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "title", __cx, __parent__), " Regions"), "#DDD"}, new int[]{0, 0, 0}, __cx, __parent__), __cx, __parent__);
            // Copies the state values onto the new window before it opens, so the page loaded from
            // the row's url can read them from its window. The window's title is the row title
            // plus " Regions", for example "Alabama Regions".
            ScriptRuntime.setObjectProp(winNextPage, "statename", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "statename", __cx, __parent__), __cx);
            ScriptRuntime.setObjectProp(winNextPage, "stateabbr", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "stateabbr", __cx, __parent__), __cx);
            // Open the new window
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Titanium"), "UI", __cx, __parent__), "currentTab", __cx, __parent__), "open", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), winNextPage, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{Boolean.TRUE}, new int[]{0}, __cx, __parent__), __cx, __parent__);
        }
        // Clicks on rows whose test value is falsy fall straight through to this return.
        return Undefined.instance;
    }

    /**
     * Creates the top-level script instance (id 0). main uses this form, and exec on it runs
     * runMain.
     */
    public main_windows_state_list() {
        functionId = 0;
    }

    /**
     * Builds a listener instance for ids 1 to 3. An id outside that range is initialised the same
     * way as id 1, while call sends such an id to runMain.
     */
    public main_windows_state_list(Scriptable scope, Context cx, int functionId) {
        this.functionId = functionId;
        switch (functionId) {
            case 1:
            default: {
                initOnResize(cx, scope);
                break;
            }
            case 2: {
                initBuildStateRows(cx, scope);
                break;
            }
            case 3: {
                initOnRowClick(cx, scope);
                break;
            }
        }
    }

    /**
     * initScriptFunction sets the parent scope that onResize later reads through getParentScope.
     */
    private final void initOnResize(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    /**
     * Sets the parent scope in which buildStateRows resolves states_arr, data and the other
     * script-level names.
     */
    private final void initBuildStateRows(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    /**
     * Sets the parent scope in which onRowClick resolves Titanium and highlight_tvRow_simple.
     */
    private final void initOnRowClick(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    @Override
    public int getLanguageVersion() {
        // 0 is Rhino's Context.VERSION_DEFAULT, so the runtime applies its default language
        // behaviour.
        return 0;
    }

    public static void main(String args[]) {
        // Entry point that hands a fresh top-level instance (id 0) to TiScriptRunner together with
        // the command-line arguments.
        TiScriptRunner.main(new main_windows_state_list(), args);
    }

    /**
     * Only id 3 declares a parameter, the event e. Every other id, including unknown ones, reports
     * zero.
     */
    public int getParamCount() {
        switch (functionId) {
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
            case 2: {
                return 0;
            }
            case 3: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Each count matches the names getParamOrVarName returns for that id: 6 for the top level,
     * none for onResize, 5 for buildStateRows and 2 for onRowClick. Unknown ids report 6, like the
     * top level.
     */
    public int getParamAndVarCount() {
        switch (functionId) {
            case 0: {
                return 6;
            }
            case 1: {
                return 0;
            }
            case 2: {
                return 5;
            }
            case 3: {
                return 2;
            }
            default: {
                return 6;
            }
        }
    }

    /**
     * Every id reports the empty string, so all functions here are anonymous.
     */
    public String getFunctionName() {
        switch (functionId) {
            default: {
                return "";
            }
        }
    }

    /**
     * No parameter or variable is declared const, whatever the id or index.
     */
    public boolean getParamOrVarConst(int paramOrVarIndex) {
        switch (functionId) {
            case 0: {
                switch (paramOrVarIndex) {
                    default: {
                        return false;
                    }
                }
            }
            case 1: {
                switch (paramOrVarIndex) {
                    default: {
                        return false;
                    }
                }
            }
            case 2: {
                switch (paramOrVarIndex) {
                    default: {
                        return false;
                    }
                }
            }
            case 3: {
                switch (paramOrVarIndex) {
                    default: {
                        return false;
                    }
                }
            }
            default: {
                switch (paramOrVarIndex) {
                    default: {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * An index falls into each inner switch's default branch when it matches no case. That makes
     * index 0 (and any out-of-range index) return the first name: "win", "i" or "e". An unknown
     * functionId is answered like id 0, and id 1 has no names, so it returns null.
     */
    public String getParamOrVarName(int index) {
        switch (functionId) {
            case 0:
            default: {
                switch (index) {
                    default: {
                        return "win";
                    }
                    case 1: {
                        return "tableview";
                    }
                    case 2: {
                        return "data";
                    }
                    case 3: {
                        return "curHeader";
                    }
                    case 4: {
                        return "lastHeader";
                    }
                    case 5: {
                        return "header_ndx_arr";
                    }
                }
            }
            case 1: {
                switch (index) {
                    default: {
                        return null;
                    }
                }
            }
            case 2: {
                switch (index) {
                    default: {
                        return "i";
                    }
                    case 1: {
                        return "button";
                    }
                    case 2: {
                        return "row";
                    }
                    case 3: {
                        return "trview";
                    }
                    case 4: {
                        return "trlabel";
                    }
                }
            }
            case 3: {
                switch (index) {
                    default: {
                        return "e";
                    }
                    case 1: {
                        return "win_nextpage";
                    }
                }
            }
        }
    }

    /**
     * Runs the instance as a script, with the scope serving as both scope and this and with no
     * arguments. For an id-0 instance this runs runMain.
     */
    public final Object exec(Context cx, Scriptable scope) {
        return call(cx, scope, scope, null);
    }

    /**
     * If no top-level call is active yet, doTopCall sets one up and calls back into this method.
     * Only then does the switch pick the body for functionId. Unknown ids run runMain.
     */
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        switch (functionId) {
            case 0:
            default:
                return runMain(this, cx, scope, thisObj, args);
            case 1:
                return onResize(this, cx, scope, thisObj, args);
            case 2:
                return buildStateRows(this, cx, scope, thisObj, args);
            case 3:
                return onRowClick(this, cx, scope, thisObj, args);
        }
    }
}
