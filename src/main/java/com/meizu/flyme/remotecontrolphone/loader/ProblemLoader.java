/*
 * Loads the problems whose type is "0", each with its help steps, and reloads when either the
 * problem table or the help table changes. loadProblems makes two passes: one query over the
 * problem table builds the list, then one help query per problem fills that problem's helpList.
 * ProblemObserver calls forceLoad on a notification from either URI; onStartLoading registers it
 * on both, and onReset removes it. As with the other loaders, construction needs a Looper thread
 * for the observer's Handler.
 */
package com.meizu.flyme.remotecontrolphone.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.meizu.flyme.remotecontrolphone.database.HelpColumns;
import com.meizu.flyme.remotecontrolphone.database.ProblemColumns;
import com.meizu.flyme.remotecontrolphone.entity.Help;
import com.meizu.flyme.remotecontrolphone.entity.Problem;

import java.util.ArrayList;
import java.util.List;

public class ProblemLoader extends AsyncTaskLoader {

    private ContentObserver problemObserver = new ProblemObserver(this, new Handler());
    private Context context;

    public ProblemLoader(Context context) {
        super(context);
        this.context = context;
    }

    public List<Problem> loadProblems() {
        List<Problem> problemList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = new String[]{
                    "problem_id",
                    "type",
                    "name"};
            // No sort order is passed, so problems keep the provider's default order.
            cursor = context.getContentResolver().query(ProblemColumns.CONTENT_URI, projection, null, null, null);
            while (cursor.moveToNext()) {
                Problem problem = new Problem();
                problem.type = cursor.getString(1);
                // Type is read first, so rows of other types skip the id and name reads. Example:
                // rows (1, "0", A) and (2, "1", B) give a list with only problem 1.
                if(problem.type.equals("0")) {
                    problem.id = cursor.getInt(0);
                    problem.name = cursor.getString(2);
                    problemList.add(problem);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // When the first pass keeps nothing, no help queries run.
        for(Problem problem: problemList) {
            // Every kept problem gets a list, empty when no help rows match, so callers need not
            // check for null.
            problem.helpList = new ArrayList<>();
            try {
                String[] selectionArgs = new String[] {String.valueOf(problem.id)};
                String[] projection = new String[]{
                        "step",
                        "des"};
                // Only rows with device_id 0 are read, and only step and des are copied, so the
                // Help image fields stay unset.
                cursor = context.getContentResolver().query(HelpColumns.CONTENT_URI, projection,
                        "problem_id=? AND device_id=0", selectionArgs, null);
                while (cursor.moveToNext()) {
                    Help help = new Help();
                    help.order = cursor.getInt(0);
                    help.des = cursor.getString(1);
                    problem.helpList.add(help);
                }
            } finally {
                // The cursor variable is reused from the first pass; each help cursor is closed
                // here before the next problem's query.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return problemList;
    }

    @Override
    public List<Problem> loadInBackground() {
        return loadProblems();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Registered once for each URI: a restart first drops the registrations of the earlier
        // start.
        context.getContentResolver().unregisterContentObserver(problemObserver);
        context.getContentResolver().registerContentObserver(ProblemColumns.CONTENT_URI, true, problemObserver);
        context.getContentResolver().registerContentObserver(HelpColumns.CONTENT_URI, true, problemObserver);
        forceLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        context.getContentResolver().unregisterContentObserver(problemObserver);
    }
}
