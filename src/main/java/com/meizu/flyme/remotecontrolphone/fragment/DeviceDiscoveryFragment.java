/*
 * Shows the scanning screen while devices are searched for and passes scan progress to the host
 * activity, which must implement DiscoveryFragmentListener. onAttach stores the activity as the
 * listener and onDetach clears it. DeviceDiscoveryCallback, registered with ScanManager from
 * onCreate to onDestroy, calls that listener as scan events arrive. A scan is started in onCreate
 * only when the should_scan argument set by newInstance is true. The view shows a scanning
 * animation, the network info and a toolbar whose refresh button is hidden.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.scan.ScanManager;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;
import com.meizu.flyme.remotecontrolphone.widget.ScanView;

public class DeviceDiscoveryFragment extends Fragment {
    /**
     * Package-visible so DeviceDiscoveryCallback can reach it; null before onAttach and after
     * onDetach, which the callback checks on each event.
     */
    DiscoveryFragmentListener listener;
    private Context context;

    private ScanView scanView;
    private TextView netInfoView;
    private TextView scanStateView;

    private boolean shouldScan;

    /**
     * One instance for the fragment's life, so removeListener in onDestroy removes the same object
     * that onCreate added.
     */
    private ScanStateListener discoveryCallback = new DeviceDiscoveryCallback(this);

    /**
     * The flag travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment, so onCreate reads it from there rather than from a field.
     */
    public static DeviceDiscoveryFragment newInstance(boolean shouldScan) {
        DeviceDiscoveryFragment fragment = new DeviceDiscoveryFragment();
        Bundle args = new Bundle();
        args.putBoolean("should_scan", shouldScan);
        fragment.setArguments(args);
        return fragment;
    }

    public DeviceDiscoveryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        try {
            listener = (DiscoveryFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shouldScan = getArguments().getBoolean("should_scan");
        }
        // The listener is registered before startScan, so scan events from the very start of the
        // scan reach the fragment.
        ScanManager.getInstance().addListener(discoveryCallback);

        if (shouldScan) {
            /** Start scan immediately if requested */
            ScanManager.getInstance().startScan();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_discovery, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ScanManager.getInstance().removeListener(discoveryCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // scanView is assigned in onViewCreated, which the framework runs before onResume.
        scanView.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        StatsTracker.onPageStart(StatsTracker.pageScan);
    }

    @Override
    public void onStop() {
        super.onStop();
        StatsTracker.onPageEnd(StatsTracker.pageScan);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scanView = (ScanView) view.findViewById(R.id.scanView);
        scanStateView = (TextView) view.findViewById(R.id.scanStateTextView);
        scanStateView.setText(R.string.scan_state_scanning);
        netInfoView = (TextView) view.findViewById(R.id.netInfoTextView);
        netInfoView.setText(getResources().getString(R.string.network_info, NetworkUtil.getNetworkInfo(context)));

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        // Inflated with attachToRoot false and added by hand below, so the toolbar supplies the
        // layout params and the child is added only once.
        View toolbarChild = LayoutInflater.from(context).inflate(R.layout.device_list_tool_bar, toolbar, false);

        ((TextView)toolbarChild.findViewById(R.id.title_view)).setText(getActivity().getTitle());
        // Hide refresh btn
        toolbarChild.findViewById(R.id.refresh_btn).setVisibility(View.GONE);

        toolbar.addView(toolbarChild);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }
}
