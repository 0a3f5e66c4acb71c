/*
 * Detects which network kind is connected and finds that kind's IPv4 address. The constructor
 * fills a map from each kind to its platform type value and interface-name prefix. getActiveType
 * asks ConnectivityManager about each registered kind in enum order. getIpAddress scans the
 * device's interfaces for one that is up, not loopback, and named with the kind's prefix.
 * getCurrentIpAddress chains the two and gives null when nothing is connected.
 */
package com.yunos.tv.lib.support;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.conn.util.InetAddressUtils;

/*
 * Android SDK中没有公开PPPOE的Connectivity Type，这里通过反射从ConnectivityManager获取TYPE_PPPOE的值。
 */
public class ConnectivityHelper {
	
	private Context context;
	private ConnectivityManager connectivityManager;
	public ConnectivityHelper(Context context) {
		this.context = context;
		this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		this.registerTypes();
	}

	/**
	 * This initializer runs before the constructor body, so the map exists when registerTypes
	 * fills it. A kind with no entry is skipped by getActiveType and makes getIpAddress fail its
	 * assertion.
	 */
	private HashMap<ConnectivityType, NetworkParam> paramsByType = new HashMap<ConnectivityType, NetworkParam>();
	
	private String instanceTag() {
		return Logger.hexIdentity( this);
	}
	
	private String getInterfaceIp(NetworkInterface networkInterface) {
		String ipFound = null;
		boolean found = false;
		
		for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
			Logger.info( instanceTag(), "addr: " +inetAddress);
			
			if (inetAddress.isAnyLocalAddress()) {
				Logger.info( instanceTag(), "local addr");
				continue;
			} else if (inetAddress.isLinkLocalAddress() ) {
				Logger.info( instanceTag(), "link local addr");
				continue;
			} else if (inetAddress.isLoopbackAddress() ) {
				Logger.info( instanceTag(), "loop back addr");
				continue;
			} else if (inetAddress.isMulticastAddress() ) {
				Logger.info( instanceTag(), "multicast addr");
				continue;
			}
			
			// ipFound may hold a non-IPv4 address after the loop, so the found flag decides the
			// result; an interface with only IPv6 addresses yields null.
			ipFound = inetAddress.getHostAddress();
			if (!InetAddressUtils.isIPv4Address(ipFound)) {
				Logger.error( instanceTag(), "not ipv4");
				continue;
			}
			
			found = true;
			Logger.info( instanceTag(), "found: " + ipFound);
			break;
		}
		
		if (!( found)) {
			ipFound = null;
		}
	
		return ipFound;
	}

	private NetworkParam getParam(ConnectivityType type) {
		// Re-checks validity on each lookup; entries are built through NetworkParam, whose
		// constructor already asserts it.
		NetworkParam result = paramsByType.get( type);
		if (result != null) {
			LogicAssert.check( result.isValid());
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void registerTypes() {
		
		{
			int sdkVersion = android.os.Build.VERSION.SDK_INT;
			// TYPE_ETHERNET exists only from API 13, so older devices never report ETHERNET.
			if (sdkVersion >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
				paramsByType.put(ConnectivityType.ETHERNET, new NetworkParam( this, ConnectivityManager.TYPE_ETHERNET, "eth"));
			}
		}
		
		{
			paramsByType.put(ConnectivityType.WIFI, new NetworkParam( this, ConnectivityManager.TYPE_WIFI, "wlan"));
		}
		
		// PPPoE
		{
			try {
				// Reads the constant from the manager's own class by reflection; if the field is
				// absent or unreadable, PPPOE stays unregistered and only the error is logged.
				int typePppoeSdkValue = ReflectUtils.getIntField( this.connectivityManager, "TYPE_PPPOE");
				Logger.info( instanceTag(), "pppoe sdk value is: " + typePppoeSdkValue);
				paramsByType.put(ConnectivityType.PPPOE, new NetworkParam( this, typePppoeSdkValue, "ppp"));
			} catch (IllegalAccessException e) {
				Logger.error( instanceTag(), "get TYPE_PPPOE failed, " + e.toString());
			} catch (NoSuchFieldException e) {
				Logger.error( instanceTag(), "get TYPE_PPPOE failed, " + e.toString());
			}
		}
		
		Set<Map.Entry<ConnectivityType, NetworkParam>> entrySet = this.paramsByType.entrySet();
		for (Map.Entry<ConnectivityType, NetworkParam> e : entrySet) {
			Logger.info( instanceTag(), "connectivity type: " +e.getKey()+ ", " +e.getValue());
		}
	}

	public ConnectivityType getActiveType() {
		boolean found = false;
		
		int i;
		ConnectivityType currentType = ConnectivityType.NONE;
		ConnectivityType[] types = ConnectivityType.values();
		// Starts at 1 to skip NONE; the first connected kind, in the order ETHERNET, WIFI, PPPOE,
		// wins.
		for (i = 1; i < types.length; ++i) {
			NetworkParam param = this.getParam( types[i]);
			if (null == param) {
				Logger.warn( instanceTag(), "failed to get param for " + types[i]);
				continue;
			}
			
			NetworkInfo ni = this.connectivityManager.getNetworkInfo( param.sdkValue);
			if (ni != null && ni.isConnected()) {
				Logger.warn( instanceTag(), "current connectivity: " + types[i]);
				found = true;
				break;
			}
		}
		
		// i points at the match only when the loop broke; otherwise it equals types.length.
		if (found) {
			currentType = types[i];
		}
		
		return currentType;
	}

	public String getIpAddress(ConnectivityType connType) {
		
		// NONE or an unregistered kind fails the assertion, which throws.
		LogicAssert.check( connType != ConnectivityType.NONE);
		Logger.info( instanceTag(), "hit, connectivity type: "+ connType);
		
		NetworkParam param = this.getParam( connType);
		LogicAssert.check( "invalid connectivity param", param != null);
		
		boolean found = false;
		String ipFound = null;
		try {
			for (NetworkInterface networkInterface : Collections.list( NetworkInterface.getNetworkInterfaces())) {
				
				Logger.info( instanceTag(), "network interface: " +networkInterface);
				
				if (networkInterface.isLoopback()) {
					Logger.info( instanceTag(), "loop back");
					continue;
				}
				
				if (!( networkInterface.isUp())) {
					Logger.info( instanceTag(), "not up");
					continue;
				}
				
				// Prefix match: for WIFI, the prefix wlan accepts an interface named wlan0.
				if (!networkInterface.getName().startsWith(param.interfaceName) ) {
					Logger.info( instanceTag(), "name didn't start with: " + param.interfaceName);
					continue;
				}
				
				ipFound = this.getInterfaceIp( networkInterface);
				if (!( StringUtils.isNotEmpty(ipFound))) {
					Logger.info( instanceTag(), "no ip");
					continue;
				}
				
				Logger.info( instanceTag(), "found ip: " + ipFound);
				found = true;
				break;
			}
		} catch (SocketException e) {
			
			// An enumeration failure is logged and the method returns null.
			Logger.errorWithTrace( instanceTag(), e);
		}
	
		Logger.info( instanceTag(), "done");
		
		if (!( found)) {
			ipFound = null;
		}
		
		return ipFound;
	}

	public String getCurrentIpAddress() {
		ConnectivityType current = this.getActiveType();
		return ConnectivityType.NONE != current ? this.getIpAddress( current) : null;
	}

}
