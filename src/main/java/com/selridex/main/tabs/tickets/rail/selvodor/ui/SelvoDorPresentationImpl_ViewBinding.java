/*
 * Binds four views of a screen, the toolbar, view flipper, error text and coordinator layout, into
 * a SelvoDorPresentationImpl, and clears them again on unbind. Each lookup throws when its id is
 * missing under source or the view has the wrong class.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class SelvoDorPresentationImpl_ViewBinding implements Unbinder {

    /**
     * A null value means unbind has already run.
     */
    private SelvoDorPresentationImpl target;

    public SelvoDorPresentationImpl_ViewBinding(final SelvoDorPresentationImpl target, final View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.selvoDorToolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'mErrorText'", TextView.class);
        target.mSelvoDorCoordinator = Utils.findRequiredViewAsType(source, R.id.selvoDorCoordinator, "field 'mSelvoDorCoordinator'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        final SelvoDorPresentationImpl target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Set to null before the fields are cleared, so a second unbind throws at the guard.
        this.target = null;

        target.mToolbar = null;
        target.mViewFlipper = null;
        target.mErrorText = null;
        target.mSelvoDorCoordinator = null;
    }
}
