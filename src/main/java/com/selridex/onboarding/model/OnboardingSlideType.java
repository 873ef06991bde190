/*
 * Two slide kinds; reordering the constants changes their ordinals and so the view types.
 */
package com.selridex.onboarding.model;

/**
 * Kind of an onboarding slide; the pager adapter uses the ordinal as the view type.
 */
public enum OnboardingSlideType {
    WALK_THROUGH,
    WALK_THROUGH_FINAL
}
