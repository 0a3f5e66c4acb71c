/*
 * Settings screen that loads the saved controller mode and shake-feedback values from the
 * remote_control_phone preferences into the views, writes changes back, and opens the activation,
 * help and update flows. onCreate must call initToolbar and initViews after setContentView, since
 * both look up views, and initViews ends by loading settings. The radio group and switch listeners
 * live in separate classes that share ignoreCheckChanges and preferences with this activity. Row
 * clicks go through onClick here, and update results come back through onUpdateRequired once
 * UpdateChecker.setUpdateListener has registered this activity.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meizu.common.widget.Switch;
import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.update.UpdateChecker;
import com.meizu.flyme.remotecontrolphone.update.UpdateListener;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;

/**
 * 设置界面，向用户提供包括连接模式、检查更新等设置选项
 *
 */

public class SettingActivity extends AppBaseActivity implements View.OnClickListener, UpdateListener{
    private TextView helpAndFeedbackView;
    private View activateImeView;
    private TextView versionUpdateSubtitle;
    private RadioGroup controllerModeGroup;
    private Switch shakeFeedbackSwitch;
    /**
     * Tracks the switch's value between clicks, so onClick can flip it without reading the view.
     */
    private boolean shakeFeedbackEnabled;
    /**
     * Set in loadSettings and reused by onClick and the switch listener for edits.
     */
    SharedPreferences preferences; // 用于保存各配置项
    boolean ignoreCheckChanges; // 是否忽略状态变化的回调

    // 监听对连接模式的选择
    RadioGroup.OnCheckedChangeListener controllerModeListener = new ControllerModeChangeListener(this);

