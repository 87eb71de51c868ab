/*
 * Installs an Android options menu for a Titanium window. Running the top-level script sets
 * win.activity.onCreateOptionsMenu to a handler, and that handler adds Property Search and
 * Favorites items, each with an icon and a click listener. Each click opens a window
 * (state_list.js or favorites.js) in the current tab. One Rhino NativeFunction class stands for
 * all four JavaScript functions, chosen by functionId, and call dispatches on it. Each nested
 * handler gets its enclosing scope as parent, and its outer link is set to the top-level instance.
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

public class common_tabGroup extends NativeFunction implements Script
{
static private Object createMenu(common_tabGroup self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
	// Builds a fresh activation scope holding the slots named by getParamOrVarName (e, menu,
	// menu1, menu3), so each menu open gets its own variables. The enter here is paired with the
	// exit in finally.
	Scriptable local = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
	ScriptRuntime.enterActivationFunction(cx, local);
	try {
		// The event argument e carries the menu to fill.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, local, "menu"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, local, "e"), "menu", cx, local), cx, local, "menu");
		// getPropFunctionAndThis stores the receiver and lastStoredScriptable reads it back, so
		// the receiver must be fetched right after its own lookup. The item returned by menu.add
		// is kept as menu1.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, local, "menu1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, local, "menu"), "add", cx, local), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title"}, new Object[]{"Property Search"}, new int[]{0}, cx, local), cx, local), cx, local, "menu1");
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, local, "menu1"), "setIcon", cx, local), ScriptRuntime.lastStoredScriptable(cx), "../images/tab_props.png", cx, local);
		Callable stateListAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, local, "menu1"), "addEventListener", cx, local);
		// Captured before the handler is built, since lastStoredScriptable returns whatever the
		// latest lookup stored.
		Scriptable stateListListenerThis = ScriptRuntime.lastStoredScriptable(cx);
		// Parenting the handler on this activation lets its name lookups, such as Titanium,
		// resolve through createMenu's scope.
		common_tabGroup stateListHandler = new common_tabGroup(local, cx, common_tabGroup.Id_openStateList);
		stateListHandler.outer = self.outer;
		OptRuntime.call2(stateListAddListener, stateListListenerThis, "click", stateListHandler, cx, local);
		// Same add, icon and listener sequence as menu1, here for the Favorites item.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, local, "menu3"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, local, "menu"), "add", cx, local), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title"}, new Object[]{"Favorites"}, new int[]{0}, cx, local), cx, local), cx, local, "menu3");
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, local, "menu3"), "setIcon", cx, local), ScriptRuntime.lastStoredScriptable(cx), "../images/tab_favorites.png", cx, local);
		Callable favoritesAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, local, "menu3"), "addEventListener", cx, local);
		Scriptable favoritesListenerThis = ScriptRuntime.lastStoredScriptable(cx);
		common_tabGroup favoritesHandler = new common_tabGroup(local, cx, common_tabGroup.Id_openFavorites);
		favoritesHandler.outer = self.outer;
		OptRuntime.call2(favoritesAddListener, favoritesListenerThis, "click", favoritesHandler, cx, local);
		return Undefined.instance;
	}
	finally {
		ScriptRuntime.exitActivationFunction(cx);
	}
}

static private Object openStateList(common_tabGroup self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
	// Uses the parent scope directly, with no activation of its own, and holds the new window only
	// in a Java local.
	Scriptable local = self.getParentScope();
	// Titanium.UI.createWindow({url: "state_list.js"}).
	Object window = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, local, "Titanium"), "UI", cx, local), "createWindow", cx, local), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"url"}, new Object[]{"state_list.js"}, new int[]{0}, cx, local), cx, local);
	// currentTab is looked up at click time, so the window opens in whichever tab is current then,
	// with animated set to true.
	OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, local, "Titanium"), "UI", cx, local), "currentTab", cx, local), "open", cx, local), ScriptRuntime.lastStoredScriptable(cx), window, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{true}, new int[]{0}, cx, local), cx, local);
	return Undefined.instance;
}

static private Object openFavorites(common_tabGroup self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
	Scriptable local = self.getParentScope();
	// Each zero in the int array marks the matching property as a plain value rather than a getter
	// or setter, which gives one zero per key, four here.
	Object window = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, local, "Titanium"), "UI", cx, local), "createWindow", cx, local), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "title", "navBarHidden", "exitOnClose"}, new Object[]{"favorites.js", "Favorites", false, false}, new int[]{0, 0, 0, 0}, cx, local), cx, local);
	OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, local, "Titanium"), "UI", cx, local), "currentTab", cx, local), "open", cx, local), ScriptRuntime.lastStoredScriptable(cx), window, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{true}, new int[]{0}, cx, local), cx, local);
	return Undefined.instance;
}

static private Object runScript(common_tabGroup self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
	Scriptable local;
	local = scope;
	// Declares the script's top-level names in scope before any of them are read.
	ScriptRuntime.initScript(self, thisObj, cx, local, false);
	// A name error is raised here if win is not already defined in scope.
	Object activity = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, local, "win"), "activity", cx, local);
	common_tabGroup menuHandler = new common_tabGroup(local, cx, common_tabGroup.Id_createMenu);
	// The top-level instance becomes outer for the menu handler, and createMenu passes it on to
	// both click handlers.
	menuHandler.outer = self;
	// The script's result is the handler value that was just assigned.
	return ScriptRuntime.setObjectProp(activity, "onCreateOptionsMenu", menuHandler, cx);
}

public common_tabGroup() { }

public common_tabGroup(Scriptable local, Context cx, int id)
{
	 // Set first because call and every metadata getter switch on it. Any id other than 2 or 3,
	 // including 1, goes to initCreateMenu, and all three init methods make the same
	 // initScriptFunction call.
	 functionId = id;
	 switch (id) {

		 case Id_openStateList: {
			 initOpenStateList(cx, local);
			 return;
		 }

		 case Id_openFavorites: {
			 initOpenFavorites(cx, local);
			 return;
		 }

	 }
	 initCreateMenu(cx, local);
}

private final void initCreateMenu(Context cx, Scriptable scope)
{
	initScriptFunction(cx, scope);
}

private final void initOpenStateList(Context cx, Scriptable scope)
{
	initScriptFunction(cx, scope);
}

private final void initOpenFavorites(Context cx, Scriptable scope)
{
	initScriptFunction(cx, scope);
}

public static void main(String args[])
{
	 // The no-arg constructor leaves functionId at 0, so the runner executes the top-level script.
	 TiScriptRunner.main(new common_tabGroup(), args);
}

@Override
public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
	Object result;
	// With no top call active, doTopCall sets one up and calls back into this method, which then
	// takes the else branch.
	if (!ScriptRuntime.hasTopCall(cx)) {
		result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
	} else {
		 switch (functionId) {

			 case Id_createMenu: {
				 result = createMenu(this, cx, scope, thisObj, args);
				 break;
			 }

			 case Id_openStateList: {
				 result = openStateList(this, cx, scope, thisObj, args);
				 break;
			 }

			 case Id_openFavorites: {
				 result = openFavorites(this, cx, scope, thisObj, args);
				 break;
			 }

			 // Id 0 reaches here and runs the top-level script.
			 default: {
				 result = runScript(this, cx, scope, thisObj, args);
			 }

		 }
	}
	return result;
}

@Override
public final Object exec(Context cx, Scriptable scope)
{
	// Runs the script with scope also serving as this, and with no arguments.
	return call(cx, scope, scope, null);
}

@Override
public String getFunctionName()
{
	 // The switch has no cases, so every id reports an empty name.
	 switch (functionId) {
	 }

	return "";
}

@Override
public int getLanguageVersion()
{
	return 0;
}

@Override
public int getParamAndVarCount()
{
	// Counts are e plus local variables. For createMenu that is e, menu, menu1 and menu3, giving
	// 4; each open handler has e plus one window name, giving 2.
	int result;
	 switch (functionId) {

		 case Id_createMenu: {
			 result = 4;
			 break;
		 }

		 case Id_openStateList: {
			 result = 2;
			 break;
		 }

		 case Id_openFavorites: {
			 result = 2;
			 break;
		 }

		 default: {
			 result = 0;
		 }

	 }
	return result;
}

@Override
public int getParamCount()
{
	// Every handler takes the single event parameter e, and the script takes none.
	int result;
	 switch (functionId) {

		 case Id_createMenu: {
			 result = 1;
			 break;
		 }

		 case Id_openStateList: {
			 result = 1;
			 break;
		 }

		 case Id_openFavorites: {
			 result = 1;
			 break;
		 }

		 default: {
			 result = 0;
		 }

	 }
	return result;
}

@Override
public boolean getParamOrVarConst(int index)
{
	// No parameter or variable slot of any function is constant.
	boolean result;
	 switch (functionId) {

		 case Id_createMenu:
		 switch (index) {

			 default:
			 result = false;
		 }
		 break;

		 case Id_openStateList:
		 switch (index) {

			 default:
			 result = false;
		 }
		 break;

		 case Id_openFavorites:
		 switch (index) {

			 default:
			 result = false;
		 }
		 break;

		 default:
		 result = false;
	 }
	return result;
}

@Override
public String getParamOrVarName(int index)
{
	// Slot 0 is the parameter e. For example, createMenu with index 2 gives "menu1". An index
	// outside the known slots also falls to the default "e", and the top-level script yields null.
	String result;
	 switch (functionId) {

		 case Id_createMenu:
		 switch (index) {

			 case 1: {
				 result = "menu";
				 break;
			 }

			 case 2: {
				 result = "menu1";
				 break;
			 }

			 case 3: {
				 result = "menu3";
				 break;
			 }

			 default:
			 result = "e";
		 }
		 break;

		 case Id_openStateList:
		 switch (index) {

			 case 1: {
				 result = "tab2Win";
				 break;
			 }

			 default:
			 result = "e";
		 }
		 break;

		 case Id_openFavorites:
		 switch (index) {

			 case 1: {
				 result = "tab3Win";
				 break;
			 }

			 default:
			 result = "e";
		 }
		 break;

		 default:
		 result = null;
	 }
	return result;
}

/**
 * Selects which function this instance runs; the Id_ constants below list the values.
 */
private int functionId;


/**
 * Points at the top-level script instance for handlers created from it.
 */
private common_tabGroup outer;

private Object[] scratch;

// Ids of the compiled functions; 0 is the top-level script
private final static int
Id_createMenu = 1,
Id_openStateList = 2,
Id_openFavorites = 3;

}
