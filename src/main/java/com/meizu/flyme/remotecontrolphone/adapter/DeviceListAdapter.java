/*
 * Lists the devices held by the shared device scanner reached through RemoteManager.INSTANCE,
 * showing a display name, a connection state and a type-specific logo for each. The adapter keeps
 * no copy of the list: the count and every lookup read the scanner's current list on each call, so
 * rows show whatever the scanner holds at bind time. The b override builds a holder and fills in
 * its views, and the a override that takes a holder and a position fills them from the device at
 * that position. The a override taking only a position returns the same two paddings for every
 * row.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import flyme.support.v7.widget.aw;
import flyme.support.v7.widget.bv;
import flyme.support.v7.widget.y;

import java.util.HashMap;
import java.util.Map;

public class DeviceListAdapter extends aw implements y {
    private Context context;
    /**
     * Read once from dimension resources in the constructor, then handed out for every position.
     */
    private int dividerLeftPadding;
    private int horizontalPadding;
    /**
     * Maps a row position to whether that row's device matched the connected device at its last
     * bind; each bind overwrites the entry.
     */
    private Map<Integer, Boolean> expandedStates;
    public DeviceListAdapter(Context context) {
        this.context = context;
        dividerLeftPadding = this.context.getResources().getDimensionPixelSize(R.dimen.device_list_divider_left_padding);
        horizontalPadding = this.context.getResources().getDimensionPixelSize(R.dimen.device_list_horizontal_padding);
        expandedStates = new HashMap<>();
    }

    @Override
    public int a() {
        return RemoteManager.INSTANCE.getDeviceScanner().getDevices().size();
    }

    public DeviceViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.devices_list_item, parent, false);
        DeviceViewHolder viewHolder = new DeviceViewHolder(v);
        // DeviceViewHolder does no lookups of its own, so its three views are found once per
        // created row and reused on each bind.
        viewHolder.logo = (ImageView) v.findViewById(R.id.logoView);
        viewHolder.name = (TextView) v.findViewById(R.id.devices_item_name);
        viewHolder.state = (TextView) v.findViewById(R.id.connect_state);
        return viewHolder;
    }

    public void bindViewHolder(DeviceViewHolder holder, int position) {
        Device device = this.getDevice(position);
        holder.name.setText(device.name);
        // A null or empty name shows the unknown-device string; otherwise the text comes from the
        // scanner's name for the device type, replacing the name set just above.
        if (TextUtils.isEmpty(device.name)){
            holder.name.setText(context.getResources().getString(R.string.device_unknown));
        } else {
            holder.name.setText(""+RemoteManager.INSTANCE.getDeviceScanner().getDeviceName(device.type));
        }
        // Only the ip is compared, so every entry sharing the connected device's ip reads as
        // connected; a device with no ip keeps the row's previous state text.
        if (device.ip != null) {
            if(RemoteManager.INSTANCE.getDeviceScanner().getConnectedDevice() != null
                    && device.ip.equals(RemoteManager.INSTANCE.getDeviceScanner().getConnectedDevice().ip)){
                holder.state.setText(R.string.state_connected);
                expandedStates.put(position, true);
            }
            else{
                holder.state.setText(R.string.connectabel);
                expandedStates.put(position, false);
            }
        }
        // A null type keeps the row's previous logo, and any type outside the four named cases
        // gets the default logo.
        if (device.type != null) {
            switch(device.type){
                case BAIDU:
                    holder.logo.setImageResource(R.drawable.logo_baidu);
                    break;
                case MIBOX:
                    holder.logo.setImageResource(R.drawable.logo_xiaomi);
                    break;
                case LESHI:
                    holder.logo.setImageResource(R.drawable.logo_letv);
                    break;
                case ALI:
                    holder.logo.setImageResource(R.drawable.logo_tmall);
                    break;
                default:
                    holder.logo.setImageResource(R.drawable.logo_default);
            }
        }
    }
    @Override
    public void a(bv viewHodler, int position) {
        this.bindViewHolder((DeviceViewHolder) viewHodler, position);
    }

    @Override
    public bv b(ViewGroup parent, int viewType) {
        return this.createViewHolder(parent, viewType);
    }

    @Override
    public int[] a(int position) {
        // Both values come from the constructor, in the order divider left padding then horizontal
        // padding.
        return new int[]{this.dividerLeftPadding, this.horizontalPadding};
    }

    public final Device getDevice(int position) {
        // Any position at or past the scanner's list size gives null instead of throwing.
        return RemoteManager.INSTANCE.getDeviceScanner().getDevices().size() > position ? (Device) RemoteManager.INSTANCE.getDeviceScanner().getDevices().get(position) : null;
    }
}
