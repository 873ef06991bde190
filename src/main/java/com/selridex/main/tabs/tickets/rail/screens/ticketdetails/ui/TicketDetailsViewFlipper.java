/*
 * A FrameLayout subclass whose only behaviour is running view binding after inflation.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * The ticket details list with its loading and error/empty states in one flipper; the views are
 * the layout's children, bound once inflated.
 */
public class TicketDetailsViewFlipper extends FrameLayout {

    RecyclerView mTicketDetailsRecyclerView;
    RelativeLayout mErrorOrEmptyView;
    TextView mErrorOrEmptyText;
    ProgressBar mLoaderView;
    ViewFlipper mViewFlipper;

    /**
     * The two-argument constructor is the one layout inflation calls, so the view can be declared
     * in XML.
     */
    public TicketDetailsViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because only then have the layout's children been
        // added.
        ButterKnife.bind(this);
    }
}
