package app.settings.feedback;

import app.analytics.AnalyticsTracker;

import v60.d_2;

import app.inject.a_2;

/**
 * Factory that builds a new SettingsFeedbackPresenter per get call, reading the tracker provider
 * each time.
 */
public final class SettingsFeedbackPresenterFactory implements d_2<SettingsFeedbackPresenter> {
  private final a_2<AnalyticsTracker> analyticsProvider;

  public SettingsFeedbackPresenterFactory(a_2<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static SettingsFeedbackPresenterFactory create(
      a_2<AnalyticsTracker> analyticsProvider) {
    return new SettingsFeedbackPresenterFactory(analyticsProvider);
  }

  /**
   * The tracker is fetched at construction time, not when events are sent.
   */
  public static SettingsFeedbackPresenter newInstance(a_2<AnalyticsTracker> analyticsProvider) {
    return new SettingsFeedbackPresenter(analyticsProvider.get());
  }

  @Override
  public SettingsFeedbackPresenter get() {
    return newInstance(analyticsProvider);
  }
}
