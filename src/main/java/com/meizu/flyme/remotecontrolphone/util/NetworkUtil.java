package com.meizu.flyme.remotecontrolphone.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.meizu.flyme.remotecontrolphone.RCApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The phone's network: its Wi-Fi address as WifiInfo gives it (an int whose lowest byte is the
 * first octet), the active network's type and name, and whether any network is up.
 */
public class NetworkUtil {

    /** The Wi-Fi address, 0 when there is none. */
    public static int getWifiIpAddress() {
        // Uses the application context, so no caller context is needed.
        WifiManager wifiManager = (WifiManager) RCApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }

    public static InetAddress intToInetAddress(int address) {
        // Lowest byte first: 0x0100A8C0 gives 192.168.0.1.
        byte[] bytes = {(byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // Cannot happen here, since getByAddress only rejects lengths other than 4 or 16.
            throw new AssertionError(e);
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is active but not connected is treated as none.
        return info != null && info.isConnected() ? info : null;
    }

    /** The ConnectivityManager type of the connected network, -1 when none is connected. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public static boolean isNetworkAvailable(Context context) {
        return activeNetwork(context) != null;
    }

    /** The Wi-Fi network's name, else the connected network's type name, else an empty string. */
    public static String getNetworkInfo(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifi = wifiManager == null ? null : wifiManager.getConnectionInfo();
            String ssid = wifi == null ? null : wifi.getSSID();
            // An empty or UNKNOWN_SSID name falls through to the type name.
            if (ssid != null && !ssid.isEmpty() && !WifiManager.UNKNOWN_SSID.equals(ssid)) {
                // Strips every quote mark, e.g. "Home" with quotes becomes Home.
                return ssid.replace("\"", "");
            }
        }
        return info.getTypeName();
    }
}
