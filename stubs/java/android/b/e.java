/*
 * Stand-in for the phone's gesture manager service binding (part of the phone's system, which
 * can't be had here): turns the service's binder into its interface. Only a binder that holds the
 * interface in this process (as GestureManagerStandIn registered as a service does) can be used;
 * other binders give null, as there is no system service to talk to.
 */
package android.b;

import android.os.IBinder;
import android.os.IInterface;

public final class e {
    private e() {
    }

    public static d a(IBinder binder) {
        if (binder instanceof d) {
            return (d) binder;
        }
        IInterface local = binder == null ? null : binder.queryLocalInterface(d.class.getCanonicalName());
        return local instanceof d ? (d) local : null;
    }
}
