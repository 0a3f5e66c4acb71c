/*
 * Probes every other address that shares all but the last octet of the current IPv4 address,
 * looking for devices that answer on port 13511. A single instance is managed through create,
 * getInstance and destroy. start derives the prefix, then each scanNext advances one address,
 * opens a Connection and posts nextScanTask again. Each open connection stays in
 * pendingConnections until onDeviceFound or clearState releases it, and each found DeviceInfo goes
 * to the callback given to start.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.content.Context;
import android.os.Handler;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectCallback;
import com.yunos.tv.lib.support.ConnectivityHelper;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.conn.util.InetAddressUtils;

public class IpScanner {
    /**
     * Maps each probe Connection to the IP it targets, from just before connect until
     * onDeviceFound or clearState.
     */
    HashMap<Connection, String> pendingConnections = new HashMap<Connection, String>();
    private final Handler handler = new Handler();
    private final Runnable nextScanTask = new ConnectionTask(this);
    private final ConnectCallback responseListener = new HandshakeCallback(this);
    ConnectionListener connectionListener = new ResponseHandler(this);
    private DeviceInfoCallback callback;
    private String localPrefix;
    /**
     * Last octet of the own address, which advanceSequence skips.
     */
    private int localLastOctet;
    /**
     * Last octet most recently probed; 0 before the first scanNext.
     */
    private int sequence;
    Context context;
    private ConnectivityHelper networkInfo;
    private static IpScanner instance;

    private IpScanner(Context context) {
        Logger.info(this.getTag(), "hit");
        this.context = context;
        this.networkInfo = new ConnectivityHelper(this.context);

    }

    /**
     * Clears instance before releasing state, so getInstance fails from then on and create may run
     * again.
     */
    public static void destroy() {
        if (instance != null) {
            IpScanner temp = instance;
            instance = null;
            temp.resetState();

        }
    }

    public static void create(Context context) {
        LogicAssert.check(instance == null);
        instance = new IpScanner(context);
    }

    /**
     * Precondition: aConnection is non-null; callers take it out of pendingConnections themselves.
     */
    private void releaseConnection(Connection aConnection) {
        LogicAssert.check(aConnection != null);
        aConnection.removeListener(this.connectionListener);
        aConnection.close();
    }

    /**
     * Precondition: con is still pending. The connection is released whether or not a device was
     * found, and only a non-null info reaches the callback.
     */
    final void onDeviceFound(Connection con, DeviceInfo info) {
        LogicAssert.check(con != null);
        LogicAssert.check(this.pendingConnections.containsKey(con));

        this.pendingConnections.remove(con);
        releaseConnection(con);

        if (info != null) {
            Logger.info(this.getTag(), "found: " + info);
            LogicAssert.check(this.callback != null);
            this.callback.onDeviceInfo(info);
        }
    }

    public static IpScanner getInstance() {
        LogicAssert.check(instance != null);
        return instance;
    }

    private String getTag() {
        return Logger.hexIdentity(this);
    }

    private void resetState() {
        Logger.info(this.getTag(), "hit");
        this.clearState();
        this.networkInfo = null;
        this.context = null;
    }

    /**
     * Releases pending connections through the iterator, because removing from the map directly
     * while iterating would throw ConcurrentModificationException. It then cancels any posted
     * nextScanTask so no further probe runs.
     */
    private void clearState() {
        Logger.info(this.getTag(), "remain connection count: " + this.pendingConnections.size());
        this.callback = null;
        this.localPrefix = null;
        this.localLastOctet = 0;
        this.sequence = 0;
        Iterator<Map.Entry<Connection, String>> iter = this.pendingConnections.entrySet().iterator();
        while (iter.hasNext()) {
            Connection con = iter.next().getKey();
            releaseConnection(con);
            iter.remove();
        }
        LogicAssert.check(this.pendingConnections.isEmpty());
        this.handler.removeCallbacks(this.nextScanTask);
    }

    /**
     * Handles one address per call; a false advanceSequence ends the traversal without posting
     * again.
     */
    final void scanNext() {
        if (this.advanceSequence()) {
            this.probeDevice();
            this.handler.post(this.nextScanTask);
        } else {
            Logger.info(this.getTag(), "traverse complete");
        }
    }

    /**
     * Example with own octet 20: sequence runs 1 to 19, jumps from 20 to 21, and goes on to 255.
     * With own octet 255, the step from 254 lands on 255, skips to 256, and the traversal ends.
     */
    private boolean advanceSequence() {
        this.sequence++;
        if (this.sequence == this.localLastOctet) {
            ++this.sequence;
        }
        if (this.sequence > 255) {
            return false;
        }
        return true;
    }

    /**
     * Skips addresses the controller already lists via indexOfSsid. The connection is stored
     * before connect because onDeviceFound requires it to be pending; if connect throws
     * IOException, the entry remains until clearState.
     */
    private void probeDevice() {
        try {
            String ip = this.localPrefix + String.valueOf(this.sequence);
            int index = EngineFacade.getController().indexOfSsid(ip);
            if (index >= 0) {
                Logger.info(this.getTag(), "dev " + ip + " already existed");
                return;
            }

            Connection connection = new Connection();
            this.pendingConnections.put(connection, ip);
            connection.connect(new InetSocketAddress(ip, 13511), this.responseListener);
        } catch (IOException e) {
            Logger.error(this.getTag(), "IOException: " + e + ", seq: " + this.sequence);
        }
    }

    public boolean start(DeviceInfoCallback callback) {
        LogicAssert.check(callback != null);
        this.clearState();

        LogicAssert.check(this.callback == null);
        this.callback = callback;

        String ip = networkInfo.getCurrentIpAddress();
        Logger.info(this.getTag(), "ip: " + ip);

        boolean ok = true;
        if (!StringUtils.isNotEmpty(ip)) {
            Logger.warn(this.getTag(), "null ip");
            ok = false;
        } else if (!InetAddressUtils.isIPv4Address(ip)) {
            Logger.warn(this.getTag(), "invalid ip");
            ok = false;
        }

        if (ok) {
            int index = ip.lastIndexOf('.');
            LogicAssert.check(index > 0);
            this.localPrefix = ip.substring(0, index + 1);
            try {
                this.localLastOctet = Integer.parseInt(ip.substring(index + 1));
            } catch (NumberFormatException e) {
                Logger.info(this.getTag(), "ex: " + e.toString());
                throw e;
            }
            this.scanNext();
        }
        return ok;
    }
}
