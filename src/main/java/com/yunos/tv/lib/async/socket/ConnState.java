/*
 * Connection states of a TcpChannel; connecterr is final, because connect requires idle.
 */
package com.yunos.tv.lib.async.socket;

enum ConnState {
    idle, connecting, connected, connecterr
}
