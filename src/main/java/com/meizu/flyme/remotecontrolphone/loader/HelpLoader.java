/*
 * Loads, in the background, the help steps for one problem and device pair, and reloads whenever
 * the help table reports a change. loadInBackground calls loadHelps. HelpObserver calls forceLoad
 * on change notifications; it is registered in onStartLoading and removed in onReset. The loader
 * must be built on a thread with a Looper, because its observer's Handler is created along with
 * it.
 */
package com.meizu.flyme.remotecontrolphone.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.meizu.flyme.remotecontrolphone.database.HelpColumns;
import com.meizu.flyme.remotecontrolphone.entity.Help;

import java.util.ArrayList;
import java.util.List;

public class HelpLoader extends AsyncTaskLoader {

    private ContentObserver helpObserver = new HelpObserver(this, new Handler());
    private Context context;
    private int problemId ;
    private int deviceId ;

    public HelpLoader(Context context, int problemId, int deviceId) {
        super(context);
        this.context = context;
        this.deviceId = deviceId;
        this.problemId = problemId;
    }

    public List<Help> loadHelps() {
        List<Help> helpList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Both ids are ints, so concatenating them puts only digits and a possible minus sign
            // into the selection.
            String selection = "problem_id=" + problemId
                    + " AND device_id=" + deviceId ;
            String[] projection = new String[]{
                    "step",
                    "des",
                    "imgUrl",
                    "imgColor"};
            // No sort order is passed, so steps come in the provider's default order, and the list
            // is not sorted by step afterwards.
            cursor = context.getContentResolver().query(HelpColumns.CONTENT_URI, projection, selection, null, null);
            while (cursor.moveToNext()) {
                Help help = new Help();
                // order takes the step column; the text columns are copied as strings and may be
                // null when the column is null.
                help.order = cursor.getInt(0);
                help.des = cursor.getString(1);
                help.imgUrl = cursor.getString(2);
                help.imgColor = cursor.getString(3);
                helpList.add(help);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return helpList;
    }

    @Override
    public List<Help> loadInBackground() {
        return loadHelps();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Registered once: a restart first drops the registration of the earlier start.
        context.getContentResolver().unregisterContentObserver(helpObserver);
        context.getContentResolver().registerContentObserver(HelpColumns.CONTENT_URI, true, helpObserver);
        forceLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        context.getContentResolver().unregisterContentObserver(helpObserver);
    }
}
