/*
 * Collects a feedback text whose length must fall between two limits read from resources, shows a
 * counter, and posts the text together with app version, model and OS version. The package-private
 * fields are state shared with the helper classes, each built with this activity: the watchers,
 * the layout task, the dialog listeners and FeedBackSubmitThread. submit() reads the error flags
 * in a fixed order: too short, an error already shown, no network, and only then does it send.
 * params must be filled before the thread starts, because the thread is given only the activity.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.util.InputLengthFilter;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback: a text between the minimum and maximum length, with a counter; submit is enabled once
 * the text is long enough, posts the form through FeedBackSubmitThread and finishes on success, or
 * shows the failure dialog. Without a network it offers the system settings instead.
 */
public class FeedBackActivity extends AppBaseActivity {
    EditText contentInput;
    int minContentLength;
    int maxContentLength;
    /**
     * Starts true, so an empty text cannot be submitted before any typing.
     */
    boolean contentTooShort = true;
    /**
     * Set by submit when it shows the error tip. While it is true, further taps send nothing.
     */
    boolean inputErrorShown;
    boolean extraInputError;
    View submitButton;
    Drawable submitEnabledBackground;
    Drawable submitDisabledBackground;
    TextView counterText;
    int counterTextColor;
    View inputErrorTip;
    LinearLayout contentLayout;
    ImageView indicatorView;
    /**
     * The section starts expanded, so the first header tap collapses it.
     */
    boolean isExpand = true;
    /**
     * The Handler is created while the activity is constructed, on the main thread, so runnables
     * posted to it such as submitFailedRunnable run where they can touch views.
     */
    final Handler handler = new Handler();
    final Runnable submitFailedRunnable = new FeedBackSubmitFailTask(this);
    /**
     * The same four keys that submit puts into params.
     */
    final String[] paramKeys = {"content", "appVersion", "model", "osVersion"};
    final Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.back).setOnClickListener(new FeedBackCloseListener(this));
        minContentLength = getResources().getInteger(R.integer.feedback_min_length);
        maxContentLength = getResources().getInteger(R.integer.feedback_max_length);
        counterText = (TextView) findViewById(R.id.counter);
        counterTextColor = getResources().getColor(R.color.counter_text);
        // The counter starts at zero over the maximum; with a maximum of 500 it reads 0/500.
        counterText.setText("0/" + maxContentLength);
        inputErrorTip = findViewById(R.id.input_error_tip);
        submitButton = findViewById(R.id.submit);
        submitEnabledBackground = getResources().getDrawable(R.drawable.submit_enabled);
        submitDisabledBackground = getResources().getDrawable(R.drawable.submit_disabled);
        // The disabled background matches contentTooShort being true at the start.
        submitButton.setBackground(submitDisabledBackground);
        contentInput = (EditText) findViewById(R.id.content_input);
        // The filter is given maxContentLength, so typed or pasted text is held to that limit.
        contentInput.setFilters(new InputFilter[]{new InputLengthFilter(this, maxContentLength)});
        contentInput.addTextChangedListener(new FeedBackCounterWatcher(this));
        contentInput.addTextChangedListener(new FeedBackErrorResetWatcher(this));
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        indicatorView = (ImageView) findViewById(R.id.content_indicator);
        findViewById(R.id.content_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                if (isExpand) {
                    expand(contentLayout, indicatorView);
                } else {
                    collapse(contentLayout, indicatorView);
                }
            }
        });
        // post() runs the task after the first layout pass, when views have their sizes.
        contentLayout.post(new FeedBackLayoutTask(this));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.onPageStart(StatsTracker.pageFeedback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsTracker.onPageEnd(StatsTracker.pageFeedback);
    }

    void expand(LinearLayout layout, ImageView indicator) {
        layout.setVisibility(View.VISIBLE);
        // A rotation of 180 flips the indicator while expanded; 0 restores it when collapsed.
        indicator.setRotation(180);
    }

    void collapse(LinearLayout layout, ImageView indicator) {
        layout.setVisibility(View.GONE);
        indicator.setRotation(0);
    }

    private void submit() {
        if (contentTooShort) {
            inputErrorTip.setVisibility(View.VISIBLE);
            inputErrorShown = true;
            // A too-short attempt also reverts the button to its disabled look.
            submitButton.setBackground(submitDisabledBackground);
            return;
        }
        // Once an error is showing, taps do nothing until the flags are cleared again.
        if (inputErrorShown || extraInputError) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Instead of sending, the dialog offers the system settings or cancel; the text stays
            // as typed.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_network)
                    .setPositiveButton(R.string.settings, new FeedBackSettingsDialogListener(this))
                    .setNegativeButton(R.string.cancel, new FeedBackCancelListener(this))
                    .show();
            return;
        }
        StatsTracker.trackEvent(StatsTracker.actionClickFeedbackSubmitCount);
        params.put("content", contentInput.getText().toString());
        // App name, a space, then the version; if the version lookup fails the value ends in a
        // bare space.
        params.put("appVersion", getString(R.string.app_name) + " " + versionName());
        params.put("model", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        // Sending happens off the main thread. This method sets no flag, so each tap that passes
        // the checks starts another thread.
        new FeedBackSubmitThread(this).start();
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
