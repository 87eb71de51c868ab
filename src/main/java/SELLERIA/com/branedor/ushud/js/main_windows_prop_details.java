/*
 * Runs a Titanium window script through Rhino's ScriptRuntime that fetches one property listing
 * and builds its detail screen. The top-level body (functionId 0) reads location fields from the
 * current window, builds a details URL, and POSTs it with an HTTP client whose onload and onerror
 * callbacks are instances of this same class. The onload body parses the JSON reply, lays out
 * photos, address, price, details rows and an optional listing link, then registers click and
 * focus handlers. Those handlers share state, such as favSet, favArr and the label and button
 * views, through the onload activation scope, and they persist favorites under the "favorites" app
 * property.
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
 * Each instance is one JavaScript function, chosen by functionId: 0 is the top-level script, 1 the
 * xhr onload, 2 the favorites click, 3 the alert-dialog click, 4 the listing-button click, 5 the
 * window focus handler and 6 the xhr onerror. Rhino calls call(), which dispatches on that id.
 */
public class main_windows_prop_details
    extends NativeFunction
    implements Script
{

    /**
     * Top-level body. It binds every input as a name in scope before creating the callbacks,
     * because the callbacks read those names later through the scope chain rather than taking them
     * as arguments. The callbacks must be attached before open and send so that no reply can
     * arrive before they exist.
     */
    private static Object runScript(main_windows_prop_details _fn, Context cx, Scriptable scope, Scriptable _thisObj, Object[] args)
    {
        // Sets up the script's top-level scope. Until this call runs, none of the setName calls
        // below have a place to bind their names.
        ScriptRuntime.initScript(_fn, _thisObj, cx, scope, false);
        // Includes the shared common.js before anything else. This script reads names it never
        // binds itself, such as name_to_url, common_baseurl, toggle_activityIndicator, isAndroid
        // and connectionErrorText, and the include runs before the first of them is looked up.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, scope);
        // The current window carries every input for this screen as a property: statename,
        // stateabbr, countyname, cityname, address and offlineRec are all read from it below.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "win");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "xhr"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Network", cx, scope), "createHTTPClient", cx, scope), cx, scope, "xhr");
        // The timeout is set before any request is opened, so it applies to the only request this
        // script sends.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "xhr"), "setTimeout", cx, scope), ScriptRuntime.lastStoredScriptable(cx), xhrTimeout, cx, scope);
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "statename"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "statename", cx, scope), cx, scope, "statename");
        // Each "_safe" value is the raw name passed through name_to_url, which makes it ready to
        // embed in the query string built below.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "statename_safe"), OptRuntime.callName(new Object[] {
            ScriptRuntime.name(cx, scope, "statename")
        }, "name_to_url", cx, scope), cx, scope, "statename_safe");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "stateabbr"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "stateabbr", cx, scope), cx, scope, "stateabbr");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "countyname", cx, scope), cx, scope, "countyname");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "countyname_safe"), OptRuntime.callName(new Object[] {
            ScriptRuntime.name(cx, scope, "countyname")
        }, "name_to_url", cx, scope), cx, scope, "countyname_safe");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "cityname"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "cityname", cx, scope), cx, scope, "cityname");
        // Starts out empty, and the if or else below always overwrites it.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "cityname_safe"), "", cx, scope, "cityname_safe");
        // "all-cities" is kept verbatim and not passed through name_to_url. For any other city
        // name the converted form is used instead.
        if(!ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "cityname"), "all-cities"))
        {
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "cityname_safe"), OptRuntime.callName(new Object[] {
                ScriptRuntime.name(cx, scope, "cityname")
            }, "name_to_url", cx, scope), cx, scope, "cityname_safe");
        } else
        {
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "cityname_safe"), "all-cities", cx, scope, "cityname_safe");
        }
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "address"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "address", cx, scope), cx, scope, "address");
        // address_safe also acts as the identity key for favorites. Both the favorites scans and
        // the remove loop compare it against each stored entry's address field, so a favorite only
        // matches if it was saved with this same converted form.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "address_safe"), OptRuntime.callName(new Object[] {
            ScriptRuntime.name(cx, scope, "address")
        }, "name_to_url", cx, scope), cx, scope, "address_safe");
        // offlineRec is kept as a string here. onLoad passes it to JSON.parse only when the server
        // returns an empty result.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "offlineRec"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "offlineRec", cx, scope), cx, scope, "offlineRec");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "offline"), Boolean.FALSE, cx, scope, "offline");
        // Reads the saved favorites list once, at script start. onWindowFocus reloads it each time
        // the window gains focus, so favorites changed through this property while the window was
        // unfocused are picked up again.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "favArr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "App", cx, scope), "Properties", cx, scope), "getList", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "favorites", cx, scope), cx, scope, "favArr");
        // This first addr has no zip code. onLoad rebuilds it with prop_arr.zip appended once the
        // reply arrives.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "addr"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, scope, "address"), " "), ScriptRuntime.name(cx, scope, "cityname"), cx), " "), ScriptRuntime.name(cx, scope, "statename"), cx), " "), cx, scope, "addr");
        Object onloadTarget = ScriptRuntime.name(cx, scope, "xhr");
        // The onload callback is functionId 1, with the top-level scope as its parent. Its _script
        // points back at the top-level instance, and the handlers it creates later copy that same
        // reference.
        main_windows_prop_details onload = new main_windows_prop_details(scope, cx, 1);
        onload._script = _fn;
        ScriptRuntime.setObjectProp(onloadTarget, "onload", onload, cx);
        Object onerrorTarget = ScriptRuntime.name(cx, scope, "xhr");
        // The onerror callback is functionId 6. It uses the same parent scope as onload, so both
        // can reach connectionErrorText and toggle_activityIndicator.
        main_windows_prop_details onerror = new main_windows_prop_details(scope, cx, 6);
        onerror._script = _fn;
        ScriptRuntime.setObjectProp(onerrorTarget, "onerror", onerror, cx);
        // Builds common_baseurl + "index.php?option=com_propertylist&view=details&city=" +
        // cityname_safe + "&region=" + COUNTY + "&state=" + stateabbr + "&address=" + address_safe
        // + "&tmpl=formtmpl". The county value is upper-cased, so "kings" is sent as "KINGS".
        // toUpperCase is called on the result of name_to_url, so that result has to be a string.
        // The values are joined as they are, with no further encoding here.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "url"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, scope, "common_baseurl"), "index.php?option=com_propertylist&view=details&city="), ScriptRuntime.name(cx, scope, "cityname_safe"), cx), "&region="), OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "countyname_safe"), "toUpperCase", cx, scope), cx), "&state="), ScriptRuntime.name(cx, scope, "stateabbr"), cx), "&address="), ScriptRuntime.name(cx, scope, "address_safe"), cx), "&tmpl=formtmpl"), cx, scope, "url");
        // Logs the full request URL before it is sent.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "url"), cx, scope);
        // The request is opened after both callbacks are attached. The URL already carries every
        // parameter, so the send body below is the only extra data.
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "xhr"), "open", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "POST", ScriptRuntime.name(cx, scope, "url"), cx, scope);
        // Shows the busy indicator. Every path through onload and onerror hides it again.
        OptRuntime.callName(new Object[] {
            "show"
        }, "toggle_activityIndicator", cx, scope);
        // The POST body is the object {mobile_display: 1}.
        Object sendResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "xhr"), "send", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
            "mobile_display"
        }, new Object[] {
            OptRuntime.oneObj
        }, new int[] {
            0
        }, cx, scope), cx, scope);
        // On Android this also includes tabGroup.js and returns that include's result. On other
        // platforms the script returns whatever send returned.
        return ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid"))
            ? OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../common/tabGroup.js", cx, scope)
            : sendResult;
    }

    /**
     * Runs when the xhr reply arrives; _thisObj is the HTTP client, so responseText is read from
     * it. On a usable reply it builds the whole details screen and returns early. Any reply that
     * contains "<html>" or "</html>" instead falls through to the error alert at the end.
     */
    private static Object onLoad(main_windows_prop_details _fn, Context cx, Scriptable scope, Scriptable _thisObj, Object[] args)
    {
        // Creates an activation scope whose parent is the top-level scope. Every name this
        // function binds, such as prop_arr, favSet and the views, lives in this scope, and the
        // click and focus handlers below read and write them through it.
        Scriptable _anon = ScriptRuntime.createFunctionActivation(_fn, _fn.getParentScope(), args);
        // Entering the activation scope here is paired with exitActivationFunction in the finally
        // block, so that call runs on every exit, including thrown errors.
        ScriptRuntime.enterActivationFunction(cx, _anon);
        try
        {
            // Writes the raw reply to the log before any parsing, so it is visible even when
            // parsing fails.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "API", cx, _anon), "warn", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(_thisObj, "responseText", cx), cx, _anon);
            // An HTML page instead of JSON means the request did not succeed
            if(ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(_thisObj, "responseText", cx), "indexOf", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), "<html>", cx, _anon), OptRuntime.minusOneObj)
                && ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(_thisObj, "responseText", cx), "indexOf", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), "</html>", cx, _anon), OptRuntime.minusOneObj))
            {
                // The reply is parsed only when neither HTML tag appears in it. A reply that is
                // not valid JSON makes JSON.parse throw, and then the finally block still exits
                // the activation.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "prop_arr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "JSON"), "parse", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(_thisObj, "responseText", cx), cx, _anon), cx, _anon, "prop_arr");
                // Empty result: fall back to the record stored for offline use
                if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "length", cx, _anon), OptRuntime.zeroObj))
                {
                    // Marks the screen as showing stored data and replaces prop_arr with the
                    // parsed offlineRec. This happens only when prop_arr.length loosely equals 0.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "offline"), Boolean.TRUE, cx, _anon, "offline");
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "prop_arr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "JSON"), "parse", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "offlineRec"), cx, _anon), cx, _anon, "prop_arr");
                }
                // Rebuilds addr as "address city statename zip". For example "12 Oak St",
                // "Springfield", "Ohio" and zip 45501 give "12 Oak St Springfield Ohio 45501".
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "addr"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, _anon, "address"), " "), ScriptRuntime.name(cx, _anon, "cityname"), cx), " "), ScriptRuntime.name(cx, _anon, "statename"), cx), " "), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "zip", cx, _anon), cx), cx, _anon, "addr");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "API", cx, _anon), "info", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "addr"), cx, _anon);
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "photosL"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "lPhotos", cx, _anon), cx, _anon, "photosL");
                // photos_arr holds the lPhotos entries followed by the uPhotos entries, so
                // prop_arr.lPhotos must be an array for concat to exist.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "photos_arr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "photosL"), "concat", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "uPhotos", cx, _anon), cx, _anon), cx, _anon, "photos_arr");
                // The outer vertical scroll view holds every section, stacked in the order they
                // are added to it: photos, address box, details, then the listing link.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "bgScrollView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "UI", cx, _anon), "createScrollView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "borderColor", "backgroundColor", "layout", "contentHeight", "contentWidth"
                }, new Object[] {
                    "black", "white", "vertical", "auto", "auto"
                }, new int[] {
                    0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "bgScrollView");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "win"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "bgScrollView"), cx, _anon);
                Object photoCount = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "photos_arr"), "length", cx, _anon);
                // The horizontal photo strip is built only when photos_arr has at least one entry.
                // With no photos the address box becomes the first child of the scroll view.
                if(ScriptRuntime.cmp_LT(OptRuntime.zeroObj, photoCount))
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "iv_arr"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, _anon), cx, _anon, "iv_arr");
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "numPhotos"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "photos_arr"), "length", cx, _anon), cx, _anon, "numPhotos");
                    // The strip height starts at imageScrollHeight (200). The tablet branch just
                    // below raises it to 290.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "imageScrollView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "UI", cx, _anon), "createScrollView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                        "layout", "height", "contentWidth", "scrollType", "backgroundColor", "top"
                    }, new Object[] {
                        "horizontal", imageScrollHeight, "auto", "horizontal", "black", OptRuntime.zeroObj
                    }, new int[] {
                        0, 0, 0, 0, 0, 0
                    }, cx, _anon), cx, _anon), cx, _anon, "imageScrollView");
                    if(ScriptRuntime.toBoolean(ScriptRuntime.name(cx, _anon, "isTablet")))
                    {
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "imageScrollView"), "height", tabletImageScrollHeight, cx);
                    }
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "i"), OptRuntime.zeroObj, cx, _anon, "i");
                    // Visits indices while i < numPhotos and i <= maxPhotos. With maxPhotos at 25
                    // that is indices 0 through 25, so at most 26 entries are looked at. With 3
                    // photos, only indices 0, 1 and 2 are visited.
                    while(ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, _anon, "i"), ScriptRuntime.name(cx, _anon, "numPhotos")) && ScriptRuntime.cmp_LE(ScriptRuntime.name(cx, _anon, "i"), maxPhotos))
                    {
                        // Entries equal to "--" or "" are skipped, but i still advances, so
                        // skipped entries still count toward the index limit.
                        if(!ScriptRuntime.eq(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "photos_arr"), ScriptRuntime.name(cx, _anon, "i"), cx, _anon), "--") && !ScriptRuntime.eq(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "photos_arr"), ScriptRuntime.name(cx, _anon, "i"), cx, _anon), ""))
                        {
                            // Starts as a thumbnailSize square (180 by 180) with a missing_picture
                            // placeholder image. The branch below then sets the real image and, on
                            // tablets, a larger size.
                            ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "imageView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "UI", cx, _anon), "createImageView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                "borderColor", "borderWidth", "width", "height", "top", "left", "defaultImage"
                            }, new Object[] {
                                "white", smallInset, thumbnailSize, thumbnailSize, margin, margin, "../images/missing_picture.png"
                            }, new int[] {
                                0, 0, 0, 0, 0, 0, 0
                            }, cx, _anon), cx, _anon), cx, _anon, "imageView");
                            // On phones the photo URL gets "&size=small" appended. On tablets the
                            // URL is used unchanged and the view is resized to 390 by 270, so the
                            // URL is assumed to already hold a query string.
                            if(!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, _anon, "isTablet")))
                            {
                                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "imageView"), "image", ScriptRuntime.add(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "photos_arr"), ScriptRuntime.name(cx, _anon, "i"), cx, _anon), "&size=small"), cx);
                            } else
                            {
                                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "imageView"), "image", ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "photos_arr"), ScriptRuntime.name(cx, _anon, "i"), cx, _anon), cx);
                                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "imageView"), "width", tabletImageWidth, cx);
                                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "imageView"), "height", tabletImageHeight, cx);
                            }
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "imageScrollView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "imageView"), cx, _anon);
                        }
                        ScriptRuntime.nameIncrDecr(_anon, "i", cx, 2);
                    }
                    // The strip is attached only after all of its image views have been added.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "bgScrollView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "imageScrollView"), cx, _anon);
                }
                // A grey rounded box with a top-to-bottom gradient, from #EEE at position 0 to
                // #DDD at 1. It holds the favorites toggle, the address labels and the price
                // labels.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "address_view"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "backgroundColor", "borderColor", "borderRadius", "top", "left", "right", "bottom", "height", "backgroundGradient"
                }, new Object[] {
                    "#DDD", "#CCC", smallMargin, smallInset, smallInset, smallInset, smallInset, "auto", ScriptRuntime.newObjectLiteral(new Object[] {
                        "type", "colors"
                    }, new Object[] {
                        "linear", OptRuntime.newArrayLiteral(new Object[] {
                            ScriptRuntime.newObjectLiteral(new Object[] {
                                "color", "position"
                            }, new Object[] {
                                "#EEE", OptRuntime.zeroObj
                            }, new int[] {
                                0, 0
                            }, cx, _anon), ScriptRuntime.newObjectLiteral(new Object[] {
                                "color", "position"
                            }, new Object[] {
                                "#DDD", OptRuntime.oneObj
                            }, new int[] {
                                0, 0
                            }, cx, _anon)
                        }, null, 0, cx, _anon)
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "address_view");
                // Shows the street address lower-cased and then passed through toTitleCase, so "12
                // OAK ST" becomes whatever toTitleCase returns for "12 oak st". It is placed at
                // smallMargin (5) from the box's top and left edges.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_address1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "text", "top", "left", "height", "color", "font"
                }, new Object[] {
                    OptRuntime.callName(new Object[] {
                        OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "address", cx, _anon), "toLowerCase", cx, _anon)
                    }, "toTitleCase", cx, _anon), smallMargin, smallMargin, "auto", "#0066A9", ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize", "fontWeight"
                    }, new Object[] {
                        largeFontSize, "bold"
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_address1");
                // Shows the city in title case, then ", state zip". For example city
                // "SPRINGFIELD", state "OH" and zip 45501 give toTitleCase("springfield") followed
                // by ", OH 45501".
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_citystate"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "text", "top", "left", "height", "color", "font"
                }, new Object[] {
                    ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(OptRuntime.callName(new Object[] {
                        OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "city", cx, _anon), "toLowerCase", cx, _anon)
                    }, "toTitleCase", cx, _anon), ", "), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "state", cx, _anon), cx), " "), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "zip", cx, _anon), cx), cityLabelTop, smallMargin, "auto", "#0066A9", ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize"
                    }, new Object[] {
                        smallFontSize
                    }, new int[] {
                        0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_citystate");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_listprice_title"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "text", "top", "left", "height", "color", "font"
                }, new Object[] {
                    "List Price:  ", listPriceTop, smallMargin, "auto", "black", ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize", "fontWeight"
                    }, new Object[] {
                        mediumFontSize, "bold"
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_listprice_title");
                // The price label shares its top with the "List Price:" title, at 50. It sits at
                // left 100 so it lands after the title, and "$" is prepended to listPrice as it
                // stands, with no number formatting.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_listprice"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "text", "top", "left", "height", "color", "shadowColor", "shadowOffset", "font"
                }, new Object[] {
                    ScriptRuntime.add("$", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "listPrice", cx, _anon)), listPriceTop, listPriceWidth, "auto", "#00BF00", "#fff", ScriptRuntime.newObjectLiteral(new Object[] {
                        "x", "y"
                    }, new Object[] {
                        OptRuntime.zeroObj, OptRuntime.oneObj
                    }, new int[] {
                        0, 0
                    }, cx, _anon), ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize", "fontWeight"
                    }, new Object[] {
                        largeFontSize, "bold"
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_listprice");
                // A 30-high strip at top 75 inside the address box. It holds the favorites button
                // and its label, and clicks anywhere on it toggle the favorite.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "view_favorites"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "top", "height"
                }, new Object[] {
                    favoritesViewTop, favoritesViewHeight
                }, new int[] {
                    0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "view_favorites");
                // The button is a 26 by 26 square, because cityLabelTop doubles as its width and
                // height. Its background image is set below according to favSet.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "btn_favorites"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createButton", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "left", "height", "width", "bottom"
                }, new Object[] {
                    smallMargin, cityLabelTop, cityLabelTop, smallInset
                }, new int[] {
                    0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "btn_favorites");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_favorites"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "top", "left", "height", "width", "font"
                }, new Object[] {
                    favoritesLabelTop, favoritesLabelLeft, favoritesLabelHeight, "auto", ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize", "fontWeight"
                    }, new Object[] {
                        smallFontSize, "bold"
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_favorites");
                // favSet records whether this listing is already in favArr. The favorites click
                // handler and the focus handler both read and overwrite it through this scope.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favSet"), Boolean.FALSE, cx, _anon, "favSet");
                // When getList returned nothing, favArr is falsy and the scan is skipped, so
                // favSet stays false.
                if(ScriptRuntime.toBoolean(ScriptRuntime.name(cx, _anon, "favArr")))
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "f"), OptRuntime.zeroObj, cx, _anon, "f");
                    while(ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, _anon, "f"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "favArr"), "length", cx, _anon)))
                    {
                        // A favorite matches when its stored address loosely equals address_safe.
                        // The scan stops at the first match.
                        if(ScriptRuntime.eq(ScriptRuntime.name(cx, _anon, "address_safe"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "favArr"), ScriptRuntime.name(cx, _anon, "f"), cx, _anon), "address", cx, _anon)))
                        {
                            ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favSet"), Boolean.TRUE, cx, _anon, "favSet");
                            break;
                        }
                        ScriptRuntime.nameIncrDecr(_anon, "f", cx, 2);
                    }
                }
                // Sets the label text and both button images to match favSet. The same two states
                // are set again by the click and focus handlers.
                if(!ScriptRuntime.eq(ScriptRuntime.name(cx, _anon, "favSet"), Boolean.FALSE))
                {
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "lbl_favorites"), "text", "Remove from favorites", cx);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundImage", "../images/minusDefault.png", cx);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundSelectedImage", "../images/minusDefault.png", cx);
                } else
                {
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "lbl_favorites"), "text", "Add to favorites", cx);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundImage", "../images/addDefault.png", cx);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundSelectedImage", "../images/addDefault.png", cx);
                }
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "view_favorites"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "btn_favorites"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "view_favorites"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_favorites"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "address_view"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "view_favorites"), cx, _anon);
                Callable favoritesAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "view_favorites"), "addEventListener", cx, _anon);
                Scriptable favoritesThis = ScriptRuntime.lastStoredScriptable(cx);
                // The favorites click handler (functionId 2) takes this activation as its parent
                // scope, so it sees and changes this call's favSet, favArr, prop_arr and the
                // favorites views.
                main_windows_prop_details onFavoritesClick = new main_windows_prop_details(_anon, cx, 2);
                onFavoritesClick._script = _fn._script;
                OptRuntime.call2(favoritesAddListener, favoritesThis, "click", onFavoritesClick, cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "address_view"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_address1"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "address_view"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_citystate"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "address_view"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_listprice_title"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "address_view"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_listprice"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "bgScrollView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "address_view"), cx, _anon);
                // Chooses "Foreclosure" when prop_arr.isForeclosure loosely equals 1, so both 1
                // and "1" count, and "Conventional" for any other value.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "sale_type"), ScriptRuntime.toBoolean(!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "isForeclosure", cx, _anon), OptRuntime.oneObj) ? Boolean.FALSE : Boolean.TRUE) ? "Foreclosure" : "Conventional", cx, _anon, "sale_type");
                // Maps each row caption to its value. The rows appear in the literal's key order,
                // because property enumeration follows insertion order for these string keys. List
                // Price has "$" prepended, so it is never empty.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "detailsToShow_obj"), ScriptRuntime.newObjectLiteral(new Object[] {
                    "Property Type: ", "Bedrooms: ", "Bathrooms: ", "Square Feet: ", "List Price: ", "Agency: ", "Property Status: ", "Days on Site: ", "Sale Type: "
                }, new Object[] {
                    ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "propertyType", cx, _anon), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "beds", cx, _anon), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "baths", cx, _anon), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "sqFt", cx, _anon), ScriptRuntime.add("$", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "listPrice", cx, _anon)), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "agency", cx, _anon), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "propStatus", cx, _anon), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "daysonsite", cx, _anon), ScriptRuntime.name(cx, _anon, "sale_type")
                }, new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon, "detailsToShow_obj");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "propDetailsHolderView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "UI", cx, _anon), "createView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "layout", "height", "color"
                }, new Object[] {
                    "vertical", "auto", "black"
                }, new int[] {
                    0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "propDetailsHolderView");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_details_title"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "text", "top", "right", "left", "bottom", "height", "color", "font"
                }, new Object[] {
                    "Property Details:", smallMargin, smallMargin, smallMargin, smallMargin, "auto", "#BC5015", ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize", "fontWeight"
                    }, new Object[] {
                        mediumFontSize, "bold"
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_details_title");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propDetailsHolderView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_details_title"), cx, _anon);
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "rownum"), OptRuntime.zeroObj, cx, _anon, "rownum");
                // One row per detail that has a value, with alternating background colours
                Object detailsEnum = ScriptRuntime.enumInit(ScriptRuntime.name(cx, _anon, "detailsToShow_obj"), cx, 0);
                // enumInit is called with mode 0, so the loop sees keys, and each key becomes
                // keyval.
                while(ScriptRuntime.toBoolean(ScriptRuntime.enumNext(detailsEnum)))
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "keyval"), ScriptRuntime.enumId(detailsEnum, cx), cx, _anon, "keyval");
                    // A row is drawn only for an own key whose value is truthy. A value of 0, "",
                    // null or undefined drops the row, so a listing with 0 beds shows no Bedrooms
                    // row.
                    if(ScriptRuntime.toBoolean(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "detailsToShow_obj"), "hasOwnProperty", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "keyval"), cx, _anon)) && ScriptRuntime.toBoolean(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "detailsToShow_obj"), ScriptRuntime.name(cx, _anon, "keyval"), cx, _anon)))
                    {
                        // rownum is raised before the colour test, so the first row drawn is row
                        // 1.
                        ScriptRuntime.nameIncrDecr(_anon, "rownum", cx, 2);
                        // Row colours alternate on rownum % favoritesLabelTop, which is rownum %
                        // 2. Row 1 gives 1, not 0, so it is "#DDD". Row 2 gives 0, so it is
                        // "#EEE", and the pattern repeats from there.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "propDetailsTextView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "UI", cx, _anon), "createView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                            "height", "backgroundColor", "color"
                        }, new Object[] {
                            "auto", ScriptRuntime.toBoolean(!ScriptRuntime.eq(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, _anon, "rownum")) % ScriptRuntime.toNumber(favoritesLabelTop)), OptRuntime.zeroObj) ? Boolean.FALSE : Boolean.TRUE) ? "#EEE" : "#DDD", "black"
                        }, new int[] {
                            0, 0, 0
                        }, cx, _anon), cx, _anon), cx, _anon, "propDetailsTextView");
                        // The caption label is a fixed 125 by 24 at left 10. The value label below
                        // starts at left 130, so captions longer than 125 are cut short rather
                        // than pushing the value.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_details_title2"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                            "text", "width", "left", "height", "color", "textAlign", "font"
                        }, new Object[] {
                            ScriptRuntime.name(cx, _anon, "keyval"), detailsLabelWidth, margin, detailsLabelHeight, "black", "left", ScriptRuntime.newObjectLiteral(new Object[] {
                                "fontSize", "fontWeight"
                            }, new Object[] {
                                smallFontSize, "bold"
                            }, new int[] {
                                0, 0
                            }, cx, _anon)
                        }, new int[] {
                            0, 0, 0, 0, 0, 0, 0
                        }, cx, _anon), cx, _anon), cx, _anon, "lbl_details_title2");
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_details_title3"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                            "text", "width", "height", "color", "top", "textAlign", "left", "font"
                        }, new Object[] {
                            ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "detailsToShow_obj"), ScriptRuntime.name(cx, _anon, "keyval"), cx, _anon), "auto", "auto", "black", detailsLabelTop, "left", detailsValueLeft, ScriptRuntime.newObjectLiteral(new Object[] {
                                "fontSize"
                            }, new Object[] {
                                smallFontSize
                            }, new int[] {
                                0
                            }, cx, _anon)
                        }, new int[] {
                            0, 0, 0, 0, 0, 0, 0, 0
                        }, cx, _anon), cx, _anon), cx, _anon, "lbl_details_title3");
                        // The row is added to the holder first, then its two labels are added to
                        // the row. The holder uses a vertical layout, so rows stack in the order
                        // they are added.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propDetailsHolderView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "propDetailsTextView"), cx, _anon);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propDetailsTextView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_details_title2"), cx, _anon);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propDetailsTextView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_details_title3"), cx, _anon);
                    }
                }
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_details_description_title"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "text", "top", "right", "left", "bottom", "height", "color", "font"
                }, new Object[] {
                    "Description:", smallMargin, smallMargin, smallMargin, smallMargin, "auto", "#BC5015", ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize", "fontWeight"
                    }, new Object[] {
                        mediumFontSize, "bold"
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_details_description_title");
                // Shows prop_arr.notes as-is, in bold. It has no top value, so it sits directly
                // under the "Description:" title in the holder's vertical layout.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_details_description"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                    "text", "right", "left", "bottom", "height", "color", "font"
                }, new Object[] {
                    ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "notes", cx, _anon), smallMargin, smallMargin, smallMargin, "auto", "black", ScriptRuntime.newObjectLiteral(new Object[] {
                        "fontSize", "fontWeight"
                    }, new Object[] {
                        smallFontSize, "bold"
                    }, new int[] {
                        0, 0
                    }, cx, _anon)
                }, new int[] {
                    0, 0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon), cx, _anon, "lbl_details_description");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propDetailsHolderView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_details_description_title"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propDetailsHolderView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_details_description"), cx, _anon);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "bgScrollView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "propDetailsHolderView"), cx, _anon);
                // The listing-link section is added unless ListingKey loosely equals "". A missing
                // ListingKey is undefined, which does not loosely equal "", so the section still
                // appears in that case.
                if(!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "ListingKey", cx, _anon), ""))
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "propListingProvidedView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "UI", cx, _anon), "createView", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                        "layout", "height", "color"
                    }, new Object[] {
                        "vertical", listingProvHeight, "black"
                    }, new int[] {
                        0, 0, 0
                    }, cx, _anon), cx, _anon), cx, _anon, "propListingProvidedView");
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "lbl_listing_prov"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createLabel", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                        "text", "top", "right", "left", "height", "color", "font"
                    }, new Object[] {
                        ScriptRuntime.add(" Listing provided by ", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "agency", cx, _anon)), smallMargin, smallMargin, smallMargin, "auto", "black", ScriptRuntime.newObjectLiteral(new Object[] {
                            "fontSize"
                        }, new Object[] {
                            smallFontSize
                        }, new int[] {
                            0
                        }, cx, _anon)
                    }, new int[] {
                        0, 0, 0, 0, 0, 0, 0
                    }, cx, _anon), cx, _anon), cx, _anon, "lbl_listing_prov");
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propListingProvidedView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "lbl_listing_prov"), cx, _anon);
                    // The confirmation dialog is created once per load. Its buttons and cancel
                    // index are set only when the listing button is clicked, just before the
                    // dialog is shown.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "alert_call"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createAlertDialog", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                        "title", "message"
                    }, new Object[] {
                        "View Original Listing", "Would you like to leave this program and open this external website link?"
                    }, new int[] {
                        0, 0
                    }, cx, _anon), cx, _anon), cx, _anon, "alert_call");
                    Callable alertAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "alert_call"), "addEventListener", cx, _anon);
                    Scriptable alertThis = ScriptRuntime.lastStoredScriptable(cx);
                    // The dialog click handler (functionId 3) reads prop_arr.ListingURL from this
                    // activation when the user confirms.
                    main_windows_prop_details onAlertClick = new main_windows_prop_details(_anon, cx, 3);
                    onAlertClick._script = _fn._script;
                    OptRuntime.call2(alertAddListener, alertThis, "click", onAlertClick, cx, _anon);
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "btn_gotola"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "UI", cx, _anon), "createButton", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                        "title", "height", "width", "color", "bottom", "top", "borderColor", "borderRadius", "style", "backgroundColor", "backgroundGradient", "font"
                    }, new Object[] {
                        "View Original Listing Online", gotolaHeight, gotolaWidth, "white", margin, margin, "#84c368", gotolaBorderRadius, OptRuntime.zeroObj, "#296f27", ScriptRuntime.newObjectLiteral(new Object[] {
                            "type", "colors"
                        }, new Object[] {
                            "linear", OptRuntime.newArrayLiteral(new Object[] {
                                ScriptRuntime.newObjectLiteral(new Object[] {
                                    "color", "position"
                                }, new Object[] {
                                    "#84c368", OptRuntime.zeroObj
                                }, new int[] {
                                    0, 0
                                }, cx, _anon), ScriptRuntime.newObjectLiteral(new Object[] {
                                    "color", "position"
                                }, new Object[] {
                                    "#5dab46", gradientMidStop
                                }, new int[] {
                                    0, 0
                                }, cx, _anon), ScriptRuntime.newObjectLiteral(new Object[] {
                                    "color", "position"
                                }, new Object[] {
                                    "#41922b", gradientLowerStop
                                }, new int[] {
                                    0, 0
                                }, cx, _anon), ScriptRuntime.newObjectLiteral(new Object[] {
                                    "color", "position"
                                }, new Object[] {
                                    "#296f27", OptRuntime.oneObj
                                }, new int[] {
                                    0, 0
                                }, cx, _anon)
                            }, null, 0, cx, _anon)
                        }, new int[] {
                            0, 0
                        }, cx, _anon), ScriptRuntime.newObjectLiteral(new Object[] {
                            "fontWeight", "fontSize"
                        }, new Object[] {
                            "normal", smallFontSize
                        }, new int[] {
                            0, 0
                        }, cx, _anon)
                    }, new int[] {
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    }, cx, _anon), cx, _anon), cx, _anon, "btn_gotola");
                    Callable gotolaAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "btn_gotola"), "addEventListener", cx, _anon);
                    Scriptable gotolaThis = ScriptRuntime.lastStoredScriptable(cx);
                    // The listing button handler (functionId 4) only configures and shows
                    // alert_call. The actual URL opening happens in the dialog handler.
                    main_windows_prop_details onGotolaClick = new main_windows_prop_details(_anon, cx, 4);
                    onGotolaClick._script = _fn._script;
                    OptRuntime.call2(gotolaAddListener, gotolaThis, "click", onGotolaClick, cx, _anon);
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "propListingProvidedView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "btn_gotola"), cx, _anon);
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "bgScrollView"), "add", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "propListingProvidedView"), cx, _anon);
                }
                // Hides the indicator only after every view has been added, on the success path.
                OptRuntime.callName(new Object[] {
                    "hide"
                }, "toggle_activityIndicator", cx, _anon);
                Callable winAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "win"), "addEventListener", cx, _anon);
                Scriptable winThis = ScriptRuntime.lastStoredScriptable(cx);
                // The focus handler (functionId 5) is registered only after a successful load, so
                // it never runs against views that were not created.
                main_windows_prop_details onWindowFocus = new main_windows_prop_details(_anon, cx, 5);
                onWindowFocus._script = _fn._script;
                OptRuntime.call2(winAddListener, winThis, "focus", onWindowFocus, cx, _anon);
                return Undefined.instance;
            }
            // Reached only when the reply contains "<html>" or "</html>". It hides the indicator
            // and shows connectionErrorText, the same as onError.
            OptRuntime.callName(new Object[] {
                "hide"
            }, "toggle_activityIndicator", cx, _anon);
            OptRuntime.callName(new Object[] {
                ScriptRuntime.name(cx, _anon, "connectionErrorText")
            }, "alert", cx, _anon);
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

    /**
     * Toggles this listing in the saved favorites. If favSet is true, it removes the first entry
     * whose address matches address_safe. Otherwise it adds a new entry, but only while fewer than
     * 10 are stored. Either way, the list is saved with setList and the label and button are
     * flipped.
     */
    private static Object onFavoritesClick(main_windows_prop_details _fn, Context cx, Scriptable scope, Scriptable _thisObj, Object[] args)
    {
        // The parent scope is the onLoad activation, so every name here resolves to the values
        // that onLoad bound.
        Scriptable _anon = _fn.getParentScope();
        if(!ScriptRuntime.eq(ScriptRuntime.name(cx, _anon, "favSet"), Boolean.FALSE))
        {
            // Scans favArr and removes only the first entry whose address equals address_safe,
            // using splice(i, 1). Any later duplicates stay in the list.
            for(Double i = OptRuntime.zeroObj; ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "favArr"), "length", cx, _anon)); i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1.0))
            {
                if(ScriptRuntime.eq(ScriptRuntime.name(cx, _anon, "address_safe"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "favArr"), i, cx, _anon), "address", cx, _anon)))
                {
                    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "favArr"), "splice", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), i, OptRuntime.oneObj, cx, _anon);
                    break;
                }
            }
            // favSet is cleared and the list is saved even when no entry matched, so the UI always
            // ends in the "Add" state.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favSet"), Boolean.FALSE, cx, _anon, "favSet");
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "App", cx, _anon), "Properties", cx, _anon), "setList", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), "favorites", ScriptRuntime.name(cx, _anon, "favArr"), cx, _anon);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "lbl_favorites"), "text", "Add to favorites", cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundImage", "../images/addDefault.png", cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundSelectedImage", "../images/addDefault.png", cx);
        } else
        {
            Object favorites = ScriptRuntime.name(cx, _anon, "favArr");
            // A new favorite is allowed when favArr is null or undefined, or when it holds fewer
            // than margin entries. margin is 10, so the 10th entry is accepted and an 11th
            // triggers the alert.
            if(favorites == null || favorites == Undefined.instance || ScriptRuntime.cmp_LT(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "favArr"), "length", cx, _anon), margin))
            {
                // picUrl is the first photo's URL. When photos_arr[0] loosely equals undefined, it
                // is stored as "".
                if(!ScriptRuntime.eq(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "photos_arr"), OptRuntime.zeroObj, cx, _anon), ScriptRuntime.name(cx, _anon, "undefined")))
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "picUrl"), ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "photos_arr"), OptRuntime.zeroObj, cx, _anon), cx, _anon, "picUrl");
                } else
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "picUrl"), "", cx, _anon, "picUrl");
                }
                // Builds the saved entry. address is address_safe, which the favorites scans match
                // on. region holds the raw countyname, not the converted form, and propType holds
                // sale_type.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favDataArr"), ScriptRuntime.newObjectLiteral(new Object[] {
                    "picture", "address", "city", "state", "zip", "region", "statename", "Bedrooms", "Bathrooms", "listPrice", "propType"
                }, new Object[] {
                    ScriptRuntime.name(cx, _anon, "picUrl"), ScriptRuntime.name(cx, _anon, "address_safe"), OptRuntime.callName(new Object[] {
                        OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "city", cx, _anon), "toLowerCase", cx, _anon)
                    }, "toTitleCase", cx, _anon), ScriptRuntime.name(cx, _anon, "stateabbr"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "zip", cx, _anon), ScriptRuntime.name(cx, _anon, "countyname"), ScriptRuntime.name(cx, _anon, "statename"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "beds", cx, _anon), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "baths", cx, _anon), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "listPrice", cx, _anon), ScriptRuntime.name(cx, _anon, "sale_type")
                }, new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                }, cx, _anon), cx, _anon, "favDataArr");
                // favArr is falsy only when nothing was stored before. In that case a new
                // one-entry array replaces it; otherwise the entry is pushed onto the existing
                // array.
                if(!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, _anon, "favArr")))
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favArr"), OptRuntime.newArrayLiteral(new Object[] {
                        ScriptRuntime.name(cx, _anon, "favDataArr")
                    }, null, 0, cx, _anon), cx, _anon, "favArr");
                } else
                {
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _anon, "favArr"), "push", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, _anon, "favDataArr"), cx, _anon);
                }
                ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favSet"), Boolean.TRUE, cx, _anon, "favSet");
                // Saves the whole array back under "favorites", replacing whatever list was stored
                // there.
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Ti"), "App", cx, _anon), "Properties", cx, _anon), "setList", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), "favorites", ScriptRuntime.name(cx, _anon, "favArr"), cx, _anon);
                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundImage", "../images/minusDefault.png", cx);
                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundSelectedImage", "../images/minusDefault.png", cx);
                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "lbl_favorites"), "text", "Remove from favorites", cx);
            } else
            {
                OptRuntime.callName(new Object[] {
                    "Maximum number of favorites reached."
                }, "alert", cx, _anon);
            }
        }
        return Undefined.instance;
    }

    /**
     * Handles a button press on the "View Original Listing" dialog. The URL is opened for every
     * button except the one whose index equals e.cancel. After onGotolaClick sets cancel to 0,
     * only "Go Now" (index 1) opens it.
     */
    private static Object onAlertClick(main_windows_prop_details _fn, Context cx, Scriptable scope, Scriptable _thisObj, Object[] args)
    {
        Scriptable _anon = _fn.getParentScope();
        // Pads args to at least one element, so reading args[0] cannot go past the end. A missing
        // event becomes undefined.
        Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        if(!ScriptRuntime.eq(ScriptRuntime.getObjectProp(e, "index", cx, _anon), ScriptRuntime.getObjectProp(e, "cancel", cx, _anon)))
        {
            // Opens prop_arr.ListingURL through Titanium.Platform.openURL, which leaves the app
            // for that link.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "Platform", cx, _anon), "openURL", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "prop_arr"), "ListingURL", cx, _anon), cx, _anon);
        }
        return Undefined.instance;
    }

    /**
     * Sets the dialog's buttons to ["Cancel", "Go Now"] and its cancel index to 0, then shows it.
     * These are set again on every click, before show.
     */
    private static Object onGotolaClick(main_windows_prop_details _fn, Context cx, Scriptable scope, Scriptable _thisObj, Object[] args)
    {
        Scriptable _anon = _fn.getParentScope();
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "alert_call"), "buttonNames", OptRuntime.newArrayLiteral(new Object[] {
            "Cancel", "Go Now"
        }, null, 0, cx, _anon), cx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "alert_call"), "cancel", OptRuntime.zeroObj, cx);
        OptRuntime.callProp0(ScriptRuntime.name(cx, _anon, "alert_call"), "show", cx, _anon);
        return Undefined.instance;
    }

    /**
     * Reloads the "favorites" list and recomputes favSet and the favorites label and button each
     * time the window gains focus. This repeats the scan and UI branch that onLoad runs after its
     * first layout.
     */
    private static Object onWindowFocus(main_windows_prop_details _fn, Context cx, Scriptable scope, Scriptable _thisObj, Object[] args)
    {
        Scriptable _anon = _fn.getParentScope();
        ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favArr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "Titanium"), "App", cx, _anon), "Properties", cx, _anon), "getList", cx, _anon), ScriptRuntime.lastStoredScriptable(cx), "favorites", cx, _anon), cx, _anon, "favArr");
        // favSet is reset before the scan. An empty or missing list therefore leaves it false, and
        // the UI shows "Add to favorites".
        ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favSet"), Boolean.FALSE, cx, _anon, "favSet");
        if(ScriptRuntime.toBoolean(ScriptRuntime.name(cx, _anon, "favArr")))
        {
            // Stops at the first entry whose address equals address_safe.
            for(Double f = OptRuntime.zeroObj; ScriptRuntime.cmp_LT(f, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _anon, "favArr"), "length", cx, _anon)); f = OptRuntime.wrapDouble(ScriptRuntime.toNumber(f) + 1.0))
            {
                if(ScriptRuntime.eq(ScriptRuntime.name(cx, _anon, "address_safe"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, _anon, "favArr"), f, cx, _anon), "address", cx, _anon)))
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, _anon, "favSet"), Boolean.TRUE, cx, _anon, "favSet");
                    break;
                }
            }
        }
        if(!ScriptRuntime.eq(ScriptRuntime.name(cx, _anon, "favSet"), Boolean.FALSE))
        {
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "lbl_favorites"), "text", "Remove from favorites", cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundImage", "../images/minusDefault.png", cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundSelectedImage", "../images/minusDefault.png", cx);
        } else
        {
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "lbl_favorites"), "text", "Add to favorites", cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundImage", "../images/addDefault.png", cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _anon, "btn_favorites"), "backgroundSelectedImage", "../images/addDefault.png", cx);
        }
        return Undefined.instance;
    }

    /**
     * Runs when the xhr request fails. It hides the busy indicator and shows connectionErrorText
     * through alert, the same as the HTML-reply path in onLoad.
     */
    private static Object onError(main_windows_prop_details _fn, Context cx, Scriptable scope, Scriptable _thisObj, Object[] args)
    {
        Scriptable _anon = _fn.getParentScope();
        OptRuntime.callName(new Object[] {
            "hide"
        }, "toggle_activityIndicator", cx, _anon);
        OptRuntime.callName(new Object[] {
            ScriptRuntime.name(cx, _anon, "connectionErrorText")
        }, "alert", cx, _anon);
        return Undefined.instance;
    }

    /**
     * Maps a slot index to its parameter or variable name for the function chosen by functionId.
     * For onload (id 1), slots 1 to 31 are listed by case and slot 0 falls to "prop_arr". For the
     * top level, slots 1 to 14 are listed and slot 0 falls to "win".
     */
    public String getParamOrVarName(int i)
    {
        switch(functionId) {
        case 1:
            switch(i) {
            case 1:
                return "addr";

            case 2:
                return "photosL";

            case 3:
                return "photos_arr";

            case 4:
                return "bgScrollView";

            case 5:
                return "imageScrollView";

            case 6:
                return "imageView";

            case 7:
                return "address_view";

            case 8:
                return "lbl_address1";

            case 9:
                return "lbl_citystate";

            case 10:
                return "lbl_listprice_title";

            case 11:
                return "lbl_listprice";

            case 12:
                return "view_favorites";

            case 13:
                return "btn_favorites";

            case 14:
                return "lbl_favorites";

            case 15:
                return "favSet";

            case 16:
                return "f";

            case 17:
                return "sale_type";

            case 18:
                return "detailsToShow_obj";

            case 19:
                return "propDetailsHolderView";

            case 20:
                return "lbl_details_title";

            case 21:
                return "rownum";

            case 22:
                return "keyval";

            case 23:
                return "propDetailsTextView";

            case 24:
                return "lbl_details_title2";

            case 25:
                return "lbl_details_title3";

            case 26:
                return "lbl_details_description_title";

            case 27:
                return "lbl_details_description";

            case 28:
                return "propListingProvidedView";

            case 29:
                return "lbl_listing_prov";

            case 30:
                return "alert_call";

            case 31:
                return "btn_gotola";
            }
            // Any onload index not listed above, including 0, returns "prop_arr".
            return "prop_arr";

        case 2:
            // Ids 2 to 6 each have exactly one slot, so i is not consulted for them.
            return "i";

        case 3:
            return "e";

        case 4:
            return "e";

        case 5:
            return "f";

        case 6:
            return "e";
        }
        switch(i) {
        case 1:
            return "xhr";

        case 2:
            return "statename";

        case 3:
            return "statename_safe";

        case 4:
            return "stateabbr";

        case 5:
            return "countyname";

        case 6:
            return "countyname_safe";

        case 7:
            return "cityname";

        case 8:
            return "cityname_safe";

        case 9:
            return "address";

        case 10:
            return "address_safe";

        case 11:
            return "offlineRec";

        case 12:
            return "offline";

        case 13:
            return "addr";

        case 14:
            return "url";
        }
        // Any top-level index not listed above, including 0, returns "win".
        return "win";
    }

    /**
     * Every function here, top level and handlers alike, reports the empty name "", because the
     * switch has no cases.
     */
    public String getFunctionName()
    {
        switch(functionId) {
        }
        return "";
    }

    /**
     * The slot counts match getParamOrVarName. For example, onload lists names for indices 0 to
     * 31, which is 32 slots, and the top level lists 0 to 14, which is 15 slots.
     */
    public int getParamAndVarCount()
    {
        switch(functionId) {
        case 1:
            return 32;

        case 2:
            return 1;

        case 3:
            return 1;

        case 4:
            return 1;

        case 5:
            return 1;

        case 6:
            return 1;
        }
        return 15;
    }

    /**
     * Ids 3, 4 and 6 declare one parameter, named "e" in getParamOrVarName. Ids 2 and 5 have one
     * local slot each but no parameters, and the top level and onload take none.
     */
    public int getParamCount()
    {
        switch(functionId) {
        case 1:
            return 0;

        case 2:
            return 0;

        case 3:
            return 1;

        case 4:
            return 1;

        case 5:
            return 0;

        case 6:
            return 1;
        }
        return 0;
    }

    /**
     * Every slot of every function reports false, so none is a constant.
     */
    public boolean getParamOrVarConst(int i)
    {
        switch(functionId) {
        case 1:
            switch(i) {
            default:
                return false;
            }

        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            return false;
        }
        switch(i) {
        default:
            return false;
        }
    }

    /**
     * Returns 0, which is Rhino's default language version.
     */
    public int getLanguageVersion()
    {
        return 0;
    }

    /**
     * Top-level instance used by main. functionId 0 sends call() to runScript, and this
     * constructor does not call initScriptFunction.
     */
    public main_windows_prop_details()
    {
        functionId = 0;
    }

    /**
     * Builds a callback for a given id, with _scope as its parent scope. Each id runs an init
     * method that calls initScriptFunction with that scope.
     */
    public main_windows_prop_details(Scriptable _scope, Context cx, int id)
    {
        functionId = id;
        switch(functionId) {
        case 1:
            initOnLoad(cx, _scope);
            break;

        case 2:
            initOnFavoritesClick(cx, _scope);
            break;

        case 3:
            initOnAlertClick(cx, _scope);
            break;

        case 4:
            initOnGotolaClick(cx, _scope);
            break;

        case 5:
            initOnWindowFocus(cx, _scope);
            break;

        case 6:
            initOnError(cx, _scope);
            break;

        // Any id outside 1 to 6 is initialised like onload. call() would still send such an id to
        // runScript.
        default:
            initOnLoad(cx, _scope);
            break;
        }
    }

    /**
     * All six init methods are identical. Each one attaches the function to its parent scope
     * through initScriptFunction.
     */
    private final void initOnLoad(Context cx, Scriptable _parent)
    {
        initScriptFunction(cx, _parent);
    }

    private final void initOnFavoritesClick(Context cx, Scriptable _parent)
    {
        initScriptFunction(cx, _parent);
    }

    private final void initOnAlertClick(Context cx, Scriptable _parent)
    {
        initScriptFunction(cx, _parent);
    }

    private final void initOnGotolaClick(Context cx, Scriptable _parent)
    {
        initScriptFunction(cx, _parent);
    }

    private final void initOnWindowFocus(Context cx, Scriptable _parent)
    {
        initScriptFunction(cx, _parent);
    }

    private final void initOnError(Context cx, Scriptable _parent)
    {
        initScriptFunction(cx, _parent);
    }

    /**
     * Hands a fresh top-level instance and the command-line arguments to TiScriptRunner.main.
     */
    public static void main(String args[])
    {
        TiScriptRunner.main(new main_windows_prop_details(), args);
    }

    /**
     * The single entry point Rhino uses to invoke any of these functions, with the body chosen by
     * functionId.
     */
    public final Object call(Context cx, Scriptable scope, Scriptable _thisObj, Object args[])
    {
        // Without an active top-level call, doTopCall sets one up and calls back into this method,
        // so the switch below always runs inside a top call.
        if(!ScriptRuntime.hasTopCall(cx))
            return ScriptRuntime.doTopCall(this, cx, scope, _thisObj, args);
        Object result;
        switch(functionId) {
        case 1:
            result = onLoad(this, cx, scope, _thisObj, args);
            break;

        case 2:
            result = onFavoritesClick(this, cx, scope, _thisObj, args);
            break;

        case 3:
            result = onAlertClick(this, cx, scope, _thisObj, args);
            break;

        case 4:
            result = onGotolaClick(this, cx, scope, _thisObj, args);
            break;

        case 5:
            result = onWindowFocus(this, cx, scope, _thisObj, args);
            break;

        case 6:
            result = onError(this, cx, scope, _thisObj, args);
            break;

        // functionId 0, from the no-argument constructor, runs the top-level script.
        default:
            result = runScript(this, cx, scope, _thisObj, args);
            break;
        }
        return result;
    }

    /**
     * Runs the script with the given scope as both scope and this, and with null arguments.
     * runScript does not read its arguments.
     */
    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, null);
    }

    /**
     * Shared boxed constants, passed straight into JavaScript as numbers. Several of them serve
     * more than one purpose, so changing one value moves every use of it.
     */
    private static Integer xhrTimeout = new Integer(30000);
    /**
     * Photo strip height on phones. Tablets use tabletImageScrollHeight instead.
     */
    private static Integer imageScrollHeight = new Integer(200);
    private static Integer tabletImageScrollHeight = new Integer(290);
    private static Integer smallInset = new Integer(4);
    private static Integer thumbnailSize = new Integer(180);
    /**
     * Used as the thumbnail offset, the details caption left, the listing-button top and bottom,
     * and also the limit on stored favorites in onFavoritesClick. Raising it to 12 would allow 12
     * favorites.
     */
    private static Integer margin = new Integer(10);
    private static Integer tabletImageWidth = new Integer(390);
    private static Integer tabletImageHeight = new Integer(270);
    /**
     * Inclusive upper bound on the photo index, so indices 0 through 25 are examined.
     */
    private static Integer maxPhotos = new Integer(25);
    private static Integer smallMargin = new Integer(5);
    private static Integer largeFontSize = new Integer(18);
    /**
     * Top of the city and state label. Also used as both the width and the height of the favorites
     * button.
     */
    private static Integer cityLabelTop = new Integer(26);
    private static Integer smallFontSize = new Integer(14);
    private static Integer listPriceTop = new Integer(50);
    private static Integer mediumFontSize = new Integer(16);
    private static Integer listPriceWidth = new Integer(100);
    private static Integer favoritesViewTop = new Integer(75);
    private static Integer favoritesViewHeight = new Integer(30);
    /**
     * Top of the favorites label. Also the modulus (2) that alternates the details row colours.
     */
    private static Integer favoritesLabelTop = new Integer(2);
    private static Integer favoritesLabelLeft = new Integer(35);
    private static Integer favoritesLabelHeight = new Integer(20);
    private static Integer detailsLabelWidth = new Integer(125);
    private static Integer detailsLabelHeight = new Integer(24);
    private static Integer detailsLabelTop = new Integer(3);
    private static Integer detailsValueLeft = new Integer(130);
    private static Integer listingProvHeight = new Integer(150);
    private static Integer gotolaHeight = new Integer(28);
    private static Integer gotolaWidth = new Integer(210);
    private static Integer gotolaBorderRadius = new Integer(8);
    /**
     * Inner stops of the listing button's four-colour gradient, at 0.5 and 0.52, between the stops
     * at 0 and 1.
     */
    private static Double gradientMidStop = OptRuntime.wrapDouble(0.5D);
    private static Double gradientLowerStop = OptRuntime.wrapDouble(0.52D);
    /**
     * Points at the top-level script instance. Handlers copy it from the function that creates
     * them.
     */
    private main_windows_prop_details _script;
    private Object _resumeState[];
    /**
     * Chooses which body call() runs and which names and counts the metadata methods report.
     */
    private int functionId;

}
