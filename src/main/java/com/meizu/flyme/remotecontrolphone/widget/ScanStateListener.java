/*
 * Callbacks for a scan starting and stopping; both take no arguments.
 */
package com.meizu.flyme.remotecontrolphone.widget;

public interface ScanStateListener {
    void onStart();

    void onStop();
}
