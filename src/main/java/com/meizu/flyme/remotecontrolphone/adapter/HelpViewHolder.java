/*
 * Holds one help row, finding its image, description and step views once when created so
 * HelpAdapter can set them directly on each bind.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;

import flyme.support.v7.widget.bv;

public class HelpViewHolder extends bv {
    public ImageView image;
    public TextView des;
    public TextView step;


    public HelpViewHolder(View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(R.id.device_help_image_view);
        this.des   = (TextView) itemView.findViewById(R.id.device_help_des_text_view);
        this.step  = (TextView) itemView.findViewById(R.id.device_help_step_text_view);
    }
}
