/*
 * Builds a demo screen entirely in code: a SlidingMenu holding a dark "Menu" text panel and a
 * white scrolling column of the library's widgets. The column has a button that toggles the menu,
 * a search field, a recipients field, both time pickers, and a row capped in height that holds a
 * loading view and a horizontal progress bar. The only shared state is the menu field, which the
 * button's listener reaches after onCreate has returned.
 */
package com.meizu.common.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meizu.common.widget.CustomTimePicker;
import com.meizu.common.widget.LimitedWHLinearLayout;
import com.meizu.common.widget.LoadingView;
import com.meizu.common.widget.ProgressBar;
import com.meizu.common.widget.RecipientEdit;
import com.meizu.common.widget.SearchEditText;
import com.meizu.common.widget.SlidingMenu;
import com.meizu.common.widget.TimePicker;

/**
 * The widget library's example (not in the app's manifest): a sliding menu whose content holds a
 * search field, a recipients field suggesting from the phone's contacts, the two time pickers, and
 * a size-capped row with the loading ring and a progress bar.
 */
public class WidgetsExampleActivity extends Activity {
    /**
     * Kept as a field so the toggle button's anonymous listener can call it on each click.
     */
    private SlidingMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        menu = new SlidingMenu(this);
        TextView menuText = new TextView(this);
        menuText.setText("Menu");
        menuText.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        menuText.setTextColor(Color.WHITE);
        menuText.setPadding(24, 24, 24, 24);
        // Plain ViewGroup.LayoutParams sizes are raw pixels, so the menu panel is 240 px wide on
        // any screen density.
        menu.addView(menuText, new ViewGroup.LayoutParams(240, match));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Button toggle = new Button(this);
        toggle.setText("Menu");
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.toggle();
            }
        });
        content.addView(toggle, new LinearLayout.LayoutParams(wrap, wrap));
        SearchEditText search = new SearchEditText(this);
        search.setHint("Search");
        content.addView(search, new LinearLayout.LayoutParams(match, wrap));
        content.addView(new RecipientEdit(this), new LinearLayout.LayoutParams(match, wrap));
        content.addView(new TimePicker(this), new LinearLayout.LayoutParams(match, wrap));
        content.addView(new CustomTimePicker(this), new LinearLayout.LayoutParams(match, wrap));
        LimitedWHLinearLayout capped = new LimitedWHLinearLayout(this);
        // The 120 px cap matches the loading view's 120 by 120 px square, so the row is never
        // taller than that view.
        capped.setMaxHeight(120);
        capped.addView(new LoadingView(this), new LinearLayout.LayoutParams(120, 120));
        // Passing progressBarStyleHorizontal as the default style attribute gives a horizontal bar
        // instead of the default spinner, so setProgress(60) has a visible effect.
        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setProgress(60);
        // Width 0 with weight 1 gives the bar whatever width the 120 px loading view leaves in the
        // row.
        capped.addView(progress, new LinearLayout.LayoutParams(0, wrap, 1));
        content.addView(capped, new LinearLayout.LayoutParams(match, wrap));
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.WHITE);
        // The stacked pickers can be taller than the screen, so the column goes inside a
        // ScrollView, which takes exactly this one child.
        scroll.addView(content);
        menu.addView(scroll, new ViewGroup.LayoutParams(match, match));
        // The sliding menu, not the scroll view, becomes the activity's root.
        setContentView(menu);
    }
}
