/*
 * Holds the remote-control state for the selected device and routes keys, text and commands to it.
 * A strategy controller is chosen from the device type, and two lazily built views sit beside it,
 * an ADB control and an input control; each reuses the strategy when it implements that interface.
 * reset closes all three and restores the null strategy. Commands from the input control are
 * posted to the handler as CommandDispatchTask, and registered receivers are replayed the last
 * command. Connection, IME and apk push progress reach three listener lists through small task and
 * callback classes that read its package-private fields.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.activity.KeyBoardView;
import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.callback.CommandListener;
import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.callback.StateListener;
import com.meizu.flyme.remotecontrolphone.entity.CommandPair;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.BaseManager;
import com.meizu.flyme.remotecontrolphone.service.DeviceChangeListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ControllerImpl extends BaseManager implements DeviceChangeListener, CommandListener {
    /**
     * Called by the input control with each received command; the work is handed to the handler,
     * so dispatch and listener calls run in handler order.
     */
    @Override
    public void onCommand(CommandPair commandPair) {
        getHandler().post(new CommandDispatchTask(this,commandPair));
    }

    /**
     * Cached by getAdbControl; reset closes it and sets it back to null, so the next call rebuilds
     * it from the new strategy.
     */
    private ControlCallback adbControl;

    /**
     * Cached by getInputControl and cleared by reset, in the same way as adbControl.
     */
    private RemoteListener inputControl;
    /**
     * Fallback strategy created once in initialize; reset puts it back.
     */
    private NullController defaultStrategy;
    /**
     * The active controller: switchController replaces it, and isConnected may swap an
     * AdbController for the input control.
     */
    RemoteController strategy;
    /**
     * switchController cancels any earlier task before starting a new one; clearConnectTask only
     * drops the reference.
     */
    private ConnectAsyncTask connectTask;
    /**
     * Device-type notifications go here rather than to the work handler.
     */
    private Handler uiHandler;
    /**
     * Receive device types through DeviceTypeNotifyTask; add and remove skip duplicates and absent
     * entries.
     */
    List<DeviceTypeListener> deviceListeners = new ArrayList<>();
    /**
     * Receivers are held weakly so a registered view can be collected without being removed. Loops
     * over this list skip cleared references.
     */
    List<WeakReference<CommandListener>> receiveCallbacks = new ArrayList<>();

    // ADB and WebSocket types only stop the ping timeout; other types are reported to the listeners.
    void notifyDeviceListeners(DeviceType deviceType) {
        // For example, a HISEN type posts DeviceTypeNotifyTask, which calls onConnectFailed on
        // each device listener.
        if (deviceType != DeviceType.ADB && deviceType != DeviceType.WEBSOCKET) {
            this.uiHandler.post(new DeviceTypeNotifyTask(this,deviceType));
        } else {
            getHandler().removeCallbacks(this.pingTimeoutTask);
        }
    }

    /**
     * The code is passed on only when the selected device is of MIBOX type; for any other type it
     * is dropped.
     */
    final void sendMiboxCommand(String code) {
        if (RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().type == DeviceType.MIBOX) {
            getHandler().post(new VerifyResultRunnable(this,code));
        }
    }

    /**
     * Linear scan by identity. It returns -1 for null or an empty list, and a cleared reference
     * never matches, so a receiver is found only while it is still reachable.
     */
    private int indexOfReceiver(CommandListener commandListener) {
        int i;
        if (commandListener == null || this.receiveCallbacks.size() <= 0) {
            return -1;
        }
        for (i = 0; i < this.receiveCallbacks.size(); i++) {
            WeakReference<CommandListener> reference = this.receiveCallbacks.get(i);
            if (reference.get() != null && reference.get() == commandListener) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receive connection and IME progress; add and remove ignore duplicates and absent listeners.
     */
    List<ActivateCallback> controlListeners = new ArrayList<>();
    /**
     * A ConnectCheckRunnable with no device listener, run after the given delay.
     */
    private void postConnectCheck(long delayed) {
        postDelayedTo(delayed,null);
    }

    /**
     * The listener, which may be null, goes to ConnectCheckRunnable; ImeSelectCallback uses this
     * with 500 ms and a DeviceStateListener.
     */
    void postDelayedTo(long delayed, DeviceTypeListener deviceTypeListener) {
        getHandler().postDelayed(new ConnectCheckRunnable(this,deviceTypeListener), delayed);
    }

    /**
     * Guards iteration and change of receiveCallbacks.
     */
    final Object lock = new Object();

    /**
     * MIBOX devices connect through a VerifyCodeRunnable on the handler.
     */
    private void postDeviceToHandler(Device device) {
        getHandler().post(new VerifyCodeRunnable(this,device));
    }

    void dispatchToAdb(DeviceTypeListener deviceTypeListener) {
        getAdbControl().connect(deviceTypeListener);
    }

    /**
     * Maps the selected device's type to a strategy class and switches to it through
     * RemoteManager's ControllerImpl rather than through this. A type with no case resets instead,
     * and a null selected device does nothing.
     */
    private void createDeviceController() {
        Device currentDevice = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if(currentDevice != null) {
            ControllerImpl control = RemoteManager.INSTANCE.getRemoteControl();
            switch (currentDevice.type) {
                case WEBSOCKET:
                    control.switchController(WebSocketControlImpl.class,currentDevice);
                    break;
                case LOCAL:
                    control.switchController(HttpControlImpl.class,currentDevice);
                    break;
                case ADB:
                    control.switchController(AdbController.class,currentDevice);
                    break;
                case MIBOX:
                    control.switchController(DeviceRemoteConnection.class,currentDevice);
                    break;
                case KONKA:
                    control.switchController(SessionRemoteController.class,currentDevice);
                    break;
                case HISEN:
                    control.switchController(HisenseTransportController.class,currentDevice);
                    break;
                case HAIMEIDI:
                    control.switchController(HttpController.class,currentDevice);
                    break;
                case TCL:
                    control.switchController(SocketControlImpl.class,currentDevice);
                    break;
                case CHANGHONG:
                    control.switchController(TcpRemoteControl.class,currentDevice);
                    break;
                case HAIER:
                    control.switchController(UpnpController.class,currentDevice);
                    break;
                case BAIDU:
                    control.switchController(UpnpRemoteControl.class,currentDevice);
                    break;
                case COCAA:
                    control.switchController(UdpRemoteControl.class,currentDevice);
                    break;
                case LESHI:
                    control.switchController(UdpRemoteController.class,currentDevice);
                    break;
                case HONOR:
                    control.switchController(HttpRemoteController.class,currentDevice);
                    break;
                case IQIYI:
                    control.switchController(SocketRemoteController.class,currentDevice);
                    break;
                default:
                    control.reset();
                    break;
            }
        }
    }

    /**
     * Connects the input control and returns the result. When the connection succeeds while the
     * strategy is an AdbController and the input control is itself a RemoteController, that input
     * control becomes the strategy. An IOException from connect propagates.
     */
    public final boolean isConnected() throws IOException {
        boolean connected = getInputControl().connect();
        if(connected && this.strategy != null && (this.strategy instanceof AdbController) && (getInputControl() instanceof RemoteController)) {
            this.strategy = (RemoteController) getInputControl();
        }
        return connected;
    }

    /**
     * Each listener gets onBeforeConnect, then each gets onConnectCheck; then ADB is asked whether
     * the TV package is installed, and ManagerListener handles the answer.
     */
    final void notifyConnecting() {
        for (ActivateCallback activateCallback : controlListeners) {
            activateCallback.onBeforeConnect();
        }
        for (ActivateCallback activateCallback : controlListeners) {
            activateCallback.onConnectCheck();
        }
        checkTvPackage(new ManagerListener(this));

    }

    final void postImmediateConnect() {
        postConnectCheck(0);
    }

    /**
     * Last command that fell past CommandDispatchTask's special cases, replayed by
     * notifyReceivers; UNKNOWN means there is nothing to replay.
     */
    CommandPair lastCommand = CommandPair.fromKey(CommandPair.Command.UNKNOWN, "");

    /**
     * First step of the IME chain. ImeEnableCallback checks the shell output and selects the
     * keyboard, and ImeSelectCallback later runs a connect check.
     */
    final void enableIme() {
        for (ActivateCallback activateCallback : controlListeners) {
            activateCallback.onImeEnabling();
        }
        getAdbControl().runCommand("ime enable com.meizu.flyme.remotecontroltv/com.android.inputmethodcommon.softkeyboard.SoftKeyboard", new ImeEnableCallback(this));
    }


    // Uploads the bundled TV apk to the current MiBox device.
    final boolean pushApkToMibox() {
        // Uploads only when the current strategy is a DeviceRemoteConnection already connected to
        // the selected device; otherwise it returns false without touching the assets.
        if (strategy.isConnectedTo(RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice()) && (strategy instanceof DeviceRemoteConnection)) {
            InputStream inputStream = null;
            try {
                String apkName = findTvApkName();
                // No asset matched, so there is nothing to upload; the stream is still null here.
                if (TextUtils.isEmpty(apkName)) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
                inputStream = getApplication().getResources().getAssets().open(apkName);
                // Uploads with the selected device's IP and stored verify code. The stream is
                // closed on every exit, and a close failure is only printed.
                if (((DeviceRemoteConnection) strategy).uploadFile(inputStream,
                        apkName, RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().getIP(),
                        RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().verifyCode)) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                        return false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                        return false;
                    }
                }
                return false;
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw t;
            }
        } else {
            return false;
        }
    }

    /**
     * Lists the asset root and returns the first name that starts with RemoteControlTV and ends in
     * .apk, in the order the asset manager lists them. It returns an empty string when nothing
     * matches or the list is null or empty.
     */
    private String findTvApkName() throws IOException {
        String[] list = getApplication().getResources().getAssets().list("");
        if (list != null && list.length > 0) {
            List<String> apkNames = new ArrayList<>();
            for (String name : list) {
                if (name.startsWith("RemoteControlTV") && name.endsWith(".apk")) {
                    apkNames.add(name);
                }
            }
            if (!apkNames.isEmpty()) {
                return apkNames.get(0);
            }
        }
        return "";
    }

    // Pushes the bundled TV apk through the ADB control.
    private boolean pushApkToDevice() {
        // The ADB control is built lazily, so it is taken through its getter.
        if (getAdbControl().isConnectedTo(RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice())) {
            InputStream inputStream = null;
            try {
                String apkName = findTvApkName();
                if (TextUtils.isEmpty(apkName)) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
                inputStream = getApplication().getResources().getAssets().open(apkName);
                // pushApk's result is returned even when closing the stream fails afterwards.
                boolean pushed = getAdbControl().pushApk(inputStream, apkName);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return pushed;
                    }
                }
                return pushed;
            } catch (IOException e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                        return false;
                    }
                }
                return false;
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw t;
            }
        }
        return false;
    }

    /**
     * Replays lastCommand to every live receiver under the lock. If any receiver is a KeyBoardView
     * whose IME is visible, the command counts as consumed and is reset to UNKNOWN after all
     * receivers got it. Otherwise it stays for the next registration.
     */
    private void notifyReceivers() {
        synchronized (this.lock) {
            if (this.lastCommand.getCommand() != CommandPair.Command.UNKNOWN) {
                boolean clearCommand = false;
                for (WeakReference<CommandListener> reference : this.receiveCallbacks) {
                    CommandListener commandListener = reference.get();
                    // A cleared reference is skipped; the later receivers still get the replay.
                    if (commandListener == null) {
                        Logger.logDebug(" WebSocketControlImpl callback is null : ");
                        continue;
                    }
                    if (commandListener instanceof KeyBoardView) {
                        boolean isImeVisible = ((KeyBoardView) commandListener).isImeVisible();
                        Logger.logDebug(" WebSocketControlImpl is KeyBoardView : " + isImeVisible);
                        if (isImeVisible) {
                            clearCommand = true;
                        }
                    }
                    commandListener.onCommand(this.lastCommand);
                }
                if (clearCommand) {
                    Logger.logDebug(" WebSocketControlImpl lastCommandPair reset.");
                    this.lastCommand = CommandPair.fromKey(CommandPair.Command.UNKNOWN, "");
                }
            }
        }
    }

    /**
     * Posted by startImeTimeout; an INPUT_METHOD reply, reset or release cancels it.
     */
    Runnable imeTimeoutTask = new ImeTimeoutTask(this);

    /**
     * Goes through the strategy, unlike sendKeyToDevice, and does nothing when no device is
     * selected.
     */
    public final void sendKey(int keyCode) {
        Device currentDevice = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if (this.strategy != null && currentDevice != null) {
            this.strategy.sendKey(keyCode);
        }
    }

    /**
     * A connected device gets the key through the input control. Otherwise the key is not sent,
     * and routeDeviceCommand starts connecting instead. A null device does nothing.
     */
    public final void sendKeyToDevice(int keyCode, Device device) {
        if (device != null) {
            if (isConnectedTo(device)) {
                getInputControl().dispatchKey(keyCode);
            } else {
                routeDeviceCommand(device);
            }
        }
    }

    /**
     * Must run before the other methods: it sets up the handler through init, installs the null
     * strategy and registers for device changes, which then reset the controller.
     */
    public void initialize(Application application, Handler workHandler, Handler uiHandler) {
        super.init(application, workHandler);
        this.defaultStrategy = new NullController();
        this.strategy = this.defaultStrategy;
        this.uiHandler = uiHandler;
        RemoteManager.INSTANCE.getDeviceScanner().addListener(this);
    }

    public void addControlListener(ActivateCallback listener) {
        if (!this.controlListeners.contains(listener)) {
            this.controlListeners.add(listener);
        }
    }

    /**
     * Runs a package-listing shell command over ADB, filtered for the TV package;
     * PackageCheckCallback reads the output and reports to the given listener.
     */
    public void checkTvPackage(StateListener callback) {
        getAdbControl().runCommand("pm list packages | grep package:com.meizu.flyme.remotecontroltv", new PackageCheckCallback(this,callback));
    }

    public void addDeviceListener(DeviceTypeListener deviceTypeListener) {
        if (!this.deviceListeners.contains(deviceTypeListener)) {
            this.deviceListeners.add(deviceTypeListener);
        }
    }

    /**
     * Registers the receiver weakly unless it is already registered, then replays the last
     * command, so a receiver that registers after a command arrived still gets it.
     */
    public void addReceiveCallback(CommandListener commandListener) {
        synchronized (this.lock) {
            if (indexOfReceiver(commandListener) == -1) {
                Logger.logDebug("WebSocketControlImpl addReceiveCallback");
                this.receiveCallbacks.add(new WeakReference<>(commandListener));
                notifyReceivers();
            }
        }
    }

    /**
     * Replaces the strategy only when its class differs or it is not connected to the device,
     * closing the old state through reset first. ADB devices connect on the handler through
     * AdbControlConnectTask; others connect through a fresh ConnectAsyncTask. Either way, an
     * unconnected device also gets an immediate connect check.
     */
    public final void switchController(Class<? extends RemoteController> cls, Device device) {
        if (!this.strategy.getClass().equals(cls) || !this.strategy.isConnectedTo(device)) {
            reset();
            try {
                // newInstance needs an accessible no-argument constructor; if it throws, strategy
                // stays the null strategy that reset installed.
                this.strategy = cls.newInstance();
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            }
            if (device.type == DeviceType.ADB) {
                getHandler().post(new AdbControlConnectTask(this));
            } else {
                if (this.connectTask != null) {
                    this.connectTask.cancel(true);
                    this.connectTask = null;
                }
                this.connectTask = new ConnectAsyncTask(this,this);
                this.connectTask.execute(new RemoteController[]{this.strategy});
            }
        }
        if (!isConnectedTo(device)) {
            postImmediateConnect();
        }
    }

    /**
     * Text always goes through the input control, not the strategy.
     */
    public final void sendText(String text) {
        getInputControl().dispatchText(text);
    }

    /**
     * Rearmed for 9000 ms by each ping; notifyDeviceListeners for ADB or WEBSOCKET, reset and
     * release cancel it.
     */
    Runnable pingTimeoutTask = new ResetTask(this);

    /**
     * ALI devices count as connected whatever the input control says; the call also builds the
     * input control if needed.
     */
    public boolean isConnectedTo(Device device) {
        return getInputControl().isConnectedTo(device) || device.type == DeviceType.ALI;
    }

    public final void sendKeyToCurrent(int keyCode) {
        sendKeyToDevice(keyCode, RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice());
    }

    /**
     * A connected device reports onConnected at once, and an UNKNOWN device reports
     * onUnknownDevice. MIBOX devices take the verify code path, and all other types go through
     * DeviceConnectRunnable, both on the handler.
     */
    public void routeDeviceCommand(final Device device) {
        if (isConnectedTo(device)) {
            for (ActivateCallback activateCallback : controlListeners) {
                activateCallback.onConnected();
            }
        } else if (device.type == DeviceType.UNKNOWN) {
            for (ActivateCallback activateCallback : controlListeners) {
                activateCallback.onUnknownDevice();
            }
        } else if (device.type == DeviceType.MIBOX) {
            postDeviceToHandler(device);
        } else {
            getHandler().post(new DeviceConnectRunnable(this,device));
        }
    }

    public void removeControlListener(ActivateCallback listener) {
        if (this.controlListeners.contains(listener)) {
            this.controlListeners.remove(listener);
        }
    }

    public void removeDeviceListener(DeviceTypeListener deviceTypeListener) {
        if (this.deviceListeners.contains(deviceTypeListener)) {
            this.deviceListeners.remove(deviceTypeListener);
        }
    }

    /**
     * Removes by identity and replays the last command to the remaining receivers.
     */
    public void removeReceiveCallback(CommandListener commandListener) {
        synchronized (this.lock) {
            int indexOfReceiver = indexOfReceiver(commandListener);
            if (indexOfReceiver > -1) {
                Logger.logDebug("WebSocketControlImpl removeReceiveCallback");
                this.receiveCallbacks.remove(indexOfReceiver);
                notifyReceivers();
            }
        }
    }

    /**
     * Cancels both timeouts, stops listening for device changes and closes all controllers.
     */
    public void release() {
        if (this.imeTimeoutTask != null) {
            getHandler().removeCallbacks(this.imeTimeoutTask);
        }
        getHandler().removeCallbacks(pingTimeoutTask);
        RemoteManager.INSTANCE.getDeviceScanner().removeListener(this);
        reset();
    }

    /**
     * A connect that failed leaves the device disconnected, which the control listeners hear.
     */
    void onConnectFailed() {
        for (ActivateCallback activateCallback : controlListeners) {
            activateCallback.onDisconnected();
        }
    }

    /**
     * Drops the task reference without cancelling it.
     */
    public void clearConnectTask() {
        this.connectTask = null;
    }

    @Override
    public void onDeviceChanged() {
        reset();
    }

    /**
     * Closes the ADB control, the input control and the strategy in that order, each in its own
     * try, so one IOException does not skip the rest. Then it restores the null strategy and
     * cancels both timeouts. Calling the getters first may build a control only to close it.
     */
    public final void reset() {
        try {
            getAdbControl().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.adbControl = null;

        try {
            // Clearing lastCommand here keeps a command from the old device from being replayed to
            // receivers.
            this.lastCommand = CommandPair.fromKey(CommandPair.Command.UNKNOWN, "");
            getInputControl().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.inputControl = null;

        try {
            this.strategy.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.strategy = this.defaultStrategy;
        if (this.imeTimeoutTask != null) {
            getHandler().removeCallbacks(this.imeTimeoutTask);
        }
        getHandler().removeCallbacks(this.pingTimeoutTask);

    }

    /**
     * Needs a selected device. ALI devices get no controller, since isConnectedTo already treats
     * them as connected.
     */
    public void startController() {
        Logger.logInfo("startController");
        if (RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().type != DeviceType.ALI) {
            createDeviceController();
        }
    }

    public final boolean isCurrentDeviceSupported() {
        return this.strategy != null ? this.strategy.isConnectedTo(RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice()) : false;
    }

    /**
     * Reuses the strategy when it implements ControlCallback, otherwise builds a standalone
     * AdbController; the result stays cached until reset.
     */
    public ControlCallback getAdbControl() {
        if (this.adbControl != null) {
            return this.adbControl;
        }
        if (this.strategy == null || !(this.strategy instanceof ControlCallback)) {
            this.adbControl = new AdbController();
        } else {
            this.adbControl = (ControlCallback) this.strategy;
        }
        return this.adbControl;
    }

    /**
     * Works like getAdbControl but falls back to WebSocketControlImpl. Each call sets this as the
     * command listener again, and a fresh build also replays the last command to receivers.
     */
    public RemoteListener getInputControl() {
        if (this.inputControl != null) {
            this.inputControl.setCommandListener(this);
            return this.inputControl;
        }
        if (this.strategy == null || !(this.strategy instanceof RemoteListener)) {
            this.inputControl = new WebSocketControlImpl();
        } else {
            this.inputControl = (RemoteListener) this.strategy;
        }
        this.inputControl.setCommandListener(this);
        notifyReceivers();
        return this.inputControl;
    }

    /**
     * For WEBSOCKET it arms the 9000 ms ping timeout; every type is then handed to
     * ListenerNotifier on the UI handler.
     */
    void handleWebSocketState(DeviceType deviceType) {
        if (deviceType == DeviceType.WEBSOCKET) {
            getHandler().removeCallbacks(this.pingTimeoutTask);
            getHandler().postDelayed(this.pingTimeoutTask, 9000);
        }
        this.uiHandler.post(new ListenerNotifier(this,deviceType));
    }

    /**
     * Reports onReconnect, then pushes the TV apk on the handler through ApkPushTask.
     */
    public void notifyControlListeners() {
        for (ActivateCallback activateCallback : this.controlListeners) {
            activateCallback.onReconnect();
        }
        getHandler().post(new ApkPushTask(this));
    }

    /**
     * MIBOX devices upload through their DeviceRemoteConnection; every other type pushes over ADB.
     */
    public boolean pushTvApk() {
        if (RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().type == DeviceType.MIBOX) {
            return pushApkToMibox();
        }
        return pushApkToDevice();
    }

    /**
     * Restarts the 5000 ms IME timeout and asks the input control for the active input method;
     * CommandDispatchTask cancels the timeout when the INPUT_METHOD reply arrives.
     */
    public void startImeTimeout() {
        if (this.imeTimeoutTask != null) {
            getHandler().removeCallbacks(this.imeTimeoutTask);
        }
        getHandler().postDelayed(this.imeTimeoutTask, 5000L);
        getInputControl().dispatchCommand(CommandPair.fromKey(CommandPair.Command.INPUT_METHOD, ""));
    }

}
