/*
 * Binds a plain onboarding slide's image, title and body into its inflated layout, with no buttons
 * or click handling.
 */
package app.onboarding.presentation;

import com.selridex.onboarding.model.WalkThroughOnboardingSlide;

import app.ui.binding2.OnboardingSlideBinding;

public class WalkThroughViewHolder extends SlideViewHolder<WalkThroughOnboardingSlide> {

    OnboardingSlideBinding binding;

    WalkThroughViewHolder(OnboardingSlideBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    void bind(WalkThroughOnboardingSlide slide) {
        // getImage supplies a drawable resource id, which is set directly on the image view.
        binding.image.setImageResource(slide.getImage());
        binding.title.setText(slide.getTitle());
        binding.body.setText(slide.getBody());
    }
}
