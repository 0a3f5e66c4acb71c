/*
 * Chooses which fragment fills the container as discovery goes on. scan runs at start, on the
 * refresh menu action and on rescan; it shows a new DeviceDiscoveryFragment and forgets the list.
 * onRefreshRequested adds the DeviceListFragment over the hidden scan page once any device is
 * known, or refreshes the list already shown. onScanFinished logs the count and shows
 * ScanFailedFragment when nothing was found. Both callbacks do their work on the UI thread, and a
 * Wi-Fi receiver is registered for the activity's lifetime.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.Fragment;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.fragment.DeviceDiscoveryFragment;
import com.meizu.flyme.remotecontrolphone.fragment.DeviceListFragment;
import com.meizu.flyme.remotecontrolphone.fragment.DiscoveryFragmentListener;
import com.meizu.flyme.remotecontrolphone.fragment.MenuAction;
import com.meizu.flyme.remotecontrolphone.fragment.MenuCallback;
import com.meizu.flyme.remotecontrolphone.fragment.ScanFailedFragment;
import com.meizu.flyme.remotecontrolphone.fragment.ScanFailedListener;
import com.meizu.flyme.remotecontrolphone.receiver.WifiStateBroadcaster;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.update.UpdateChecker;

/**
 * Discovery: the scanning radar while the scan runs, the device list as soon as a TV is found,
 * the scan-failed page when none is; the no-Wi-Fi page when Wi-Fi goes.
 */
public class DeviceDiscoverActivity extends AppBaseActivity
        implements DiscoveryFragmentListener, MenuCallback, ScanFailedListener {
    /**
     * A ScanFailedFragment built once with the activity and kept for the no-Wi-Fi page.
     */
    final Fragment noWifiFragment = ScanFailedFragment.newInstance();
    private final DeviceDiscoverWifiReceiver wifiReceiver = new DeviceDiscoverWifiReceiver(this);
    /**
     * Null while no list is shown; onRefreshRequested uses this to choose between adding the list
     * and refreshing it.
     */
    private DeviceListFragment deviceListFragment;
    private Fragment scanFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_discover);
        LocalBroadcastManager.getInstance(this).registerReceiver(wifiReceiver,
                new IntentFilter(WifiStateBroadcaster.ACTION_WIFI_STATE));
        scan();
        UpdateChecker.checkUpdateWithDelay(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wifiReceiver);
        super.onDestroy();
    }

    /**
     * replace removes every fragment in the container, the hidden scan page and the list included,
     * so callers also clear deviceListFragment.
     */
    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    private void scan() {
        // Cleared before the replace so the next refresh request adds a new list over the new scan
        // page.
        deviceListFragment = null;
        scanFragment = DeviceDiscoveryFragment.newInstance(true);
        show(scanFragment);
    }

    @Override
    public void onRefreshRequested() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no devices yet there is nothing to list, and the scan page stays in front.
                if (RemoteManager.INSTANCE.getDeviceScanner().getDevices().isEmpty()) {
                    return;
                }
                if (deviceListFragment == null) {
                    deviceListFragment = DeviceListFragment.newInstance();
                    // The scanning page stays behind the list, hidden, so its callback keeps
                    // handing found devices on and asking for this refresh.
                    getFragmentManager().beginTransaction().hide(scanFragment)
                            .add(R.id.fragment_container, deviceListFragment).commitAllowingStateLoss();
                } else {
                    deviceListFragment.refreshDevices();
                }
            }
        });
    }

    @Override
    public void onScanFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The number of devices found is logged as a decimal string.
                StatsTracker.trackEventWithParams(StatsTracker.actionScanResult,
                        String.valueOf(RemoteManager.INSTANCE.getDeviceScanner().getDevices().size()), null, null, null);
                // When devices were found, the list stays as it is; only an empty result replaces
                // everything with the scan-failed page and drops the list reference.
                if (RemoteManager.INSTANCE.getDeviceScanner().getDevices().isEmpty()) {
                    deviceListFragment = null;
                    show(ScanFailedFragment.newInstance());
                }
            }
        });
    }

    @Override
    public void onMenuAction(MenuAction action) {
        // Any other menu action is ignored here.
        if (action == MenuAction.REFRESH) {
            StatsTracker.trackEvent(StatsTracker.actionClkRefresh);
            scan();
        }
    }

    @Override
    public void onRescan() {
        scan();
    }
}
