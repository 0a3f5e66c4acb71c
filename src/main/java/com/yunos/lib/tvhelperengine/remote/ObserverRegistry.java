/*
 * Registration interface for ScanObservers, returned by EngineFacade.getRegistry.
 */
package com.yunos.lib.tvhelperengine.remote;

public interface ObserverRegistry {

	public abstract void addObserver(ScanObserver o);

	public abstract void removeObserver(ScanObserver o);

}
