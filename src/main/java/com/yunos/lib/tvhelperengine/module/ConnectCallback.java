package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.packet.DeviceInfoPacket;

/**
 * ModuleManager/IdcConnector事件回调
 */
public interface ConnectCallback {
    /**
     * 连接（tcp,idc）错误
     * @param err
     */
    void onConnectError(ConnectError err);

    /**
     * idc协议层登录成功
     * @param remoteIp
     * @param deviceInfoPacket
     */
    void onLoginSuccess(String remoteIp, DeviceInfoPacket deviceInfoPacket);
}
