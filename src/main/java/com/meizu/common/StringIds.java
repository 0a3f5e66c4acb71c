/*
 * Maps readable names to int values in the same way as its sibling tables: most fields are
 * compile-time constants, and the rest are blank finals filled in by the static initializer at the
 * end. A caller that changes only a constant here must recompile its own classes, since the old
 * number was copied into them. Values of the blank-final fields are picked up at run time instead.
 * The fields are listed by name, not by value, so a field's neighbours say nothing about its
 * number.
 */
package com.meizu.common;

public final class StringIds {
	public final static int alwaysUse = 2131230733;
	public final static int date_time_set = 2131230734;
	public final static int mc_action_settings = 2131230864;
	public final static int mc_allow = 2131230780;
	public final static int mc_alway_allow = 2131230781;
	public final static int mc_app_name = 2131230865;
	public final static int mc_cancel = 2131230782;
	public final static int mc_cancel_button_text = 2131230955;
	public final static int mc_change_num = 2131230783;
	public final static int mc_custom_date_time_gregorian = 2131230784;
	public final static int mc_custom_date_time_lunar = 2131230785;
	/**
	 * mc_date_time_day, hour, min, month and year are blank finals, while mc_date_time_sec and
	 * mc_date_time_set are constants. For example, a switch can use case
	 * StringIds.mc_date_time_sec but not case StringIds.mc_date_time_day, although they look like
	 * one family.
	 */
	public final static int mc_date_time_day;
	public final static int mc_date_time_hour;
	public final static int mc_date_time_min;
	public final static int mc_date_time_month;
	/**
	 * This is a constant at 2131230790, lying in number between the blank-final mc_date_time_month
	 * (2131230789) and mc_date_time_year (2131230792).
	 */
	public final static int mc_date_time_sec = 2131230790;
	public final static int mc_date_time_set = 2131230791;
	public final static int mc_date_time_year;
	public final static int mc_description_target_answer = 2131230793;
	public final static int mc_description_target_decline = 2131230794;
	public final static int mc_disable = 2131230795;
	public final static int mc_every_day = 2131230796;
	public final static int mc_friday = 2131230797;
	public final static int mc_go_Refreshing = 2131230798;
	public final static int mc_hello_world = 2131230866;
	public final static int mc_hour = 2131230799;
	public final static int mc_is_Refreshing = 2131230800;
	public final static int mc_last_refresh = 2131230956;
	public final static int mc_last_refresh_hour = 2131230957;
	public final static int mc_last_refresh_just_now = 2131230958;
	public final static int mc_last_refresh_minute = 2131230959;
	public final static int mc_last_refresh_second = 2131230960;
	public final static int mc_loading_view_text = 2131230961;
	public final static int mc_minute = 2131230801;
	public final static int mc_monday = 2131230802;
	public final static int mc_never = 2131230803;
	public final static int mc_pattern_a_hour_before = 2131230804;
	public final static int mc_pattern_a_minute_before = 2131230805;
	public final static int mc_pattern_hour_before = 2131230806;
	/**
	 * The number order does not follow the name order: mc_pattern_hour_before is 2131230806 and
	 * mc_pattern_minute_before is 2131230807, yet this field between them is 2131231011. Code must
	 * not assume adjacent names hold adjacent values.
	 */
	public final static int mc_pattern_hour_minute = 2131231011;
	public final static int mc_pattern_hour_minute_12 = 2131231012;
	public final static int mc_pattern_minute_before = 2131230807;
	public final static int mc_pattern_month_day = 2131230808;
	public final static int mc_pattern_month_day_hour_minute = 2131230809;
	public final static int mc_pattern_month_day_hour_minute_12 = 2131230810;
	public final static int mc_pattern_today = 2131230811;
	public final static int mc_pattern_week = 2131231013;
	public final static int mc_pattern_week_hour_minute = 2131231014;
	public final static int mc_pattern_week_hour_minute_12 = 2131231015;
	public final static int mc_pattern_week_month_day_hour_minute = 2131230812;
	public final static int mc_pattern_week_month_day_hour_minute_12 = 2131230813;
	public final static int mc_pattern_year_month = 2131230814;
	public final static int mc_pattern_year_month_day = 2131230815;
	public final static int mc_pattern_year_month_day_hour_minute = 2131230816;
	public final static int mc_pattern_year_month_day_hour_minute_12 = 2131230817;
	public final static int mc_pattern_yesterday = 2131230818;
	public final static int mc_permission_apply = 2131230819;
	public final static int mc_permission_message_content = 2131230820;
	public final static int mc_pm_allow_check_app = 2131230821;
	public final static int mc_pm_allow_dialog_push = 2131230822;
	public final static int mc_pm_bluetooth = 2131230823;
	public final static int mc_pm_call = 2131230824;
	public final static int mc_pm_call_log = 2131230825;
	public final static int mc_pm_camera = 2131230826;
	public final static int mc_pm_close = 2131230827;
	public final static int mc_pm_contacts = 2131230828;
	public final static int mc_pm_dialog_push = 2131230829;
	public final static int mc_pm_dlg_cancel = 2131230830;
	public final static int mc_pm_dlg_ok = 2131230831;
	public final static int mc_pm_location = 2131230832;
	public final static int mc_pm_network = 2131230833;
	public final static int mc_pm_nfc = 2131230834;
	public final static int mc_pm_not_allow_check_app = 2131230835;
	public final static int mc_pm_not_allow_dialog_push = 2131230836;
	public final static int mc_pm_online_intenert = 2131230837;
	public final static int mc_pm_open = 2131230838;
	public final static int mc_pm_r_mms = 2131230839;
	public final static int mc_pm_r_sms = 2131230840;
	public final static int mc_pm_recordaudio_local = 2131230841;
	public final static int mc_pm_recordaudio_phone = 2131230842;
	public final static int mc_pm_s_mms = 2131230843;
	public final static int mc_pm_s_sms = 2131230844;
	public final static int mc_pm_set_bluetooth_on = 2131230845;
	public final static int mc_pm_set_gprs_on = 2131230846;
	public final static int mc_pm_set_wifi_on = 2131230847;
	public final static int mc_pm_wlan = 2131230848;
	public final static int mc_pull_refresh = 2131230849;
	public final static int mc_reject = 2131230850;
	public final static int mc_saturday = 2131230851;
	public final static int mc_search = 2131230852;
	public final static int mc_search_button_text = 2131230962;
	public final static int mc_search_text = 2131230963;
	public final static int mc_second = 2131230853;
	public final static int mc_selectionbutton_all = 2131230854;
	public final static int mc_sunday = 2131230855;
	public final static int mc_thursday = 2131230856;
	/**
	 * Blank final, assigned 2131230857 in the static block; it is the one field in this stretch of
	 * weekday and picker names that is not a constant.
	 */
	public final static int mc_time_picker_leap;
	public final static int mc_tuesday = 2131230858;
	public final static int mc_wednesday = 2131230859;
	public final static int mc_weekend = 2131230860;
	public final static int mc_working_day = 2131230861;
	public final static int mc_yes = 2131230862;
	public final static int more_item_label = 2131230863;
	/**
	 * All six mz_date_time_* fields are constants, so any of them can serve as a case label,
	 * unlike most of their mc_date_time_* counterparts above.
	 */
	public final static int mz_date_time_day = 2131230735;
	public final static int mz_date_time_hour = 2131230736;
	public final static int mz_date_time_min = 2131230737;
	public final static int mz_date_time_month = 2131230738;
	public final static int mz_date_time_sec = 2131230739;
	public final static int mz_date_time_year = 2131230740;
	public final static int mz_network_unavailable_hint = 2131230968;
	/**
	 * The mz_recipient_* group mixes the two kinds: edit_imeActionLabel, global_search,
	 * global_searching, title, title_email and total_str are blank finals. hint_str, the sns_*
	 * fields and title_message are constants.
	 */
	public final static int mz_recipient_edit_imeActionLabel;
	public final static int mz_recipient_global_search;
	public final static int mz_recipient_global_searching;
	public final static int mz_recipient_hint_str = 2131230744;
	public final static int mz_recipient_sns_search = 2131230745;
	public final static int mz_recipient_sns_searching = 2131230746;
	public final static int mz_recipient_sns_update = 2131230747;
	public final static int mz_recipient_sns_updating = 2131230748;
	public final static int mz_recipient_title;
	public final static int mz_recipient_title_email;
	public final static int mz_recipient_title_message = 2131230751;
	public final static int mz_recipient_total_str;
	public final static int mz_wif_setting_dialog_message = 2131230969;
	public final static int mz_wif_setting_dialog_set = 2131230970;

	static {
		// Assigns the twelve blank finals declared above. The compiler rejects the class unless
		// each is assigned exactly once here. Reading any one of them from another class runs this
		// block first, whereas reading a constant field does not initialise the class at all.
		mc_date_time_day = 2131230786;
		mc_date_time_hour = 2131230787;
		mc_date_time_min = 2131230788;
		mc_date_time_month = 2131230789;
		mc_date_time_year = 2131230792;
		mc_time_picker_leap = 2131230857;
		mz_recipient_edit_imeActionLabel = 2131230741;
		mz_recipient_global_search = 2131230742;
		mz_recipient_global_searching = 2131230743;
		mz_recipient_title = 2131230749;
		mz_recipient_title_email = 2131230750;
		// Last blank-final assignment; the class declares no further static state, so the class is
		// fully initialised once this line runs.
		mz_recipient_total_str = 2131230752;
	}
}
