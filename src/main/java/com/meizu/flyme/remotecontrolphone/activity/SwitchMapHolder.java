/*
 * Lookup tables that map enum ordinals to small case numbers, filled once when the class is first
 * loaded.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

// Ordinal lookup tables for switches over ConnectionState and DeviceType.
class SwitchMapHolder {
    static final int[] connectionStates = new int[ConnectionState.values().length];
    static final int[] deviceTypes;

    static {
        // Each store sits in its own try, so a constant missing from the runtime enum throws
        // NoSuchFieldError and only leaves its slot at 0.
        try {
            connectionStates[ConnectionState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            connectionStates[ConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            connectionStates[ConnectionState.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Only ALI gets a case number, 1; every other DeviceType keeps the default 0.
        deviceTypes = new int[DeviceType.values().length];
        try {
            deviceTypes[DeviceType.ALI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
