/*
 * The two failure kinds that the connection listeners report through
 * ConnectCallback.onConnectError.
 */
package com.yunos.lib.tvhelperengine.module;

/**
 *  idc协议层/tcp连接层错误
 */
public enum  ConnectError {
    connectFailed,// IdcConnector发起连接失败
    connectionErr,// 连接错误
}
