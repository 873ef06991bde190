/*
 * Connects a CarParkInfoFragment's toolbar field to the view with id toolbar when constructed, and
 * nulls that field again in unbind, which may run only once.
 */
package com.selridex.main.tabs.carparking.info;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class CarParkInfoFragment_ViewBinding implements Unbinder {
    private CarParkInfoFragment fragment;

    public CarParkInfoFragment_ViewBinding(CarParkInfoFragment carParkInfoFragment, View view) {
        this.fragment = carParkInfoFragment;
        carParkInfoFragment.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CarParkInfoFragment carParkInfoFragment = this.fragment;
        if (carParkInfoFragment != null) {
            this.fragment = null;
            carParkInfoFragment.mToolbar = null;
            return;
        }
        // A second unbind call lands here, because the first call already set fragment to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
