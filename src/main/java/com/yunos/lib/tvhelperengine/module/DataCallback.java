package com.yunos.lib.tvhelperengine.module;

/**
 * 上层消息处理
 */
public interface DataCallback {
    /**
     * 接收到上层消息包
     * @param data
     */
    void onData(byte[] data);
}
