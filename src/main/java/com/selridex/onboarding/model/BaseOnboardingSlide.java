/*
 * Holds a slide's type as a Gson-mapped model, read from and written to the JSON key "type"; the
 * field is protected so subclasses can reach it directly.
 */
package com.selridex.onboarding.model;

import com.google.gson.annotations.SerializedName;

public class BaseOnboardingSlide {
    @SerializedName("type")
    protected OnboardingSlideType type;

    public BaseOnboardingSlide(final OnboardingSlideType type) {
        this.type = type;
    }

    public OnboardingSlideType getType() {
        return type;
    }

    public void setType(final OnboardingSlideType type) {
        this.type = type;
    }
}
