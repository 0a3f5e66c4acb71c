/*
 * Callback that receives each DeviceInfo forwarded by EventDispatcher.dispatch.
 */
package com.yunos.lib.tvhelperengine.dispatch;

import com.yunos.lib.tvhelperengine.remote.DeviceInfo;

public interface EventListener {

    void onEvent(DeviceInfo info);
}
