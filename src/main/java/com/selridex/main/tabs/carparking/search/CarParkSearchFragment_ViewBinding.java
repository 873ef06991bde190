/*
 * Assigns the view with id toolbar to a CarParkSearchFragment's mToolbar on construction and
 * clears it in unbind, which throws if called again.
 */
package com.selridex.main.tabs.carparking.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class CarParkSearchFragment_ViewBinding implements Unbinder {
    private CarParkSearchFragment fragment;

    public CarParkSearchFragment_ViewBinding(CarParkSearchFragment carParkSearchFragment, View view) {
        this.fragment = carParkSearchFragment;
        // Butter Knife's findRequiredViewAsType throws if the layout has no view with this id, so
        // the binding fails at construction rather than later.
        carParkSearchFragment.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CarParkSearchFragment carParkSearchFragment = this.fragment;
        if (carParkSearchFragment != null) {
            this.fragment = null;
            carParkSearchFragment.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
