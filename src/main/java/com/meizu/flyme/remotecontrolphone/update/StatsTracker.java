/*
 * Sends usage statistics through one UsageStatsProxy built from the application instance's context
 * when the class loads, so RCApplication must exist before any member here is first touched. Page
 * and action names are plain string keys. trackEvent and trackEventWithParams send an action with
 * a parameter map that may be empty, and onPageStart and onPageEnd pass a page name to the proxy's
 * a and b methods.
 */
package com.meizu.flyme.remotecontrolphone.update;

import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.statsapp.UsageStatsProxy;

import java.util.HashMap;
import java.util.Map;

public class StatsTracker {
    /**
     * A failure here surfaces as ExceptionInInitializerError on first use, and the class then
     * stays unusable.
     */
    private static UsageStatsProxy usageStats = UsageStatsProxy.a(RCApplication.getInstance().getApplicationContext(), true);

    /**
     * Each value is its field name in lower snake case; keep that pattern when adding names. The
     * fields are not final, so assigning one changes what every later call reports.
     */
    public static String pageScan = "page_scan";
    public static String pageKeypressControl = "page_keypress_control";
    public static String pageTouchControl = "page_touch_control";
    public static String pageLockControl = "page_lock_control";
    public static String pageInputMethodControl = "page_input_method_control";
    public static String pageHelpAndFeedback = "page_help_and_feedback";
    public static String pageFeedback = "page_feedback";
    public static String pageConnectDeviceHelp = "page_connect_device_help";
    public static String pageConnectDeviceHelpId = "page_connect_device_help_id";
    public static String pageActivateImeHelp = "page_activate_ime_help";
    public static String pageActivateImeHelpId = "page_activate_ime_help_id";


    // 扫描界面
    public static String actionClkScanOrRescan = "action_clk_scan_or_rescan";
    public static String actionClkRefresh = "action_clk_refresh";
    public static String actionScanResult = "action_scan_result";
    public static String actionClkBackToDeviceManager = "action_clk_back_to_device_manager";
    public static String actionClkConnectedDeviceName = "action_clk_connected_device_name";
    public static String actionClkConnectHelp = "action_clk_connect_help";

    // 控制器入口界面
    public static String actionClkControllerEntry =  "action_clk_controller_entry";
    public static String actionClkControl = "action_clk_control";
    public static String actionClickTvIme = "action_click_tv_ime";
    public static String actionImeActivateResult = "action_ime_activate_result";
    public static String actionClkSetting = "action_clk_setting";

    // 设置界面
    public static String actionClkShakeFeedbackSwitch = "action_clk_shake_feedback_switch";
    public static String actionClkHelpAndFeedback = "action_clk_help_and_feedback";

    // 遥控帮助界面
    public static String actionConnectHelpVideoPlayCount = "action_connect_help_video_play_count";
    public static String actionConnectHelpVideoPlayTime = "action_connect_help_video_play_time";
    public static String actionImeHelpVideoPlayCount = "action_ime_help_video_play_count";
    public static String actionImeHelpVideoPlayTime = "action_ime_help_video_play_time";

    // 反馈界面
    public static String actionClickEveryFrequencyProblem = "action_click_every_frequency_problem";
    public static String actionClickFeedback = "action_click_feedback";
    public static String actionClickFeedbackSubmitCount = "action_click_feedback_submit_count";

    /**
     * Sends the action with an empty map, since all four parameters are null.
     */
    public static void trackEvent(String actionName) {
        trackEventWithParams(actionName, null, null, null, null);
    }
    public static void trackEventWithParams(String actionName
            , String value
            , String type
            , String no
            , String deviceId) {
        // Only non-null arguments become entries, under the keys value, type, no and deviceid; for
        // example value "1" with the rest null sends a map holding just value=1.
        Map<String, String> params = new HashMap<String, String>();
        if (value != null) {
            params.put("value", value);
        }
        if (type != null) {
            params.put("type", type);
        }
        if (no != null) {
            params.put("no", no);
        }
        if (deviceId != null) {
            params.put("deviceid", deviceId);
        }
        // The map is built fresh on each call, so no event carries entries from an earlier one.
        usageStats.a(actionName, null, params);
    }

    public static void onPageStart(String pageName) {
        usageStats.a(pageName);
    }
    public static void onPageEnd(String pageName) {
        usageStats.b(pageName);
    }
}
