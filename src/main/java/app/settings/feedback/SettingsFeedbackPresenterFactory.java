/*
 * Dagger factory that builds a new SettingsFeedbackPresenter on each get from one analytics
 * tracker provider.
 */
package app.settings.feedback;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFeedbackPresenterFactory implements Factory<SettingsFeedbackPresenter> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public SettingsFeedbackPresenterFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static SettingsFeedbackPresenterFactory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new SettingsFeedbackPresenterFactory(analyticsProvider);
  }

  /**
   * Pulls the tracker once per call, so sharing between presenters depends on that provider's
   * scoping.
   */
  public static SettingsFeedbackPresenter newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    return new SettingsFeedbackPresenter(analyticsProvider.get());
  }

  @Override
  public SettingsFeedbackPresenter get() {
    return newInstance(analyticsProvider);
  }
}
