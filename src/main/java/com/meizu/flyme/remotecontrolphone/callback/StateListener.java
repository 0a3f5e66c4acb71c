/*
 * Two parameterless callbacks, one for start and one for stop.
 */
package com.meizu.flyme.remotecontrolphone.callback;

public interface StateListener {
	
	public void onStart();
	public void onStop();
	
}
