/*
 * Builds a property search filter screen from Titanium UI calls made through the Rhino runtime.
 * The screen is a scroll view holding a price range with min and max fields, beds and baths
 * sliders, and a one-row table that opens a property type option dialog. One class stands for the
 * top-level script and for every function inside it, and each instance's functionId picks the body
 * that call() runs. script() (id 0) creates and binds the builders createFilter, price, beds,
 * baths and propType (ids 1, 2, 5, 7, 9). Each builder runs in its own activation scope and
 * creates listener instances (ids 3, 4, 6, 8, 10, 11) whose parent scope is that activation, so
 * the listeners find that call's widgets by name. Filter values such as minPrice, maxPrice,
 * bedsmin, bathsmin, opt and prop_type are read and written by name through the scope chain, and
 * the static layout numbers and the regex are shared by all instances.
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
 * Compiled script of the property filter window.
 */
public class main_windows_filter extends NativeFunction implements Script {

	/**
	 * Both patterns are built by initRegex from the same source "[,$]" with the g flag, so
	 * String.replace removes every comma and dollar sign, not only the first. Each price listener
	 * wraps one of these in its own RegExp object.
	 */
	private static Object minPriceRegex, maxPriceRegex;
	/**
	 * Guards initRegex so the two patterns are created once per class load. It is read and written
	 * only inside the synchronized initRegex.
	 */
	private static boolean regexInit = false;
	
	/**
	 * Synchronized on the class, so two listeners built at the same time on different threads
	 * cannot both see regexInit as false and build the patterns twice. Later calls ignore both
	 * arguments and leave the existing patterns as they are.
	 */
	private static synchronized void initRegex(RegExpProxy regExpProxy, Context ecx) {
		if (!regexInit) {
			minPriceRegex = regExpProxy.compileRegExp(ecx, "[,$]", "g");
			maxPriceRegex = regExpProxy.compileRegExp(ecx, "[,$]", "g");
			regexInit = true;
		}
	}
	
	/**
	 * These boxed numbers are passed straight into object literals as JavaScript numbers. Most are
	 * reused for unrelated properties: gap (10) is a top, left or right offset, the tablet
	 * container's borderRadius and the slider maximum, and mediumSize (50) is a label width, a
	 * slider top, the max price field's top and the property type view height. Changing one value
	 * moves every one of those uses.
	 */
	private static Integer viewWidth;
	private static Integer tabletHeight;
	private static Integer gap;
	private static Integer viewHeight;
	private static Integer titleFontSize;
	private static Integer labelHeight;
	private static Integer fieldWidth;
	private static Integer mediumSize;
	private static Integer sliderWidth;
	private static Integer smallFontSize;
	private static Integer propLabelWidth;
	private static Integer androidRightOffset;
	/**
	 * Index 3 is both the dialog's destructive option and the index that optionSelected ignores.
	 * On iOS the option list has four entries, so index 3 is "Cancel".
	 */
	private static Integer destructiveIndex;
	
	static {
		// Filled once when the class loads, before any script function runs. Each value is an
		// Object, which is the form the ScriptRuntime property setters and object literals take.
		viewWidth = new Integer(320);
		tabletHeight = new Integer(480);
		gap = new Integer(10);
		viewHeight = new Integer(100);
		titleFontSize = new Integer(24);
		labelHeight = new Integer(40);
		fieldWidth = new Integer(150);
		mediumSize = new Integer(50);
		sliderWidth = new Integer(300);
		smallFontSize = new Integer(16);
		propLabelWidth = new Integer(95);
		androidRightOffset = new Integer(25);
		destructiveIndex = new Integer(3);
	}

	/**
	 * The createFilter function builds the scrolling filter view and fills it with
	 * the price, beds, baths and property type views.
	 */
	private static Object createFilter(main_windows_filter self, Context ecx,
			Scriptable variableObject, Scriptable thatObject, Object[] args) {

		// No activation is created here, so container and the other views stay Java locals. Names
		// such as isTablet are looked up in the scope the function was declared in, at call time.
		Scriptable scope = self.getParentScope();
		// The function's single declared parameter. It is held as a Java local because
		// createFilter creates no activation.
		Object filterWin;
		// A call with no arguments is padded with undefined, so reading index 0 cannot go out of
		// bounds.
		if (args.length < 1) {
			filterWin = ScriptRuntime.padArguments(args, 1)[0];
		} else {
			filterWin = args[0];
		}

		// var container = Ti.UI.createScrollView({...});
		Callable createScrollView = ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.getObjectProp(
						ScriptRuntime.name(ecx, scope, "Ti"),
						"UI", ecx, scope), "createScrollView", ecx, scope);
		// Java evaluates the arguments left to right, so lastStoredScriptable reads the receiver
		// stored by getPropFunctionAndThis before the object literal is built. Moving a call that
		// stores another receiver between the two would make createScrollView run with the wrong
		// this. The same order is kept in every call of this kind below.
		Object container = OptRuntime.call1(
				createScrollView,
				ScriptRuntime.lastStoredScriptable(ecx),
				ScriptRuntime.newObjectLiteral(new Object[] {
						"borderColor", "backgroundColor", "layout",
						"contentHeight", "contentWidth" },
						new Object[] { "black", "white", "vertical", "auto", "auto" },
						new int[] { 0, 0, 0, 0, 0 }, ecx, scope), ecx, scope);

