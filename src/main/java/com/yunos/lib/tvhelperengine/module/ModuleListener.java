/*
 * Gets a module's online event with its version, and its offline event with the reason.
 */
package com.yunos.lib.tvhelperengine.module;

public interface ModuleListener {
	void onModuleOnline(ModuleId moduleId,int version);
	void onModuleOffline(ModuleId moduleId,OfflineReason reason);
}
