/*
 * Screen shown when device scanning finds nothing. onAttach requires the host activity to
 * implement ScanFailedListener. onViewCreated picks a stub layout by network state, fills in
 * network details and builds the toolbar. onClick forwards rescans to the listener or opens help
 * and feedback, logging a stats event for each.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.activity.HelpAndFeedBackActivity;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;

public class ScanFailedFragment extends Fragment implements View.OnClickListener {

    private ScanFailedListener listener;
    private Button rescanButton;
    private TextView netInfoView;
    private Context context;

    /**
     * Takes no arguments; all state comes from the host activity at attach time.
     */
    public static ScanFailedFragment newInstance() {
        return new ScanFailedFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        try {
            // A host that does not implement ScanFailedListener fails here at attach, with a
            // ClassCastException naming the activity, instead of later on a click.
            listener = (ScanFailedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnScanFailedFragmentListener");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rescanView) {
            StatsTracker.trackEvent(StatsTracker.actionClkScanOrRescan);
            // listener is cleared in onDetach, so a click that arrives after detach is dropped
            // instead of reaching a detached activity.
            if (listener != null) {
                listener.onRescan();
            }
        } else if (v.getId() == R.id.connect_help) {
            StatsTracker.trackEvent(StatsTracker.actionClkConnectHelp);
            startActivity(new Intent(context, HelpAndFeedBackActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_failed, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached activity is no longer held.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rescanButton = (Button) view.findViewById(R.id.rescanView);
        rescanButton.setOnClickListener(this);

        // set network info
        if (NetworkUtil.isNetworkAvailable(context)) {
            // With a network, the no_device stub is inflated and its netInfoTextView shows
            // NetworkUtil's description through the network_info string. connect_help is wired
            // only in this branch, so without a network onClick never sees it.
            ViewStub noNetworkView = (ViewStub) view.findViewById(R.id.no_device);
            noNetworkView.inflate();
            netInfoView = (TextView) view.findViewById(R.id.netInfoTextView);
            String netInfo = NetworkUtil.getNetworkInfo(context);
            netInfoView.setText(getResources().getString(R.string.network_info, netInfo));
            // add help
            view.findViewById(R.id.connect_help).setOnClickListener(this);
        } else {
            // Without a network, only the no_network stub is inflated and no help listener is set.
            ViewStub noNetworkView = (ViewStub) view.findViewById(R.id.no_network);
            noNetworkView.inflate();
        }

        // add toolbar
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The custom bar is inflated with the Toolbar as its layout parent but not attached, then
        // added by hand after its refresh button is hidden.
        View toolBar = LayoutInflater.from(context).inflate(R.layout.device_list_tool_bar, toolbar, false);
        TextView titleView = (TextView) toolBar.findViewById(R.id.title_view);
        titleView.setText(getActivity().getTitle());
        View refreshButton = toolBar.findViewById(R.id.refresh_btn);
        refreshButton.setVisibility(View.GONE);
        toolbar.addView(toolBar);
        // Requires the host to be an AppCompatActivity, or the cast fails; setSupportActionBar
        // makes this Toolbar the activity's action bar.
        AppCompatActivity activity = (AppCompatActivity)getActivity();
        activity.setSupportActionBar(toolbar);
    }
}
