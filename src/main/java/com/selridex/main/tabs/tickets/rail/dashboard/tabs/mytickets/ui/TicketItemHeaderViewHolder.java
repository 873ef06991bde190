/*
 * Shows a section header in the ticket list by setting its title from a string resource id. No
 * flavour or listener is needed, so both are passed to the base class as null.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import base.BaseItemViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;

public class TicketItemHeaderViewHolder extends BaseItemViewHolder<Integer> {


    @BindView(R.id.refreshHeaderTitle)
    TextView headerTitle;


    public TicketItemHeaderViewHolder(View itemView) {
        super(itemView, null, null);

        ButterKnife.bind(this, itemView);
    }

    /**
     * title must not be null. It is unboxed and used as a string resource id, not shown as a
     * number.
     */
    @Override public void bind(Integer title) {
        headerTitle.setText(title.intValue());

    }
}
