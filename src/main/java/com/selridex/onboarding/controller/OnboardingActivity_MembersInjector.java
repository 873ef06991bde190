/*
 * Static setters that write each injected dependency straight into OnboardingActivity's
 * package-private fields, which is why they sit in the same package. Each one only assigns, so a
 * second call replaces the earlier value.
 */
package com.selridex.onboarding.controller;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.model.slides.SlidesFactory;

import app.ticketing.NetworkHelper;

import analytics.OnboardingAnalytics;
import views.OnboardingView;


public final class OnboardingActivity_MembersInjector {
  public static void injectAnalytics(final OnboardingActivity instance,
      final OnboardingAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(final OnboardingActivity instance,
      final NetworkHelper viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectView(final OnboardingActivity instance, final OnboardingView view) {
    instance.view = view;
  }

  public static void injectPreferencesManager(final OnboardingActivity instance,
      final PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectSlidesFactory(final OnboardingActivity instance,
      final SlidesFactory slidesFactory) {
    instance.slidesFactory = slidesFactory;
  }
}
