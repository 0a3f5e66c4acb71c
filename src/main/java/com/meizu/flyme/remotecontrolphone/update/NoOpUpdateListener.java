/*
 * Default UpdateListener in UpdateChecker; onUpdateRequired does nothing.
 */
package com.meizu.flyme.remotecontrolphone.update;

final class NoOpUpdateListener implements UpdateListener {
    @Override
    public void onUpdateRequired() {
    }
}
