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
 * One Rhino function class stands for the whole script and its two inner functions, chosen by
 * functionId: 0 runs the script body, 1 is the window focus handler that rebuilds the favorite
 * rows and 2 handles row clicks. The counts and names returned below must stay in step with these
 * three bodies.
 */
public class main_windows_favorites extends NativeFunction implements Script {

    /**
     * These boxed numbers are created once and shared by every row and label, where they reach
     * the UI as plain JavaScript numbers.
     */
    private static Integer labelLeftPadding = new Integer(10);
    private static Integer labelRightPadding = new Integer(35);
    private static Integer cityStateTop = new Integer(30);
    private static Integer priceTop = new Integer(50);
    private static Integer rowHeight = new Integer(75);
    private static Integer addressFontSize = new Integer(18);
    private static Integer smallFontSize = new Integer(14);
    private static Integer noneFontSize = new Integer(16);
    private main_windows_favorites enclosingScript;

    private int functionId;

    /**
     * Script body. It builds the table and the "none stored" label, and rebuilds the rows on every
     * window focus, so a favorite added or removed in a details window shows when this window is
     * seen again.
     */
    private static Object runMain(main_windows_favorites self, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(self, thisObj, __cx, __scope, false);
        Object result = Undefined.instance;
        // common
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "Titanium"), "include", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), "../common/common.js", __cx, __scope);
        ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __scope, "Titanium"), "UI", __cx, __scope), "currentWindow", __cx, __scope), __cx, __scope, "win");
        // TableView creation
        ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __scope, "Titanium"), "UI", __cx, __scope), "createTableView", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundColor"}, new Object[]{"#EEE"}, new int[]{0}, __cx, __scope), __cx, __scope), __cx, __scope, "tableview");
        // add the table to the window
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "win"), "add", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.name(__cx, __scope, "tableview"), __cx, __scope);
        // shown only while no favorite is stored
        ScriptRuntime.setName(ScriptRuntime.bind(__cx, __scope, "lbl_none"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __scope, "Titanium"), "UI", __cx, __scope), "createLabel", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "top", "left", "right", "height", "color", "textAlign", "visible", "font"}, new Object[]{"You have no favorites saved yet.", labelLeftPadding, labelLeftPadding, labelLeftPadding, "auto", "#333", "center", Boolean.FALSE, ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", noneFontSize}, new int[]{0, 0}, __cx, __scope)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0}, __cx, __scope), __cx, __scope), __cx, __scope, "lbl_none");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "win"), "add", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.name(__cx, __scope, "lbl_none"), __cx, __scope);
        // rebuild the rows each time the window gets focus
        Callable winAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "win"), "addEventListener", __cx, __scope);
        // The receiver must be read right after getPropFunctionAndThis, because the next property
        // lookup overwrites the stored this.
        Scriptable winThis = ScriptRuntime.lastStoredScriptable(__cx);
        main_windows_favorites loadFunction = new main_windows_favorites(__scope, __cx, 1);
        loadFunction.enclosingScript = self;
        OptRuntime.call2(winAddEventListener, winThis, "focus", loadFunction, __cx, __scope);
        // add the click event for the favorite rows
        Callable tableAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "tableview"), "addEventListener", __cx, __scope);
        Scriptable tableThis = ScriptRuntime.lastStoredScriptable(__cx);
        main_windows_favorites rowClickFunction = new main_windows_favorites(__scope, __cx, 2);
        rowClickFunction.enclosingScript = self;
        result = OptRuntime.call2(tableAddEventListener, tableThis, "click", rowClickFunction, __cx, __scope);
        // include the tab group on android
        return ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __scope, "isAndroid")) ? OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "Titanium"), "include", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), "../common/tabGroup.js", __cx, __scope) : result;
    }

    /**
     * Reads the stored favorites and shows one row per entry, in stored order: the address, the
     * city and state, and the price. With none stored the rows are cleared and the label shows.
     */
    private static Object loadFavorites(main_windows_favorites self, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args) {
        // The activation makes favArr, data, i, row and the two labels locals of this call.
        Scriptable __local__ = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(__cx, __local__);
        try {
            // getList gives null when nothing was ever stored.
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __local__, "favArr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __local__, "Titanium"), "App", __cx, __local__), "Properties", __cx, __local__), "getList", __cx, __local__), ScriptRuntime.lastStoredScriptable(__cx), "favorites", __cx, __local__), __cx, __local__, "favArr");
            // data array
            ScriptRuntime.setName(ScriptRuntime.bind(__cx, __local__, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, __cx, __local__), __cx, __local__, "data");
            if (ScriptRuntime.toBoolean(ScriptRuntime.name(__cx, __local__, "favArr"))) {
                ScriptRuntime.setName(ScriptRuntime.bind(__cx, __local__, "i"), OptRuntime.zeroObj, __cx, __local__, "i");
                while (ScriptRuntime.cmp_LT(ScriptRuntime.name(__cx, __local__, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __local__, "favArr"), "length", __cx, __local__))) {
                    Object fav = ScriptRuntime.getObjectElem(ScriptRuntime.name(__cx, __local__, "favArr"), ScriptRuntime.name(__cx, __local__, "i"), __cx, __local__);
                    // The row carries what the details window needs: stateabbr from state,
                    // countyname from region and cityname from city. The address is stored lower
                    // case, so its title is title-cased for display.
                    ScriptRuntime.setName(ScriptRuntime.bind(__cx, __local__, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __local__, "Titanium"), "UI", __cx, __local__), "createTableViewRow", __cx, __local__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "hasChild", "height", "test", "color", "font", "statename", "stateabbr", "countyname", "cityname", "address"}, new Object[]{OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(fav, "address", __cx, __local__)}, "toTitleCase", __cx, __local__), Boolean.TRUE, rowHeight, "prop_details.js", "black", ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", addressFontSize}, new int[]{0, 0}, __cx, __local__), ScriptRuntime.getObjectProp(fav, "statename", __cx, __local__), ScriptRuntime.getObjectProp(fav, "state", __cx, __local__), ScriptRuntime.getObjectProp(fav, "region", __cx, __local__), ScriptRuntime.getObjectProp(fav, "city", __cx, __local__), ScriptRuntime.getObjectProp(fav, "address", __cx, __local__)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, __cx, __local__), __cx, __local__), __cx, __local__, "row");
                    // For example "Chicago, IL".
                    ScriptRuntime.setName(ScriptRuntime.bind(__cx, __local__, "lbl_citystate"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __local__, "Titanium"), "UI", __cx, __local__), "createLabel", __cx, __local__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "top", "left", "right", "height", "color", "textAlign", "font"}, new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(fav, "city", __cx, __local__), ", "), ScriptRuntime.getObjectProp(fav, "state", __cx, __local__), __cx), cityStateTop, labelLeftPadding, labelRightPadding, "auto", "#333", "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize"}, new Object[]{smallFontSize}, new int[]{0}, __cx, __local__)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, __cx, __local__), __cx, __local__), __cx, __local__, "lbl_citystate");
                    // For example "$249,900".
                    ScriptRuntime.setName(ScriptRuntime.bind(__cx, __local__, "lbl_price"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __local__, "Titanium"), "UI", __cx, __local__), "createLabel", __cx, __local__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "top", "left", "right", "height", "color", "textAlign", "font"}, new Object[]{ScriptRuntime.add("$", OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(fav, "listPrice", __cx, __local__)}, "addCommas", __cx, __local__)), priceTop, labelLeftPadding, labelRightPadding, "auto", "#00BF00", "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", smallFontSize}, new int[]{0, 0}, __cx, __local__)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, __cx, __local__), __cx, __local__), __cx, __local__, "lbl_price");
                    // attach labels
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __local__, "row"), "add", __cx, __local__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.name(__cx, __local__, "lbl_citystate"), __cx, __local__);
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __local__, "row"), "add", __cx, __local__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.name(__cx, __local__, "lbl_price"), __cx, __local__);
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __local__, "data"), "push", __cx, __local__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.name(__cx, __local__, "row"), __cx, __local__);
                    ScriptRuntime.nameIncrDecr(__local__, "i", __cx, 2);
                }
            }
            // push data to table view
            ScriptRuntime.setObjectProp(ScriptRuntime.name(__cx, __local__, "tableview"), "data", ScriptRuntime.name(__cx, __local__, "data"), __cx);
            // say so when none is stored
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __local__, "data"), "length", __cx, __local__), OptRuntime.zeroObj)) {
                OptRuntime.callProp0(ScriptRuntime.name(__cx, __local__, "lbl_none"), "show", __cx, __local__);
            } else {
                OptRuntime.callProp0(ScriptRuntime.name(__cx, __local__, "lbl_none"), "hide", __cx, __local__);
            }
            return Undefined.instance;
        } finally {
            // Runs even if a call above throws, so every enterActivationFunction is matched by an
            // exit.
            ScriptRuntime.exitActivationFunction(__cx);
        }
    }

    private static Object onRowClick(main_windows_favorites self, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args) {
        Scriptable __parent__ = self.getParentScope();
        Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        // Rows without a truthy test are ignored.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "test", __cx))) {
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Titanium"), "Platform", __cx, __parent__), "name", __cx, __parent__), "iPhone OS")) {
                OptRuntime.callName(new Object[]{e}, "highlight_tvRow_simple", __cx, __parent__);
            }
            // Create the new window
            Object winNextPage = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Titanium"), "UI", __cx, __parent__), "createWindow", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "title", "backgroundColor"}, new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "test", __cx, __parent__), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "title", __cx, __parent__), "#DDD"}, new int[]{0, 0, 0}, __cx, __parent__), __cx, __parent__);
            ScriptRuntime.setObjectProp(winNextPage, "statename", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "statename", __cx, __parent__), __cx);
            ScriptRuntime.setObjectProp(winNextPage, "stateabbr", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "stateabbr", __cx, __parent__), __cx);
            ScriptRuntime.setObjectProp(winNextPage, "countyname", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "countyname", __cx, __parent__), __cx);
            ScriptRuntime.setObjectProp(winNextPage, "cityname", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "cityname", __cx, __parent__), __cx);
            ScriptRuntime.setObjectProp(winNextPage, "address", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", __cx, __parent__), "address", __cx, __parent__), __cx);
            // Open the new window
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, __parent__, "Titanium"), "UI", __cx, __parent__), "currentTab", __cx, __parent__), "open", __cx, __parent__), ScriptRuntime.lastStoredScriptable(__cx), winNextPage, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{Boolean.TRUE}, new int[]{0}, __cx, __parent__), __cx, __parent__);
        }
        return Undefined.instance;
    }

    /**
     * Id 0 is the top-level script, run through exec or main.
     */
    public main_windows_favorites() {
        functionId = 0;
    }

    /**
     * The two function ids initialise the same way. Any id other than 2 goes through the same path
     * as 1.
     */
    public main_windows_favorites(Scriptable scope, Context cx, int functionId) {
        this.functionId = functionId;
        switch (functionId) {
            case 1:
            default: {
                initLoadFavorites(cx, scope);
                break;
            }
            case 2: {
                initOnRowClick(cx, scope);
                break;
            }
        }
    }

    private final void initLoadFavorites(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initOnRowClick(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    /**
     * 0 is Rhino's default language version.
     */
    @Override
    public int getLanguageVersion() {
        return 0;
    }

    /**
     * Runs the top-level script body, id 0, through the Titanium script runner.
     */
    public static void main(String args[]) {
        TiScriptRunner.main(new main_windows_favorites(), args);
    }

    /**
     * Only the click handler, id 2, declares a parameter (e). Every other id takes none.
     */
    public int getParamCount() {
        switch (functionId) {
            case 2: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Parameters plus locals for each id: 3 names for the script body, 6 for the focus handler and
     * 1 for the click handler. These must match getParamOrVarName.
     */
    public int getParamAndVarCount() {
        switch (functionId) {
            case 0: {
                return 3;
            }
            case 1: {
                return 6;
            }
            case 2: {
                return 1;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Every function here is anonymous, so each id reports an empty name.
     */
    public String getFunctionName() {
        switch (functionId) {
            default: {
                return "";
            }
        }
    }

    /**
     * No parameter or variable is declared const for any id.
     */
    public boolean getParamOrVarConst(int paramOrVarIndex) {
        return false;
    }

    /**
     * In each inner switch, index 0 reaches the default branch, which returns the first name.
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
                        return "lbl_none";
                    }
                }
            }
            case 1: {
                switch (index) {
                    default: {
                        return "favArr";
                    }
                    case 1: {
                        return "data";
                    }
                    case 2: {
                        return "i";
                    }
                    case 3: {
                        return "row";
                    }
                    case 4: {
                        return "lbl_citystate";
                    }
                    case 5: {
                        return "lbl_price";
                    }
                }
            }
            case 2: {
                switch (index) {
                    default: {
                        return "e";
                    }
                }
            }
        }
    }

    /**
     * As a Script, this runs the body with the given scope as both scope and this, and with no
     * arguments.
     */
    public final Object exec(Context cx, Scriptable scope) {
        return call(cx, scope, scope, null);
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The first entry into Rhino has to go through doTopCall, which sets up the top-level call
        // and then calls back into this method.
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        switch (functionId) {
            case 0:
            default:
                return runMain(this, cx, scope, thisObj, args);
            case 1:
                return loadFavorites(this, cx, scope, thisObj, args);
            case 2:
                return onRowClick(this, cx, scope, thisObj, args);
        }
    }
}
