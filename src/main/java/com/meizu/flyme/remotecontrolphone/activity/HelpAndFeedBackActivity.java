/*
 * Lists the frequent problems from ProblemLoader and expands a tapped one to show its description,
 * collapsing the one open before. A tap updates the adapter's expanded position, records the
 * tapped view and sets toggleCurrent, then runs HelpAndFeedBackLayoutUpdater straight away. That
 * updater works from the last and current fields and calls toggleItem and collapseItem. Both
 * animate a description's layout height, and each frame is reported to toggleUpdateListener.
 * Device help opens for the expanded problem, or the first one if none is open.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.animation.ValueAnimator;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.RCSaveService;
import com.meizu.flyme.remotecontrolphone.adapter.ProblemAdapter;
import com.meizu.flyme.remotecontrolphone.entity.Problem;
import com.meizu.flyme.remotecontrolphone.loader.ProblemLoader;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.util.OnToggleUpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Help and feedback: the frequent problems, a tap expanding one to its steps and collapsing the one
 * open before, and the ways to device help and to feedback. Opening it asks RCSaveService for fresh
 * help data; the list follows the tables through ProblemLoader.
 */
public class HelpAndFeedBackActivity extends AppBaseActivity implements LoaderManager.LoaderCallbacks<List<Problem>> {
    /**
     * The last and current views and layouts are package-private so the updater and
     * scroll-listener helpers can read and swap them.
     */
    View lastSelectedItem;
    View currentSelectedItem;
    LinearLayout lastDescLayout;
    LinearLayout currentDescLayout;
    boolean toggleCurrent;
    /**
     * Two animators let the old item collapse while the new one expands, without either cancelling
     * the other.
     */
    ValueAnimator lastItemAnimator = new ValueAnimator();
    ValueAnimator currentItemAnimator = new ValueAnimator();
    ProblemAdapter problemAdapter;
    ListView problemListView;
    private final OnToggleUpdateListener toggleUpdateListener = new HelpAndFeedBackScrollListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback);
        findViewById(R.id.back).setOnClickListener(new HelpAndFeedBackCloseListener(this));
        problemListView = (ListView) findViewById(R.id.problem_list);
        problemAdapter = new ProblemAdapter(this, new ArrayList<Problem>());
        problemListView.setAdapter(problemAdapter);
        problemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatsTracker.trackEventWithParams(StatsTracker.actionClickEveryFrequencyProblem,
                        String.valueOf(problemAdapter.getItem(position).id), null, null, null);
                // Tapping the open item sets -1, meaning none open; with item 2 open, tapping 2
                // gives -1 and tapping 3 gives 3.
                problemAdapter.setExpandedPosition(problemAdapter.getExpandedPosition() == position ? -1 : position);
                currentSelectedItem = view;
                toggleCurrent = true;
                // run() is called directly, not posted, so the layout change happens within this
                // click.
                new HelpAndFeedBackLayoutUpdater(HelpAndFeedBackActivity.this).run();
            }
        });
        findViewById(R.id.device_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing expanded, -1 becomes 0 and the first problem is used. A null item
                // sends problem id 0.
                Problem problem = problemAdapter.getItem(Math.max(problemAdapter.getExpandedPosition(), 0));
                startActivity(new Intent(HelpAndFeedBackActivity.this, DeviceHelpActivity.class)
                        .putExtra(DeviceHelpActivity.EXTRA_PROBLEM_ID, problem == null ? 0 : problem.id));
            }
        });
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsTracker.trackEvent(StatsTracker.actionClickFeedback);
                startActivity(new Intent(HelpAndFeedBackActivity.this, FeedBackActivity.class));
            }
        });
        // Loader id 0 with this activity as its callbacks.
        getLoaderManager().initLoader(0, null, this);
        // Fresh help data is requested once the loader is registered.
        RCSaveService.startHelpDataUpdate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.onPageStart(StatsTracker.pageHelpAndFeedback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsTracker.onPageEnd(StatsTracker.pageHelpAndFeedback);
    }

    /** Expands a collapsed description to its content's height, collapses an open one. */
    void toggleItem(LinearLayout descLayout, ImageView pullIcon) {
        // A height above 0 counts as open. A height of 0 or less takes the expand branch.
        if (descLayout.getLayoutParams().height > 0) {
            animateHeight(currentItemAnimator, descLayout, 0);
            pullIcon.setRotation(0);
        } else {
            // The layout is measured at the list's exact width with unbounded height, giving the
            // full height its content needs when wrapped at that width.
            descLayout.measure(View.MeasureSpec.makeMeasureSpec(problemListView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            animateHeight(currentItemAnimator, descLayout, descLayout.getMeasuredHeight());
            pullIcon.setRotation(180);
        }
    }

    void collapseItem(LinearLayout descLayout, ImageView pullIcon) {
        animateHeight(lastItemAnimator, descLayout, 0);
        pullIcon.setRotation(0);
    }

    private void animateHeight(ValueAnimator animator, final LinearLayout descLayout, int height) {
        // Cancelling and clearing earlier listeners stops a reused animator from still driving a
        // previous layout.
        animator.cancel();
        animator.removeAllUpdateListeners();
        // Starting from the current height means a second tap mid-animation reverses from where
        // the height is, not from an end value.
        animator.setIntValues(descLayout.getLayoutParams().height, height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descLayout.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                descLayout.setLayoutParams(params);
                // Each frame reports the new height so the listener can keep the growing item in
                // view.
                toggleUpdateListener.onToggleUpdate(descLayout);
            }
        });
        // Every toggle takes 250 ms, whatever the distance.
        animator.setDuration(250);
        animator.start();
    }

    @Override
    public Loader<List<Problem>> onCreateLoader(int id, Bundle args) {
        return new ProblemLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<Problem>> loader, List<Problem> problems) {
        problemAdapter.setItems(problems);
        // The list height is adjusted only after the new items are set, so it reflects them.
        problemAdapter.adjustListHeight(problemListView, 0);
    }

    @Override
    public void onLoaderReset(Loader<List<Problem>> loader) {
    }
}
