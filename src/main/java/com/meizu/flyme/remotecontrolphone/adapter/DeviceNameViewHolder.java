/*
 * Holds one device-name row for DeviceHelpAdapter, finding its name TextView once when created so
 * each bind can set the text without a lookup.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.view.View;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;

import flyme.support.v7.widget.bv;

public class DeviceNameViewHolder extends bv {

    final DeviceHelpAdapter adapter;
    private TextView nameView;


    public DeviceNameViewHolder(DeviceHelpAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameView = (TextView) itemView.findViewById(R.id.device_item_name);
    }

    public TextView getNameView() {
        return nameView;
    }
}
