/*
 * Gives names to int values through public static final fields that other classes read. Most are
 * constants fixed at their declaration. The rest, chiefly the mc_column, mc_divider and mc_scroll
 * families plus a few others, are blank finals assigned in the trailing static block. The split
 * decides where a field can be used: only constants may appear as switch case labels or in
 * annotation values. Constant values are also baked into callers at their compile time, while
 * blank-final values are read from this class at run time.
 */
package com.meizu.common;

public final class ViewIds {
	public final static int activation = 2131689502;
	public final static int alertTitle = 2131689562;
	public final static int always = 2131689507;
	public final static int arrow = 2131689802;
	public final static int beginning = 2131689504;
	public final static int blurArea = 2131689592;
	public final static int blurTitle = 2131689593;
	public final static int body = 2131689801;
	public final static int border_editContact = 2131689519;
	public final static int border_listContact = 2131689520;
	public final static int border_smallContact = 2131689521;
	public final static int border_smsContact = 2131689522;
	public final static int border_viewContact = 2131689523;
	public final static int borderless = 2131689684;
	public final static int bottom = 2131689541;
	public final static int buttonBarPanel = 2131689784;
	public final static int buttonPanel = 2131689567;
	public final static int center = 2131689512;
	public final static int center_vertical = 2131689542;
	public final static int collapseActionView = 2131689508;
	public final static int confirm = 2131689503;
	public final static int container = 2131689728;
	public final static int contentPanel = 2131689563;
	/**
	 * content_panel (2131689723) and contentPanel (2131689563) differ only in spelling yet hold
	 * different numbers, so mistyping one still compiles but yields the other value.
	 */
	public final static int content_panel = 2131689723;
	public final static int custom = 2131689536;
	public final static int customPanel = 2131689566;
	public final static int cycle = 2131689515;
	public final static int datePicker = 2131689693;
	public final static int dialog = 2131689534;
	public final static int disableHome = 2131689492;
	public final static int dropdown = 2131689535;
	/**
	 * Blank final; its value 2131689799 is set in the static block, so it cannot be a case label
	 * even though nearby empty_* fields can.
	 */
	public final static int edittext_container;
	public final static int empty_image = 2131689722;
	public final static int empty_summary = 2131689725;
	public final static int empty_tips_panel = 2131689727;
	public final static int empty_title = 2131689724;
	public final static int end = 2131689505;
	public final static int expand_listview = 2131689729;
	public final static int gregorian = 2131689690;
	public final static int guide_bg_left = 2131689737;
	public final static int guide_bg_middle = 2131689738;
	public final static int guide_bg_right = 2131689739;
	public final static int guide_bg_vertical = 2131689736;
	public final static int guide_close = 2131689742;
	public final static int guide_content = 2131689740;
	public final static int guide_message = 2131689741;
	public final static int guide_parent = 2131689735;
	public final static int homeAsUp = 2131689493;
	public final static int horizontal = 2131689500;
	public final static int ic_callLog_callIn = 2131689524;
	public final static int ic_callLog_callOut = 2131689525;
	public final static int ic_callLog_missed = 2131689526;
	public final static int ic_callLog_record = 2131689527;
	public final static int ic_callLog_record_fail = 2131689528;
	public final static int ic_callLog_refused = 2131689529;
	public final static int ic_callLog_ringOnce = 2131689530;
	public final static int ic_callLog_voicemail = 2131689531;
	public final static int ic_sms_hasNotDelivered = 2131689532;
	public final static int ic_sms_hasUnRead = 2131689533;
	public final static int ifRoom = 2131689509;
	public final static int img_cursor = 2131689733;
	public final static int indicator = 2131689689;
	public final static int input_email = 2131689517;
	public final static int input_phone = 2131689518;
	public final static int layout = 2131689773;
	public final static int left = 2131689513;
	public final static int listMode = 2131689489;
	public final static int loadingView = 2131689743;
	public final static int lunar = 2131689692;
	public final static int mc_background_img = 2131689780;
	public final static int mc_chooser_text = 2131689781;
	/**
	 * The mc_column1Layout, mc_column2Layout and mc_column3Layout fields, together with
	 * mc_column_ampm, are blank finals, whereas the similarly named mz_column1Layout,
	 * mz_column2Layout and mz_column3Layout further down are constants with different numbers.
	 */
	public final static int mc_column1Layout;
	public final static int mc_column2Layout;
	public final static int mc_column3Layout;
	public final static int mc_column_ampm;
	/**
	 * mc_column_day, hour, min and month are constants, while the mc_scroll_* fields paired with
	 * them are blank finals. A switch can therefore match a column but not its scroll field.
	 */
	public final static int mc_column_day = 2131689699;
	public final static int mc_column_hour = 2131689702;
	public final static int mc_column_min = 2131689705;
	public final static int mc_column_month = 2131689696;
	/**
	 * mc_column_parent is a blank final (2131689695), unlike mz_column_parent (2131689786), which
	 * is a constant.
	 */
	public final static int mc_column_parent;
	public final static int mc_content_toast_container = 2131689685;
	public final static int mc_content_toast_parent = 2131689686;
	/**
	 * Both mc_divider_bar fields are blank finals; their mz_ counterparts are constants.
	 */
	public final static int mc_divider_bar1;
	public final static int mc_divider_bar2;
	public final static int mc_edit_container = 2131689756;
	public final static int mc_galleryflow_album_image = 2131689478;
	public final static int mc_galleryflow_album_title = 2131689479;
	public final static int mc_header_text1 = 2131689753;
	public final static int mc_header_text2 = 2131689754;
	public final static int mc_item_container = 2131689734;
	public final static int mc_loading_view = 2131689745;
	public final static int mc_loading_view_text = 2131689746;
	public final static int mc_pinned_header = 2131689752;
	public final static int mc_pm_check = 2131689751;
	public final static int mc_pm_textView = 2131689750;
	/**
	 * Every mc_scroll* and mc_scroll*_text field from here down is a blank final. That makes
	 * fifteen in a row, and each needs exactly one assignment in the static block.
	 */
	public final static int mc_scroll1;
	public final static int mc_scroll1_text;
	public final static int mc_scroll2;
	public final static int mc_scroll2_text;
	public final static int mc_scroll3;
	public final static int mc_scroll3_text;
	public final static int mc_scroll_ampm;
	public final static int mc_scroll_day;
	public final static int mc_scroll_day_text;
	public final static int mc_scroll_hour;
	public final static int mc_scroll_hour_text;
	public final static int mc_scroll_min;
	public final static int mc_scroll_min_text;
	public final static int mc_scroll_month;
	public final static int mc_scroll_month_text;
	public final static int mc_search_edit = 2131689769;
	public final static int mc_search_icon = 2131689770;
	public final static int mc_search_icon_input_clear = 2131689771;
	public final static int mc_search_layout = 2131689768;
	public final static int mc_search_layout_container = 2131689775;
	public final static int mc_search_textView = 2131689774;
	/**
	 * Java names are case-sensitive, so mc_search_textView (2131689774) and this
	 * mc_search_textview (2131689749) are separate fields with separate values. An IDE
	 * auto-complete can easily pick the wrong one.
	 */
	public final static int mc_search_textview = 2131689749;
	public final static int mc_select_box = 2131689710;
	public final static int mc_stretch_search_layout = 2131689747;
	public final static int mc_stretch_search_layout_1 = 2131689748;
	public final static int mc_toast_separator = 2131689688;
	public final static int mc_voice_icon = 2131689772;
	public final static int menu_image = 2131689682;
	public final static int menu_text = 2131689683;
	public final static int message = 2131689744;
	public final static int middle = 2131689506;
	public final static int middle_to_left = 2131689537;
	public final static int multiply = 2131689544;
	public final static int mzShowTab = 2131689494;
	/**
	 * The mz_column, mz_divider and mz_scroll families are constants, so code that switches on
	 * them compiles, while the same code written with the mc_ names would not.
	 */
	public final static int mz_column1Layout = 2131689787;
	public final static int mz_column2Layout = 2131689791;
	public final static int mz_column3Layout = 2131689795;
	public final static int mz_column_parent = 2131689786;
	public final static int mz_divider_bar1 = 2131689790;
	public final static int mz_divider_bar2 = 2131689794;
	public final static int mz_preference_text_layout = 2131689798;
	public final static int mz_recipient_add_btn = 2131689763;
	/**
	 * mz_recipient_edit is a blank final (2131689762), as is mz_recipient_root further down; the
	 * other mz_recipient_* fields are constants.
	 */
	public final static int mz_recipient_edit;
	public final static int mz_recipient_hint = 2131689761;
	public final static int mz_recipient_hint2 = 2131689764;
	public final static int mz_recipient_layout = 2131689760;
	public final static int mz_recipient_name = 2131689765;
	public final static int mz_recipient_root;
	public final static int mz_recipient_scrollview = 2131689759;
	public final static int mz_recipient_total = 2131689766;
	public final static int mz_scroll1 = 2131689788;
	public final static int mz_scroll1_text = 2131689789;
	public final static int mz_scroll2 = 2131689792;
	public final static int mz_scroll2_text = 2131689793;
	public final static int mz_scroll3 = 2131689796;
	public final static int mz_scroll3_text = 2131689797;
	public final static int mz_select_box = 2131689785;
	public final static int never = 2131689510;
	public final static int none = 2131689495;
	public final static int normal = 2131689490;
	public final static int noticePanel = 2131689776;
	public final static int noticeView = 2131689777;
	public final static int noticeView_no_title_bar = 2131689778;
	public final static int number_field = 2131689755;
	public final static int parentPanel = 2131689559;
	/**
	 * Blank final, assigned 2131689694 in the static block.
	 */
	public final static int picker_holder;
	public final static int preference_text_layout = 2131689687;
	public final static int pull_icon = 2131689631;
	public final static int repeat = 2131689516;
	public final static int right = 2131689514;
	public final static int right_to_left = 2131689538;
	public final static int right_to_left_tv = 2131689539;
	public final static int screen = 2131689545;
	public final static int scrollView = 2131689564;
	public final static int seekbar = 2131689800;
	public final static int select_dialog_listview = 2131689591;
	public final static int showCustom = 2131689496;
	public final static int showHome = 2131689497;
	public final static int showTitle = 2131689498;
	public final static int src_atop = 2131689546;
	public final static int src_in = 2131689547;
	public final static int src_over = 2131689548;
	public final static int switchWidget = 2131689757;
	public final static int tabMode = 2131689491;
	public final static int tabSplit = 2131689691;
	/**
	 * Blank final whose value, 2131689767, is set below. The next field, text1, is a constant with
	 * an unrelated number (2131689803).
	 */
	public final static int text;
	public final static int text1 = 2131689803;
	public final static int textSpacerNoButtons = 2131689565;
	public final static int timePicker = 2131689779;
	public final static int titleDivider = 2131689726;
	public final static int title_content_layout = 2131689732;
	public final static int title_layout = 2131689730;
	public final static int title_template = 2131689561;
	public final static int title_title_layout = 2131689731;
	public final static int top = 2131689543;
	public final static int topPanel = 2131689560;
	public final static int useLogo = 2131689499;
	public final static int vertical = 2131689501;
	public final static int withText = 2131689511;
	public final static int wrap_content = 2131689540;

