/*
 * Declares int constants named after interpolators for edit, overflow popup, search and fragment
 * transitions. Each is a compile-time constant that javac copies into every class that reads it.
 */
package android.support.v7.appcompat;

public final class InterpolatorIds {
    /**
     * The seventeen values are consecutive in declaration order, from 2131099648 here to
     * 2131099664 on mz_support_fragment_open_exit_alpha, so each equals its predecessor plus one.
     * Nothing in this class relies on that pattern.
     */
    public static final int mz_edit_new_close_enter_alpha = 2131099648;
    public static final int mz_edit_new_close_exit_alpha = 2131099649;
    public static final int mz_edit_new_close_exit_translate = 2131099650;
    public static final int mz_edit_new_open_enter_alpha = 2131099651;
    public static final int mz_edit_new_open_enter_translate = 2131099652;
    public static final int mz_edit_new_open_exit_alpha = 2131099653;
    public static final int mz_extra_close_exit_translate_app = 2131099654;
    public static final int mz_extra_open_enter_translate_app = 2131099655;
    public static final int mz_overflow_popup_enter_translate = 2131099656;
    public static final int mz_overflow_popup_exit_translate = 2131099657;
    public static final int mz_search_interpolator_alpha = 2131099658;
    public static final int mz_support_fragment_close_enter_alpha = 2131099659;
    public static final int mz_support_fragment_close_exit_alpha = 2131099660;
    public static final int mz_support_fragment_close_exit_translationx = 2131099661;
    public static final int mz_support_fragment_open_enter_alpha = 2131099662;
    public static final int mz_support_fragment_open_enter_translationx = 2131099663;
    public static final int mz_support_fragment_open_exit_alpha = 2131099664;
}
