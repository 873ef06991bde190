/*
 * Binds the image, title and body views of a regular onboarding slide into a
 * WalkThroughOnboardingViewHolder and clears them on unbind. Any missing id or wrong view class
 * under source throws during construction.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class WalkThroughOnboardingViewHolder_ViewBinding implements Unbinder {

    /**
     * A null value marks the bindings as cleared.
     */
    private WalkThroughOnboardingViewHolder target;

    public WalkThroughOnboardingViewHolder_ViewBinding(final WalkThroughOnboardingViewHolder target, final View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    }

    @Override
    public void unbind() {
        final WalkThroughOnboardingViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing this reference before the fields makes a second unbind throw
        // IllegalStateException.
        this.target = null;

        target.image = null;
        target.title = null;
        target.body = null;
    }
}
