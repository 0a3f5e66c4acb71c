/*
 * Callbacks the input listeners invoke on a reset and, with the start-input packet, when input
 * starts.
 */
package com.yunos.lib.tvhelperengine.input;

import com.yunos.tv.lib.ali_tvidclib.packet.IdcRawPacket_Ime_StartInput;

public interface EngineOptions {
	
	public void onReset();
	
	public void onStartInput( IdcRawPacket_Ime_StartInput packet);
	
}
