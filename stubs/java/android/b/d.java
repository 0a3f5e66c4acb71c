/*
 * Stand-in for the phone's gesture manager service interface (part of the phone's system, which
 * can't be had here): registers and unregisters lock-screen gesture watchers.
 */
package android.b;

import android.os.IInterface;
import android.os.RemoteException;

public interface d extends IInterface {
    void a(b watcher, String tag) throws RemoteException;

    void a(b watcher) throws RemoteException;
}
