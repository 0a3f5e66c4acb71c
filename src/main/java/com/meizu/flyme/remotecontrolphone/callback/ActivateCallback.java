package com.meizu.flyme.remotecontrolphone.callback;

/**
 * The steps of connecting to a device and activating the TV input method on it, as ControllerImpl
 * and its tasks report them to the screens.
 */
public interface ActivateCallback {
    /**
     * No method carries data, so a listener learns the step only from which method is called.
     */
    void onBeforeConnect();

    void onConnectCheck();

    void onConnectStart();

    void onConnecting();

    void onAdbConnecting();

    void onAdbConnectFailed();

    void onConnected();

    void onConnectSuccess();

    void onDisconnected();

    void onReconnect();

    void onUnknownDevice();

    void onPrepare();

    void onTvAppMissing();

    void onImeEnabling();

    void onSelectStart();

    void onSelectEnd();

    void onImeSelected();

    void onImeFailed();

    void onVerifyCodeRequired();

    void onVerifyCodeRejected();

    void onVerifySuccess();

    void onVerifyFailed();

    void onApkPushed();

    void onApkPushFailed();

    void onControlReady();
}
