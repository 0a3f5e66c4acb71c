package com.meizu.flyme.remotecontrolphone.fragment;

/**
 * Implemented by the activity hosting DeviceDiscoveryFragment; it is cast in onAttach.
 */
public interface DiscoveryFragmentListener {
    /** Called when the discovered devices should be refreshed. */
    void onRefreshRequested();

    /** Called by devices' discovery after scan finished. */
    void onScanFinished();
}
