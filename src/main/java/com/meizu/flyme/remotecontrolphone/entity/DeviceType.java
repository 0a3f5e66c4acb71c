/*
 * Lists the device kinds a Device can be tagged with; Device.isNeedVerifyCode checks for MIBOX.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import java.io.Serializable;

public enum DeviceType implements Serializable {
    UNKNOWN,
    ALI,
    WEBSOCKET,
    LOCAL,
    MIBOX,
    KONKA,
    HISEN,
    HAIMEIDI,
    TCL,
    CHANGHONG,
    HAIER,
    BAIDU,
    IQIYI,
    HONOR,
    COCAA,
    LESHI,
    ADB,
}
