/*
 * Shows frequent problems, each row with the problem's name and a text built by joining the
 * descriptions of all its help entries. The adapter tracks the expanded row and the one expanded
 * before it. Callers change these through setExpandedPosition, and getView reads them on every
 * bind to show the help text in full or collapse its layout to zero height. adjustListHeight adds
 * one name row and one divider per problem to a starting height.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.entity.Help;
import com.meizu.flyme.remotecontrolphone.entity.Problem;

import java.util.List;

/**
 * Problem List adapter(expandable)
 */
public class ProblemAdapter extends ObjectListAdapter<Problem> {
    private Context context;
    private int itemLayout;
    private LayoutInflater inflater;
    /**
     * -1 means no row is expanded.
     */
    private int expandedPosition = -1;
    private int lastExpandedPosition = -1;

    public ProblemAdapter(Context context, List<Problem> problems) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemLayout = R.layout.frequency_problem_list_item;
        setItems(problems);
    }

    private void bindItem(int pos, View convertView) {
        TextView problemName = (TextView) convertView.findViewById(R.id.problem_name);
        Problem problem = getItem(pos);
        problemName.setText(problem.name);

        LinearLayout helpDesLayout  = (LinearLayout) convertView.findViewById(R.id.help_des_layout);
        TextView     helpDes        = (TextView) convertView.findViewById(R.id.help_des);

        // A problem without help entries only hides the text; the layout's height stays as the
        // recycled row left it.
        if (problem.helpList.isEmpty()) {
            helpDes.setVisibility(View.GONE);
        } else if (pos == expandedPosition) {
            // A recycled row may have shown another problem, or one without help entries.
            helpDes.setVisibility(View.VISIBLE);
            helpDes.setText(joinDescriptions(problem.helpList));
            helpDesLayout.setVisibility(View.VISIBLE);
        } else if (lastExpandedPosition == -1 || pos != lastExpandedPosition) {
            helpDes.setVisibility(View.VISIBLE);
            String des = joinDescriptions(problem.helpList);
            helpDes.setText(des);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)helpDesLayout.getLayoutParams();
            params.height = 0;
            helpDesLayout.setLayoutParams(params);
        }
    }

    private String joinDescriptions(List<Help> helps) {
        // Descriptions are appended with no separator, so the entries "a" and "b" give "ab".
        StringBuilder builder = new StringBuilder("");
        for(Help help: helps) {
            builder.append(help.des);
        }
        return builder.toString();
    }

    public int getExpandedPosition() {
        return expandedPosition;
    }
    public void setExpandedPosition(int position) {
        // Trace from both at -1: setting 2 leaves last at -1 and makes expanded 2; setting 5 then
        // makes last 2 and expanded 5.
        if (lastExpandedPosition != expandedPosition) {
            lastExpandedPosition = expandedPosition; //maintain the expand status
        }
        if (expandedPosition != position) {
            expandedPosition = position;
        }
    }

    public void adjustListHeight(ListView listView, int height) {
        int itemNameHeight = context.getResources().getDimensionPixelSize(R.dimen.problem_item_name_height);
        int dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_line_height);

        // For example, a starting height of 0, 4 problems, 40-pixel names and 1-pixel dividers
        // give 164; any help-text height must come from the caller's starting value.
        for (int i =0 ;i< getCount();i++) {
            height += itemNameHeight + dividerHeight;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Recycled views keep state from earlier binds unless bindItem's branch overwrites it.
        View view = convertView != null ? convertView : inflater.inflate(itemLayout, parent, false);
        bindItem(pos, view);
        return view;
    }
}
