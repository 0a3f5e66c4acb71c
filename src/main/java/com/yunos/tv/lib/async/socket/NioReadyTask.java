/*
 * NioThread posts this Runnable through its Handler when its run method starts, and it tells the
 * one-shot readyListener that the thread is up.
 */
package com.yunos.tv.lib.async.socket;

import com.yunos.tv.lib.support.Logger;

class NioReadyTask implements Runnable {
    final NioThread owner;

    NioReadyTask(NioThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.info(owner.getLogTag(), "nio thread ready");
        if (null != owner.readyListener) {
            SocketAction listener = owner.readyListener;
            // The listener is cleared before it is called, so each assignment fires at most once.
            owner.readyListener = null;

            Logger.info(owner.getLogTag(), "notify user listener");
            listener.onComplete();
        }
    }
}
