/*
 * Screen for gesture-driven control that can also lock the phone. onCreate registers a
 * GestureReceiver for local "action_lock_screen_gesture" broadcasts and fetches
 * DevicePolicyManager, and onDestroy unregisters the receiver. Tapping the start button runs
 * StartClickListener, which calls requestDeviceAdmin. The system's answer returns to
 * onActivityResult under request code 1, and on RESULT_OK the screen locks at once. onStart and
 * onStop bracket page statistics.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.receiver.LockScreenDeviceAdminReceiver;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

public class LockScreenGestureFragment extends Fragment {

    /**
     * Created along with the fragment and holds a reference to it, so gestures can reach
     * getActivity().
     */
    private BroadcastReceiver gestureReceiver = new GestureReceiver(this);

    private DevicePolicyManager mDevicePolicyManager;

    final void requestDeviceAdmin() {
        Intent intent = new Intent(
                DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        // Names this app's admin receiver component, so the system prompt asks to activate that
        // admin.
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, LockScreenDeviceAdminReceiver.getComponentName(getActivity()));
        // Request code 1 must match the case in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 1);
    }

    private void handleAdminResult(int resultCode, Intent data) {
        Activity activity = getActivity();
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Only RESULT_OK locks, and a cancelled or other result does nothing.
                // mDevicePolicyManager is set in onCreate, which runs before any result can
                // arrive.
                mDevicePolicyManager.lockNow();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                handleAdminResult(resultCode, data);
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("action_lock_screen_gesture");
        // Registered in onCreate rather than onStart, so gestures keep being handled while the
        // fragment is stopped, until onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(gestureReceiver, filter);
        mDevicePolicyManager = (DevicePolicyManager) getActivity().getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_screen_getsture_controller_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(gestureReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        StatsTracker.onPageStart(StatsTracker.pageLockControl);
    }

    @Override
    public void onStop() {
        super.onStop();
        StatsTracker.onPageEnd(StatsTracker.pageLockControl);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.start_to_use).setOnClickListener(new StartClickListener(this));
    }
}
