/*
 * Shows step-by-step help entries, each row with a step label, a description and an image fetched
 * by ImageLoadTask. The constructor works out once how wide step images should be from the screen
 * width. Each bind shows a placeholder and then starts a new load task with that width. setHelps
 * swaps the list reference only.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.entity.Help;
import com.meizu.flyme.remotecontrolphone.loader.ImageLoadTask;

import flyme.support.v7.widget.aw;
import flyme.support.v7.widget.bv;

import java.util.List;

public class HelpAdapter extends aw {
    private List<Help> helps;
    private Context context;
    private int stepImageWidth;

    public HelpAdapter(Context context, List<Help> helps) {
        this.context = context;
        this.helps = helps;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The available width is the screen width less the horizontal margin on both sides; for
        // example, a 1080-pixel display with a 24-pixel margin gives 1080 - 48 = 1032.
        this.stepImageWidth = dm.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.layout_margin_horizontal) * 2;
    }

    @Override
    public int a() {
        return this.helps.size();
    }

    @Override
    public bv b(ViewGroup parent, int viewType) {
        return this.createViewHolder(parent, viewType);
    }

    public HelpViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.device_help_item, parent, false);
        return new HelpViewHolder(v);
    }

    @Override
    public void a(bv viewHolder, int position) {
        this.bindViewHolder((HelpViewHolder)viewHolder, position);
    }

    public void bindViewHolder(HelpViewHolder holder, int position) {
        Help help = helps.get(position);
        if (help != null) {
            // The label is the step string followed directly by the order value, with nothing
            // added between them.
            String step = context.getResources().getString(R.string.step) + help.order;
            String des  = help.des;
            String imgUrl = help.imgUrl;
            TextView stepView = holder.step;
            TextView desView  = holder.des;
            ImageView imageView = holder.image;

            stepView.setText(step);
            desView.setText(des);

            // The placeholder goes in first, so a recycled row does not keep showing the previous
            // entry's image while the new one loads.
            imageView.setImageResource(R.drawable.downloading);
            // A fresh task starts on every bind, including rebinds of the same row, and each task
            // is given this view and the width fixed in the constructor.
            ImageLoadTask imageLoadTask = new ImageLoadTask(imageView, stepImageWidth);
            imageLoadTask.execute(new String[]{imgUrl});
        }

    }

    public void setHelps(List<Help> helps) {
        this.helps = helps;
    }
}
