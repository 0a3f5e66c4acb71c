/*
 * Connects scan and connection events to the registry: a scan start drops the input connection,
 * and a true connection state attaches it.
 */
package com.yunos.lib.tvhelperengine.input;

import com.yunos.lib.tvhelperengine.remote.DeviceInfo;
import com.yunos.lib.tvhelperengine.remote.ScanObserver;

class InputStateListener implements ScanObserver
{
    final ModuleRegistry manager;

    InputStateListener(ModuleRegistry moduleRegistry) {
        manager = moduleRegistry;
    }

    @Override
    public void onScanStarted() {
        // The registry's disconnect also sends onReset to the callback, if one is set.
        manager.disconnect();
    }

    @Override
    public void onDeviceFound( DeviceInfo device ) {
    }

    /**
     * A false state is ignored. Disconnection arrives only through onScanStarted().
     */
    @Override
    public void onConnectionChanged( boolean state ) {
        if ( state )
        {
            // connect checks that no connection is held yet, so two true states need a scan start
            // between them.
            manager.connect();
        }
    }
}
