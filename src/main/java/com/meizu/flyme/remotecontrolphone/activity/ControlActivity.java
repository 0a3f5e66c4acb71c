/*
 * Remote-control screen for the device selected in RemoteManager. onCreate sets the title and
 * state text and registers a Wi-Fi receiver, a scan listener, a device listener and a receive
 * callback, all removed in onDestroy. It starts the controller unless the device is of type ALI,
 * which is shown as connected at once. onResume swaps in the control fragment for the saved
 * control_mode whenever it differs from the one shown. sendKeyEvent sends keys to the TV, and the
 * volume keys post volumeKeyRunnable on the first press and remove it on release.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.control.ControlType;
import com.meizu.flyme.remotecontrolphone.control.ControllerFactory;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.entity.IMEMessage;
import com.meizu.flyme.remotecontrolphone.fragment.GestureControlFragment;
import com.meizu.flyme.remotecontrolphone.fragment.KeyPressControlFragment;
import com.meizu.flyme.remotecontrolphone.fragment.LockScreenGestureFragment;
import com.meizu.flyme.remotecontrolphone.receiver.WifiStateBroadcaster;
import com.meizu.flyme.remotecontrolphone.scan.ScanManager;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

/**
 * The remote for the chosen TV: its connection state in the toolbar, the control of the saved
 * control_mode (touch pad, key wheel or lock-screen gestures; a change made in Settings is
 * followed), the volume keys held down repeating, and the input panel when the TV asks for text.
 */
public class ControlActivity extends AppBaseActivity {
    final Handler handler = new Handler();
    /**
     * Starts as CONNECTING, or CONNECTED at once for an ALI device; updateConnectionView turns it
     * into the toolbar text.
     */
    ConnectionState connectionState = ConnectionState.CONNECTING;
    Device device;
    /**
     * Which volume key is held: set on the first key-down, both cleared on key-up.
     */
    boolean volumeUpPressed;
    boolean volumeDownPressed;
    final Runnable volumeKeyRunnable = new ControlActivityRetryTask(this);
    private final ControlActivityWifiReceiver wifiReceiver = new ControlActivityWifiReceiver(this);
    private final ControlActivityDeviceCallback deviceCallback = new ControlActivityDeviceCallback(this);
    private final ControlActivityConnectListener connectListener = new ControlActivityConnectListener(this);
    private final ControlActivityMessageHandler messageHandler = new ControlActivityMessageHandler(this);
    /**
     * Starts at -1 so that the first onResume, which reads 0 when nothing is saved, puts a control
     * fragment in the container.
     */
    private int controlMode = -1;
    private TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        ((TextView) findViewById(R.id.title_view)).setText(device.getName());
        stateView = (TextView) findViewById(R.id.connect_state);
        findViewById(R.id.back_view).setOnClickListener(new ControlActivityBackClickListener(this));
        findViewById(R.id.settings_view).setOnClickListener(new ControlActivitySettingsClickListener(this));
        LocalBroadcastManager.getInstance(this).registerReceiver(wifiReceiver,
                new IntentFilter(WifiStateBroadcaster.ACTION_WIFI_STATE));
        ScanManager.getInstance().addListener(deviceCallback);
        RemoteManager.INSTANCE.getRemoteControl().addDeviceListener(connectListener);
        RemoteManager.INSTANCE.getRemoteControl().addReceiveCallback(messageHandler);
        // An ALI device gets no controller start; its keys go through the YunOS SDK controller in
        // sendKeyEvent.
        if (device.type == DeviceType.ALI) {
            connectionState = ConnectionState.CONNECTED;
        } else {
            RemoteManager.INSTANCE.getRemoteControl().startController();
        }
        updateConnectionView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so a mode changed in Settings takes effect on return: 1 gives
        // KeyPressControlFragment, 2 gives LockScreenGestureFragment and any other value gives
        // GestureControlFragment.
        int mode = getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE).getInt("control_mode", 0);
        if (mode != controlMode) {
            controlMode = mode;
            Fragment control = mode == 1 ? new KeyPressControlFragment()
                    : mode == 2 ? new LockScreenGestureFragment() : new GestureControlFragment();
            // commitAllowingStateLoss lets the swap go through even after the state was saved, in
            // which case it is not part of that saved state.
            getFragmentManager().beginTransaction().replace(R.id.control_container, control).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending volume runs are removed first, so the runnable does not run after the activity
        // is gone.
        handler.removeCallbacks(volumeKeyRunnable);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wifiReceiver);
        ScanManager.getInstance().removeListener(deviceCallback);
        RemoteManager.INSTANCE.getRemoteControl().removeDeviceListener(connectListener);
        RemoteManager.INSTANCE.getRemoteControl().removeReceiveCallback(messageHandler);
        super.onDestroy();
    }

    /** The toolbar's state text for connectionState. */
    void updateConnectionView() {
        // SwitchMapHolder maps the enum ordinal to a case number: 1 is connecting, 2 is connected
        // and any other value is disconnected.
        switch (SwitchMapHolder.connectionStates[connectionState.ordinal()]) {
            case 1:
                stateView.setText(R.string.state_connecting);
                break;
            case 2:
                stateView.setText(R.string.state_connected);
                break;
            default:
                stateView.setText(R.string.state_disconnected);
                break;
        }
    }

    /** After a scan or a Wi-Fi change: the state they found is shown. */
    void handleConnectionState() {
        updateConnectionView();
    }

    /** Opens or closes the text input panel for the TV. */
    void showInputPanel(boolean show, IMEMessage message) {
        // Starts RemoteInputActivity both to open and to close the panel, passing show as the
        // IsShow extra.
        Intent intent = new Intent(this, RemoteInputActivity.class).putExtra("IsShow", show);
        startActivity(intent);
    }

    /** Sends a key to the TV; where tells the stats which control sent it. */
    void sendKeyEvent(int keyCode, String where) {
        // Key codes of 0 or below are dropped before any stats event or send.
        if (keyCode <= 0) {
            return;
        }
        // The stats event is recorded before the key is sent, whichever path sends it.
        StatsTracker.trackEventWithParams(StatsTracker.actionClkControl, where, null, null, null);
        if (device.type == DeviceType.ALI) {
            ControllerFactory.create(ControlType.TYPE_YUNOS_SDK).sendKey(keyCode);
        } else {
            RemoteManager.INSTANCE.getRemoteControl().sendKey(keyCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Only the first key-down acts: holding volume up gives repeat counts 0, 1, 2 and so
            // on, and only 0 sets volumeUpPressed and posts the runnable, so a hold posts it once.
            if (event.getRepeatCount() == 0) {
                volumeUpPressed = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                volumeDownPressed = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;
                handler.post(volumeKeyRunnable);
            }
            // Returning true for repeats as well keeps the volume keys from reaching the system.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volumeUpPressed = false;
            volumeDownPressed = false;
            // Releasing either volume key clears both flags and removes any pending run of the
            // runnable.
            handler.removeCallbacks(volumeKeyRunnable);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
