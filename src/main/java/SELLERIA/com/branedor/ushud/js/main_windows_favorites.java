/*
 * Lists the user's saved favorite properties in the current window and opens a details window for
 * the row that is tapped. The script body includes common.js, creates the table and a hidden
 * label, and registers two inner functions of this class. The focus handler rereads the
 * "favorites" list property and replaces the table's rows. The click handler copies the tapped
 * row's stored fields onto a new window and opens it in the current tab. Both handlers look up
 * tableview, lbl_none and the common helpers (toTitleCase, addCommas, highlight_tvRow_simple) by
 * name in the script scope, so the script body must run first.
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
    /**
     * Right inset for both row labels, wider than the left inset of 10.
     */
    private static Integer labelRightPadding = new Integer(35);
    /**
     * The two label tops, 30 and 50, stack the city line and the price line below the address
     * title within a row height of 75.
     */
    private static Integer cityStateTop = new Integer(30);
    private static Integer priceTop = new Integer(50);
    private static Integer rowHeight = new Integer(75);
    /**
     * Font size for the address title; the row labels use smallFontSize, and the empty-list label
     * uses noneFontSize.
     */
    private static Integer addressFontSize = new Integer(18);
    private static Integer smallFontSize = new Integer(14);
    private static Integer noneFontSize = new Integer(16);
    /**
     * Set to the script instance on both inner functions when they are created.
     */
    private main_windows_favorites enclosingScript;

    /**
     * Chooses the body that call runs and the answers given by the count and name methods.
     */
    private int functionId;

    /**
     * Script body. It builds the table and the "none stored" label, and rebuilds the rows on every
     * window focus, so a favorite added or removed in a details window shows when this window is
     * seen again.
     */
    private static Object runMain(main_windows_favorites self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Declares the script's variables, win, tableview and lbl_none, in scope before the body
        // assigns them.
        ScriptRuntime.initScript(self, thisObj, cx, scope, false);
        // Holds the value of the last expression statement, the click listener registration, which
        // is returned when not on Android.
        Object result = Undefined.instance;
        // common
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, scope);
        // The script's window is read once here; every later add goes through the name win.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "win");
        // TableView creation
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundColor"}, new Object[]{"#EEE"}, new int[]{0}, cx, scope), cx, scope), cx, scope, "tableview");
        // add the table to the window
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
        // shown only while no favorite is stored
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "lbl_none"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "top", "left", "right", "height", "color", "textAlign", "visible", "font"}, new Object[]{"You have no favorites saved yet.", labelLeftPadding, labelLeftPadding, labelLeftPadding, "auto", "#333", "center", Boolean.FALSE, ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", noneFontSize}, new int[]{0, 0}, cx, scope)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "lbl_none");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "lbl_none"), cx, scope);
        // rebuild the rows each time the window gets focus
        Callable winAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "addEventListener", cx, scope);
        // The receiver must be read right after getPropFunctionAndThis, because the next property
        // lookup overwrites the stored this.
        Scriptable winThis = ScriptRuntime.lastStoredScriptable(cx);
        // The focus handler's parent scope is the script scope. It therefore reads and writes
        // tableview and lbl_none there, while its own names live in an activation.
        main_windows_favorites loadFunction = new main_windows_favorites(scope, cx, 1);
        loadFunction.enclosingScript = self;
        // Registers the handler on "focus". Rows are built only when the window gains focus, not
        // while this body runs.
        OptRuntime.call2(winAddEventListener, winThis, "focus", loadFunction, cx, scope);
        // add the click event for the favorite rows
        Callable tableAddEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "tableview"), "addEventListener", cx, scope);
        Scriptable tableThis = ScriptRuntime.lastStoredScriptable(cx);
        // The click handler is created in the same way as the focus handler. Its id 2 selects
        // onRowClick in call and initOnRowClick in the constructor.
        main_windows_favorites rowClickFunction = new main_windows_favorites(scope, cx, 2);
        rowClickFunction.enclosingScript = self;
        result = OptRuntime.call2(tableAddEventListener, tableThis, "click", rowClickFunction, cx, scope);
        // include the tab group on android
        return ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid")) ? OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/tabGroup.js", cx, scope) : result;
    }

    /**
     * Reads the stored favorites and shows one row per entry, in stored order: the address, the
     * city and state, and the price. With none stored the rows are cleared and the label shows.
     */
    private static Object loadFavorites(main_windows_favorites self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The activation makes favArr, data, i, row and the two labels locals of this call.
        Scriptable closure = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(cx, closure);
        try {
            // getList gives null when nothing was ever stored.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "favArr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "App", cx, closure), "Properties", cx, closure), "getList", cx, closure), ScriptRuntime.lastStoredScriptable(cx), "favorites", cx, closure), cx, closure, "favArr");
            // data array
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, closure), cx, closure, "data");
            // A null or undefined favArr is falsy and skips the loop, leaving data empty. An empty
            // stored list is truthy but the loop runs zero times.
            if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, closure, "favArr"))) {
                // i is reset to 0 on every focus, so each rebuild starts from the first stored
                // favorite.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "i"), OptRuntime.zeroObj, cx, closure, "i");
                // length is read again on each pass. Example: with 3 favorites the loop runs for i
                // = 0, 1 and 2 and stops when i reaches 3.
                while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, closure, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "favArr"), "length", cx, closure))) {
                    // fav is a Java local rather than a declared variable. It is the current
                    // element, read as favArr[i].
                    Object fav = ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, closure, "favArr"), ScriptRuntime.name(cx, closure, "i"), cx, closure);
                    // The row carries what the details window needs: stateabbr from state,
                    // countyname from region and cityname from city. The address is stored lower
                    // case, so its title is title-cased for display.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createTableViewRow", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "hasChild", "height", "test", "color", "font", "statename", "stateabbr", "countyname", "cityname", "address"}, new Object[]{OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(fav, "address", cx, closure)}, "toTitleCase", cx, closure), Boolean.TRUE, rowHeight, "prop_details.js", "black", ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", addressFontSize}, new int[]{0, 0}, cx, closure), ScriptRuntime.getObjectProp(fav, "statename", cx, closure), ScriptRuntime.getObjectProp(fav, "state", cx, closure), ScriptRuntime.getObjectProp(fav, "region", cx, closure), ScriptRuntime.getObjectProp(fav, "city", cx, closure), ScriptRuntime.getObjectProp(fav, "address", cx, closure)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, cx, closure), cx, closure), cx, closure, "row");
                    // For example "Chicago, IL".
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lbl_citystate"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "top", "left", "right", "height", "color", "textAlign", "font"}, new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(fav, "city", cx, closure), ", "), ScriptRuntime.getObjectProp(fav, "state", cx, closure), cx), cityStateTop, labelLeftPadding, labelRightPadding, "auto", "#333", "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize"}, new Object[]{smallFontSize}, new int[]{0}, cx, closure)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, cx, closure), cx, closure), cx, closure, "lbl_citystate");
                    // For example "$249,900".
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lbl_price"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "top", "left", "right", "height", "color", "textAlign", "font"}, new Object[]{ScriptRuntime.add("$", OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(fav, "listPrice", cx, closure)}, "addCommas", cx, closure)), priceTop, labelLeftPadding, labelRightPadding, "auto", "#00BF00", "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"}, new Object[]{"bold", smallFontSize}, new int[]{0, 0}, cx, closure)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, cx, closure), cx, closure), cx, closure, "lbl_price");
                    // attach labels
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "row"), "add", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lbl_citystate"), cx, closure);
                    // Labels are added to the row before the row is pushed into data, so each row
                    // is complete when the table receives it.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "row"), "add", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lbl_price"), cx, closure);
                    // Rows are pushed in stored order, so favorite i ends up at position i in the
                    // table.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "data"), "push", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "row"), cx, closure);
                    // Flag 2 makes this a postfix increment, i++, and its value is unused.
                    ScriptRuntime.nameIncrDecr(closure, "i", cx, 2);
                }
            }
            // push data to table view
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "tableview"), "data", ScriptRuntime.name(cx, closure, "data"), cx);
            // say so when none is stored
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "data"), "length", cx, closure), OptRuntime.zeroObj)) {
                OptRuntime.callProp0(ScriptRuntime.name(cx, closure, "lbl_none"), "show", cx, closure);
            } else {
                OptRuntime.callProp0(ScriptRuntime.name(cx, closure, "lbl_none"), "hide", cx, closure);
            }
            // The focus handler has no value of its own.
            return Undefined.instance;
        } finally {
            // Runs even if a call above throws, so every enterActivationFunction is matched by an
            // exit.
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

    /**
     * Click handler, id 2. It runs directly in the script scope, with no activation, and reads its
     * only parameter from args.
     */
    private static Object onRowClick(main_windows_favorites self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable closure = self.getParentScope();
        // With no argument, padArguments fills index 0 with undefined so the read does not go out
        // of bounds.
        Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        // Rows without a truthy test are ignored.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "test", cx))) {
            // The row is highlighted only when the platform name is "iPhone OS".
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Platform", cx, closure), "name", cx, closure), "iPhone OS")) {
                OptRuntime.callName(new Object[]{e}, "highlight_tvRow_simple", cx, closure);
            }
            // Create the new window
            Object winNextPage = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createWindow", cx, closure), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "title", "backgroundColor"}, new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "test", cx, closure), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "title", cx, closure), "#DDD"}, new int[]{0, 0, 0}, cx, closure), cx, closure);
            // The five row fields are copied onto the window object before it opens, so the
            // window's own script can read them as its properties.
            ScriptRuntime.setObjectProp(winNextPage, "statename", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "statename", cx, closure), cx);
            ScriptRuntime.setObjectProp(winNextPage, "stateabbr", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "stateabbr", cx, closure), cx);
            ScriptRuntime.setObjectProp(winNextPage, "countyname", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "countyname", cx, closure), cx);
            ScriptRuntime.setObjectProp(winNextPage, "cityname", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "cityname", cx, closure), cx);
            ScriptRuntime.setObjectProp(winNextPage, "address", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "rowData", cx, closure), "address", cx, closure), cx);
            // Open the new window
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "currentTab", cx, closure), "open", cx, closure), ScriptRuntime.lastStoredScriptable(cx), winNextPage, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{Boolean.TRUE}, new int[]{0}, cx, closure), cx, closure);
        }
        // Clicks on rows whose test is falsy fall through to here with nothing done.
        return Undefined.instance;
    }

    /**
     * Id 0 is the top-level script, run through exec or main.
     */
    public main_windows_favorites() {
        // No initScriptFunction here; the top-level instance gets its scope from exec or call.
        functionId = 0;
    }

    /**
     * The two function ids initialise the same way. Any id other than 2 goes through the same path
     * as 1.
     */
    public main_windows_favorites(Scriptable scope, Context cx, int functionId) {
        // The id is stored before initialisation, so every later switch on functionId sees the
        // right body.
        this.functionId = functionId;
        switch (functionId) {
            case 1:
            default: {
                // Both init helpers do the same thing: set the given scope as the parent scope,
                // which the handlers later read through getParentScope.
                initLoadFavorites(cx, scope);
                break;
            }
            case 2: {
                // The click handler's parent scope is the script scope passed by runMain.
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
        // Example: id 2 reports 1 parameter (e), while ids 0 and 1 report 0.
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
        // There is no case here, so every id takes the default branch.
        switch (functionId) {
            default: {
                return "";
            }
        }
    }

    /**
     * No parameter or variable is declared const for any id.
     */
    public boolean getParamOrVarConst(int index) {
        // Every index, under every id, answers false.
        return false;
    }

    /**
     * In each inner switch, index 0 reaches the default branch, which returns the first name.
     */
    public String getParamOrVarName(int index) {
        // Id 0 and any unknown id share the script's names: win, tableview and lbl_none for
        // indexes 0 to 2.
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
            // The focus handler's six names, for indexes 0 to 5, match its count of 6 and the
            // names bound in its activation.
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
            // The click handler's single name, e, is returned for any index.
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
        // args is passed as null, which runMain never reads.
        return call(cx, scope, scope, null);
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The first entry into Rhino has to go through doTopCall, which sets up the top-level call
        // and then calls back into this method.
        if (!ScriptRuntime.hasTopCall(cx)) {
            // doTopCall sets up the top-level call and re-enters this method, which then reaches
            // the switch.
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        // Id 0 and any id other than 1 and 2 run the script body.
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
