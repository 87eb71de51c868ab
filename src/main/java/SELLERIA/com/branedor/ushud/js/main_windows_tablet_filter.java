/*
 * Builds a property-search filter panel for Titanium as a set of JavaScript functions on the Rhino
 * runtime, all held in one NativeFunction class that picks its behaviour by an integer id. Running
 * the top-level script (id 0) declares createFilter, price, beds, baths and propType in the scope
 * and then includes a shared script. createFilter stacks the four section views in a white
 * container. Each builder makes a fresh activation scope and registers an event handler, also an
 * instance of this class, whose parent scope is that activation, so the handler reaches its own
 * section's widgets by name. Filter state such as minPrice, maxPrice, bedsmin, bathsmin and opt is
 * never local to a handler, so it is read and written through the outer scopes and persists
 * between events.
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

/**
 * Every JavaScript function here is an instance of this class: the constructor sets id, call()
 * dispatches on id to one of the static bodies below, and the metadata getters report the name,
 * parameters and locals for that id (0 is the top-level script, 1 to 11 the functions and
 * handlers).
 */
public class main_windows_tablet_filter extends NativeFunction
    implements Script
{

    /**
     * Returns a view 320 wide that holds the price, beds, baths and property-type sections. It is
     * added to by the other builders' return values in that order; each section places itself with
     * an absolute top, so the add order only sets the z-order.
     */
    private static Object createFilter(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        // The parent scope is the script scope, so names such as Titanium, isTablet and the
        // section builders resolve there by lookup at call time rather than through a fresh
        // activation.
        Scriptable _parentScope = self.getParentScope();
        // Pads a call that has no arguments, so filterWin is undefined instead of out of range.
        Object filterWin = (_args.length >= 1 ? _args : ScriptRuntime.padArguments(_args, 1))[0];
        // The container starts at HEIGHT (480) with a borderRadius of PADDING (10); the branch
        // below may shrink it.
        Object container = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _parentScope, "Titanium"), "UI", _cx, _parentScope), "createView", _cx, _parentScope),
                ScriptRuntime.lastStoredScriptable(_cx),
                ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "borderRadius", "backgroundColor"},
                new Object[] {WIDTH, HEIGHT, PADDING, "white"}, new int[4], _cx, _parentScope), _cx, _parentScope);
        // When isTablet is falsy the container is cut to TABLET_HEIGHT (460) and pinned to top 0;
        // when it is truthy it keeps 480 and gets no explicit top.
        if(!ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, _parentScope, "isTablet")))
        {
            ScriptRuntime.setObjectProp(container, "height", TABLET_HEIGHT, _cx);
            ScriptRuntime.setObjectProp(container, "top", OptRuntime.zeroObj, _cx);
        }
        // Each builder is looked up by name and called with no arguments, so a replacement bound
        // to the same name in the scope would be used instead.
        Object priceView = OptRuntime.callName0("price", _cx, _parentScope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(container, "add", _cx, _parentScope), ScriptRuntime.lastStoredScriptable(_cx), priceView, _cx, _parentScope);
        Object bedsView = OptRuntime.callName0("beds", _cx, _parentScope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(container, "add", _cx, _parentScope), ScriptRuntime.lastStoredScriptable(_cx), bedsView, _cx, _parentScope);
        Object bathsView = OptRuntime.callName0("baths", _cx, _parentScope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(container, "add", _cx, _parentScope), ScriptRuntime.lastStoredScriptable(_cx), bathsView, _cx, _parentScope);
        Object typeView = OptRuntime.callName0("propType", _cx, _parentScope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(container, "add", _cx, _parentScope), ScriptRuntime.lastStoredScriptable(_cx), typeView, _cx, _parentScope);
        // The caller receives the container itself; filterWin is declared as the one parameter but
        // the body reads nothing from it.
        return container;
    }

    /**
     * Builds the price section: a title label and two rounded numeric text fields for the minimum
     * and maximum, each prefilled from minPrice or maxPrice when those names hold a truthy value.
     * It then attaches change handlers (ids 3 and 4) and returns the view.
     */
    private static Object price(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        // An activation object is needed because the handlers created below must keep access to
        // view, priceTitle, minPriceField and maxPriceField after this call returns;
        // exitActivationFunction in the finally block pops it even if a widget call throws.
        Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), _args);
        ScriptRuntime.enterActivationFunction(_cx, activation);
        try
        {
            // The section view is WIDTH x ROW_HEIGHT (320 x 100) at top PADDING (10), the first
            // row of the panel.
            Object view = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createView", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "top"}, new Object[] {WIDTH, ROW_HEIGHT, PADDING},
                    new int[3], _cx, activation), _cx, activation);
            // Storing into the activation binding, not just the Java local, is what lets the
            // handlers find view and the fields later by name.
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "view"), view, _cx, activation, "view");
            // The title sits at top 0, left 10, 40 high, in bold size 24; it reads Ti.UI while the
            // widgets read Titanium.UI, both looked up by name.
            Object priceTitle = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Ti"), "UI", _cx, activation), "createLabel", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "textAlign", "color", "font", "height", "top", "left"},
                    new Object[] {"Price Range", "left", "black",
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontWeight", "fontSize"}, new Object[] {"bold", FONT_SIZE}, new int[2], _cx, activation),
                        LABEL_HEIGHT, OptRuntime.zeroObj, PADDING},
                    new int[7], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "priceTitle"), priceTitle, _cx, activation, "priceTitle");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "priceTitle"), _cx, activation);
            // Minimum field: 150 wide, 40 high, top 0 and 10 from the right edge, with a
            // numbers-and-punctuation keyboard and a Next return key.
            Object minPriceField = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createTextField", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "top", "right", "hintText", "keyboardType", "returnKeyType", "borderStyle"},
                    new Object[] {FIELD_WIDTH, LABEL_HEIGHT, OptRuntime.zeroObj, PADDING, "Min: ",
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "KEYBOARD_NUMBERS_PUNCTUATION", _cx, activation),
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "RETURNKEY_NEXT", _cx, activation),
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "INPUT_BORDERSTYLE_ROUNDED", _cx, activation)},
                    new int[8], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "minPriceField"), minPriceField, _cx, activation, "minPriceField");
            // Only a truthy minPrice is shown: undefined, an empty string and the number 0 leave
            // the hint text visible, while the string "0" is truthy and would be formatted.
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "minPrice")))
            {
                // The shown value is "$" concatenated with whatever addCommas returns for
                // minPrice; the handler later strips both "$" and "," before storing the number
                // back.
                ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, activation, "minPriceField"), "value", ScriptRuntime.add("$", OptRuntime.callName(new Object[] {
                    ScriptRuntime.name(_cx, activation, "minPrice")
                }, "addCommas", _cx, activation)), _cx);
            }
            // Maximum field: same size and right inset as the minimum but at top 50, below it,
            // with a Done return key.
            Object maxPriceField = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createTextField", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "top", "right", "hintText", "keyboardType", "returnKeyType", "borderStyle"},
                    new Object[] {FIELD_WIDTH, LABEL_HEIGHT, SMALL_GAP, PADDING, "Max: ",
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "KEYBOARD_NUMBERS_PUNCTUATION", _cx, activation),
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "RETURNKEY_DONE", _cx, activation),
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "INPUT_BORDERSTYLE_ROUNDED", _cx, activation)},
                    new int[8], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "maxPriceField"), maxPriceField, _cx, activation, "maxPriceField");
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "maxPrice")))
            {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, activation, "maxPriceField"), "value", ScriptRuntime.add("$", OptRuntime.callName(new Object[] {
                    ScriptRuntime.name(_cx, activation, "maxPrice")
                }, "addCommas", _cx, activation)), _cx);
            }
            // The max field is added before the min field; they do not overlap (tops 0 and 50), so
            // this order only affects stacking.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "maxPriceField"), _cx, activation);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "minPriceField"), _cx, activation);
            // getPropFunctionAndThis stashes the field as the receiver, and lastStoredScriptable
            // must be read straight after, before another lookup replaces it.
            Callable minListenerAdd = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "minPriceField"), "addEventListener", _cx, activation);
            Scriptable minListenerThis = ScriptRuntime.lastStoredScriptable(_cx);
            // The handler's parent scope is this call's activation, so inside it minPriceField and
            // maxPriceField resolve to the fields created in this call.
            main_windows_tablet_filter minHandler = new main_windows_tablet_filter(activation, _cx, 3);
            // outer is copied from the creating function so every nested function points back to
            // the same top-level script instance.
            minHandler.outer = self.outer;
            OptRuntime.call2(minListenerAdd, minListenerThis, "change", minHandler, _cx, activation);
            Callable maxListenerAdd = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "maxPriceField"), "addEventListener", _cx, activation);
            Scriptable maxListenerThis = ScriptRuntime.lastStoredScriptable(_cx);
            main_windows_tablet_filter maxHandler = new main_windows_tablet_filter(activation, _cx, 4);
            maxHandler.outer = self.outer;
            OptRuntime.call2(maxListenerAdd, maxListenerThis, "change", maxHandler, _cx, activation);
            // Returns the view through the activation binding, which holds the same object stored
            // above.
            return ScriptRuntime.name(_cx, activation, "view");
        }
        finally
        {
            // Runs on every exit path so the Context's activation stack stays balanced.
            ScriptRuntime.exitActivationFunction(_cx);
        }
    }

    /**
     * Change handler for the minimum field (id 3). It strips "$" and "," from the typed value,
     * stores the bare digits as minPrice, rewrites the field as "$" plus addCommas of that value,
     * then moves focus away and back. Example: typing "$250,000" stores minPrice "250000" and the
     * field is set to "$" plus addCommas("250000").
     */
    private static Object onMinPriceChange(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        // No activation is made here; the parent scope is the activation of the price call that
        // created this handler, which is where minPriceField and maxPriceField are found.
        Scriptable _parentScope = self.getParentScope();
        Object e = (_args.length >= 1 ? _args : ScriptRuntime.padArguments(_args, 1))[0];
        // temp and minPrice are not locals of this handler (its only local is e), so bind searches
        // the outer scopes and setName writes to the scope that already has the name, or to the
        // top-level scope when none does.
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "temp"), ScriptRuntime.getObjectProp(e, "value", _cx, _parentScope), _cx, _parentScope, "temp");
        // regexes[0] is this instance's wrapped /[,$]/g, set up in initOnMinPriceChange; the g
        // flag makes replace remove every comma and dollar sign, not just the first.
        Object minPrice = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parentScope, "temp"), "replace", _cx, _parentScope),
                ScriptRuntime.lastStoredScriptable(_cx), self.regexes[0], "", _cx, _parentScope);
        // Writing minPrice outside this handler is what lets a later price call prefill the
        // minimum field with it.
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "minPrice"), minPrice, _cx, _parentScope, "minPrice");
        ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parentScope, "minPriceField"), "value", ScriptRuntime.add("$", OptRuntime.callName(new Object[] {
            ScriptRuntime.name(_cx, _parentScope, "minPrice")
        }, "addCommas", _cx, _parentScope)), _cx);
        // Focuses the max field and then the min field, so the min field ends up focused after the
        // value is rewritten.
        OptRuntime.callProp0(ScriptRuntime.name(_cx, _parentScope, "maxPriceField"), "focus", _cx, _parentScope);
        OptRuntime.callProp0(ScriptRuntime.name(_cx, _parentScope, "minPriceField"), "focus", _cx, _parentScope);
        return Undefined.instance;
    }

    /**
     * Change handler for the maximum field (id 4), the mirror of onMinPriceChange: it stores the
     * stripped value as maxPrice, reformats maxPriceField, and ends with focus back on the max
     * field.
     */
    private static Object onMaxPriceChange(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable _parentScope = self.getParentScope();
        Object e = (_args.length >= 1 ? _args : ScriptRuntime.padArguments(_args, 1))[0];
        // Uses the same shared temp name as the min handler, so the last edit of either field
        // determines what temp holds.
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "temp"), ScriptRuntime.getObjectProp(e, "value", _cx, _parentScope), _cx, _parentScope, "temp");
        Object maxPrice = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parentScope, "temp"), "replace", _cx, _parentScope),
                ScriptRuntime.lastStoredScriptable(_cx), self.regexes[0], "", _cx, _parentScope);
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "maxPrice"), maxPrice, _cx, _parentScope, "maxPrice");
        // Example: an entry of "1,200,000" becomes maxPrice "1200000" and the field gets "$" plus
        // addCommas("1200000").
        ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parentScope, "maxPriceField"), "value", ScriptRuntime.add("$", OptRuntime.callName(new Object[] {
            ScriptRuntime.name(_cx, _parentScope, "maxPrice")
        }, "addCommas", _cx, _parentScope)), _cx);
        // The focus order is the reverse of the min handler's, leaving the max field focused.
        OptRuntime.callProp0(ScriptRuntime.name(_cx, _parentScope, "minPriceField"), "focus", _cx, _parentScope);
        OptRuntime.callProp0(ScriptRuntime.name(_cx, _parentScope, "maxPriceField"), "focus", _cx, _parentScope);
        return Undefined.instance;
    }

    /**
     * Builds the beds section: a title, a right-aligned label showing the current minimum as "N+",
     * and a slider from 0 to PADDING (10) starting at bedsmin. A change handler (id 6) keeps the
     * label and bedsmin in step.
     */
    private static Object beds(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), _args);
        ScriptRuntime.enterActivationFunction(_cx, activation);
        try
        {
            // Row at top SECTION_TOP (110), 320 x 100, directly under the price row that starts at
            // 10.
            Object view = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createView", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "top"}, new Object[] {WIDTH, ROW_HEIGHT, SECTION_TOP},
                    new int[3], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "view"), view, _cx, activation, "view");
            Object title = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Ti"), "UI", _cx, activation), "createLabel", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "textAlign", "color", "font", "height", "top", "left"},
                    new Object[] {"Beds", "left", "black",
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontWeight", "fontSize"}, new Object[] {"bold", FONT_SIZE}, new int[2], _cx, activation),
                        LABEL_HEIGHT, OptRuntime.zeroObj, PADDING},
                    new int[7], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "title"), title, _cx, activation, "title");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "title"), _cx, activation);
            // The value label is 50 wide at top 0, right 10; its text is bedsmin + "+", so an
            // undefined bedsmin shows "undefined+" and 2 shows "2+".
            Object display = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Ti"), "UI", _cx, activation), "createLabel", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"textAlign", "color", "font", "height", "width", "top", "right", "text"},
                    new Object[] {"right", "black",
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontWeight", "fontSize"}, new Object[] {"bold", FONT_SIZE}, new int[2], _cx, activation),
                        LABEL_HEIGHT, SMALL_GAP, OptRuntime.zeroObj, PADDING,
                        ScriptRuntime.add(ScriptRuntime.name(_cx, activation, "bedsmin"), "+")},
                    new int[8], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "display"), display, _cx, activation, "display");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "display"), _cx, activation);
            // The slider is 300 wide, height "auto", top 50, min 0; its max reuses PADDING, giving
            // a range of 0 to 10, and its start value is whatever bedsmin holds.
            Object slider = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createSlider", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"min", "max", "value", "width", "height", "top"},
                    new Object[] {OptRuntime.zeroObj, PADDING, ScriptRuntime.name(_cx, activation, "bedsmin"), SLIDER_WIDTH, "auto", SMALL_GAP},
                    new int[6], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "slider"), slider, _cx, activation, "slider");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "slider"), _cx, activation);
            // Registered on the slider, not the view, so only slider moves reach the handler.
            Callable listenerAdd = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "slider"), "addEventListener", _cx, activation);
            Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(_cx);
            // Parent scope is this activation, so the handler's lookup of display finds this
            // section's label and not the baths one of the same name.
            main_windows_tablet_filter handler = new main_windows_tablet_filter(activation, _cx, 6);
            handler.outer = self.outer;
            OptRuntime.call2(listenerAdd, listenerThis, "change", handler, _cx, activation);
            return ScriptRuntime.name(_cx, activation, "view");
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(_cx);
        }
    }

    /**
     * Slider handler for beds (id 6): rounds the slider value, shows it with a trailing "+", and
     * stores it as bedsmin. Example: a value of 2.6 rounds to 3, the label becomes "3+" and
     * bedsmin becomes 3.
     */
    private static Object onBedsChange(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable _parentScope = self.getParentScope();
        Object e = (_args.length >= 1 ? _args : ScriptRuntime.padArguments(_args, 1))[0];
        // Math.round is resolved by name and called twice on e.value, once for the label and once
        // for the stored value; both see the same value.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parentScope, "display"), "text",
                ScriptRuntime.add(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parentScope, "Math"), "round", _cx, _parentScope),
                ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.getObjectProp(e, "value", _cx, _parentScope), _cx, _parentScope), "+"), _cx);
        Object bedsmin = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parentScope, "Math"), "round", _cx, _parentScope),
                ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.getObjectProp(e, "value", _cx, _parentScope), _cx, _parentScope);
        // bedsmin is not a local here or in beds, so the write lands in an outer scope and becomes
        // the starting value the next time beds builds its slider.
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "bedsmin"), bedsmin, _cx, _parentScope, "bedsmin");
        return Undefined.instance;
    }

    /**
     * Builds the baths section the same way as beds, with bathsmin as the stored minimum, handler
     * id 8, and thumb images set on the slider.
     */
    private static Object baths(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), _args);
        ScriptRuntime.enterActivationFunction(_cx, activation);
        try
        {
            // Row at top BATHS_TOP (200), 320 x 100.
            Object view = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createView", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "top"}, new Object[] {WIDTH, ROW_HEIGHT, BATHS_TOP},
                    new int[3], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "view"), view, _cx, activation, "view");
            Object title = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Ti"), "UI", _cx, activation), "createLabel", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "textAlign", "color", "font", "height", "top", "left"},
                    new Object[] {"Baths", "left", "black",
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontWeight", "fontSize"}, new Object[] {"bold", FONT_SIZE}, new int[2], _cx, activation),
                        LABEL_HEIGHT, OptRuntime.zeroObj, PADDING},
                    new int[7], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "title"), title, _cx, activation, "title");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "title"), _cx, activation);
            Object display = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Ti"), "UI", _cx, activation), "createLabel", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"textAlign", "color", "font", "height", "width", "top", "right", "text"},
                    new Object[] {"right", "black",
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontWeight", "fontSize"}, new Object[] {"bold", FONT_SIZE}, new int[2], _cx, activation),
                        LABEL_HEIGHT, SMALL_GAP, OptRuntime.zeroObj, PADDING,
                        ScriptRuntime.add(ScriptRuntime.name(_cx, activation, "bathsmin"), "+")},
                    new int[8], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "display"), display, _cx, activation, "display");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "display"), _cx, activation);
            // Same 0 to 10 slider as beds plus selectedThumbImage and highlightedThumbImage paths
            // given relative to the script.
            Object slider = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createSlider", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"min", "max", "value", "width", "height", "top", "selectedThumbImage", "highlightedThumbImage"},
                    new Object[] {OptRuntime.zeroObj, PADDING, ScriptRuntime.name(_cx, activation, "bathsmin"), SLIDER_WIDTH, "auto", SMALL_GAP,
                        "../images/slider_thumb.png", "../images/chat.png"},
                    new int[8], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "slider"), slider, _cx, activation, "slider");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "slider"), _cx, activation);
            Callable listenerAdd = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "slider"), "addEventListener", _cx, activation);
            Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(_cx);
            // Parent scope is this activation, so display in the handler is the baths label.
            main_windows_tablet_filter handler = new main_windows_tablet_filter(activation, _cx, 8);
            handler.outer = self.outer;
            OptRuntime.call2(listenerAdd, listenerThis, "change", handler, _cx, activation);
            return ScriptRuntime.name(_cx, activation, "view");
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(_cx);
        }
    }

    /**
     * Slider handler for baths (id 8): like onBedsChange, it sets the label to the rounded value
     * plus "+" and stores it as bathsmin, e.g. 1.4 shows "1+" and stores 1.
     */
    private static Object onBathsChange(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable _parentScope = self.getParentScope();
        Object e = (_args.length >= 1 ? _args : ScriptRuntime.padArguments(_args, 1))[0];
        // display resolves through this handler's parent scope, the baths activation, where the
        // baths label was bound.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parentScope, "display"), "text",
                ScriptRuntime.add(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parentScope, "Math"), "round", _cx, _parentScope),
                ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.getObjectProp(e, "value", _cx, _parentScope), _cx, _parentScope), "+"), _cx);
        Object bathsmin = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parentScope, "Math"), "round", _cx, _parentScope),
                ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.getObjectProp(e, "value", _cx, _parentScope), _cx, _parentScope);
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "bathsmin"), bathsmin, _cx, _parentScope, "bathsmin");
        return Undefined.instance;
    }

    /**
     * Builds the property-type section: a one-row table whose row carries a title and a right-hand
     * label (initially "ALL") for the chosen type. A click on the table opens the option dialog
     * handled by id 10.
     */
    private static Object propType(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), _args);
        ScriptRuntime.enterActivationFunction(_cx, activation);
        try
        {
            // Main View container
            Object view = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createView", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "top"}, new Object[] {WIDTH, SMALL_GAP, SLIDER_WIDTH},
                    new int[3], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "view"), view, _cx, activation, "view");
            // Main Title Label Creation
            Object title = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Ti"), "UI", _cx, activation), "createLabel", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "textAlign", "color", "font", "height", "top", "left"},
                    new Object[] {"Property Type", "left", "black",
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontWeight", "fontSize"}, new Object[] {"bold", FONT_SIZE}, new int[2], _cx, activation),
                        LABEL_HEIGHT, OptRuntime.zeroObj, PADDING},
                    new int[7], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "title"), title, _cx, activation, "title");
            // The row is created with no properties; the title and value labels are added to it,
            // not to the view.
            Object propRow = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createTableViewRow", _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "propRow"), propRow, _cx, activation, "propRow");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "propRow"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "title"), _cx, activation);
            // On iOS the row gets hasDetail, on Android hasChild; when both isIOS and isAndroid
            // are falsy the row gets no indicator.
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "isIOS")))
            {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, activation, "propRow"), "hasDetail", Boolean.TRUE, _cx);
            } else
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "isAndroid")))
            {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, activation, "propRow"), "hasChild", Boolean.TRUE, _cx);
            }
            // The table data is a one-element array holding just this row.
            Object data = OptRuntime.newArrayLiteral(new Object[] {
                ScriptRuntime.name(_cx, activation, "propRow")
            }, null, 0, _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "data"), data, _cx, activation, "data");
            // The table is created with data only, with no size or position, so its layout comes
            // from Titanium defaults inside the view.
            Object table = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createTableView", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"data"}, new Object[] {ScriptRuntime.name(_cx, activation, "data")},
                    new int[1], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "table"), table, _cx, activation, "table");
            // propLbl is bound in this activation; the option-selected handler reaches it through
            // two scope levels (its own parent, the click activation, whose parent is this one).
            Object propLbl = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Ti"), "UI", _cx, activation), "createLabel", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "color", "textAlign", "font", "right", "width"},
                    new Object[] {"ALL", "black", "right",
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontSize"}, new Object[] {VALUE_FONT_SIZE}, new int[1], _cx, activation),
                        PADDING, VALUE_WIDTH},
                    new int[6], _cx, activation), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "propLbl"), propLbl, _cx, activation, "propLbl");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "propRow"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "propLbl"), _cx, activation);
            // The click listener is on the table, so a tap anywhere in the table opens the dialog.
            Callable listenerAdd = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "table"), "addEventListener", _cx, activation);
            Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(_cx);
            main_windows_tablet_filter handler = new main_windows_tablet_filter(activation, _cx, 10);
            handler.outer = self.outer;
            OptRuntime.call2(listenerAdd, listenerThis, "click", handler, _cx, activation);
            // The table is added to the view after the listener is registered; the view itself is
            // 320 x 50 at top 300.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "view"), "add", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "table"), _cx, activation);
            return ScriptRuntime.name(_cx, activation, "view");
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(_cx);
        }
    }

    /**
     * Table click handler (id 10). It builds the option list, makes an option dialog titled
     * "Property Type", shows it, and registers the selection handler (id 11). It runs in its own
     * activation so the selection handler can reach optionsDialogOpts and, one level further out,
     * propLbl.
     */
    private static Object onPropTypeClick(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), _args);
        ScriptRuntime.enterActivationFunction(_cx, activation);
        try
        {
            // win is bound to Titanium.UI.currentWindow in this activation; nothing later in this
            // handler or in onOptionSelected reads it.
            Object win = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "currentWindow", _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "win"), win, _cx, activation, "win");
            // options is not a local of this function, so bind resolves it in an outer scope or
            // the top-level scope; onOptionSelected later reads the same binding to map an index
            // to a label.
            Object options = OptRuntime.newArrayLiteral(new Object[] {
                "ALL", "Foreclosure", "Conventional"
            }, null, 0, _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "options"), options, _cx, activation, "options");
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "isIOS")))
            {
                // iOS shows the cancel choice as an extra option
                Object iosOptions = OptRuntime.newArrayLiteral(new Object[] {
                    "ALL", "Foreclosure", "Conventional", "Cancel"
                }, null, 0, _cx, activation);
                ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "options"), iosOptions, _cx, activation, "options");
            }
            // destructive is DESTRUCTIVE_INDEX (3), which on iOS points at "Cancel"; on other
            // platforms the list has only indexes 0 to 2.
            Object optionsDialogOpts = ScriptRuntime.newObjectLiteral(new Object[] {"options", "destructive", "title"},
                    new Object[] {ScriptRuntime.name(_cx, activation, "options"), DESTRUCTIVE_INDEX, "Property Type"},
                    new int[3], _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "optionsDialogOpts"), optionsDialogOpts, _cx, activation, "optionsDialogOpts");
            // On Android the last chosen index is restored. opt 0 ("ALL") is falsy, so choosing
            // ALL leaves no selectedIndex; opt 2 presets "Conventional".
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "isAndroid")))
            {
                // opt is also not a local here; it is written by onOptionSelected and so survives
                // between dialog openings.
                if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "opt")))
                {
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, activation, "optionsDialogOpts"), "selectedIndex", ScriptRuntime.name(_cx, activation, "opt"), _cx);
                }
            }
            Object dialog = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, activation, "Titanium"), "UI", _cx, activation), "createOptionDialog", _cx, activation),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, activation, "optionsDialogOpts"), _cx, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, activation, "dialog"), dialog, _cx, activation, "dialog");
            // Android gets a separate "Cancel" button instead of a fourth list entry, set after
            // the dialog is created.
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(_cx, activation, "isAndroid")))
            {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, activation, "dialog"), "buttonNames", OptRuntime.newArrayLiteral(new Object[] {
                    "Cancel"
                }, null, 0, _cx, activation), _cx);
            }
            // The dialog is shown before its click listener is added; both happen in this same
            // call.
            OptRuntime.callProp0(ScriptRuntime.name(_cx, activation, "dialog"), "show", _cx, activation);
            Callable listenerAdd = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, activation, "dialog"), "addEventListener", _cx, activation);
            Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(_cx);
            // The selection handler's parent scope is this activation, where optionsDialogOpts and
            // dialog are bound.
            main_windows_tablet_filter handler = new main_windows_tablet_filter(activation, _cx, 11);
            handler.outer = self.outer;
            OptRuntime.call2(listenerAdd, listenerThis, "click", handler, _cx, activation);
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(_cx);
        }
    }

    /**
     * Option-dialog click handler (id 11). For a real list choice it records the index as opt and
     * in optionsDialogOpts.selectedIndex, looks up the label in options, logs it with Ti.API.info
     * and puts it in propLbl.
     */
    private static Object onOptionSelected(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Scriptable _parentScope = self.getParentScope();
        Object e = (_args.length >= 1 ? _args : ScriptRuntime.padArguments(_args, 1))[0];
        // Skips presses with a truthy e.button, such as the Android Cancel button, and index 3,
        // the iOS Cancel entry. ScriptRuntime.eq is JavaScript loose equality, so an index of "3"
        // is skipped too.
        if(!ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(e, "button", _cx, _parentScope)) && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(e, "index", _cx, _parentScope), DESTRUCTIVE_INDEX))
        {
            // Updates the dialog options object held in the click activation; that object is
            // recreated on the next click, so the lasting record of the choice is opt.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parentScope, "optionsDialogOpts"), "selectedIndex", ScriptRuntime.getObjectProp(e, "index", _cx, _parentScope), _cx);
            Object opt = ScriptRuntime.getObjectProp(e, "index", _cx, _parentScope);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "opt"), opt, _cx, _parentScope, "opt");
            // Maps the index back to text, e.g. index 1 gives "Foreclosure" from the options array
            // built in onPropTypeClick.
            Object prop_type = ScriptRuntime.getObjectElem(ScriptRuntime.name(_cx, _parentScope, "options"), ScriptRuntime.name(_cx, _parentScope, "opt"), _cx, _parentScope);
            ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parentScope, "prop_type"), prop_type, _cx, _parentScope, "prop_type");
            // Logs the chosen type through Ti.API.info before the label changes.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _parentScope, "Ti"), "API", _cx, _parentScope), "info", _cx, _parentScope),
                    ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, _parentScope, "prop_type"), _cx, _parentScope);
            // propLbl is found two scopes out, in the propType activation, so the row's right-hand
            // label shows the chosen type.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parentScope, "propLbl"), "text", ScriptRuntime.name(_cx, _parentScope, "prop_type"), _cx);
        }
        return Undefined.instance;
    }

    /**
     * Body of the top-level script (id 0): sets up the script scope, declares the five section
     * functions in it, then includes "../common/common.js" and returns what that include returns.
     */
    private static Object script(main_windows_tablet_filter self, Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        // initScript must run first so the script's declarations are set up in _scope before the
        // functions below are added.
        ScriptRuntime.initScript(self, _thisObj, _cx, _scope, false);
        // These five are made with _scope as parent, unlike handlers, which get an activation;
        // they therefore resolve free names straight against the script scope.
        main_windows_tablet_filter createFilterFn = new main_windows_tablet_filter(_scope, _cx, 1);
        createFilterFn.outer = self;
        OptRuntime.initFunction(createFilterFn, 1, _scope, _cx);
        main_windows_tablet_filter priceFn = new main_windows_tablet_filter(_scope, _cx, 2);
        priceFn.outer = self;
        OptRuntime.initFunction(priceFn, 1, _scope, _cx);
        main_windows_tablet_filter bedsFn = new main_windows_tablet_filter(_scope, _cx, 5);
        bedsFn.outer = self;
        OptRuntime.initFunction(bedsFn, 1, _scope, _cx);
        main_windows_tablet_filter bathsFn = new main_windows_tablet_filter(_scope, _cx, 7);
        bathsFn.outer = self;
        OptRuntime.initFunction(bathsFn, 1, _scope, _cx);
        main_windows_tablet_filter propTypeFn = new main_windows_tablet_filter(_scope, _cx, 9);
        propTypeFn.outer = self;
        OptRuntime.initFunction(propTypeFn, 1, _scope, _cx);
        // The include runs after the declarations, so code in common.js can already call
        // createFilter and the other builders by name.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _scope, "Titanium"), "include", _cx, _scope),
                ScriptRuntime.lastStoredScriptable(_cx), "../common/common.js", _cx, _scope);
    }

    /**
     * Entry point that hands a top-level instance (id 0) to TiScriptRunner.main together with the
     * command-line arguments.
     */
    public static void main(String args[])
    {
        TiScriptRunner.main(new main_windows_tablet_filter(), args);
    }

    /**
     * The no-argument form gives id 0, the top-level script; it sets no parent scope, so the
     * runtime supplies the scope when it runs.
     */
    public main_windows_tablet_filter()
    {
        id = 0;
    }

    /**
     * Creates the function object for functionId with _evalScope as its parent scope; callers set
     * outer afterwards.
     */
    public main_windows_tablet_filter(Scriptable _evalScope, Context _cx, int functionId)
    {
        id = functionId;
        // Every init method calls initScriptFunction; only ids 3 and 4 also build regexes.
        switch(functionId)
        {
        // Any id without its own case, including 1, takes the createFilter setup, which is the
        // same plain initScriptFunction used by most ids.
        default:
            initCreateFilter(_cx, _evalScope);
            break;

        case 2: // '\002'
            initPrice(_cx, _evalScope);
            break;

        case 3: // '\003'
            initOnMinPriceChange(_cx, _evalScope);
            break;

        case 4: // '\004'
            initOnMaxPriceChange(_cx, _evalScope);
            break;

        case 5: // '\005'
            initBeds(_cx, _evalScope);
            break;

        case 6: // '\006'
            initOnBedsChange(_cx, _evalScope);
            break;

        case 7: // '\007'
            initBaths(_cx, _evalScope);
            break;

        case 8: // '\b'
            initOnBathsChange(_cx, _evalScope);
            break;

        case 9: // '\t'
            initPropType(_cx, _evalScope);
            break;

        case 10: // '\n'
            initOnPropTypeClick(_cx, _evalScope);
            break;

        case 11: // '\013'
            initOnOptionSelected(_cx, _evalScope);
            break;
        }
    }

    private final void initCreateFilter(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    private final void initOnPropTypeClick(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    private final void initOnOptionSelected(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    private final void initPrice(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    /**
     * Used for id 3: besides the usual setup, it wraps the shared compiled pattern into a regex
     * object belonging to _evalScope and keeps it in regexes[0].
     */
    private final void initOnMinPriceChange(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
        Object wrapped[] = new Object[1];
        // checkRegExpProxy fetches the Context's regex support; initRegex needs it to compile the
        // patterns the first time.
        RegExpProxy proxy = ScriptRuntime.checkRegExpProxy(_cx);
        initRegex(proxy, _cx);
        // Wrapping is per instance, so each min-price handler gets its own regex object while the
        // compiled pattern stays shared.
        wrapped[0] = (proxy.wrapRegExp(_cx, _evalScope, minPriceStripRegex));
        this.regexes = wrapped;
    }

    /**
     * Used for id 4, the same as initOnMinPriceChange but wrapping maxPriceStripRegex, which is
     * compiled from the same "[,$]" pattern with the "g" flag.
     */
    private final void initOnMaxPriceChange(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
        Object wrapped[] = new Object[1];
        RegExpProxy proxy = ScriptRuntime.checkRegExpProxy(_cx);
        initRegex(proxy, _cx);
        wrapped[0] = (proxy.wrapRegExp(_cx, _evalScope, maxPriceStripRegex));
        this.regexes = wrapped;
    }

    private final void initBeds(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    private final void initOnBedsChange(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    private final void initBaths(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    private final void initOnBathsChange(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    private final void initPropType(Context _cx, Scriptable _evalScope)
    {
        initScriptFunction(_cx, _evalScope);
    }

    /**
     * Entry point for every invocation. Outside a top call, doTopCall sets up the top-call state
     * and calls back into call, which then takes the dispatch branch on id.
     */
    @Override
    public final Object call(Context _cx, Scriptable _scope, Scriptable _thisObj, Object _args[])
    {
        Object result;
        // Skipping this step would run the body without Rhino's top-call bookkeeping on _cx.
        if(!ScriptRuntime.hasTopCall(_cx))
        {
            result = ScriptRuntime.doTopCall(this, _cx, _scope, _thisObj, _args);
        } else
        {
            // The ids match the ones passed to the constructor in script and the builders, e.g. 6
            // for the beds slider handler.
            switch(id)
            {
            // id 0 and any unlisted id run the top-level script body.
            default:
                result = script(this, _cx, _scope, _thisObj, _args);
                break;

            case 1: // '\001'
                result = createFilter(this, _cx, _scope, _thisObj, _args);
                break;

            case 2: // '\002'
                result = price(this, _cx, _scope, _thisObj, _args);
                break;

            case 3: // '\003'
                result = onMinPriceChange(this, _cx, _scope, _thisObj, _args);
                break;

            case 4: // '\004'
                result = onMaxPriceChange(this, _cx, _scope, _thisObj, _args);
                break;

            case 5: // '\005'
                result = beds(this, _cx, _scope, _thisObj, _args);
                break;

            case 6: // '\006'
                result = onBedsChange(this, _cx, _scope, _thisObj, _args);
                break;

            case 7: // '\007'
                result = baths(this, _cx, _scope, _thisObj, _args);
                break;

            case 8: // '\b'
                result = onBathsChange(this, _cx, _scope, _thisObj, _args);
                break;

            case 9: // '\t'
                result = propType(this, _cx, _scope, _thisObj, _args);
                break;

            case 10: // '\n'
                result = onPropTypeClick(this, _cx, _scope, _thisObj, _args);
                break;

            case 11: // '\013'
                result = onOptionSelected(this, _cx, _scope, _thisObj, _args);
                break;
            }
        }
        return result;
    }

    /**
     * Runs the top-level script with _scope as both scope and this; args is null, which script
     * never reads.
     */
    @Override
    public final Object exec(Context _cx, Scriptable _scope)
    {
        return call(_cx, _scope, _scope, null);
    }

    /**
     * Only the five declared functions have names; the handlers (ids 3, 4, 6, 8, 10, 11) and the
     * top-level script report an empty name.
     */
    @Override
    public String getFunctionName()
    {
        String result;
        switch(id)
        {
        default:
            result = "";
            break;

        case 1: // '\001'
            result = "createFilter";
            break;

        case 2: // '\002'
            result = "price";
            break;

        case 5: // '\005'
            result = "beds";
            break;

        case 7: // '\007'
            result = "baths";
            break;

        case 9: // '\t'
            result = "propType";
            break;
        }
        return result;
    }

    /**
     * 0 is Rhino's default language version.
     */
    @Override
    public int getLanguageVersion()
    {
        return 0;
    }

    /**
     * Counts parameters plus named locals per id, matching the names from getParamOrVarName; e.g.
     * createFilter has 6 (filterWin and five locals), each one-argument handler has 1 (e).
     */
    @Override
    public int getParamAndVarCount()
    {
        int results;
        switch(id)
        {
        // id 0 counts its five function declarations as its variables.
        default:
            results = 5;
            break;

        case 1: // '\001'
            results = 6;
            break;

        case 2: // '\002'
            results = 4;
            break;

        case 3: // '\003'
            results = 1;
            break;

        case 4: // '\004'
            results = 1;
            break;

        case 5: // '\005'
            results = 4;
            break;

        case 6: // '\006'
            results = 1;
            break;

        case 7: // '\007'
            results = 4;
            break;

        case 8: // '\b'
            results = 1;
            break;

        case 9: // '\t'
            results = 5;
            break;

        case 10: // '\n'
            results = 3;
            break;

        case 11: // '\013'
            results = 1;
            break;
        }
        return results;
    }

    /**
     * Only createFilter (filterWin) and the five handlers that take an event (e) declare a
     * parameter; the rest declare none.
     */
    @Override
    public int getParamCount()
    {
        int results;
        switch(id)
        {
        default:
            results = 0;
            break;

        case 1: // '\001'
            results = 1;
            break;

        case 2: // '\002'
            results = 0;
            break;

        case 3: // '\003'
            results = 1;
            break;

        case 4: // '\004'
            results = 1;
            break;

        case 5: // '\005'
            results = 0;
            break;

        case 6: // '\006'
            results = 1;
            break;

        case 7: // '\007'
            results = 0;
            break;

        case 8: // '\b'
            results = 1;
            break;

        case 9: // '\t'
            results = 0;
            break;

        case 10: // '\n'
            results = 0;
            break;

        case 11: // '\013'
            results = 1;
            break;
        }
        return results;
    }

    /**
     * Every branch leaves result false, so no parameter or local of any function is reported as
     * const.
     */
    @Override
    public boolean getParamOrVarConst(int index)
    {
        boolean result = false;
        switch(id)
        {
        default:
        case 0: // '\0'
            switch(index)
            {
            default:
                break;
            }
            break;

        case 1: // '\001'
            switch(index)
            {
            default:
                break;
            }
            break;

        case 2: // '\002'
            switch(index)
            {
            default:
                break;
            }
            break;

        case 5: // '\005'
            switch(index)
            {
            default:
                break;
            }
            break;

        case 7: // '\007'
            switch(index)
            {
            default:
                break;
            }
            break;

        case 9: // '\t'
            switch(index)
            {
            default:
                break;
            }
            break;

        case 10: // '\n'
            switch(index)
            {
            default:
                break;
            }
            break;

        case 3: // '\003'
        case 4: // '\004'
        case 6: // '\006'
        case 8: // '\b'
        case 11: // '\013'
            break;
        }
        return result;
    }

    /**
     * Gives the name for slot index of function id, in declaration order: index 0 takes each inner
     * default branch, e.g. id 2 index 2 is "minPriceField".
     */
    @Override
    public String getParamOrVarName(int index)
    {
        String result;
        switch(id)
        {
        // For the top-level script the slots are the five declared functions, index 0 to 4.
        default:
        case 0: // '\0'
            switch(index)
            {
            default:
                result = "createFilter";
                break;

            case 1: // '\001'
                result = "price";
                break;

            case 2: // '\002'
                result = "beds";
                break;

            case 3: // '\003'
                result = "baths";
                break;

            case 4: // '\004'
                result = "propType";
                break;

            }
            break;

        case 1: // '\001'
            switch(index)
            {
            default:
                result = "filterWin";
                break;

            case 1: // '\001'
                result = "container";
                break;

            case 2: // '\002'
                result = "priceView";
                break;

            case 3: // '\003'
                result = "bedsView";
                break;

            case 4: // '\004'
                result = "bathsView";
                break;

            case 5: // '\005'
                result = "typeView";
                break;

            }
            break;

        case 2: // '\002'
            switch(index)
            {
            default:
                result = "view";
                break;

            case 1: // '\001'
                result = "priceTitle";
                break;

            case 2: // '\002'
                result = "minPriceField";
                break;

            case 3: // '\003'
                result = "maxPriceField";
                break;

            }
            break;

        case 5: // '\005'
            switch(index)
            {
            default:
                result = "view";
                break;

            case 1: // '\001'
                result = "title";
                break;

            case 2: // '\002'
                result = "display";
                break;

            case 3: // '\003'
                result = "slider";
                break;

            }
            break;

        case 7: // '\007'
            switch(index)
            {
            default:
                result = "view";
                break;

            case 1: // '\001'
                result = "title";
                break;

            case 2: // '\002'
                result = "display";
                break;

            case 3: // '\003'
                result = "slider";
                break;

            }
            break;

        case 9: // '\t'
            switch(index)
            {
            default:
                result = "view";
                break;

            case 1: // '\001'
                result = "title";
                break;

            case 2: // '\002'
                result = "propRow";
                break;

            case 3: // '\003'
                result = "table";
                break;

            case 4: // '\004'
                result = "propLbl";
                break;

            }
            break;

        case 10: // '\n'
            switch(index)
            {
            default:
                result = "win";
                break;

            case 1: // '\001'
                result = "optionsDialogOpts";
                break;

            case 2: // '\002'
                result = "dialog";
                break;
            }
            break;

        // The five event handlers have one slot, their event parameter e; onPropTypeClick (10)
        // instead lists win, optionsDialogOpts and dialog.
        case 3: // '\003'
        case 4: // '\004'
        case 6: // '\006'
        case 8: // '\b'
        case 11: // '\013'
            result = "e";
            break;
        }
        return result;
    }

    /**
     * The patterns are compiled once and shared across all instances, guarded by a class-wide lock
     * and flag. Each handler still wraps them into a regex object of its own scope in
     * initOnMinPriceChange and initOnMaxPriceChange.
     */
    private static synchronized void initRegex(RegExpProxy proxy, Context _cx)
    {
        // Checked inside the synchronized method, so concurrent first calls compile the patterns
        // only once and later calls return at once.
        if(!regexInitDone)
        {
            // Both patterns come from the same "[,$]" source with the global flag: they match
            // every comma and dollar sign.
            minPriceStripRegex = proxy.compileRegExp(_cx, "[,$]", "g");
            maxPriceStripRegex = proxy.compileRegExp(_cx, "[,$]", "g");
            regexInitDone = true;
        }
    }

    /**
     * Compiled pattern shared by all min-price handlers; null until the first initRegex call.
     */
    private static Object minPriceStripRegex;
    private static Object maxPriceStripRegex;
    /**
     * Set only inside initRegex after both patterns are compiled.
     */
    private static boolean regexInitDone = false;
    /**
     * Per-instance wrapped regex objects; only ids 3 and 4 set this, holding one entry read as
     * regexes[0] by their handlers.
     */
    private Object regexes[];
    /**
     * Selects which function body call() runs and which metadata the getters return; it is fixed
     * at construction.
     */
    private int id;
    /**
     * Layout constants shared by all sections: WIDTH 320 is the width of the container and of
     * every row.
     */
    private static Integer WIDTH = new Integer(320);
    private static Integer HEIGHT = new Integer(480);
    /**
     * PADDING (10) serves as top, left and right inset, border radius, and the slider maximum.
     */
    private static Integer PADDING = new Integer(10);
    private static Integer TABLET_HEIGHT = new Integer(460);
    private static Integer ROW_HEIGHT = new Integer(100);
    private static Integer FONT_SIZE = new Integer(24);
    private static Integer LABEL_HEIGHT = new Integer(40);
    private static Integer FIELD_WIDTH = new Integer(150);
    private static Integer SMALL_GAP = new Integer(50);
    private static Integer SECTION_TOP = new Integer(110);
    private static Integer SLIDER_WIDTH = new Integer(300);
    private static Integer BATHS_TOP = new Integer(200);
    private static Integer VALUE_FONT_SIZE = new Integer(16);
    private static Integer VALUE_WIDTH = new Integer(95);
    /**
     * Index of "Cancel" in the iOS option list; used both as the dialog's destructive entry and to
     * ignore that entry in onOptionSelected.
     */
    private static Integer DESTRUCTIVE_INDEX = new Integer(3);
    /**
     * Points to the top-level script instance; script sets it on the five declared functions and
     * each handler copies it from the function that creates it.
     */
    private main_windows_tablet_filter outer;

}
