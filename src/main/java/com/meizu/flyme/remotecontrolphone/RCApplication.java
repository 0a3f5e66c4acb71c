/*
 * Sets up the app process: onCreate records the singleton, starts RemoteManager if needed,
 * initialises TvHelperEngine with a RemoteImeListener and ScanManager with a
 * DeviceListenerAdapter, starts the help-data update and listens for connectivity changes. It then
 * fetches the gesture_manager binder by reflection, passes it to e.a and keeps any result in
 * gestureManager. sendRemoteImeState, called from RemoteImeListener, opens RemoteInputActivity and
 * remembers whether the last request was a show. onTerminate releases the scan, remote and engine
 * parts.
 */
package com.meizu.flyme.remotecontrolphone;

import android.app.Application;
import android.b.d;
import android.b.e;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meizu.flyme.remotecontrolphone.activity.RemoteInputActivity;
import com.meizu.flyme.remotecontrolphone.receiver.WifiStateBroadcaster;
import com.meizu.flyme.remotecontrolphone.scan.ScanManager;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.ActivityStateUtil;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.yunos.lib.tvhelperengine.TvHelperEngine;
import com.yunos.lib.tvhelperengine.input.EngineOptions;
import com.yunos.tv.lib.ali_tvidclib.packet.IdcRawPacket_Ime_StartInput;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RCApplication extends Application {

	/**
	 * Stays null until onCreate runs; RCSaveService's constructor reads it.
	 */
	private static RCApplication instance;

	private ScanStateListener remoteImeCallback = new DeviceListenerAdapter(this);
	/**
	 * True after the last sendRemoteImeState that went through asked to show.
	 */
	private boolean remoteImeShown;
	private EngineOptions imeListener = new RemoteImeListener(this);

	private GestureBroadcastListener gestureListener = new GestureBroadcastListener(this);
	private d gestureManager = null;

	/**
	 * 获取APPlication实例
	 *
	 * @return Application实例
	 */
	public static RCApplication getInstance() {
		return instance;
	}

	final void sendRemoteImeState(boolean show, IdcRawPacket_Ime_StartInput startInput) {
		//隐藏时，仅在输入法Activity处于前台且已显示过时才发送
		if (!show && (!ActivityStateUtil.isActivityForeground(getApplicationContext(), RemoteInputActivity.class) || !remoteImeShown)) {
			return;
		}
		// Both show and hide go to RemoteInputActivity as an explicit intent carrying IsShow, plus
		// StartImeInfo when a start packet is given.
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(getPackageName(), RemoteInputActivity.class.getName()));
		Bundle bundle = new Bundle();
		bundle.putBoolean("IsShow", show);
		if (startInput != null) {
			bundle.putParcelable("StartImeInfo", startInput);
		}
		// Needed because startActivity is called from the Application context, not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		startActivity(intent);
		remoteImeShown = show;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, because RCSaveService started below looks the application up through
		// getInstance in its constructor.
		instance = this;

		if (!RemoteManager.INSTANCE.isStarted()) {
			RemoteManager.INSTANCE.start(instance);
		}

		TvHelperEngine.init(this, imeListener);
		ScanManager.getInstance().init(remoteImeCallback);

		// 开启服务获取求助的 data
		RCSaveService.startHelpDataUpdate(this);
		registerReceiver(new WifiStateBroadcaster(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		/**
		 * 注册手势监听
		 */
		try {
			// getService is static, so the object passed to invoke is ignored; any reflection
			// failure is printed and leaves gestureManager null, which skips the call below.
			Class serviceManager = Class.forName("android.os.ServiceManager");
			Method getService =
					serviceManager.getDeclaredMethod("getService", String.class);
			IBinder binder = (IBinder) getService.invoke(serviceManager, "gesture_manager");
			gestureManager = e.a(binder);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if (gestureManager != null){
			try {
				gestureManager.a(gestureListener, "RemoteControl");
			} catch (RemoteException e) {
				Logger.logInfo("IGestureManager threw RemoteException");
			}
		}
	}

	@Override
	public void onTerminate() {
		// Android calls onTerminate only in emulated process environments, not on production
		// devices, so this cleanup cannot be relied on.
		super.onTerminate();

		ScanManager.getInstance().release();
		RemoteManager.INSTANCE.stop();
		TvHelperEngine.release();
		if (gestureManager != null) {
			try {
				gestureManager.a(gestureListener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
