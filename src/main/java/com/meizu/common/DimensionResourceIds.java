/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and nothing in the class that reads these fields, so a value reaches other code only when
 * that code names the field. Each field is public static final with a literal initializer, which
 * makes it a Java constant variable. javac copies the literal into every class that references it,
 * so a referencing class picks up a changed value only after it is itself recompiled. No call
 * order or shared mutable state is involved.
 */
package com.meizu.common;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-arg one, and such an instance carries no fields of its own. Reading any
 * constant below does not trigger class initialization, because constant variables are resolved at
 * compile time rather than through a field read at run time.
 */
public final class DimensionResourceIds {
    /**
     * This field comes first because in ASCII the capital L (76) sorts before the underscore (95),
     * so mcLoadingRadius precedes mc_activity_horizontal_margin. Its value 2131296489 is higher
     * than the next field's 2131296280, so the listing order does not track the numeric order.
     */
    public static final int mcLoadingRadius = 2131296489;
    /**
     * This value is exactly one above the line before it: 2131296489 + 1 = 2131296490. Adding two
     * of these ints together overflows, because 2131296489 + 2131296490 = 4262592979 is above
     * Integer.MAX_VALUE (2147483647). In int arithmetic that sum wraps to 4262592979 - 4294967296
     * = -32374317.
     */
    public static final int mcRingWidth = 2131296490;
    /**
     * At 2131296280 this is lower than both fields listed above it. A constant's value therefore
     * cannot be worked out from its position in the listing or from a neighbour's value. Each
     * value has to be read from its own declaration.
     */
    public static final int mc_activity_horizontal_margin = 2131296280;
    public static final int mc_activity_vertical_margin = 2131296281;
    /**
     * The height and width constants in each pair are adjacent ints: 2131296326 here and
     * 2131296327 on the next line. Both are plain int, so passing the width constant where the
     * height is expected still compiles. Nothing in the type system tells the two apart.
     */
    public static final int mc_badge_border_contact_height = 2131296326;
    public static final int mc_badge_border_contact_width = 2131296327;
    public static final int mc_badge_border_list_height = 2131296328;
    public static final int mc_badge_border_list_width = 2131296329;
    public static final int mc_badge_border_small_height = 2131296330;
    public static final int mc_badge_border_small_width = 2131296331;
    public static final int mc_badge_border_sms_height = 2131296332;
    public static final int mc_badge_border_sms_width = 2131296333;
    /**
     * The picture height/width pairs continue the same run from 2131296334 to 2131296339, one
     * value per line. This run follows directly on from the border pairs that end at 2131296333.
     */
    public static final int mc_badge_contact_list_picture_height = 2131296334;
    public static final int mc_badge_contact_list_picture_width = 2131296335;
    public static final int mc_badge_contact_picture_height = 2131296336;
    public static final int mc_badge_contact_picture_width = 2131296337;
    public static final int mc_badge_contact_small_picture_height = 2131296338;
    public static final int mc_badge_contact_small_picture_width = 2131296339;
    /**
     * The two text-size fields and the three fields after them run 2131296340 to 2131296344. With
     * the lines above, these values form one unbroken run from 2131296326 up to 2131296344.
     */
    public static final int mc_badge_list_textsize = 2131296340;
    public static final int mc_badge_small_textsize = 2131296341;
    public static final int mc_badge_smallicon_offset_bottom = 2131296342;
    public static final int mc_badge_smallicon_offset_right = 2131296343;
    public static final int mc_badge_text_shadow_radius = 2131296344;
    /**
     * 2131296282 is one above the 2131296281 of mc_activity_vertical_margin, even though some
     * twenty fields separate the two in the listing. Runs of consecutive values are spread out
     * between other names rather than kept together.
     */
    public static final int mc_chooser_item_text_size = 2131296282;
    public static final int mc_chooser_item_width = 2131296283;
    /**
     * 2131296491 picks up directly after mcRingWidth's 2131296490 at the top of the list. The
     * values then climb by one per line through the mc_custom_picker fields, reaching 2131296503
     * at mc_custom_picker_tab_width.
     */
    public static final int mc_cir_progress_button_stroke_width = 2131296491;
    /**
     * These two padding fields hold 2131296345 and 2131296346. That extends the badge run, which
     * had stopped at 2131296344 on mc_badge_text_shadow_radius.
     */
    public static final int mc_contactbadge_padding_left = 2131296345;
    public static final int mc_contactbadge_padding_right = 2131296346;
    public static final int mc_content_toast_content_horizontal_padding = 2131296492;
    public static final int mc_content_toast_content_margin = 2131296493;
    public static final int mc_content_toast_ic_margin_right = 2131296494;
    /**
     * Identifiers are matched literally and case-sensitively, so a caller must spell this name
     * exactly as declared. Renaming any field here breaks every referencing class at compile time
     * instead of failing at run time.
     */
    public static final int mc_custom_picker_dicator_height = 2131296495;
    public static final int mc_custom_picker_dicator_margin_left = 2131296496;
    public static final int mc_custom_picker_dicator_width = 2131296497;
    public static final int mc_custom_picker_layout_margin_bottom = 2131296498;
    public static final int mc_custom_picker_layout_margin_top = 2131296499;
    public static final int mc_custom_picker_select_item_height = 2131296500;
    public static final int mc_custom_picker_tab_height = 2131296501;
    public static final int mc_custom_picker_tab_text_width = 2131296502;
    public static final int mc_custom_picker_tab_width = 2131296503;
    public static final int mc_custom_time_picker_height = 2131296504;
    public static final int mc_custom_time_picker_icon_marginTop = 2131296262;
    public static final int mc_custom_time_picker_line_one_height = 2131296505;
    public static final int mc_custom_time_picker_line_stroke_width = 2131296506;
    public static final int mc_custom_time_picker_line_two_height = 2131296507;
    public static final int mc_custom_time_picker_line_width_padding = 2131296508;
    public static final int mc_custom_time_picker_padding = 2131296263;
    public static final int mc_custom_time_picker_picker_height = 2131296264;
    public static final int mc_custom_time_picker_select_h = 2131296265;
    public static final int mc_custom_time_picker_tab_height = 2131296266;
    public static final int mc_custom_time_picker_tab_text_height = 2131296267;
    public static final int mc_custom_time_picker_unit_margin_l = 2131296509;
    public static final int mc_custom_time_picker_unit_w = 2131296510;
    /**
     * Because these are constant expressions, they can be used directly as case labels in a
     * switch. Two labels in one switch that resolve to the same int are a compile error, so any
     * accidental equal values surface there.
     */
    public static final int mc_date_picker_normal_lunar_size = 2131296511;
    public static final int mc_date_picker_selected_lunar_size = 2131296512;
    public static final int mc_drawable_tip_radius = 2131296513;
    public static final int mc_drawerscaledrawable_path_distance = 2131296514;
    public static final int mc_drawerscaledrawable_path_length = 2131296515;
    public static final int mc_drawerscaledrawable_path_min_length = 2131296516;
    public static final int mc_drawerscaledrawable_path_thickness = 2131296517;
    /**
     * The mc_empty fields alternate between the 2131296518 run and a lower run, for example
     * 2131296284 and 2131296285 at the next two lines. Sharing a name prefix does not put fields
     * into the same numeric range.
     */
    public static final int mc_empty_content_panel_max_width = 2131296518;
    public static final int mc_empty_dot_margin_right = 2131296519;
    public static final int mc_empty_dot_margin_top = 2131296520;
    public static final int mc_empty_image_top_land = 2131296284;
    public static final int mc_empty_image_top_port = 2131296285;
    public static final int mc_empty_summary_margin_bottom = 2131296521;
    public static final int mc_empty_tip_line_space = 2131296522;
    /**
     * mc_empty_tip_margin_Bottom sorts ahead of mc_empty_tips_margin_left because the underscore
     * (95) comes before the letter s (115) in ASCII. The capital B is part of the identifier and
     * has to be written as shown.
     */
    public static final int mc_empty_tip_margin_Bottom = 2131296523;
    public static final int mc_empty_tips_margin_left = 2131296524;
    public static final int mc_empty_tips_text_size_dark = 2131296286;
    public static final int mc_empty_tips_text_size_light = 2131296287;
    public static final int mc_empty_tips_top_land = 2131296288;
    public static final int mc_empty_tips_top_port = 2131296289;
    public static final int mc_empty_title_divider_margin_Bottom = 2131296525;
    public static final int mc_empty_title_divider_margin_top = 2131296526;
    public static final int mc_empty_title_margin_left = 2131296527;
    public static final int mc_empty_title_margin_right = 2131296528;
    public static final int mc_empty_title_margin_top = 2131296529;
    public static final int mc_enhancegallery_max_overscroll_distance = 2131296290;
    public static final int mc_expandable_preference_icon_margin_top = 2131296530;
    public static final int mc_expandable_preference_inner_list_margin = 2131296531;
    public static final int mc_expandable_preference_layout_min_height = 2131296532;
    public static final int mc_expandable_preference_list_item_height = 2131296533;
    public static final int mc_expandable_preference_list_item_padding = 2131296534;
    public static final int mc_expandable_preference_rotate_icon_width = 2131296535;
    public static final int mc_fastscroll_letter_layout_char_margin = 2131296536;
    public static final int mc_fastscroll_letter_layout_margin_bottom = 2131296537;
    public static final int mc_fastscroll_letter_layout_margin_right = 2131296538;
    public static final int mc_fastscroll_letter_layout_margin_top = 2131296539;
    /**
     * The identifier's spelling is used as declared, and callers have to match it character for
     * character.
     */
    public static final int mc_fastscroll_letter_layout_wdith = 2131296540;
    public static final int mc_fastscroll_letter_overlay_layout_margin_right = 2131296541;
    public static final int mc_fastscroll_letter_overlay_layout_width = 2131296542;
    public static final int mc_fastscroll_letter_overlay_text_size = 2131296543;
    public static final int mc_fastscroll_letter_overlay_three_text_size = 2131296544;
    public static final int mc_fastscroll_letter_overlay_two_text_size = 2131296545;
    public static final int mc_fastscroll_letter_text_size = 2131296546;
    public static final int mc_galleryflow_album_title_padding_bottom = 2131296291;
    public static final int mc_galleryflow_album_title_size = 2131296292;
    /**
     * The delta_1 and delta_2 fields hold 2131296293 and 2131296294. The suffix digits are part of
     * the names only and do not relate to the values.
     */
    public static final int mc_galleryflow_delta_1 = 2131296293;
    public static final int mc_galleryflow_delta_2 = 2131296294;
    public static final int mc_galleryflow_picture_size = 2131296295;
    public static final int mc_guide_popup_arrow_padding = 2131296547;
    public static final int mc_guide_popup_marging = 2131296548;
    public static final int mc_guide_popup_min_height = 2131296549;
    public static final int mc_guide_popup_text_line_spacing = 2131296550;
    public static final int mc_guide_popup_text_padding_bottom = 2131296551;
    public static final int mc_guide_popup_text_padding_top = 2131296552;
    public static final int mc_guide_popup_text_size = 2131296553;
    /**
     * The base field is 2131296347, but its _small counterpart on the next line is 2131296554,
     * which is 207 higher. Name variants do not sit next to each other numerically, so neither
     * value can be derived from the other.
     */
    public static final int mc_incoming_ringing_outerring_diameter = 2131296347;
    public static final int mc_incoming_ringing_outerring_diameter_small = 2131296554;
    public static final int mc_keyboard_approximate_height = 2131296555;
    public static final int mc_loadingviewdialog_message_margin_left = 2131296556;
    public static final int mc_loadingviewdialog_padding = 2131296557;
    public static final int mc_loadingviewdialog_padding_top = 2131296558;
    public static final int mc_move_search_shorten_width = 2131296559;
    public static final int mc_multiwaveview_distance_between_target_and_handle = 2131296560;
    public static final int mc_multiwaveview_distance_between_target_and_handle_small = 2131296561;
    public static final int mc_multiwaveview_handle_circle_width = 2131296562;
    public static final int mc_multiwaveview_point_circle_radius = 2131296563;
    public static final int mc_multiwaveview_point_circle_radius_small = 2131296564;
    public static final int mc_multiwaveview_point_radius = 2131296565;
    public static final int mc_multiwaveview_point_radius_small = 2131296566;
    public static final int mc_multiwaveview_snap_margin = 2131296348;
    public static final int mc_multiwaveview_target_max_radius = 2131296567;
    public static final int mc_multiwaveview_target_max_radius_small = 2131296568;
    public static final int mc_multiwaveview_target_min_radius = 2131296569;
    public static final int mc_multiwaveview_target_min_radius_small = 2131296570;
    public static final int mc_multiwaveview_target_placement_radius = 2131296349;
    public static final int mc_multiwaveview_target_placement_radius_height = 2131296571;
    public static final int mc_multiwaveview_target_placement_radius_height_small = 2131296572;
    public static final int mc_multiwaveview_target_placement_radius_small = 2131296573;
    public static final int mc_multiwaveview_target_snap_radius = 2131296574;
    public static final int mc_multiwaveview_target_snap_radius_small = 2131296575;
    public static final int mc_pager_indicator_distance = 2131296576;
    public static final int mc_pager_indicator_enlarge_radius = 2131296577;
    public static final int mc_pager_indicator_radius = 2131296578;
    /**
     * Across the mc_picker block, values run 2131296296 to 2131296322 in listing order. Four
     * entries sit outside that run: mc_picker_fading_height (2131296579),
     * mc_picker_normal_number_size (2131296580) and the two scroll item heights (2131296350,
     * 2131296351).
     */
    public static final int mc_picker_column_1_text_margin_right = 2131296296;
    public static final int mc_picker_column_width = 2131296297;
    public static final int mc_picker_day_column_width = 2131296298;
    public static final int mc_picker_day_scroll_width = 2131296299;
    public static final int mc_picker_day_text_width = 2131296300;
    /**
     * 2131296579 carries on the upper run after mc_multiwaveview_target_snap_radius_small's
     * 2131296575 and the pager fields' 2131296578. It does not belong to the 2131296296-based
     * picker run around it.
     */
    public static final int mc_picker_fading_height = 2131296579;
    public static final int mc_picker_height = 2131296301;
    public static final int mc_picker_layout_margin_bottom = 2131296302;
    public static final int mc_picker_layout_margin_left = 2131296303;
    public static final int mc_picker_layout_margin_right = 2131296304;
    public static final int mc_picker_layout_margin_top = 2131296305;
    public static final int mc_picker_month_column_width = 2131296306;
    public static final int mc_picker_month_scroll_width = 2131296307;
    public static final int mc_picker_month_text_width = 2131296308;
    /**
     * Together with mc_picker_fading_height, this field takes the two values 2131296579 and
     * 2131296580 from the upper run. The mc_picker_offset_y field right after it resumes the lower
     * run at 2131296309.
     */
    public static final int mc_picker_normal_number_size = 2131296580;
    public static final int mc_picker_offset_y = 2131296309;
    public static final int mc_picker_padding_left = 2131296310;
    public static final int mc_picker_padding_right = 2131296311;
    public static final int mc_picker_scroll_item_height = 2131296312;
    /**
     * 2131296350 and 2131296351 follow the 2131296349 of mc_multiwaveview_target_placement_radius.
     * They extend that lower run rather than the mc_picker run around them.
     */
    public static final int mc_picker_scroll_normal_item_height = 2131296350;
    public static final int mc_picker_scroll_select_item_height = 2131296351;
    /**
     * The ampm and number size fields hold 2131296313 to 2131296318, in listing order. Selected
     * and unselected variants are separate constants, and using one in place of the other still
     * compiles.
     */
    public static final int mc_picker_selected_ampm_size = 2131296313;
    public static final int mc_picker_selected_number_size = 2131296314;
    public static final int mc_picker_text_size = 2131296315;
    public static final int mc_picker_text_width = 2131296316;
    public static final int mc_picker_unselected_ampm_size = 2131296317;
    public static final int mc_picker_unselected_number_size = 2131296318;
    public static final int mc_picker_width = 2131296319;
    public static final int mc_picker_year_column_width = 2131296320;
    public static final int mc_picker_year_scroll_width = 2131296321;
    public static final int mc_picker_year_text_width = 2131296322;
    /**
     * The eleven mc_pullRefresh fields hold 2131296581 to 2131296591 consecutively, one per line,
     * which follows straight on from 2131296580.
     */
    public static final int mc_pullRefresh_animheight = 2131296581;
    public static final int mc_pullRefresh_holdheight = 2131296582;
    public static final int mc_pullRefresh_maxheight = 2131296583;
    public static final int mc_pullRefresh_minheight = 2131296584;
    public static final int mc_pullRefresh_overscrollheight = 2131296585;
    public static final int mc_pullRefresh_paintoffset = 2131296586;
    public static final int mc_pullRefresh_radius = 2131296587;
    public static final int mc_pullRefresh_ringwidth = 2131296588;
    public static final int mc_pullRefresh_showarcheight = 2131296589;
    public static final int mc_pullRefresh_textmargintop = 2131296590;
    public static final int mc_pullRefresh_textsize = 2131296591;
    /**
     * The fifteen mc_search fields continue from 2131296592 to 2131296606 without a break. Names
     * with suffixes such as _land and _land_none are separate constants with their own values.
     */
    public static final int mc_search_button_margin_left = 2131296592;
    public static final int mc_search_edit_margin_left = 2131296593;
    public static final int mc_search_edit_padding_left = 2131296594;
    public static final int mc_search_edit_padding_right = 2131296595;
    public static final int mc_search_edit_textsize = 2131296596;
    public static final int mc_search_icon_delete_margin_right = 2131296597;
    public static final int mc_search_icon_margin_left = 2131296598;
    public static final int mc_search_icon_width = 2131296599;
    public static final int mc_search_layout_padding_left = 2131296600;
    public static final int mc_search_layout_padding_right = 2131296601;
    public static final int mc_search_margin_left = 2131296602;
    public static final int mc_search_margin_left_land_none = 2131296603;
    public static final int mc_search_margin_right = 2131296604;
    public static final int mc_search_margin_right_land = 2131296605;
    public static final int mc_search_margin_right_land_none = 2131296606;
    /**
     * These three seekbar fields drop back to 2131296323 to 2131296325, continuing the lower run
     * that ended at mc_picker_year_text_width (2131296322).
     */
    public static final int mc_seekbar_vertical_padding_bottom = 2131296323;
    public static final int mc_seekbar_vertical_padding_top = 2131296324;
    public static final int mc_seekbar_vertical_thumb_offset = 2131296325;
    public static final int mc_selection_button_text_height = 2131296607;
    public static final int mc_selection_button_text_padding = 2131296608;
    public static final int mc_selection_button_text_size = 2131296609;
    /**
     * The double underscore in mc_slide_notice__padding is part of the identifier, and a single
     * underscore would name a different, undeclared field.
     */
    public static final int mc_slide_notice__padding = 2131296610;
    public static final int mc_slide_notice_height = 2131296611;
    /**
     * mc_slide_notice_height_no_title_bar (2131296612) and mc_slide_notice_no_titlebar_height
     * (2131296613) are two distinct constants despite their similar names. A caller picks one only
     * by its exact name.
     */
    public static final int mc_slide_notice_height_no_title_bar = 2131296612;
    public static final int mc_slide_notice_no_titlebar_height = 2131296613;
    public static final int mc_slide_notice_no_titlebar_padding_top = 2131296614;
    public static final int mc_slide_notice_textview_margin_top = 2131296615;
    public static final int mc_smartbarbar_divider_height = 2131296616;
    public static final int mc_stretch_search_height = 2131296617;
    public static final int mc_stretch_search_layout_margin_textview = 2131296618;
    public static final int mc_stretch_search_margin_left_adjust = 2131296619;
    public static final int mc_stretch_search_margin_right_adjust = 2131296620;
    public static final int mc_stretch_search_padding_left = 2131296621;
    public static final int mc_stretch_search_padding_right = 2131296622;
    public static final int mc_stretch_search_shorten_width = 2131296623;
    public static final int mc_stretch_search_textview_margin_left = 2131296624;
    public static final int mc_stretch_search_textview_margin_right = 2131296625;
    public static final int mc_stretch_search_textview_width = 2131296626;
    public static final int mc_stretch_search_tv_padding_right = 2131296627;
    public static final int mc_time_picker_line_one_height = 2131296628;
    public static final int mc_time_picker_line_two_height = 2131296629;
    public static final int mc_titlebar_divider_height = 2131296630;
    public static final int mc_tv_search_layout_margin_right = 2131296631;
    public static final int mc_tv_search_layout_padding_left = 2131296632;
    public static final int mc_tv_search_layout_padding_right = 2131296633;
    public static final int mc_tv_search_tv_width = 2131296634;
    /**
     * The mz_ block starts at 2131296640, six above the 2131296634 that ends the mc_ block. A new
     * constant therefore cannot be given a value just by taking the previous line's value plus
     * one.
     */
    public static final int mz_action_bar_default_height = 2131296640;
    public static final int mz_action_bar_default_height_appcompat = 2131296641;
    public static final int mz_action_bar_default_height_appcompat_split = 2131296642;
    /**
     * The value goes from 2131296642 on the line above to 2131296644 here. The next line jumps
     * again to 2131296649, so steps within this block are not always one.
     */
    public static final int mz_action_bar_subtitle_text_size = 2131296644;
    public static final int mz_action_bar_tab_scroll_top_divider_height = 2131296649;
    public static final int mz_action_bar_title_text_size = 2131296650;
    public static final int mz_action_bar_up_min_width = 2131296651;
    public static final int mz_action_button_min_height = 2131296652;
    public static final int mz_action_button_min_height_appcompat = 2131296653;
    public static final int mz_action_button_min_height_appcompat_split = 2131296654;
    public static final int mz_action_button_min_width = 2131296655;
    public static final int mz_action_button_min_width_appcompat = 2131296656;
    /**
     * This line jumps from the 2131296656 of mz_action_button_min_width_appcompat to 2131296667.
     * From here the mz_alertDialog and mz_alert_dialog fields climb by one per line up to
     * 2131296722.
     */
    public static final int mz_alertDialog_content_margin_buttom = 2131296667;
    public static final int mz_alertDialog_content_margin_left = 2131296668;
    public static final int mz_alertDialog_content_margin_top = 2131296669;
    public static final int mz_alertDialog_haslist_title_margin_bottom = 2131296670;
    public static final int mz_alertDialog_haslist_title_margin_left = 2131296671;
    /**
     * mz_alertDialog_... names sort before mz_alert_dialog_... names because a capital D (68)
     * comes before the underscore (95) in ASCII. The two spellings are separate identifiers and
     * are not interchangeable.
     */
    public static final int mz_alertDialog_list_item_height = 2131296672;
    public static final int mz_alertDialog_message_margin_bottom = 2131296673;
    public static final int mz_alertDialog_message_margin_bottom_no_btn = 2131296674;
    public static final int mz_alertDialog_title_margin_top = 2131296675;
    public static final int mz_alert_dialog_button_bar_height = 2131296676;
    public static final int mz_alert_dialog_button_margin_top = 2131296677;
    public static final int mz_alert_dialog_button_text_size = 2131296678;
    public static final int mz_alert_dialog_checkbox_height = 2131296679;
    public static final int mz_alert_dialog_edittext_content_padding_bottom = 2131296680;
    public static final int mz_alert_dialog_edittext_cursor_to_hint = 2131296681;
    public static final int mz_alert_dialog_edittext_height = 2131296682;
    public static final int mz_alert_dialog_edittext_inner_padding_bottom = 2131296683;
    public static final int mz_alert_dialog_edittext_inner_padding_left = 2131296684;
    public static final int mz_alert_dialog_edittext_line_spacing = 2131296685;
    public static final int mz_alert_dialog_edittext_margin_bottom = 2131296686;
    public static final int mz_alert_dialog_edittext_margin_left = 2131296687;
    public static final int mz_alert_dialog_edittext_margin_right = 2131296688;
    public static final int mz_alert_dialog_edittext_padding_bottom = 2131296689;
    public static final int mz_alert_dialog_edittext_padding_left = 2131296690;
    public static final int mz_alert_dialog_edittext_padding_right = 2131296691;
    public static final int mz_alert_dialog_edittext_padding_top = 2131296692;
    public static final int mz_alert_dialog_edittext_text_size = 2131296693;
    /**
     * 2131296268 sits in the middle of values around 2131296700. It joins a low run with
     * mz_card_list_item_padding_left (2131296269), mz_card_list_item_padding_right (2131296270),
     * mz_group_list_footer_height (2131296271) and mz_list_item_padding_left/right (2131296272,
     * 2131296273).
     */
    public static final int mz_alert_dialog_max_height = 2131296268;
    public static final int mz_alert_dialog_message_as_title_padding_left = 2131296694;
    public static final int mz_alert_dialog_message_icon_margin_buttom = 2131296695;
    public static final int mz_alert_dialog_message_limited_width_value = 2131296696;
    public static final int mz_alert_dialog_message_padding_bottom = 2131296697;
    public static final int mz_alert_dialog_message_padding_left = 2131296698;
    public static final int mz_alert_dialog_message_padding_right = 2131296699;
    public static final int mz_alert_dialog_message_padding_top = 2131296700;
    public static final int mz_alert_dialog_no_button_min_height = 2131296701;
    public static final int mz_alert_dialog_no_button_min_width = 2131296702;
    public static final int mz_alert_dialog_no_title_edittext_padding_top = 2131296703;
    public static final int mz_alert_dialog_one_edittext_height = 2131296704;
    public static final int mz_alert_dialog_panel_min_height = 2131296705;
    public static final int mz_alert_dialog_text_padding_left = 2131296706;
    public static final int mz_alert_dialog_text_padding_right = 2131296707;
    public static final int mz_alert_dialog_title_check_box_margin = 2131296708;
    public static final int mz_alert_dialog_title_edittext_padding_bottom = 2131296709;
    public static final int mz_alert_dialog_title_edittext_padding_left = 2131296710;
    public static final int mz_alert_dialog_title_edittext_padding_right = 2131296711;
    public static final int mz_alert_dialog_title_edittext_padding_top = 2131296712;
    public static final int mz_alert_dialog_title_list_padding_bottom = 2131296713;
    public static final int mz_alert_dialog_title_list_padding_top = 2131296714;
    public static final int mz_alert_dialog_title_min_height = 2131296715;
    public static final int mz_alert_dialog_title_padding_top = 2131296716;
    public static final int mz_alert_dialog_title_scrolltextview_padding_bottom = 2131296717;
    public static final int mz_alert_dialog_title_scrolltextview_padding_top = 2131296718;
    public static final int mz_alert_dialog_title_text_padding_left = 2131296719;
    public static final int mz_alert_dialog_width = 2131296720;
    public static final int mz_alert_dialog_with_button_min_height = 2131296721;
    public static final int mz_alert_dialog_with_button_min_width = 2131296722;
    public static final int mz_anim_checkbox_margin_right = 2131296723;
    /**
     * The value steps from 2131296724 to 2131296726 at the next line, which has the camel-case
     * name mz_button_minHeight.
     */
    public static final int mz_btn_stroke_width = 2131296724;
    public static final int mz_button_minHeight = 2131296726;
    /**
     * 2131296269 and 2131296270 continue the low run that began at mz_alert_dialog_max_height
     * (2131296268). The run then resumes at mz_group_list_footer_height (2131296271).
     */
    public static final int mz_card_list_item_padding_left = 2131296269;
    public static final int mz_card_list_item_padding_right = 2131296270;
    public static final int mz_cir_btn_radius_normal = 2131296727;
    public static final int mz_circle_progressbar_layout_height = 2131296728;
    public static final int mz_circle_progressbar_layout_width = 2131296729;
    public static final int mz_circle_progressbar_width = 2131296730;
    public static final int mz_dialog_custom_view_margin_horizontal = 2131296731;
    public static final int mz_group_header_title_padding_bottom = 2131296732;
    public static final int mz_group_interval_header_divider_height = 2131296733;
    public static final int mz_group_interval_header_minHeight = 2131296734;
    public static final int mz_group_interval_header_text_size = 2131296735;
    public static final int mz_group_interval_header_title_height = 2131296736;
    public static final int mz_group_list_footer_height = 2131296271;
    public static final int mz_group_top_header_minHeight = 2131296737;
    public static final int mz_left_checkbox_width = 2131296738;
    /**
     * The mz_list_card and mz_list_category fields run consecutively from 2131296739 to
     * 2131296765. The digits in names such as _1_ and _2_ are part of the identifiers and do not
     * relate to the values.
     */
    public static final int mz_list_card_1_divider_padding_left = 2131296739;
    public static final int mz_list_card_1_divider_padding_right = 2131296740;
    public static final int mz_list_card_1_item_padding_bottom = 2131296741;
    public static final int mz_list_card_1_item_padding_top = 2131296742;
    public static final int mz_list_card_1_item_text_12_padding = 2131296743;
    public static final int mz_list_card_1_item_text_23_padding = 2131296744;
    public static final int mz_list_card_1_little_title_height = 2131296745;
    public static final int mz_list_card_1_text_pic_padding = 2131296746;
    public static final int mz_list_card_1_title_content_padding_left = 2131296747;
    public static final int mz_list_card_1_title_height = 2131296748;
    public static final int mz_list_card_1_title_text_size = 2131296749;
    public static final int mz_list_card_2_little_title_height = 2131296750;
    public static final int mz_list_card_2_title_height = 2131296751;
    public static final int mz_list_card_2_title_text_size = 2131296752;
    public static final int mz_list_category_1_little_title_height = 2131296753;
    public static final int mz_list_category_1_text_pic_padding = 2131296754;
    public static final int mz_list_category_1_title_content_padding_left = 2131296755;
    public static final int mz_list_category_1_title_height = 2131296756;
    public static final int mz_list_category_2_little_title_height = 2131296757;
    public static final int mz_list_category_2_text_pic_padding = 2131296758;
    public static final int mz_list_category_2_title_content_padding_left = 2131296759;
    public static final int mz_list_category_2_title_height = 2131296760;
    public static final int mz_list_category_identity_height = 2131296761;
    public static final int mz_list_category_identity_width = 2131296762;
    public static final int mz_list_category_inner_padding_top = 2131296763;
    public static final int mz_list_category_right_label_text_size = 2131296764;
    public static final int mz_list_category_title_text_size = 2131296765;
    /**
     * The value steps from the 2131296765 of mz_list_category_title_text_size to 2131296767. After
     * that, the mz_list fields climb by one per line, apart from the two padding fields noted
     * below.
     */
    public static final int mz_list_divider_padding_left = 2131296767;
    public static final int mz_list_divider_padding_right = 2131296768;
    public static final int mz_list_icon_and_text_padding = 2131296769;
    public static final int mz_list_icon_divider_padding_left = 2131296770;
    public static final int mz_list_icon_divider_padding_right = 2131296771;
    public static final int mz_list_icon_height = 2131296772;
    public static final int mz_list_icon_item_content_padding_left = 2131296773;
    public static final int mz_list_icon_item_content_padding_right = 2131296774;
    public static final int mz_list_icon_item_height_large = 2131296775;
    public static final int mz_list_icon_item_padding_bottom = 2131296776;
    public static final int mz_list_icon_item_padding_top = 2131296777;
    public static final int mz_list_icon_item_text_12_padding = 2131296778;
    public static final int mz_list_icon_item_text_23_padding = 2131296779;
    public static final int mz_list_icon_item_text_2_size = 2131296780;
    public static final int mz_list_icon_item_text_size = 2131296781;
    public static final int mz_list_icon_padding_top = 2131296782;
    public static final int mz_list_icon_width = 2131296783;
    public static final int mz_list_image_and_text_padding = 2131296784;
    public static final int mz_list_image_divider_padding_left = 2131296785;
    public static final int mz_list_image_divider_padding_right = 2131296786;
    public static final int mz_list_image_height = 2131296787;
    public static final int mz_list_image_item_content_padding_left = 2131296788;
    public static final int mz_list_image_item_content_padding_right = 2131296789;
    public static final int mz_list_image_item_height = 2131296790;
    public static final int mz_list_image_item_height_large = 2131296791;
    public static final int mz_list_image_item_height_small = 2131296792;
    public static final int mz_list_image_item_padding_bottom = 2131296793;
    public static final int mz_list_image_item_padding_top = 2131296794;
    public static final int mz_list_image_item_text_12_padding = 2131296795;
    public static final int mz_list_image_item_text_23_padding = 2131296796;
    public static final int mz_list_image_item_text_size = 2131296797;
    public static final int mz_list_image_padding_top = 2131296798;
    public static final int mz_list_image_width = 2131296799;
    public static final int mz_list_index_title_height = 2131296800;
    public static final int mz_list_index_title_padding_left = 2131296801;
    public static final int mz_list_index_title_text_size = 2131296802;
    public static final int mz_list_inner_padding_top = 2131296803;
    public static final int mz_list_item_content_padding_left = 2131296804;
    public static final int mz_list_item_content_padding_right = 2131296805;
    public static final int mz_list_item_content_padding_right_2 = 2131296806;
    public static final int mz_list_item_dark_text_2_size = 2131296807;
    public static final int mz_list_item_dark_text_size = 2131296808;
    /**
     * The default, _large and _small item heights are 2131296809, 2131296810 and 2131296811 in
     * name order. Their numeric order comes from the alphabetical listing and does not rank any
     * physical size.
     */
    public static final int mz_list_item_height = 2131296809;
    public static final int mz_list_item_height_large = 2131296810;
    public static final int mz_list_item_height_small = 2131296811;
    public static final int mz_list_item_padding_bottom = 2131296812;
    /**
     * These two padding fields hold 2131296272 and 2131296273, which ends the low run that started
     * at 2131296268. The next field, mz_list_item_padding_top, returns to 2131296813.
     */
    public static final int mz_list_item_padding_left = 2131296272;
    public static final int mz_list_item_padding_right = 2131296273;
    public static final int mz_list_item_padding_top = 2131296813;
    public static final int mz_list_item_text_12_padding = 2131296814;
    public static final int mz_list_item_text_23_padding = 2131296815;
    public static final int mz_list_item_text_2_size = 2131296816;
    public static final int mz_list_item_text_size = 2131296817;
    public static final int mz_list_label_inner_height = 2131296818;
    public static final int mz_list_label_padding = 2131296819;
    public static final int mz_list_nest_item_check_height = 2131296820;
    public static final int mz_list_nest_item_check_width = 2131296821;
    public static final int mz_list_nest_item_content_padding_right = 2131296822;
    public static final int mz_list_nest_item_height = 2131296823;
    public static final int mz_list_nest_item_margin_top = 2131296824;
    public static final int mz_list_nest_item_padding_bottom = 2131296825;
    public static final int mz_list_nest_item_padding_top = 2131296826;
    public static final int mz_list_nest_text_size = 2131296827;
    public static final int mz_list_padding_top = 2131296828;
    public static final int mz_list_tag_content_padding_left = 2131296829;
    public static final int mz_list_tag_inner_padding_left = 2131296830;
    public static final int mz_list_tag_inner_padding_right = 2131296831;
    public static final int mz_list_tag_length = 2131296832;
    public static final int mz_list_tag_padding = 2131296833;
    public static final int mz_list_tag_text_size = 2131296834;
    /**
     * The mz_noti and mz_notification fields run 2131296835 to 2131296845. The 0 in
     * mz_notification_action0_height is part of the name.
     */
    public static final int mz_noti_single_line_margin_top = 2131296835;
    public static final int mz_noti_single_line_padding_top = 2131296836;
    public static final int mz_notification_action0_height = 2131296837;
    public static final int mz_notification_action_list_margin_top = 2131296838;
    public static final int mz_notification_base_padding_right = 2131296839;
    public static final int mz_notification_big_picture_actions_margin_top = 2131296840;
    public static final int mz_notification_big_picture_height = 2131296841;
    public static final int mz_notification_line1_padding_bottom = 2131296842;
    public static final int mz_notification_min_height = 2131296843;
    public static final int mz_notification_small_icon_height = 2131296844;
    public static final int mz_notification_small_icon_width = 2131296845;
    /**
     * This mirrors mc_picker_column_1_text_margin_right (2131296296) but holds 2131296846, which
     * is 550 higher. Both are int, so the compiler will not catch a caller that uses the mc_
     * constant where it meant the mz_ one.
     */
    public static final int mz_picker_column_1_text_margin_right = 2131296846;
    public static final int mz_picker_column_2_text_margin_right = 2131296847;
    public static final int mz_picker_column_3_text_1_margin_right = 2131296848;
    public static final int mz_picker_column_3_text_2_margin_right = 2131296849;
    public static final int mz_picker_column_3_text_3_margin_right = 2131296850;
    public static final int mz_picker_column_width = 2131296851;
    public static final int mz_picker_day_scroll_padding_right = 2131296852;
    public static final int mz_picker_day_text_padding_right = 2131296853;
    public static final int mz_picker_height = 2131296854;
    public static final int mz_picker_layout_margin_bottom = 2131296855;
    public static final int mz_picker_layout_margin_left = 2131296856;
    public static final int mz_picker_layout_margin_right = 2131296857;
    public static final int mz_picker_layout_margin_top = 2131296858;
    public static final int mz_picker_month_scroll_padding_right = 2131296859;
    public static final int mz_picker_month_text_padding_right = 2131296860;
    public static final int mz_picker_offset_y = 2131296861;
    public static final int mz_picker_padding_left = 2131296862;
    public static final int mz_picker_padding_right = 2131296863;
    public static final int mz_picker_scroll_item_height = 2131296864;
    /**
     * The mz_picker ampm and number size fields hold 2131296865 to 2131296870. Like the other
     * mz_picker fields, none of them shares a value with its mc_picker counterpart.
     */
    public static final int mz_picker_selected_ampm_size = 2131296865;
    public static final int mz_picker_selected_number_size = 2131296866;
    public static final int mz_picker_text_size = 2131296867;
    public static final int mz_picker_text_width = 2131296868;
    public static final int mz_picker_unselected_ampm_size = 2131296869;
    public static final int mz_picker_unselected_number_size = 2131296870;
    public static final int mz_picker_width = 2131296871;
    public static final int mz_picker_year_column_width = 2131296872;
    public static final int mz_picker_year_scroll_padding_right = 2131296873;
    public static final int mz_picker_year_text_padding_right = 2131296874;
    /**
     * The mz_pinned and mz_popup fields continue the unbroken climb from 2131296875 to 2131296888,
     * one value per line.
     */
    public static final int mz_pinned_header_title_padding_bottom = 2131296875;
    public static final int mz_pinned_header_title_padding_left = 2131296876;
    public static final int mz_pinned_header_title_padding_right = 2131296877;
    public static final int mz_pinned_interval_header_minHeight = 2131296878;
    public static final int mz_pinned_interval_header_title_height = 2131296879;
    public static final int mz_pinned_top_header_minHeight = 2131296880;
    public static final int mz_popup_list_item_content_padding_left = 2131296881;
    public static final int mz_popup_list_item_content_padding_right = 2131296882;
    public static final int mz_popup_list_item_multichoice_padding_right = 2131296883;
    public static final int mz_popup_list_item_padding_left = 2131296884;
    public static final int mz_popup_list_item_padding_right = 2131296885;
    public static final int mz_popup_list_item_singlechoice_padding_right = 2131296886;
    public static final int mz_popup_menu_item_height = 2131296887;
    public static final int mz_popup_menu_item_min_width = 2131296888;
    public static final int mz_preference_category_mini_height = 2131296889;
    public static final int mz_preference_category_padding_bottom = 2131296890;
    public static final int mz_preference_category_padding_top = 2131296891;
    public static final int mz_preference_category_text_size = 2131296892;
    public static final int mz_preference_checkbox_divider_marginTop = 2131296893;
    public static final int mz_preference_checkbox_margin_right = 2131296894;
    public static final int mz_preference_checkbox_widget_width = 2131296895;
    public static final int mz_preference_gap_between_divider_and_checkbox = 2131296896;
    public static final int mz_preference_header_item_height = 2131296897;
    public static final int mz_preference_icon_height_normal = 2131296898;
    public static final int mz_preference_icon_margin_horizontal = 2131296899;
    public static final int mz_preference_icon_width = 2131296900;
    public static final int mz_preference_icon_width_normal = 2131296901;
    public static final int mz_preference_item_padding_inner = 2131296902;
    public static final int mz_preference_item_padding_right = 2131296903;
    public static final int mz_preference_item_padding_side = 2131296904;
    public static final int mz_preference_list_more_margin_bottom = 2131296905;
    public static final int mz_preference_list_more_margin_right = 2131296906;
    public static final int mz_preference_list_popup_item_padding_left = 2131296907;
    public static final int mz_preference_list_popup_item_padding_right = 2131296908;
    public static final int mz_preference_list_popup_padding_right = 2131296909;
    public static final int mz_preference_margin = 2131296910;
    public static final int mz_preference_min_height = 2131296911;
    public static final int mz_preference_padding_no_icon = 2131296912;
    public static final int mz_preference_padding_with_icon = 2131296913;
    public static final int mz_preference_right_arrow_margin_right = 2131296914;
    public static final int mz_preference_seek_bar_width = 2131296915;
    public static final int mz_preference_seekbar_padding_left = 2131296916;
    public static final int mz_preference_seekbar_padding_right = 2131296917;
    public static final int mz_preference_switch_margin_right = 2131296918;
    public static final int mz_preference_title_margin_left = 2131296919;
    public static final int mz_preference_widget_icon_width = 2131296920;
    public static final int mz_preferencefragment_category_margin_top = 2131296921;
    public static final int mz_preferencefragment_margin_top = 2131296922;
    public static final int mz_progress_bar_margin_top = 2131296923;
    /**
     * The mixed-case ProgressBar in this name has to be written exactly as declared. Its value,
     * 2131296924, continues the run that started with mz_progress_bar_margin_top at 2131296923.
     */
    public static final int mz_progress_dialog_ProgressBar_width = 2131296924;
    public static final int mz_progress_dialog_message_padding_left = 2131296925;
    public static final int mz_progress_dialog_padding_no_message = 2131296926;
    /**
     * The mz_recipient fields run from 2131296927 to 2131296942. The names hint2 and text2 belong
     * to separate constants from hint and text.
     */
    public static final int mz_recipient_btn_padding = 2131296927;
    public static final int mz_recipient_btn_padding_top = 2131296928;
    public static final int mz_recipient_hint2_padding_right = 2131296929;
    public static final int mz_recipient_hint_padding_right = 2131296930;
    public static final int mz_recipient_layout_padding = 2131296931;
    public static final int mz_recipient_list_item_height = 2131296932;
    public static final int mz_recipient_list_item_padding_left = 2131296933;
    public static final int mz_recipient_list_item_padding_right = 2131296934;
    public static final int mz_recipient_max_height = 2131296935;
    public static final int mz_recipient_min_height = 2131296936;
    public static final int mz_recipient_padding_left = 2131296937;
    public static final int mz_recipient_padding_right = 2131296938;
    public static final int mz_recipient_text2_padding = 2131296939;
    public static final int mz_recipient_text_padding = 2131296940;
    public static final int mz_recipient_text_size = 2131296941;
    public static final int mz_recipient_total_padding_right = 2131296942;
    public static final int mz_right_checkbox_width = 2131296943;
    public static final int mz_selection_button_text_size = 2131296944;
    public static final int mz_slidingmenu_menu_width = 2131296945;
    /**
     * The mz_template fields cover 2131296946 to 2131296972. Base, _control and _marging variants
     * are each their own constant, and any spelling in these names has to be copied as it stands.
     */
    public static final int mz_template_base_circle_progressbar_diameter = 2131296946;
    public static final int mz_template_base_circle_progressbar_diameter_control = 2131296947;
    public static final int mz_template_base_circle_progressbar_margin_top = 2131296948;
    public static final int mz_template_base_circle_progressbar_margin_top_control = 2131296949;
    public static final int mz_template_base_circle_progressbar_marging_left = 2131296950;
    public static final int mz_template_base_circle_progressbar_marging_right = 2131296951;
    public static final int mz_template_base_circle_progressbar_marging_right_control = 2131296952;
    public static final int mz_template_base_circle_progressbar_marging_top = 2131296953;
    public static final int mz_template_base_circle_progressbar_text_max_width = 2131296954;
    public static final int mz_template_base_circle_progressbar_width = 2131296955;
    public static final int mz_template_base_circle_progressbar_width_control = 2131296956;
    public static final int mz_template_base_icon_padding_bottom = 2131296957;
    public static final int mz_template_base_large_icon_padding_left = 2131296958;
    public static final int mz_template_base_large_icon_padding_right = 2131296959;
    public static final int mz_template_base_line1_padding_top = 2131296960;
    public static final int mz_template_base_line3_padding_top = 2131296961;
    public static final int mz_template_base_marging_top = 2131296962;
    public static final int mz_template_base_notification_height = 2131296963;
    public static final int mz_template_base_progressbar_height = 2131296964;
    public static final int mz_template_base_progressbar_margin_top = 2131296965;
    public static final int mz_template_big_base_action_divider_margin_end = 2131296966;
    public static final int mz_template_big_base_action_divider_margin_start = 2131296967;
    public static final int mz_template_big_notification_min_height = 2131296968;
    public static final int mz_template_big_picture_margin_end = 2131296969;
    public static final int mz_template_big_picture_padding_start = 2131296970;
    public static final int mz_template_big_text_margin_end = 2131296971;
    public static final int mz_template_inbox_margin_end = 2131296972;
    /**
     * The five text size fields hold 2131296973 to 2131296977 in the alphabetical order large,
     * medium, mini, normal, small. Comparing these ints says nothing about which text is bigger.
     */
    public static final int mz_text_size_large = 2131296973;
    public static final int mz_text_size_medium = 2131296974;
    public static final int mz_text_size_mini = 2131296975;
    public static final int mz_text_size_normal = 2131296976;
    public static final int mz_text_size_small = 2131296977;
    public static final int mz_toast_padding = 2131296978;
    public static final int mz_toast_padding_top = 2131296979;
    public static final int mz_toast_y_offset = 2131296980;
    /**
     * The value goes from 2131296981 to 2131296982 on the next line, then to 2131296984, so
     * mz_toolbar_title_margin_left skips one value.
     */
    public static final int mz_toolbar_content_inset = 2131296981;
    public static final int mz_toolbar_nav_btn_margin_left = 2131296982;
    public static final int mz_toolbar_title_margin_left = 2131296984;
    public static final int mz_toolbar_title_margin_left_no_nav_btn = 2131296985;
    /**
     * notification_large_icon_height and _width hold 2131296993 and 2131296994.
     * notification_title_text_size then takes 2131296996.
     */
    public static final int notification_large_icon_height = 2131296993;
    public static final int notification_large_icon_width = 2131296994;
    public static final int notification_title_text_size = 2131296996;
    /**
     * The eight option_popup fields run 2131296998, 2131296999 and then 2131297000 to 2131297005.
     * The values cross into the 2131297000s inside this block while still stepping by one.
     */
    public static final int option_popup_height = 2131296998;
    public static final int option_popup_item_padding = 2131296999;
    public static final int option_popup_item_width_max = 2131297000;
    public static final int option_popup_item_width_min = 2131297001;
    public static final int option_popup_navigation_menu_width = 2131297002;
    public static final int option_popup_navigation_next_offset = 2131297003;
    public static final int option_popup_navigation_prev_offset = 2131297004;
    public static final int option_popup_text_size = 2131297005;
    /**
     * The preference_ fields without a prefix hold 2131297007 to 2131297012, separate from the
     * mz_preference constants above. For example, preference_item_padding_side (2131297010) and
     * mz_preference_item_padding_side (2131296904) are different values.
     */
    public static final int preference_child_padding_side = 2131297007;
    public static final int preference_fragment_padding_side = 2131297008;
    public static final int preference_item_padding_inner = 2131297009;
    public static final int preference_item_padding_side = 2131297010;
    public static final int preference_screen_header_padding_side = 2131297011;
    public static final int preference_widget_width = 2131297012;
    /**
     * This value jumps from 2131297012 to 2131297064, the largest step between neighbouring lines
     * near the end of the listing.
     */
    public static final int static_hint_to_edit_padding = 2131297064;
    /**
     * At 2131297065 this is the highest value in the class. It still leaves 2147483647 -
     * 2131297065 = 16186582 of headroom below Integer.MAX_VALUE, so adding an offset larger than
     * that to it would overflow int.
     */
    public static final int status_bar_height = 2131297065;
}
