/*
 * Gathers int constants named after views and layout containers, followed by a group named after
 * option words such as bottom, homeAsUp, multiply and ifRoom. All are compile-time constants that
 * javac inlines into readers, so editing a value requires recompiling its users. Values span
 * 2131689472 to 2131689815 and do not overlap the other constant classes. Names in the first group
 * are alphabetical, but their values are not.
 */
package android.support.v7.appcompat;

public final class ViewIds {
    /**
     * Names here are listed alphabetically while values are not. action0 has 2131689804, yet the
     * next name has 2131689577, so a constant's position says nothing about its value.
     */
    public static final int action0 = 2131689804;
    public static final int action_bar = 2131689577;
    /**
     * 2131689472 is the lowest value in the class. action_bar_spinner, action_menu_divider and
     * action_menu_presenter continue one step at a time to 2131689475, and home takes 2131689476.
     */
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689576;
    public static final int action_bar_root = 2131689572;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689550;
    public static final int action_bar_title = 2131689549;
    public static final int action_context_bar = 2131689578;
    public static final int action_divider = 2131689808;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689574;
    public static final int action_mode_bar_stub = 2131689573;
    public static final int action_mode_close_button = 2131689551;
    public static final int activity_chooser_view_content = 2131689552;
    public static final int alertTitle = 2131689562;
    public static final int arrow = 2131689802;
    public static final int body = 2131689801;
    public static final int buttonBarPanel = 2131689784;
    public static final int buttonPanel = 2131689567;
    public static final int cancel_action = 2131689805;
    public static final int center_vertical = 2131689542;
    public static final int checkbox = 2131689569;
    public static final int chronometer = 2131689811;
    public static final int contentPanel = 2131689563;
    public static final int custom = 2131689536;
    public static final int customPanel = 2131689566;
    public static final int decor_content_parent = 2131689575;
    public static final int default_activity_button = 2131689555;
    public static final int dropdown = 2131689535;
    public static final int edit_query = 2131689579;
    public static final int edittext_container = 2131689799;
    public static final int end_padder = 2131689815;
    public static final int expand_activities_button = 2131689553;
    public static final int expanded_menu = 2131689568;
    public static final int home = 2131689476;
    public static final int icon = 2131689557;
    public static final int image = 2131689554;
    public static final int info = 2131689814;
    public static final int input_email = 2131689517;
    public static final int input_phone = 2131689518;
    public static final int line1 = 2131689809;
    public static final int line3 = 2131689813;
    public static final int list_item = 2131689556;
    public static final int media_actions = 2131689807;
    /**
     * mz_action_bar_tab_scroll_view, mz_action_menu_view, mz_action_mode_menu_view,
     * mz_action_overflow_button and mz_toolbar_nav_button share the run 2131689480 to 2131689484.
     * The other mz_ names all sit above 2131689750.
     */
    public static final int mz_action_bar_tab_scroll_view = 2131689480;
    public static final int mz_action_menu_view = 2131689481;
    public static final int mz_action_mode_menu_view = 2131689482;
    public static final int mz_action_multi_choice_close_item = 2131689782;
    public static final int mz_action_multi_choice_select_all_item = 2131689783;
    public static final int mz_action_overflow_button = 2131689483;
    /**
     * The column, scroll and divider values interleave: mz_column_parent 2131689786,
     * mz_column1Layout 2131689787, mz_scroll1 2131689788, mz_scroll1_text 2131689789 and
     * mz_divider_bar1 2131689790. The same pattern repeats for the second column, then for the
     * third without a divider, ending at 2131689797.
     */
    public static final int mz_column1Layout = 2131689787;
    public static final int mz_column2Layout = 2131689791;
    public static final int mz_column3Layout = 2131689795;
    public static final int mz_column_parent = 2131689786;
    public static final int mz_divider_bar1 = 2131689790;
    public static final int mz_divider_bar2 = 2131689794;
    /**
     * mz_preference_text_layout (2131689798) and preference_text_layout (2131689687) are distinct
     * values, so the two names cannot stand in for each other.
     */
    public static final int mz_preference_text_layout = 2131689798;
    /**
     * The nine mz_recipient_ constants take consecutive values, from mz_recipient_root at
     * 2131689758 to mz_recipient_total at 2131689766.
     */
    public static final int mz_recipient_add_btn = 2131689763;
    public static final int mz_recipient_edit = 2131689762;
    public static final int mz_recipient_hint = 2131689761;
    public static final int mz_recipient_hint2 = 2131689764;
    public static final int mz_recipient_layout = 2131689760;
    public static final int mz_recipient_name = 2131689765;
    public static final int mz_recipient_root = 2131689758;
    public static final int mz_recipient_scrollview = 2131689759;
    public static final int mz_recipient_total = 2131689766;
    public static final int mz_scroll1 = 2131689788;
    public static final int mz_scroll1_text = 2131689789;
    public static final int mz_scroll2 = 2131689792;
    public static final int mz_scroll2_text = 2131689793;
    public static final int mz_scroll3 = 2131689796;
    public static final int mz_scroll3_text = 2131689797;
    public static final int mz_select_box = 2131689785;
    public static final int mz_toolbar_nav_button = 2131689484;
    public static final int mzShowTab = 2131689494;
    public static final int parentPanel = 2131689559;
    public static final int preference_text_layout = 2131689687;
    public static final int progress_circular = 2131689485;
    public static final int progress_horizontal = 2131689486;
    public static final int radio = 2131689571;
    public static final int scrollView = 2131689564;
    /**
     * The search_ constants and submit_area fill 2131689580 to 2131689590 with no gaps, with
     * search_bar lowest and search_voice_btn highest. select_dialog_listview continues at
     * 2131689591.
     */
    public static final int search_badge = 2131689581;
    public static final int search_bar = 2131689580;
    public static final int search_button = 2131689582;
    public static final int search_close_btn = 2131689587;
    public static final int search_edit_frame = 2131689583;
    public static final int search_go_btn = 2131689589;
    public static final int search_mag_icon = 2131689584;
    public static final int search_plate = 2131689585;
    public static final int search_src_text = 2131689586;
    public static final int search_voice_btn = 2131689590;
    public static final int seekbar = 2131689800;
    public static final int select_dialog_listview = 2131689591;
    public static final int shortcut = 2131689570;
    public static final int split_action_bar = 2131689487;
    /**
     * src_atop, src_in and src_over are 2131689546 to 2131689548. They come right after multiply
     * at 2131689544 and screen at 2131689545, which are declared further down.
     */
    public static final int src_atop = 2131689546;
    public static final int src_in = 2131689547;
    public static final int src_over = 2131689548;
    public static final int status_bar_latest_event_content = 2131689806;
    public static final int submit_area = 2131689588;
    public static final int tabMode = 2131689491;
    public static final int text = 2131689767;
    public static final int text1 = 2131689803;
    public static final int text2 = 2131689812;
    public static final int textSpacerNoButtons = 2131689565;
    public static final int time = 2131689810;
    public static final int timePicker = 2131689779;
    public static final int title = 2131689558;
    public static final int title_template = 2131689561;
    public static final int topPanel = 2131689560;
    public static final int up = 2131689488;
    /**
     * Alphabetical order restarts here. wrap_content, bottom, center_vertical and top hold
     * 2131689540 to 2131689543.
     */
    public static final int wrap_content = 2131689540;
    public static final int bottom = 2131689541;
    public static final int end = 2131689505;
    public static final int middle = 2131689506;
    public static final int top = 2131689543;
    /**
     * beginning, end and middle are 2131689504 to 2131689506, and horizontal and vertical are
     * 2131689500 and 2131689501.
     */
    public static final int beginning = 2131689504;
    public static final int dialog = 2131689534;
    /**
     * listMode, normal and tabMode are 2131689489 to 2131689491. disableHome, homeAsUp, mzShowTab,
     * none, showCustom, showHome, showTitle and useLogo fill 2131689492 to 2131689499.
     */
    public static final int disableHome = 2131689492;
    public static final int homeAsUp = 2131689493;
    public static final int horizontal = 2131689500;
    public static final int listMode = 2131689489;
    public static final int multiply = 2131689544;
    public static final int normal = 2131689490;
    public static final int none = 2131689495;
    public static final int screen = 2131689545;
    public static final int showCustom = 2131689496;
    public static final int showHome = 2131689497;
    public static final int showTitle = 2131689498;
    public static final int useLogo = 2131689499;
    public static final int vertical = 2131689501;
    /**
     * The last five, always through withText, are consecutive from 2131689507 to 2131689511.
     */
    public static final int always = 2131689507;
    public static final int collapseActionView = 2131689508;
    public static final int ifRoom = 2131689509;
    public static final int never = 2131689510;
    public static final int withText = 2131689511;
}
