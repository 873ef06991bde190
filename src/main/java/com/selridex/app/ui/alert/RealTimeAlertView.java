/*
 * Real-time alert banner with room for up to two disruption titles. The first title always goes in
 * the main message. A second row is shown with the next title only when the list has more than one
 * entry. Titles after the second are not displayed.
 */
package com.selridex.app.ui.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selridex.app.model.route.Disruption;

import java.util.List;

import app.ui.binding2.RealTimeAlertBinding;

public class RealTimeAlertView extends RelativeLayout {

    private RealTimeAlertBinding binding;

    public RealTimeAlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealTimeAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated detached and then added with addView, so the root is attached once as this
        // view's child.
        binding = RealTimeAlertBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void setDisruptions(List<Disruption> disruptions) {
        String alertMessage;

        // For three disruptions, entries 0 and 1 are shown and entry 2 is dropped. Every branch
        // reads get(0), so the list must not be empty.
        if (disruptions.size() > 1) {
            alertMessage = disruptions.get(0).getAttributes().getTitle();
            binding.relLayout.setVisibility(View.VISIBLE);
            binding.alertMessage1.setText(disruptions.get(1).getAttributes().getTitle());
        }
        else {
            // The second row is hidden again here, so a view reused after showing two titles does
            // not keep the stale second one.
            binding.relLayout.setVisibility(View.GONE);
            alertMessage = disruptions.get(0).getAttributes().getTitle();
        }
        binding.alertMessage.setText(alertMessage);
    }

    public void setText(String s) {
        // Sets only the main message; the second row keeps its current visibility and text.
        binding.alertMessage.setText(s);
    }
}
