/*
 * Completes pending requests. Each CmdReplyPacket's cmdReqId is looked up in the tracker's
 * pendingRequests, and a found callback is removed before it runs, so a repeated reply is ignored.
 * Replies with no pending entry and other packet types are dropped.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.CmdReplyPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;

/**
 * CmdReplyPacket=>pending request callback
 */
class ResponsePacketListener implements ConnectionListener {
    final RequestTracker tracker;
    ResponsePacketListener(RequestTracker tracker) {
        this.tracker=tracker;
    }
    @Override
    public void onError(Connection comm) {
        // Detaches through the connector singleton, which must still be active.
        IdcConnector.getInstance().getCommunicator().removeListener(this);
    }

    @Override
    public void onPacket(Connection comm, Packet packet) {
        if(packet instanceof CmdReplyPacket) {
            CmdReplyPacket rsp = (CmdReplyPacket) packet;
            ResponseCallback callback = tracker.pendingRequests.get(rsp.cmdReqId);
            if (callback != null) {
                tracker.pendingRequests.remove(rsp.cmdReqId);
                callback.onResponse(rsp);
            }
        }
    }
}
