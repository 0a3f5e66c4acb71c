/*
 * Holds one device row; its three views stay null until DeviceListAdapter.createViewHolder finds
 * and assigns them.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flyme.support.v7.widget.bv;

public class DeviceViewHolder extends bv {
    public TextView name;
    public ImageView logo;
    public TextView state;
    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
