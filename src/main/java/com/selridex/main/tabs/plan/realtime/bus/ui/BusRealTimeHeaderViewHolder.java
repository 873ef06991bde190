/*
 * Shows a section header row in the bus real-time list, bound to a string resource id rather than
 * to text.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;

import zenlanex.ItemViewHolder;

public class BusRealTimeHeaderViewHolder extends ItemViewHolder<Integer> {


    @BindView(R.id.refreshHeaderTitle)
    TextView headerTitle;

    public BusRealTimeHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Integer headerStringId) {
        // The Integer unboxes into setText(int), so a null id throws and an id with no string
        // resource fails the resource lookup.
        headerTitle.setText(headerStringId);
    }
}
