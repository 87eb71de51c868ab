/*
 * Builds a details screen for one expert inside the current Titanium window and handles the taps
 * on its buttons, with a single Rhino function class standing for both the script body and six
 * event handlers. The int id picks the role: 0 runs runScript, and 1 to 6 run callSelected,
 * showCallDetailsAlert, openExpertEmail, showPhone1Alert, showPhone2Alert and openQuestionEmail.
 * runScript reads exp_info_obj, statename and countyname from the window, builds the views, and
 * registers handler instances that were built with its own scope. The handlers look up alert_call,
 * exp_info_obj, countyname and statename by name in that parent scope, so they only work after
 * runScript has set those names. Every phone handler fills in the one shared alert_call dialog and
 * then shows it, and the id 1 handler on that dialog dials the number the handler stored.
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

public class main_windows_expert_details extends NativeFunction implements Script {
    /**
     * Layout numbers in pixels, shared by several views. Some of them only make sense together,
     * for example a thumbnail width of 90 inside a photo column of 100, or the title offset of 110
     * that leaves a gap past that column.
     */
    private static Integer PHOTO_VIEW_WIDTH = new Integer(100);
    private static Integer PHOTO_VIEW_LEFT = new Integer(3);
    /**
     * Top edge for both photo_view and name_view, so the two columns start level. The value is 45,
     * which sits 5 below the bottom of the 40-high box title label at top 0.
     */
    private static Integer TOP_OFFSET = new Integer(45);
    private static Integer TITLE_LEFT = new Integer(20);
    private static Integer PHOTO_TN_WIDTH = new Integer(90);
    private static Integer PHOTO_TN_MARGIN = new Integer(5);
    /**
     * Left edge of name_view when a thumbnail is shown. photo_view ends at PHOTO_VIEW_LEFT +
     * PHOTO_VIEW_WIDTH = 3 + 100 = 103, so the text column starts 7 to the right of it.
     */
    private static Integer TITLE_LEFT_WITH_PHOTO = new Integer(110);
    private static Integer BOX_TITLE_HEIGHT = new Integer(40);
    private static Integer MARGIN_SMALL = new Integer(8);
    private static Integer FONT_SIZE_LARGE = new Integer(16);
    /**
     * Button size 185 by 50 is used by each button view and by its label, so each label covers the
     * whole button. Click listeners go on the labels, which is why this matters.
     */
    private static Integer BUTTON_WIDTH = new Integer(185);
    private static Integer BUTTON_HEIGHT = new Integer(50);
    private static Integer BUTTON_TOP = new Integer(15);
    private static Integer FONT_SIZE_NAME = new Integer(18);
    private static Integer FONT_SIZE_COMPANY = new Integer(14);
    /**
     * Set on every handler instance to the id 0 instance that registered it; runScript assigns it
     * right after each handler is constructed.
     */
    private main_windows_expert_details parentScript;
    private Object[] regexps;
    /**
     * Chooses what call runs and what the metadata methods report. 0 is the script body and 1 to 6
     * are the handlers, fixed when the instance is constructed.
     */
    private int id;

    /**
     * Runs the whole screen build once from top to bottom. It binds its working values as names in
     * scope so the handlers can later find them through their parent scope, and it returns the
     * result of adding the finished scroll view to the window. Order matters here: names are read
     * back with ScriptRuntime.name right after being set, and name_view takes title_left's value
     * at the moment it is created.
     */
    private static Object runScript(main_windows_expert_details script, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Declares the script's variables, the names that getParamOrVarName reports for id 0, in
        // scope before the body runs. Names such as logo_tn therefore exist as undefined even on
        // paths that never assign them.
        ScriptRuntime.initScript(script, thisObj, ctx, scope, false);
        Callable addListener;
        Scriptable listenerTarget;
        main_windows_expert_details handler;
        // The include runs first, because later calls by name to toTitleCase,
        // get_external_imageView and fixPhone are resolved in this same scope and need to be
        // defined by then.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "Titanium"),
                "include", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "../common/common.js",
                ctx, scope);
        // The window object is the source of this screen's input. exp_info_obj, statename and
        // countyname are read from its properties just below, so whatever opens this window has to
        // set them first.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "win"),
                ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope,
                "Titanium"), "UI", ctx, scope), "currentWindow", ctx, scope), ctx, scope, "win");
        // Builds the bullhorn placeholder file from the resources directory. It is only shown when
        // there is no expert, in the else branch below.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "img_bullhorn"),
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                scope, "Ti"), "Filesystem", ctx, scope), "getFile", ctx, scope),
                ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope,
                "Titanium"), "Filesystem", ctx, scope), "resourcesDirectory", ctx, scope),
                "images/bullhorn.png", ctx, scope), ctx, scope, "img_bullhorn");
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "exp_info_obj"),
                ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "win"), "exp_info_obj", ctx, scope),
                ctx, scope, "exp_info_obj");
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "statename"),
                ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "win"), "statename", ctx, scope),
                ctx, scope, "statename");
        // Lowercases the county first, then passes the result to toTitleCase; a window value of
        // "COOK" reaches toTitleCase as "cook". The result is only used in the two email bodies.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "countyname"),
                OptRuntime.callName(new Object[] {OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                scope, "win"), "countyname", ctx, scope), "toLowerCase", ctx, scope)},
                "toTitleCase", ctx, scope), ctx, scope, "countyname");
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "win"), "title", "expert details", ctx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "win"), "backgroundColor", "#bbb", ctx);
        // One alert dialog is shared by every call button. It is created with only a title here,
        // and each phone handler overwrites message, buttonNames, cancel and callthis just before
        // calling show.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "alert_call"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                scope, "Titanium"), "UI", ctx, scope), "createAlertDialog", ctx, scope),
                ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.newObjectLiteral(new Object[] {"title"}, new Object[] {"Call Now?"}, new int[] {0}, ctx,
                scope), ctx, scope), ctx, scope, "alert_call");
        // getPropFunctionAndThis stores the receiver as a side effect, and lastStoredScriptable
        // reads it back, so addEventListener runs with alert_call as its this. The same three-step
        // pattern is used at each listener registration below.
        addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "alert_call"),
                "addEventListener", ctx, scope);
        listenerTarget = ScriptRuntime.lastStoredScriptable(ctx);
        // The handler gets this scope as its parent scope, which is how callSelected later finds
        // Titanium in the script's scope.
        handler = new main_windows_expert_details(scope, ctx, 1);
        handler.parentScript = script;
        OptRuntime.call2(addListener, listenerTarget, "click", handler, ctx, scope);
        // Starts as true and flips to false only when expertname is truthy. An empty string, null,
        // undefined or 0 in expertname all leave the screen in its "no expert" form.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "is_empty_position"), Boolean.TRUE, ctx, scope, "is_empty_position");
        // getObjectPropNoWarn reads a missing expertname as undefined without a warning, so an
        // exp_info_obj without that key counts as empty.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(ctx, scope,
                "exp_info_obj"), "expertname", ctx))) {
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "is_empty_position"), Boolean.FALSE, ctx, scope, "is_empty_position");
        }
        // Root scroll view holding everything. Its gradient runs from #EFEFEF at position 0 to
        // #CCC at position 1, and auto content size lets it grow with the stacked buttons.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "fullDetailView"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                scope, "Ti"), "UI", ctx, scope), "createScrollView", ctx, scope),
                ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.newObjectLiteral(new Object[] {"contentHeight", "contentWidth", "backgroundGradient"},
                new Object[] {"auto", "auto",
                ScriptRuntime.newObjectLiteral(new Object[] {"type", "colors"},
                new Object[] {"linear",
                OptRuntime.newArrayLiteral(new Object[] {ScriptRuntime.newObjectLiteral(new Object[] {"color", "position"},
                new Object[] {"#EFEFEF", OptRuntime.zeroObj}, new int[] {0, 0}, ctx, scope),
                ScriptRuntime.newObjectLiteral(new Object[] {"color", "position"},
                new Object[] {"#CCC", OptRuntime.oneObj}, new int[] {0, 0}, ctx, scope)}, null, 0, ctx,
                scope)}, new int[] {0, 0}, ctx, scope)}, new int[] {0, 0, 0}, ctx, scope), ctx,
                scope), ctx, scope, "fullDetailView");
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "has_photo_or_logo"), Boolean.FALSE, ctx, scope, "has_photo_or_logo");
        // Left column with vertical layout, so a photo and a logo, when both exist, stack top to
        // bottom inside the 100-wide column at left 3.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "photo_view"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                scope, "Ti"), "UI", ctx, scope), "createView", ctx, scope),
                ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.newObjectLiteral(new Object[] {"height", "width", "layout", "left", "top", "border", "borderColor", "backgroundColor"},
                new Object[] {"auto", PHOTO_VIEW_WIDTH, "vertical", PHOTO_VIEW_LEFT, TOP_OFFSET, OptRuntime.oneObj, "#ccc", "white"},
                new int[] {0, 0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "photo_view");
        // With an expert, the photo and the logo are each tested on their own, so zero, one or
        // both thumbnails may be created. Each image address is a fixed base string followed by
        // the field value, joined by plain string concatenation.
        if (!ScriptRuntime.toBoolean(ScriptRuntime.name(ctx, scope, "is_empty_position"))) {
            if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(ctx, scope,
                    "exp_info_obj"), "expert_photo", ctx))) {
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "photo_tn"),
                        OptRuntime.callName(new Object[] {ScriptRuntime.add("http://banners.example",
                        ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                        "expert_photo", ctx, scope))}, "get_external_imageView", ctx, scope), ctx, scope, "photo_tn");
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "has_photo_or_logo"), Boolean.TRUE, ctx, scope, "has_photo_or_logo");
            }
            if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(ctx, scope,
                    "exp_info_obj"), "expert_logo", ctx))) {
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "logo_tn"),
                        OptRuntime.callName(new Object[] {ScriptRuntime.add("http://banners.example",
                        ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                        "expert_logo", ctx, scope))}, "get_external_imageView", ctx, scope), ctx, scope, "logo_tn");
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "has_photo_or_logo"), Boolean.TRUE, ctx, scope, "has_photo_or_logo");
            }
        }
        else {
            // Without an expert, the bullhorn image fills the photo_tn slot. The sizing block
            // below therefore always runs on this path, and title_left becomes 110.
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "photo_tn"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Titanium"), "UI", ctx, scope), "createImageView", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"image"},
                    new Object[] {ScriptRuntime.name(ctx, scope, "img_bullhorn")}, new int[] {0}, ctx,
                    scope), ctx, scope), ctx, scope, "photo_tn");
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "has_photo_or_logo"), Boolean.TRUE, ctx, scope, "has_photo_or_logo");
        }
        // title_left has to be final before name_view is created below, because name_view copies
        // it as its left edge at that moment. A later change would not move the view.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "title_left"), TITLE_LEFT, ctx, scope, "title_left");
        // Any truthy photo_tn is sized to 90 wide with 5 above and below, which fits inside the
        // 100-wide column. It is then added to photo_view, and the text column moves right to 110.
        if (ScriptRuntime.toBoolean(ScriptRuntime.name(ctx, scope, "photo_tn"))) {
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "photo_tn"), "width", PHOTO_TN_WIDTH, ctx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "photo_tn"), "top", PHOTO_TN_MARGIN, ctx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "photo_tn"), "bottom", PHOTO_TN_MARGIN, ctx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "photo_tn"), "height", "auto", ctx);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "photo_view"),
                    "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.name(ctx, scope, "photo_tn"), ctx, scope);
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "title_left"), TITLE_LEFT_WITH_PHOTO, ctx, scope, "title_left");
        }
        // Only the expert path assigns logo_tn. Elsewhere it stays undefined from initScript, so
        // this test fails and nothing is added.
        if (ScriptRuntime.toBoolean(ScriptRuntime.name(ctx, scope, "logo_tn"))) {
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "logo_tn"), "width", PHOTO_TN_WIDTH, ctx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "logo_tn"), "top", PHOTO_TN_MARGIN, ctx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "logo_tn"), "bottom", PHOTO_TN_MARGIN, ctx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "logo_tn"), "height", "auto", ctx);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "photo_view"),
                    "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.name(ctx, scope, "logo_tn"), ctx, scope);
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "title_left"), TITLE_LEFT_WITH_PHOTO, ctx, scope, "title_left");
        }
        // photo_view is added even when it holds no thumbnail, so the white, bordered column still
        // shows in that case.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "fullDetailView"),
                "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.name(ctx, scope, "photo_view"), ctx, scope);
        // Full-width heading (left and right 0) at top 0, 40 high, showing details_title from
        // exp_info_obj. Its font size takes TITLE_LEFT's value, which is 20.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_boxTitle"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.newObjectLiteral(new Object[] {"text", "top", "right", "left", "color", "height", "textAlign", "backgroundColor", "font"},
                new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                "details_title", ctx, scope), OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj,
                "white", BOX_TITLE_HEIGHT, "center", "black",
                ScriptRuntime.newObjectLiteral(new Object[] {"fontWeight", "fontSize", "fontStyle"},
                new Object[] {"bold", TITLE_LEFT, "italics"}, new int[] {0, 0, 0}, ctx, scope)},
                new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "lbl_boxTitle");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "fullDetailView"),
                "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.name(ctx, scope, "lbl_boxTitle"), ctx, scope);
        // Right column. Its left edge is title_left at this moment: 20 with no thumbnail, 110 with
        // one. It stays 8 from the right and starts at top 45, level with photo_view.
        ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "name_view"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                scope, "Ti"), "UI", ctx, scope), "createView", ctx, scope),
                ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.newObjectLiteral(new Object[] {"height", "layout", "left", "right", "top"},
                new Object[] {"auto", "vertical", ScriptRuntime.name(ctx, scope, "title_left"), MARGIN_SMALL, TOP_OFFSET},
                new int[] {0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "name_view");
        // The expert path shows name, company, up to two call buttons and an email button. The
        // other path shows an invitation text, a call-for-details button and an email button.
        if (!ScriptRuntime.toBoolean(ScriptRuntime.name(ctx, scope, "is_empty_position"))) {
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_expert_name"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "height", "font", "color"},
                    new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                    "expertname", ctx, scope), "auto",
                    ScriptRuntime.newObjectLiteral(new Object[] {"fontSize"}, new Object[] {FONT_SIZE_NAME}, new int[] {0}, ctx,
                    scope), "black"}, new int[] {0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "lbl_expert_name");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "name_view"),
                    "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.name(ctx, scope, "lbl_expert_name"), ctx, scope);
            // Company label in bold 14, placed under the 18-point name label by name_view's
            // vertical layout.
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_expert_company"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "height", "font", "color"},
                    new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                    "company", ctx, scope), "auto",
                    ScriptRuntime.newObjectLiteral(new Object[] {"fontSize", "fontWeight"}, new Object[] {FONT_SIZE_COMPANY, "bold"},
                    new int[] {0, 0}, ctx, scope), "black"}, new int[] {0, 0, 0, 0}, ctx, scope),
                    ctx, scope), ctx, scope, "lbl_expert_company");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "name_view"),
                    "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.name(ctx, scope, "lbl_expert_company"), ctx, scope);
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "phones_txt"), "", ctx, scope, "phones_txt");
            // A call button is built only when expert_ph1 is truthy, so an empty or missing first
            // phone leaves no button.
            if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(ctx, scope,
                    "exp_info_obj"), "expert_ph1", ctx))) {
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "ph1_btn_view"),
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                        scope, "Ti"), "UI", ctx, scope), "createView", ctx, scope),
                        ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "backgroundColor", "backgroundImage", "borderRadius", "top", "borderColor"},
                        new Object[] {BUTTON_WIDTH, BUTTON_HEIGHT, "#296f27", "../images/btn_background_a.png", MARGIN_SMALL, BUTTON_TOP, "#41922b"},
                        new int[] {0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "ph1_btn_view");
                // The label text is expert_pt1, a newline, " Call: " and expert_ph1. With
                // expert_pt1 "Office" and expert_ph1 "5551234" it reads "Office\n Call: 5551234".
                // If expert_pt1 is missing, concatenation inserts "undefined".
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_click_ph1"),
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                        scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                        ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.newObjectLiteral(new Object[] {"text", "width", "height", "textAlign", "color", "shadowColor", "shadowOffset", "font"},
                        new Object[] {ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                        scope, "exp_info_obj"), "expert_pt1", ctx, scope), "\n Call: "),
                        ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                        "expert_ph1", ctx, scope), ctx), BUTTON_WIDTH, BUTTON_HEIGHT, "center", "white", "#296f27",
                        ScriptRuntime.newObjectLiteral(new Object[] {"x", "y"},
                        new Object[] {OptRuntime.zeroObj, OptRuntime.minusOneObj}, new int[] {0, 0}, ctx, scope),
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontSize", "fontWeight"},
                        new Object[] {FONT_SIZE_LARGE, "bold"}, new int[] {0, 0}, ctx, scope)},
                        new int[] {0, 0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "lbl_click_ph1");
                // The id 4 handler goes on the label, which covers the whole 185 by 50 button. It
                // reads expert_ph1 again when tapped, not the text shown here.
                addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "lbl_click_ph1"),
                        "addEventListener", ctx, scope);
                listenerTarget = ScriptRuntime.lastStoredScriptable(ctx);
                handler = new main_windows_expert_details(scope, ctx, 4);
                handler.parentScript = script;
                OptRuntime.call2(addListener, listenerTarget, "click", handler, ctx, scope);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope,
                        "ph1_btn_view"), "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.name(ctx, scope, "lbl_click_ph1"), ctx, scope);
                // The button enters name_view after the company label, so with both phones the
                // order is name, company, phone 1, phone 2, email.
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope,
                        "name_view"), "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.name(ctx, scope, "ph1_btn_view"), ctx, scope);
            }
            // Same build as the first phone but with expert_pt2 and expert_ph2 and handler id 5.
            // It only appears when expert_ph2 is truthy.
            if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(ctx, scope,
                    "exp_info_obj"), "expert_ph2", ctx))) {
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "ph2_btn_view"),
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                        scope, "Ti"), "UI", ctx, scope), "createView", ctx, scope),
                        ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "backgroundColor", "backgroundImage", "borderRadius", "top", "borderColor"},
                        new Object[] {BUTTON_WIDTH, BUTTON_HEIGHT, "#296f27", "../images/btn_background_a.png", MARGIN_SMALL, BUTTON_TOP, "#41922b"},
                        new int[] {0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "ph2_btn_view");
                ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_click_ph2"),
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                        scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                        ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.newObjectLiteral(new Object[] {"text", "width", "height", "textAlign", "color", "shadowColor", "shadowOffset", "font"},
                        new Object[] {ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                        scope, "exp_info_obj"), "expert_pt2", ctx, scope), "\n Call: "),
                        ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                        "expert_ph2", ctx, scope), ctx), BUTTON_WIDTH, BUTTON_HEIGHT, "center", "white", "#296f27",
                        ScriptRuntime.newObjectLiteral(new Object[] {"x", "y"},
                        new Object[] {OptRuntime.zeroObj, OptRuntime.minusOneObj}, new int[] {0, 0}, ctx, scope),
                        ScriptRuntime.newObjectLiteral(new Object[] {"fontSize", "fontWeight"},
                        new Object[] {FONT_SIZE_LARGE, "bold"}, new int[] {0, 0}, ctx, scope)},
                        new int[] {0, 0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "lbl_click_ph2");
                addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "lbl_click_ph2"),
                        "addEventListener", ctx, scope);
                listenerTarget = ScriptRuntime.lastStoredScriptable(ctx);
                handler = new main_windows_expert_details(scope, ctx, 5);
                handler.parentScript = script;
                OptRuntime.call2(addListener, listenerTarget, "click", handler, ctx, scope);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope,
                        "ph2_btn_view"), "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.name(ctx, scope, "lbl_click_ph2"), ctx, scope);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope,
                        "name_view"), "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                        ScriptRuntime.name(ctx, scope, "ph2_btn_view"), ctx, scope);
            }
            // Both branches build email_btn_view and lbl_click_email under the same names. The
            // shared code after the branches adds them and may attach a listener, whichever branch
            // built them.
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "email_btn_view"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createView", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "backgroundColor", "backgroundImage", "borderRadius", "top", "borderColor"},
                    new Object[] {BUTTON_WIDTH, BUTTON_HEIGHT, "#296f27", "../images/btn_background_a.png", MARGIN_SMALL, BUTTON_TOP, "#41922b"},
                    new int[] {0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "email_btn_view");
            // No listener is attached here. On this path the label only reacts to taps if the
            // expert_email test after the branches succeeds.
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_click_email"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "width", "height", "textAlign", "color", "shadowColor", "shadowOffset", "font"},
                    new Object[] {"Send Email", BUTTON_WIDTH, BUTTON_HEIGHT, "center", "white", "#296f27",
                    ScriptRuntime.newObjectLiteral(new Object[] {"x", "y"},
                    new Object[] {OptRuntime.zeroObj, OptRuntime.minusOneObj}, new int[] {0, 0}, ctx, scope),
                    ScriptRuntime.newObjectLiteral(new Object[] {"fontSize", "fontWeight"}, new Object[] {FONT_SIZE_LARGE, "bold"},
                    new int[] {0, 0}, ctx, scope)}, new int[] {0, 0, 0, 0, 0, 0, 0, 0}, ctx, scope),
                    ctx, scope), ctx, scope, "lbl_click_email");
        }
        else {
            // The invitation text is built from details_title. With details_title "Plumber" it
            // begins "Apply to be the Exclusive Plumber in your Region!" and is followed by two
            // line breaks and a second sentence.
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_expert_name"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "height", "color", "font"},
                    new Object[] {ScriptRuntime.add((Object) ScriptRuntime.add("Apply to be the Exclusive ",
                    ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "exp_info_obj"),
                    "details_title", ctx, scope)),
                    " in your Region!\n\nGenerate Business in the REO Market Today!"), "auto", "black",
                    ScriptRuntime.newObjectLiteral(new Object[] {"fontSize"}, new Object[] {FONT_SIZE_LARGE}, new int[] {0}, ctx,
                    scope)}, new int[] {0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "lbl_expert_name");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "name_view"),
                    "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.name(ctx, scope, "lbl_expert_name"), ctx, scope);
            // Call-for-details button. Its id 2 handler shows the shared alert with a fixed number
            // instead of a value from exp_info_obj.
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "calldetails_btn_view"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createView", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "backgroundColor", "backgroundImage", "borderRadius", "top", "borderColor"},
                    new Object[] {BUTTON_WIDTH, BUTTON_HEIGHT, "#296f27", "../images/btn_background_a.png", MARGIN_SMALL, BUTTON_TOP, "#41922b"},
                    new int[] {0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "calldetails_btn_view");
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_click_calldetails"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "textAlign", "color", "font", "shadowColor", "shadowOffset"},
                    new Object[] {"Call for Details!\n (800) 555-0100", "center", "white",
                    ScriptRuntime.newObjectLiteral(new Object[] {"fontSize", "fontWeight"}, new Object[] {FONT_SIZE_LARGE, "bold"},
                    new int[] {0, 0}, ctx, scope), "#296f27",
                    ScriptRuntime.newObjectLiteral(new Object[] {"x", "y"},
                    new Object[] {OptRuntime.zeroObj, OptRuntime.minusOneObj}, new int[] {0, 0}, ctx, scope)},
                    new int[] {0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "lbl_click_calldetails");
            addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "lbl_click_calldetails"),
                    "addEventListener", ctx, scope);
            listenerTarget = ScriptRuntime.lastStoredScriptable(ctx);
            handler = new main_windows_expert_details(scope, ctx, 2);
            handler.parentScript = script;
            OptRuntime.call2(addListener, listenerTarget, "click", handler, ctx, scope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope,
                    "calldetails_btn_view"), "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.name(ctx, scope, "lbl_click_calldetails"), ctx, scope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "name_view"),
                    "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.name(ctx, scope, "calldetails_btn_view"), ctx, scope);
            // On this path the email label gets the id 3 handler, which writes to a fixed support
            // address instead of the expert's own address.
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "email_btn_view"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createView", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"width", "height", "backgroundColor", "backgroundImage", "borderRadius", "top", "borderColor"},
                    new Object[] {BUTTON_WIDTH, BUTTON_HEIGHT, "#296f27", "../images/btn_background_a.png", MARGIN_SMALL, BUTTON_TOP, "#41922b"},
                    new int[] {0, 0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "email_btn_view");
            ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "lbl_click_email"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    scope, "Ti"), "UI", ctx, scope), "createLabel", ctx, scope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.newObjectLiteral(new Object[] {"text", "textAlign", "color", "font", "shadowColor", "shadowOffset"},
                    new Object[] {"Email Us Today", "center", "white",
                    ScriptRuntime.newObjectLiteral(new Object[] {"fontSize", "fontWeight"}, new Object[] {FONT_SIZE_LARGE, "bold"},
                    new int[] {0, 0}, ctx, scope), "#296f27",
                    ScriptRuntime.newObjectLiteral(new Object[] {"x", "y"},
                    new Object[] {OptRuntime.zeroObj, OptRuntime.minusOneObj}, new int[] {0, 0}, ctx, scope)},
                    new int[] {0, 0, 0, 0, 0, 0}, ctx, scope), ctx, scope), ctx, scope, "lbl_click_email");
            addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "lbl_click_email"),
                    "addEventListener", ctx, scope);
            listenerTarget = ScriptRuntime.lastStoredScriptable(ctx);
            handler = new main_windows_expert_details(scope, ctx, 3);
            handler.parentScript = script;
            OptRuntime.call2(addListener, listenerTarget, "click", handler, ctx, scope);
        }
        // This test sits outside both branches, so it applies to whichever lbl_click_email was
        // just built. When expert_email is truthy, the id 6 handler is attached in addition to any
        // listener the label already has.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(ctx, scope,
                "exp_info_obj"), "expert_email", ctx))) {
            addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "lbl_click_email"),
                    "addEventListener", ctx, scope);
            listenerTarget = ScriptRuntime.lastStoredScriptable(ctx);
            handler = new main_windows_expert_details(scope, ctx, 6);
            handler.parentScript = script;
            OptRuntime.call2(addListener, listenerTarget, "click", handler, ctx, scope);
        }
        // The email button is added last, so it always sits at the bottom of name_view whichever
        // branch ran.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "email_btn_view"),
                "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.name(ctx, scope, "lbl_click_email"), ctx, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "name_view"),
                "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.name(ctx, scope, "email_btn_view"), ctx, scope);
        // name_view joins the scroll view after photo_view and the box title. Positions come from
        // explicit left and top values, not from the order of adding.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "fullDetailView"),
                "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.name(ctx, scope, "name_view"), ctx, scope);
        // Nothing reaches the window until this final add, so every view is fully built before it
        // is attached. The value win.add returns becomes the script's result.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "win"),
                "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx),
                ScriptRuntime.name(ctx, scope, "fullDetailView"), ctx, scope);
    }

    /**
     * Click handler (id 1) for the shared alert_call dialog. It receives the dialog's click event
     * and dials the number the last phone handler stored in callthis. It relies on that handler
     * having set callthis before show, and it returns undefined.
     */
    private static Object callSelected(main_windows_expert_details function, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Names are resolved through the scope set at construction, the script's scope, not
        // through the scope argument of the call.
        Scriptable parentScope = function.getParentScope();
        // Pads a call with no arguments to one, so e is undefined instead of causing an index
        // error.
        if (args.length < 1) {
            args = ScriptRuntime.padArguments(args, 1);
        }
        Object e = args[0];
        // any button other than the cancel button (index 0) dials the number
        if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(e, "index", ctx, parentScope), OptRuntime.zeroObj)) {
            // Dials "tel:" followed by the dialog's callthis value, read from e.source, the dialog
            // that raised the event. If callthis was never set, the text appended is "undefined".
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                    parentScope, "Titanium"), "Platform", ctx, parentScope), "openURL", ctx, parentScope),
                    ScriptRuntime.lastStoredScriptable(ctx),
                    ScriptRuntime.add("tel:",
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "source", ctx, parentScope),
                    "callthis", ctx, parentScope)), ctx, parentScope);
        }
        return Undefined.instance;
    }

    /**
     * Click handler (id 2) for the call-for-details button on the no-expert screen. It loads a
     * fixed number into the shared alert, stores fixPhone of that number as callthis, marks button
     * 0 as cancel and then shows the dialog, so callSelected can dial it.
     */
    private static Object showCallDetailsAlert(main_windows_expert_details function, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = function.getParentScope();
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "message", "(800) 555-0100", ctx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "buttonNames",
                OptRuntime.newArrayLiteral(new Object[] {"Cancel", "Call"}, null, 0, ctx, parentScope), ctx);
        // cancel 0 matches the index that callSelected treats as "do not dial", with Cancel at
        // position 0 and Call at position 1 in buttonNames.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "cancel", OptRuntime.zeroObj, ctx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "callthis",
                OptRuntime.callName(new Object[] {"(800) 555-0100"}, "fixPhone", ctx, parentScope), ctx);
        // show comes last, after every property is set, so the dialog never opens with values left
        // over from another button.
        OptRuntime.callProp0(ScriptRuntime.name(ctx, parentScope, "alert_call"), "show", ctx, parentScope);
        return Undefined.instance;
    }

    /**
     * Click handler (id 3) for the email button on the no-expert screen. It opens a new email
     * dialog to a fixed support address, with a body that names the current county and state. A
     * new dialog is built on each tap, so nothing carries over between taps.
     */
    private static Object openExpertEmail(main_windows_expert_details function, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = function.getParentScope();
        Object emailDialog = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, parentScope, "Titanium"),
                "UI", ctx, parentScope), "createEmailDialog", ctx, parentScope);
        ScriptRuntime.setObjectProp(emailDialog, "subject", "PropertyApp.example Mobile Preferred Expert Request", ctx);
        ScriptRuntime.setObjectProp(emailDialog, "toRecipients",
                OptRuntime.newArrayLiteral(new Object[] {"cs@support.example"}, null, 0, ctx, parentScope), ctx);
        ScriptRuntime.setObjectProp(emailDialog, "messageBody",
                ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object) ScriptRuntime.add("Hello, I was browsing properties in ",
                ScriptRuntime.name(ctx, parentScope, "countyname")), ", "),
                ScriptRuntime.name(ctx, parentScope, "statename"), ctx),
                " on your mobile app and  I would like more information about becoming a PropertyApp preferred expert. Can you please contact me with more details?"),
                ctx);
        OptRuntime.callProp0(emailDialog, "open", ctx, parentScope);
        return Undefined.instance;
    }

    /**
     * Click handler (id 4) for the first phone button. It reads expert_ph1 from exp_info_obj at
     * tap time, fills the shared alert with the display form and the dial form of that number, and
     * then shows it.
     */
    private static Object showPhone1Alert(main_windows_expert_details function, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = function.getParentScope();
        // The message uses fixPhone with the "display" argument, while callthis uses it
        // without. Only callthis reaches callSelected, which appends it to "tel:".
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "message",
                OptRuntime.callName(new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, parentScope,
                "exp_info_obj"), "expert_ph1", ctx, parentScope), "display"}, "fixPhone", ctx, parentScope),
                ctx);
        // buttonNames and cancel are set again on every tap, because other handlers write to the
        // same dialog too.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "buttonNames",
                OptRuntime.newArrayLiteral(new Object[] {"Cancel", "Call"}, null, 0, ctx, parentScope), ctx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "cancel", OptRuntime.zeroObj, ctx);
        // This is the value callSelected reads back from e.source when Call is tapped.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "callthis",
                OptRuntime.callName(new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, parentScope,
                "exp_info_obj"), "expert_ph1", ctx, parentScope)}, "fixPhone", ctx, parentScope), ctx);
        OptRuntime.callProp0(ScriptRuntime.name(ctx, parentScope, "alert_call"), "show", ctx, parentScope);
        return Undefined.instance;
    }

    /**
     * Click handler (id 5) for the second phone button. It follows the same steps as
     * showPhone1Alert, but reads expert_ph2: the message gets fixPhone with "display", and
     * callthis gets fixPhone without it.
     */
    private static Object showPhone2Alert(main_windows_expert_details function, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = function.getParentScope();
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "message",
                OptRuntime.callName(new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, parentScope,
                "exp_info_obj"), "expert_ph2", ctx, parentScope), "display"}, "fixPhone", ctx, parentScope),
                ctx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "buttonNames",
                OptRuntime.newArrayLiteral(new Object[] {"Cancel", "Call"}, null, 0, ctx, parentScope), ctx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "cancel", OptRuntime.zeroObj, ctx);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, parentScope, "alert_call"), "callthis",
                OptRuntime.callName(new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, parentScope,
                "exp_info_obj"), "expert_ph2", ctx, parentScope)}, "fixPhone", ctx, parentScope), ctx);
        // Shows the shared dialog last, after message, buttons, cancel index and callthis all hold
        // the second phone's values.
        OptRuntime.callProp0(ScriptRuntime.name(ctx, parentScope, "alert_call"), "show", ctx, parentScope);
        return Undefined.instance;
    }

    /**
     * Click handler (id 6) for the email button when exp_info_obj has a truthy expert_email. It
     * opens a new email dialog addressed to that one value, with a body naming the current county
     * and state, and returns undefined.
     */
    private static Object openQuestionEmail(main_windows_expert_details function, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = function.getParentScope();
        Object emailDialog = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, parentScope, "Titanium"),
                "UI", ctx, parentScope), "createEmailDialog", ctx, parentScope);
        ScriptRuntime.setObjectProp(emailDialog, "subject", "PropertyApp.example Mobile Question", ctx);
        // The recipient list has a single entry, expert_email as it is at tap time, not at the
        // time the button was built.
        ScriptRuntime.setObjectProp(emailDialog, "toRecipients",
                OptRuntime.newArrayLiteral(new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx,
                parentScope, "exp_info_obj"), "expert_email", ctx, parentScope)}, null, 0, ctx, parentScope),
                ctx);
        ScriptRuntime.setObjectProp(emailDialog, "messageBody",
                ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object) ScriptRuntime.add("Hello, I was browsing properties in ",
                ScriptRuntime.name(ctx, parentScope, "countyname")), ", "),
                ScriptRuntime.name(ctx, parentScope, "statename"), ctx),
                " on your PropertyApp.example mobile app and I would like more information.  Would you please contact me at your earliest convenience? "),
                ctx);
        OptRuntime.callProp0(emailDialog, "open", ctx, parentScope);
        return Undefined.instance;
    }

    /**
     * Script-body instance (id 0) used by main. It skips initScriptFunction, and runScript
     * receives its scope as an argument.
     */
    public main_windows_expert_details() {
        id = 0;
    }

    /**
     * Builds a handler instance for the given id. Every id reaches initScriptFunction with the
     * given scope, which becomes the parent scope that the handlers read names through. Ids
     * without their own case, 1 among them, take the default initCallSelected.
     */
    public main_windows_expert_details(Scriptable scope, Context cx, int id) {
        this.id = id;
        switch(this.id) {
        case 2: 
            initCallDetailsAlert(cx, scope);
            break;
        case 3: 
            initExpertEmail(cx, scope);
            break;
        case 4: 
            initPhone1Alert(cx, scope);
            break;
        case 5: 
            initPhone2Alert(cx, scope);
            break;
        case 6: 
            initQuestionEmail(cx, scope);
            break;
        default: 
            initCallSelected(cx, scope);
            break;
        }
    }

    /**
     * Each init method does the same thing, calling initScriptFunction, so the switch in the
     * constructor changes which method runs but not the result.
     */
    private final void initCallSelected(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initCallDetailsAlert(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initExpertEmail(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initPhone1Alert(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initPhone2Alert(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initQuestionEmail(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    /**
     * Entry point: hands a new id 0 instance and the command-line arguments to
     * TiScriptRunner.main.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new main_windows_expert_details(), args);
    }

    /**
     * Single entry for every role of this class. The outermost call is routed through doTopCall,
     * and the nested call then runs the body or handler that id selects.
     */
    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Object ret = null;
        // Without an active top call, doTopCall sets one up and calls back into this method, which
        // then takes the else branch. ret holds whatever that nested call returned.
        if (!ScriptRuntime.hasTopCall(cx)) {
            ret = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        else {
            // id 0 runs the script body, ids 1-6 are its event handlers
            switch(id) {
            // The default covers id 0 and any id outside 1 to 6, so an unknown id runs the whole
            // screen build again.
            default: 
                ret = runScript(this, cx, scope, thisObj, args);
                break;
            case 1: 
                ret = callSelected(this, cx, scope, thisObj, args);
                break;
            case 2: 
                ret = showCallDetailsAlert(this, cx, scope, thisObj, args);
                break;
            case 3: 
                ret = openExpertEmail(this, cx, scope, thisObj, args);
                break;
            case 4: 
                ret = showPhone1Alert(this, cx, scope, thisObj, args);
                break;
            case 5: 
                ret = showPhone2Alert(this, cx, scope, thisObj, args);
                break;
            case 6: 
                ret = openQuestionEmail(this, cx, scope, thisObj, args);
                break;
            }
        }
        return ret;
    }

    /**
     * Runs the script body with scope as both the scope and the this object. args is null, which
     * runScript never reads.
     */
    public final Object exec(Context cx, Scriptable scope) {
        return call(cx, scope, scope, null);
    }

    /**
     * Every id reports an empty name, so none of these functions are named.
     */
    public String getFunctionName(){
        switch(this.id) {
        default: 
            return "";
        }
    }

    /**
     * Only id 1 declares a parameter, its event argument e. Every other id reports zero, and case
     * 6 has no break because it is the last case.
     */
    public int getParamCount() {
        int count = 0;
        switch(this.id) {
        case 0: 
            break;
        case 1: 
            count = 1;
            break;
        case 2: 
            break;
        case 3: 
            break;
        case 4: 
            break;
        case 5: 
            break;
        case 6: 
        }
        return count;
    }

    /**
     * The count covers parameters plus local variables: 1 for the ids that have e or emailDialog,
     * 0 for ids 2, 4 and 5, and 16 for the script body and any other id. The script's 16 match
     * indices 0 to 15 in getParamOrVarName.
     */
    public int getParamAndVarCount() {
        int count = 0;
        switch(this.id) {
        case 1: 
            count = 1;
            break;
        case 2: 
            break;
        case 3: 
            count = 1;
            break;
        case 4: 
            break;
        case 5: 
            break;
        case 6: 
            count = 1;
            break;
        default: 
            count = 16;
            break;
        }
        return count;
    }

    /**
     * 0 is Rhino's default language version.
     */
    public int getLanguageVersion() {
        return 0;
    }

    /**
     * Returns the name for each slot counted by getParamAndVarCount. Ids 1, 3 and 6 return their
     * single name whatever the index, and ids 2, 4 and 5 return null. For the script body, indices
     * 1 to 15 map to the names below, and index 0 or any other index gives "win".
     */
    public String getParamOrVarName(int index){
        String s = null;
        switch(this.id) {
        case 1:
           s = "e";
           break;
        case 2:
           break;
        case 3:
           s = "emailDialog";
           break;
        case 4:
           break;
        case 5:
           break;
        case 6:
           s = "emailDialog";
           break;
        default:
           switch(index) {
           case 1:
                s = "img_bullhorn";
                break;
           case 2:
                s = "exp_info_obj";
                break;
           case 3:
                s = "alert_call";
                break;
           case 4:
                s = "is_empty_position";
                break;
           case 5:
                s = "fullDetailView";
                break;
           case 6:
                s = "has_photo_or_logo";
                break;
           case 7:
                s = "photo_view";
                break;
           case 8:
                s = "photo_tn";
                break;
           case 9:
                s = "logo_tn";
                break;
           case 10:
                s = "name_view";
                break;
           case 11:
                s = "calldetails_btn_view";
                break;
           case 12:
                s = "email_btn_view";
                break;
           case 13:
                s = "phones_txt";
                break;
           case 14:
                s = "ph1_btn_view";
                break;
           case 15:
                s = "ph2_btn_view";
                break;
           default:
                s = "win";
                break;
           }
           break;
        }
        return s;
    }

    /**
     * Every slot of every id reports false, so none of these names are const. The inner switches
     * have no cases and leave b unchanged.
     */
    public boolean getParamOrVarConst(int index){
        boolean b = false;
        switch(this.id) {
        case 0:
           switch(index) {
           }
           break;
        case 1:
           switch(index) {
           }
           break;
        case 2:
           switch(index) {
           }
           break;
        case 3:
           switch(index) {
           }
           break;
        case 4:
           switch(index) {
           }
           break;
        case 5:
           switch(index) {
           }
           break;
        case 6:
           switch(index) {
           }
           break;
        }
        return b;
    }

}
