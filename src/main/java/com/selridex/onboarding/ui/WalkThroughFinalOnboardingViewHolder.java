/*
 * Shows the last onboarding slide: bindSlide puts the slide's image, title, body and button text
 * into the four bound views. The action button then forwards clicks to the listener the slide
 * carries.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.firstgreatwestern.R;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;

public class WalkThroughFinalOnboardingViewHolder extends SlideViewHolder<WalkThroughFinalOnboardingSlide> {

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.body)
    TextView body;

    @BindView(R.id.actionButton)
    Button actionButton;

    WalkThroughFinalOnboardingViewHolder(View view) {
        super(view);
    }

    @Override
    void bindSlide(WalkThroughFinalOnboardingSlide slide) {
        image.setImageResource(slide.getImage());
        title.setText(slide.getTitle());
        body.setText(slide.getBody());
        actionButton.setText(slide.getButtonText());

        // The listener is read on each bind, so a recycled holder's button is rewired to the
        // current slide's listener.
        final WalkThroughFinalOnboardingSlide.OnClickListener clickListener = slide.getClickListener();
        actionButton.setOnClickListener((view -> dispatchClick(clickListener, view)));
    }

    private static void dispatchClick(WalkThroughFinalOnboardingSlide.OnClickListener clickListener, View view) {
        clickListener.onActionButtonClick();
    }
}
