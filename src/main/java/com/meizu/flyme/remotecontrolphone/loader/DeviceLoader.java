/*
 * Loads, in the background, the remote devices that have at least one help step for a given
 * problem, and reloads when the device table changes. loadInBackground calls loadDevices, which
 * walks every device row and runs one extra help query per row through hasStepForDevice.
 * DeviceObserver calls forceLoad on change notifications. onStartLoading registers that observer
 * and onReset removes it.
 */
package com.meizu.flyme.remotecontrolphone.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.meizu.flyme.remotecontrolphone.database.HelpColumns;
import com.meizu.flyme.remotecontrolphone.database.RemoteDeviceColumns;
import com.meizu.flyme.remotecontrolphone.entity.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceLoader extends AsyncTaskLoader {

    /**
     * The observer and its Handler are created together with the loader, so the Handler binds to
     * the constructing thread's Looper; building the loader on a thread without a Looper throws.
     */
    private ContentObserver deviceObserver = new DeviceObserver(this, new Handler());
    private Context context;
    /**
     * Problem whose help rows decide which devices are kept.
     */
    private int problemId;

    public DeviceLoader(Context context, int problemId) {
        super(context);
        this.context = context;
        this.problemId = problemId;
    }

    /**
     * True when the help table has any row for this device and the loader's problemId; only the
     * presence of a first row matters, and the step value is never read.
     */
    private boolean hasStepForDevice(int deviceId) {
        String[] projection = new String[]{"step"};
        String selection = "device_id=?" + " AND " + "problem_id=?";
        String[] selectionArgs = new String[]{String.valueOf(deviceId), String.valueOf(problemId)};
        Cursor cursor = context.getContentResolver().query(HelpColumns.CONTENT_URI, projection, selection, selectionArgs, null);
        try {
            if (cursor.moveToNext()) {
                return true;
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    public List<Device> loadDevices() {
        List<Device> deviceList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = new String[]{
                    "device_id",
                    "name"};
            // No sort order is passed, so device rows come in the provider's default order.
            cursor = context.getContentResolver().query(RemoteDeviceColumns.CONTENT_URI, projection, null, null, null);
            while (cursor.moveToNext()) {
                Device device = new Device();
                device.id = cursor.getInt(0);
                // Example: devices 3 and 7, where only 7 has help rows for the problem, give a
                // one-element list holding device 7; the name column is read only for kept
                // devices.
                if (hasStepForDevice(device.id)) {
                    device.name = cursor.getString(1);
                    deviceList.add(device);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return deviceList;
    }

    @Override
    public List<Device> loadInBackground() {
        return loadDevices();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Only the device URI is observed, so help changes that affect hasStepForDevice do not
        // trigger a reload.
        // Registered once: a restart first drops the registration of the earlier start.
        context.getContentResolver().unregisterContentObserver(deviceObserver);
        context.getContentResolver().registerContentObserver(RemoteDeviceColumns.CONTENT_URI, true, deviceObserver);
        // Starts a fresh load on every start rather than reusing an earlier result.
        forceLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        // After reset, change notifications no longer reach forceLoad.
        context.getContentResolver().unregisterContentObserver(deviceObserver);
    }
}
