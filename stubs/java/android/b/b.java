/*
 * Stand-in for the phone's gesture watcher callback (part of the phone's system, which can't be
 * had here): the gesture manager calls a(gesture) for each lock-screen gesture.
 */
package android.b;

import android.os.Binder;

public abstract class b extends Binder {
    public abstract void a(int gesture);
}
