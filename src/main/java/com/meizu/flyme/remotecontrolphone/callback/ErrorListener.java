/*
 * Single callback that receives an error as a message string.
 */
package com.meizu.flyme.remotecontrolphone.callback;

public interface ErrorListener {

    public void onError(String message);

}
