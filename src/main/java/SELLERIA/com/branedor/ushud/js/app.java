/*
 * Holds a JavaScript program for the Rhino runtime, with three function bodies in one class,
 * selected by functionId. Id 0 is the top-level script, 1 is a button click handler and 2 is a
 * tab-group focus handler. call first makes sure a Rhino top call is active, then dispatches on
 * the id. The main script declares its names in the scope, builds three windows and tabs in a tab
 * group, and opens it. Phones get a dashboard image and a button whose click opens a state list in
 * tab1; tablets point win1 straight at that list. The handler instances keep the main script's
 * scope as their parent, so they look up tabGroup and tab1 by name when the event fires.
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

public class app extends NativeFunction implements Script
{
	/**
	 * Layout numbers handed to the script as JavaScript values; a top of -20 places the dashboard
	 * image 20 above the window's top edge.
	 */
	private static Integer IMAGE_TOP = new Integer(-20);
	private static Integer BUTTON_WIDTH = new Integer(185);
	private static Integer BUTTON_HEIGHT = new Integer(50);
	private static Integer BUTTON_RADIUS = new Integer(8);
	private static Integer BUTTON_TOP = new Integer(230);
	private static Integer FONT_SIZE = new Integer(16);

	/**
	 * Body of the top-level script (id 0). It runs each statement in source order and returns the
	 * result of tabGroup.open(). On Android that result is replaced by the result of registering
	 * the focus listener.
	 */
	private static Object runMainScript(
		app self,
		Context factoryContext,
		Scriptable factoryScope,
		Scriptable factoryThisObj,
		Object[] args)
	{
		Context cx = factoryContext;
		Scriptable enclosingScope = factoryScope;
		// initScript declares on the enclosing scope every name that getParamOrVarName lists for
		// id 0, indices 0 to 10, unless the name is already there. This is why the bind calls
		// below find tabGroup, win1 and the rest.
		ScriptRuntime.initScript(self, factoryThisObj, cx, enclosingScope, false);
		// The include runs before everything else so that whatever it defines is in scope.
		// isTablet, read below, is not among the declared names, and looking up an undefined name
		// throws a ReferenceError.
		// lastStoredScriptable returns the receiver found by the lookup just before it, so each
		// call must directly follow its own getPropFunctionAndThis.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "include", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), "common/common.js", cx, enclosingScope);
		// The background colour is set once, after the include and before any window exists.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "setBackgroundColor", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), "#e0e1e2", cx, enclosingScope);
		// callProp0 looks up the property and calls it with its receiver in one step, so no
		// lastStoredScriptable read follows.
		Object callResult = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createTabGroup", cx, enclosingScope);
		// bind returns the scope object that holds tabGroup, which initScript declared, and
		// setName stores the new tab group there.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "tabGroup"), callResult, cx, enclosingScope, "tabGroup");
		callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createWindow", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
			new Object[]{
				"navBarHidden"
			},
			new Object[]{
				Boolean.TRUE
			},
			new int[]{
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "win1"), callResult, cx, enclosingScope, "win1");
		// In each object literal the int array holds one entry per property, and 0 marks a plain
		// value rather than a getter or setter. The window value reads win1 now, so win1 must be
		// assigned first.
		callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createTab", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
			new Object[]{
				"icon",
				"title",
				"active",
				"window"
			},
			new Object[]{
				"images/tab_props.png",
				"Property Search",
				Boolean.TRUE,
				ScriptRuntime.name(cx, enclosingScope, "win1")
			},
			new int[]{
				0,
				0,
				0,
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "tab1"), callResult, cx, enclosingScope, "tab1");
		// Example: isTablet false gives !false, so the phone branch builds the dashboard. Any
		// truthy value takes the else branch instead.
		if( !ScriptRuntime.toBoolean( ScriptRuntime.name(cx, enclosingScope, "isTablet") ) )
		{
			// Phones get a dashboard image with a button that opens the state list.
			callResult = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Ti"), "Filesystem", cx, enclosingScope), "getFile", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "Filesystem", cx, enclosingScope), "resourcesDirectory", cx, enclosingScope),
				"images/dashboard.png", cx, enclosingScope);
			// The script reads both Ti and Titanium as separate scope names; here f holds the file
			// for the dashboard image under the resources directory.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "f"), callResult, cx, enclosingScope, "f");
			// The image is sized to the platform width and height as read at this moment, so a
			// later change in display size does not resize it.
			callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createImageView", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
				new Object[]{
					"image",
					"width",
					"height"
				},
				new Object[]{
					ScriptRuntime.name(cx, enclosingScope, "f"),
					ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Ti"), "Platform", cx, enclosingScope), "displayCaps", cx, enclosingScope), "platformWidth", cx, enclosingScope),
					ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Ti"), "Platform", cx, enclosingScope), "displayCaps", cx, enclosingScope), "platformHeight", cx, enclosingScope)
				},
				new int[]{
					0,
					0,
					0
				},
				cx, enclosingScope), cx, enclosingScope);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "imageView"), callResult, cx, enclosingScope, "imageView");
			// top is set through a property write after creation rather than in the literal,
			// giving the image a top of -20.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, enclosingScope, "imageView"), "top", IMAGE_TOP, cx);
			// The button background view and the label below share BUTTON_WIDTH and BUTTON_HEIGHT
			// (185 by 50), so the label covers the whole view.
			callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Ti"), "UI", cx, enclosingScope), "createView", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
				new Object[]{
					"width",
					"height",
					"backgroundColor",
					"backgroundImage",
					"borderRadius",
					"top",
					"borderColor"
				},
				new Object[]{
					BUTTON_WIDTH,
					BUTTON_HEIGHT,
					"#296f27",
					"images/btn_background_a.png",
					BUTTON_RADIUS,
					BUTTON_TOP,
					"#41922b"
				},
				new int[]{
					0,
					0,
					0,
					0,
					0,
					0,
					0
				},
				cx, enclosingScope), cx, enclosingScope);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "btn_view"), callResult, cx, enclosingScope, "btn_view");
			// shadowOffset uses the shared boxed values for 0 and -1, giving x 0 and y -1.
			// fontSize comes from FONT_SIZE, which is 16.
			callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createLabel", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
				new Object[]{
					"text",
					"textAlign",
					"width",
					"height",
					"color",
					"shadowColor",
					"shadowOffset",
					"font"
				},
				new Object[]{
					"Search for Properties",
					"center",
					BUTTON_WIDTH,
					BUTTON_HEIGHT,
					"white",
					"#0A2F09",
					ScriptRuntime.newObjectLiteral(new Object[]{
													   "x",
													   "y"
												   }, new Object[]{
													   OptRuntime.zeroObj,
													   OptRuntime.minusOneObj
												   }, new int[]{
													   0,
													   0
												   }, cx, enclosingScope),
					ScriptRuntime.newObjectLiteral(new Object[]{
													   "fontSize",
													   "fontWeight"
												   }, new Object[]{
													   FONT_SIZE,
													   "bold"
												   }, new int[]{
													   0,
													   0
												   }, cx, enclosingScope)
				},
				new int[]{
					0,
					0,
					0,
					0,
					0,
					0,
					0,
					0
				},
				cx, enclosingScope), cx, enclosingScope);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "btn_ps"), callResult, cx, enclosingScope, "btn_ps");
			// The label goes into the button view first, then the image and the button view are
			// added to win1, image first.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "btn_view"), "add", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, enclosingScope, "btn_ps"), cx, enclosingScope);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "win1"), "add", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, enclosingScope, "imageView"), cx, enclosingScope);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "win1"), "add", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, enclosingScope, "btn_view"), cx, enclosingScope);
			// The function and its receiver are read one after the other, with no other lookup
			// between them, and kept in locals before the listener object is built.
			Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "btn_ps"), "addEventListener", cx, enclosingScope);
			Scriptable thisObj = ScriptRuntime.lastStoredScriptable(cx);
			// Id 1 goes through initDefault with this scope as parent, and call later dispatches
			// it to openStateList.
			app clickListener = new app(enclosingScope, cx, 1);
			clickListener.enclosingApp = self;
			OptRuntime.call2(addListener, thisObj, "click", clickListener, cx, enclosingScope);
		}
		else
		{
			// Tablets show no dashboard; win1 itself loads the state list script.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, enclosingScope, "win1"), "url", "main_windows/state_list.js", cx);
		}
		// win2 hides its nav bar and loads the about script; tab2 wraps it.
		callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createWindow", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
			new Object[]{
				"backgroundColor",
				"url",
				"title",
				"navBarHidden"
			},
			new Object[]{
				"#e0e1e2",
				"main_windows/about.js",
				"About HomeFinder.example",
				Boolean.TRUE
			},
			new int[]{
				0,
				0,
				0,
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "win2"), callResult, cx, enclosingScope, "win2");
		callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createTab", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
			new Object[]{
				"icon",
				"title",
				"window"
			},
			new Object[]{
				"images/tab_about.png",
				"About HomeFinder.example",
				ScriptRuntime.name(cx, enclosingScope, "win2")
			},
			new int[]{
				0,
				0,
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "tab2"), callResult, cx, enclosingScope, "tab2");
		// win3 is the only window that sets exitOnClose, to false, and it keeps its nav bar.
		callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createWindow", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
			new Object[]{
				"backgroundColor",
				"url",
				"title",
				"navBarHidden",
				"exitOnClose"
			},
			new Object[]{
				"#e0e1e2",
				"main_windows/favorites.js",
				"Favorites",
				Boolean.FALSE,
				Boolean.FALSE
			},
			new int[]{
				0,
				0,
				0,
				0,
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "win3"), callResult, cx, enclosingScope, "win3");
		callResult = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createTab", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
			new Object[]{
				"icon",
				"title",
				"window"
			},
			new Object[]{
				"images/tab_favorites.png",
				"Favorites",
				ScriptRuntime.name(cx, enclosingScope, "win3")
			},
			new int[]{
				0,
				0,
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, enclosingScope, "tab3"), callResult, cx, enclosingScope, "tab3");
		// All three tabs exist before any is added, and they are added in order tab1, tab2, tab3
		// before the group is opened.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "tabGroup"), "addTab", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, enclosingScope, "tab1"), cx, enclosingScope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "tabGroup"), "addTab", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, enclosingScope, "tab2"), cx, enclosingScope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "tabGroup"), "addTab", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, enclosingScope, "tab3"), cx, enclosingScope);
		Object scriptResult = OptRuntime.callProp0(ScriptRuntime.name(cx, enclosingScope, "tabGroup"), "open", cx, enclosingScope);
		// shallowEq compares without type conversion, so only an osname equal to the string
		// android registers the focus listener. When it matches, scriptResult becomes the return
		// value of addEventListener.
		if( ScriptRuntime.shallowEq( ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Ti"), "Platform", cx, enclosingScope), "osname", cx, enclosingScope), "android" ) )
		{
			Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "tabGroup"), "addEventListener", cx, enclosingScope);
			Scriptable thisObj = ScriptRuntime.lastStoredScriptable(cx);
			// Id 2 makes the constructor take the initFocusListener path, and call dispatches it
			// to focusActiveTab.
			app focusListener = new app(enclosingScope, cx, 2);
			focusListener.enclosingApp = self;
			scriptResult = OptRuntime.call2(addListener, thisObj, "focus", focusListener, cx, enclosingScope);
		}
		return scriptResult;
	}

	/**
	 * Click handler (id 1). Its scope comes from getParentScope, the scope given at construction,
	 * not from factoryScope. Each click builds a new state list window and pushes it onto tab1,
	 * then returns undefined.
	 */
	private static Object openStateList(
		app self,
		Context factoryContext,
		Scriptable factoryScope,
		Scriptable factoryThisObj,
		Object[] args)
	{
		Context cx = factoryContext;
		Scriptable enclosingScope = self.getParentScope();
		Object stateListWindow = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "Titanium"), "UI", cx, enclosingScope), "createWindow", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(
			new Object[]{
				"url",
				"title",
				"navBarHidden",
				"backgroundColor"
			},
			new Object[]{
				"main_windows/state_list.js",
				"Pick a State",
				Boolean.FALSE,
				"#DDD"
			},
			new int[]{
				0,
				0,
				0,
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		// tab1 is looked up by name when the click happens, and the window opens with animated set
		// to true.
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, enclosingScope, "tab1"), "open", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), stateListWindow, ScriptRuntime.newObjectLiteral(
			new Object[]{
				"animated"
			},
			new Object[]{
				Boolean.TRUE
			},
			new int[]{
				0
			},
			cx, enclosingScope), cx, enclosingScope);
		return Undefined.instance;
	}

	/**
	 * Focus handler (id 2). It reads tabGroup.activeTab.window when the event fires and fires a
	 * focus event on that window. The event argument in args is not read.
	 */
	private static Object focusActiveTab(
		app self,
		Context factoryContext,
		Scriptable factoryScope,
		Scriptable factoryThisObj,
		Object[] args)
	{
		Context cx = factoryContext;
		Scriptable enclosingScope = self.getParentScope();
		// Forward the focus event to the window of the active tab.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, enclosingScope, "tabGroup"), "activeTab", cx, enclosingScope), "window", cx, enclosingScope), "fireEvent", cx, enclosingScope), ScriptRuntime.lastStoredScriptable(cx), "focus", cx, enclosingScope);
		return Undefined.instance;
	}

	/**
	 * Used by main: id 0, with no initScriptFunction call here; the scope comes in later through
	 * exec or call.
	 */
	public app() {
		functionId = 0;
	}

	/**
	 * Any id other than 2, including 1, goes through initDefault; both init paths call
	 * initScriptFunction the same way, with scope as the parent.
	 */
	public app(Scriptable scope, Context cx, int id) {
		functionId = id;
		switch( functionId ) {
			case 2:
				initFocusListener( cx, scope );
				break;
			default:
				initDefault( cx, scope );
				break;
		}
	}

	/**
	 * Hands a fresh top-level script instance, with id 0, to TiScriptRunner together with the
	 * command-line arguments.
	 */
	public static void main(String[] args) {
		TiScriptRunner.main(new app(), args);
	}

	private final void initDefault(Context cx, Scriptable scope) {
		this.initScriptFunction(cx, scope);
	}

	private final void initFocusListener(Context cx, Scriptable scope) {
		this.initScriptFunction(cx, scope);
	}

	private app enclosingApp;
	private Object[] retained;
	/**
	 * 0 runs the main script, 1 the click handler and 2 the focus handler. Any other value falls
	 * through to the main script in call.
	 */
	private int functionId;

	@Override
	public final Object call(
		Context factoryContext,
		Scriptable factoryScope,
		Scriptable factoryThisObj,
		Object[] args) {
		// With no top call active, doTopCall sets one up and calls back into this method. On that
		// second entry hasTopCall is true, so control reaches the switch.
		if (!ScriptRuntime.hasTopCall(factoryContext)) {
			return ScriptRuntime.doTopCall(this, factoryContext, factoryScope, factoryThisObj, args);
		}

		switch( functionId )
		{
			case 1: return openStateList( this, factoryContext, factoryScope, factoryThisObj, args );
			case 2: return focusActiveTab( this, factoryContext, factoryScope, factoryThisObj, args );
			default: return runMainScript( this, factoryContext, factoryScope, factoryThisObj, args );
		}
	}

	@Override
	public final Object exec(
		Context factoryContext,
		Scriptable factoryScope) {
		// Runs the body as a call with the scope as this and null args; none of the three bodies
		// reads args.
		return this.call(factoryContext, factoryScope, factoryScope, null);
	}

	@Override
	public String getFunctionName() {
		// Every id yields an empty name.
		switch( functionId )
		{
			default: return "";
		}
	}

	@Override
	public int getLanguageVersion() {
		return 0;
	}

	@Override
	public int getParamAndVarCount() {
		// The main script's count of 11 matches names at indices 0 to 10; id 1 has one name and id
		// 2 has two.
		switch( functionId )
		{
			case 1: return 1;
			case 2: return 2;
			default: return 11;
		}
	}

	@Override
	public int getParamCount() {
		switch( functionId )
		{
			// Only the focus handler takes a parameter, e at index 0.
			case 1: return 0;
			case 2: return 1;
			default: return 0;
		}
	}

	@Override
	public boolean getParamOrVarConst(int index) {
		// Every index of every id returns false, so initScript declares none of these names as
		// constant.
		switch( functionId )
		{
			case 1:
				switch( index )
				{
					default: return false;
				}
			case 2:
				switch( index )
				{
					default: return false;
				}
			default:
				switch( index )
				{
					default: return false;
				}
		}
	}

	@Override
	public String getParamOrVarName(int index) {
		// For id 1 every index returns slwin. For the main script, index 0 and any index outside 1
		// to 10 return tabGroup, so index 0 gives tabGroup and index 10 gives tab3.
		switch( functionId )
		{
			case 1: return "slwin";
			case 2:
				switch( index )
				{
					case 1: return "win";
					default: return "e";
				}
			default:
				switch( index )
				{
					case 1: return "win1";
					case 2: return "tab1";
					case 3: return "f";
					case 4: return "imageView";
					case 5: return "btn_view";
					case 6: return "btn_ps";
					case 7: return "win2";
					case 8: return "tab2";
					case 9: return "win3";
					case 10: return "tab3";
					default: return "tabGroup";
				}
		}
	}
}
