/*
 * A TCP client socket on top of NioChannel, with a connection state machine and at most one
 * pending connect, send and receive each. The public connect, send and recv methods check state,
 * store a request and call registerOp with the matching op. startOp issues the non-blocking
 * connect, and performOp routes an op to completeConnect, completeSend or completeRecv, which fill
 * an OpResult. A partial transfer resets the OpResult and keeps the request for the next
 * readiness, and a failed send or receive sets ioError, after which both send and recv refuse new
 * requests.
 */
package com.yunos.tv.lib.async.socket;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

class TcpChannel extends NioChannel {
    /**
     * Moves idle to connecting to connected or connecterr, and never back to idle in this class.
     */
    private ConnState connState = ConnState.idle;
    private ConnectRequest connectRequest;
    private SendRequest sendRequest;
    private RecvRequest recvRequest;

    /**
     * Shared by send and recv: one failed transfer in either direction blocks both.
     */
    private boolean ioError;

    /**
     * tag sets the timeout when the channel is built.
     */
    public TcpChannel() throws IOException {
        tag();
    }

    /**
     * Each check breaks out of the do/while(false) to the common ending, so a canceled or failing
     * connect is reported through the same bookkeeping.
     */
    private void completeConnect(boolean canceled, OpResult opResult) {
        boolean succ = false;
        LogicAssert.check(ConnState.connecting == connState);
        LogicAssert.check(null != connectRequest);

        do {
            if (canceled) break;

            // finishConnect is only valid while a connect is pending or made at once; otherwise it
            // is reported as a failed connect.
            if (!getSocket().isConnectionPending() && !getSocket().isConnected()) {
                Logger.warn(getLogTag(), "connection not pending");
                break;
            }

            boolean connSucc = false;
            try {
                // finishConnect returns true once the connection is made; an exception is logged
                // and counts as failure.
                connSucc = getSocket().finishConnect();
            } catch (IOException e) {
                Logger.warn(getLogTag(), "finishConnect exception: " + e.toString());
            }
            if (!connSucc) {
                Logger.warn(getLogTag(), "finishConnect failed");
                break;
            }

            if (!getSocket().isConnected()) {
                Logger.warn(getLogTag(), "isConnected failed");
                break;
            }

            succ = true;
        } while (false);

        Logger.info(getLogTag(), "perform nio tcp connect " + connectRequest.address + " return: " + succ);
        opResult.setSucceeded(succ);
        connectRequest = null;

        // A failed connect ends in connecterr, so connect cannot be called again because it
        // requires idle.
        connState = succ ? ConnState.connected : ConnState.connecterr;
    }

    /**
     * wantLen is the buffer's remaining byte count at each readiness, so a resumed send counts
     * only what is left.
     */
    private void completeSend(boolean canceled, OpResult opResult) {
        LogicAssert.check(ConnState.connected == connState);
        LogicAssert.check(!ioError);
        LogicAssert.check(null != sendRequest);
        int wantLen = sendRequest.buffer.remaining();
        LogicAssert.check(wantLen > 0);

        // Stays -1 when the send was canceled or write threw, and the next block treats that as
        // failure.
        int writtenLen = -1;
        boolean op_succ = false;
        do {
            if (canceled)
                break;
            try {
                writtenLen = getSocket().write(sendRequest.buffer);
            } catch (IOException e) {
                Logger.error(getLogTag(), "perform nio tcp socket send failed: " + e.toString());
                break;
            }
        } while (false);

        boolean st_done = false;
        // Example: with 100 bytes remaining, a write of 60 is a partial success and the request is
        // kept; the next call has wantLen 40 and finishes when write returns 40. A write of 0
        // bytes, -1 or an exception finishes the request as failed.
        do {
            if (writtenLen == wantLen) {
                op_succ = true;
                st_done = true;
                break;
            }
            if (writtenLen > 0 && writtenLen < wantLen) {
                st_done = false;
                op_succ = true;
                break;
            }

            op_succ = false;
            st_done = true;
        } while (false);

        if (st_done) {
            opResult.setSucceeded(op_succ);
            // The caller's buffer is returned as the result, its position advanced past the
            // written bytes.
            opResult.result = sendRequest.buffer;
            sendRequest = null;
        } else {
            LogicAssert.check(op_succ);
            // Marks the OpResult unfinished while sendRequest stays set for the next readiness.
            opResult.reset();
        }
        // Cleared on success or partial progress; only a finished failure sets it.
        ioError = !op_succ;
    }

