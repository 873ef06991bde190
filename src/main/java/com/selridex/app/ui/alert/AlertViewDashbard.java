/*
 * Dashboard version of the alert banner. It shows either a count or a single disruption's title,
 * picked by the size of the list. Its icon visibility is set separately with setIconVisible. The
 * layout is inflated once in init and added as this view's only child.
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

import binding.AlertViewDashbardBinding;

public class AlertViewDashbard extends RelativeLayout {

    private AlertViewDashbardBinding binding;

    public AlertViewDashbard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AlertViewDashbard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // attachToParent is false, so addView does the attaching and the root is added exactly
        // once.
        binding = AlertViewDashbardBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void setIconVisible(boolean visible) {
        // GONE removes the icon from layout, so the message can take up its space.
        binding.alertIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDisruptions(List<Disruption> disruptions) {
        String alertMessage;
        // With two or more disruptions the count is shown, for example 4 gives
        // disruption_many_size with 4. With exactly one, that disruption's title is shown. An
        // empty list reaches get(0) and throws IndexOutOfBoundsException.
        if (disruptions.size() > 1) {
            alertMessage = getResources().getString(R.string.disruption_many_size, disruptions.size());
        }
        else {
            alertMessage = disruptions.get(0).getAttributes().getTitle();
        }
        binding.alertMessage.setText(alertMessage);
    }

    public void setText(String s) {
        // Overrides whatever setDisruptions last wrote.
        binding.alertMessage.setText(s);
    }

}
