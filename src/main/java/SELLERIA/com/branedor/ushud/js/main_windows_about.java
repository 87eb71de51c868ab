/*
 * Builds an about screen for a Titanium app by running a script body through Rhino, and serves
 * that body and its four nested functions from the one class. Each instance carries a function id:
 * id 1 is show_ext_win, id 2 closes the pop-up window, ids 3 and 4 are the privacy and terms click
 * handlers, and any other id, including the 0 set by the no-argument constructor, runs the
 * top-level body. call dispatches on that id to a static body. The top-level body creates the id 1
 * to 4 instances, binds show_ext_win and registers the two button listeners, and those listeners
 * call show_ext_win by name. The NativeFunction metadata overrides switch on the same id to report
 * names and counts.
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
 * Compiled script for the about window.
 */
public class main_windows_about
  extends NativeFunction
  implements Script
{
  /**
   * Set to the top-level script instance for every nested function this class creates. The close
   * handler copies show_ext_win's own value, so it points at the same top-level instance.
   */
  private main_windows_about _outer;
  private Object[] _extra;
  /**
   * Set once in a constructor. It picks both the body that call runs and the answers the metadata
   * overrides give.
   */
  private int _functionId;

  // private data section 
  private static Integer TEN;
  /**
   * Together with TEN above, these boxed values are set once in the static initializer and placed
   * directly into UI property objects. TEN is used for tops and for the disclaimer font size.
   */
  private static Integer IMAGE_HEIGHT;
  private static Integer IMAGE_WIDTH;
  private static Integer IMAGE_TOP;
  private static Integer CONTENT_WIDTH;
  private static Integer FONT_SIZE;
  private static Integer BUTTON_WIDTH;
  private static Integer BUTTON_HEIGHT;
  private static Integer DISCLAIMER_TOP;

  /**
   * Runs in scope s, with t as this. The order matters: names are declared, show_ext_win is bound,
   * and the includes run before any statement reads values that this body never assigns, such as
   * isTablet and Ti.
   */
  private static Object runScript
      (main_windows_about fn, Context cx, Scriptable
         s, Scriptable t, Object[] args)
  {
    // Declares the body's variable and function names in s before any statement runs, so later
    // bind calls find them there. Those nine names are the ones getParamOrVarName lists.
    ScriptRuntime.initScript(fn, t, cx, s, false);
    // declares function show_ext_win(e)
    main_windows_about showExtWin = new main_windows_about(s, cx, 1);
    showExtWin._outer = fn;
    OptRuntime.initFunction(showExtWin, 1, s, cx);
    // Runs first, because the name lookups that follow resolve isTablet and Ti in s, and this body
    // assigns neither.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "Titanium"), "include", cx, s), ScriptRuntime.lastStoredScriptable(cx), "../common/common.js", cx, s);
    // win is the window this script is running in. Both branches below and the final adds read it
    // by name.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s), "currentWindow", cx, s), cx, s, "win");
    // The non-tablet branch loads dashboard.png through a file object, with a top of IMAGE_TOP and
    // no explicit size. The tablet branch also includes ipad_common.js, sets a white background,
    // and uses a fixed 77 by 325 image placed 10 from the top. Only the non-tablet branch assigns
    // f.
    if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, s, "isTablet")))
      {
        // Builds the image file from the resources directory by passing the directory and the
        // relative path as two arguments to getFile.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "f"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Ti"), "Filesystem", cx, s), "getFile", cx, s), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "Filesystem", cx, s), "resourcesDirectory", cx, s), "images/dashboard.png", cx, s), cx, s, "f");
        // IMAGE_TOP is -70, so the top value given to the image is negative.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "imageView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s), "createImageView", cx, s), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"image", "top"},
                                                                              new Object[]{ScriptRuntime.name(cx, s, "f"), 
                                                                       IMAGE_TOP}, new int[]{0, 0}, cx, s), cx, s), cx, s, "imageView");
      }
    else
      {
        // This second include only happens on tablets, and it runs before the window and image are
        // configured.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "Titanium"), "include", cx, s), ScriptRuntime.lastStoredScriptable(cx), "../common/ipad_common.js", cx, s);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s, "win"), "backgroundColor", "#FFFFFF", cx);
        ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "imageView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s), "createImageView", cx, s), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"image", "top", "height", "width"},
                                                                         new Object[]{"../images/US.png", TEN, 
                                                                                IMAGE_HEIGHT, IMAGE_WIDTH}, new int[]{0, 0, 0, 0}, cx, s), cx, s), cx, s, "imageView");
      }
    // Both branches bind imageView, so this add works on either path.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "win"), "add", cx, s), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, s, "imageView"), cx, s);
    // The vertical layout stacks children in the order they are added: the about label, then the
    // privacy button, the terms button and the disclaimer. Its top is the string "30%", while its
    // width is the number 320.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "contentView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Ti"), "UI", cx, s), "createView", cx, s), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"layout", "color", "height", "width", "top"},
                                                                       new Object[]{"vertical", "black", "auto", 
                                                                              CONTENT_WIDTH, "30%"}, new int[]{0, 0, 0, 0, 0}, cx, s), cx, s), cx, s, "contentView");
    // The about label uses FONT_SIZE, which is 14, with a normal weight.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "lbl_about"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Ti"), "UI", cx, s), "createLabel", cx, s), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"textAlign", "height", "color", "text", "font"},
                                                                          new Object[]{"center", "auto", "black", 
                                                                                 "Free Foreclosure List with Nationwide HUD Homes for sale including Fannie Mae foreclosures, bank REO properties and more.", 
                                                                          ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"},
                                                                                                     new Object[]{"normal", 
                                                                                                            FONT_SIZE}, new int[]{0, 0}, cx, s)}, new int[]{0, 0, 0, 0, 0}, cx, s), cx, s), cx, s, "lbl_about");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "contentView"), "add", cx, s), ScriptRuntime.lastStoredScriptable(cx), 
                                      ScriptRuntime.name(cx, s, "lbl_about"), cx, s);
    // btnName is a custom property with the value "privacy". show_ext_win copies it from the click
    // event's source onto the window it opens, so that window can tell which button opened it.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "btn_privpolicy"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Ti"), "UI", cx, s), "createButton", cx, s), ScriptRuntime.lastStoredScriptable(cx), 
                                                                             ScriptRuntime.newObjectLiteral(new Object[]{"title", "width", "height", "top", "btnName"},
                                                                          new Object[]{"Privacy Policy", 
                                                                                 BUTTON_WIDTH, BUTTON_HEIGHT, TEN, 
                                                                                 "privacy"}, new int[]{0, 0, 0, 0, 0}, cx, s), cx, s), cx, s, "btn_privpolicy");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "contentView"), "add", cx, s), ScriptRuntime.lastStoredScriptable(cx), 
                                      ScriptRuntime.name(cx, s, "btn_privpolicy"), cx, s);
    // Built the same way as the privacy button, with a btnName of "terms". That value is the only
    // thing that tells the two buttons apart once show_ext_win runs.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "btn_terms"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Ti"), "UI", cx, s), "createButton", cx, s), ScriptRuntime.lastStoredScriptable(cx), 
                                                                             ScriptRuntime.newObjectLiteral(new Object[]{"title", "width", "height", "top", "btnName"},
                                                                          new Object[]{"Terms of Use", 
                                                                                 BUTTON_WIDTH, BUTTON_HEIGHT, TEN, 
                                                                                 "terms"}, new int[]{0, 0, 0, 0, 0}, cx, s), cx, s), cx, s, "btn_terms");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "contentView"), "add", cx, s), ScriptRuntime.lastStoredScriptable(cx), 
                                      ScriptRuntime.name(cx, s, "btn_terms"), cx, s);
    // The disclaimer's font size is TEN, which is 10, so it is smaller than the about text's 14.
    // DISCLAIMER_TOP adds a gap of 20 above it.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, s, "lbl_disclaimer"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Ti"), "UI", cx, s), "createLabel", cx, s), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"textAlign", "height", "color", "text", "font", "top"},
                                                                           new Object[]{"center", "auto", "black", 
                                                                                  "\u00a9 2000-2010 listings.example For Additional Copyrights, Disclaimers and Statements please review our Terms of Use and Privacy Policy listings.example is a private company not affiliated or associated with or endorsed, authorized, approved, sponsored or licensed by the US Department of Housing and Urban Development", 
                                                                           ScriptRuntime.newObjectLiteral(new Object[]{"fontWeight", "fontSize"},
                                                                                                      new Object[]{"normal", 
                                                                                                             TEN}, new int[]{0, 0}, cx, s), 
                                                                           DISCLAIMER_TOP}, new int[]{0, 0, 0, 0, 0, 0}, cx, s), cx, s), cx, s, "lbl_disclaimer");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "contentView"), "add", cx, s), ScriptRuntime.lastStoredScriptable(cx), 
                                      ScriptRuntime.name(cx, s, "lbl_disclaimer"), cx, s);
    // contentView is attached to win only after all four of its children have been added.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "win"), "add", cx, s), ScriptRuntime.lastStoredScriptable(cx), 
                                      ScriptRuntime.name(cx, s, "contentView"), cx, s);
    // getPropFunctionAndThis stores the this object on the context. lastStoredScriptable must read
    // it straight away, before the next property lookup overwrites it, which is why the listener
    // call is split into these steps.
    Callable privacyListen = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "btn_privpolicy"), "addEventListener", cx, s);
    Scriptable privacyThis = ScriptRuntime.lastStoredScriptable(cx);
    // Created with scope s, so its parent scope is the top-level scope in which show_ext_win is
    // bound.
    main_windows_about privacyClick = new main_windows_about(s, cx, 3);
    privacyClick._outer = fn;
    OptRuntime.call2(privacyListen, privacyThis, "click", privacyClick, cx, s);
    Callable termsListen = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "btn_terms"), "addEventListener", cx, s);
    Scriptable termsThis = ScriptRuntime.lastStoredScriptable(cx);
    main_windows_about termsClick = new main_windows_about(s, cx, 4);
    termsClick._outer = fn;
    // The result of the last addEventListener call becomes the script's return value for exec.
    return OptRuntime.call2(termsListen, termsThis, "click", termsClick, cx, s);
  }

  /**
   * Body of show_ext_win(e), where e is args[0], the click event. The activation scope holds e,
   * textwin and btn, and its parent is the function's parent scope. Entering and exiting inside
   * try/finally pops the activation even when a Titanium call throws.
   */
  private static Object showExtWin
      (main_windows_about fn, Context cx, Scriptable
         s, Scriptable t, Object[] args)
  {
    // Binding parameters from args means a missing argument leaves e undefined instead of
    // unresolvable.
    Scriptable activation = ScriptRuntime.createFunctionActivation(fn, fn.getParentScope(), args);
    ScriptRuntime.enterActivationFunction(cx, activation);
    try
      {
        // textwin is bound in this call's activation rather than in s, so each click gets its own
        // window variable. The url tells the new window to run external_html.js.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "textwin"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundColor", "title", "barColor", "url"},
                                                                                    new Object[]{"white", "listings.example", 
                                                                                           "black", "external_html.js"}, new int[]{0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "textwin");
        // Reads e.source.btnName. If e is undefined or has no source, Rhino throws a TypeError
        // here before any window opens.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "textwin"), "btnName", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "source", cx, activation), "btnName", cx, activation), cx);
        // The Close button takes its style from Titanium.UI.iPhone.SystemButtonStyle.PLAIN.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "btn"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createButton", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "style"},
                                                                        new Object[]{"Close", 
                                                                               ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "iPhone", cx, activation), "SystemButtonStyle", cx, activation), "PLAIN", cx, activation)}, new int[]{0, 0}, cx, activation), cx, activation), cx, activation, "btn");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "textwin"), "setLeftNavButton", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "btn"), cx, activation);
        Callable closeListen = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "btn"), "addEventListener", cx, activation);
        Scriptable closeThis = ScriptRuntime.lastStoredScriptable(cx);
        // The close handler's parent scope is this activation, so its lookup of textwin finds the
        // window from this call. For example, two clicks create two activations, and each Close
        // button closes only its own window.
        main_windows_about closeClick = new main_windows_about(activation, cx, 2);
        closeClick._outer = fn._outer;
        OptRuntime.call2(closeListen, closeThis, "click", closeClick, cx, activation);
        // The window is opened as modal only after the close listener is attached.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "textwin"), "open", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"modal"}, new Object[]{Boolean.TRUE}, new int[]{0}, cx, activation), cx, activation);
        return Undefined.instance;
      }
    finally
      {
        ScriptRuntime.exitActivationFunction(cx);
      }
  }

  /**
   * Ignores its event argument. It resolves textwin in its parent scope, which is the show_ext_win
   * activation that created it, and then calls close on it.
   */
  private static Object onCloseClick
      (main_windows_about fn, Context cx, Scriptable
         s, Scriptable t, Object[] args)
  {
    Scriptable parentScope = fn.getParentScope();
    OptRuntime.callProp0(ScriptRuntime.name(cx, parentScope, "textwin"), "close", cx, parentScope);
    return Undefined.instance;
  }

  /**
   * When called with no arguments, padArguments turns args of length 0 into [undefined].
   * show_ext_win then gets undefined as e and throws when it reads source.
   */
  private static Object onPrivacyClick
      (main_windows_about fn, Context cx, Scriptable
         s, Scriptable t, Object[] args)
  {
    Scriptable parentScope = fn.getParentScope();
    // callName resolves show_ext_win in the parent scope, which is the top-level s where runScript
    // bound it.
    OptRuntime.callName(new Object[]{(args.length<1 ? ScriptRuntime.padArguments(args, 1) : args)[0]}
, "show_ext_win", cx, parentScope);
    return Undefined.instance;
  }

  /**
   * Same as the privacy handler. The two differ only in which button's btnName reaches
   * show_ext_win through e.source.
   */
  private static Object onTermsClick
      (main_windows_about fn, Context cx, Scriptable
         s, Scriptable t, Object[] args)
  {
    Scriptable parentScope = fn.getParentScope();
    OptRuntime.callName(new Object[]{(args.length<1 ? ScriptRuntime.padArguments(args, 1) : args)[0]}
, "show_ext_win", cx, parentScope);
    return Undefined.instance;
  }

  /**
   * Used for the top-level script, for example by main. No scope is initialized here, because exec
   * supplies the scope at run time.
   */
  public main_windows_about()
  {
    _functionId = 0;
  }

  /**
   * Ids 2, 3 and 4 take their own init method. Every other id, including 1 for show_ext_win, takes
   * initDefault. Every path ends in initScriptFunction with scope s as the parent scope.
   */
  public main_windows_about
    (Scriptable s, Context cx, int id)
  {
    _functionId = id;
    switch(id)
      {
        case 2:
          {
            initClose(cx, s);
            return;
          }
        case 3:
          {
            initPrivacy(cx, s);
            return;
          }
        case 4:
          {
            initTerms(cx, s);
            return;
          }
        default:
          {
            initDefault(cx, s);
            return;
          }
      }
  }

  /**
   * Each of the four init methods only calls initScriptFunction, so they differ in name alone.
   */
  private final void initDefault
      (Context cx, Scriptable s)
  {
    initScriptFunction(cx,s);
  }

  private final void initClose
      (Context cx, Scriptable s)
  {
    initScriptFunction(cx,s);
  }

  private final void initPrivacy
      (Context cx, Scriptable s)
  {
    initScriptFunction(cx,s);
  }

  private final void initTerms
      (Context cx, Scriptable s)
  {
    initScriptFunction(cx,s);
  }

  /**
   * Runs once when the class loads, before any instance can read these values.
   */
  static
  {
    TEN = new Integer(10);
    IMAGE_HEIGHT = new Integer(77);
    IMAGE_WIDTH = new Integer(325);
    IMAGE_TOP = new Integer(-70);
    CONTENT_WIDTH = new Integer(320);
    FONT_SIZE = new Integer(14);
    BUTTON_WIDTH = new Integer(200);
    BUTTON_HEIGHT = new Integer(40);
    DISCLAIMER_TOP = new Integer(20);
  }

  // Dispatch to appropriate implementation function.
  @Override
  public final Object call
      (Context cx, Scriptable s, Scriptable t, Object[] args)
  {
    // Without a top call on this context, doTopCall sets one up and calls back into this method,
    // which then reaches the switch.
    if (!ScriptRuntime.hasTopCall(cx)) {
      return ScriptRuntime.doTopCall(this,cx,s,t,args);
    }
    // Ids 1 to 4 select the nested bodies. Any other id, such as the 0 from the no-argument
    // constructor, runs the top-level body.
    switch(_functionId) {
        case 1: 
          return showExtWin(this, cx, s, t, args);
        case 2: 
          return onCloseClick(this, cx, s, t, args);
        case 3: 
          return onPrivacyClick(this, cx, s, t, args);
        case 4: 
          return onTermsClick(this, cx, s, t, args);
      default:
          return runScript(this, cx, s, t, args);
    }
  }

  // interface Script implementation
  @Override
  public final Object exec
      (Context cx, Scriptable s)
  {
    // Runs the top-level script with s as both scope and this. That body never reads args, so null
    // is passed.
    return call(cx,s,s,null);
  }

  // NativeFunction implementation
  @Override
  public String getFunctionName()
  {
    // Only show_ext_win has a name. The three handlers are anonymous and the top-level body
    // reports an empty name.
    switch(_functionId) {
        case 1: return "show_ext_win";
        case 2: return "";
        case 3: return "";
        case 4: return "";
      default: return "";
    }
  }

  // NativeFunction implementation
  @Override
  public int getLanguageVersion()
  {
    return 0;
  }

  // NativeFunction implementation
  @Override
  public int getParamAndVarCount()
  {
    // Counts parameters plus local variables. The top-level 9 matches the nine names in
    // getParamOrVarName's default branch, and show_ext_win's 3 are e, textwin and btn.
    switch(_functionId) {
      case 1: return 3;
      case 2: return 0;
      case 3: return 1;
      case 4: return 1;
      default: return 9;
    }
  }

  // NativeFunction implementation
  @Override
  public int getParamCount()
  {
    // show_ext_win and both click handlers take the single parameter e. The close handler and the
    // top-level body take none.
    switch(_functionId) {
      case 1: return 1;
      case 2: return 0;
      case 3: return 1;
      case 4: return 1;
      default: return 0;
    }
  }

  // NativeFunction implementation
  @Override
  public boolean getParamOrVarConst
      (int index)
  {
    // None of the parameters or variables reported here are const.
    return false;
  }

  // NativeFunction implementation
  @Override
  public String getParamOrVarName
      (int index)
  {
    // Index 0, like any index not listed, falls to each inner default. That gives e for
    // show_ext_win and win for the top-level body.
    switch(_functionId) {
      case 1:
        switch(index) {
          case 1:
            {
              return "textwin";
            }
          case 2:
            {
              return "btn";
            }
          default:
            {
              return "e";
            }
        }
      case 2:
        return null;
      case 3:
        return "e";
      case 4:
        return "e";
      default:
        switch(index) {
          case 1:
            {
              return "imageView";
            }
          case 2:
            {
              return "f";
            }
          case 3:
            {
              return "contentView";
            }
          case 4:
            {
              return "lbl_about";
            }
          case 5:
            {
              return "btn_privpolicy";
            }
          case 6:
            {
              return "btn_terms";
            }
          case 7:
            {
              return "lbl_disclaimer";
            }
          case 8:
            {
              return "show_ext_win";
            }
          default:
            {
              return "win";
            }
        }
    }
  }

  /**
   * Hands a top-level (id 0) instance and the command-line arguments to TiScriptRunner.
   */
  public static void main(String[] args) {
    TiScriptRunner.main(new main_windows_about(), args);
  }

  }