    private void completeRecv(boolean canceled, OpResult result) {
        LogicAssert.check(ConnState.connected == connState);
        LogicAssert.check(!ioError);
        LogicAssert.check(null != recvRequest);
        int wantLen = recvRequest.buffer.remaining();
        LogicAssert.check(wantLen > 0);
        // -2 marks that no read happened (canceled or exception); -1 is the end of stream reported
        // by read.
        int readLen = -2;
        boolean opSucc = false;
        do {
            if (canceled)
                break;
            try {
                readLen = getSocket().read(recvRequest.buffer);
            } catch (IOException e) {
                Logger.error(getLogTag(), "perform nio tcp socket recv failed: " + e.toString());
                break;
            }
        } while (false);

        boolean sessionDone = false;
        // Example: with 100 bytes remaining, a read of 30 finishes with success when readFully is
        // false; with readFully the request is kept and the next call wants 70. A read of 0 bytes,
        // end of stream or no read finishes as failed.
        do {
            if (readLen == wantLen) {
                sessionDone = true;
                opSucc = true;
                break;
            }
            if (readLen > 0 && readLen < wantLen) {
                opSucc = true;
                // a partial read only completes the request when the buffer need not be filled
                sessionDone = !recvRequest.readFully;
                break;
            }
            opSucc = false;
            sessionDone = true;
            if (-1 == readLen) {
                Logger.info(getLogTag(), "peer close this connection gracefully");
            }
        } while (false);

        if (sessionDone) {
            result.setSucceeded(opSucc);
            result.result = recvRequest.buffer;
            recvRequest = null;
        } else {
            LogicAssert.check(opSucc);
            result.reset();
        }
        ioError = !opSucc;
    }

    private String getLogTag() {
        return Logger.hexIdentity(this);
    }

    private SocketChannel getSocket() {
        return (SocketChannel) getChannel();
    }

    /**
     * Routes exactly one op bit; a combined mask fails the assertion.
     */
    @Override
    public void performOp(int opOps, boolean canceled, OpResult opResult) {
        if (SelectionKey.OP_WRITE == opOps) {
            completeSend(canceled, opResult);
        } else if (SelectionKey.OP_READ == opOps) {
            completeRecv(canceled, opResult);
        } else if (SelectionKey.OP_CONNECT == opOps) {
            completeConnect(canceled, opResult);
        } else {
            LogicAssert.check(false);
        }
    }

    /**
     * Allowed once per channel, from idle; the request is stored and the socket connect itself is
     * made in startOp.
     */
    public void connect(SocketAddress address) {
        LogicAssert.check("no connect address", address != null);
        LogicAssert.check("invalid socket status", ConnState.idle == connState);

        Logger.info(getLogTag(), "connect to " + address);
        connState = ConnState.connecting;

        LogicAssert.check("overlapped connect op", null == connectRequest);
        connectRequest = new ConnectRequest(this);
        connectRequest.address = address;
        registerOp(SelectionKey.OP_CONNECT);
    }

    /**
     * Needs a connected socket, bytes remaining and no send already pending; after an I/O error it
     * only logs and returns, creating no request.
     */
    public void send(ByteBuffer buffer) {
        LogicAssert.check("empty buffer", null != buffer);
        LogicAssert.check("buffer has no remaining space", buffer.remaining() > 0);
        LogicAssert.check("invalid socket status", ConnState.connected == connState);
        LogicAssert.check("overlapped send op", null == sendRequest);

        if (ioError) {
            Logger.error(getLogTag(), "TCP IO error");
            return;
        }

        sendRequest = new SendRequest(this);
        sendRequest.buffer = buffer;
        registerOp(SelectionKey.OP_WRITE);
    }

    /**
     * With readFully the buffer must be filled before the receive completes; otherwise any
     * positive read completes it. Same preconditions and ioError handling as send.
     */
    public void recv(ByteBuffer buffer, boolean readFully) {
        LogicAssert.check("empty buffer", null != buffer);
        LogicAssert.check("buffer has no remaining space", buffer.remaining() > 0);
        LogicAssert.check("invalid socket status", ConnState.connected == connState);
        LogicAssert.check("overlapped recv op", null == recvRequest);

        if (ioError) {
            Logger.error(getLogTag(), "TCP IO error");
            return;
        }

        recvRequest = new RecvRequest(this);
        recvRequest.buffer = buffer;
        recvRequest.readFully = readFully;
        registerOp(SelectionKey.OP_READ);
    }

    /**
     * Only connect has a start step; the other ops are handled only in performOp.
     */
    @Override
    public void startOp(int op) {
        if (SelectionKey.OP_CONNECT == op) {
            LogicAssert.check(ConnState.connecting == connState);

            Logger.debug(getLogTag(), "start connect to " + connectRequest.address);

            long startTime = System.currentTimeMillis();

            try {
                // Non-blocking connect normally returns false; the result arrives later through
                // OP_CONNECT and completeConnect. A connect made at once is completed by NioThread
                // when it registers the op.
                boolean ret = getSocket().connect(connectRequest.address);

                Logger.debug(getLogTag(), "connect return " + ret + ", time cost: "
                        + (System.currentTimeMillis() - startTime) + "ms");
            } catch (IOException e) {
                // The exception is only logged; state stays connecting and connectRequest stays
                // set.
                Logger.error(getLogTag(), "connect exception: " + e.toString());
            } catch (java.lang.AssertionError e) {
                // An AssertionError from connect is rethrown unchecked with the target address.
                throw new RuntimeException("AssertionError: " + e.toString() + ", addr: " + connectRequest.address);
            }
        }
    }

    @Override
    public SelectableChannel openChannel() throws IOException {
        return SocketChannel.open();
    }

    /**
     * Sets the inherited NioChannel timeout to 4 * 10; the constructor runs it.
     */
    public void tag() {
        setTimeout(4 * 10);
    }
}
