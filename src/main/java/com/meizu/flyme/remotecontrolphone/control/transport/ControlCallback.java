package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.callback.ErrorListener;
import com.meizu.flyme.remotecontrolphone.control.Controller;

import java.io.InputStream;

/**
 * Controller that also parses device responses and reports events and command errors through
 * listeners.
 */
public interface ControlCallback extends Controller
{
    boolean handleResponse(InputStream is, String response);
    void onEvent(DeviceTypeListener listener);
    void onCommand(String command, ErrorListener errorListener);
}
