package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.callback.ErrorListener;
import com.meizu.flyme.remotecontrolphone.control.Controller;

import java.io.InputStream;

/**
 * Controller over ADB: connects and reports the result to a listener, runs shell commands whose
 * errors go to a listener, and pushes and installs an apk.
 */
public interface ControlCallback extends Controller
{
    boolean pushApk(InputStream apk, String name);
    void connect(DeviceTypeListener listener);
    void runCommand(String command, ErrorListener errorListener);
}
