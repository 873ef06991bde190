/*
 * Wires a SearchIncludePresentationImpl to its layout: it looks up each required view by id,
 * stores it on the target, and attaches debouncing click listeners that call the target's overlay
 * and switch handlers. The three clickable views are also kept here, so unbind can detach their
 * listeners after nulling the target's fields. A second unbind throws, because the first one
 * clears the target reference.
 */
package com.selridex.main.tabs.plan.common.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class SearchIncludePresentationImpl_ViewBinding implements Unbinder {
    private SearchIncludePresentationImpl target;

    private View fromOverlayView;
    private View toOverlayView;
    private View switchActionView;

    public SearchIncludePresentationImpl_ViewBinding(final SearchIncludePresentationImpl target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this id, and
        // findRequiredView reports it if the layout has no such view.
        view = Utils.findRequiredView(source, R.id.fromOverlay, "field 'mFromOverlay' and method 'onFromClicked'");
        target.mFromOverlay = view;
        fromOverlayView = view;
        // Taps go through a debouncing listener, so a fast double tap reaches onFromClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFromClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.toOverlay, "field 'mToOverlay' and method 'onToClicked'");
        target.mToOverlay = view;
        toOverlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToClicked();
            }
        });
        target.mFromTextViewTitle = Utils.findRequiredView(source, R.id.fromTextViewTitle, "field 'mFromTextViewTitle'");
        target.mFromEditText = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'mFromEditText'", TextView.class);
        target.mToEditText = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'mToEditText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switchAction, "field 'mSwitchAction' and method 'onSwitchActionClicked'");
        target.mSwitchAction = view;
        switchActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSwitchActionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchIncludePresentationImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFromOverlay = null;
        target.mToOverlay = null;
        target.mFromTextViewTitle = null;
        target.mFromEditText = null;
        target.mToEditText = null;
        target.mSwitchAction = null;

        // Removing the listeners from the saved views stops those views from keeping the target
        // reachable through the anonymous listener classes.
        fromOverlayView.setOnClickListener(null);
        fromOverlayView = null;
        toOverlayView.setOnClickListener(null);
        toOverlayView = null;
        switchActionView.setOnClickListener(null);
        switchActionView = null;
    }
}
