package com.meizu.flyme.remotecontrolphone.fragment;

/**
 * action when device scan failed
 */
public interface ScanFailedListener {
    /**
     * Called when the user taps rescan.
     */
    void onRescan();
}
