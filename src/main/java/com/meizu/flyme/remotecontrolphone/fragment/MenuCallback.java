/*
 * The activity hosting DeviceListFragment must implement this to receive its menu actions.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

public interface MenuCallback {
    void onMenuAction(MenuAction action);
}
