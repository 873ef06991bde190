/*
 * Wires a DeparturesPresentationImpl to its layout. The constructor fills the switcher, list and
 * footer fields and makes a click on the toolbar view call onToolBarClick through a debouncing
 * listener. unbind nulls those fields and detaches the click listener; it can run only once and
 * throws on any later call.
 */
package com.selridex.main.tabs.livetimes.ui;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class DeparturesPresentationImpl_ViewBinding implements Unbinder {
    private DeparturesPresentationImpl presentation;
    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View toolbarView;

    public DeparturesPresentationImpl_ViewBinding(final DeparturesPresentationImpl departuresPresentationImpl, View view) {
        this.presentation = departuresPresentationImpl;
        departuresPresentationImpl.mViewSwitcher = Utils.findRequiredViewAsType(view, R.id.contentViewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
        departuresPresentationImpl.mRecentDepartureBoardsList = Utils.findRequiredViewAsType(view, R.id.recentDepartureBoardsList, "field 'mRecentDepartureBoardsList'", RecyclerView.class);
        departuresPresentationImpl.mFooterImage = Utils.findRequiredView(view, R.id.footerImage, "field 'mFooterImage'");
        // The parameter is reused to hold the toolbar, so the root view passed in is no longer
        // reachable after this line.
        view = Utils.findRequiredView(view, R.id.toolbar, "method 'onToolBarClick'");
        this.toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                departuresPresentationImpl.onToolBarClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeparturesPresentationImpl departuresPresentationImpl = this.presentation;
        if (departuresPresentationImpl != null) {
            this.presentation = null;
            departuresPresentationImpl.mViewSwitcher = null;
            departuresPresentationImpl.mRecentDepartureBoardsList = null;
            departuresPresentationImpl.mFooterImage = null;
            // Clearing the listener drops the toolbar's reference to the presentation before the
            // field itself is released.
            this.toolbarView.setOnClickListener(null);
            this.toolbarView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
