package com.meizu.flyme.remotecontrolphone;

import android.b.GestureManagerStandIn;
import android.b.d;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowServiceManager;

import com.meizu.flyme.remotecontrolphone.database.DatabaseHelper;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.update.UpdateChecker;
import com.meizu.flyme.remotecontrolphone.util.RemoteDataClient;

/**
 * The app as a new process: Robolectric makes a new application for each test in one JVM, so the
 * process-wide remote manager, database helper, help-data client and update result of an earlier
 * test are dropped before the app starts again.
 */
public class TestApplication extends RCApplication {
    /** The phone's gesture service, as its system has it. */
    public static final GestureManagerStandIn GESTURES = new GestureManagerStandIn();

    @Override
    public void onCreate() {
        // Registered before super.onCreate(), so the app finds the gesture service when it starts.
        ShadowServiceManager.addBinderService("gesture_manager", d.class, GESTURES);
        try {
            // These are reset before super.onCreate(), so the app starts on fresh state. started
            // goes back to false, the others to null.
            for (String name : new String[]{"started", "deviceScanner", "remoteControl"}) {
                Field field = RemoteManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(RemoteManager.INSTANCE, name.equals("started") ? (Object) false : null);
            }
            for (Class<?> singleton : new Class<?>[]{DatabaseHelper.class, RemoteDataClient.class}) {
                Field field = singleton.getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field in the app fails every test here at once.
            throw new AssertionError(e);
        }
        super.onCreate();
        try {
            // after the app is made: the checker reads its version from the app when first used
            Field field = UpdateChecker.class.getDeclaredField("updateInfo");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
