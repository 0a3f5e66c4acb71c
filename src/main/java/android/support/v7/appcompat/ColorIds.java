/*
 * Declares a flat table of int constants named after colors, grouped by name prefix and by dark
 * and light variants, for other code to refer to by name. Nothing here runs or changes. Every
 * member is a public static final int with a literal initializer, so it is a compile-time constant
 * that javac copies into each class that reads it. A changed value therefore reaches callers only
 * after they are recompiled, and the constants can be used as switch case labels. Values run from
 * 2131623936 to 2131624186 and are declared in name groups rather than numeric order.
 */
package android.support.v7.appcompat;

/**
 * The class is final, so no subclass can add to or shadow these constants, and reading one needs
 * no instance because every member is static.
 */
public final class ColorIds {
    /**
     * In this run each _dark constant is followed by its _light partner one value higher, for
     * example 2131624160 then 2131624161. This pairing is only a pattern of the literals, so look
     * up a light value by its own name rather than adding one to the dark value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624160;
    public static final int abc_background_cache_hint_selector_material_light = 2131624161;
    public static final int abc_primary_text_disable_only_material_dark = 2131624162;
    public static final int abc_primary_text_disable_only_material_light = 2131624163;
    public static final int abc_primary_text_material_dark = 2131624164;
    public static final int abc_primary_text_material_light = 2131624165;
    public static final int abc_search_url_text = 2131624166;
    public static final int abc_secondary_text_material_dark = 2131624167;
    public static final int abc_secondary_text_material_light = 2131624168;
    /**
     * The values jump here, and no constant in the class uses 2131624169 or 2131624171.
     * Neighbouring names do not always have neighbouring values.
     */
    public static final int mz_action_menu_textcolor = 2131624170;
    public static final int mz_appcompat_action_menu_textcolor = 2131624172;
    public static final int mz_appcompat_split_action_menu_textcolor = 2131624173;
    public static final int mz_button_corner_stroke_text_color_default = 2131624174;
    public static final int mz_button_corner_text_color_default = 2131624176;
    public static final int mz_button_positive_text_default = 2131624177;
    public static final int mz_button_text_color_default = 2131624178;
    public static final int mz_dialog_checked_text = 2131624180;
    public static final int mz_popup_checked_text_color = 2131624181;
    public static final int mz_primary_text_light = 2131624183;
    public static final int mz_secondary_text_light = 2131624184;
    /**
     * At 2131624116 this value is lower than every constant declared above it, which shows that
     * declaration order is not numeric order. Code that scans these values must not assume they
     * are sorted.
     */
    public static final int mz_theme_color_default = 2131624116;
    /**
     * From here to switch_thumb_normal_material_light the values climb from 2131624126 to
     * 2131624153, apart from the two switch_thumb_material constants. The climb leaves gaps, such
     * as no constant at 2131624130 between primary_material_light and
     * primary_text_default_material_dark.
     */
    public static final int primary_dark_material_dark = 2131624126;
    public static final int primary_dark_material_light = 2131624127;
    public static final int primary_material_dark = 2131624128;
    public static final int primary_material_light = 2131624129;
    public static final int primary_text_default_material_dark = 2131624131;
    public static final int primary_text_default_material_light = 2131624132;
    public static final int primary_text_disabled_material_dark = 2131624133;
    public static final int primary_text_disabled_material_light = 2131624134;
    public static final int ripple_material_dark = 2131624140;
    public static final int ripple_material_light = 2131624141;
    public static final int secondary_text_default_material_dark = 2131624144;
    public static final int secondary_text_default_material_light = 2131624145;
    public static final int secondary_text_disabled_material_dark = 2131624146;
    public static final int secondary_text_disabled_material_light = 2131624147;
    public static final int switch_thumb_disabled_material_dark = 2131624150;
    public static final int switch_thumb_disabled_material_light = 2131624151;
    /**
     * These two values, 2131624185 and 2131624186, are the highest in the class and sit far from
     * the other switch_thumb constants at 2131624150 to 2131624153, so a shared name prefix says
     * nothing about closeness of values.
     */
    public static final int switch_thumb_material_dark = 2131624185;
    public static final int switch_thumb_material_light = 2131624186;
    public static final int switch_thumb_normal_material_dark = 2131624152;
    public static final int switch_thumb_normal_material_light = 2131624153;
    /**
     * This run starts at the lowest value in the class, 2131623936, and counts up by one through
     * accent_material_light at 2131623941 before jumping to 2131623950.
     */
    public static final int abc_input_method_navigation_guard = 2131623936;
    public static final int abc_search_url_text_normal = 2131623937;
    public static final int abc_search_url_text_pressed = 2131623938;
    public static final int abc_search_url_text_selected = 2131623939;
    public static final int accent_material_dark = 2131623940;
    public static final int accent_material_light = 2131623941;
    public static final int background_floating_material_dark = 2131623950;
    public static final int background_floating_material_light = 2131623951;
    public static final int background_material_dark = 2131623952;
    public static final int background_material_light = 2131623953;
    public static final int bright_foreground_disabled_material_dark = 2131623954;
    public static final int bright_foreground_disabled_material_light = 2131623955;
    public static final int bright_foreground_inverse_material_dark = 2131623956;
    public static final int bright_foreground_inverse_material_light = 2131623957;
    public static final int bright_foreground_material_dark = 2131623958;
    public static final int bright_foreground_material_light = 2131623959;
    public static final int button_material_dark = 2131623962;
    public static final int button_material_light = 2131623963;
    public static final int dim_foreground_disabled_material_dark = 2131623977;
    public static final int dim_foreground_disabled_material_light = 2131623978;
    public static final int dim_foreground_material_dark = 2131623979;
    public static final int dim_foreground_material_light = 2131623980;
    public static final int highlighted_text_material_dark = 2131623983;
    public static final int highlighted_text_material_light = 2131623984;
    public static final int hint_foreground_material_dark = 2131623985;
    public static final int hint_foreground_material_light = 2131623986;
    public static final int link_text_material_dark = 2131623987;
    public static final int link_text_material_light = 2131623988;
    /**
     * The five material_ palette constants take the consecutive values 2131623992 to 2131623996.
     */
    public static final int material_blue_grey_800 = 2131623992;
    public static final int material_blue_grey_900 = 2131623993;
    public static final int material_blue_grey_950 = 2131623994;
    public static final int material_deep_teal_200 = 2131623995;
    public static final int material_deep_teal_500 = 2131623996;
    /**
     * The mz_ block runs from 2131624059 to 2131624114 and rises by exactly one per line. The one
     * exception is where mz_hint_foreground_light follows mz_highlighted_text_light, which skips
     * 2131624093.
     */
    public static final int mz_action_bar_right_text_color = 2131624059;
    public static final int mz_action_bar_scrollview_divider_default_color = 2131624060;
    public static final int mz_action_bar_search_text_color_hint = 2131624061;
    public static final int mz_action_bar_search_text_color_hint_white = 2131624062;
    public static final int mz_action_bar_subtitle_color = 2131624063;
    public static final int mz_action_bar_tab_indicator_default_color = 2131624064;
    public static final int mz_action_bar_title_color = 2131624065;
    public static final int mz_action_menu_textcolor_disabled = 2131624066;
    public static final int mz_action_menu_textcolor_normal = 2131624067;
    public static final int mz_actionbar_progress_primary = 2131624068;
    public static final int mz_alert_dialog_edittext_text_color = 2131624069;
    public static final int mz_appcompat_action_menu_textcolor_disabled = 2131624070;
    public static final int mz_appcompat_action_menu_textcolor_normal = 2131624071;
    public static final int mz_appcompat_split_action_menu_textcolor_disabled = 2131624072;
    public static final int mz_appcompat_split_action_menu_textcolor_normal = 2131624073;
    /**
     * mz_background_dark and mz_background_light, 2131624074 and 2131624075, follow the same
     * dark-then-light, one-apart pattern as the abc_ pairs.
     */
    public static final int mz_background_dark = 2131624074;
    public static final int mz_background_light = 2131624075;
    public static final int mz_bright_foreground_disabled_light = 2131624076;
    public static final int mz_bright_foreground_light = 2131624077;
    public static final int mz_btn_dialog_alert_long_pressed = 2131624078;
    public static final int mz_btn_dialog_alert_pressed = 2131624079;
    public static final int mz_buttonbar_color = 2131624080;
    public static final int mz_cir_btn_color_disable = 2131624081;
    public static final int mz_circle_progressbar_color_blue = 2131624082;
    public static final int mz_circle_progressbar_color_white = 2131624083;
    public static final int mz_circle_progressbar_rim_color_blue = 2131624084;
    public static final int mz_circle_progressbar_rim_color_white = 2131624085;
    public static final int mz_dim_foreground_disabled_light = 2131624086;
    public static final int mz_dim_foreground_light = 2131624087;
    public static final int mz_edge_effect_color = 2131624088;
    public static final int mz_edittext_preference_hint_text_color = 2131624089;
    public static final int mz_foreground_hight_light = 2131624090;
    public static final int mz_highlighted_text_dark = 2131624091;
    public static final int mz_highlighted_text_light = 2131624092;
    public static final int mz_hint_foreground_light = 2131624094;
    public static final int mz_hint_text_color_light = 2131624095;
    public static final int mz_list_item_background_dark_color = 2131624096;
    public static final int mz_list_text_color = 2131624097;
    public static final int mz_list_text_color_alpha_4 = 2131624098;
    public static final int mz_list_text_color_alpha_50 = 2131624099;
    public static final int mz_list_text_color_dark_alpha_20 = 2131624100;
    public static final int mz_list_text_color_dark_alpha_60 = 2131624101;
    public static final int mz_picker_selected_color = 2131624102;
    public static final int mz_picker_text_color = 2131624103;
    public static final int mz_picker_unselected_color = 2131624104;
    public static final int mz_popup_text_light = 2131624105;
    public static final int mz_popup_text_light_disabled = 2131624106;
    public static final int mz_recipient_text_black = 2131624107;
    public static final int mz_recipient_text_gray = 2131624108;
    public static final int mz_search_edit_text_light = 2131624109;
    public static final int mz_secondary_text_color_light = 2131624110;
    public static final int mz_selection_button_text_color = 2131624111;
    public static final int mz_slidingmenu_background_light = 2131624112;
    public static final int mz_slidingmenu_item_activated = 2131624113;
    /**
     * The last declaration holds 2131624114, which is not the class maximum. The highest value,
     * 2131624186, is switch_thumb_material_light in the middle of the class.
     */
    public static final int mz_staic_hint_text_color_light = 2131624114;
}
