/*
 * Contract extending Controller with a CommandListener setter and dispatch methods for key codes,
 * text strings and CommandPair commands.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.control.Controller;
import com.meizu.flyme.remotecontrolphone.entity.CommandPair;
import com.meizu.flyme.remotecontrolphone.callback.CommandListener;

public interface RemoteListener extends Controller{

	void setCommandListener(CommandListener listener);
	void dispatchKey(int keyCode);
	void dispatchText(String text);
	void dispatchCommand(CommandPair commandPair);
}
