/*
 * Lists int constants named after configuration values, mostly animation times and durations. Each
 * is a compile-time constant that javac inlines into any class reading it, so callers must be
 * rebuilt after a value changes. The values fall between 2131492864 and 2131492899 and do not
 * overlap the ranges of the color, interpolator and view constant classes.
 */
package android.support.v7.appcompat;

public final class IntegerIds {
    /**
     * The first three abc_ names are not in value order. abc_max_action_buttons is declared third
     * but has the lowest value, 2131492864, one below abc_config_activityDefaultDur.
     */
    public static final int abc_config_activityDefaultDur = 2131492865;
    public static final int abc_config_activityShortDur = 2131492866;
    public static final int abc_max_action_buttons = 2131492864;
    public static final int cancel_button_image_alpha = 2131492867;
    public static final int config_actionbarAnimationTime = 2131492868;
    public static final int config_activityDefaultDur = 2131492869;
    public static final int config_activityShortDur = 2131492870;
    public static final int config_appAnimTime = 2131492871;
    public static final int config_buttonFadeTime = 2131492872;
    public static final int config_editNewAnimTime = 2131492873;
    public static final int config_extra_appAnimTime = 2131492874;
    public static final int config_fragmentAlphaAnimTime = 2131492875;
    public static final int config_fragmentAnimTime = 2131492876;
    public static final int config_fragmentFadeDur = 2131492877;
    public static final int config_lockNumAnimTime = 2131492878;
    public static final int config_lockPointAnimTime = 2131492879;
    public static final int config_taskAnimTime = 2131492880;
    public static final int config_wallpaperAnimTime = 2131492881;
    public static final int config_wallpaperCloseExitAlphaAnimTime = 2131492882;
    public static final int config_wallpaperCloseExitScaleAnimTime = 2131492883;
    /**
     * The mz_ run begins at 2131492887, and no constant here takes 2131492884 to 2131492886.
     */
    public static final int mz_config_appAnimTime = 2131492887;
    public static final int mz_config_app_close_exit_alpha_AnimTime = 2131492888;
    public static final int mz_config_app_close_exit_translate_AnimTime = 2131492889;
    public static final int mz_config_app_open_enter_alpha_AnimTime = 2131492890;
    public static final int mz_config_editNewAnimTime = 2131492891;
    public static final int mz_config_storageLowMemory = 2131492892;
    public static final int mz_config_taskAnimTime = 2131492893;
    public static final int mz_config_wallpaperAnimTime = 2131492894;
    public static final int mz_listview_selector_fade_duration = 2131492895;
    public static final int mz_notification_big_text_max_line = 2131492896;
    /**
     * This last value, 2131492899, also leaves 2131492897 and 2131492898 unused in the class.
     */
    public static final int status_bar_notification_info_maxnum = 2131492899;
}
