/*
 * Holds one final class of public int constants, one per named entry, with values from 2130837504
 * to 2130838273 that other code refers to by name. Every field is static, final and set from an
 * int literal, so each is a compile-time constant. javac copies the number into any class that
 * reads it, so a changed value here does not reach already-compiled callers until they are
 * rebuilt. The entries form an abc_ block, a larger mz_ block and one trailing entry. The values
 * are unique and mostly rise with name order, but they have gaps and a few entries out of
 * sequence, so no value may be derived from another by arithmetic.
 */
package android.support.v7.appcompat;

/**
 * The class is final, so it cannot be extended, and it declares no methods or instance fields; the
 * constants are all it carries. Because they are compile-time constants, they can serve as case
 * labels in a switch, and since no two share a value, a switch listing any set of them never hits
 * a duplicate-label error. Every value is positive and above two billion, so none equals 0 or -1.
 * The largest, 2130838273, is 16645374 below Integer.MAX_VALUE, so nothing here is near int
 * overflow.
 */
public final class DrawableIds
{
  /**
   * The abc_ block has 61 names on 61 consecutive values, from 2130837504 here to 2130837564 at
   * abc_textfield_search_material. Inside this block only, a value equals 2130837504 plus the
   * entry's zero-based position. For example, abc_btn_borderless_material is the fourth entry
   * (position 3) and holds 2130837507. That rule stops at the block's end.
   */
  public static final int abc_ab_share_pack_holo_dark = 2130837504;
  public static final int abc_ab_share_pack_holo_light = 2130837505;
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837506;
  public static final int abc_btn_borderless_material = 2130837507;
  public static final int abc_btn_check_material = 2130837508;
  /**
   * The _000 and _015 suffixes belong to the names and sort as text. Because they are zero-padded,
   * text order matches numeric order here. The two values, 2130837509 and 2130837510, are
   * adjacent, so no other constant falls between them.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
  public static final int abc_btn_default_mtrl_shape = 2130837511;
  public static final int abc_btn_radio_material = 2130837512;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
  /**
   * Like the check and radio pairs above, these zero-padded suffixes keep text order and numeric
   * order the same, giving 2130837517 and 2130837518. The unpadded frame names in the mz_ block
   * behave differently, as noted there.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
  public static final int abc_cab_background_internal_bg = 2130837519;
  public static final int abc_cab_background_top_material = 2130837520;
  public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
  /**
   * Names that differ only in a _dark or _light ending sit next to each other, one value apart,
   * dark first, as with 2130837522 and 2130837523 here. Picking the wrong ending still compiles
   * and yields a neighbouring valid value, so a swapped theme variant shows up only at run time.
   */
  public static final int abc_dialog_material_background_dark = 2130837522;
  public static final int abc_dialog_material_background_light = 2130837523;
  public static final int abc_edit_text_material = 2130837524;
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837525;
  public static final int abc_ic_clear_mtrl_alpha = 2130837526;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837528;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837531;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
  public static final int abc_ic_search_api_mtrl_alpha = 2130837535;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837536;
  public static final int abc_item_background_holo_dark = 2130837537;
  public static final int abc_item_background_holo_light = 2130837538;
  public static final int abc_list_divider_mtrl_alpha = 2130837539;
  public static final int abc_list_focused_holo = 2130837540;
  public static final int abc_list_longpressed_holo = 2130837541;
  public static final int abc_list_pressed_holo_dark = 2130837542;
  public static final int abc_list_pressed_holo_light = 2130837543;
  /**
   * abc_list_selector_background_transition_holo_dark (2130837544) and the
   * mz_list_selector_background_transition entry further down (2130838020) are separate constants
   * with related names in different blocks. Code switching from one block to the other must change
   * the name it uses, because the numbers do not line up.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2130837544;
  public static final int abc_list_selector_background_transition_holo_light = 2130837545;
  public static final int abc_list_selector_disabled_holo_dark = 2130837546;
  public static final int abc_list_selector_disabled_holo_light = 2130837547;
  public static final int abc_list_selector_holo_dark = 2130837548;
  public static final int abc_list_selector_holo_light = 2130837549;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837550;
  public static final int abc_popup_background_mtrl_mult = 2130837551;
  public static final int abc_ratingbar_full_material = 2130837552;
  public static final int abc_spinner_mtrl_am_alpha = 2130837553;
  public static final int abc_spinner_textfield_background_material = 2130837554;
  public static final int abc_switch_thumb_material = 2130837555;
  public static final int abc_switch_track_mtrl_alpha = 2130837556;
  public static final int abc_tab_indicator_material = 2130837557;
  public static final int abc_tab_indicator_mtrl_alpha = 2130837558;
  public static final int abc_text_cursor_mtrl_alpha = 2130837559;
  public static final int abc_textfield_activated_mtrl_alpha = 2130837560;
  public static final int abc_textfield_default_mtrl_alpha = 2130837561;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837562;
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837563;
  /**
   * This is the last abc_ value, 2130837564. The next entry jumps to 2130837731, a gap of 167. No
   * constant in this class uses any number in between.
   */
  public static final int abc_textfield_search_material = 2130837564;
  /**
   * The mz_ block starts here. Its names are in alphabetical order and its values mostly rise with
   * them, but with holes. 2130837732 is followed by 2130837734 and then 2130837736, so 2130837733
   * and 2130837735 belong to no name in this class.
   */
  public static final int mz_abc_zoom_background = 2130837731;
  public static final int mz_action_bar_tab_indicator = 2130837732;
  public static final int mz_actionbar_progress_horizontal = 2130837734;
  public static final int mz_activated_background = 2130837736;
  public static final int mz_alertdialog_buttonbar_background = 2130837737;
  public static final int mz_arrow_next_right = 2130837738;
  public static final int mz_arrow_next_right_disable = 2130837739;
  public static final int mz_arrow_next_right_normal = 2130837740;
  public static final int mz_arrow_next_right_warning = 2130837741;
  /**
   * These two are out of value order. Alphabetically they sit between mz_arrow_next_right_warning
   * (2130837741) and mz_btn_background_transition_light (2130837742), yet they hold 2130838271 and
   * 2130838272, 530 above the entry before them. A search that assumes the list is sorted by
   * value, or that every mz_ value is at most 2130838252, will miss them.
   */
  public static final int mz_background_dark = 2130838271;
  public static final int mz_background_light = 2130838272;
  public static final int mz_btn_background_transition_light = 2130837742;
  public static final int mz_btn_bigstar_off = 2130837743;
  public static final int mz_btn_bigstar_on = 2130837744;
  /**
   * mz_btn_bigstar_on is 2130837744 and its _pressed form is 2130837746, with 2130837745 skipped.
   * The states of one item are therefore not always adjacent numbers, even when their names are.
   */
  public static final int mz_btn_bigstar_on_pressed = 2130837746;
  public static final int mz_btn_borderless_background = 2130837748;
  public static final int mz_btn_check_button_circle_off_disable = 2130837749;
  public static final int mz_btn_check_button_circle_off_disable_dark = 2130837750;
  public static final int mz_btn_check_button_circle_off_normal = 2130837751;
  public static final int mz_btn_check_button_circle_off_normal_dark = 2130837752;
  public static final int mz_btn_check_button_off_disable_arrow = 2130837753;
  public static final int mz_btn_check_button_off_disable_arrow_circle = 2130837754;
  public static final int mz_btn_check_button_off_disable_arrow_dark = 2130837755;
  public static final int mz_btn_check_button_off_normal_arrow = 2130837756;
  public static final int mz_btn_check_button_off_normal_arrow_circle = 2130837757;
  public static final int mz_btn_check_button_off_normal_arrow_dark = 2130837758;
  public static final int mz_btn_check_button_square_off = 2130837759;
  public static final int mz_btn_check_button_square_off_dark = 2130837760;
  public static final int mz_btn_check_button_square_off_disable = 2130837761;
  public static final int mz_btn_check_button_square_off_disable_dark = 2130837762;
  /**
   * mz_btn_check_button_square_on (2130837764) skips 2130837763 after the previous line, and its
   * _disable form skips again to 2130837766. In this family the step alternates between one and
   * two.
   */
  public static final int mz_btn_check_button_square_on = 2130837764;
  public static final int mz_btn_check_button_square_on_disable = 2130837766;
  /**
   * mz_btn_check_buttonless_multiple (2130837768) and mz_btn_check_buttonless_off_single
   * (2130837773) are five apart, so 2130837769 through 2130837772 are unused here.
   */
  public static final int mz_btn_check_buttonless_multiple = 2130837768;
  public static final int mz_btn_check_buttonless_off_single = 2130837773;
  public static final int mz_btn_check_buttonless_on_disable = 2130837774;
  public static final int mz_btn_check_buttonless_on_normal = 2130837776;
  public static final int mz_btn_check_multiple = 2130837778;
  public static final int mz_btn_check_single = 2130837780;
  public static final int mz_btn_copy_divider = 2130837782;
  /**
   * Each of left, middle and right has a plain name plus _normal and _pressed forms on three
   * consecutive values. For example, left is 2130837783, left_normal 2130837784 and left_pressed
   * 2130837785. The next_page and prev_page entries (2130837789, 2130837790) fall between the
   * middle and right triples because of text order.
   */
  public static final int mz_btn_copy_left = 2130837783;
  public static final int mz_btn_copy_left_normal = 2130837784;
  public static final int mz_btn_copy_left_pressed = 2130837785;
  public static final int mz_btn_copy_middle = 2130837786;
  public static final int mz_btn_copy_middle_normal = 2130837787;
  public static final int mz_btn_copy_middle_pressed = 2130837788;
  public static final int mz_btn_copy_next_page = 2130837789;
  public static final int mz_btn_copy_prev_page = 2130837790;
  public static final int mz_btn_copy_right = 2130837791;
  public static final int mz_btn_copy_right_normal = 2130837792;
  public static final int mz_btn_copy_right_pressed = 2130837793;
  /**
   * mz_btn_corner_disable (2130837796) is three above mz_btn_copy_right_pressed (2130837793).
   * After mz_btn_corner_disable_stroke (2130837797), mz_btn_list_add jumps to 2130837802.
   */
  public static final int mz_btn_corner_disable = 2130837796;
  public static final int mz_btn_corner_disable_stroke = 2130837797;
  public static final int mz_btn_list_add = 2130837802;
  public static final int mz_btn_list_add_normal = 2130837803;
  public static final int mz_btn_list_add_pressed = 2130837804;
  public static final int mz_btn_list_attachment_delete = 2130837805;
  public static final int mz_btn_list_attachment_delete_normal = 2130837806;
  public static final int mz_btn_list_attachment_delete_pressed = 2130837807;
  public static final int mz_btn_list_default = 2130837808;
  public static final int mz_btn_list_default_disabled = 2130837809;
  public static final int mz_btn_list_default_normal = 2130837810;
  public static final int mz_btn_list_default_pressed = 2130837811;
  public static final int mz_btn_textfield_delete = 2130837812;
  public static final int mz_btn_textfield_delete_dark = 2130837813;
  public static final int mz_btn_textfield_delete_normal = 2130837814;
  public static final int mz_btn_textfield_delete_normal_dark = 2130837815;
  public static final int mz_btn_textfield_delete_pressed = 2130837816;
  public static final int mz_button_bar_style_divider = 2130837817;
  /**
   * The fifteen mz_card_ entries from here to mz_card_top_shade_light take fifteen consecutive
   * values, 2130837818 through 2130837832. The mz_card_new_ names sort after mz_card_middle_ as
   * text, so they sit inside this run rather than after it.
   */
  public static final int mz_card_bg_light = 2130837818;
  public static final int mz_card_bg_light_activated = 2130837819;
  public static final int mz_card_bg_light_normal = 2130837820;
  public static final int mz_card_bg_light_pressed = 2130837821;
  public static final int mz_card_bottom_shade_light = 2130837822;
  public static final int mz_card_full_shade_light = 2130837823;
  public static final int mz_card_list_divider_light = 2130837824;
  public static final int mz_card_list_divider_shade_light = 2130837825;
  public static final int mz_card_middle_shade_light = 2130837826;
  public static final int mz_card_new_bg_light_activated = 2130837827;
  public static final int mz_card_new_bg_light_pressed = 2130837828;
  public static final int mz_card_new_list_divider = 2130837829;
  public static final int mz_card_new_list_selector_background = 2130837830;
  public static final int mz_card_new_list_selector_background_transition = 2130837831;
  public static final int mz_card_top_shade_light = 2130837832;
  /**
   * mz_collect_red is 2130837836, four above mz_card_top_shade_light (2130837832).
   */
  public static final int mz_collect_red = 2130837836;
  public static final int mz_collect_white = 2130837837;
  public static final int mz_contact_list_picture = 2130837838;
  public static final int mz_contact_list_picture_box = 2130837839;
  public static final int mz_contact_list_picture_pressed = 2130837840;
  public static final int mz_dialog_background_material = 2130837841;
  public static final int mz_dialog_background_show_at_bottom = 2130837842;
  public static final int mz_dialog_card_bg_light = 2130837843;
  public static final int mz_dialog_full_light_bg = 2130837844;
  /**
   * The four mz_download entries use 2130837846 to 2130837849 in a row, after 2130837845 is
   * skipped. Within them, _pause sorts before _pause_white and both sort before _white.
   */
  public static final int mz_download = 2130837846;
  public static final int mz_download_pause = 2130837847;
  public static final int mz_download_pause_white = 2130837848;
  public static final int mz_download_white = 2130837849;
  public static final int mz_drawer_list_divider_light = 2130837850;
  public static final int mz_drawer_shadow_light = 2130837851;
  public static final int mz_edit_text_background = 2130837852;
  /**
   * mz_edit_text_background (2130837852) sorts before mz_edittext_new_error (2130837855) because
   * '_' comes before 't' in text order. The values 2130837853 and 2130837854 between them are
   * unused.
   */
  public static final int mz_edittext_new_error = 2130837855;
  public static final int mz_edittext_new_normal = 2130837856;
  public static final int mz_fastscroll_thumb = 2130837858;
  public static final int mz_fastscroll_thumb_default = 2130837859;
  public static final int mz_fastscroll_thumb_pressed = 2130837860;
  public static final int mz_fastscroll_track_default = 2130837861;
  /**
   * From this entry down to mz_progress_horizontal, 172 names take 172 consecutive values,
   * 2130837864 through 2130838035. This is the longest unbroken run in the class, so inside it
   * each name is exactly one above the name before it.
   */
  public static final int mz_ic_ab_back_dark = 2130837864;
  public static final int mz_ic_ab_back_indicator_close = 2130837865;
  public static final int mz_ic_ab_back_indicator_normal = 2130837866;
  public static final int mz_ic_ab_back_indicator_pressed = 2130837867;
  public static final int mz_ic_ab_back_light = 2130837868;
  public static final int mz_ic_ab_back_menu_dark = 2130837869;
  public static final int mz_ic_ab_back_menu_hover_normal = 2130837870;
  public static final int mz_ic_ab_back_menu_light = 2130837871;
  public static final int mz_ic_ab_back_menu_normal = 2130837872;
  public static final int mz_ic_ab_back_menu_pressed = 2130837873;
  public static final int mz_ic_ab_back_top = 2130837874;
  public static final int mz_ic_ab_back_transparent = 2130837875;
  public static final int mz_ic_actionbar_highlight = 2130837876;
  public static final int mz_ic_content_toast_warning = 2130837877;
  public static final int mz_ic_document_view = 2130837878;
  public static final int mz_ic_document_zip_small = 2130837879;
  public static final int mz_ic_empty_view_no_network = 2130837880;
  public static final int mz_ic_empty_view_refresh = 2130837881;
  /**
   * In the mz_ic_list_ file-type entries, a _big name comes directly before its _small partner,
   * one value apart. For example, app_big is 2130837882 and app_small 2130837883. Kinds that have
   * only a _small form break the pairing, so a small value cannot be found by adding one to every
   * big value.
   */
  public static final int mz_ic_list_app_big = 2130837882;
  public static final int mz_ic_list_app_small = 2130837883;
  public static final int mz_ic_list_bin_big = 2130837884;
  public static final int mz_ic_list_bin_small = 2130837885;
  public static final int mz_ic_list_delete_contact = 2130837886;
  public static final int mz_ic_list_doc_big = 2130837887;
  public static final int mz_ic_list_doc_small = 2130837888;
  public static final int mz_ic_list_draft_small = 2130837889;
  public static final int mz_ic_list_global_contact = 2130837890;
  public static final int mz_ic_list_html_big = 2130837891;
  public static final int mz_ic_list_html_small = 2130837892;
  public static final int mz_ic_list_lock_small = 2130837893;
  public static final int mz_ic_list_more = 2130837894;
  public static final int mz_ic_list_more_borderless = 2130837895;
  public static final int mz_ic_list_more_borderless_normal = 2130837896;
  public static final int mz_ic_list_more_borderless_pressed = 2130837897;
  public static final int mz_ic_list_more_down = 2130837898;
  public static final int mz_ic_list_more_normal = 2130837899;
  public static final int mz_ic_list_more_right = 2130837900;
  public static final int mz_ic_list_more_small = 2130837901;
  public static final int mz_ic_list_movie_big = 2130837902;
  public static final int mz_ic_list_movie_small = 2130837903;
  public static final int mz_ic_list_music_big = 2130837904;
  public static final int mz_ic_list_music_small = 2130837905;
  public static final int mz_ic_list_nas_small = 2130837906;
  public static final int mz_ic_list_pdf_big = 2130837907;
  public static final int mz_ic_list_pdf_small = 2130837908;
  public static final int mz_ic_list_photo_big = 2130837909;
  public static final int mz_ic_list_photo_small = 2130837910;
  public static final int mz_ic_list_ppt_big = 2130837911;
  public static final int mz_ic_list_ppt_small = 2130837912;
  public static final int mz_ic_list_preference_normal = 2130837913;
  public static final int mz_ic_list_preference_pressed = 2130837914;
  public static final int mz_ic_list_rar_small = 2130837915;
  public static final int mz_ic_list_txt_big = 2130837916;
  public static final int mz_ic_list_txt_small = 2130837917;
  public static final int mz_ic_list_unknow_big = 2130837918;
  public static final int mz_ic_list_unknow_small = 2130837919;
  public static final int mz_ic_list_usb_small = 2130837920;
  public static final int mz_ic_list_vcf_big = 2130837921;
  public static final int mz_ic_list_vcf_small = 2130837922;
  public static final int mz_ic_list_vip_small = 2130837923;
  public static final int mz_ic_list_watch_small = 2130837924;
  public static final int mz_ic_list_xls_big = 2130837925;
  public static final int mz_ic_list_xls_small = 2130837926;
  public static final int mz_ic_list_zip_big = 2130837927;
  public static final int mz_ic_list_zip_small = 2130837928;
  /**
   * The mz_ic_popup_ entries continue straight on from mz_ic_list_zip_small (2130837928), running
   * 2130837929 to 2130837937 with no gap.
   */
  public static final int mz_ic_popup_about = 2130837929;
  public static final int mz_ic_popup_app = 2130837930;
  public static final int mz_ic_popup_caution = 2130837931;
  public static final int mz_ic_popup_delete = 2130837932;
  public static final int mz_ic_popup_done = 2130837933;
  public static final int mz_ic_popup_lyric = 2130837934;
  public static final int mz_ic_popup_music = 2130837935;
  public static final int mz_ic_popup_refresh = 2130837936;
  public static final int mz_ic_popup_zip = 2130837937;
  public static final int mz_ic_sb_back = 2130837938;
  public static final int mz_ic_sb_more = 2130837939;
  public static final int mz_ic_search_empty = 2130837940;
  /**
   * Among mz_ic_tab_ names, wherever both a plain and a _dark form exist, the _dark one is exactly
   * one higher. For example, add is 2130837941 and add_dark 2130837942, and done_normal is
   * 2130837964 and done_normal_dark 2130837965. Several names here exist only in a _dark form,
   * such as mz_ic_tab_more_disable_dark, so not every value has a partner one below it.
   */
  public static final int mz_ic_tab_add = 2130837941;
  public static final int mz_ic_tab_add_dark = 2130837942;
  public static final int mz_ic_tab_add_disable = 2130837943;
  public static final int mz_ic_tab_add_disable_dark = 2130837944;
  public static final int mz_ic_tab_add_normal = 2130837945;
  public static final int mz_ic_tab_add_normal_dark = 2130837946;
  public static final int mz_ic_tab_back = 2130837947;
  public static final int mz_ic_tab_back_dark = 2130837948;
  public static final int mz_ic_tab_back_normal = 2130837949;
  public static final int mz_ic_tab_back_normal_dark = 2130837950;
  public static final int mz_ic_tab_cancel = 2130837951;
  public static final int mz_ic_tab_cancel_disable = 2130837952;
  public static final int mz_ic_tab_cancel_normal = 2130837953;
  public static final int mz_ic_tab_delete = 2130837954;
  public static final int mz_ic_tab_delete_disable = 2130837955;
  public static final int mz_ic_tab_delete_disable_dark = 2130837956;
  public static final int mz_ic_tab_delete_normal = 2130837957;
  public static final int mz_ic_tab_delete_normal_dark = 2130837958;
  public static final int mz_ic_tab_delete_pressed = 2130837959;
  public static final int mz_ic_tab_done = 2130837960;
  public static final int mz_ic_tab_done_dark = 2130837961;
  public static final int mz_ic_tab_done_disable = 2130837962;
  public static final int mz_ic_tab_done_disable_dark = 2130837963;
  public static final int mz_ic_tab_done_normal = 2130837964;
  public static final int mz_ic_tab_done_normal_dark = 2130837965;
  public static final int mz_ic_tab_done_pressed = 2130837966;
  public static final int mz_ic_tab_down = 2130837967;
  public static final int mz_ic_tab_down_normal = 2130837968;
  public static final int mz_ic_tab_down_pressed = 2130837969;
  public static final int mz_ic_tab_downloading_normal_dark = 2130837970;
  public static final int mz_ic_tab_images_pressed = 2130837971;
  public static final int mz_ic_tab_more = 2130837972;
  public static final int mz_ic_tab_more_dark = 2130837973;
  public static final int mz_ic_tab_more_disable_dark = 2130837974;
  public static final int mz_ic_tab_more_normal = 2130837975;
  public static final int mz_ic_tab_more_normal_dark = 2130837976;
  public static final int mz_ic_tab_pressed = 2130837977;
  public static final int mz_ic_tab_refresh = 2130837978;
  public static final int mz_ic_tab_refresh_disable = 2130837979;
  public static final int mz_ic_tab_refresh_normal = 2130837980;
  public static final int mz_ic_tab_refresh_pressed = 2130837981;
  public static final int mz_ic_tab_refresh_stop = 2130837982;
  public static final int mz_ic_tab_refresh_stop_normal = 2130837983;
  public static final int mz_ic_tab_refresh_stop_pressed = 2130837984;
  public static final int mz_ic_tab_return = 2130837985;
  public static final int mz_ic_tab_return_disable = 2130837986;
  public static final int mz_ic_tab_return_normal = 2130837987;
  public static final int mz_ic_tab_search_normal = 2130837988;
  public static final int mz_ic_tab_search_normal_dark = 2130837989;
  public static final int mz_ic_tab_search_pressed = 2130837990;
  public static final int mz_ic_tab_send = 2130837991;
  public static final int mz_ic_tab_send_disable = 2130837992;
  public static final int mz_ic_tab_send_normal = 2130837993;
  public static final int mz_ic_tab_settings = 2130837994;
  public static final int mz_ic_tab_settings_disable = 2130837995;
  public static final int mz_ic_tab_settings_normal = 2130837996;
  public static final int mz_ic_tab_settings_normal_dark = 2130837997;
  public static final int mz_ic_tab_settings_pressed = 2130837998;
  public static final int mz_ic_tab_share_disable_dark = 2130837999;
  public static final int mz_ic_tab_share_normal_dark = 2130838000;
  /**
   * mz_item_background is 2130838001, directly after mz_ic_tab_share_normal_dark (2130838000),
   * because the unbroken run continues across the change of prefix.
   */
  public static final int mz_item_background = 2130838001;
  public static final int mz_item_background_borderless_dark = 2130838002;
  public static final int mz_item_background_dark = 2130838003;
  public static final int mz_item_image_background = 2130838004;
  public static final int mz_list_activated = 2130838005;
  public static final int mz_list_divider_dark = 2130838006;
  public static final int mz_list_divider_light = 2130838007;
  public static final int mz_list_group_divider_light = 2130838008;
  public static final int mz_list_history_background = 2130838009;
  public static final int mz_list_history_background_noshadow = 2130838010;
  public static final int mz_list_item_bg_light = 2130838011;
  public static final int mz_list_item_bg_light_activated = 2130838012;
  public static final int mz_list_new_item_bg_light_activated = 2130838013;
  /**
   * The mz_list_selector_background_ names take 2130838014 through 2130838020 in a row.
   * mz_list_selector_disabled_holo_light follows at 2130838021 because "disabled" sorts after
   * "background".
   */
  public static final int mz_list_selector_background = 2130838014;
  public static final int mz_list_selector_background_dark = 2130838015;
  public static final int mz_list_selector_background_delete = 2130838016;
  public static final int mz_list_selector_background_filter = 2130838017;
  public static final int mz_list_selector_background_long_pressed = 2130838018;
  public static final int mz_list_selector_background_pressed = 2130838019;
  public static final int mz_list_selector_background_transition = 2130838020;
  public static final int mz_list_selector_disabled_holo_light = 2130838021;
  public static final int mz_menuitem_background = 2130838022;
  public static final int mz_new_list_line = 2130838023;
  public static final int mz_option_menu_background = 2130838024;
  public static final int mz_picker_box_selected = 2130838025;
  public static final int mz_pinned_header_background = 2130838026;
  public static final int mz_popup_bg_light = 2130838027;
  public static final int mz_popup_divider_line = 2130838028;
  public static final int mz_praise_red = 2130838029;
  public static final int mz_praise_white = 2130838030;
  public static final int mz_progress_bg = 2130838031;
  public static final int mz_progress_bg_notification = 2130838032;
  public static final int mz_progress_error = 2130838033;
  public static final int mz_progress_error_notification = 2130838034;
  /**
   * mz_progress_horizontal (2130838035) ends the run that began at mz_ic_ab_back_dark. The next
   * entry is 2130838037, so 2130838036 is unused.
   */
  public static final int mz_progress_horizontal = 2130838035;
  public static final int mz_progress_horizontal_error = 2130838037;
  public static final int mz_progress_horizontal_error_notification = 2130838038;
  public static final int mz_progress_horizontal_notification = 2130838039;
  public static final int mz_progress_horizontal_stop = 2130838040;
  public static final int mz_progress_horizontal_stop_notification = 2130838041;
  public static final int mz_progress_indeterminate_horizontal = 2130838042;
  public static final int mz_progress_large = 2130838043;
  public static final int mz_progress_medium = 2130838044;
  /**
   * mz_progress_primary is 2130838045 and mz_progress_primary_notification 2130838047, skipping
   * 2130838046. Here the _notification form is two above its base rather than one.
   */
  public static final int mz_progress_primary = 2130838045;
  public static final int mz_progress_primary_notification = 2130838047;
  public static final int mz_progress_small = 2130838048;
  public static final int mz_progress_stop = 2130838049;
  public static final int mz_progress_stop_notification = 2130838050;
  /**
   * These frame names are numbered 1 to 15 without padding, so they sort as text: 1, 10, 11, 12,
   * 13, 14, 15, 2, …, 9. The values follow that text order. indeterminate1 is 2130838051,
   * indeterminate10 is 2130838052 and indeterminate2 is 2130838058. Frame n therefore cannot be
   * computed as indeterminate1 plus n minus 1: for n equal to 2 that gives 2130838052, which is
   * frame 10. Each frame has to be named.
   */
  public static final int mz_progressbar_indeterminate1 = 2130838051;
  public static final int mz_progressbar_indeterminate10 = 2130838052;
  public static final int mz_progressbar_indeterminate11 = 2130838053;
  public static final int mz_progressbar_indeterminate12 = 2130838054;
  public static final int mz_progressbar_indeterminate13 = 2130838055;
  public static final int mz_progressbar_indeterminate14 = 2130838056;
  public static final int mz_progressbar_indeterminate15 = 2130838057;
  /**
   * Frames 2 through 9 alone are consecutive, from 2130838058 to 2130838065. Only in that stretch
   * does frame n equal 2130838058 plus n minus 2; for example, frame 5 gives 2130838061, which
   * matches mz_progressbar_indeterminate5.
   */
  public static final int mz_progressbar_indeterminate2 = 2130838058;
  public static final int mz_progressbar_indeterminate3 = 2130838059;
  public static final int mz_progressbar_indeterminate4 = 2130838060;
  public static final int mz_progressbar_indeterminate5 = 2130838061;
  public static final int mz_progressbar_indeterminate6 = 2130838062;
  public static final int mz_progressbar_indeterminate7 = 2130838063;
  public static final int mz_progressbar_indeterminate8 = 2130838064;
  public static final int mz_progressbar_indeterminate9 = 2130838065;
  /**
   * The three mz_ratingbar_full_ entries are 2130838067, 2130838068 and 2130838070. The value
   * 2130838066 before them and 2130838069 between them are unused.
   */
  public static final int mz_ratingbar_full_empty_light = 2130838067;
  public static final int mz_ratingbar_full_filled_light = 2130838068;
  public static final int mz_ratingbar_full_light = 2130838070;
  public static final int mz_recipient_divider_email_2px = 2130838072;
  public static final int mz_recipient_selected_bg = 2130838073;
  public static final int mz_recipient_text = 2130838074;
  /**
   * mz_scrollbar_handle_horizontal (2130838082) is eight above mz_recipient_text (2130838074), so
   * 2130838075 through 2130838081 are unused.
   */
  public static final int mz_scrollbar_handle_horizontal = 2130838082;
  public static final int mz_scrollbar_handle_vertical = 2130838083;
  public static final int mz_scrollbar_handle_vertical_dark = 2130838084;
  public static final int mz_scrubber_control_disable = 2130838085;
  public static final int mz_scrubber_control_disable_dark = 2130838087;
  public static final int mz_scrubber_control_normal = 2130838088;
  public static final int mz_scrubber_control_pressed = 2130838090;
  public static final int mz_scrubber_control_selector = 2130838092;
  public static final int mz_scrubber_control_selector_dark = 2130838094;
  public static final int mz_scrubber_control_selector_white = 2130838095;
  public static final int mz_scrubber_control_white_disable = 2130838096;
  public static final int mz_scrubber_control_white_normal = 2130838097;
  public static final int mz_scrubber_control_white_pressed = 2130838098;
  /**
   * The spacing inside the mz_scrubber_primary family varies. The base is 2130838099, _dark
   * 2130838101, _disable 2130838102, _disable_dark 2130838104, _normal 2130838105 and _white
   * 2130838110. No fixed offset links a base to its variants.
   */
  public static final int mz_scrubber_primary = 2130838099;
  public static final int mz_scrubber_primary_dark = 2130838101;
  public static final int mz_scrubber_primary_disable = 2130838102;
  public static final int mz_scrubber_primary_disable_dark = 2130838104;
  public static final int mz_scrubber_primary_normal = 2130838105;
  public static final int mz_scrubber_primary_white = 2130838110;
  public static final int mz_scrubber_primary_white_disable = 2130838111;
  public static final int mz_scrubber_primary_white_normal = 2130838112;
  public static final int mz_scrubber_progress_horizontal = 2130838113;
  public static final int mz_scrubber_progress_horizontal_white = 2130838115;
  public static final int mz_scrubber_secondary = 2130838117;
  public static final int mz_scrubber_track = 2130838118;
  public static final int mz_scrubber_track_dark = 2130838119;
  public static final int mz_scrubber_track_white = 2130838120;
  public static final int mz_search_text_cursor_white = 2130838123;
  public static final int mz_search_view_textfield_hover_default = 2130838125;
  public static final int mz_search_view_textfield_hover_white = 2130838126;
  public static final int mz_slide_divider_8px = 2130838128;
  /**
   * From mz_slidingmenu_item_activated_bg (2130838130) to mz_status_ic_warnning (2130838211), 82
   * names take 82 consecutive values. This is the second long unbroken run in the class.
   */
  public static final int mz_slidingmenu_item_activated_bg = 2130838130;
  public static final int mz_smartbar_background = 2130838131;
  public static final int mz_smartbar_background_dark = 2130838132;
  public static final int mz_spinner_background_light = 2130838133;
  public static final int mz_spinner_large = 2130838134;
  public static final int mz_spinner_medium = 2130838135;
  public static final int mz_spinner_normal_light = 2130838136;
  public static final int mz_spinner_pressed_light = 2130838137;
  public static final int mz_spinner_small = 2130838138;
  public static final int mz_stat_notify_email = 2130838139;
  public static final int mz_stat_notify_email_fail = 2130838140;
  /**
   * With only two frames, the text order and numeric order of these send-animation names agree:
   * anim0 is 2130838141 and anim1 is 2130838142.
   */
  public static final int mz_stat_notify_email_send_anim0 = 2130838141;
  public static final int mz_stat_notify_email_send_anim1 = 2130838142;
  public static final int mz_stat_notify_sync = 2130838143;
  public static final int mz_stat_notify_sync_error = 2130838144;
  public static final int mz_stat_notify_sync_promet = 2130838145;
  public static final int mz_stat_sys_360cloud_backup = 2130838146;
  public static final int mz_stat_sys_360cloud_restore = 2130838147;
  public static final int mz_stat_sys_360cloud_succeed = 2130838148;
  public static final int mz_stat_sys_desktop_backup = 2130838149;
  public static final int mz_stat_sys_desktop_backup_fail = 2130838150;
  public static final int mz_stat_sys_desktop_restore = 2130838151;
  /**
   * The download frames 0 to 10 have the same text-order effect as the progress frames. anim0 is
   * 2130838152, anim1 2130838153, anim10 2130838154, anim2 2130838155 and anim9 2130838162. Adding
   * 10 to anim0 gives 2130838162, which is frame 9, not frame 10.
   */
  public static final int mz_stat_sys_download_anim0 = 2130838152;
  public static final int mz_stat_sys_download_anim1 = 2130838153;
  public static final int mz_stat_sys_download_anim10 = 2130838154;
  public static final int mz_stat_sys_download_anim2 = 2130838155;
  public static final int mz_stat_sys_download_anim3 = 2130838156;
  public static final int mz_stat_sys_download_anim4 = 2130838157;
  public static final int mz_stat_sys_download_anim5 = 2130838158;
  public static final int mz_stat_sys_download_anim6 = 2130838159;
  public static final int mz_stat_sys_download_anim7 = 2130838160;
  public static final int mz_stat_sys_download_anim8 = 2130838161;
  public static final int mz_stat_sys_download_anim9 = 2130838162;
  public static final int mz_stat_sys_download_error = 2130838163;
  public static final int mz_stat_sys_downloaded = 2130838164;
  public static final int mz_stat_sys_downloading = 2130838165;
  public static final int mz_stat_sys_downloading_pause = 2130838166;
  public static final int mz_stat_sys_installed = 2130838167;
  /**
   * The upload frames repeat the download layout, and each upload frame is exactly 16 above the
   * download frame with the same number. For example, anim0 is 2130838168 against 2130838152, and
   * anim10 is 2130838170 against 2130838154.
   */
  public static final int mz_stat_sys_upload_anim0 = 2130838168;
  public static final int mz_stat_sys_upload_anim1 = 2130838169;
  public static final int mz_stat_sys_upload_anim10 = 2130838170;
  public static final int mz_stat_sys_upload_anim2 = 2130838171;
  public static final int mz_stat_sys_upload_anim3 = 2130838172;
  public static final int mz_stat_sys_upload_anim4 = 2130838173;
  public static final int mz_stat_sys_upload_anim5 = 2130838174;
  public static final int mz_stat_sys_upload_anim6 = 2130838175;
  public static final int mz_stat_sys_upload_anim7 = 2130838176;
  public static final int mz_stat_sys_upload_anim8 = 2130838177;
  public static final int mz_stat_sys_upload_anim9 = 2130838178;
  public static final int mz_stat_sys_uploaded = 2130838179;
  public static final int mz_stat_sys_uploading = 2130838180;
  public static final int mz_stat_sys_warning = 2130838181;
  /**
   * mz_status_ic_desktop_backup (2130838187) and mz_stat_sys_desktop_backup (2130838149) are
   * different constants with different values despite their similar names. The same holds for the
   * _restore and _backup_fail forms in the two groups.
   */
  public static final int mz_status_ic_adb = 2130838182;
  public static final int mz_status_ic_chronograph = 2130838183;
  public static final int mz_status_ic_contact_group_picture = 2130838184;
  public static final int mz_status_ic_contact_picture = 2130838185;
  public static final int mz_status_ic_data_usb = 2130838186;
  public static final int mz_status_ic_desktop_backup = 2130838187;
  public static final int mz_status_ic_desktop_backup_fail = 2130838188;
  public static final int mz_status_ic_desktop_restore = 2130838189;
  public static final int mz_status_ic_document_wlan = 2130838190;
  public static final int mz_status_ic_keyboard = 2130838191;
  public static final int mz_status_ic_music_default = 2130838192;
  public static final int mz_status_ic_notify_alarm_miss = 2130838193;
  public static final int mz_status_ic_notify_disk_full = 2130838194;
  public static final int mz_status_ic_notify_email = 2130838195;
  public static final int mz_status_ic_notify_missed_call = 2130838196;
  public static final int mz_status_ic_notify_sms = 2130838197;
  public static final int mz_status_ic_notify_sms_failed = 2130838198;
  public static final int mz_status_ic_notify_sync = 2130838199;
  public static final int mz_status_ic_notify_sync_error = 2130838200;
  public static final int mz_status_ic_notify_voicemail = 2130838201;
  public static final int mz_status_ic_notify_wifi_display = 2130838202;
  public static final int mz_status_ic_notify_wifi_in_range = 2130838203;
  public static final int mz_status_ic_phone_call_forward = 2130838204;
  public static final int mz_status_ic_pppoe = 2130838205;
  public static final int mz_status_ic_printscreen = 2130838206;
  public static final int mz_status_ic_tether_general = 2130838207;
  public static final int mz_status_ic_timer = 2130838208;
  public static final int mz_status_ic_voicemsg_new = 2130838209;
  public static final int mz_status_ic_vpn = 2130838210;
  public static final int mz_status_ic_warnning = 2130838211;
  /**
   * mz_tab_background is 2130838216, which skips 2130838212 through 2130838215 after
   * mz_status_ic_warnning (2130838211).
   */
  public static final int mz_tab_background = 2130838216;
  public static final int mz_tab_indicator = 2130838217;
  public static final int mz_tab_selected = 2130838218;
  /**
   * From mz_tab_selected (2130838218) to mz_textfield_nocursor (2130838228), each value is two
   * above the one before it: 2130838218, 2130838220, 2130838222, 2130838224, 2130838226,
   * 2130838228.
   */
  public static final int mz_text_cursor_dark = 2130838220;
  public static final int mz_text_select_handle_left = 2130838222;
  public static final int mz_text_select_handle_right = 2130838224;
  public static final int mz_textfield_default = 2130838226;
  public static final int mz_textfield_nocursor = 2130838228;
  /**
   * mz_titleba_search_layout_ic_search_white (2130838229) and
   * mz_titlebar_search_layout_ic_search_white (2130838246) are separate constants with different
   * values. They sort apart because '_' comes before 'r', so using one name in place of the other
   * compiles but yields a different number.
   */
  public static final int mz_titleba_search_layout_ic_search_white = 2130838229;
  public static final int mz_titlebar_background = 2130838230;
  public static final int mz_titlebar_background_bottom = 2130838231;
  public static final int mz_titlebar_background_bottom_blank = 2130838232;
  /**
   * mz_titlebar_ic_back (2130838234) skips 2130838233. From here to mz_topbar_shadow_light, 19
   * names take 19 consecutive values, ending at 2130838252.
   */
  public static final int mz_titlebar_ic_back = 2130838234;
  public static final int mz_titlebar_ic_back_dark = 2130838235;
  public static final int mz_titlebar_ic_list = 2130838236;
  public static final int mz_titlebar_ic_list_dark = 2130838237;
  public static final int mz_titlebar_ic_more = 2130838238;
  public static final int mz_titlebar_ic_more_dark = 2130838239;
  public static final int mz_titlebar_ic_search = 2130838240;
  public static final int mz_titlebar_ic_search_dark = 2130838241;
  public static final int mz_titlebar_ic_tab_unfold = 2130838242;
  /**
   * Each search-layout item has a black and a white form one apart, black first. For example,
   * delete_black is 2130838243 and delete_white 2130838244.
   */
  public static final int mz_titlebar_search_layout_ic_delete_black = 2130838243;
  public static final int mz_titlebar_search_layout_ic_delete_white = 2130838244;
  public static final int mz_titlebar_search_layout_ic_search_black = 2130838245;
  public static final int mz_titlebar_search_layout_ic_search_white = 2130838246;
  public static final int mz_titlebar_search_layout_ic_voice_black = 2130838247;
  public static final int mz_titlebar_search_layout_ic_voice_white = 2130838248;
  public static final int mz_toast_frame = 2130838249;
  public static final int mz_topbar_background = 2130838250;
  public static final int mz_topbar_dropdown_ic_arrow = 2130838251;
  /**
   * This is the largest value among the alphabetically placed mz_ entries, 2130838252. The two
   * mz_background_ entries higher up the list hold 2130838271 and 2130838272, and 2130838253
   * through 2130838270 are unused.
   */
  public static final int mz_topbar_shadow_light = 2130838252;
  /**
   * This is the only entry with neither prefix. Its value, 2130838273, is one above
   * mz_background_light and is the largest in the class.
   */
  public static final int notification_template_icon_bg = 2130838273;
}
