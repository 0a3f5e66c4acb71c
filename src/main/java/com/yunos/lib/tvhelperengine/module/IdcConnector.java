/*
 * Runs one IDC session as a singleton. connect opens a Connection to the host on port 13510
 * without waiting for the result. On success ConnectResultListener installs the error listener,
 * starts receiving, adds LoginResultListener and sends a ClientInfoPacket. When a valid login
 * reply arrives, LoginResultListener stores the session id and key and calls startSession, which
 * adds ackListener and sends the first sequence packet. Failures go to the ConnectCallback given
 * to connect. release runs cleanup, which cancels pending retry and timeout work and closes the
 * connection.
 */
package com.yunos.lib.tvhelperengine.module;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.net.InetSocketAddress;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.ClientInfoPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.SequencePacket;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

/**
 * IDC connection: connect, send client info, login and sequence packets
 */
class IdcConnector {
    // 缓存实例
    private static IdcConnector instance;
    /**
     * Set by connect and nulled by cleanup. isConnected only tests this field, not the socket
     * state.
     */
    Connection communicator;
    /**
     * Filled from the login reply's ver by LoginResultListener.
     */
    int sessionId;
    // login
    SequencePacket sequencePacket=new SequencePacket();
    /**
     * The no-argument Android Handler binds to the constructing thread's Looper, so init must run
     * on a thread that has one.
     */
    Handler handler = new Handler();
    // connect operations callback
    ConnectCallback connectCallback;
    // connect result callback
    com.yunos.tv.lib.ali_tvidclib.connection.ConnectCallback connectListener = new ConnectResultListener(this);
    // connection error
    ConnectionListener errorListener = new ConnectErrorListener(this);
    // check device login
    ConnectionListener loginListener = new LoginResultListener(this);
    // added once the session starts
    private ConnectionListener ackListener = new HeartbeatListener(this);
    /**
     * cleanup removes it from handler.
     */
    Runnable timeoutTask = new ReconnectTask(this);
    // created when connect throws
    private ReconnectHandler retryHandler;
    // android context
    private Context context;

    /**
     * Must run before getInstance or connect. A second init without release fails the null check.
     */
    public static void init(Context context) {
        LogicAssert.check(instance == null);
        instance = new IdcConnector(context);
    }

    /**
     * Nulls the static field before cleanup, so isActive already returns false while teardown
     * runs. With no instance it does nothing.
     */
    public static void release() {
        if(instance!=null){
            IdcConnector cache = instance;
            instance = null;
            cache.cleanup();
        }

    }
    public static boolean isActive(){
        return instance!=null;
    }

    public static IdcConnector getInstance(){
        LogicAssert.check(instance!=null);
        return instance;
    }

    private IdcConnector(Context context) {
        LogicAssert.check(context != null);
        this.context = context;
        Logger.info(getTag(), "hit");
    }

    final String getTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * 资源回收
     */
    private void cleanup() {
        Logger.info(getTag(), "hit");
        // Retry messages and timeout callbacks are dropped before the connection is closed, so
        // none of them runs against it later. Listeners are detached before close.
        if(retryHandler!=null){
            retryHandler.removeMessages(140510);
            retryHandler=null;
        }
        if(handler!=null) {
            handler.removeCallbacks(timeoutTask);
            handler=null;
        }

        if (communicator != null) {
            communicator.removeListener(ackListener);
            communicator.removeListener(loginListener);
            communicator.clearSupremeListener();
            communicator.close();
            communicator = null;
        }
        // sendHello reads context, so it must not be called after cleanup.
        context=null;
    }

    /**
     * hello
     */
     final void sendHello() {
        Logger.info(getTag(), "hit");
        // Identifies this client by its package name and the fixed type "android".
        // ConnectResultListener calls this right after a successful connect.
        ClientInfoPacket client = new ClientInfoPacket();
        client.name = context.getPackageName();
        client.clientType = "android";
        communicator.send(client);
    }


    /**
     * login/发送后继续
     */
     final void startSession() {
        Logger.info(getTag(), "hit");
        // ackListener is in place before the first sequence packet goes out.
        communicator.addListener(ackListener);
        // 启动后继续
        sendNextPacket();
    }

    /**
     * Reuses one SequencePacket and raises seq before every send, so successive calls send
     * consecutive numbers, for example 4 then 5.
     */
    final void sendNextPacket() {
        sequencePacket.seq++;
        Logger.info(getTag(), "hit, current seq: " + sequencePacket.seq);
        communicator.send(sequencePacket);
    }

    /**
     * The checks allow one connect per instance, and need a non-empty host and a callback.
     * communicator.connect returns before the outcome is known, which arrives at
     * ConnectResultListener. If it throws IOException, the callback is not called here; a
     * ReconnectHandler is created and sent message 140510 instead.
     */
    public void connect(String server,ConnectCallback callback) {
        LogicAssert.check(StringUtils.isNotEmpty(server));
        LogicAssert.check(callback != null);
        LogicAssert.check(connectCallback == null);
        LogicAssert.check(communicator == null);
        this.connectCallback = callback;
        // The port is fixed at 13510. server may be a host name or an address string.
        InetSocketAddress remote = new InetSocketAddress(server, 13510);
        Logger.info(getTag(), "connect server: " + remote);
        try {
            communicator = new Connection();
            // 异步等待回调
            communicator.connect(remote, connectListener);
        } catch (IOException e) {
            Logger.error(getTag(), "idc connect exception: " + e);
            // Only one ReconnectHandler may exist per instance. cleanup removes its pending
            // messages.
            LogicAssert.check(retryHandler==null);
            retryHandler=new ReconnectHandler(this);
            retryHandler.sendEmptyMessage(140510);
        }
    }

    public Connection getCommunicator() {
        LogicAssert.check(communicator!=null);
        return communicator;
    }

    boolean isConnected(){
        return communicator!=null;
    }
}
