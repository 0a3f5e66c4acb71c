package com.yunos.lib.tvhelperengine.device;

/**
 * Called with the current address, or null on disconnect, and whether the address changed.
 */
public interface WifiStateListener {

    /**
     * wifi 热点
     * @param ssid wifi ip
     * @param ipChanged true 表示地址变更
     */
    void onWifiChanged(String ssid, boolean ipChanged);
}
