/*
 * Assigns the five annotated view fields of a RecentDepartureBoardViewHolder from its item view.
 * Each view is looked up by id, and the image and text fields are also checked for type. unbind
 * sets the same five fields and its own holder reference to null. Because the holder reference is
 * cleared first, a second unbind finds it null and throws IllegalStateException.
 */
package com.selridex.main.tabs.livetimes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class RecentDepartureBoardViewHolder_ViewBinding implements Unbinder {
    private RecentDepartureBoardViewHolder holder;

    public RecentDepartureBoardViewHolder_ViewBinding(RecentDepartureBoardViewHolder recentDepartureBoardViewHolder, View view) {
        this.holder = recentDepartureBoardViewHolder;
        // Each lookup throws if its id is missing from the row layout, so a layout change that
        // removes one of these views fails here at construction.
        recentDepartureBoardViewHolder.mDepartureBoardContainer = Utils.findRequiredView(view, R.id.departureBoardContainer, "field 'mDepartureBoardContainer'");
        recentDepartureBoardViewHolder.mDepartureIconView = Utils.findRequiredViewAsType(view, R.id.departureIconView, "field 'mDepartureIconView'", ImageView.class);
        recentDepartureBoardViewHolder.mDepartureStationName = Utils.findRequiredViewAsType(view, R.id.departureStationName, "field 'mDepartureStationName'", TextView.class);
        recentDepartureBoardViewHolder.mArrivalStationName = Utils.findRequiredViewAsType(view, R.id.arrivalStationName, "field 'mArrivalStationName'", TextView.class);
        recentDepartureBoardViewHolder.separator = Utils.findRequiredView(view, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        RecentDepartureBoardViewHolder recentDepartureBoardViewHolder = this.holder;
        if (recentDepartureBoardViewHolder != null) {
            this.holder = null;
            recentDepartureBoardViewHolder.mDepartureBoardContainer = null;
            recentDepartureBoardViewHolder.mDepartureIconView = null;
            recentDepartureBoardViewHolder.mDepartureStationName = null;
            recentDepartureBoardViewHolder.mArrivalStationName = null;
            recentDepartureBoardViewHolder.separator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
