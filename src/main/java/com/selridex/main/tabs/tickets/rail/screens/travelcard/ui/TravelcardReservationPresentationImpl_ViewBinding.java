/*
 * Binds a travelcard reservation screen's toolbar, list, action button and view flipper into a
 * TravelcardReservationPresentationImpl, and routes button clicks to its onAddTravelCardClicked.
 * The button view is also kept in actionView so that unbind can detach the click listener as well
 * as null the target's fields.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard.ui;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class TravelcardReservationPresentationImpl_ViewBinding implements Unbinder {

    private TravelcardReservationPresentationImpl target;

    /**
     * Holds the clicked view so unbind can remove its listener; the field keeps it apart from
     * target.btnAction, which unbind nulls first.
     */
    private View actionView;

    public TravelcardReservationPresentationImpl_ViewBinding(final TravelcardReservationPresentationImpl target, final View source) {
        this.target = target;

        target.mTravelCardReservationToolbar = Utils.findRequiredViewAsType(source, R.id.travelCardReservationToolbar, "field 'mTravelCardReservationToolbar'", Toolbar.class);
        target.mTravelcardListView = Utils.findRequiredViewAsType(source, R.id.rvTravelCard, "field 'mTravelcardListView'", RecyclerView.class);
        // The description names both the field and the click method, so a missing btnAction
        // reports both users of that id.
        View view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onAddTravelCardClicked'");
        target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", AppCompatButton.class);
        actionView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, so one
        // quick double tap reaches onAddTravelCardClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View seelctctedView) {
                target.onAddTravelCardClicked();
            }
        });
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        final TravelcardReservationPresentationImpl target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTravelCardReservationToolbar = null;
        target.mTravelcardListView = null;
        target.btnAction = null;
        target.mViewFlipper = null;

        // Clearing the listener drops the anonymous listener's captured reference to the target
        // from the view.
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
