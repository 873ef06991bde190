/*
 * Binds the duration text, the times text and the icon container of a RouteSummaryView to views
 * found by id in a source hierarchy, and clears them again on unbind. The constructor fills the
 * target's fields, and unbind nulls those fields along with the stored target.
 */
package com.selridex.main.tabs.plan.common.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class RouteSummaryView_ViewBinding implements Unbinder {
    private RouteSummaryView target;

    public RouteSummaryView_ViewBinding(RouteSummaryView target, View source) {
        this.target = target;

        target.mRouteDuration = Utils.findRequiredViewAsType(source, R.id.routeDurationTextView, "field 'mRouteDuration'", TextView.class);
        target.mRouteTimes = Utils.findRequiredViewAsType(source, R.id.routeTimesTextView, "field 'mRouteTimes'", TextView.class);
        target.mIconContainer = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'mIconContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RouteSummaryView target = this.target;
        // A null target means unbind has already run, so clearing the reference first makes any
        // repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRouteDuration = null;
        target.mRouteTimes = null;
        target.mIconContainer = null;
    }
}
