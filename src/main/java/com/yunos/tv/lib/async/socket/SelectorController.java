/*
 * Starts and shuts down the shared NioThread instance.
 */
package com.yunos.tv.lib.async.socket;

public class SelectorController {

    public static void start() {
    	NioThread.createInstance();
    }

    public static void stop() {
    	NioThread.shutdown();
    }

}
