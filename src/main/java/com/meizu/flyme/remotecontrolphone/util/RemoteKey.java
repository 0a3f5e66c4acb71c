/*
 * Directional, select and back keys that can be sent, plus UNDEFINE for an unmapped key.
 */
package com.meizu.flyme.remotecontrolphone.util;

public enum RemoteKey {
	UP, DOWN, LEFT, RIGHT, CENTER, BACK, UNDEFINE
}
