/*
 * Looks up the toolbar in a MorePresentationImpl view without assigning it, then throws with throw
 * null, so constructing this binding never completes; unbind always throws IllegalStateException.
 */
package com.selridex.main.tabs.more.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class MorePresentationImpl_ViewBinding implements Unbinder {
    public MorePresentationImpl_ViewBinding(MorePresentationImpl morePresentationImpl, View view) {
        Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
