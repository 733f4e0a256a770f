/*
 * Holds integer Android resource IDs under fixed names so code in this package can look up strings
 * with context.getString; InAppKeyboard uses the space_* entries as the space-key labels. The
 * values must match the app's generated resource table, because getString with an ID that is not
 * present there throws Resources.NotFoundException.
 */
package com.selmelor.inAppKeyboard;

/**
 * Final, so the set of IDs cannot be extended by subclassing.
 */
public final class ResourceIds
{
    /**
     * From _0 to abc_toolbar_collapse_description the values rise by one per line, 2131755008
     * through 2131755044, giving 37 consecutive IDs; after that the sequence has gaps.
     */
    public static final int _0 = 2131755008;
    public static final int _1 = 2131755009;
    public static final int _2 = 2131755010;
    public static final int _3 = 2131755011;
    public static final int _4 = 2131755012;
    public static final int _5 = 2131755013;
    public static final int _6 = 2131755014;
    public static final int _7 = 2131755015;
    public static final int _8 = 2131755016;
    public static final int _9 = 2131755017;
    public static final int abc_action_bar_home_description = 2131755018;
    public static final int abc_action_bar_up_description = 2131755019;
    public static final int abc_action_menu_overflow_description = 2131755020;
    public static final int abc_action_mode_done = 2131755021;
    public static final int abc_activity_chooser_view_see_all = 2131755022;
    public static final int abc_activitychooserview_choose_application = 2131755023;
    public static final int abc_capital_off = 2131755024;
    public static final int abc_capital_on = 2131755025;
    public static final int abc_menu_alt_shortcut_label = 2131755026;
    public static final int abc_menu_ctrl_shortcut_label = 2131755027;
    public static final int abc_menu_delete_shortcut_label = 2131755028;
    public static final int abc_menu_enter_shortcut_label = 2131755029;
    public static final int abc_menu_function_shortcut_label = 2131755030;
    public static final int abc_menu_meta_shortcut_label = 2131755031;
    public static final int abc_menu_shift_shortcut_label = 2131755032;
    public static final int abc_menu_space_shortcut_label = 2131755033;
    public static final int abc_menu_sym_shortcut_label = 2131755034;
    public static final int abc_prepend_shortcut_label = 2131755035;
    public static final int abc_search_hint = 2131755036;
    public static final int abc_searchview_description_clear = 2131755037;
    public static final int abc_searchview_description_query = 2131755038;
    public static final int abc_searchview_description_search = 2131755039;
    public static final int abc_searchview_description_submit = 2131755040;
    public static final int abc_searchview_description_voice = 2131755041;
    public static final int abc_shareactionprovider_share_with = 2131755042;
    public static final int abc_shareactionprovider_share_with_application = 2131755043;
    public static final int abc_toolbar_collapse_description = 2131755044;
    public static final int app_name = 2131755057;
    public static final int appbar_scrolling_view_behavior= 2131755058;
    public static final int bottom_sheet_behavior = 2131755059;
    public static final int character_counter_content_description = 2131755061;
    public static final int character_counter_pattern = 2131755062;
    public static final int comma_ur = 2131755065;
    public static final int dot_ur = 2131755091;
    public static final int fab_transformation_scrim_behavior = 2131755094;
    public static final int fab_transformation_sheet_behavior  = 2131755095;
    public static final int hide_bottom_view_on_scroll_behavior= 2131755105;
    public static final int image = 2131755110;
    public static final int mtrl_chip_close_icon_content_description = 2131755118;
    public static final int password_toggle_content_description = 2131755124;
    public static final int path_password_eye= 2131755125;
    public static final int path_password_eye_mask_strike_through= 2131755126;
    public static final int path_password_eye_mask_visible= 2131755127;
    public static final int path_password_strike_through = 2131755128;
    public static final int ques_mark_ur= 2131755132;
    public static final int search_menu_title= 2131755145;
    /**
     * The space_* fields are blank finals assigned in the static block rather than inline. Without
     * a constant initializer they are not compile-time constants, so callers read them at run time
     * instead of inlining the numbers, and they cannot be used as switch case labels.
     */
    public static final int space_bn;
    public static final int space_hi;
    public static final int space_pr;
    public static final int space_ps;
    public static final int space_ta;
    public static final int space_ur;
    /**
     * This inline value is a compile-time constant, unlike the space_* fields above it, so a
     * caller's compiled code may hold the number itself.
     */
    public static final int status_bar_notification_info_overflow = 2131755160;

    static {
        // Runs once when the class is initialized, before any space_* field is read; each blank
        // final must be assigned exactly once here or the class will not compile. The six IDs are
        // consecutive, 2131755150 to 2131755155, in the same order as their declarations.
        space_bn = 2131755150;
        space_hi = 2131755151;
        space_pr = 2131755152;
        space_ps = 2131755153;
        space_ta = 2131755154;
        space_ur = 2131755155;
    }
}
