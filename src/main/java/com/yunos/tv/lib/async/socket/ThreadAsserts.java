/*
 * Thread-identity checks that compare the current thread's id with the id recorded by the
 * NioThread singleton or by a socket.
 */
package com.yunos.tv.lib.async.socket;

import com.yunos.tv.lib.support.LogicAssert;

class ThreadAsserts {
    public static void assertSocketThread(AsyncSocket sock, String opName) {
        if (!isSocketOwnerThread(sock)) {
            LogicAssert.check(opName + " can only be called in the same thread as the socket created", false);
        }
    }

    /**
     * getInstance and getThreadId both assert, so this fails before createInstance or before the
     * NIO thread has started running.
     */
    public static boolean isNioThread() {
        return (Thread.currentThread().getId() == NioThread.getInstance().getThreadId());
    }

    public static boolean isSocketOwnerThread(AsyncSocket socket) {
        return (Thread.currentThread().getId() == socket.getThreadId());
    }
}