    // 对Shake动作和TV震动反馈的监听
    CompoundButton.OnCheckedChangeListener shakeFeedbackListener = new ShakeFeedbackChangeListener(this);

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Inflated with attachToRoot false so the layout is attached only by the explicit addView
        // below.
        View customLayout = LayoutInflater.from(this).inflate(R.layout.toolbar_only_with_navigationicon_title, toolbar, false);
        TextView toolbarTitle = (TextView) customLayout.findViewById(R.id.title_view);
        toolbarTitle.setText(R.string.setting);
        customLayout.findViewById(R.id.back_view).setOnClickListener(new SettingBackClickListener(this));
        toolbar.addView(customLayout);
    }

    private void initViews() {
        controllerModeGroup = (RadioGroup) findViewById(R.id.controller_mode_group);
        controllerModeGroup.setOnCheckedChangeListener(controllerModeListener);
        activateImeView = findViewById(R.id.activateIME);
        activateImeView.setOnClickListener(this);
        helpAndFeedbackView = (TextView) findViewById(R.id.help_and_feedback);
        helpAndFeedbackView.setOnClickListener(this);
        shakeFeedbackSwitch = (Switch) findViewById(R.id.shake_feedback_switch);
        shakeFeedbackSwitch.setOnCheckedChangeListener(shakeFeedbackListener);
        versionUpdateSubtitle = (TextView) findViewById(R.id.version_update_subtitle);

        // The switch and its row get click handling here in addition to the checked-change
        // listener attached above.
        shakeFeedbackSwitch.setOnClickListener(this);
        View updateVersionView = findViewById(R.id.update_version_layout);
        updateVersionView.setOnClickListener(this);
        View shakeFeedbackLayout = findViewById(R.id.shake_feedback_switch_layout);
        shakeFeedbackLayout.setOnClickListener(this);

        // The three mode buttons select a mode through the radio group and, via onClick, log the
        // entry and close the screen.
        View gestureController = findViewById(R.id.gesture_controller);
        gestureController.setOnClickListener(this);
        View keyPressController = findViewById(R.id.key_press_controller);
        keyPressController.setOnClickListener(this);
        View lockScreenController = findViewById(R.id.lock_screen_gesture_controller);
        lockScreenController.setOnClickListener(this);

        // Loading happens after the listeners are attached, which is why loadSettings raises
        // ignoreCheckChanges first.
        loadSettings();
    }

    // 加载各配置项的值
    private void loadSettings() {
        // Whichever change listener fires next clears the flag and skips its save.
        ignoreCheckChanges = true; // 初始化数值时, 不响应状态改变, 如连接模式
        preferences = getSharedPreferences("remote_control_phone", Activity.MODE_PRIVATE);

        // The default of 0 selects gesture mode on first run; a stored value outside 0 to 2 checks
        // no button here.
        int controllerMode = preferences.getInt("control_mode", 0);
        switch (controllerMode) {
            case 0:
                controllerModeGroup.check(R.id.gesture_controller);
                break;
            case 1:
                controllerModeGroup.check(R.id.key_press_controller);
                break;
            case 2:
                controllerModeGroup.check(R.id.lock_screen_gesture_controller);
                break;
        }

        // Shake feedback defaults to on when it has never been saved.
        shakeFeedbackEnabled = preferences.getBoolean("shake_feedback", true);
        shakeFeedbackSwitch.setChecked(shakeFeedbackEnabled);
    }

    // 执行更新检查
    private void checkForUpdate(){
        int type = NetworkUtil.getNetworkType(this);
        // A network type of -1 skips the check and leaves the subtitle unchanged.
        if (type != -1){
            versionUpdateSubtitle.setText(R.string.checking);
            UpdateChecker.checkUpdate(this);
        }
    }

    // 更新检查结果回调, 更新软件版本提醒UI
    @Override
    public void onUpdateRequired() {
        // Runs after checkUpdate reports back; isUpToDate chooses between the two subtitle texts.
        if(UpdateChecker.isUpToDate()){
            versionUpdateSubtitle.setText(R.string.already_be_latest_version);
        }else {
            versionUpdateSubtitle.setText(R.string.find_new_version);
        }
    }

    @Override
    public void onClick(View v) {
        // state stays 0 unless a shake toggle sets it, so the IME and help events always report 0.
        int state = 0;
        switch (v.getId()) {
            case R.id.activateIME:
                StatsTracker.trackEventWithParams(StatsTracker.actionClickTvIme, String.valueOf(state), null, null, null);
                Intent intentAct = new Intent(this, ActivateActivity.class);
                startActivity(intentAct);
                break;
            case R.id.shake_feedback_switch_layout:
                // Flips the in-memory value, mirrors it on the switch, then saves; in the event, 1
                // means on and 0 means off.
                shakeFeedbackEnabled = !shakeFeedbackEnabled;
                shakeFeedbackSwitch.setChecked(shakeFeedbackEnabled);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("shake_feedback", shakeFeedbackEnabled);

                //判断状态设置state参数
                if (!shakeFeedbackEnabled) {
                    state = 0;
                } else {
                    state = 1;
                }
                StatsTracker.trackEventWithParams(StatsTracker.actionClkShakeFeedbackSwitch, String.valueOf(state), null, null, null);
                editor.apply();
                break;
            case R.id.shake_feedback_switch:
                // Same toggle as the row click, for taps directly on the switch.
                shakeFeedbackEnabled = !shakeFeedbackEnabled;
                shakeFeedbackSwitch.setChecked(shakeFeedbackEnabled);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("shake_feedback", shakeFeedbackEnabled);

                //判断状态设置state参数
                if (!shakeFeedbackEnabled) {
                    state = 0;
                } else {
                    state = 1;
                }
                StatsTracker.trackEventWithParams(StatsTracker.actionClkShakeFeedbackSwitch, String.valueOf(state), null, null, null);
                edit.apply();
                break;
            case R.id.help_and_feedback:
                StatsTracker.trackEventWithParams(StatsTracker.actionClkHelpAndFeedback, String.valueOf(state), null, null, null);
                Intent intent = new Intent(getApplicationContext(), HelpAndFeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.update_version_layout:
                checkForUpdate();
                break;
            case R.id.gesture_controller:
                // Mode entries log the mode name in place of a state and close the settings
                // screen.
                StatsTracker.trackEventWithParams(StatsTracker.actionClkControllerEntry, null, "touch", null, null);
                finish();
                break;
            case R.id.key_press_controller:
                StatsTracker.trackEventWithParams(StatsTracker.actionClkControllerEntry, null, "key", null, null);
                finish();
                break;
            case R.id.lock_screen_gesture_controller:
                StatsTracker.trackEventWithParams(StatsTracker.actionClkControllerEntry, null, "lock", null, null);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initToolbar();
        initViews();

        // 接收更新检查结果回调
        UpdateChecker.setUpdateListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
