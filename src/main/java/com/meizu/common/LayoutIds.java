/*
 * Holds a flat table of named int values, one per public static final field, for other classes to
 * read by name. Most fields are constant variables initialised at their declaration. The seven
 * declared without a value are blank finals that the static block assigns once when the class is
 * initialised. That split matters to callers: constant fields are copied into the calling class
 * when it is compiled, while blank finals are read at run time and trigger initialisation of this
 * class on first use.
 */
package com.meizu.common;

public final class LayoutIds {
	public final static int actionbar_layout = 2130903066;
	public final static int mc_action_menu_view = 2130903090;
	public final static int mc_content_toast_layout = 2130903091;
	public final static int mc_custom_date_picker = 2130903092;
	public final static int mc_custom_date_picker_dialog = 2130903093;
	/**
	 * Blank final: it is not a constant expression, so it cannot be a switch case label. For
	 * example, case LayoutIds.mc_date_picker_base compiles but case LayoutIds.mc_date_picker does
	 * not. Each read also goes through this class at run time instead of being inlined.
	 */
	public final static int mc_custom_picker_24hour;
	public final static int mc_date_picker;
	public final static int mc_date_picker_base = 2130903096;
	public final static int mc_date_picker_dialog = 2130903097;
	public final static int mc_empty_view = 2130903098;
	public final static int mc_expandable_preference_layout = 2130903099;
	public final static int mc_expandable_preference_list_item = 2130903100;
	public final static int mc_foo_layout = 2130903101;
	public final static int mc_galleryflow_album_layout = 2130903102;
	public final static int mc_group_header = 2130903103;
	public final static int mc_group_header_1 = 2130903104;
	public final static int mc_group_list_item_layout = 2130903105;
	public final static int mc_guide_popup_window = 2130903106;
	public final static int mc_letter_overlay = 2130903107;
	public final static int mc_loading_dialog = 2130903108;
	public final static int mc_loading_view_layout = 2130903109;
	public final static int mc_loading_view_layout_dark = 2130903110;
	public final static int mc_move_search_layout = 2130903111;
	public final static int mc_move_search_layout_ext = 2130903112;
	public final static int mc_permission_dialog_view = 2130903113;
	public final static int mc_picker_column_1 = 2130903114;
	public final static int mc_picker_column_2 = 2130903115;
	public final static int mc_picker_column_3 = 2130903116;
	public final static int mc_pinned_group_header = 2130903117;
	public final static int mc_pinned_group_header_1 = 2130903118;
	public final static int mc_pinned_header_view = 2130903119;
	public final static int mc_preference_editphonenumber = 2130903120;
	public final static int mc_preference_widget_switch = 2130903121;
	public final static int mc_recipient_edit_layout = 2130903122;
	/**
	 * Three blank finals in a row; their values appear only in the static block below, so search
	 * there rather than here when changing one.
	 */
	public final static int mc_recipient_itemview;
	public final static int mc_recipient_list_item;
	public final static int mc_recipient_list_loading;
	public final static int mc_search_layout = 2130903126;
	public final static int mc_search_layout_button = 2130903127;
	public final static int mc_search_layout_container = 2130903128;
	public final static int mc_selection_button = 2130903129;
	public final static int mc_slide_notice_content = 2130903130;
	public final static int mc_stretch_search_layout = 2130903131;
	public final static int mc_stretch_search_layout_ext = 2130903132;
	/**
	 * Both time picker column fields are blank finals, unlike the neighbouring
	 * mc_time_picker_dialog, which is a constant.
	 */
	public final static int mc_time_picker_column_12;
	public final static int mc_time_picker_column_24;
	public final static int mc_time_picker_dialog = 2130903135;
	public final static int mc_tv_search_layout_container = 2130903136;
	public final static int mc_weekday_picker_item = 2130903137;
	/**
	 * The mz_ fields hold numbers distinct from their mc_ namesakes, e.g. mz_date_picker is
	 * 2130903144 while mc_date_picker is 2130903095, so swapping prefixes changes the value a
	 * caller gets.
	 */
	public final static int mz_alert_dialog_appcompat = 2130903143;
	public final static int mz_date_picker = 2130903144;
	public final static int mz_picker_column_2 = 2130903145;
	public final static int mz_picker_column_3 = 2130903146;
	public final static int mz_preference = 2130903148;
	public final static int mz_preference_category = 2130903149;
	public final static int mz_preference_checkbox = 2130903150;
	public final static int mz_preference_dialog = 2130903151;
	public final static int mz_preference_edittext = 2130903152;
	public final static int mz_preference_seekbar = 2130903153;
	public final static int mz_preference_widget_checkbox = 2130903154;
	public final static int mz_progress_dialog = 2130903155;
	public final static int mz_recipient_edit_layout = 2130903156;
	public final static int mz_recipient_itemview = 2130903157;
	public final static int mz_recipient_list_item = 2130903158;
	public final static int mz_recipient_list_loading = 2130903159;
	public final static int mz_right_arrow = 2130903160;
	public final static int mz_select_dialog_appcompat = 2130903161;
	public final static int mz_select_dialog_item = 2130903162;
	public final static int mz_select_dialog_item_centre = 2130903163;
	public final static int mz_select_dialog_multichoice = 2130903164;
	public final static int mz_select_dialog_singlechoice = 2130903165;
	public final static int mz_select_popup_singlechoice = 2130903166;
	public final static int mz_simple_dropdown_hint = 2130903167;
	public final static int mz_time_picker_dialog = 2130903168;

	static {
		// Each blank final must be assigned exactly once by the end of this block; deleting a line
		// or assigning a field twice is a compile error. No field here reads another, so the order
		// of these assignments has no effect.
		mc_custom_picker_24hour = 2130903094;
		mc_date_picker = 2130903095;
		mc_recipient_itemview = 2130903123;
		mc_recipient_list_item = 2130903124;
		mc_recipient_list_loading = 2130903125;
		mc_time_picker_column_12 = 2130903133;
		mc_time_picker_column_24 = 2130903134;
	}
}
