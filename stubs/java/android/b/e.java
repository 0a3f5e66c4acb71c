/*
 * Stand-in for the phone's gesture manager service binding (part of the phone's system, which
 * can't be had here): turns the service's binder into its interface. Only a binder that is itself
 * the interface (the same process) can be used; other binders give null, as there is no system
 * service to talk to.
 */
package android.b;

import android.os.IBinder;

public final class e {
    private e() {
    }

    public static d a(IBinder binder) {
        return binder instanceof d ? (d) binder : null;
    }
}
