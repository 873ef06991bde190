/*
 * Copies the image, title, body and action button views of the final onboarding slide into a
 * WalkThroughFinalOnboardingViewHolder. unbind clears them again. Each lookup throws when its id
 * is missing or the view has another class.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class WalkThroughFinalOnboardingViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder stays referenced until unbind; null means the bindings were already cleared.
     */
    private WalkThroughFinalOnboardingViewHolder target;

    public WalkThroughFinalOnboardingViewHolder_ViewBinding(final WalkThroughFinalOnboardingViewHolder target, final View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // Looks up the title through R.id.title, matching the holder's annotation.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);
    }

    @Override
    public void unbind() {
        final WalkThroughFinalOnboardingViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulled first, so a repeat unbind fails at the guard and does not touch the holder again.
        this.target = null;

        target.image = null;
        target.title = null;
        target.body = null;
        target.actionButton = null;
    }
}
