/*
 * STAND-IN for the phone's gesture manager service (part of the phone's system, which can't be had
 * here): it keeps the registered watchers and hands each gesture it is given to them. A run or test
 * registers it as the system service "gesture_manager".
 */
package android.b;

import android.os.Binder;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GestureManagerStandIn extends Binder implements d {
    private final Map<b, String> watchers = new ConcurrentHashMap<b, String>();

    @Override
    public void a(b watcher, String tag) {
        watchers.put(watcher, tag);
    }

    @Override
    public void a(b watcher) {
        watchers.remove(watcher);
    }

    /** The phone saw a lock-screen gesture: each watcher is told its code. */
    public void gesture(int code) {
        for (b watcher : watchers.keySet()) {
            watcher.a(code);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
