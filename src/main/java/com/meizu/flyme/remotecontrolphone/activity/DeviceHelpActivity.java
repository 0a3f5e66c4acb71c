/*
 * Shows help for one problem in two steps: a list of the devices loaded by DeviceLoader, then,
 * once one is tapped, that device's steps loaded by HelpLoader into a second list that replaces
 * the first. The problem id comes from the intent and is read by both loaders. The two lists swap
 * by visibility only, so the device list is still there, hidden, while the steps show. Stats page
 * start and end calls bracket the time the screen is in the foreground.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.adapter.DeviceHelpAdapter;
import com.meizu.flyme.remotecontrolphone.adapter.HelpAdapter;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.Help;
import com.meizu.flyme.remotecontrolphone.loader.DeviceLoader;
import com.meizu.flyme.remotecontrolphone.loader.HelpLoader;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

import java.util.ArrayList;
import java.util.List;

import flyme.support.v7.widget.MzRecyclerView;
import flyme.support.v7.widget.RecyclerView;
import flyme.support.v7.widget.aj;

/**
 * Help for one problem by device: the devices that have steps for it (DeviceLoader), then, for the
 * device tapped, its steps with their pictures (HelpLoader).
 */
public class DeviceHelpActivity extends AppBaseActivity implements aj {
    /**
     * Key of the int extra. A missing extra gives problem id 0.
     */
    public static final String EXTRA_PROBLEM_ID = "problem_id";

    private int problemId;
    private MzRecyclerView deviceListView;
    private MzRecyclerView helpListView;
    private DeviceHelpAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_help);
        findViewById(R.id.back).setOnClickListener(new DeviceHelpCloseListener(this));
        // This must be set before initLoader below, because onCreateLoader reads it when it builds
        // the DeviceLoader.
        problemId = getIntent().getIntExtra(EXTRA_PROBLEM_ID, 0);
        deviceListView = (MzRecyclerView) findViewById(R.id.device_list);
        deviceListView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is the item listener, so taps arrive in a(...) below with the tapped
        // position.
        deviceListView.setOnItemClickListener(this);
        helpListView = (MzRecyclerView) findViewById(R.id.help_list);
        helpListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is attached to the list only when the devices arrive.
        deviceAdapter = new DeviceHelpAdapter(this, new ArrayList<Device>());
        // Id 0 is the device loader and id 1 the help loader; distinct ids keep them apart in the
        // one LoaderManager. initLoader reuses an existing loader with id 0 and does not start a
        // second query.
        getLoaderManager().initLoader(0, null, new LoaderManager.LoaderCallbacks<List<Device>>() {
            @Override
            public Loader<List<Device>> onCreateLoader(int id, Bundle args) {
                return new DeviceLoader(DeviceHelpActivity.this, problemId);
            }

            @Override
            public void onLoadFinished(Loader<List<Device>> loader, List<Device> devices) {
                deviceAdapter.setDevices(devices);
                // The adapter is attached here, after it has its data, and its height adjustment
                // runs only once it is attached.
                deviceListView.setAdapter(deviceAdapter);
                deviceAdapter.adjustListHeight(deviceListView);
            }

            @Override
            public void onLoaderReset(Loader<List<Device>> loader) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.onPageStart(StatsTracker.pageConnectDeviceHelp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsTracker.onPageEnd(StatsTracker.pageConnectDeviceHelp);
    }

    /** A device tapped: its steps take the place of the device list. */
    @Override
    public void a(RecyclerView recyclerView, View itemView, int position, long id) {
        // The position indexes the adapter's current device list. The device is final so the
        // loader callbacks below can capture it.
        final Device device = deviceAdapter.getDevice(position);
        ((TextView) findViewById(R.id.title)).setText(device.name);
        deviceListView.setVisibility(View.GONE);
        helpListView.setVisibility(View.VISIBLE);
        // restartLoader, not initLoader: each tap drops any earlier loader with id 1 and queries
        // for the newly tapped device. initLoader would hand back the first device's steps.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<List<Help>>() {
            @Override
            public Loader<List<Help>> onCreateLoader(int id, Bundle args) {
                return new HelpLoader(DeviceHelpActivity.this, problemId, device.id);
            }

            @Override
            public void onLoadFinished(Loader<List<Help>> loader, List<Help> helps) {
                // Each result gets a new HelpAdapter, replacing the one from the previous device.
                helpListView.setAdapter(new HelpAdapter(DeviceHelpActivity.this, helps));
            }

            @Override
            public void onLoaderReset(Loader<List<Help>> loader) {
            }
        });
    }
}
