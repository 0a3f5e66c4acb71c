/*
 * Hook that UpdateChecker and its runnables call through onUpdateRequired after an update check.
 */
package com.meizu.flyme.remotecontrolphone.update;

/**
 * 各种场合下的更新后续操作
 */
public interface UpdateListener {
    void onUpdateRequired();
}
