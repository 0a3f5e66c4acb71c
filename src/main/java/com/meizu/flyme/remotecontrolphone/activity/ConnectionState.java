/*
 * The three connection states the control screen moves between.
 */
package com.meizu.flyme.remotecontrolphone.activity;

enum ConnectionState {
    /**
     * 未连接设备
     */
    DISCONNECTED,
    /**
     * 已连接设备
     */
    CONNECTED,
    /**
     * 正在连接设备
     */
    CONNECTING
}
