/*
 * Opens the control screen for a device: it stores the device as the scanner's selected device,
 * then starts ControlActivity from the list fragment's context, which onAttach must already have
 * set.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.content.Intent;

import com.meizu.flyme.remotecontrolphone.activity.ControlActivity;
import com.meizu.flyme.remotecontrolphone.callback.DeviceListener;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

class DeviceSelectionListener implements DeviceListener {
    final DeviceListFragment fragment;

    DeviceSelectionListener(DeviceListFragment deviceListFragment) {
        fragment = deviceListFragment;
    }

    @Override
    public void onDeviceFound(Device device) {
        RemoteManager.INSTANCE.getDeviceScanner().setSelectedDevice(device);

        // The context is the host activity stored in onAttach, so a plain intent with no task
        // flags can start the activity.
        Intent intent = new Intent(fragment.context, ControlActivity.class);
        fragment.context.startActivity(intent);
    }
}
