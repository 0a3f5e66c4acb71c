/*
 * Callbacks a scan of socket addresses reports: its start, each address found, finish and
 * cancellation.
 */
package com.meizu.flyme.remotecontrolphone.callback;

import java.net.InetSocketAddress;

public interface AddressScanListener {

    public void onScanStarted();
    
    public void onAddressFound(InetSocketAddress address);

    void onScanFinished();

    void onScanCancelled();

}
