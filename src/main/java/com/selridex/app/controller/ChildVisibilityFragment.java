/*
 * Forwards visibility to the active trackable child through onVisible, which runs on every resume
 * and whenever the fragment is shown again. When getActiveChild returns null, nothing happens.
 */
package com.selridex.app.controller;

import tracking.Trackable;

public abstract class ChildVisibilityFragment extends BaseFragment {

    protected abstract Trackable getActiveChild();

    protected void onVisible() {
        if(getActiveChild() != null) {
            getActiveChild().onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }
}
