/*
 * Inflates the alert layout into this RelativeLayout and exposes setters for its message text and
 * its arrow. setDisruptions makes the alert layout visible and shows only the number of
 * disruptions. setText replaces the message without touching visibility.
 */
package com.selridex.app.ui.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Disruption;

import java.util.List;

import app.ui.binding2.AlertViewBinding;

public class AlertView extends RelativeLayout {

    private AlertViewBinding binding;

    String enabled = String.valueOf(true);

    public AlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToParent false and then added by hand, so the binding root becomes
        // the single child of this view.
        binding = AlertViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void setDisruptions(List<Disruption> disruptions) {
        // The layout is made visible for any list, including an empty one, which shows a count of
        // 0; the list must not be null.
        binding.layout.setVisibility(View.VISIBLE);
        // The count fills the format argument, so three disruptions put 3 into
        // disruption_many_size.
        String alertMessage = getResources().getString(R.string.disruption_many_size, disruptions.size());
        binding.alertMessage.setText(alertMessage);
    }

    public void setText(String s) {
        // Changes only the text; the layout's visibility stays as the last call left it.
        binding.alertMessage.setText(s);
    }

    /** Shows the arrow that marks the alert as a link to more detail. */
    public void setLinkIndicatorVisible(boolean visible) {
        binding.alertImageNext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
