package com.meizu.flyme.remotecontrolphone.control;

/**
 * Enum for all the control types we supported.
 */
public enum ControlType {
    /**
     * Every constant here needs a case in ControllerFactory.create, or creating a sender for it
     * throws.
     */
    TYPE_ADB, TYPE_SOCKET, TYPE_YUNOS_SDK
}
