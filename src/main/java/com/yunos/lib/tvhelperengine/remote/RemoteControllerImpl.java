/*
 * Provides a lazily created singleton that discovers TVs, picks one to remote-control and keeps
 * one connection to it. DeviceManager reports status events to ControllerStatusHandler, which
 * drives the shared fields status, scanTask and retryDelay. ScanTask and SavedDeviceTask run on
 * the app handler to choose a device, and checkDevicePair selects it and connects through
 * ModuleManager. The outcome returns through ControllerConnectCallback. init must run first
 * because the manager, prefs and context stay null until setup; shutdown undoes it. Observers get
 * connection changes, device listeners get add and remove events, and one external StatusListener
 * receives every published status.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.yunos.lib.tvhelperengine.device.AppEnvironment;
import com.yunos.lib.tvhelperengine.module.ConnectCallback;
import com.yunos.lib.tvhelperengine.module.ModuleManager;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.StringUtils;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("rawtypes")
class RemoteControllerImpl extends EngineFacade implements DeviceController, ObserverRegistry {
	private static String LOG_TAG = "tvhelper";
	
	/**
	 * Created on first use by any static accessor; shutdown does not clear it.
	 */
	private static RemoteControllerImpl instance = null;
	
	private static RemoteControllerImpl getInstance() {
		if (instance == null) {
			instance = new RemoteControllerImpl();
		}
		return instance;
	}
	
    RemoteControllerImpl() {
    }

    private Context context;
	DeviceManager manager = null;
	SharedPreferences prefs;
	/**
	 * Starts as a connect error, so a new observer is told it is disconnected until a connection
	 * succeeds.
	 */
	ConnectionStatus status = ConnectionStatus.STATUS_RC_CONNECTERR;
    /**
     * When this is null, retries and scans are never posted.
     */
    private Handler handler = AppEnvironment.handler;

    private StatusListener externalListener;
    StatusListener statusHandler = new ControllerStatusHandler(this);

    /**
     * This single DeviceInfo is refreshed in place and handed to observers, so they all share one
     * object whose fields change on each refresh.
     */
    private DeviceInfo deviceInfo = new DeviceInfo();

    ScanTask scanTask = new ScanTask(this);

    private SavedDeviceTask checkTask = new SavedDeviceTask(this);

    private ConnectCallback connectCallback = new ControllerConnectCallback(this);

    private DeviceInfoCallback deviceCallback = new DeviceFoundCallback(this);

    /**
     * Delay for the next SavedDeviceTask post; scheduleRetry grows it, and a successful login
     * resets it.
     */
    int retryDelay = 2000;
    private final int maxDelay = 32000;
    private final int initialDelay = 2000;

    /**
     * Repeated calls are ignored while a context is set, because setup checks it.
     */
    public static void init(Context appCtx) {
        getInstance().setup(appCtx);
    }

    public static ObserverRegistry getRemoteController() {
		return getInstance();
	}

	public static DeviceController getDeviceController() {
		return getInstance();
	}

    public static void shutdown() {
        if (instance != null) {
            instance.disconnect();
        }
    }

    @SuppressWarnings("ConstantConditions")
	final void notifyDeviceRemoved(DeviceWrapper old) {
		// Iterating a snapshot lets a listener unregister during its callback without breaking the
		// loop.
		Object[] list = deviceListeners.toArray();
		for (Object obj: list) {
			DeviceListener listener = (DeviceListener) obj;
			listener.onDeviceRemoved(old);
		}
	}

	final void saveDevice(DeviceWrapper item) {
		DeviceCache.getInstance().saveDevice(item);
	}
    
    /**
     * When the host is missing, a connect error is published. Otherwise the current connection is
     * released, CONNECTING is published, the host is dialed, and only then is the item made the
     * remote-control target. A null item only logs and leaves the status as it was.
     */
    void checkDevicePair(int index) {
    	DeviceWrapper item = this.getDevice(index);      
        if (item == null) {
            Log.e(LOG_TAG, "[checkDevicePairTask] getItem is null:" + index);
        } else {
          String ip = item.getHost();
          
	        if (!StringUtils.isNotEmpty(ip)) {
	        	Logger.error(this.getLogTag(), "null ip");
	        	this.statusHandler.onStatusChanged(ConnectionStatus.STATUS_RC_CONNECTERR, null);
	        } else {
	          this.stopConnect();
	          this.statusHandler.onStatusChanged(ConnectionStatus.STATUS_RC_CONNECTING, null);
	          this.reconnectTo(ip);
	          this.removeDevice(item);
	        }
        }
    }
	
    /**
     * set up the refresh managers and add listeners first
     */
	private void setup(Context appCtx) {
        // disconnect resets the context, so init can set everything up again afterwards.
        if (this.context == null) {
            this.context = appCtx;
            IpScanner.create(appCtx);
            
            manager = new DeviceManager();
            manager.init(appCtx);
            prefs = appCtx.getSharedPreferences("tvdevice", Context.MODE_PRIVATE);          
            // Registering the handler is what routes the manager's status events into
            // ControllerStatusHandler.
            this.setDeviceStatusHandler(statusHandler);
        
			DeviceCache.getInstance().init(appCtx);
        }
    }

    private Set<ScanObserver> statusListeners = new HashSet<ScanObserver>();
    private Set<DeviceListener> deviceListeners = new HashSet<DeviceListener>();

    public void setDeviceStatusHandler(StatusListener handler) {
        if (manager != null) {
            manager.registerHandler(handler);
        }
    }

    private void notifyStatusTo(ScanObserver obj) {
        // Connecting sends only the device, connected sends the device and then true, and every
        // other state sends false. The device info can be null if no target is set.
        if (status == ConnectionStatus.STATUS_RC_CONNECTING){
            obj.onDeviceFound(getCurrentDeviceInfo());
        } else if (status == ConnectionStatus.STATUS_RC_CONNECTED) {
            obj.onDeviceFound(getCurrentDeviceInfo());
            obj.onConnectionChanged(true);
        } else {
            obj.onConnectionChanged(false);
        }
    }

    final void stopConnect() {
        // Observers hear onScanStarted before the modules are released.
        notifyStopped();

        ModuleManager.release();
	}

    private void disconnect() {
        // This does nothing if setup never ran or shutdown already ran.
        if (context == null) return;

		// The status is set to a connect error before listeners are notified, so they never see a
		// stale connected state.
		status = ConnectionStatus.STATUS_RC_CONNECTERR;
		this.stopConnect();
        removeDeviceStatusHandler(this.statusHandler);
		if (manager != null) {
			manager.stop();
			manager = null;
		}

        IpScanner.destroy();
        context = null;
		prefs = null;
    }

	private void updateDeviceInfo(DeviceWrapper item) {
		if (item != null) {
			deviceInfo.name = item.toString();
			deviceInfo.setIp(item.getHost());
			deviceInfo.source = item.getUpnpDevice() != null ?
					DiscoveryMethod.DLNA : DiscoveryMethod.IpDetect;

			// Every observer receives the same shared deviceInfo object.
			Object[] list = statusListeners.toArray();
			for (Object obj : list) {
				((ScanObserver) obj).onDeviceFound(deviceInfo);
			}
		}
    }
	
    public void notifyDeviceAdded(DeviceWrapper item) {
        Object[] list = deviceListeners.toArray();
        for (Object obj: list) {
        	((DeviceListener) obj).onDeviceAdded(item);
        }
    }

    private void checkDeviceIp() {
        // IP detection runs only on API 15 and above, and only while the manager lists no devices.
        if (Build.VERSION.SDK_INT < 15) {
            Logger.info(getLogTag(), "didn't detect ip on android " + Build.VERSION.SDK_INT);
        } else if (manager != null && manager.getDeviceCount() <= 0) {
            IpScanner detector = IpScanner.getInstance();
            detector.start(deviceCallback);
        }
    }

    private void reconnectLast() {
        connectToLastSaved();
    }

	@Override
	public int indexOfSsid(String ssid) {
        return manager != null ? manager.indexOfUdn(ssid) : -1;
    }

    @Override
    public int getCount() {
        return manager != null ? manager.getDeviceCount() : 0;
    }

    @Override
    public void addObserver(ScanObserver handler) {
        // A duplicate registration throws. A new observer is sent the current state at once, and
        // any exception from that call is logged, not rethrown.
        if (!this.statusListeners.add(handler))
            throw new RuntimeException("duplicated register listener");

        try{
            notifyStatusTo(handler);
        } catch (Exception e) {
            Log.e(LOG_TAG, "[wifiMgr] registerHandler in exception:" + e.toString());
            e.printStackTrace();
        }
    }
    
    @Override
    public void removeObserver(ScanObserver handler) {
        statusListeners.remove(handler);
    }


    @Override
    public void addDeviceListener(DeviceListener listener) {
        if (!this.deviceListeners.add(listener))
            throw new RuntimeException("duplicated register listener");
    }

    @Override
    public void removeDeviceListener(DeviceListener listener) {
        deviceListeners.remove(listener);
    }

    public void setDiscoveryEnabled(boolean enable) {
        if (manager != null) {
            manager.switchNetwork(enable);
        }
    }

    public void removeDeviceStatusHandler(StatusListener handler) {
        if (manager != null) {
            manager.unregisterHandler(handler);
        }
    }

    public void notifyStopped() {
        Object[] list = statusListeners.toArray();
        for (Object listener: list) {
                ((ScanObserver)listener).onScanStarted();
        }
    }

    public void notifyDiscoveryChanged(boolean visible) {
        Object[] list = statusListeners.toArray();
        for (Object listener: list) {
            ((ScanObserver)listener).onConnectionChanged(visible);
        }
    }

    /**
     * set current connect tv.
     *
     * @param item may be null
     */
    @Override
    public boolean removeDevice(DeviceWrapper item) {
        if (manager != null) {
            if (item != null) {
                updateDeviceInfo(item);
            }
            boolean ret = manager.setRemoteControlDevice(item);

            return ret;
        }

        return false;
    }

    @Override
    public boolean addDevice(DeviceWrapper item) {
        if (manager != null) {
            // Sets the manager's projection device; null clears it.
            boolean ret = manager.setProjectionDevice(item);

            return ret;
        }

        return false;
    }

    public int getDeviceIndex(String udn, String uuid){
        return manager != null ? manager.findDeviceIndex(udn, uuid) : -1;
    }
    
    @Override
    public void setCurrentIndex(int pos) {
        checkDevicePair(pos);
    }
    
    public DeviceWrapper getDevice(int pos) {
    	return manager != null ? manager.getDevice(pos) : null;     	
    }
    
    /**
     * peak at device connecting to
     *
     * @return null not found
     */
    @Override
    public DeviceWrapper getCurrentDevice() {
        return manager != null ? manager.getRemoteControlDevice() : null;
    }

    final String getLogTag() {
    	return Logger.hexIdentity(this);
    }

  /**
   * Rebuilds the shared deviceInfo from the current remote-control device each call and returns
   * null when there is none.
   */
  public DeviceInfo getCurrentDeviceInfo() {
    if (null != manager) {
    	DeviceWrapper item = manager.getRemoteControlDevice();
      if (null != item) {
    		deviceInfo.name = item.toString();
    		deviceInfo.setIp(item.getHost());
    		deviceInfo.source = item.getUpnpDevice() != null ?
    				DiscoveryMethod.DLNA : DiscoveryMethod.IpDetect;

    		return deviceInfo;
    	}
    }
    
    return null;
  }

    void onNoTvFound() {
        // NOTFINDTV is published before the remote-control device is cleared.
        status = ConnectionStatus.STATUS_NOTFINDTV;
        notifyStatus();
        removeDevice((DeviceWrapper)null);
    }


	@Override
	public void refresh() {
		Logger.info(getLogTag(), "hit");
		
		// It searches, then redials the cached device, then starts IP detection; the last step
		// only runs when the manager still has no devices.
		if (manager != null) {
			manager.searchDevices();
		}

		this.reconnectLast();

		this.checkDeviceIp();
	}

	@Override
	public boolean isConnected() {
		return manager != null ? manager.startScan() : false;
	}

	@Override
	public void addStatusListener(StatusListener listener) {
		// Only one external listener is allowed, so a second add without clear() fails the check.
		// The new listener receives the current status at once.
		LogicAssert.check(listener != null);
		LogicAssert.check(externalListener == null);
		this.externalListener = listener;
		
		this.notifyStatus();
	}

	@Override
	public void clear() {
		this.externalListener = null;
	}

  // doubles the delay on each retry, capped at maxDelay
  final void scheduleRetry() {
		if (this.handler != null) {
        // Removing first keeps at most one SavedDeviceTask pending. Delays run 2000, 4000, 8000
        // and 16000 ms, then stay at 32000, since 16000 doubled reaches the cap.
        this.handler.removeCallbacks(checkTask);
        this.handler.postDelayed(checkTask, retryDelay);

        retryDelay *= 2;
        if (retryDelay >= maxDelay) {
        	retryDelay = maxDelay;
        }
		}
	}

  void scheduleScan(long mills) {
  	if (this.handler != null) {
	    // Each call replaces any pending ScanTask; a delay of 0 runs it on the handler's next
	    // turn.
	    this.handler.removeCallbacks(scanTask);
	    this.handler.postDelayed(scanTask, mills);
  	}
  }

	final void notifyStatus() {
		if (this.externalListener != null)
			this.externalListener.onStatusChanged(this.status, null);
	}

	private void connectToIp(String ip) {
		Logger.info(this.getLogTag(), "hit, server ip: " + ip);

        // ModuleManager is initialised with the stored context before every connect, and the
        // result arrives through connectCallback.
        ModuleManager.init(this.context);
        com.yunos.lib.tvhelperengine.module.ModuleManager mgr = ModuleManager.getInstance();
        mgr.connect(ip, this.connectCallback);
	}

    private void connectToLastSaved() {
    	DeviceInfo item = DeviceCache.getInstance().getDeviceInfo();
      
        // Nothing is dialed when no device is cached or its IP is empty.
        if (item != null && StringUtils.isNotEmpty(item.getIp())) {
        	reconnectTo(item.getIp());
        }
    }

	private void reconnectTo(String ip) {
    	// The previous connection is released first, so only one connect is in flight.
    	stopConnect();
    	connectToIp(ip);
    }
}
