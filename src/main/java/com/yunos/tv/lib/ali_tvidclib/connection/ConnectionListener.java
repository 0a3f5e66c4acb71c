package com.yunos.tv.lib.ali_tvidclib.connection;

import com.yunos.tv.lib.ali_tvidclib.packet.Packet;

/**
 * Listeners get every decoded packet; in onError a listener must remove itself, as handleError
 * checks the set is empty afterwards.
 */
public interface ConnectionListener {
    // this callback was invoked on packet received;
    void onPacket(Connection conn, Packet packet);

    // this callback was invoked when the connection module found a errror;
    // it is just a notice, take notice that the error needn't be passed up;
    void onError(Connection conn);
}
