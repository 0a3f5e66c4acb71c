/*
 * Touch phases whose names fill the eventAction attribute of socket key messages.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

public enum TouchAction  {
    TR_DOWN,
    TR_UP,
    TR_MOVE,
    TR_PRESS;
}