		// if (isTablet) {
		if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope, "isTablet"))) {
			// container.width = 320;
			ScriptRuntime.setObjectProp(container,
					"width", viewWidth, ecx);
			// container.height = 480;
			ScriptRuntime.setObjectProp(container,
					"height", tabletHeight, ecx);
			// container.borderRadius = 10;
			ScriptRuntime.setObjectProp(container,
					"borderRadius", gap, ecx);
		}
		// }
		// priceView = price();
		Object priceView = OptRuntime.callName0("price", ecx, scope);
		// container.add(priceView);
		Callable addPriceView = ScriptRuntime.getPropFunctionAndThis(
				container, "add", ecx, scope);
		// price is found by name in the scope where script() bound it, and every call builds a new
		// view with new fields and listeners. The container's layout is vertical, so the four
		// views stack in the order they are added: price, beds, baths, type.
		OptRuntime.call1(addPriceView,
				ScriptRuntime.lastStoredScriptable(ecx),
				priceView, ecx, scope);
		// bedsView = beds();
		Object bedsView = OptRuntime.callName0("beds", ecx, scope);
		// container.add(bedsView);
		Callable addBedsView = ScriptRuntime.getPropFunctionAndThis(
				container, "add", ecx, scope);
		// beds() returns a new view each time; its title, display and slider live in that call's
		// activation.
		OptRuntime.call1(addBedsView,
				ScriptRuntime.lastStoredScriptable(ecx),
				bedsView, ecx, scope);
		// bathsView = baths();
		Object bathsView = OptRuntime.callName0("baths", ecx, scope);
		// container.add(bathsView);
		Callable addBathsView = ScriptRuntime.getPropFunctionAndThis(
				container, "add", ecx, scope);
		// baths() is built the same way as beds but keeps its own activation, so its display and
		// slider stay separate from the beds ones.
		OptRuntime.call1(addBathsView,
				ScriptRuntime.lastStoredScriptable(ecx),
				bathsView, ecx, scope);
		// typeView = propType();
		Object typeView = OptRuntime.callName0("propType", ecx, scope);
		// container.add(typeView);
		Callable addTypeView = ScriptRuntime.getPropFunctionAndThis(
				container, "add", ecx, scope);
		// The property type view is added last, so it sits at the bottom of the vertical stack.
		OptRuntime.call1(addTypeView,
				ScriptRuntime.lastStoredScriptable(ecx),
				typeView, ecx, scope);
		// return container;
		return container;
	}

	/**
	 * The price function creates a view for the price range in which the user wants the properties to be
	 * @returns view the view with the minimum and maximum price fields
	 */
	private static Object price(main_windows_filter self,
			Context ecx, Scriptable variableObject, Scriptable thatObject,
			Object[] args) {

		// The starting scope is the one the function was declared in, which is the script's
		// variable object for functions bound by script().
		Scriptable scope = self.getParentScope();
		// The activation holds view, priceTitle, minPriceField and maxPriceField, the names
		// getParamOrVarName lists for id 2. The listeners created below take this activation as
		// their parent, so every price() call keeps its own pair of fields.
		scope = ScriptRuntime.createFunctionActivation(self, scope, args);
		// Must be paired with exitActivationFunction in the finally block below. Otherwise the
		// Context keeps a stale activation after a return or an exception.
		ScriptRuntime.enterActivationFunction(ecx, scope);
		try {
			// var view = Titanium.UI.createView({
			Callable createView = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createView", ecx, scope);
			// bind finds the activation, which already declares view, so setName stores the new
			// view there rather than in an outer scope.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "view"),
					OptRuntime.call1(
							createView,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"width", "height", "top" }, new Object[] {
									viewWidth, viewHeight, gap }, new int[] { 0, 0, 0 },
									ecx, scope), ecx, scope), ecx, scope, "view");
			// var priceTitle = Ti.UI.createLabel({
			Callable createPriceTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"),
							"UI", ecx, scope), "createLabel", ecx, scope);
			// The title sits at top 0 and left 10 with height 40 and a 24-point bold font, inside
			// a view that is 320 wide, 100 high and 10 from the top.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "priceTitle"),
					OptRuntime.call1(
							createPriceTitle,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"text", "textAlign", "color", "font", "height",
									"top", "left" }, new Object[] {
									"Price Range",
									"left",
									"black",
									ScriptRuntime.newObjectLiteral(
											new Object[] { "fontWeight", "fontSize" },
											new Object[] { "bold", titleFontSize },
											new int[] { 0, 0 }, ecx, scope), labelHeight,
									OptRuntime.zeroObj, gap }, new int[] { 0, 0,
									0, 0, 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "priceTitle");
			// view.add(priceTitle);
			Callable addPriceTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			OptRuntime.call1(addPriceTitle,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "priceTitle"), ecx,
					scope);
			// var minPriceField = Titanium.UI.createTextField({
			Callable createMinPriceField = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createTextField", ecx, scope);
			// The min field sits at top 0 and right 10, is 150 by 40, and uses a Next return key.
			// If minPrice is truthy, for example 1250, its value is set to "$" plus
			// addCommas(1250). A minPrice of 0, an empty string or undefined leaves the field
			// empty, so the "Min: " hint shows.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "minPriceField"),
					OptRuntime.call1(
							createMinPriceField,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"width", "height", "top", "right", "hintText",
									"keyboardType", "returnKeyType", "borderStyle" },
									new Object[] {
											fieldWidth,
											labelHeight,
											OptRuntime.zeroObj,
											gap,
											"Min: ",
											ScriptRuntime.getObjectProp(
													ScriptRuntime.getObjectProp(
															ScriptRuntime.name(ecx, scope, "Titanium"),
															"UI", ecx, scope),
													"KEYBOARD_NUMBERS_PUNCTUATION", ecx, scope),
											ScriptRuntime.getObjectProp(
													ScriptRuntime.getObjectProp(
															ScriptRuntime.name(ecx, scope, "Titanium"),
															"UI", ecx, scope),
													"RETURNKEY_NEXT", ecx, scope),
											ScriptRuntime.getObjectProp(
													ScriptRuntime.getObjectProp(
															ScriptRuntime.name(ecx, scope, "Titanium"),
															"UI", ecx, scope),
													"INPUT_BORDERSTYLE_ROUNDED", ecx, scope) },
									new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }, ecx, scope),
							ecx, scope), ecx, scope, "minPriceField");
			// if (minPrice) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
					"minPrice"))) {
				// minPriceField.value = '$' +
				// addCommas(minPrice);
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope, "minPriceField"),
						"value",
						ScriptRuntime.add("$",
								OptRuntime.callName(
										new Object[] { ScriptRuntime.name(ecx, scope, "minPrice") },
										"addCommas", ecx, scope)),
						ecx);
			}
			// }
			// var maxPriceField = Titanium.UI.createTextField({
			Callable createMaxPriceField = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createTextField", ecx, scope);
			// The max field matches the min field except that it sits at top 50 and uses a Done
			// return key. It is prefilled from maxPrice by the same truthiness rule as the min
			// field.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "maxPriceField"),
					OptRuntime.call1(
							createMaxPriceField,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"width", "height", "top", "right", "hintText",
									"keyboardType", "returnKeyType", "borderStyle" },
									new Object[] {
											fieldWidth,
											labelHeight,
											mediumSize,
											gap,
											"Max: ",
											ScriptRuntime.getObjectProp(
													ScriptRuntime.getObjectProp(
															ScriptRuntime.name(ecx, scope, "Titanium"),
															"UI", ecx, scope),
													"KEYBOARD_NUMBERS_PUNCTUATION", ecx, scope),
											ScriptRuntime.getObjectProp(
													ScriptRuntime.getObjectProp(
															ScriptRuntime.name(ecx, scope, "Titanium"),
															"UI", ecx, scope),
													"RETURNKEY_DONE", ecx, scope),
											ScriptRuntime.getObjectProp(
													ScriptRuntime.getObjectProp(
															ScriptRuntime.name(ecx, scope, "Titanium"),
															"UI", ecx, scope),
													"INPUT_BORDERSTYLE_ROUNDED", ecx, scope) },
									new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }, ecx, scope),
							ecx, scope), ecx, scope, "maxPriceField");
			// if (maxPrice) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
					"maxPrice"))) {
				// maxPriceField.value = '$' +
				// addCommas(maxPrice);
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope, "maxPriceField"),
						"value",
						ScriptRuntime.add("$",
								OptRuntime.callName(
										new Object[] { ScriptRuntime.name(ecx, scope, "maxPrice") },
										"addCommas", ecx, scope)),
						ecx);
			}
			// }
			// view.add(maxPriceField);
			Callable addMaxPriceField = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			// The max field is added before the min field. Both are placed by their top and right
			// values, so each one's position comes from those properties.
			OptRuntime.call1(addMaxPriceField,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "maxPriceField"),
					ecx, scope);
			// view.add(minPriceField);
			Callable addMinPriceField = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			// After this call both fields are children of view and are also stored in the
			// activation, where the change listeners look them up.
			OptRuntime.call1(addMinPriceField,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "minPriceField"),
					ecx, scope);
			// minPriceField.addEventListener("change", function (e) {...});
			Callable addMinPriceListener = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "minPriceField"),
					"addEventListener", ecx, scope);
			// The receiver is saved before the listener is constructed. Otherwise a later lookup
			// that stores another receiver would change what addEventListener is called on.
			Scriptable minPriceFieldThis = ScriptRuntime.lastStoredScriptable(ecx);
			// Id 3 makes this instance run minPriceChanged. Its parent scope is this call's
			// activation, and the constructor also gives it a wrapped copy of the comma and dollar
			// pattern.
			main_windows_filter minPriceListener = new main_windows_filter(scope, ecx, 3);
			// The listener shares the top-level script object of the function that creates it.
			minPriceListener.topScript = self.topScript;
			// The change event passes the event object as the listener's single argument e.
			OptRuntime.call2(addMinPriceListener, minPriceFieldThis,
					"change", minPriceListener, ecx, scope);
			// maxPriceField.addEventListener("change", function (e) {...});
			Callable addMaxPriceListener = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "maxPriceField"),
					"addEventListener", ecx, scope);
			Scriptable maxPriceFieldThis = ScriptRuntime.lastStoredScriptable(ecx);
			// Id 4 runs maxPriceChanged with the same activation as parent, so both listeners see
			// the same minPriceField and maxPriceField.
			main_windows_filter maxPriceListener = new main_windows_filter(scope, ecx, 4);
			maxPriceListener.topScript = self.topScript;
			OptRuntime.call2(addMaxPriceListener, maxPriceFieldThis,
					"change", maxPriceListener, ecx, scope);
			// return view;
			return ScriptRuntime.name(ecx, scope, "view");
		} finally {
			// Always leaves the activation, including when a Titanium call throws partway through
			// building the view.
			ScriptRuntime.exitActivationFunction(ecx);
		}
	}

	/**
	 * @param e the change event of the minimum price field
	 * fires when the minimum price field is changed
	 */
	private static Object minPriceChanged(main_windows_filter self,
			Context ecx, Scriptable variableObject, Scriptable thatObject,
			Object[] args) {

		// No activation is created, so e stays a Java local. The lookups for minPriceField and
		// maxPriceField go to the price() activation that registered this listener.
		Scriptable scope = self.getParentScope();
		Object e;
		// A missing event argument is padded to undefined rather than failing on the array index.
		if (args.length < 1) {
			e = ScriptRuntime.padArguments(args, 1)[0];
		} else {
			e = args[0];
		}
		// temp = e.value;
		ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "temp"),
				ScriptRuntime.getObjectProp(e, "value", ecx, scope),
				ecx, scope, "temp");
		// minPrice = temp.replace(/[,$]/g, "");
		Callable tempReplace = ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(ecx, scope, "temp"),
				"replace", ecx, scope);
		// temp and minPrice are not locals of this function, so bind writes them into the nearest
		// scope that already holds each name. Example: typing "$1,250" gives temp "$1,250", the g
		// pattern strips both symbols to the string "1250", and the field is rewritten as "$" plus
		// addCommas("1250"). Focus then moves to the max field and back, so the edited field ends
		// up focused.
		ScriptRuntime.setName(
				ScriptRuntime.bind(ecx, scope, "minPrice"),
				OptRuntime.call2(tempReplace, ScriptRuntime.lastStoredScriptable(ecx),
						self.regexes[0], "", ecx, scope), ecx, scope,
				"minPrice");
		// minPriceField.value = '$' +
		// addCommas(minPrice);
		ScriptRuntime.setObjectProp(ScriptRuntime.name(ecx, scope, "minPriceField"), "value",
				ScriptRuntime.add("$",
						OptRuntime.callName(
								new Object[] { ScriptRuntime.name(ecx, scope, "minPrice") },
								"addCommas", ecx, scope)),
				ecx);
		// maxPriceField.focus();
		OptRuntime.callProp0(ScriptRuntime.name(ecx, scope, "maxPriceField"), "focus", ecx,
				scope);
		// minPriceField.focus();
		OptRuntime.callProp0(ScriptRuntime.name(ecx, scope, "minPriceField"), "focus", ecx,
				scope);
		// The return value is ignored by the event system; undefined matches a JavaScript function
		// with no return.
		return (Undefined.instance);
	}

	/**
	 * @param e the change event of the maximum price field
	 * fires when the maximum price field is changed
	 */
	private static Object maxPriceChanged(main_windows_filter self, Context ecx,
			Scriptable variableObject, Scriptable thatObject, Object[] args) {

		// Mirrors minPriceChanged with the field roles swapped. Its scope is the same price()
		// activation, so it updates the field the user edited.
		Scriptable scope = self.getParentScope();
		Object e;
		// A missing event argument is padded to undefined.
		if (args.length < 1) {
			e = ScriptRuntime.padArguments(args, 1)[0];
		} else {
			e = args[0];
		}
		// temp = e.value;
		ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "temp"),
				ScriptRuntime.getObjectProp(e, "value", ecx, scope),
				ecx, scope, "temp");
		// maxPrice = temp.replace(/[,$]/g, "");
		Callable tempReplace = ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(ecx, scope, "temp"),
				"replace", ecx, scope);
		// regexes[0] here wraps maxPriceRegex; the pattern text is the same as the min one. The
		// cleaned string goes into maxPrice, the field is rewritten with "$" and addCommas, and
		// focus moves to the min field and back to this one.
		ScriptRuntime.setName(
				ScriptRuntime.bind(ecx, scope, "maxPrice"),
				OptRuntime.call2(tempReplace, ScriptRuntime.lastStoredScriptable(ecx),
						self.regexes[0], "", ecx, scope), ecx, scope,
				"maxPrice");
		// maxPriceField.value = '$' +
		// addCommas(maxPrice);
		ScriptRuntime.setObjectProp(ScriptRuntime.name(ecx, scope, "maxPriceField"), "value",
				ScriptRuntime.add("$",
						OptRuntime.callName(
								new Object[] { ScriptRuntime.name(ecx, scope, "maxPrice") },
								"addCommas", ecx, scope)),
				ecx);
		// minPriceField.focus();
		OptRuntime.callProp0(ScriptRuntime.name(ecx, scope, "minPriceField"), "focus", ecx,
				scope);
		// maxPriceField.focus();
		OptRuntime.callProp0(ScriptRuntime.name(ecx, scope, "maxPriceField"), "focus", ecx,
				scope);
		// undefined is returned as for any listener without a return value.
		return (Undefined.instance);
	}

	/**
	 * The beds function creates a view for filtering the number of beds a property has
	 * @returns view the view with the beds slider
	 */
	private static Object beds(main_windows_filter self, Context ecx,
			Scriptable variableObject, Scriptable thatObject, Object[] args) {

		// The activation built below holds view, title, display and slider (id 5), and the slider
		// listener is created with this activation as its parent.
		Scriptable scope = self.getParentScope();
		scope = ScriptRuntime.createFunctionActivation(self, scope, args);
		// Paired with exitActivationFunction in the finally block.
		ScriptRuntime.enterActivationFunction(ecx, scope);
		try {
			// var view = Titanium.UI.createView({
			Callable createView = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createView", ecx, scope);
			// The view is 320 by 100 at top 0, so it sits directly under the price view in the
			// vertical container.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "view"),
					OptRuntime.call1(
							createView,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"width", "height", "top" }, new Object[] {
									viewWidth, viewHeight, OptRuntime.zeroObj },
									new int[] { 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "view");
			// var title = Ti.UI.createLabel({
			Callable createTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"),
							"UI", ecx, scope), "createLabel", ecx, scope);
			// The "Beds" title sits at the left with the same font and height as the price title.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "title"),
					OptRuntime.call1(
							createTitle,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"text", "textAlign", "color", "font", "height",
									"top", "left" }, new Object[] {
									"Beds",
									"left",
									"black",
									ScriptRuntime.newObjectLiteral(
											new Object[] { "fontWeight", "fontSize" },
											new Object[] { "bold", titleFontSize },
											new int[] { 0, 0 }, ecx, scope), labelHeight,
									OptRuntime.zeroObj, gap }, new int[] { 0, 0,
									0, 0, 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "title");
			// view.add(title);
			Callable addTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			OptRuntime.call1(addTitle,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "title"), ecx,
					scope);
			// var display = Ti.UI.createLabel({
			Callable createDisplay = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"), "UI",
							ecx, scope), "createLabel", ecx, scope);
			// The display shows bedsmin followed by "+", for example a bedsmin of 2 gives "2+". It
			// is right-aligned, 50 wide, 40 high, and 10 from the right edge.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "display"),
					OptRuntime.call1(
							createDisplay,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"textAlign", "color", "font", "height", "width",
									"top", "right", "text" }, new Object[] {
									"right",
									"black",
									ScriptRuntime.newObjectLiteral(
											new Object[] { "fontWeight", "fontSize" },
											new Object[] { "bold", titleFontSize },
											new int[] { 0, 0 }, ecx, scope), labelHeight,
									mediumSize, OptRuntime.zeroObj,
									gap,
									ScriptRuntime.add(
											ScriptRuntime.name(ecx,
													scope, "bedsmin"), "+") }, new int[] {
									0, 0, 0, 0, 0, 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "display");
			// view.add(display);
			Callable addDisplay = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			OptRuntime.call1(addDisplay,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "display"), ecx,
					scope);
			// var slider = Titanium.UI.createSlider({
			Callable createSlider = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createSlider", ecx, scope);
			// The slider runs from 0 to 10, using gap as the maximum, and starts at bedsmin. It is
			// 300 wide with automatic height and 50 from the top of the view.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "slider"),
					OptRuntime.call1(
							createSlider,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"min", "max", "value", "width", "height", "top" },
									new Object[] { OptRuntime.zeroObj, gap,
											ScriptRuntime.name(ecx, scope, "bedsmin"),
											sliderWidth, "auto", mediumSize }, new int[] {
											0, 0, 0, 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "slider");
			// view.add(slider);
			Callable addSlider = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			OptRuntime.call1(addSlider,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "slider"), ecx,
					scope);
			// slider.addEventListener("change", function (e) {...});
			Callable addSliderListener = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "slider"),
					"addEventListener", ecx, scope);
			// Saved before the listener is constructed, for the same receiver-order reason as in
			// price().
			Scriptable sliderThis = ScriptRuntime.lastStoredScriptable(ecx);
			// Id 6 runs bedsSliderChanged, whose lookups of display reach this beds() activation.
			main_windows_filter sliderListener = new main_windows_filter(scope, ecx, 6);
			sliderListener.topScript = self.topScript;
			OptRuntime.call2(addSliderListener, sliderThis,
					"change", sliderListener, ecx, scope);
			// return view;
			return ScriptRuntime.name(ecx, scope, "view");
		} finally {
			// Leaves the activation on every exit path.
			ScriptRuntime.exitActivationFunction(ecx);
		}
	}

	/**
	 * @param e the slider's change event
	 * fires when the beds slider is changed
	 */
	private static Object bedsSliderChanged(main_windows_filter self,
			Context ecx, Scriptable variableObject, Scriptable thatObject,
			Object[] args) {

		// The parent scope is the beds() activation, so display here is the beds label even though
		// baths also has a variable called display.
		Scriptable scope = self.getParentScope();
		Object e;
		if (args.length < 1) {
			// A missing event argument is padded to undefined.
			e = ScriptRuntime.padArguments(args, 1)[0];
		} else {
			e = args[0];
		}
		// display.text = Math.round(e.value) + "+";
		ScriptRuntime.setObjectProp(ScriptRuntime.name(ecx, scope, "display"), "text",
				ScriptRuntime.add(
						OptRuntime.call1(
								ScriptRuntime.getPropFunctionAndThis(
										ScriptRuntime.name(ecx, scope, "Math"), "round",
										ecx, scope),
								ScriptRuntime.lastStoredScriptable(ecx),
								ScriptRuntime.getObjectProp(e, "value", ecx, scope),
								ecx, scope), "+"), ecx);
		// bedsmin = Math.round(e.value);
		ScriptRuntime.setName(
				ScriptRuntime.bind(ecx, scope, "bedsmin"),
				OptRuntime.call1(
						ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.name(ecx, scope, "Math"), "round",
								ecx, scope),
						ScriptRuntime.lastStoredScriptable(ecx),
						ScriptRuntime.getObjectProp(e, "value", ecx, scope), ecx, scope),
				ecx, scope, "bedsmin");
		// Both statements above round e.value the same way. Example: a slider value of 3.6 rounds
		// to 4, the display reads "4+", and bedsmin becomes 4. bedsmin is not a variable of beds,
		// so it lives in an outer scope and becomes the starting value of the next slider that
		// beds() builds.
		return (Undefined.instance);
	}

	/**
	 * The baths function creates a view for filtering the number of baths a property has
	 * @returns view the view with the baths slider
	 */
	private static Object baths(main_windows_filter self, Context ecx,
			Scriptable variableObject, Scriptable thatObject, Object[] args) {

		// Built like beds(), with its own activation (view, title, display, slider for id 7) that
		// the bathsSliderChanged listener uses as its parent.
		Scriptable scope = self.getParentScope();
		scope = ScriptRuntime.createFunctionActivation(self, scope, args);
		// Paired with exitActivationFunction in the finally block.
		ScriptRuntime.enterActivationFunction(ecx, scope);
		try {
			// var view = Titanium.UI.createView({
			Callable createView = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createView", ecx, scope);
			// The view is 320 by 100 at top 0, stacked under the beds view.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "view"),
					OptRuntime.call1(
							createView,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"width", "height", "top" }, new Object[] {
									viewWidth, viewHeight, OptRuntime.zeroObj },
									new int[] { 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "view");
			// var title = Ti.UI.createLabel({
			Callable createTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"),
							"UI", ecx, scope), "createLabel", ecx, scope);
			// The "Baths" title uses the same position and font as the other section titles.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "title"),
					OptRuntime.call1(
							createTitle,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"text", "textAlign", "color", "font", "height",
									"top", "left" }, new Object[] {
									"Baths",
									"left",
									"black",
									ScriptRuntime.newObjectLiteral(
											new Object[] { "fontWeight", "fontSize" },
											new Object[] { "bold", titleFontSize },
											new int[] { 0, 0 }, ecx, scope), labelHeight,
									OptRuntime.zeroObj, gap }, new int[] { 0, 0,
									0, 0, 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "title");
			// view.add(title);
			Callable addTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			OptRuntime.call1(addTitle,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "title"), ecx,
					scope);
			// var display = Ti.UI.createLabel({
			Callable createDisplay = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"),
							"UI", ecx, scope), "createLabel", ecx, scope);
			// Like beds, the display starts as bathsmin plus "+".
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "display"),
					OptRuntime.call1(
							createDisplay,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"textAlign", "color", "font", "height", "width",
									"top", "right", "text" }, new Object[] {
									"right",
									"black",
									ScriptRuntime.newObjectLiteral(
											new Object[] { "fontWeight", "fontSize" },
											new Object[] { "bold", titleFontSize },
											new int[] { 0, 0 }, ecx, scope), labelHeight,
									mediumSize, OptRuntime.zeroObj, gap,
									ScriptRuntime.add(
											ScriptRuntime.name(ecx,
													scope, "bathsmin"), "+") },
									new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }, ecx, scope), ecx,
							scope),
					ecx, scope, "display");
			// view.add(display);
			Callable addDisplay = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			OptRuntime.call1(addDisplay,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "display"), ecx,
					scope);
			// var slider = Titanium.UI.createSlider({
			Callable createSlider = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createSlider", ecx, scope);
			// The range and size match the beds slider (0 to 10, starting at bathsmin). This
			// slider also sets selected and highlighted thumb images from paths relative to the
			// script's directory.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "slider"),
					OptRuntime.call1(
							createSlider,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"min", "max", "value", "width", "height", "top",
									"selectedThumbImage", "highlightedThumbImage" },
									new Object[] {
											OptRuntime.zeroObj,
											gap,
											ScriptRuntime.name(ecx, scope, "bathsmin"),
											sliderWidth, "auto", mediumSize,
											"../images/slider_thumb.png",
											"../images/chat.png" }, new int[] { 0, 0, 0,
											0, 0, 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "slider");
			// view.add(slider);
			Callable addSlider = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			OptRuntime.call1(addSlider,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "slider"), ecx,
					scope);
			// slider.addEventListener("change", function (e) {...});
			Callable addSliderListener = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "slider"),
					"addEventListener", ecx, scope);
			// The receiver is captured before the listener is constructed, so it cannot be
			// replaced.
			Scriptable sliderThis = ScriptRuntime.lastStoredScriptable(ecx);
			// Id 8 runs bathsSliderChanged against this activation's display.
			main_windows_filter sliderListener = new main_windows_filter(scope, ecx, 8);
			sliderListener.topScript = self.topScript;
			OptRuntime.call2(addSliderListener, sliderThis,
					"change", sliderListener, ecx, scope);
			// return view;
			return ScriptRuntime.name(ecx, scope, "view");
		} finally {
			// Leaves the activation on every exit path.
			ScriptRuntime.exitActivationFunction(ecx);
		}
	}

	/**
	 * @param e the slider's change event
	 * fires when the baths slider is changed
	 */
	private static Object bathsSliderChanged(main_windows_filter self,
			Context ecx, Scriptable variableObject, Scriptable thatObject,
			Object[] args) {

		// The parent scope is the baths() activation, so display and the write to bathsmin follow
		// the beds pattern without touching the beds label.
		Scriptable scope = self.getParentScope();
		Object e;
		if (args.length < 1) {
			// A missing event argument is padded to undefined.
			e = ScriptRuntime.padArguments(args, 1)[0];
		} else {
			e = args[0];
		}
		// display.text = Math.round(e.value) + "+";
		ScriptRuntime.setObjectProp(ScriptRuntime.name(ecx, scope, "display"), "text",
				ScriptRuntime.add(
						OptRuntime.call1(
								ScriptRuntime.getPropFunctionAndThis(
										ScriptRuntime.name(ecx, scope, "Math"), "round",
										ecx, scope),
								ScriptRuntime.lastStoredScriptable(ecx),
								ScriptRuntime.getObjectProp(e, "value", ecx, scope),
								ecx, scope), "+"), ecx);
		// bathsmin = Math.round(e.value);
		ScriptRuntime.setName(
				ScriptRuntime.bind(ecx, scope, "bathsmin"),
				OptRuntime.call1(
						ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.name(ecx, scope, "Math"), "round",
								ecx, scope),
						ScriptRuntime.lastStoredScriptable(ecx),
						ScriptRuntime.getObjectProp(e, "value", ecx, scope), ecx, scope),
				ecx, scope, "bathsmin");
		// By this point the display reads Math.round(e.value) followed by "+", for example 7.2
		// gives "7+", and bathsmin holds the same rounded number for the next baths() call.
		return (Undefined.instance);
	}

	/**
	 * The propType function creates a view for filtering the type of property
	 * @returns view the view with the property type row
	 */
	private static Object propType(main_windows_filter self, Context ecx,
			Scriptable variableObject, Scriptable thatObject, Object[] args) {

		// The activation holds view, title, propRow, table and propLbl (id 9). The table's click
		// listener is created with it as parent.
		Scriptable scope = self.getParentScope();
		scope = ScriptRuntime.createFunctionActivation(self, scope, args);
		// Paired with exitActivationFunction in the finally block.
		ScriptRuntime.enterActivationFunction(ecx, scope);
		try {
			// var view = Titanium.UI.createView({
			Callable createView = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createView", ecx, scope);
			// This view is only 50 high, taken from mediumSize, unlike the 100-high price, beds
			// and baths views.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "view"),
					OptRuntime.call1(
							createView,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"width", "height", "top" }, new Object[] {
									viewWidth, mediumSize, OptRuntime.zeroObj },
									new int[] { 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "view");
			// var title = Ti.UI.createLabel({
			Callable createTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"),
							"UI", ecx, scope), "createLabel", ecx, scope);
			// The title is placed in the table row, not in the view.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "title"),
					OptRuntime.call1(
							createTitle,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"text", "textAlign", "color", "font", "height",
									"top", "left" }, new Object[] {
									"Property Type",
									"left",
									"black",
									ScriptRuntime.newObjectLiteral(
											new Object[] { "fontWeight", "fontSize" },
											new Object[] { "bold", titleFontSize },
											new int[] { 0, 0 }, ecx, scope), labelHeight,
									OptRuntime.zeroObj, gap }, new int[] { 0, 0,
									0, 0, 0, 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "title");
			// var propRow = Titanium.UI.createTableViewRow();
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "propRow"),
					OptRuntime.callProp0(
							ScriptRuntime.getObjectProp(
									ScriptRuntime.name(ecx, scope, "Titanium"),
									"UI", ecx, scope),
							"createTableViewRow", ecx, scope),
					ecx, scope, "propRow");
			// propRow.add(title);
			Callable addTitle = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "propRow"),
					"add", ecx, scope);
			// After the title is added, an iOS row gets hasDetail, an Android row gets hasChild,
			// and a row on any other platform gets neither.
			OptRuntime.call1(addTitle,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "title"), ecx,
					scope);
			// if (isIOS) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope, "isIOS"))) {
				// propRow.hasDetail = true;
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope, "propRow"),
						"hasDetail", Boolean.TRUE, ecx);
				// } else if (isAndroid) {
			} else if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
					"isAndroid"))) {
				// propRow.hasChild = true;
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope, "propRow"),
						"hasChild", Boolean.TRUE, ecx);
			}
			// var data = [propRow];
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "data"),
					OptRuntime.newArrayLiteral(
							new Object[] { ScriptRuntime.name(ecx, scope,
									"propRow") }, null, 0, ecx, scope),
					ecx, scope, "data");
			// var table = Titanium.UI.createTableView({
			Callable createTable = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope,
									"Titanium"), "UI", ecx, scope),
					"createTableView", ecx, scope);
			// The table holds the single row in data and has scrolling turned off, so it shows
			// only that one row.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "table"),
					OptRuntime.call1(
							createTable,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"data", "scrollable" }, new Object[] {
									ScriptRuntime.name(ecx, scope, "data"), Boolean.FALSE },
									new int[] { 0, 0 }, ecx, scope), ecx, scope),
					ecx, scope, "table");
			// var propLbl = Ti.UI.createLabel({
			Callable createPropLbl = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"), "UI",
							ecx, scope), "createLabel", ecx, scope);
			// The label reads "ALL" and sits 10 from the right with width 95 and a 16-point font.
			// Android moves it to 25 from the right, and a truthy prop_type, for example one
			// chosen earlier in the dialog, replaces the text.
			ScriptRuntime.setName(
					ScriptRuntime.bind(ecx, scope, "propLbl"),
					OptRuntime.call1(
							createPropLbl,
							ScriptRuntime.lastStoredScriptable(ecx),
							ScriptRuntime.newObjectLiteral(new Object[] {
									"text", "color", "textAlign", "font", "right",
									"width" }, new Object[] {
									"ALL",
									"black",
									"right",
									ScriptRuntime.newObjectLiteral(
											new Object[] { "fontSize" },
											new Object[] { smallFontSize },
											new int[] { 0 }, ecx, scope), gap,
									propLabelWidth }, new int[] { 0, 0, 0, 0, 0, 0 },
									ecx, scope), ecx, scope), ecx, scope,
					"propLbl");
			// if (isAndroid) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
					"isAndroid"))) {
				// propLbl.right = 25;
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope, "propLbl"), "right",
						androidRightOffset, ecx);
			}
			// if (prop_type) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
					"prop_type"))) {
				// propLbl.text = prop_type;
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope, "propLbl"),
						"text",
						ScriptRuntime.name(ecx, scope, "prop_type"), ecx);
			}
			// }
			// propRow.add(propLbl);
			Callable addPropLbl = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "propRow"),
					"add", ecx, scope);
			// The label is added after the title, so the row shows the title on the left and the
			// current type on the right.
			OptRuntime.call1(addPropLbl,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "propLbl"), ecx,
					scope);
			// table.addEventListener("click", function () {...});
			Callable addClickListener = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "table"),
					"addEventListener", ecx, scope);
			// The table receiver is saved before the click listener is constructed, so it cannot
			// be replaced.
			Scriptable tableThis = ScriptRuntime.lastStoredScriptable(ecx);
			// Id 10 runs propTypeClicked whenever the table is clicked. The label lookups that
			// optionSelected makes later go through this activation.
			main_windows_filter clickListener = new main_windows_filter(scope, ecx, 10);
			clickListener.topScript = self.topScript;
			OptRuntime.call2(addClickListener, tableThis,
					"click", clickListener, ecx, scope);
			// view.add(table);
			Callable addTable = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "view"),
					"add", ecx, scope);
			// The table is added to the view only after its listener is attached.
			OptRuntime.call1(addTable,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "table"), ecx,
					scope);
			// return view;
			return ScriptRuntime.name(ecx, scope, "view");
		} finally {
			// Leaves the activation on every exit path.
			ScriptRuntime.exitActivationFunction(ecx);
		}
	}

	/**
	 * The propTypeClicked function opens a dialog to select the property type
	 * @returns void
	 */
	private static Object propTypeClicked(main_windows_filter self,
			Context ecx, Scriptable variableObject, Scriptable thatObject,
			Object[] args) {

		// The activation holds win, optionsDialogOpts and dialog (id 10). options is not among
		// them, so bind stores it in the nearest outer scope that holds that name.
		Scriptable scope = self.getParentScope();
		scope = ScriptRuntime.createFunctionActivation(self, scope, args);
		// Paired with exitActivationFunction in the finally block.
		ScriptRuntime.enterActivationFunction(ecx, scope);
		try {
			// var win = Titanium.UI.currentWindow;
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "win"),
					ScriptRuntime.getObjectProp(
							ScriptRuntime.getObjectProp(
									ScriptRuntime.name(ecx, scope, "Titanium"),
									"UI", ecx, scope),
							"currentWindow", ecx, scope), ecx, scope, "win");
			// options = ['ALL', 'Foreclosure', 'Conventional'];
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "options"),
					OptRuntime.newArrayLiteral(new Object[] {
							"ALL", "Foreclosure", "Conventional" }, null, 0,
							ecx, scope), ecx, scope, "options");
			// if (isIOS) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope, "isIOS"))) {
				// options = ['ALL', 'Foreclosure', 'Conventional', 'Cancel'];
				ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope, "options"),
						OptRuntime.newArrayLiteral(
								new Object[] { "ALL", "Foreclosure",
										"Conventional", "Cancel" }, null, 0, ecx,
								scope), ecx, scope, "options");
			}
			// }
			// var optionsDialogOpts = {
			Object optionsDialogOpts = ScriptRuntime
					.newObjectLiteral(new Object[] { "options", "destructive",
							"title" }, new Object[] {
							ScriptRuntime.name(ecx, scope, "options"),
							destructiveIndex, "Property Type" },
							new int[] { 0, 0, 0 }, ecx, scope);
			// The options are "ALL", "Foreclosure" and "Conventional", plus "Cancel" on iOS, with
			// destructive index 3. On Android a truthy opt becomes selectedIndex. opt of 0,
			// meaning "ALL", is falsy, so no selectedIndex is set for it.
			ScriptRuntime.setName(
					ScriptRuntime.bind(ecx, scope, "optionsDialogOpts"), optionsDialogOpts, ecx, scope,
					"optionsDialogOpts");
			// if (isAndroid && opt) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
					"isAndroid"))
					&& ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
							"opt"))) {
				// optionsDialogOpts.selectedIndex = opt;
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope,
								"optionsDialogOpts"), "selectedIndex",
						ScriptRuntime.name(ecx, scope, "opt"), ecx);
			}
			// }
			// var dialog = Titanium.UI.createOptionDialog(optionsDialogOpts);
			Callable createOptionDialog = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Titanium"),
							"UI", ecx, scope), "createOptionDialog", ecx, scope);
			// The dialog is built from the options object in this activation. Android then gets a
			// separate Cancel button, and show() is called before the click listener below is
			// attached.
			ScriptRuntime.setName(ScriptRuntime.bind(ecx, scope,
					"dialog"), OptRuntime.call1(
					createOptionDialog,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope,
							"optionsDialogOpts"), ecx, scope), ecx, scope,
					"dialog");
			// if (isAndroid) {
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(ecx, scope,
					"isAndroid"))) {
				// dialog.buttonNames = ['Cancel'];
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(ecx, scope, "dialog"),
						"buttonNames",
						OptRuntime.newArrayLiteral(
								new Object[] { "Cancel" }, null, 0, ecx,
								scope), ecx);
			}
			// }
			// dialog.show();
			OptRuntime.callProp0(
					ScriptRuntime.name(ecx, scope, "dialog"),
					"show", ecx, scope);
			// dialog.addEventListener("click", function (e) {...});
			Callable addSelectListener = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(ecx, scope, "dialog"),
					"addEventListener", ecx, scope);
			// The dialog receiver is saved before the listener is constructed, so it cannot be
			// replaced.
			Scriptable dialogThis = ScriptRuntime.lastStoredScriptable(ecx);
			// Id 11 runs optionSelected with this activation as parent, so its optionsDialogOpts
			// is the object built in this call.
			main_windows_filter selectListener = new main_windows_filter(scope, ecx, 11);
			selectListener.topScript = self.topScript;
			OptRuntime.call2(addSelectListener, dialogThis,
					"click", selectListener, ecx, scope);
			// The dialog stays open after this returns; the selection arrives later through the
			// click listener.
			return (Undefined.instance);
		} finally {
			// Leaves the activation on every exit path.
			ScriptRuntime.exitActivationFunction(ecx);
		}
	}

	/**
	 * The optionSelected function fires when an option is selected
	 * @param e the selection event
	 * @returns void
	 */
	private static Object optionSelected(main_windows_filter self,
			Context ecx, Scriptable variableObject, Scriptable thatObject,
			Object[] args) {

		// No activation is created, so e stays a Java local. Names are resolved from the
		// propTypeClicked activation outward.
		Scriptable scope = self.getParentScope();
		Object e;
		// A missing event argument is padded to undefined, whose button and index reads then go
		// through getObjectProp.
		if (args.length < 1) {
			e = ScriptRuntime.padArguments(args, 1)[0];
		} else {
			e = args[0];
		}
		// if (!e.button && e.index != 3) {
		if (!ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(
				e, "button", ecx, scope))
				&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(
						e, "index", ecx, scope), destructiveIndex)) {
			// optionsDialogOpts.selectedIndex = e.index;
			ScriptRuntime.setObjectProp(
					ScriptRuntime.name(ecx, scope,
							"optionsDialogOpts"), "selectedIndex",
					ScriptRuntime.getObjectProp(e, "index", ecx, scope), ecx);
			// opt = e.index;
			ScriptRuntime
					.setName(ScriptRuntime.bind(ecx, scope, "opt"), ScriptRuntime
							.getObjectProp(e, "index", ecx, scope), ecx,
							scope, "opt");
			// prop_type = options[opt];
			ScriptRuntime
					.setName(
							ScriptRuntime.bind(ecx, scope, "prop_type"),
							ScriptRuntime.getObjectElem(
									ScriptRuntime.name(ecx, scope,
											"options"),
									ScriptRuntime.name(ecx, scope, "opt"), ecx,
									scope), ecx, scope, "prop_type");
			// Ti.API.info(prop_type);
			Callable logInfo = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(ecx, scope, "Ti"),
							"API", ecx, scope), "info", ecx, scope);
			// The chosen type is logged before the label is updated, and the same prop_type value
			// feeds both.
			OptRuntime.call1(
					logInfo,
					ScriptRuntime.lastStoredScriptable(ecx),
					ScriptRuntime.name(ecx, scope, "prop_type"), ecx,
					scope);
			// propLbl.text = prop_type;
			ScriptRuntime
					.setObjectProp(
							ScriptRuntime.name(ecx, scope,
									"propLbl"), "text",
							ScriptRuntime.name(ecx, scope,
									"prop_type"), ecx);
		}
		// The branch above runs only when e.button is falsy and e.index is not loosely equal to 3,
		// so iOS "Cancel" at index 3 and the Android Cancel button both leave the filter
		// unchanged. Example: picking "Foreclosure" gives index 1, so opt becomes 1, prop_type
		// becomes options[1] "Foreclosure", and propLbl shows it. opt is kept outside this call,
		// so the next Android dialog opens with index 1 selected.
		return (Undefined.instance);
	}

	/**
	 * Top-level script: declares the filter functions and includes the common script.
	 */
	private static Object script(main_windows_filter self, Context ecx,
			Scriptable variableObject, Scriptable thatObject, Object[] args) {

		// Declares the top-level names from getParamOrVarName's default branch (createFilter,
		// price, beds, baths, propType) on variableObject before any function is bound to them.
		ScriptRuntime.initScript(self, thatObject, ecx, variableObject, false);
		// Each function instance takes variableObject as its parent scope, which is the scope the
		// builders later search for isTablet and the filter values.
		main_windows_filter createFilterFn = new main_windows_filter(variableObject, ecx, 1);
		createFilterFn.topScript = self;
		// Function type 1 binds the instance on variableObject under its getFunctionName name.
		// That is how the callName lookups in createFilter find price, beds, baths and propType.
		OptRuntime.initFunction(createFilterFn, 1, variableObject, ecx);
		main_windows_filter priceFn = new main_windows_filter(variableObject, ecx, 2);
		priceFn.topScript = self;
		OptRuntime.initFunction(priceFn, 1, variableObject, ecx);
		main_windows_filter bedsFn = new main_windows_filter(variableObject, ecx, 5);
		bedsFn.topScript = self;
		OptRuntime.initFunction(bedsFn, 1, variableObject, ecx);
		main_windows_filter bathsFn = new main_windows_filter(variableObject, ecx, 7);
		bathsFn.topScript = self;
		OptRuntime.initFunction(bathsFn, 1, variableObject, ecx);
		main_windows_filter propTypeFn = new main_windows_filter(variableObject, ecx, 9);
		propTypeFn.topScript = self;
		// All five functions are bound before the include runs, and the include's result becomes
		// the script's result.
		OptRuntime.initFunction(propTypeFn, 1, variableObject, ecx);
		// Titanium.include("../common/common.js");
		return (OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(
						ScriptRuntime.name(ecx, variableObject, "Titanium"),
						"include", ecx, variableObject),
				ScriptRuntime.lastStoredScriptable(ecx),
				"../common/common.js", ecx, variableObject));
	}

	/**
	 * 0 marks the top-level script; 1 to 11 pick a function body. call, getFunctionName,
	 * getParamCount and the variable tables below all switch on this value.
	 */
	private int functionId;

	// the top-level script object this function was declared in
	private main_windows_filter topScript;

	/**
	 * Builds the top-level script instance used by main and exec. It skips initScriptFunction
	 * because it runs as a Script, not as a function bound in a scope.
	 */
	public main_windows_filter() {
		functionId = 0;
	}

	/**
	 * Builds a function instance for the given id with scope as its parent. Any id that is not 2
	 * to 11 falls to the default branch and is set up as createFilter.
	 */
	public main_windows_filter(Scriptable scope, Context ecx, int id) {
		functionId = id;
		// Every branch calls initScriptFunction; ids 3 and 4 also attach a wrapped regex.
		switch (id) {
			case 2:// price
				initPrice(ecx, scope);
				break;
			case 3:// anonymous
				initMinPriceChanged(ecx, scope);
				break;
			case 4:// anonymous
				initMaxPriceChanged(ecx, scope);
				break;
			case 5:// beds
				initBeds(ecx, scope);
				break;
			case 6:// anonymous
				initBedsSliderChanged(ecx, scope);
				break;
			case 7:// baths
				initBaths(ecx, scope);
				break;
			case 8:// anonymous
				initBathsSliderChanged(ecx, scope);
				break;
			case 9:// propType
				initPropType(ecx, scope);
				break;
			case 10:// anonymous
				initPropTypeClicked(ecx, scope);
				break;
			case 11:// anonymous
				initOptionSelected(ecx, scope);
				break;
			default:// createFilter
				initCreateFilter(ecx, scope);
				break;
		}
	}
	
	/**
	 * Like every init method below except the two price listeners, this only sets the parent scope
	 * and prototype through initScriptFunction.
	 */
	private final void initCreateFilter(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	private final void initPropTypeClicked(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	private final void initOptionSelected(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	private final void initPrice(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	/**
	 * Makes sure the shared pattern exists, then wraps it for this scope into a one-slot regexes
	 * array, which minPriceChanged reads as regexes[0].
	 */
	private final void initMinPriceChanged(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
		Object[] regArr = new Object[1];
		RegExpProxy regExpProxy = ScriptRuntime.checkRegExpProxy(ecx);
		initRegex(regExpProxy, ecx);
		regArr[0] = regExpProxy.wrapRegExp(ecx, scope, minPriceRegex);
		this.regexes = regArr;
	}

	/**
	 * Same as initMinPriceChanged but wraps maxPriceRegex for maxPriceChanged.
	 */
	private final void initMaxPriceChanged(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
		Object[] regArr = new Object[1];
		RegExpProxy regExpProxy = ScriptRuntime.checkRegExpProxy(ecx);
		initRegex(regExpProxy, ecx);
		regArr[0] = regExpProxy.wrapRegExp(ecx, scope, maxPriceRegex);
		this.regexes = regArr;
	}

	private final void initBeds(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	private final void initBedsSliderChanged(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	private final void initBaths(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	private final void initBathsSliderChanged(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}

	private final void initPropType(Context ecx, Scriptable scope) {
		initScriptFunction(ecx, scope);
	}
	
	/**
	 * Hands a top-level instance (functionId 0) to TiScriptRunner along with the command-line
	 * arguments.
	 */
	public static void main(String args[]) {
		TiScriptRunner.main(new main_windows_filter(), args);
	}

	// wrapped regular expressions used by the price change listeners
	private Object[] regexes;

	// Script
	@Override
	public final Object exec(Context ecx, Scriptable scope) {
		// Runs the top-level script with scope used as both scope and this. Its args are null, and
		// script() does not read them.
		return call(ecx, scope, scope, null);
	}

	/**
	 * Every instance is called through this one method, which sends the call to the body chosen by
	 * functionId.
	 */
	@Override
	public final Object call(Context ecx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		// With no top call active, doTopCall sets one up and calls back into this method, which
		// then takes the switch path.
		if (!ScriptRuntime.hasTopCall(ecx)) {
			return ScriptRuntime.doTopCall(this, ecx, scope, thisObj, args);
		}
		Object result;
		// Ids 1 to 11 map to the function bodies, and 0 or any unlisted id runs the top-level
		// script.
		switch (functionId) {
			case 1:
				result = createFilter(this, ecx, scope, thisObj, args);
				break;
			case 2:
				result = price(this, ecx, scope, thisObj, args);
				break;
			case 3:
				result = minPriceChanged(this, ecx, scope, thisObj, args);
				break;
			case 4:
				result = maxPriceChanged(this, ecx, scope, thisObj, args);
				break;
			case 5:
				result = beds(this, ecx, scope, thisObj, args);
				break;
			case 6:
				result = bedsSliderChanged(this, ecx, scope, thisObj, args);
				break;
			case 7:
				result = baths(this, ecx, scope, thisObj, args);
				break;
			case 8:
				result = bathsSliderChanged(this, ecx, scope, thisObj, args);
				break;
			case 9:
				result = propType(this, ecx, scope, thisObj, args);
				break;
			case 10:
				result = propTypeClicked(this, ecx, scope, thisObj, args);
				break;
			case 11:
				result = optionSelected(this, ecx, scope, thisObj, args);
				break;
			
			default:
				result = script(this, ecx, scope, thisObj, args);
		}
		return result;
	}

	/**
	 * Returns the names script() binds the builders under. Listeners and the top-level script
	 * return an empty string.
	 */
	@Override
	public String getFunctionName() {
		String result;
		switch (functionId) {
			case 1:
				result = "createFilter";
				break;
			case 2:
				result = "price";
				break;
			case 3:
				result = "";
				break;
			case 4:
				result = "";
				break;
			case 5:
				result = "beds";
				break;
			case 6:
				result = "";
				break;
			case 7:
				result = "baths";
				break;
			case 8:
				result = "";
				break;
			case 9:
				result = "propType";
				break;
			case 10:
				result = "";
				break;
			case 11:
				result = "";
				break;
			
			default:
				result = "";
		}
		return result;
	}

	/**
	 * 0 is the Rhino default language version.
	 */
	@Override
	public int getLanguageVersion() {
		return 0;
	}

	/**
	 * One for createFilter and each function that takes an event, zero for the builders and the
	 * table click handler. The counts match the parameters the bodies read from args.
	 */
	@Override
	public int getParamCount() {
		int result;
		switch (functionId) {
			case 1:
				result = 1;
				break;
			case 2:
				result = 0;
				break;
			case 3:
				result = 1;
				break;
			case 4:
				result = 1;
				break;
			case 5:
				result = 0;
				break;
			case 6:
				result = 1;
				break;
			case 7:
				result = 0;
				break;
			case 8:
				result = 1;
				break;
			case 9:
				result = 0;
				break;
			case 10:
				result = 0;
				break;
			case 11:
				result = 1;
				break;
			
			default:
				result = 0;
		}
		return result;
	}

	/**
	 * The number of entries getParamOrVarName returns for each id: parameters first, then declared
	 * variables. Example: createFilter has 6, filterWin at index 0 and its five views after it.
	 */
	@Override
	public int getParamAndVarCount() {
		int result;
		switch (functionId) {
			case 1:
				result = 6;
				break;
			case 2:
				result = 4;
				break;
			case 3:
				result = 1;
				break;
			case 4:
				result = 1;
				break;
			case 5:
				result = 4;
				break;
			case 6:
				result = 1;
				break;
			case 7:
				result = 4;
				break;
			case 8:
				result = 1;
				break;
			case 9:
				result = 5;
				break;
			case 10:
				result = 3;
				break;
			case 11:
				result = 1;
				break;
			
			default:
				result = 5;
		}
		return result;
	}

	/**
	 * No id has a const parameter or variable, so every index gives false.
	 */
	@Override
	public boolean getParamOrVarConst(int index) {
		boolean result;
		switch (functionId) {
			case 1:
				switch (index) {
					default:
						result = false;
				}
				break;
			case 2:
				switch (index) {
					default:
						result = false;
				}
				break;
			case 3:
				result = false;
				break;
			case 4:
				result = false;
				break;
			case 5:
				switch (index) {
					default:
						result = false;
				}
				break;
			case 6:
				result = false;
				break;
			case 7:
				switch (index) {
					default:
						result = false;
				}
				break;
			case 8:
				result = false;
				break;
			case 9:
				switch (index) {
					default:
						result = false;
				}
				break;
			case 10:
				switch (index) {
					default:
						result = false;
				}
				break;
			case 11:
				result = false;
				break;
			
			default:
				switch (index) {
					default:
						result = false;
				}
		}
		return result;
	}

	/**
	 * Index 0 is the parameter when the function has one (filterWin or e), otherwise its first
	 * variable. Ids 3, 4, 6, 8 and 11 return "e" for any index because that is their only entry.
	 */
	@Override
	public String getParamOrVarName(int index) {
		String result;
		switch (functionId) {
			case 1:
				switch (index) {
					case 1:
						result = "container";
						break;
					case 2:
						result = "priceView";
						break;
					case 3:
						result = "bedsView";
						break;
					case 4:
						result = "bathsView";
						break;
					case 5:
						result = "typeView";
						break;
					
					default:
						result = "filterWin";
				}
				break;
			case 2:
				switch (index) {
					case 1:
						result = "priceTitle";
						break;
					case 2:
						result = "minPriceField";
						break;
					case 3:
						result = "maxPriceField";
						break;
					
					default:
						result = "view";
				}
				break;
			case 3:
				result = "e";
				break;
			case 4:
				result = "e";
				break;
			case 5:
				switch (index) {
					case 1:
						result = "title";
						break;
					case 2:
						result = "display";
						break;
					case 3:
						result = "slider";
						break;
					
					default:
						result = "view";
				}
				break;
			case 6:
				result = "e";
				break;
			case 7:
				switch (index) {
					case 1:
						result = "title";
						break;
					case 2:
						result = "display";
						break;
					case 3:
						result = "slider";
						break;
					
					default:
						result = "view";
				}
				break;
			case 8:
				result = "e";
				break;
			case 9:
				switch (index) {
					case 1:
						result = "title";
						break;
					case 2:
						result = "propRow";
						break;
					case 3:
						result = "table";
						break;
					case 4:
						result = "propLbl";
						break;
					
					default:
						result = "view";
				}
				break;
			case 10:
				switch (index) {
					case 1:
						result = "optionsDialogOpts";
						break;
					case 2:
						result = "dialog";
						break;
					
					default:
						result = "win";
				}
				break;
			case 11:
				result = "e";
				break;
			
			default:
				switch (index) {
					case 1:
						result = "price";
						break;
					case 2:
						result = "beds";
						break;
					case 3:
						result = "baths";
						break;
					case 4:
						result = "propType";
						break;
					
					default:
						result = "createFilter";
				}
		}
		return result;
	}

}
