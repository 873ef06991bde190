/*
 * Renders one disruption row. bind writes the disruption's title, then its published time,
 * formatted with the date pattern and placed into a localised template, and then all detail
 * paragraphs joined into one block.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Disruption;

import app.ui.base.BaseViewHolder;

import nq.TicketDateFormatter;

public class DisruptionViewHolder extends BaseViewHolder<Disruption> {

    @BindView(R.id.disruptionTitle)
    TextView disruptionTitle;

    @BindView(R.id.disruptionTime)
    TextView disruptionTime;

    @BindView(R.id.disruptionDescription)
    TextView disruptionDescription;


    public DisruptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Disruption disruption) {
        this.disruptionTitle.setText(disruption.getAttributes().getTitle());
        String time = TicketDateFormatter.format(disruption.getAttributes().getPublished(), TicketDateFormatter.DATE_FORMAT);
        disruptionTime.setText(disruptionTime.getResources().getString(R.string.disruption_time, time));
        // Paragraphs are separated by a blank line: details ["A", "B"] become "A\n\nB", and an
        // empty details list yields empty text.
        String description = TextUtils.join("\n\n", disruption.getAttributes().getDetails());
        disruptionDescription.setText(description);
    }
}
