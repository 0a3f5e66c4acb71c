/*
 * Lists the devices held by RemoteManager's scanner and opens the remote control for the one
 * tapped. A tap on a row reaches a, which passes the row position to onDeviceClicked. That method
 * marks the device as selected and, for ALI devices, sets the helper engine's current index. It
 * then lets DeviceSelectionListener start ControlActivity and records a stats event. The list is
 * refreshed on each resume, and the toolbar's refresh button is forwarded to the host activity,
 * which must implement MenuCallback, as MenuAction.REFRESH.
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
import com.meizu.flyme.remotecontrolphone.adapter.DeviceListAdapter;
import com.meizu.flyme.remotecontrolphone.callback.DeviceListener;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

import flyme.support.v7.widget.LinearLayoutManager;
import flyme.support.v7.widget.MzRecyclerView;
import flyme.support.v7.widget.RecyclerView;
import flyme.support.v7.widget.aj;
import flyme.support.v7.widget.x;

public class DeviceListFragment extends Fragment implements aj,
        View.OnClickListener {

    private MzRecyclerView deviceListView;
    private DeviceListAdapter deviceAdapter;

    /**
     * Created together with this fragment, but it reads context only when a device is tapped,
     * after onAttach has set it.
     */
    private DeviceListener deviceSelectionListener = new DeviceSelectionListener(this);

    private MenuCallback menuCallback;
    /**
     * Package-visible because DeviceSelectionListener starts ControlActivity from it; set in
     * onAttach.
     */
    Context context;

    public static DeviceListFragment newInstance() {
        DeviceListFragment fragment = new DeviceListFragment();
        fragment.setHasOptionsMenu(true);
        return fragment;
    }

    private void onDeviceClicked(int position) {
        // position is the adapter row that was tapped, as passed to a by the list view.
        final Device device = deviceAdapter.getDevice(position);

        RemoteManager.INSTANCE.getDeviceScanner().setSelectedDevice(device);

        // ALI devices also need the engine's index of the device's IP selected in the helper
        // engine; other types only need the selection.
        switch (device.type) {
            case ALI:
                com.yunos.lib.tvhelperengine.remote.EngineFacade.getController().setCurrentIndex(
                        com.yunos.lib.tvhelperengine.remote.EngineFacade.getController().indexOfSsid(device.getIP()));
                break;
            default:
                break;
        }

        // Hands off to DeviceSelectionListener, which starts ControlActivity; the ALI index is set
        // before this so it is already in place when that activity starts.
        deviceSelectionListener.onDeviceFound(device);

        StatsTracker.trackEventWithParams(StatsTracker.actionClkConnectedDeviceName, device.getName(), null, null, null);

    }

    @Override
    public void a(RecyclerView recyclerView, View itemView, int position, long id) {
        onDeviceClicked(position);
    }

    /**
     * deviceAdapter is created in onViewCreated, so a call made before the view exists does
     * nothing.
     */
    public void refreshDevices() {
        if (deviceAdapter != null) {
            deviceAdapter.refresh();
        }
    }

    public DeviceListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        try {
            // Attach fails at once if the host cannot take menu actions, instead of failing later
            // on a refresh tap.
            menuCallback = (MenuCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity must implement MenuCallback! activity:" +
                    activity);
        }
    }

    @Override
    public void onClick(View v) {
        /* Handle device refresh */
        if (v.getId() == R.id.refresh_btn) {
            if (menuCallback != null) {
                menuCallback.onMenuAction(MenuAction.REFRESH);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each return to the screen; the adapter exists by then, since onViewCreated comes
        // first.
        refreshDevices();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceListView = (MzRecyclerView) view.findViewById(R.id.deviceListView);
        deviceListView.setHasFixedSize(true);

        deviceAdapter = new DeviceListAdapter(context);
        deviceListView.setAdapter(deviceAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.a(1);
        deviceListView.setLayoutManager(llm);
        x dividerItemDecoration = new x(context);
        dividerItemDecoration.a(getResources().getDrawable(R.drawable.divider_line));
        dividerItemDecoration.a(deviceAdapter);
        deviceListView.a(dividerItemDecoration);

        deviceListView.setItemAnimator(new flyme.support.v7.widget.g());

        deviceListView.setOnItemClickListener(this);
        deviceListView.setSelector(R.drawable.btn_background_ripple_white);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        View toolbarChild = LayoutInflater.from(context).inflate(R.layout.device_list_tool_bar, toolbar, false);

        ((TextView) toolbarChild.findViewById(R.id.title_view)).setText(getActivity().getTitle());
        // Unlike on the discovery screen, which hides this button, here it stays visible and is
        // handled by onClick.
        toolbarChild.findViewById(R.id.refresh_btn).setOnClickListener(this);

        toolbar.addView(toolbarChild);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

}
