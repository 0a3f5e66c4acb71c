/*
 * Serializable holder for a device's name, host, model and product; toString prints them as
 * labelled lines, one field per line.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    public String deviceName;
    public String host;
    public String model;
    public String product;

    @Override
    public final String toString() {
        return "device info : \n" + "deviceName: " + deviceName + "\n" + "Model: " + model + "\n" + "Product: " + product + "\n" + "Host: " + host + "\n";
    }

}
