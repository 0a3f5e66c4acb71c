/*
 * Why a module went offline; the flag decides whether ModuleManager drops its entry.
 */
package com.yunos.lib.tvhelperengine.module;

public enum OfflineReason {
	/**
	 * The only reason that keeps the entry, leaving the module listed with no handle.
	 */
	CloseByUser(false),
	RemoteModuleSendFin(true),
	RemoteModuleOffline(true),
	IdcConnectionErr(true);
	boolean removeOnOffline;
	
	OfflineReason(boolean shouldRemove) {
		removeOnOffline = shouldRemove;
	}
	
}
