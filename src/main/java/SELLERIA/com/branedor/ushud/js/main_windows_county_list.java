/*
 * Builds a county picker for one state as four Rhino functions that share this class and are told
 * apart by functionId: 0 is the script body, 1 the HTTP load handler, 2 the table click handler
 * and 3 the HTTP error handler. The script body reads the state from the current window and
 * creates an HTTP client. It attaches id-1 and id-3 instances as that client's onload and onerror,
 * then POSTs to a URL built from common_baseurl and the state abbreviation while an activity
 * indicator shows. On load, the JSON reply becomes one table row per county, and the table goes
 * into the window with an id-2 click listener. A click opens the row's target script in a new
 * window on the current tab, passing along the state and county names, which the functions share
 * through script-scope names such as win, tableview, data, statename and stateabbr.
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
 * call dispatches on functionId. The metadata overrides report, for each id, the parameter and
 * variable counts and names that Rhino uses to lay out that function's activation.
 */
public class main_windows_county_list
    extends NativeFunction
    implements Script
{

    /**
     * Boxed numbers used as Titanium layout values. SMALL_SPACING (10) serves both as the Android
     * search bar's borderRadius and as the row label's left inset. ROW_FONT_SIZE (20) is both the
     * row font size and the label height.
     */
    private static Integer SMALL_SPACING = new Integer(10);
    private static Integer BUTTON_RIGHT_INSET = new Integer(5);
    private static Integer ARROW_SIZE = new Integer(24);
    private static Integer DISCLOSURE_STYLE = new Integer(2);
    private static Integer BUTTON_SIZE_IOS = new Integer(26);
    private static Integer ROW_FONT_SIZE = new Integer(20);
    private static Integer LABEL_RIGHT_INSET = new Integer(35);
    private static Integer LABEL_FONT_SIZE = new Integer(18);
    /**
     * Set on each handler instance to the script-body instance. The click handler copies it from
     * the load handler, so both reach the same id-0 instance.
     */
    private main_windows_county_list outer;
    private Object cache[];
    // selects which compiled function this instance runs
    private int functionId;

    private static Object scriptMain(main_windows_county_list function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Declares the script's top-level variables in scope before any of them is assigned, so
        // the bind calls below find them there.
        ScriptRuntime.initScript(function, thisObj, context, scope, false);
        Object result = Undefined.instance;
        // Runs before any shared helper name used below (isAndroid, name_to_url,
        // toggle_activityIndicator, common_baseurl, connectionErrorText) is resolved.
        // ScriptRuntime.name throws a ReferenceError for a name it cannot find in scope.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Titanium"),
                "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "../common/common.js",
                context, scope);
        // The window that opens this script is expected to carry statename and stateabbr
        // properties, which are read off it just below.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "win"),
                ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope,
                "Titanium"), "UI", context, scope), "currentWindow", context, scope), context, scope, "win");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "xhr"),
                OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"),
                "Network", context, scope), "createHTTPClient", context, scope), context, scope, "xhr");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "statename"),
                ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "win"), "statename", context, scope),
                context, scope, "statename");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "statename_safe"),
                OptRuntime.callName(new Object[] {
                    ScriptRuntime.name(context, scope, "statename")
                }, "name_to_url", context, scope), context, scope, "statename_safe");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "stateabbr"),
                ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "win"), "stateabbr", context, scope),
                context, scope, "stateabbr");
        // The search bar is kept in scope and attached only later, when onLoad builds the real
        // table. On Android it also gets a borderRadius of 10.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "search"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                scope, "Titanium"), "UI", context, scope), "createSearchBar", context, scope),
                ScriptRuntime.lastStoredScriptable(context),
                ScriptRuntime.newObjectLiteral(new Object[] {
                    "hintText"
                }, new Object[] {
                    "Filter Counties"
                }, new int[] {
                    0
                }, context, scope), context, scope), context, scope, "search");
        if(ScriptRuntime.toBoolean(ScriptRuntime.name(context, scope, "isAndroid")))
        {
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "search"), "borderRadius", SMALL_SPACING, context);
        }
        // Placeholder table with no options. onLoad removes whatever table is bound to tableview
        // and binds a new one in its place.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "tableview"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                scope, "Titanium"), "UI", context, scope), "createTableView", context, scope),
                ScriptRuntime.lastStoredScriptable(context),
                ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], context,
                scope), context, scope), context, scope, "tableview");
        // Starts empty and is filled by index in onLoad, one row per county.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "data"),
                OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, scope), context, scope, "data");
        Object xhr = ScriptRuntime.name(context, scope, "xhr");
        // Built with the script scope, so the load handler's activation has this scope as its
        // parent and can read win, xhr, data and the rest.
        main_windows_county_list handler = new main_windows_county_list(scope, context, 1);
        handler.outer = function;
        // Both callbacks are assigned before open and send, so they are in place when the request
        // finishes.
        ScriptRuntime.setObjectProp(xhr, "onload", handler, context);
        xhr = ScriptRuntime.name(context, scope, "xhr");
        handler = new main_windows_county_list(scope, context, 3);
        handler.outer = function;
        ScriptRuntime.setObjectProp(xhr, "onerror", handler, context);
        // With common_baseurl B and stateabbr "TX", this gives B +
        // "index.php?option=com_propertylist&view=state&state=TX&tmpl=formtmpl". The abbreviation
        // is concatenated as is, without encoding.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "url"),
                ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, scope,
                "common_baseurl"), "index.php?option=com_propertylist&view=state&state="),
                ScriptRuntime.name(context, scope, "stateabbr"), context), "&tmpl=formtmpl"), context, scope, "url");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                scope, "Ti"), "API", context, scope), "info", context, scope),
                ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "url"), context, scope);
        // open must precede send on the client; the method is POST even though the state is
        // carried in the query string.
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "xhr"), "open",
                context, scope), ScriptRuntime.lastStoredScriptable(context), "POST",
                ScriptRuntime.name(context, scope, "url"), context, scope);
        // Shown before sending. Each of the three handler paths that finish normally (load
        // success, HTML reply and error) hides it again.
        OptRuntime.callName(new Object[] {
            "show"
        }, "toggle_activityIndicator", context, scope);
        // The body is an object with mobile_display set to 1. On non-Android platforms, whatever
        // send returns becomes the script's result.
        result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "xhr"), "send",
                context, scope), ScriptRuntime.lastStoredScriptable(context),
                ScriptRuntime.newObjectLiteral(new Object[] {
                    "mobile_display"
                }, new Object[] {
                    OptRuntime.oneObj
                }, new int[] {
                    0
                }, context, scope), context, scope);
        // Only on Android is tabGroup.js included, after the request has gone out, and its return
        // value replaces the result.
        if(!ScriptRuntime.toBoolean(ScriptRuntime.name(context, scope, "isAndroid")))
            return result;
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Titanium"),
                "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "../common/tabGroup.js",
                context, scope);
    }

    /**
     * Runs as the client's onload, so thisObj is the HTTP client and responseText is read from it.
     */
    private static Object onLoad(main_windows_county_list function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // The activation holds this function's six locals (county_arr, i, button, row, trview,
        // trlabel). Names outside that list, such as win, tableview and data, resolve to the
        // enclosing script scope, so assigning them updates the shared bindings.
        scope = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(context, scope);
        try
        {
            // Kept in a local so each row's empty options literal reuses the same empty arrays.
            Object emptyArgs[] = ScriptRuntime.emptyArgs;
            // Removes the table bound at this moment, the placeholder on the first load, before
            // tableview is rebound to a table that carries the search bar.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "win"),
                    "remove", context, scope), ScriptRuntime.lastStoredScriptable(context),
                    ScriptRuntime.name(context, scope, "tableview"), context, scope);
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "tableview"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                    scope, "Titanium"), "UI", context, scope), "createTableView", context, scope),
                    ScriptRuntime.lastStoredScriptable(context),
                    ScriptRuntime.newObjectLiteral(new Object[] {
                        "search", "backgroundColor"
                    }, new Object[] {
                        ScriptRuntime.name(context, scope, "search"), "#EEE"
                    }, new int[] {
                        0, 0
                    }, context, scope), context, scope), context, scope, "tableview");
            // Logs the raw reply at warn level before any parsing, so malformed replies still show
            // up in the log.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                    scope, "Ti"), "API", context, scope), "warn", context, scope),
                    ScriptRuntime.lastStoredScriptable(context),
                    ScriptRuntime.getObjectProp(thisObj, "responseText", context), context, scope);
            // Loose equality with true, so a tablet flag of true or 1 passes. This runs before the
            // HTML check, so tablets also get the landscape and portrait orientations, the extra
            // include, the background image and show_state_map when the reply is an error page.
            if(ScriptRuntime.eq(ScriptRuntime.name(context, scope, "isTablet"), Boolean.TRUE))
            {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "win"), "orientationModes",
                        OptRuntime.newArrayLiteral(new Object[] {
                            ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope,
                            "Titanium"), "UI", context, scope), "LANDSCAPE_LEFT", context, scope),
                            ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope,
                            "Titanium"), "UI", context, scope), "LANDSCAPE_RIGHT", context, scope),
                            ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope,
                            "Titanium"), "UI", context, scope), "PORTRAIT", context, scope),
                            ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope,
                            "Titanium"), "UI", context, scope), "UPSIDE_PORTRAIT", context, scope)
                        }, null, 0, context, scope), context);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Titanium"),
                        "include", context, scope), ScriptRuntime.lastStoredScriptable(context),
                        "../common/ipad_common.js", context, scope);
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "win"), "backgroundImage", "../images/bg_top_stripe_glow.png", context);
                OptRuntime.callName0("show_state_map", context, scope);
            }
            // a response containing an HTML page is treated as a connection error
            if(ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(thisObj,
                    "responseText", context), "indexOf", context, scope), ScriptRuntime.lastStoredScriptable(context),
                    "<html>", context, scope), OptRuntime.minusOneObj))
            {
                // Expects a JSON array of objects that each have a county string. If the text is
                // not valid JSON, JSON.parse throws, and the exception leaves through the finally
                // block before the indicator is hidden.
                ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "county_arr"),
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "JSON"),
                        "parse", context, scope), ScriptRuntime.lastStoredScriptable(context),
                        ScriptRuntime.getObjectProp(thisObj, "responseText", context), context, scope),
                        context, scope, "county_arr");
                // i counts from 0 up to county_arr.length and doubles as the row's index in data.
                // If the parsed value has no length, the comparison is false and no rows are
                // built.
                ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "i"), OptRuntime.zeroObj, context, scope, "i");
                while(ScriptRuntime.cmp_LT(ScriptRuntime.name(context, scope, "i"),
                        ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "county_arr"), "length", context,
                        scope)))
                {
                    // Every button starts with a right inset of 5. The platform branches below add
                    // size and look; a platform that is neither Android nor iOS keeps only the
                    // inset.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "button"),
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                            scope, "Titanium"), "UI", context, scope), "createButton", context, scope),
                            ScriptRuntime.lastStoredScriptable(context),
                            ScriptRuntime.newObjectLiteral(new Object[] {
                                "right"
                            }, new Object[] {
                                BUTTON_RIGHT_INSET
                            }, new int[] {
                                0
                            }, context, scope), context, scope), context, scope, "button");
                    // On iOS the button gets style 2 and a 26 by 26 size; on Android it gets an
                    // arrow image at 24 by 24 with a light border.
                    if(!ScriptRuntime.toBoolean(ScriptRuntime.name(context, scope, "isAndroid")))
                    {
                        if(ScriptRuntime.toBoolean(ScriptRuntime.name(context, scope, "isIOS")))
                        {
                            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "button"), "style", DISCLOSURE_STYLE, context);
                            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "button"), "width", BUTTON_SIZE_IOS, context);
                            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "button"), "height", BUTTON_SIZE_IOS, context);
                        }
                    } else
                    {
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "button"), "backgroundImage", "../images/arrow_right_a.png", context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "button"), "width", ARROW_SIZE, context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "button"), "height", ARROW_SIZE, context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "button"), "borderColor", "#CCC", context);
                    }
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "row"),
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                            scope, "Ti"), "UI", context, scope), "createTableViewRow", context, scope),
                            ScriptRuntime.lastStoredScriptable(context),
                            ScriptRuntime.newObjectLiteral(emptyArgs, emptyArgs, new int[0], context, scope),
                            context, scope), context, scope, "row");
                    // The county is lowercased before toTitleCase, so "ADAMS" is passed in as
                    // "adams".
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "row"), "title",
                            OptRuntime.callName(new Object[] {
                                OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,
                                scope, "county_arr"), ScriptRuntime.name(context, scope, "i"), context, scope), "county",
                                context, scope), "toLowerCase", context, scope)
                            }, "toTitleCase", context, scope), context);
                    // Each row stores the script that a click on it should open. onClick uses this
                    // value both as the test for acting and as the new window's url.
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "row"), "test", "city_list.js", context);
                    // Keeps the county exactly as received, not title-cased, for the next window.
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "row"), "countyname",
                            ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context, scope,
                            "county_arr"), ScriptRuntime.name(context, scope, "i"), context, scope), "county", context,
                            scope), context);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "row"), "color", "black", context);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "row"), "font",
                            ScriptRuntime.newObjectLiteral(new Object[] {
                                "fontWeight", "fontSize"
                            }, new Object[] {
                                "bold", ROW_FONT_SIZE
                            }, new int[] {
                                0, 0
                            }, context, scope), context);
                    // Android shows the child indicator on the row itself; iOS shows the custom
                    // view with its disclosure button instead.
                    if(ScriptRuntime.toBoolean(ScriptRuntime.name(context, scope, "isAndroid")))
                    {
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "row"), "hasChild", Boolean.TRUE, context);
                    }
                    // The first character of the county, lowercased: "ADAMS" gives "a". An empty
                    // county gives "".
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "curHeader"),
                            OptRuntime.callProp0(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,
                            scope, "county_arr"), ScriptRuntime.name(context, scope, "i"), context, scope), "county",
                            context, scope), "substring", context, scope), ScriptRuntime.lastStoredScriptable(context),
                            OptRuntime.zeroObj, OptRuntime.oneObj, context, scope), "toLowerCase", context, scope),
                            context, scope, "curHeader");
                    // Zero insets on all four sides make the view fill the row.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "trview"),
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                            scope, "Ti"), "UI", context, scope), "createView", context, scope),
                            ScriptRuntime.lastStoredScriptable(context),
                            ScriptRuntime.newObjectLiteral(new Object[] {
                                "top", "bottom", "right", "left", "borderColor"
                            }, new Object[] {
                                OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, "white"
                            }, new int[] {
                                0, 0, 0, 0, 0
                            }, context, scope), context, scope), context, scope, "trview");
                    // This branch tests Titanium.Platform.name rather than the isAndroid flag. A
                    // non-Android platform named "iPhone OS" gets a gradient, Android gets a flat
                    // grey, and any other platform gets neither.
                    if(!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                            scope, "Titanium"), "Platform", context, scope), "name", context, scope), "android"))
                    {
                        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                                scope, "Titanium"), "Platform", context, scope), "name", context, scope), "iPhone OS"))
                        {
                            // Linear gradient with #EEE at position 0 and #eae7e7 at position 1.
                            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "trview"), "backgroundGradient",
                                    ScriptRuntime.newObjectLiteral(new Object[] {
                                        "type", "colors"
                                    }, new Object[] {
                                        "linear",
                                        OptRuntime.newArrayLiteral(new Object[] {
                                            ScriptRuntime.newObjectLiteral(new Object[] {
                                                "color", "position"
                                            }, new Object[] {
                                                "#eae7e7", OptRuntime.oneObj
                                            }, new int[] {
                                                0, 0
                                            }, context, scope),
                                            ScriptRuntime.newObjectLiteral(new Object[] {
                                                "color", "position"
                                            }, new Object[] {
                                                "#EEE", OptRuntime.zeroObj
                                            }, new int[] {
                                                0, 0
                                            }, context, scope)
                                        }, null, 0, context, scope)
                                    }, new int[] {
                                        0, 0
                                    }, context, scope), context);
                        }
                    } else
                    {
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "trview"), "backgroundColor", "#dddddd", context);
                    }
                    // Left inset 10 and right inset 35 leave room at the right for the 26-wide
                    // button, which sits 5 from the edge. The label's height is 20 and its font is
                    // bold 18.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "trlabel"),
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                            scope, "Ti"), "UI", context, scope), "createLabel", context, scope),
                            ScriptRuntime.lastStoredScriptable(context),
                            ScriptRuntime.newObjectLiteral(new Object[] {
                                "text", "color", "textAlign", "left", "right", "height", "font"
                            }, new Object[] {
                                OptRuntime.callName(new Object[] {
                                    OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,
                                    scope, "county_arr"), ScriptRuntime.name(context, scope, "i"), context, scope),
                                    "county", context, scope), "toLowerCase", context, scope)
                                }, "toTitleCase", context, scope),
                                "#333", "left", SMALL_SPACING, LABEL_RIGHT_INSET, ROW_FONT_SIZE,
                                ScriptRuntime.newObjectLiteral(new Object[] {
                                    "fontWeight", "fontSize"
                                }, new Object[] {
                                    "bold", LABEL_FONT_SIZE
                                }, new int[] {
                                    0, 0
                                }, context, scope)
                            }, new int[] {
                                0, 0, 0, 0, 0, 0, 0
                            }, context, scope), context, scope), context, scope, "trlabel");
                    // The label is added before the button, so the button is drawn above it where
                    // they overlap.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "trview"),
                            "add", context, scope), ScriptRuntime.lastStoredScriptable(context),
                            ScriptRuntime.name(context, scope, "trlabel"), context, scope);
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "trview"),
                            "add", context, scope), ScriptRuntime.lastStoredScriptable(context),
                            ScriptRuntime.name(context, scope, "button"), context, scope);
                    // The custom view goes into the row only on iOS; other platforms show only the
                    // row's own title.
                    if(ScriptRuntime.toBoolean(ScriptRuntime.name(context, scope, "isIOS")))
                    {
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "row"),
                                "add", context, scope), ScriptRuntime.lastStoredScriptable(context),
                                ScriptRuntime.name(context, scope, "trview"), context, scope);
                    }
                    // Writes data[i], so data ends up in the same order as county_arr.
                    ScriptRuntime.setObjectElem(ScriptRuntime.name(context, scope, "data"),
                            ScriptRuntime.name(context, scope, "i"), ScriptRuntime.name(context, scope, "row"), context);
                    // Mask 2 is Rhino's post-increment flag, so this is i++.
                    ScriptRuntime.nameIncrDecr(scope, "i", context, 2);
                }
                // The array is assigned once, after the loop, so the table receives every row at
                // once.
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "tableview"), "data",
                        ScriptRuntime.name(context, scope, "data"), context);
                Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope,
                        "tableview"), "addEventListener", context, scope);
                Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(context);
                // Created inside this activation, so onClick's parent scope is this activation and
                // its name lookups pass through it into the script scope.
                main_windows_county_list clickHandler = new main_windows_county_list(scope, context, 2);
                clickHandler.outer = function.outer;
                OptRuntime.call2(addListener, listenerThis, "click", clickHandler, context, scope);
                // Added only on the success path. After an HTML reply, the window keeps no table,
                // because the old one was already removed above.
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "win"),
                        "add", context, scope), ScriptRuntime.lastStoredScriptable(context),
                        ScriptRuntime.name(context, scope, "tableview"), context, scope);
                OptRuntime.callName(new Object[] {
                    "hide"
                }, "toggle_activityIndicator", context, scope);
                return Undefined.instance;
            }
            // A reply containing "<html>" ends up here: the indicator is hidden and
            // connectionErrorText is shown in an alert.
            OptRuntime.callName(new Object[] {
                "hide"
            }, "toggle_activityIndicator", context, scope);
            OptRuntime.callName(new Object[] {
                ScriptRuntime.name(context, scope, "connectionErrorText")
            }, "alert", context, scope);
            return Undefined.instance;
        }
        finally
        {
            // Pairs with enterActivationFunction and runs even when parsing or a UI call throws,
            // so the context's activation stack stays balanced.
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    /**
     * Click listener on the table; args[0] is the click event, and its rowData is the tapped row.
     */
    private static Object onClick(main_windows_county_list function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Names are looked up in the scope the handler was created in (the load handler's
        // activation), not in the scope Rhino passes in.
        Scriptable scriptable = function.getParentScope();
        // Padding makes args[0] undefined instead of out of range when the listener is called with
        // no arguments.
        if(args.length < 1)
            args = ScriptRuntime.padArguments(args, 1);
        Object event = args[0];
        // The NoWarn lookup reads a missing test property as undefined without a strict-mode
        // warning. Rows built by onLoad always set test to "city_list.js", so they pass.
        if(ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(event, "rowData", context,
                scriptable), "test", context)))
        {
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(context, scriptable, "isIOS")))
            {
                OptRuntime.callName(new Object[] {
                    event
                }, "highlight_tvRow_simple", context, scriptable);
            }
            // The row's test value, "city_list.js" for rows built here, becomes the new window's
            // url, with a fixed title and background.
            Object win2 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                    scriptable, "Titanium"), "UI", context, scriptable), "createWindow", context, scriptable),
                    ScriptRuntime.lastStoredScriptable(context),
                    ScriptRuntime.newObjectLiteral(new Object[] {
                        "url", "title", "backgroundColor"
                    }, new Object[] {
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "rowData", context, scriptable),
                        "test", context, scriptable), "Choose a City", "#DDD"
                    }, new int[] {
                        0, 0, 0
                    }, context, scriptable), context, scriptable);
            // The next window gets the same statename and stateabbr properties that this script
            // read from its own window, plus the raw county name from the row.
            ScriptRuntime.setObjectProp(win2, "statename", ScriptRuntime.name(context, scriptable, "statename"), context);
            ScriptRuntime.setObjectProp(win2, "stateabbr", ScriptRuntime.name(context, scriptable, "stateabbr"), context);
            ScriptRuntime.setObjectProp(win2, "countyname",
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "rowData", context, scriptable),
                    "countyname", context, scriptable), context);
            // Pushes the new window onto the current tab with animation, rather than opening it
            // standalone.
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
                    scriptable, "Titanium"), "UI", context, scriptable), "currentTab", context, scriptable), "open",
                    context, scriptable), ScriptRuntime.lastStoredScriptable(context), win2,
                    ScriptRuntime.newObjectLiteral(new Object[] {
                        "animated"
                    }, new Object[] {
                        Boolean.TRUE
                    }, new int[] {
                        0
                    }, context, scriptable), context, scriptable);
        }
        return Undefined.instance;
    }

    /**
     * Error callback of the HTTP client. The event argument is padded, read and then not used.
     */
    private static Object onError(main_windows_county_list function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable scriptable = function.getParentScope();
        if(args.length < 1)
            args = ScriptRuntime.padArguments(args, 1);
        Object event = args[0];
        // Mirrors the HTML-reply path of onLoad: hide the indicator, then alert
        // connectionErrorText.
        OptRuntime.callName(new Object[] {
            "hide"
        }, "toggle_activityIndicator", context, scriptable);
        OptRuntime.callName(new Object[] {
            ScriptRuntime.name(context, scriptable, "connectionErrorText")
        }, "alert", context, scriptable);
        return Undefined.instance;
    }

    /**
     * Leaves functionId at 0 and skips initScriptFunction. main uses this form to run the script
     * body.
     */
    public main_windows_county_list()
    {
        functionId = 0;
    }

    /**
     * Ids 2 and 3 get their own init methods, and every other id, 1 included, uses initDefault.
     * All three bind the function to the given scope the same way.
     */
    public main_windows_county_list(Scriptable scriptable, Context context, int id)
    {
        functionId = id;
        switch(id)
        {
        case 2:
            initClick(context, scriptable);
            break;

        case 3:
            initError(context, scriptable);
            break;

        default:
            initDefault(context, scriptable);
            break;
        }
    }

    private final void initDefault(Context context, Scriptable scriptable)
    {
        super.initScriptFunction(context, scriptable);
    }

    private final void initClick(Context context, Scriptable scriptable)
    {
        super.initScriptFunction(context, scriptable);
    }

    private final void initError(Context context, Scriptable scriptable)
    {
        super.initScriptFunction(context, scriptable);
    }

    /**
     * Hands a fresh id-0 instance to TiScriptRunner.main together with the command-line arguments.
     */
    public static void main(String args[])
    {
        TiScriptRunner.main(new main_windows_county_list(), args);
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Object result;
        // If no top-level call is active on this context, doTopCall sets one up and calls back
        // into this method, which then takes the dispatch path below.
        if(!ScriptRuntime.hasTopCall(context))
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        // Id 1 runs the load handler, 2 the click handler, 3 the error handler, and any other id,
        // 0 included, the script body.
        switch(functionId)
        {
        case 1:
            result = onLoad(this, context, scope, thisObj, args);
            break;

        case 2:
            result = onClick(this, context, scope, thisObj, args);
            break;

        case 3:
            result = onError(this, context, scope, thisObj, args);
            break;

        default:
            result = scriptMain(this, context, scope, thisObj, args);
            break;
        }
        return result;
    }

    @Override
    public final Object exec(Context context, Scriptable scriptable)
    {
        // Runs the script with the scope as its own this and null args. scriptMain never reads
        // args, so the null is not dereferenced.
        return call(context, scriptable, scriptable, null);
    }

    @Override
    public String getFunctionName()
    {
        // Every id returns "", so all four functions report as anonymous.
        switch(functionId)
        {
        default:
            return "";
        }
    }

    @Override
    public int getLanguageVersion()
    {
        // 0 is Rhino's Context.VERSION_DEFAULT.
        return 0;
    }

    @Override
    public int getParamAndVarCount()
    {
        // Each count equals the number of names getParamOrVarName gives for that id: 9 for the
        // script body (win through url), 6 for onLoad, 2 for the click handler (e, win2) and 1 for
        // the error handler (e).
        int count;
        switch(functionId)
        {
        case 1:
            count = 6;
            break;

        case 2:
            count = 2;
            break;

        case 3:
            count = 1;
            break;

        default:
            count = 9;
            break;
        }
        return count;
    }

    @Override
    public int getParamCount()
    {
        // Only the click and error handlers declare a parameter, the event e. The script body and
        // onLoad take none.
        int count;
        switch(functionId)
        {
        case 1:
            count = 0;
            break;

        case 2:
            count = 1;
            break;

        case 3:
            count = 1;
            break;

        default:
            count = 0;
            break;
        }
        return count;
    }

    @Override
    public boolean getParamOrVarConst(int i)
    {
        // Every id and index returns false, so no parameter or variable is treated as const.
        switch(functionId)
        {
        case 1:
            switch(i)
            {
            default:
                return false;
            }

        case 2:
            switch(i)
            {
            default:
                return false;
            }

        case 3:
            break;

        default:
            switch(i)
            {
            default:
                return false;
            }
        }
        return false;
    }

    @Override
    public String getParamOrVarName(int i)
    {
        // Index 0 is each function's first slot: county_arr for onLoad, e for both event handlers,
        // win for the script body. Any index at or above the count falls into the default case and
        // repeats that first name.
        switch(functionId)
        {
        case 1:
            switch(i)
            {
            case 1:
                return "i";

            case 2:
                return "button";

            case 3:
                return "row";

            case 4:
                return "trview";

            case 5:
                return "trlabel";

            default:
                return "county_arr";
            }

        case 2:
            switch(i)
            {
            case 1:
                return "win2";

            default:
                return "e";
            }

        case 3:
            return "e";

        default:
            switch(i)
            {
            case 1:
                return "xhr";

            case 2:
                return "statename";

            case 3:
                return "statename_safe";

            case 4:
                return "stateabbr";

            case 5:
                return "search";

            case 6:
                return "tableview";

            case 7:
                return "data";

            case 8:
                return "url";

            default:
                return "win";
            }
        }
    }

}
