/*
 * Holds a flat table of named int constants and nothing else, with no methods, no mutable state
 * and no required order of calls. Each field is public, static and final with a literal
 * initializer, so it is a compile-time constant that the Java compiler copies into any class that
 * reads it. Code elsewhere therefore keeps the number itself, not a live link to this field. The
 * values lie between 2131296256 and 2131297065. They are listed in name order rather than by
 * value, so neighbouring lines often hold far-apart numbers.
 */
package flyme.support.v7;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but nothing needs an
 * instance because every member is static. The constants are read as DimenIds.name, and final only
 * prevents subclassing.
 */
public final class DimenIds {
    /**
     * Changing any literal here does not reach classes already compiled against the old value,
     * because the compiler inlined it. Dependents must be rebuilt together with this file: a class
     * compiled while this field held 2131296352 keeps using 2131296352 until it is recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131296352;
    /**
     * 2131296257 is one above abc_alert_dialog_button_bar_height (2131296256) further down, the
     * smallest value in the class. The order of the lines says nothing about numeric order.
     */
    public static final int abc_action_bar_default_height_material = 2131296257;
    /**
     * Each field is a constant variable, so it may serve as a case label in a switch on an int. No
     * two fields in this class share a value, so a switch over several of them has no duplicate
     * labels.
     */
    public static final int abc_action_bar_default_padding_material = 2131296258;
    /**
     * This line and its two neighbours hold 2131296258, 2131296357 and 2131296353, so even the
     * abc_action_bar_* names draw their values from three separate runs.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296357;
    public static final int abc_action_bar_navigation_padding_start_material = 2131296353;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296354;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296358;
    /**
     * Part of a run of six consecutive values, 2131296256 through 2131296261. The run is shared by
     * this field, the two default_* fields above, abc_alert_dialog_button_bar_height and the two
     * *_material_toolbar text sizes.
     */
    public static final int abc_action_bar_progress_bar_size = 2131296259;
    /**
     * 2131296359 here; mz_action_bar_stacked_max_height, with the same suffix, is a separate
     * constant holding 2131296643.
     */
    public static final int abc_action_bar_stacked_max_height = 2131296359;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296360;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296361;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296362;
    public static final int abc_action_button_min_height_material = 2131296363;
    public static final int abc_action_button_min_width_material = 2131296364;
    public static final int abc_action_button_min_width_overflow_material = 2131296365;
    /**
     * mz_alert_dialog_button_bar_height shares the rest of this name but holds 2131296676. Only
     * the prefix decides which of the two numbers a caller gets.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296366;
    public static final int abc_button_inset_vertical_material = 2131296367;
    public static final int abc_button_padding_horizontal_material = 2131296368;
    public static final int abc_button_padding_vertical_material = 2131296369;
    /**
     * Belongs to the run 2131296268 through 2131296279. That run mixes this field,
     * abc_search_view_text_min_width, the four dialog_fixed_* fields and six mz_* fields such as
     * mz_list_item_padding_left (2131296272).
     */
    public static final int abc_config_prefDialogWidth = 2131296274;
    public static final int abc_control_corner_material = 2131296370;
    public static final int abc_control_inset_material = 2131296371;
    public static final int abc_control_padding_material = 2131296372;
    public static final int abc_dialog_list_padding_vertical_material = 2131296373;
    /**
     * The major and minor variants are two constants, 2131296374 and 2131296375, one apart in line
     * order.
     */
    public static final int abc_dialog_min_width_major = 2131296374;
    public static final int abc_dialog_min_width_minor = 2131296375;
    public static final int abc_dialog_padding_material = 2131296376;
    public static final int abc_dialog_padding_top_material = 2131296377;
    /**
     * Distinct from disabled_alpha_material_dark (2131296454) lower in the file, although the
     * names differ only by the abc_ prefix. Swapping one name for the other still compiles but
     * yields a different number.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296378;
    public static final int abc_disabled_alpha_material_light = 2131296379;
    public static final int abc_dropdownitem_icon_width = 2131296380;
    public static final int abc_dropdownitem_text_padding_left = 2131296381;
    public static final int abc_dropdownitem_text_padding_right = 2131296382;
    public static final int abc_edit_text_inset_bottom_material = 2131296383;
    public static final int abc_edit_text_inset_horizontal_material = 2131296384;
    public static final int abc_edit_text_inset_top_material = 2131296385;
    public static final int abc_floating_window_z = 2131296386;
    public static final int abc_list_item_padding_horizontal_material = 2131296387;
    public static final int abc_panel_menu_list_width = 2131296388;
    /**
     * abc_search_view_preferred_width holds 2131296389, while abc_search_view_text_min_width on
     * the next line holds 2131296275 from the low run.
     */
    public static final int abc_search_view_preferred_width = 2131296389;
    public static final int abc_search_view_text_min_width = 2131296275;
    /**
     * One of four values, 2131296352 to 2131296355, set apart from the 2131296357 to 2131296404
     * run around it. No field here holds 2131296356.
     */
    public static final int abc_switch_padding = 2131296355;
    /**
     * From here the abc_text_size_* fields count up one per line from 2131296390 to 2131296404.
     * The exceptions are the two *_material_toolbar fields, which take 2131296260 and 2131296261
     * from the low run. The numeric order follows the alphabet of the suffixes, not any size.
     */
    public static final int abc_text_size_body_1_material = 2131296390;
    public static final int abc_text_size_body_2_material = 2131296391;
    public static final int abc_text_size_button_material = 2131296392;
    public static final int abc_text_size_caption_material = 2131296393;
    public static final int abc_text_size_display_1_material = 2131296394;
    public static final int abc_text_size_display_2_material = 2131296395;
    public static final int abc_text_size_display_3_material = 2131296396;
    public static final int abc_text_size_display_4_material = 2131296397;
    public static final int abc_text_size_headline_material = 2131296398;
    public static final int abc_text_size_large_material = 2131296399;
    public static final int abc_text_size_medium_material = 2131296400;
    public static final int abc_text_size_menu_material = 2131296401;
    public static final int abc_text_size_small_material = 2131296402;
    public static final int abc_text_size_subhead_material = 2131296403;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296260;
    public static final int abc_text_size_title_material = 2131296404;
    public static final int abc_text_size_title_material_toolbar = 2131296261;
    /**
     * The four dialog_fixed_* values run 2131296276 to 2131296279 in the same order as their
     * lines, height before width and major before minor.
     */
    public static final int dialog_fixed_height_major = 2131296276;
    public static final int dialog_fixed_height_minor = 2131296277;
    public static final int dialog_fixed_width_major = 2131296278;
    public static final int dialog_fixed_width_minor = 2131296279;
    /**
     * This field and disabled_alpha_material_light alone hold 2131296454 and 2131296455. The next
     * field, item_touch_helper_max_drag_scroll_per_frame (2131296472), also stands apart from
     * every other run.
     */
    public static final int disabled_alpha_material_dark = 2131296454;
    public static final int disabled_alpha_material_light = 2131296455;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296472;
    /**
     * Starts the long mz_* run. Apart from six fields noted below, each mz_* line takes the
     * previous mz_* value plus one, from 2131296640 here to 2131296986 at
     * mz_toolbar_title_max_width, 347 values in all.
     */
    public static final int mz_action_bar_default_height = 2131296640;
    public static final int mz_action_bar_default_height_appcompat = 2131296641;
    /**
     * mz_action_bar_default_height and its _appcompat and _appcompat_split variants are three
     * separate constants, 2131296640, 2131296641 and 2131296642. Choosing among the names picks a
     * different number.
     */
    public static final int mz_action_bar_default_height_appcompat_split = 2131296642;
    public static final int mz_action_bar_stacked_max_height = 2131296643;
    public static final int mz_action_bar_subtitle_text_size = 2131296644;
    public static final int mz_action_bar_tab_bar_inset_2_tab = 2131296645;
    public static final int mz_action_bar_tab_bar_inset_3_tab = 2131296646;
    public static final int mz_action_bar_tab_indicator_height = 2131296647;
    public static final int mz_action_bar_tab_scroll_fading_edge_length = 2131296648;
    public static final int mz_action_bar_tab_scroll_top_divider_height = 2131296649;
    public static final int mz_action_bar_title_text_size = 2131296650;
    public static final int mz_action_bar_up_min_width = 2131296651;
    public static final int mz_action_button_min_height = 2131296652;
    /**
     * The min_height trio repeats the pattern of the default_height trio, holding 2131296652,
     * 2131296653 and 2131296654 in line order.
     */
    public static final int mz_action_button_min_height_appcompat = 2131296653;
    public static final int mz_action_button_min_height_appcompat_split = 2131296654;
    public static final int mz_action_button_min_width = 2131296655;
    public static final int mz_action_button_min_width_appcompat = 2131296656;
    public static final int mz_action_menu_item_last_margin_right = 2131296657;
    public static final int mz_action_menu_item_margin_left_lower_version = 2131296658;
    public static final int mz_action_menu_item_margin_right = 2131296659;
    public static final int mz_action_menu_item_next_overflow_margin_right = 2131296660;
    public static final int mz_action_menu_item_padding_top_icon_with_text = 2131296661;
    public static final int mz_action_menu_padding_right = 2131296662;
    public static final int mz_action_mode_split_padding = 2131296663;
    public static final int mz_action_overflow_btn_margin_right = 2131296664;
    public static final int mz_action_popup_menu_item_horizontal_padding = 2131296665;
    public static final int mz_action_tab_bar_margin_left = 2131296666;
    /**
     * The mz_alertDialog_* names sort before mz_alert_dialog_* because the character D precedes
     * the underscore in character order. That is why these camel-case fields come first and hold
     * 2131296667 to 2131296675.
     */
    public static final int mz_alertDialog_content_margin_buttom = 2131296667;
    public static final int mz_alertDialog_content_margin_left = 2131296668;
    public static final int mz_alertDialog_content_margin_top = 2131296669;
    public static final int mz_alertDialog_haslist_title_margin_bottom = 2131296670;
    public static final int mz_alertDialog_haslist_title_margin_left = 2131296671;
    public static final int mz_alertDialog_list_item_height = 2131296672;
    public static final int mz_alertDialog_message_margin_bottom = 2131296673;
    public static final int mz_alertDialog_message_margin_bottom_no_btn = 2131296674;
    public static final int mz_alertDialog_title_margin_top = 2131296675;
    /**
     * 2131296676 continues the mz_* count directly after mz_alertDialog_title_margin_top
     * (2131296675).
     */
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
     * Breaks the mz_* count: its value 2131296268 comes from the low run. As a result, the lines
     * on either side hold 2131296693 and 2131296694.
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
    public static final int mz_btn_stroke_width = 2131296724;
    public static final int mz_button_bar_style_divider_padding = 2131296725;
    public static final int mz_button_minHeight = 2131296726;
    /**
     * This field and the next take 2131296269 and 2131296270 from the low run instead of the mz_*
     * count. mz_cir_btn_radius_normal below resumes at 2131296727.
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
    /**
     * Another field outside the mz_* count, at 2131296271. mz_group_top_header_minHeight picks the
     * count back up at 2131296737.
     */
    public static final int mz_group_list_footer_height = 2131296271;
    public static final int mz_group_top_header_minHeight = 2131296737;
    public static final int mz_left_checkbox_width = 2131296738;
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
    public static final int mz_list_check_width = 2131296766;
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
    public static final int mz_list_item_height = 2131296809;
    public static final int mz_list_item_height_large = 2131296810;
    public static final int mz_list_item_height_small = 2131296811;
    public static final int mz_list_item_padding_bottom = 2131296812;
    /**
     * mz_list_item_padding_left and _right hold 2131296272 and 2131296273. The bottom and top
     * padding fields around them hold 2131296812 and 2131296813, so the four padding fields of
     * this name are not one numeric block.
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
     * The mz_picker_* fields occupy 2131296846 to 2131296874 consecutively, in name order, with no
     * unused value between them.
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
    /**
     * mz_preference_item_padding_inner (2131296902) and mz_preference_item_padding_side
     * (2131296904) have unprefixed namesakes near the end of the class that hold different
     * numbers.
     */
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
    public static final int mz_progress_dialog_ProgressBar_width = 2131296924;
    public static final int mz_progress_dialog_message_padding_left = 2131296925;
    public static final int mz_progress_dialog_padding_no_message = 2131296926;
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
     * The mz_template_* fields span 2131296946 to 2131296972 one per line. Names in this group
     * must be referenced exactly as they are written here.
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
     * The five mz_text_size_* fields hold 2131296973 to 2131296977 in the alphabetical order
     * large, medium, mini, normal, small. Comparing these numbers says nothing about which size is
     * bigger.
     */
    public static final int mz_text_size_large = 2131296973;
    public static final int mz_text_size_medium = 2131296974;
    public static final int mz_text_size_mini = 2131296975;
    public static final int mz_text_size_normal = 2131296976;
    public static final int mz_text_size_small = 2131296977;
    public static final int mz_toast_padding = 2131296978;
    public static final int mz_toast_padding_top = 2131296979;
    public static final int mz_toast_y_offset = 2131296980;
    public static final int mz_toolbar_content_inset = 2131296981;
    public static final int mz_toolbar_nav_btn_margin_left = 2131296982;
    public static final int mz_toolbar_title_margin_end = 2131296983;
    public static final int mz_toolbar_title_margin_left = 2131296984;
    public static final int mz_toolbar_title_margin_left_no_nav_btn = 2131296985;
    /**
     * Ends the mz_* count at 2131296986. The next field jumps to 2131296993, so no field here
     * holds 2131296987 through 2131296992.
     */
    public static final int mz_toolbar_title_max_width = 2131296986;
    /**
     * The four notification_* fields take 2131296993 to 2131296996. They are separate from
     * mz_notification_* constants such as mz_notification_min_height (2131296843).
     */
    public static final int notification_large_icon_height = 2131296993;
    public static final int notification_large_icon_width = 2131296994;
    public static final int notification_subtext_size = 2131296995;
    public static final int notification_title_text_size = 2131296996;
    /**
     * The option_popup_* fields run 2131296998 to 2131297005 in line order. No field here holds
     * 2131296997, which lies between them and the notification_* block.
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
     * The preference_* fields hold 2131297007 to 2131297012. preference_item_padding_inner
     * (2131297009) and preference_item_padding_side (2131297010) are distinct from their
     * mz_preference_* namesakes (2131296902 and 2131296904).
     */
    public static final int preference_child_padding_side = 2131297007;
    public static final int preference_fragment_padding_side = 2131297008;
    public static final int preference_item_padding_inner = 2131297009;
    public static final int preference_item_padding_side = 2131297010;
    public static final int preference_screen_header_padding_side = 2131297011;
    public static final int preference_widget_width = 2131297012;
    /**
     * The last two fields stand apart at 2131297064 and 2131297065. status_bar_height holds the
     * largest value in the class, and every literal here fits in an int, as an int initializer
     * requires.
     */
    public static final int static_hint_to_edit_padding = 2131297064;
    public static final int status_bar_height = 2131297065;
}
