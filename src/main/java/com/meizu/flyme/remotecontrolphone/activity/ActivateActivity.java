/*
 * Drives the activation of the selected device and shows its progress. onCreate wires the back,
 * retry and help buttons, takes the selected device from RemoteManager, registers this activity as
 * a control listener and starts activate; onDestroy unregisters it. Each ActivateCallback method
 * is mapped to progress, success, a failure with a FAIL_ code and message, or a request for the
 * verify code. Each of these is posted to the handler as a runnable that updates the screen.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

/**
 * Activates the TV input method on the current device through ControllerImpl: over ADB the TV app
 * is checked, pushed and its input method enabled and selected; a box that asks for a code gets it
 * through the verify dialog, then the app upload. The screen shows the progress, the success or
 * the failure with a retry, and offers the connection help.
 */
public class ActivateActivity extends AppBaseActivity implements ActivateCallback {
    /**
     * Step codes that showFail stores in failCode; each failure callback below picks one together
     * with its message.
     */
    static final int FAIL_CONNECT = 1;
    static final int FAIL_IME = 2;
    static final int FAIL_INSTALL = 3;
    static final int FAIL_VERIFY = 4;
    static final int FAIL_DEVICE = 5;

    /**
     * Read once in onCreate, so every activate, a retry included, routes the same device.
     */
    Device device;
    /**
     * Replaced each time showVerifyDialog builds a dialog, so it holds the input of the dialog
     * shown last.
     */
    EditText verifyInput;
    int failCode;
    /**
     * Created with the activity, so its runnables run on the main thread; the callbacks reach the
     * views only through it.
     */
    private final Handler handler = new Handler();
    private TextView stateView;
    private View progressView;
    private View retryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        findViewById(R.id.back).setOnClickListener(new ActivateCloseListener(this));
        stateView = (TextView) findViewById(R.id.activate_state);
        progressView = findViewById(R.id.activate_progress);
        retryView = findViewById(R.id.activate_retry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activate();
            }
        });
        findViewById(R.id.connect_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivateActivity.this, ActivateConnectHelpActivity.class));
            }
        });
        device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // Registered before the first activate so that attempt's callbacks arrive here; onDestroy
        // removes it again.
        RemoteManager.INSTANCE.getRemoteControl().addControlListener(this);
        activate();
    }

    @Override
    protected void onDestroy() {
        RemoteManager.INSTANCE.getRemoteControl().removeControlListener(this);
        super.onDestroy();
    }

    /**
     * Shows the progress state first, then asks the remote control to route the device; the retry
     * button calls it again.
     */
    private void activate() {
        showActivating();
        RemoteManager.INSTANCE.getRemoteControl().routeDeviceCommand(device);
    }

    void showActivating() {
        progressView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        stateView.setText(R.string.activating);
    }

    void showSuccess() {
        progressView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        stateView.setText(R.string.activate_success);
    }

    /** code: the step that failed (FAIL_*); reason: the text that tells it. */
    void showFail(int code, int reason) {
        failCode = code;
        progressView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
        stateView.setText(reason);
    }

    void showVerifyDialog() {
        // A new input field each time the code is asked for.
        verifyInput = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.verify_code_title)
                .setView(verifyInput)
                .setPositiveButton(R.string.confirm, new ActivateVerifyClickListener(this))
                .setNegativeButton(R.string.retry, new ActivateRetryClickListener(this))
                .show();
    }

    /**
     * fail, progress and success only post a runnable carrying this activity, so no callback
     * touches the views directly.
     */
    private void fail(int code, int reason) {
        handler.post(new ActivateDeviceRunnable(this, code, reason));
    }

    private void progress() {
        handler.post(new ActivateUpdateRunnable(this));
    }

    private void success() {
        handler.post(new ActivateRefreshRunnable(this));
    }

    @Override
    public void onBeforeConnect() {
        progress();
    }

    @Override
    public void onConnectCheck() {
        progress();
    }

    @Override
    public void onConnectStart() {
        progress();
    }

    @Override
    public void onConnecting() {
        progress();
    }

    @Override
    public void onAdbConnecting() {
        progress();
    }

    /**
     * A failed ADB link is reported as FAIL_CONNECT, the same code and message that onDisconnected
     * gives.
     */
    @Override
    public void onAdbConnectFailed() {
        fail(FAIL_CONNECT, R.string.activate_fail_connect);
    }

    @Override
    public void onConnected() {
        // Three events end as success: onConnected, onImeSelected and onControlReady.
        success();
    }

    @Override
    public void onConnectSuccess() {
        progress();
    }

    @Override
    public void onDisconnected() {
        fail(FAIL_CONNECT, R.string.activate_fail_connect);
    }

    @Override
    public void onReconnect() {
        progress();
    }

    @Override
    public void onUnknownDevice() {
        fail(FAIL_DEVICE, R.string.activate_fail_device);
    }

    @Override
    public void onPrepare() {
        progress();
    }

    @Override
    public void onTvAppMissing() {
        // A missing TV app only shows progress; a failed push arrives separately as
        // onApkPushFailed.
        progress();
    }

    @Override
    public void onImeEnabling() {
        progress();
    }

    @Override
    public void onSelectStart() {
        progress();
    }

    @Override
    public void onSelectEnd() {
        progress();
    }

    @Override
    public void onImeSelected() {
        success();
    }

    @Override
    public void onImeFailed() {
        fail(FAIL_IME, R.string.activate_fail_ime);
    }

    @Override
    public void onVerifyCodeRequired() {
        // The code prompt is posted to the main thread like every other screen update.
        handler.post(new ActivateCheckRunnable(this));
    }

    @Override
    public void onVerifyCodeRejected() {
        // A rejected code ends in FAIL_VERIFY with retry shown, unlike onVerifyFailed, which asks
        // for the code again.
        fail(FAIL_VERIFY, R.string.activate_fail_verify);
    }

    @Override
    public void onVerifySuccess() {
        progress();
    }

    /** A wrong code, or the verify dialog's retry: the code is asked for again. */
    @Override
    public void onVerifyFailed() {
        handler.post(new ActivateCheckRunnable(this));
    }

    @Override
    public void onApkPushed() {
        progress();
    }

    @Override
    public void onApkPushFailed() {
        fail(FAIL_INSTALL, R.string.activate_fail_install);
    }

    @Override
    public void onControlReady() {
        success();
    }
}
