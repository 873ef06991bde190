/*
 * Base holder that keeps a slide's root view and binds slides of one subtype into it.
 */
package app.onboarding.presentation;

import android.view.View;

import com.selridex.onboarding.model.BaseOnboardingSlide;

abstract class SlideViewHolder<T extends BaseOnboardingSlide> {
    protected final View itemView;

    SlideViewHolder(View itemView) {
        this.itemView = itemView;
    }

    abstract void bind(T slide);
}
