/*
 * Broadcast receiver that watches connectivity changes and tells listeners when the Wi-Fi link or
 * its IPv4 address changes. setContext registers it for CONNECTIVITY_ACTION on a context and
 * unregisters it from the previous one; stop() detaches it and drops all listeners. On each
 * broadcast onReceive checks the Wi-Fi network, stores the current dotted address in lastSsid, and
 * calls the single listener first and then each entry of listeners with that address and a changed
 * flag. The query helpers read the stored context, so they need one to be set, which is not the
 * case after stop().
 */
package com.yunos.lib.tvhelperengine.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class WifiStateReceiver extends BroadcastReceiver {
    private static String tag = "tvhelper";
    Context context;
    Set<WifiStateListener> listeners;
    /**
     * Holds the dotted IPv4 string from getIpAddress, not an SSID; null when Wi-Fi was last seen
     * disconnected or had no address.
     */
    String lastSsid;
    /**
     * Notified before the listeners set on every broadcast; at most one, replaced by setListener
     * and cleared by stop().
     */
    WifiStateListener listener;

    public WifiStateReceiver(Context context){
        // Starts null so setContext below has no earlier registration to undo.
        this.context = null;
        this.listeners = new HashSet<WifiStateListener>();
        setContext(context);
    }

    private void notifyListeners(boolean notify) {
        // The try wraps the whole loop, so an exception from one listener ends the round and later
        // listeners are not called for that change.
        try {
            for (WifiStateListener listener : listeners) {
                listener.onWifiChanged(lastSsid, notify);
            }
        } catch (Exception e) {
            Log.e(tag,"[ReceiverMgr] notifyRegisterHandler in exception:" + e.toString());
            e.printStackTrace();
        }
    }

    public void stop(){
        this.setContext((Context)null);
        this.listeners.clear();
        this.listener = null;
    }

    public void setContext(Context context){
        if(this.context!=null){
            // unregisterReceiver throws IllegalArgumentException when this receiver is not
            // registered with that context; that case is only logged.
            try{
                this.context.unregisterReceiver(this);
            }catch(IllegalArgumentException e){
                Log.i(tag,"unregister exception:"+e);
            }
        }
        this.context = context;
        // A null context leaves the receiver unregistered, which is how stop() detaches it.
        if(this.context!=null){
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(this, filter);
        }
    }

    public void setListener(WifiStateListener l){
        this.listener = l;
    }

    public boolean isWifiConnected(){
        boolean connected = false;

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        try {
            networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            Log.e(tag, "isEnableWifiNetwork Exception: " + e);
        }
        if (networkInfo != null) connected = networkInfo.isConnected();
        return connected;
    }

    public String getIpAddress(){
        String wifiAddr = null;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        try {
            info = wm.getConnectionInfo();
        } catch (Exception e) {
            Log.e(tag, "getConnectionInfo Exception");
        }
        if (info != null) {
            int ip = info.getIpAddress();
            if(ip!=0)
                wifiAddr = String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff,
                        ip >> 8 & 0xff, ip >> 16 & 0xff,ip >> 24 & 0xff);
        }
         
        return wifiAddr;
    }

    public String getSsid(){
        String ssid = null;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        try {
            info = wm.getConnectionInfo();
        } catch (Exception e) {
            Log.e(tag, "getSSID  Exception");
        }
        if (info != null) {
            ssid = info.getSSID();
        }
        return ssid;
    }

    public InetAddress getWifiAddress() throws UnknownHostException {
        InetAddress wifiAddress = null;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        try {
            info = wm.getConnectionInfo();
        } catch (Exception e) {
            Log.e(tag, "getWifiAddress  Exception: " + e);
        }
        if (null != info) {
            int ip = info.getIpAddress();
            // Same byte order as getIpAddress; getByName on a numeric literal parses it without a
            // DNS lookup.
            if(ip!=0)
                wifiAddress = InetAddress.getByName(String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff,
                        ip >> 8 & 0xff, ip >> 16 & 0xff,ip >> 24 & 0xff));
        }
        return wifiAddress;
    }

    public InetAddress getLocalAddress() throws SocketException, UnknownHostException {
        // falls back to the first non-loopback interface address
        InetAddress address = getWifiAddress();
        if (address == null) {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface network = networkInterfaces.nextElement();
                Enumeration<InetAddress> addresses = network.getInetAddresses();

                while (addresses.hasMoreElements()) {
                    address = addresses.nextElement();
                    // Any address family qualifies, so the fallback may be an IPv6 address from
                    // whichever interface the platform lists first.
                    if (!address.isLoopbackAddress())
                        return address;
                }
            }
            // Reached only when every address was loopback or none exist; without this reset the
            // last loopback address seen would be returned.
            address = null;
        }

        return address;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(tag, "[wifiMgr] onReceive");
        boolean notify = false;
        boolean isEnableWifiNetwork = false;

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        boolean wasEnableWifiNetwork = false;
        try {
            networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            // If the network query throws, the broadcast is ignored and no listener hears about
            // it.
            return;
        }
        if (networkInfo != null) isEnableWifiNetwork = networkInfo.isConnected();

        if (isEnableWifiNetwork) {
            try {
                String ssid = getIpAddress();
                if (lastSsid != null && ssid != null && lastSsid.equalsIgnoreCase(ssid)) {
                    notify = false;
                } else {
                    notify = true;
                }
                lastSsid = ssid;
                if (null != listener) {
                    listener.onWifiChanged(lastSsid, notify);
                }
                notifyListeners(notify);
            } catch (Exception e) {
                Log.e(tag, "BroadcastReceiverObserver nework in exception:" + e.toString());
                e.printStackTrace();
            }
        } else {
            // On disconnect listeners get a null address, with true only if an address was known
            // before, so repeated disconnect broadcasts report false.
            wasEnableWifiNetwork = (lastSsid != null) ? true : false;
            lastSsid = null;
            if (null != listener) {
                listener.onWifiChanged(lastSsid, wasEnableWifiNetwork);
            }
            notifyListeners(wasEnableWifiNetwork);
        }
    }
}
