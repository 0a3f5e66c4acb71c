/*
 * Writes remote and connection data into the app's content provider on an IntentService worker
 * thread, one intent at a time. The static starters pack a request into an intent: saveDevice for
 * the last-connected device, startHelpDataUpdate for the help tables. A help-data request fetches
 * the server's update times and, for each of the keys p, d and h present, replaces the whole
 * problem, device or help table with freshly fetched rows in one delete-then-insert batch, then
 * stores the time under that key in the latest-update-time table.
 */
package com.meizu.flyme.remotecontrolphone;

import android.app.IntentService;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.meizu.flyme.remotecontrolphone.database.HelpColumns;
import com.meizu.flyme.remotecontrolphone.database.LatestUpdateTimeColumns;
import com.meizu.flyme.remotecontrolphone.database.LocalDeviceColumns;
import com.meizu.flyme.remotecontrolphone.database.ProblemColumns;
import com.meizu.flyme.remotecontrolphone.database.RemoteDeviceColumns;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.Help;
import com.meizu.flyme.remotecontrolphone.entity.Problem;
import com.meizu.flyme.remotecontrolphone.util.RemoteDataClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RCSaveService extends IntentService {

	private static final String ACTION_UPDATE_LAST_CONNECT = "com.meizu.flyme.rc_phone.UPDATE_LAST_CONNECT";
	private static final String ACTION_UPDATE_HELP_DATA = "com.meizu.flyme.rc_phone.UPDATE_HELP_DATA";

	/**
	 * Extra keys written by saveDevice and read back in onHandleIntent.
	 */
	private static final String EXTRA_WIFI_IP = "com.meizu.flyme.rcphone.WIFI_IP";
	private static final String EXTRA_NAME = "com.meizu.flyme.rcphone.NAME";
	private static final String EXTRA_IP = "com.meizu.flyme.rcphone.IP";
	private static final String EXTRA_TYPE = "com.meizu.flyme.rcphone.TYPE";

	private RemoteDataClient dataClient;
	
	public RCSaveService() {
		super("RCSaveService");
		// Runs when the system creates the service, so RCApplication.onCreate must already have
		// set the instance.
		dataClient = RemoteDataClient.getInstance(RCApplication.getInstance().getApplicationContext());
	}

	/**
	 * The times are stored as received, with no comparison to the stored ones here; for a map
	 * holding only p and h, the problem and help tables are rewritten and the device table is left
	 * alone.
	 */
	private void saveAll() {
		Map<String, Long> updateTimeMap = dataClient.fetchLastUpdateTimes();

		if (updateTimeMap.containsKey("p")) {
			saveProblems(updateTimeMap.get("p"));
		}

		if (updateTimeMap.containsKey("d")) {
			saveDevices(updateTimeMap.get("d"));
		}

		if (updateTimeMap.containsKey("h")) {
			saveHelps(updateTimeMap.get("h"));
		}
	}

	private void saveProblems(long updateTime) {
		List<Problem> problems = dataClient.fetchProblems();
		// Build up new values to store in the provider.
		ArrayList<ContentProviderOperation> batch = new ArrayList<>();
		// The delete goes first in the same batch, so old rows are replaced rather than merged; an
		// empty fetched list leaves the table empty.
		batch.add(ContentProviderOperation.newDelete(ProblemColumns.CONTENT_URI).build());
		ContentProviderOperation.Builder builder;
		for (Problem problem : problems) {
			builder = ContentProviderOperation.newInsert(ProblemColumns.CONTENT_URI)
					.withValue("name", problem.name)
					.withValue("problem_id", problem.id)
					.withValue("type", problem.type);
			batch.add(builder.build());
		}
		// Apply all inserts in bulk.
		try {
			// Batch failures are only printed, and the update time below is written either way.
			getContentResolver().applyBatch("com.meizu.flyme.remotecontrolphone", batch);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		saveUpdateTime(updateTime, "p");
	}

	/**
	 * Keeps one row per type: updates it when the query finds a row for the type, inserts one
	 * otherwise.
	 */
	private void saveUpdateTime(long updateTime, String type) {
		ContentValues values = new ContentValues();
		values.put("type", type);
		values.put("update_time", updateTime);
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(LatestUpdateTimeColumns.CONTENT_URI,
					new String[] { "update_time" }, "type=?", new String[] { type }, null);
			// moveToNext on a fresh cursor is true exactly when the query returned at least one
			// row.
			if (cursor.moveToNext()) {
				// 原来有
				getContentResolver().update(LatestUpdateTimeColumns.CONTENT_URI, values, "type=?", new String[] { type });
			} else {
				getContentResolver().insert(LatestUpdateTimeColumns.CONTENT_URI, values);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Called from RCApplication.onCreate on every process start.
	 */
	public static void startHelpDataUpdate(Context context) {
        Intent intent = new Intent(context, RCSaveService.class);
        intent.setAction(ACTION_UPDATE_HELP_DATA);
        context.startService(intent);
    }

    /**
     * Only packs the arguments; the database write happens later in onHandleIntent on the worker
     * thread.
     */
    public static void saveDevice(Context context, String wifiIp, String name, String ip, int type) {
        Intent intent = new Intent(context, RCSaveService.class);
        intent.setAction(ACTION_UPDATE_LAST_CONNECT);
        intent.putExtra(EXTRA_WIFI_IP, wifiIp);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_IP, ip);
        intent.putExtra(EXTRA_TYPE, type);
        context.startService(intent);
    }

	/**
	 * Rows are matched by ip alone: an existing row only gets its last_connect time refreshed,
	 * keeping its first wifi_ip, name and type.
	 */
	private void saveLastConnect(String wifiIp, String name, String ip, int type) {
		Cursor cursor = getContentResolver().query(LocalDeviceColumns.CONTENT_URI, new String[] { "_id" },
				"ip=?", new String[] { ip }, null);
		try {
			if (cursor.moveToNext()) {
				// 原来有
				ContentValues values = new ContentValues();
				values.put("last_connect", System.currentTimeMillis());
				getContentResolver().update(LocalDeviceColumns.CONTENT_URI, values, "ip=?", new String[] { ip });
			} else {
				// 原来没有
				ContentValues values = new ContentValues();
				values.put("wifi_ip", wifiIp);
				values.put("name", name);
				values.put("ip", ip);
				values.put("type", type);
				values.put("last_connect", System.currentTimeMillis());
				getContentResolver().insert(LocalDeviceColumns.CONTENT_URI, values);
			}
		} finally {
			cursor.close();
		}
	}

	private void saveDevices(long updateTime) {
		List<Device> devices = dataClient.fetchDevices();
		// Build up new values to store in the provider.
		ArrayList<ContentProviderOperation> batch = new ArrayList<>();
		// Same replace-all pattern as saveProblems, recorded in the update-time table under d.
		batch.add(ContentProviderOperation.newDelete(RemoteDeviceColumns.CONTENT_URI).build());
		ContentProviderOperation.Builder builder;
		for (Device device : devices) {
			builder = ContentProviderOperation.newInsert(RemoteDeviceColumns.CONTENT_URI)
					.withValue("device_id", device.id)
					.withValue("name", device.name);
			batch.add(builder.build());
		}
		// Apply all inserts in bulk.
		try {
			getContentResolver().applyBatch("com.meizu.flyme.remotecontrolphone", batch);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		saveUpdateTime(updateTime, "d");
	}

	private void saveHelps(long updateTime) {
		List<Help> helps = dataClient.getHelpList();
		// Build up new values to store in the provider.
		ArrayList<ContentProviderOperation> batch = new ArrayList<>();
		batch.add(ContentProviderOperation.newDelete(HelpColumns.CONTENT_URI).build());
		ContentProviderOperation.Builder builder;
		for (Help help : helps) {
			// The help's order field is stored in the step column.
			builder = ContentProviderOperation.newInsert(HelpColumns.CONTENT_URI)
					.withValue("problem_id", help.problem_id)
					.withValue("device_id", help.device_id)
					.withValue("step", help.order)
					.withValue("des", help.des)
					.withValue("imgUrl", help.imgUrl)
					.withValue("imgColor", help.imgColor);
			batch.add(builder.build());
		}
		// Apply all inserts in bulk.
		try {
			getContentResolver().applyBatch("com.meizu.flyme.remotecontrolphone", batch);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		saveUpdateTime(updateTime, "h");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent, or one with an unrecognised action, is ignored.
		if (intent != null) {
			final String action = intent.getAction();
			if (ACTION_UPDATE_LAST_CONNECT.equals(action)) {
			    String wifiIp = intent.getStringExtra(EXTRA_WIFI_IP);
			    String name = intent.getStringExtra(EXTRA_NAME);
			    String ip = intent.getStringExtra(EXTRA_IP);
			    // type becomes -1 when the extra is absent.
			    int type = intent.getIntExtra(EXTRA_TYPE, -1);
				saveLastConnect(wifiIp, name, ip, type);
			} else if (ACTION_UPDATE_HELP_DATA.equals(action)) {
				saveAll();
			}
		}
	}

}
