/*
 * Holds an image resource id and two strings for a plain walk-through slide in final fields. The
 * slide is tagged WALK_THROUGH through the base class constructor, and the getters read the values
 * back.
 */
package com.selridex.onboarding.model;

import androidx.annotation.DrawableRes;

/**
 * A walk-through slide: image, title and body.
 */
public class WalkThroughOnboardingSlide extends BaseOnboardingSlide {

    @DrawableRes
    private final int image;
    private final String title;
    private final String body;

    public WalkThroughOnboardingSlide(@DrawableRes int image, String title, String body) {
        // The final slide passes WALK_THROUGH_FINAL here instead.
        super(OnboardingSlideType.WALK_THROUGH);
        this.image = image;
        this.title = title;
        this.body = body;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