	static {
		// Assigns all blank finals declared above. A field left unassigned, or assigned twice,
		// fails compilation. The first run-time read of any of these fields from another class
		// runs this block, so these values are only visible once the class is initialised.
		edittext_container = 2131689799;
		mc_column1Layout = 2131689711;
		mc_column2Layout = 2131689715;
		mc_column3Layout = 2131689719;
		mc_column_ampm = 2131689708;
		mc_column_parent = 2131689695;
		mc_divider_bar1 = 2131689714;
		mc_divider_bar2 = 2131689718;
		mc_scroll1 = 2131689712;
		mc_scroll1_text = 2131689713;
		mc_scroll2 = 2131689716;
		mc_scroll2_text = 2131689717;
		mc_scroll3 = 2131689720;
		mc_scroll3_text = 2131689721;
		mc_scroll_ampm = 2131689709;
		mc_scroll_day = 2131689700;
		mc_scroll_day_text = 2131689701;
		mc_scroll_hour = 2131689703;
		mc_scroll_hour_text = 2131689704;
		mc_scroll_min = 2131689706;
		mc_scroll_min_text = 2131689707;
		mc_scroll_month = 2131689697;
		mc_scroll_month_text = 2131689698;
		mz_recipient_edit = 2131689762;
		mz_recipient_root = 2131689758;
		picker_holder = 2131689694;
		// Final assignment; text gets its value here, after the mz_recipient fields and
		// picker_holder.
		text = 2131689767;
	}
}
