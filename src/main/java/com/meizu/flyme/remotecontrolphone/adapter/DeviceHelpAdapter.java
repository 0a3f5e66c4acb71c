/*
 * Shows a caller-supplied list of devices as rows that each carry only the device's name. The b
 * override inflates a row and wraps it in a DeviceNameViewHolder. The a override that takes a
 * holder and a position casts the holder back and writes the name of the device at that position.
 * adjustListHeight sizes the list view from the current count, so it should run after the list it
 * measures is in place.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.entity.Device;

import flyme.support.v7.widget.MzRecyclerView;
import flyme.support.v7.widget.aw;
import flyme.support.v7.widget.bv;

import java.util.List;

public class DeviceHelpAdapter extends aw {

    /**
     * Every count, lookup and bind reads this list, and setDevices replaces it by reference only.
     */
    private List<Device> devices;
    private Context context;

    public DeviceHelpAdapter(Context context, List<Device> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int a() {
        return this.devices.size();
    }

    @Override
    public bv b(ViewGroup parent, int viewType) {
        return this.createViewHolder(parent, viewType);
    }

    public DeviceNameViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The parent only supplies layout parameters here; the row is not attached to it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_devices_list_item, parent, false);
        return new DeviceNameViewHolder(this, v);
    }

    public final Device getDevice(int position) {
        return this.devices.get(position);
    }

    @Override
    public void a(bv viewHholder, int position) {
        this.bindViewHolder((DeviceNameViewHolder) viewHholder, position);
    }

    public void bindViewHolder(DeviceNameViewHolder holder, int position) {
        TextView nameView = holder.getNameView();
        Device device = this.getDevice(position);
        // A null entry leaves whatever text the row already had.
        if (device != null) {
            nameView.setText(device.name);
        }
    }

    public void adjustListHeight(MzRecyclerView listView) {
        int itemHeight   = context.getResources().getDimensionPixelSize(R.dimen.device_item_height);
        int dividerHeight= context.getResources().getDimensionPixelSize(R.dimen.divider_line_height);
        // For example, a 48-pixel item, a 1-pixel divider and 3 devices give (48 + 1) * 3 = 147
        // pixels.
        int height       = (itemHeight + dividerHeight) * a();

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
