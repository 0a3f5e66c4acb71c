/*
 * Gets the reply packet whose cmdReqId matched a pending request in RequestTracker.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.packet.CmdReplyPacket;

public interface ResponseCallback {
    public void onResponse(CmdReplyPacket replyPacket);
}
