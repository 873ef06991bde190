/*
 * Shows a regular onboarding slide by putting its image, title and body into the three bound
 * views. It has no button or click handling.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.firstgreatwestern.R;
import com.selridex.onboarding.model.WalkThroughOnboardingSlide;

public class WalkThroughOnboardingViewHolder extends SlideViewHolder<WalkThroughOnboardingSlide> {

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.body)
    TextView body;

    WalkThroughOnboardingViewHolder(View view) {
        super(view);
    }

    @Override
    void bindSlide(WalkThroughOnboardingSlide slide) {
        image.setImageResource(slide.getImage());
        title.setText(slide.getTitle());
        body.setText(slide.getBody());
    }
}
