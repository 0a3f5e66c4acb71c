/*
 * Starts a named thread that prepares a Looper and loops on it. The constructor blocks until that
 * Looper exists, so getLooper and quit can be used as soon as construction returns.
 */
package com.meizu.common.widget;

import android.os.Looper;

class LooperThread implements Runnable {

    private final Object lock = new Object();
    private Looper looper;
    int priority;

    public LooperThread(String name) {
        new Thread(this, name).start();
        synchronized (lock) {
            while (looper == null)
                try {
                    // An interrupt is swallowed and the wait resumes until looper is set.
                    lock.wait();
                } catch (InterruptedException ignored) {
                }
            return;
        }
    }

    public Looper getLooper() {
        return looper;
    }

    public void quit() {
        looper.quit();
    }

    @Override
    public void run() {
        synchronized (lock) {
            Looper.prepare();
            looper = Looper.myLooper();
            lock.notifyAll();
        }
        Looper.loop();
    }
}
