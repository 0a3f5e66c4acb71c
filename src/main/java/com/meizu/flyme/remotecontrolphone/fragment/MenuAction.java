/*
 * Menu actions passed to MenuCallback; DeviceListFragment's refresh button sends REFRESH.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

public enum MenuAction {
    REFRESH
}
